/*
 * Shows a thirty-row practice schedule for activity 2 as a list whose display mode a button can
 * switch. String columns kept as parallel lists, including two extra start and end index lists, go
 * to a SummaryToggleAdapter. onCreate chooses the context and creates the ad loader before
 * onCreateView inflates the layout, builds the adapter, sets the title and wires the button.
 * Clicks pass through onButtonClick into enableAndRefresh, which relies on the adapter and button
 * fields set in onCreateView.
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

public class ActivityTwoFragment extends BaseFragment {

    List numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    /**
     * Row 18 is one combined entry spanning the close of one surah and the opening verses of the
     * next. This is why its page entries in the lists below are empty or -.
     */
    List surahNames = Arrays.asList("البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 9",
            "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران",
            "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران");
    /**
     * Row 17 starts at 282 and ends with the word آخرها, row 18 is empty in both startPages and
     * endPages, and counting restarts at 1 from row 19.
     */
    List startPages = Arrays.asList("204", "211", "216", "221", "226", "231", "234", "238", "246", "249", "253", "257", "260", "264", "270", "275", "282", "","1","10","18","26","33","42","52","62","69","77","84", "93");
    List endPages = Arrays.asList("215", "220", "225", "230", "233", "237", "245", "248", "252", "256", "259", "263", "269", "274", "281", "283", "آخرها", "", "17","25","32","41","51","61","68","76","83","92","101","109");
    /**
     * Each range ends at the previous row's end page: row 03 reads 1 إلى 220 after row 02 ends at
     * 220. Row 19 reads 1 إلى 9 because row 18 has no end page and its label stops at verse 9.
     */
    List pageRanges = Arrays.asList("1 إلى 210", "1 إلى 215", "1 إلى 220", "1 إلى 225", "1 إلى 230", "1 إلى 233", "1 إلى 237", "1 إلى 245", "1 إلى 248", "1 إلى 252", "1 إلى 256", "1 إلى 259", "1 إلى 263", "1 إلى 269", "1 إلى 274", "1 إلى 281", "1 إلى 283", "-","1 إلى 9","1 إلى 17","1 إلى 25","1 إلى 32","1 إلى 41","1 إلى 51","1 إلى 61","1 إلى 68","1 إلى 76","1 إلى 83","1 إلى 92","1 إلى 101");
    List surahSubtitles = Arrays.asList("البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة",
            "تتمة البقرة، آل عمران إلى 22", "آل عمران", "البقرة", "البقرة");

    /**
     * A second pair of start and end columns whose values repeat in runs such as 1, 49, 83, 113.
     * Row 27 is an empty string in both lists.
     */
    List startPageIndexes = Arrays.asList("183", "1", "49", "83", "113", "146", "183", "211", "1", "49", "83", "113", "146", "183", "211", "234", "258", "1", "49", "83", "113", "146", "183", "211", "234", "258", "", "23", "1", "49");
    List endPageIndexes = Arrays.asList("196", "48", "82", "112", "145", "182", "210", "233", "48", "82", "112", "145", "182", "210", "233", "257", "281", "48", "82", "112", "145", "182", "210", "233", "257", "281", "", "63", "48", "82");

    private Context context;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;
    private Button button ;

    /**
     * Re-enables the button and toggles the adapter's mode. Both fields come from onCreateView, so
     * this depends on the view having been built.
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
        // Uses appContext when activity is null, so later uses of context do not depend on the
        // activity being attached yet.
        context = (activity == null) ? appContext : activity;
        // The loader's tag is the literal activily2.
        adLoader = new AdLoader(context, "activily2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);


        // These labels match rows 18 and 27, the two rows whose start columns are empty: row 18 in
        // startPages and endPages, and row 27 in startPageIndexes and endPageIndexes.
        List collapsedTitles = Collections.singletonList("18");
        List altCollapsedTitles = Collections.singletonList("27");


        recyclerView  = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String activityTitle = activity.getString(StringIds2.activity_title) + "2";

        activity.setTitleText(activityTitle);
        // Arguments are positional, with the two index lists placed before placeholders and the
        // two one-entry label lists last. A swap between lists of the same raw type compiles but
        // feeds the wrong column to the adapter.
        adapter  = new SummaryToggleAdapter(numbers, surahNames, startPages, endPages,pageRanges, surahSubtitles, startPageIndexes, endPageIndexes, placeholders ,context, "activily_2", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);

        button = view.findViewById(ViewIds.toggle_button);
        // Registered after adapter is assigned, so the toggle always has an adapter to act on.
        button.setOnClickListener(v -> onButtonClick(v));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the back control every time onResume runs.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only defers to the base class and adds no work here.
        super.onActivityCreated(savedInstanceState);

    }
}
