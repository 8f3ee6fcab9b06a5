/*
 * Shows a thirty-row practice schedule as a scrolling list and lets a button switch the list's
 * display mode. The Arabic text columns are kept as parallel string lists and handed to a
 * PairedToggleAdapter. onCreate picks the context and builds the ad loader, and it has to run
 * before onCreateView. onCreateView inflates the layout, creates the adapter, sets the activity
 * title and wires the button. A click goes through onButtonClick to enableAndRefresh, which uses
 * the button and adapter fields stored by onCreateView.
 */
package app.quran.practice;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.AdLoader;
import app.nativeads.PairedToggleAdapter;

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

public class ActivityFiveFragment extends BaseFragment {

    /**
     * Row labels "01" to "30". Every list below holds thirty entries in the same row order, so
     * adding or removing an entry in one list shifts all later rows out of line with the others.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
    List surahNames = Arrays.asList("غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "ص", "ص","ص", "ص", "ص", "الصافات", "الصافات", "الصافات", "الصافات", "الصافات", "الصافات", "الصافات", "يس");
    List startPages = Arrays.asList("10", "21", "28", "36", "47", "56", "64", "69", "82", "1", "8", "21", "27", "39", "45", "53", "64", "1", "17", "27", "41", "62", "1", "27", "50", "75", "99", "123", "149","1");
    /**
     * End entries are text, not numbers. Row 09, for example, pairs start 82 with the word آخرها,
     * so parsing this column as integers would need to handle that case.
     */
    List endPages = Arrays.asList("20", "27", "35", "46", "55", "63", "68", "81", "آخرها", "7", "20", "26", "38", "44", "52", "63", "آخرها", "16", "26", "40", "61", "آخرها", "26", "49", "74", "98","122", "148", "آخرها", "19");
    /**
     * Each range runs from 1 to the page before the row's start: row 01 starts at 10 and reads 1
     * إلى 9, and row 02 starts at 21 and reads 1 إلى 20. Rows whose start is 1 (10, 18, 23 and 30)
     * hold - instead.
     */
    List pageRanges = Arrays.asList("1 إلى 9", "1 إلى 20", "1 إلى 27", "1 إلى 35", "1 إلى 46", "1 إلى 55", "1 إلى 63", "1 إلى 68", "1 إلى 81","-","1 إلى 7","1 إلى 20","1 إلى 26","1 إلى 38","1 إلى 44","1 إلى 52","1 إلى 63","-","1 إلى 16","1 إلى 26","1 إلى 40","1 إلى 61","-","1 إلى 26", "1 إلى 49", "1 إلى 74","1 إلى 98", "1 إلى 122","1 إلى 148", "-");
    List surahSubtitles = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "الزخرف", "الشورى", "فصلت", "غافر",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-");

    /**
     * Rows 11 to 14 hold the text 1 instead of a name, and the matching entries in endings are
     * آخرها.
     */
    List topics = Arrays.asList("القلم", "الطلاق", "الجمعة", "الحشر", "الحديد", "الرحمن", "الطور", "الحجرات", "محمد", "الجاثية", "1", "1",  "1", "1", "الناس", "العلق", "البروج", "النازعات", "القيامة", "نوح", "القلم", "الطلاق", "الجمعة", "الحشر", "الحديد", "الرحمن", "الطور", "الحجرات", "محمد", "الجاثية");
    List endings = Arrays.asList("التحريم", "المنافقون", "الممتحنة", "المجادلة", "الواقعة", "النجم", "ق", "الفتح", "الأحقاف", "الدخان",  "آخرها", "آخرها",  "آخرها", "آخرها", "القدر", "الطارق", "عبس", "الإنسان", "الجن", "الحاقة", "التحريم", "المنافقون", "الممتحنة", "المجادلة", "الواقعة", "النجم", "ق", "الفتح", "الأحقاف", "الدخان");
    /**
     * Set in onCreate to the hosting activity, or to appContext when activity is still null, and
     * then used for the layout manager, the adapter and the ad loader.
     */
    private Context context;
    private RecyclerView recyclerView;
    private AdLoader adLoader;
    private PairedToggleAdapter adapter;
    private Button button ;

    /**
     * Re-enables the button and flips the adapter's mode. Both fields are assigned in
     * onCreateView, so this can only work once the view has been built.
     */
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
        // Falls back to appContext so that context is never taken from a null activity at this
        // point.
        context = (activity == null) ? appContext : activity;
        adLoader = new AdLoader(context, "activity5");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // A one-entry list holding an empty string, passed to the adapter as its last argument.
        List collapsedTitles = Collections.singletonList("");
        recyclerView  = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The title is the shared activity_title string with 5 appended.
        String activityTitle = activity.getString(StringIds2.activity_title) + "5";
        activity.setTitleText(activityTitle);

        // Arguments are positional: the nine lists, then context, the key activity_5 and
        // collapsedTitles. All the lists share one raw type, so swapping two of them still
        // compiles but changes what the adapter receives in each slot.
        adapter  = new PairedToggleAdapter(numbers, surahNames, startPages, endPages,pageRanges, surahSubtitles, topics, endings, placeholders ,context, "activity_5", collapsedTitles);
        recyclerView.setAdapter(adapter);

        button = view.findViewById(ViewIds.toggle_button);
        // The listener is attached only after adapter has been assigned, so a click reaches a
        // non-null adapter.
        button.setOnClickListener(v -> onButtonClick(v));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the back control on each onResume call.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only defers to the base class and does no work of its own.
        super.onActivityCreated(savedInstanceState);

    }
}
