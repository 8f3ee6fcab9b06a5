/*
 * Shows the activity 1 schedule as 30 rows over الفاتحة and البقرة. Nine parallel string lists are
 * passed by position to a SummaryToggleAdapter, together with the row numbers that hold a combined
 * entry. Rows 07 to 30 also pair each day's new part with an earlier stretch of البقرة, taken from
 * startPageIndexes and endPageIndexes. onCreate picks the context before onCreateView uses it, the
 * button re-enables itself and calls toggleMode, and onResume shows the back control.
 */
package app.quran.practice;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.AdLoader;
import app.nativeads.SummaryToggleAdapter;

import app.base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Schedule screen for activity 1: الفاتحة and البقرة to 203, a page a day; activity 2 goes on
 * from 204.
 */
public class WorkoutTab1Fragment extends BaseFragment {

    /**
     * Two-digit labels. Every list in this class must keep 30 entries in this row order.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    /**
     * Row 01 carries its whole text here and has empty start and end values, which is why "01" is
     * the collapsed row.
     */
    List surahNames = Arrays.asList("سورة الفاتحة، البقرة إلى الأية 5", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة");
    /**
     * Each start is one more than the previous row's end. Row 02 ends at 16 and row 03 starts at
     * 17, and the sequence finishes at 203 on row 30.
     */
    List startPages = Arrays.asList("", "6", "17", "25", "30", "38", "49", "58", "62", "70", "77", "84", "89", "94", "102", "106", "113", "120", "127", "135", "142", "146", "154", "164", "170", "177", "182", "187", "191", "197");
    List endPages = Arrays.asList("", "16", "24", "29", "37", "48", "57", "61", "69", "76", "83", "88", "93", "101", "105", "112", "119", "126", "134", "141", "145", "153", "163", "169", "176", "181", "186", "190", "196", "203");
    /**
     * Each entry is 1 to one less than the row's start. Row 02 starts at 6, so it holds "1 إلى 5".
     */
    List pageRanges = Arrays.asList("-", "1 إلى 5", "1 إلى 16", "1 إلى 24", "1 إلى 29", "1 إلى 37", "1 إلى 48", "1 إلى 57", "1 إلى 61", "1 إلى 69", "1 إلى 76", "1 إلى 83", "1 إلى 88", "1 إلى 93", "1 إلى 101", "1 إلى 105", "1 إلى 112", "1 إلى 119", "1 إلى 126", "1 إلى 134", "1 إلى 141", "1 إلى 145", "1 إلى 153", "1 إلى 163", "1 إلى 169", "1 إلى 176", "1 إلى 181", "1 إلى 186", "1 إلى 190", "1 إلى 196");
    /**
     * "-" for rows 01 to 06; "البقرة" from row 07 on, the same rows where startPageIndexes stops
     * being "-".
     */
    List surahSubtitles = Arrays.asList("-", "-", "-", "-", "-",
            "-", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة");

    /**
     * Each start/end pair lies wholly before that row's start. Row 12 starts at 84 and pairs 49 to
     * 82; row 30 starts at 197 and pairs 146 to 182.
     */
    List startPageIndexes = Arrays.asList("-", "-", "-", "-", "-", "-", "1", "1", "1", "1", "1", "49", "1", "49", "1", "49", "83", "1", "49", "83", "1", "113", "49", "83", "113", "1", "49", "83", "113", "146");
    List endPageIndexes = Arrays.asList("-", "-", "-", "-", "-", "-", "48", "48", "48", "48", "48", "82", "48", "82", "48", "82", "112", "48", "82", "112", "48", "145", "82", "112", "145", "48", "82", "112", "145", "182");

    private Context context;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;
    private Button button ;

    private void enableAndRefresh () {
        button.setEnabled(true);
        adapter.toggleMode();
    }
    private void onButtonClick(View v) {
        enableAndRefresh();
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to appContext, not hostContext, when activity is null.
        context = (activity == null) ? appContext : activity;
        adLoader = new AdLoader(context, "activily1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // Row 01 holds two surahs on one line; no review row is joined.
        List collapsedTitles = Collections.singletonList("01");
        // A one-element list holding "", not an empty list. The empty string equals none of the
        // two-digit labels, so no row matches it.
        List altCollapsedTitles = Collections.singletonList("");

        recyclerView  = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // activity_title holds the same resource as the other schedule screens' title fields, here
        // followed by "1".
        String activityTitle = activity.getString(StringIds2.activity_title) + "1";

        activity.setTitleText(activityTitle);
        // startPageIndexes and endPageIndexes fill the positions where WorkoutTab19Fragment passes
        // verseCounts and pageCounts.
        adapter  = new SummaryToggleAdapter(numbers, surahNames, startPages, endPages,pageRanges, surahSubtitles, startPageIndexes, endPageIndexes, placeholders ,context, "activily_1", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);

        // toggle_button must exist in the schedule layout, or setOnClickListener is called on
        // null.
        button = view.findViewById(ViewIds.toggle_button);
        button.setOnClickListener(v -> onButtonClick(v));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control is restored after returning to this screen.
        activity.setBackVisible(true);
    }
}
