/*
 * Shows a list of juz rows in a RecyclerView, each row built from one index across nine parallel
 * string lists filled in the constructor. onCreate picks the context and creates an AdLoader.
 * onCreateView inflates the layout, finds the list, hands all nine lists to a
 * SummaryToggleAdapter, then wires the button. Each button press calls the adapter's toggleMode,
 * so onCreateView must run before any click. onResume asks the host activity to show its back
 * control.
 */
package app.quran.practice;

import app.base.BaseFragment;

import app.nativeads.SummaryToggleAdapter;
import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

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

public class SurahFragment extends BaseFragment {
    /**
     * Parallel lists read by index, where entry i of each list belongs to the row whose juz number
     * is entry i of juzNumbers. Empty strings mark rows with no page or surah range. Some endPages
     * entries are an Arabic word rather than a digit, so every list holds display text, not
     * numbers.
     */
    List juzNumbers, emptyMarks, sectionTitles, startPages, endPages, pageRanges, sectionDescriptions,
            startSurahs, endSurahs;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;
    private Context context;
    private Button button;

    /**
     * Fills every data list with fixed values, so each instance starts with the same rows; no
     * arguments or saved state are read.
     */
    public SurahFragment() {
        this.juzNumbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14",
                "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
        this.emptyMarks = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
                "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
        this.sectionTitles = Arrays.asList("الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأنفال",
                "الأنفال", "التوبة", "التوبة", "التوبة", "التوبة", "تتمة التوبة، يونس إلى الأية 25", "يونس", "يونس",
                "هود", "هود", "هود", "يوسف", "يوسف", "تتمة يوسف، الرعد إى الأية 15", "تتمة الرعد، إبراهيم إلى الأية 5",
                "إبراهيم", "الحجر", "النحل", "النحل", "النحل", "الإسراء", "الإسراء", "تتمة الإسراء، الكهف إلى الأية 31",
                "الكهف");
        // Entries at indexes 11, 19, 20 and 28 (juz 12, 20, 21 and 29) are empty here and in
        // endPages, and these are the numbers listed in collapsedTitles.
        this.startPages = Arrays.asList("1", "44", "85", "130", "159", "1", "41", "1", "34", "62", "94", "", "26", "71", "1",
                "41", "84", "1", "43", "", "", "6", "1", "1", "45", "90", "1", "53", "", "32");
        this.endPages = Arrays.asList("43", "84", "129", "158", "آخرها", "40", "آخرها", "33", "61", "93", "122", "", "70",
                "آخرها", "40", "83", "آخرها", "42", "87", "", "", "آخرها", "آخرها", "44", "89", "آخرها", "52", "98", "", "82");
        this.pageRanges = Arrays.asList("-", "1 إلى 43", "1 إلى 84", "1 إلى 129", "1 إلى 158", "-", "1 إلى 40", "-",
                "1 إلى 33", "1 إلى 61", "1 إلى 93", "1 إلى 122", "1 إلى 25", "1 إلى 70", "-", "1 إلى 40", "1 إلى 83", "-",
                "1 إلى 42", "1 إلى 87", "1 إلى 15", "1 إلى 5", "-", "-", "1 إلى 44", "1 إلى 89", "-", "1 إلى 52",
                "1 إلى 98", "1 إلى 31");
        this.sectionDescriptions = Arrays.asList("البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 91", "تتمة آل عمران، النساء إلى الأية 23", "النساء",
                "تتمة النساء، المائدة إلى الأية 76", "تتمة المائدة، الأنعام إلى 110", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 91",
                "تتمة آل عمران، النساء إلى الأية 23", "النساء", "تتمة النساء، المائدة إلى الأية 76", "تتمة المائدة، الأنعام إلى الأية 110",
                "تتمة الأنعام، الأعراف إلى الأية 84", "تتمة الأعراف، الأنفال إلى الأية 35", "تتمة الأنفال، التوبة إلى الأية 89",
                "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 91",
                "تتمة آل عمران، النساء إلى الأية 23", "النساء", "تتمة النساء، المائدة إلى الأية 76",
                "تتمة المائدة، الأنعام إلى الأية 110",
                "تتمة الأنعام، الأعراف إلى الأية 84", "تتمة الأعراف، الأنفال إلى الأية 35",
                "تتمة الأنفال، التوبة إلى الأية 89", "تتمة التوبة، يونس إلى الأية 109",
                "تتمة هود، يوسف إلى الأية 53", "تتمة يوسف، إبراهيم إلى الأية 52");
        // The empty entries here, matched by those in endSurahs, fall at exactly the juz numbers
        // listed in altCollapsedTitles.
        this.startSurahs = Arrays.asList("1", "142", "", "", "24", "", "", "1", "142", "", "", "24", "", "", "", "", "", "1",
                "142", "", "", "24", "", "", "", "", "", "", "", "");
        this.endSurahs = Arrays.asList("141", "252", "", "", "147", "", "", "141", "252", "", "", "147", "", "", "", "", "",
                "141", "252", "", "", "147", "", "", "", "", "", "", "", "");
    }

    private void initializeRecyclerView(List juzNumbers, List emptyMarks, List sectionTitles, List startPages, List endPages, List pageRanges, List sectionDescriptions, List startSurahs, List endSurahs, Context context) {
        // Juz numbers whose startPages and endPages entries are empty; for example, juz 12 sits at
        // index 11, where both lists hold an empty string.
        List collapsedTitles = Arrays.asList("12", "20", "21", "29");
        // Juz numbers whose startSurahs and endSurahs entries are empty. Juz 01, 02 and 05 are
        // absent because they hold the ranges 1–141, 142–252 and 24–147.
        List altCollapsedTitles = Arrays.asList("03", "04", "06", "07", "10", "11", "13", "14", "15", "16", "17", "20",
                "21", "23", "24", "25", "26", "27", "28", "29", "30");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The title is the activity_title string with a literal 2 appended. This reads
        // parentBaseActivity directly, without the null fallback that onCreate applies to context.
        parentBaseActivity.setTitleText(parentBaseActivity.getString(StringIds2.activity_title)+"2");
        // The adapter takes the lists in its own order, with emptyMarks after endSurahs. Its
        // "activity2_a" key matches the one given to AdLoader in onCreate.
        adapter = new SummaryToggleAdapter(juzNumbers, sectionTitles, startPages, endPages,
                pageRanges, sectionDescriptions, startSurahs, endSurahs, emptyMarks, context, "activity2_a", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Enables the button, then switches the adapter's display mode. Both fields are assigned in
     * onCreateView, so this only works once the view exists.
     */
    private void enableAndRefresh() {
        button.setEnabled(true);
        adapter.toggleMode();
    }
    private void onButtonClick(View view) {
        enableAndRefresh();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefer the hosting activity, fall back to the base context
        context = (parentBaseActivity == null)? hostContext:parentBaseActivity;
        this.adLoader = new AdLoader(this.context,"activity2_a");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.fragment_stage, container, false);
        recyclerView = view.findViewById(ViewIds.stage_list);
        // recyclerView must be assigned before this call, which dereferences it. The call reads
        // the context set in onCreate.
        initializeRecyclerView(juzNumbers, emptyMarks, sectionTitles, startPages, endPages, pageRanges,
                sectionDescriptions, startSurahs, endSurahs, context);
        button = view.findViewById(ViewIds.stage_button);
        // The method reference routes each click to onButtonClick, which toggles the adapter.
        button.setOnClickListener(this::onButtonClick);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control is shown again whenever the fragment returns
        // to the foreground.
        parentBaseActivity.setBackVisible(true);
    }

}
