/*
 * Builds a schedule screen: a vertical list of thirty rows whose columns come from parallel string
 * lists, plus a button that drives the list's adapter. onCreate picks the context and creates the
 * AdLoader. onCreateView then inflates the layout, sets the title, and hands every list, the
 * context and two sets of row labels to SummaryToggleAdapter. Each list is laid out by row index,
 * so all of them must keep the same length and order. The button calls the adapter's toggleMode
 * directly.
 */
package app.quran.practice;

import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;
import app.res.AdLoader;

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

public class ScheduleFragment2 extends BaseFragment {

    private Button button;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;

    /**
     * Row keys 01 to 30, and entry i of each list below belongs to row pageNumbers[i].
     * Arrays.asList returns a fixed-size list, so rows cannot be added to or removed from it.
     */
    List pageNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    List pageDashes = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );

    List suraTitles = Arrays.asList(
            "الصافات", "الصافات", "الصافات", "الصافات", "الصافات", "الصافات", "تتمة الصافات، ص إلى الأية 16",
            "ص", "ص", "ص", "ص", "تتمة ص، الزمر إلى الأية 8",
            "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "الزمر", "تتمة الزمر، غافر إلى الأية 9",
            "غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "غافر", "تتمة غافر، فصلت إلى الأية 12",
            "فصلت"

    );

    /**
     * Blank entries sit at indices 6, 11, 19 and 28, that is rows 07, 12, 20 and 29. Those are the
     * same rows that hold an empty endPages entry and a dash in pageRanges; for example, row 07
     * has start "", end "" and range "-".
     */
    List startPages = Arrays.asList(
            "1", "27", "50", "75", "99", "123", "", "1", "17", "27", "41", "", "1", "8", "21",
            "27", "39", "45", "53", "", "1", "10", "21", "28", "36", "47", "56", "64", "", "1"

    );

    List endPages = Arrays.asList(
            "49", "74", "98", "122", "148", "آخرها", "", "26", "40", "61", "آخرها", "", "20",
            "26", "38", "44", "52", "63", "آخرها", "", "20", "27", "35", "46", "55", "63", "77",
            "آخرها", "", "18"
    );

    List pageRanges = Arrays.asList(
            "1 إلى 26", "1 إلى 49", "1 إلى 74", "1 إلى 98", "1 إلى 122", "1 إلى 148", "-", "1 إلى 16", "1 إلى 26", "1 إلى 40", "1 إلى 61", "-", "1 إلى 7", "1 إلى 20", "1 إلى 26",
            "1 إلى 38", "1 إلى 44", "1 إلى 52", "1 إلى 63", "-", "1 إلى 9", "1 إلى 20", "1 إلى 27", "1 إلى 35", "1 إلى 46", "1 إلى 55", "1 إلى 63", "1 إلى 77", "-", "1 إلى 12"
    );

    List sectionTitles = Arrays.asList(
            "الأعراف", "تتمة الأعراف، الأنفال إلى الأية 40", "تتمة الأنفال، التوبة إلى الأية 33", "التوبة", "تتمة التوبة، يونس إلى الأية 25", "يونس", "هود", "تتمة هود، يوسف إلى الأية 53",
            "تتمة يوسف، العد إلى الأية 18", "تتمة الرعد وسورة إبراهيم", "سورة الحجر، النحل إلى الأية، 46", "النحل", "الإسراء", "الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
            "الفرقان", "تتمة الفرقان، الشعراء إلى الأية 68", "تتمة الشعراء، النمل إلى الأية 44", "تتمة النمل، القصص إلى الأية 50", "تتمة القصص، العنكبوت إلى الأية 45", "تتمة العنكبوت وسورة الروم",
            "سورة الأحزاب، سبأ إلى الأية 33", "تتمة سبأ، يسن إلى الأية 27", "تتمة يسن وسورة الصافات", "سورة ص، الزمر إلى الأية 31"
    );

    /**
     * Many entries are empty strings rather than null. Each one still fills its slot, which keeps
     * every later entry aligned with its row in pageNumbers.
     */
    List sectionCounts = Arrays.asList(
            "85", "", "", "34", "", "26", "1", "", "", "", "", "43", "1", "1", "1", "1", "1", "1", "1", "1", "الشعر", "", "", "",
            "", "", "", "", "", ""
    );

    List subSectionCounts = Arrays.asList(
            "163", "", "", "93", "", "آخرها", "83", "", "", "", "", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "68",
            "44", "", "", "", "", "", "", "", "", ""
    );

    private AdLoader adLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // Names exactly the four rows whose startPages and endPages entries are blank, written in
        // the same two-digit form as pageNumbers.
        List collapsedTitles = Arrays.asList(
                "07", "12", "20", "29"
        );

        // Holds seventeen row labels. The label 29 also appears in collapsedTitles, so that row is
        // in both sets.
        List altCollapsedTitles = Arrays.asList(
                "02", "03", "05", "08", "09", "10", "11",
                "21", "22", "23", "24", "25", "26", "27",
                "28", "29", "30"
        );

        recyclerView = view.findViewById(ViewIds.recycler_view);
        // context is assigned only in onCreate. onCreate must run before this, or the layout manager and
        // adapter receive null.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The suffix 15 is appended straight to the resource string, with no separator.
        String str = activity.getString(StringIds2.schedule_title) + "15";
        activity.setTitleText(str);

        // All thirteen arguments are positional, so their order matters; note that pageDashes
        // comes after subSectionCounts. The key string here has an underscore, so it differs from
        // the one given to AdLoader in onCreate.
        adapter = new SummaryToggleAdapter(
                pageNumbers,
                suraTitles,
                startPages,
                endPages,
                pageRanges,
                sectionTitles,
                sectionCounts,
                subSectionCounts,
                pageDashes,
                context,
                "activily_15",
                collapsedTitles,
                altCollapsedTitles
        );

        recyclerView.setAdapter(adapter);

        button = view.findViewById(ViewIds.toggle_button);
        // The adapter is assigned before this listener is set, so a click always finds it
        // non-null.
        button.setOnClickListener(v -> onStartClick(v));

        return view;
    }

    private void onStartClick(View view) {
        enableAndRefresh();
    }

    /**
     * The button is re-enabled, then toggleMode is called once for each click.
     */
    private void enableAndRefresh() {
        button.setEnabled(true);
        adapter.toggleMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Use the activity as context, or the fallback context when there is none
        context = this.activity == null ? this.fallbackContext : this.activity;
        // The loader is built once for each fragment creation, from the same context that is later
        // passed to the layout manager and the adapter.
        adLoader = new AdLoader(context, "activily15");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so setBackVisible(true) is applied again each time the fragment
        // returns to the foreground.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Set only in onCreate and read in onCreateView. It stays null until onCreate has run.
     */
    private Context context;
}
