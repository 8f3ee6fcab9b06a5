/*
 * Shows the ninth practice table in the same way as the tenth. Parallel string lists, held as
 * fields, are passed in a fixed order to a SummaryToggleAdapter, which fills a vertical
 * RecyclerView from the shared activities layout. It also passes two lists of row numbers, named
 * as highlight values, and builds them fresh in each onCreateView. onCreate must run first to
 * choose the Context used for the layout manager and the adapter, and each press of the next
 * button enables the button and calls toggleMode on the adapter.
 */
package app.quran.practice;

import app.res.AdLoader;
import core.R;

import app.base.BaseFragment;

import app.nativeads.SummaryToggleAdapter;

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

public class Activity9Fragment extends BaseFragment {

    /**
     * Row labels 01 to 30. The two highlight lists in onCreateView refer to rows by these exact
     * two-digit strings, so "2" would not match "02".
     */
    List verseNumbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");

    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    /**
     * Rows whose title begins with تتمة (rows 02, 08, 13 and 27) are the rows with blank start and
     * end pages and a dash in pageRanges.
     */
    List sectionTitles = Arrays.asList("الرعد", "تتمة الرعد، إبراهيم إلى الآية 8", "إبراهيم", "إبراهيم", "إبراهيم", "إبراهيم", "إبراهيم",
            "تتمة إبراهم، الحجر إلى الآية 15", "الحجر", "الحجر", "الحجر", "الحجر", "تتمة الحجر، النحل إلى الآية 13", "النحل", "النحل",
            "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل",
            "تتمة النحل، الإسراء إلى الآية 8", "الإسراء", "الإسراء", "الإسراء");

    List startPages = Arrays.asList("29", "", "1", "9", "15", "24", "35", "", "1", "16", "28", "49", "", "1", "14", "26", "33", "41",
            "51", "65", "73", "79", "88", "94", "103", "112", "", "1", "9", "18");

    List endPages = Arrays.asList("آخرها", "", "14", "23", "34", "43", "آخرها", "", "27", "48", "77", "آخرها", "", "25", "32", "40", "50",
            "64", "72", "78", "87", "93", "102", "111", "119", "آخرها", "", "17", "27", "39");

    List pageRanges = Arrays.asList("1 إلى 34", "-", "1 إلى 8", "1 إلى 14", "1 إلى 23", "1 إلى 34", "1 إلى 43", "-", "1 إلى 15",
            "1 إلى 27", "1 إلى 48", "1 إلى 77", "-", "1 إلى 13", "1 إلى 25", "1 إلى 32", "1 إلى 40", "1 إلى 50", "1 إلى 64",
            "1 إلى 72", "1 إلى 78", "1 إلى 87", "1 إلى 93", "1 إلى 102", "1 إلى 111", "1 إلى 119", "-", "1 إلى 8", "1 إلى 17",
            "1 إلى 27");

    List sectionNotes = Arrays.asList("تتمة آل عمران، النساء إلى الآية 23", "النساء", "النساء",
            "تتمة النساء، المائدة إلى الآية 26", "المائدة", "تتمة المائدة، الأنعام إلى الآية 35", "الأنعام", "الأنعام", "الأعراف",
            "الأعراف", "تتمة الأعراف، الأنفال إلى الآية 40", "تتمة الأنفال، التوبة إلى الآية 33", "التوبة",
            "تتمة التوبة، يونس إلى الآية 25", "يونس", "هود", "تتمة هود، يوسف إلى الآية 53", "تتمة يوسف، الرعد إلى الآية 18",
            "تتمة الرعد، وسورة إبراهيم", "سورة الحجر، النحل إلى الآية 42", "البقرة", "البقرة", "البقرة", "البقرة",
            "تتمة البقرة، آل عمران إلى الآية 18", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الآية 23", "النساء", "النساء");

    /**
     * Blank entries in this list and in sectionCounts fall on the same twelve rows, and those are
     * exactly the rows named in highlightedValuesColumn1. For example, row 01 (index 0) and row 04
     * (index 3) are blank in both lists.
     */
    List sectionLengths = Arrays.asList("", "24", "88", "", "27", "", "36", "111", "1", "85", "", "", "34", "", "26", "1", "", "", "",
            "", "1", "75", "142", "203", "", "19", "92", "", "24", "88");

    List sectionCounts = Arrays.asList("", "87", "147", "", "81", "", "110", "آخرها", "84", "163", "", "", "93", "", "آخرها", "83", "", "",
            "", "", "74", "141", "202", "252", "", "91", "165", "", "87", "147");

    private RecyclerView recyclerView;

    private SummaryToggleAdapter adapter;

    private Button nextButton;

    private Context context;

    private AdLoader adLoader;

    private void onNextClicked(View view) {
        enableNextButton();
    }

    /**
     * toggleMode runs again on every press, and setEnabled(true) leaves the button clickable for
     * the next one.
     */
    private void enableNextButton() {
        nextButton.setEnabled(true);
        adapter.toggleMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when no host activity is attached. The result feeds the layout
        // manager and the adapter in onCreateView.
        context = hostActivity != null ? hostActivity : hostContext;
        adLoader = new AdLoader(context, "activily9");

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activities_layout, parent, false);
        // These four numbers match the continuation rows flagged in sectionTitles. Arrays.asList
        // returns fixed-size lists, and they are rebuilt each time the view is created.
        List<String> highlightedValuesColumn2 = Arrays.asList("02", "08", "13", "27");
        // These twelve row numbers are the rows whose sectionLengths and sectionCounts entries are
        // blank.
        List<String> highlightedValuesColumn1 = Arrays.asList("01", "04", "06", "11", "12", "14", "17", "18", "19", "20", "25", "28");

        recyclerView = root.findViewById(R.id.activiy_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String name = hostActivity.getString(R.string.activity_title) + "9";
        hostActivity.setTitleText(name);

        // Takes one more list than the adapter in the tenth activity. The two highlight lists go
        // last, column2 before column1; both are List<String>, so swapping them would still
        // compile.
        adapter = new SummaryToggleAdapter(
                verseNumbers,
                sectionTitles,
                startPages,
                endPages,
                pageRanges,
                sectionNotes,
                sectionLengths,
                sectionCounts,
                placeholders,
                context,
                "activily_9",
                highlightedValuesColumn2,
                highlightedValuesColumn1
        );
        recyclerView.setAdapter(adapter);

        nextButton = root.findViewById(R.id.next_button);
        // The method reference ties clicks to onNextClicked, which forwards to enableNextButton.
        nextButton.setOnClickListener(this::onNextClicked);

        return root;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the back button is shown again when the user returns to this
        // fragment.
        super.onResume();
        // activate back button
        hostActivity.setBackVisible(true);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
