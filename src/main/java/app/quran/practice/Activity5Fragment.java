/*
 * Shows the stage 5 practice screen as a thirty-row list built from parallel string lists held as
 * fields, with a button that switches the list's display mode. onCreate runs first: it picks a
 * context and creates the ad loader. onCreateView then inflates the layout, sets the title, passes
 * every list and two sets of collapsed row numbers to a SummaryToggleAdapter, and wires the
 * button. Every list has thirty entries and lines up by index, and the collapsed-row lists name
 * rows by their pageNumbers strings. Each button press calls the adapter's toggleMode.
 */
package app.quran.practice;

import app.res.ViewIds;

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
import java.util.List;

import app.nativeads.SummaryToggleAdapter;
import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;

/**
 * Fragment whose row data is fixed in its fields; no list is read from storage or changed after
 * construction.
 */
public class Activity5Fragment extends BaseFragment {

    private Button actionButton;
    private AdLoader adLoader;
    private Context context;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;

    /**
     * Zero-padded row numbers "01" to "30". The collapsed-row lists in onCreateView use the same
     * padded text, so a row written as "3" there would not equal "03" here.
     */
    List pageNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    /**
     * Thirty "-" entries, one per row, passed to the adapter as its ninth argument.
     */
    List placeholders = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );

    List groupNames = Arrays.asList(
            "المائدة",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الأية 9",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "تتمة الأنعام، الأعراف إلى الأية 10",
            "الأعراف",
            "الأعراف",
            "الأعراف",
            "الأعراف",
            "الأعراف",
            "الأعراف"
    );

    /**
     * Held as strings, not numbers. Indexes 2 and 23 (rows 03 and 24) are empty, as are the same
     * indexes in endPages; those rows are the ones listed in collapsedTitles.
     */
    List startPages = Arrays.asList(

            "101",
            "109",
            "",
            "1",
            "10",
            "19",
            "31",
            "40",
            "50",
            "56",
            "63",
            "71",
            "80",
            "91",
            "95",
            "104",
            "111",
            "118",
            "125",
            "136",
            "141",
            "145",
            "151",
            "",
            "1",
            "11",
            "26",
            "35",
            "42",
            "50"

    );

    /**
     * Some entries are a word rather than digits, so parsing these values as integers would fail.
     */
    List endPages = Arrays.asList(
            "115",
            "آخرها",
            "",
            "18",
            "30",
            "39",
            "49",
            "55",
            "62",
            "70",
            "79",
            "90",
            "94",
            "103",
            "110",
            "117",
            "124",
            "135",
            "140",
            "144",
            "150",
            "157",
            "آخرها",
            "",
            "25",
            "34",
            "41",
            "49",
            "56",
            "64"
    );

    /**
     * Rows 03 and 24 hold "-" here, matching the empty entries in startPages and endPages.
     */
    List pageRanges = Arrays.asList(
            "1 إلى 108",
            "1 إلى 115",
            "-",
            "1 إلى 9",
            "1 إلى 18",
            "1 إلى 30",
            "1 إلى 39",
            "1 إلى 49",
            "1 إلى 55",
            "1 إلى 62",
            "1 إلى 70",
            "1 إلى 79",
            "1 إلى 90",
            "1 إلى 94",
            "1 إلى 103",
            "1 إلى 110",
            "1 إلى 117",
            "1 إلى 124",
            "1 إلى 135",
            "1 إلى 140",
            "1 إلى 144",
            "1 إلى 150",
            "1 إلى 157",
            "-",
            "1 إلى 10",
            "1 إلى 25",
            "1 إلى 34",
            "1 إلى 41",
            "1 إلى 49",
            "1 إلى 56"

    );

    List surahNamesFirst = Arrays.asList(

            "النساء",
            "تتمة النساء، المائدة إلى الأية 26",
            "المائدة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 18",
            "آل عمران",
            "آل عمران",
            "تتمة آل عمران، النساء إلى الأية 23",
            "النساء",
            "النساء",
            "تتمة النساء، المائدة إلى الأية 26",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الأية 35",
            "الأنعام",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 18",
            "آل عمران",
            "آل عمران",
            "تتمة آل عمران، النساء إلى الأية 23",
            "النساء",
            "النساء",
            "تتمة النساء، المائدة إلى الأية 26",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الأية 35"

    );

    /**
     * Read together with surahNamesThird at the same index. For example, row 04 holds "1" here and
     * "74" there.
     */
    List surahNamesSecond = Arrays.asList(

            "88",
            "",
            "27",
            "1",
            "75",
            "142",
            "203",
            "",
            "19",
            "92",
            "",
            "24",
            "88",
            "",
            "27",
            "",
            "36",
            "1",
            "75",
            "142",
            "203",
            "",
            "19",
            "92",
            "",
            "24",
            "88",
            "",
            "27",
            ""

    );

    List surahNamesThird = Arrays.asList(


            "147",
            "",
            "81",
            "74",
            "141",
            "202",
            "252",
            "",
            "91",
            "165",
            "",
            "87",
            "147",
            "",
            "81",
            "",
            "110",
            "74",
            "141",
            "202",
            "252",
            "",
            "91",
            "165",
            "",
            "87",
            "147",
            "",
            "81",
            ""


    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the activity and falls back to hostContext when activity is null. It is stored
        // here because onCreateView, which runs later, passes it to the layout manager and the
        // adapter.
        context = activity != null ? activity : hostContext;
        // One loader is created for each fragment instance, keyed by this string, which is not the
        // same key string given to the adapter.
        adLoader = new AdLoader(context, "activily5");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_stage, container, false);

        // Rows 03 and 24, the rows whose startPages and endPages entries are empty.
        List<String> collapsedTitles = Arrays.asList("03", "24");
        // These are the row numbers whose surahNamesSecond and surahNamesThird entries are empty.
        // If a row is added or moved in the lists above, this list and collapsedTitles must be updated
        // to match.
        List<String> altCollapsedTitles = Arrays.asList("02", "08", "11", "14", "16", "22", "25", "28", "30");
        recyclerView = rootView.findViewById(ViewIds.stage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

                // The int 5 is concatenated as text, so a title string "X" becomes "X5".
                String title = activity.getString(StringIds2.activity_title) + 5;
        activity.setTitleText(title);
        // Pass local list to the adapter
        adapter = new SummaryToggleAdapter(
                pageNumbers, groupNames, startPages, endPages, pageRanges,
                surahNamesFirst, surahNamesSecond, surahNamesThird, placeholders, context, "activily_5",
                collapsedTitles,altCollapsedTitles
        );
        // All list arguments are raw Lists passed by position, so swapping two of them still
        // compiles. The adapter is attached only once it is fully built.
        recyclerView.setAdapter(adapter);

        actionButton = rootView.findViewById(ViewIds.stage_button);
        // The listener is set after the adapter exists, so a click can never reach a null adapter.
        actionButton.setOnClickListener(this::onButtonClicked);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the back control is shown again whenever the fragment
        // returns to the foreground.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
     }


    private void onButtonClicked(View view) {
        enableButtonAndRefresh();
    }

    private void enableButtonAndRefresh() {
        // The button is enabled first, and then the adapter is asked to switch its mode.
        actionButton.setEnabled(true);
        adapter.toggleMode();

    }
}
