/*
 * Shows a 30-day reading and review schedule as a scrolling list, one row per day. Nine parallel
 * string lists are read by the same row index and passed to SummaryToggleAdapter, together with
 * the context, a key string and two lists of day titles. onCreate must run before onCreateView,
 * because it picks the context that the layout manager and the adapter receive. onCreateView also
 * sets the host title and wires the toggle button, and each click calls the adapter's toggleMode.
 * onResume shows the host's back button again.
 */
package app.quran.practice;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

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
import java.util.Collections;
import java.util.List;

public class TabOneFragment extends BaseFragment {
    /**
     * Set once in onCreate and then reused by onCreateView for the layout manager and the adapter.
     */
    private Context context;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;
    private Button nextButton;
    /**
     * Row labels for the list. Each schedule list here has 30 entries, and a day is the same index
     * in every list. Arrays.asList gives fixed-size lists, so an entry can be replaced but not
     * added or removed.
     */
    List<String> dayNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );
    /**
     * One dash per day, passed to the adapter as its own column beside the real data.
     */
    List<String> placeholders = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );
    /**
     * Row 26 holds a longer text that carries its own verse number, 26, and that row's numeric
     * start and end are empty.
     */
    List<String> daySurahs = Arrays.asList(
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "المائدة",
            "المائدة",
            "المائدة",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الأية 26",
            "الأنعام",
            "الأنعام",
            "الأنعام",
            "الأنعام"
    );
    /**
     * Within one surah, a day starts one past the previous day's end, e.g. day 02 starts at 47
     * after day 01 ends at 46. Row 26 is empty here and in dayEnds, matching the single mandatory
     * highlight.
     */
    List<String> dayStarts = Arrays.asList(
            "1",
            "47",
            "84",
            "113",
            "146",
            "178",
            "203",
            "231",
            "253",
            "275",
            "1",
            "42",
            "84",
            "121",
            "156",
            "1",
            "24",
            "56",
            "88",
            "114",
            "148",
            "1",
            "20",
            "48",
            "78",
            "",
            "27",
            "70",
            "102",
            "138"
    );
    /**
     * Rows 10, 15, 21 and 30 hold a word instead of a number. After each of the first three, the
     * next day starts again at 1 and the daySurahs text changes.
     */
    List<String> dayEnds = Arrays.asList(
            "46",
            "83",
            "112",
            "145",
            "177",
            "202",
            "230",
            "252",
            "274",
            "آخرها",
            "41",
            "83",
            "120",
            "155",
            "آخرها",
            "23",
            "55",
            "87",
            "113",
            "147",
            "آخرها",
            "19",
            "47",
            "77",
            "108",
            "",
            "69",
            "101",
            "137",
            "آخرها"
    );
    /**
     * A row's numbers run from 1 to the previous day's end. For example, row 02 holds 1 and 46,
     * and day 01 ends at 46. Row 27 holds 1 and 26, one below its own start of 27. Rows whose day
     * starts at 1 (01, 11, 16, 22) hold a dash instead.
     */
    List<String> pageRanges = Arrays.asList(
            "-",
            "1 إلى 46",
            "1 إلى 83",
            "1 إلى 112",
            "1 إلى 145",
            "1 إلى 177",
            "1 إلى 202",
            "1 إلى 230",
            "1 إلى 252",
            "1 إلى 274",
            "-",
            "1 إلى 41",
            "1 إلى 83",
            "1 إلى 120",
            "1 إلى 155",
            "-",
            "1 إلى 23",
            "1 إلى 55",
            "1 إلى 87",
            "1 إلى 113",
            "1 إلى 147",
            "-",
            "1 إلى 19",
            "1 إلى 47",
            "1 إلى 77",
            "1 إلى 108",
            "1 إلى 26",
            "1 إلى 69",
            "1 إلى 101",
            "1 إلى 137"
    );
    /**
     * Where the review text carries its own verse numbers, the numeric reviewStarts and reviewEnds
     * for that row are empty. Row 12, for example, names 231 and 41 in its text.
     */
    List<String> reviewSurahs = Arrays.asList(
            "الفاتحة",
            "-",
            "-",
            "-",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "من البقرة 231، إلى آل عمران 41",
            "من البقرة 253، إلى آل عمران 83",
            "من البقرة 275، إلى آل عمران 120",
            "البقرة",
            "البقرة",
            "من البقرة 253، إلى آل عمران 91",
            "من آل عمران 92، إلى النساء 23",
            "البقرة",
            "البقرة",
            "من البقرة 253، إلى آل عمران 91",
            "من آل عمران 92، إلى النساء 23",
            "النساء",
            "البقرة",
            "البقرة",
            "من البقرة 253، إلى آل عمران 91",
            "من آل عمران 92، إلى النساء 23",
            "النساء",
            "من النساء 138، الى المائدة 76",
            "من المائدة 77، إلى الأنعام 110"
    );
    /**
     * This list is paired with reviewEnds. Both hold "-" at rows 02–04 and are empty at the same rows,
     * so editing one means checking the other.
     */
    List<String> reviewStarts = Arrays.asList(
            "1",
            "-",
            "-",
            "-",
            "1",
            "40",
            "76",
            "106",
            "142",
            "177",
            "203",
            "",
            "",
            "",
            "1",
            "142",
            "",
            "",
            "1",
            "142",
            "",
            "",
            "24",
            "1",
            "142",
            "",
            "",
            "24",
            "",
            ""
    );
    List<String> reviewEnds = Arrays.asList(
            "آخرها",
            "-",
            "-",
            "-",
            "141",
            "176",
            "202",
            "231",
            "252",
            "274",
            "286",
            "",
            "",
            "",
            "141",
            "252",
            "",
            "",
            "141",
            "252",
            "",
            "",
            "147",
            "141",
            "252",
            "",
            "",
            "147",
            "",
            ""
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefer the host activity, fall back to the stored context
        context = this.hostActivity;
        if (context == null) {
            context = this.hostContext;
        }




        // Uses the context chosen just above, so this step must come after the fallback. The key
        // string is the same one given to the adapter in onCreateView.
        this.adLoader = new AdLoader(this.context , "activity1_a");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.fragment_day_list, container, false);
        // singletonList is immutable. Day 26 is listed here and also in altCollapsedTitles.
        List<String> collapsedTitles = Collections.singletonList( "26" );
        // Lists exactly the days whose reviewStarts and reviewEnds are empty (rows 12–14, 17, 18,
        // 21, 22, 26, 27, 29 and 30). The days are written in the same two-digit form as
        // dayNumbers.
        List<String> altCollapsedTitles = Arrays.asList(
                "12", "13", "14",
                "17", "18",
                "21", "22",
                "26",
                "27",
                "29", "30"
        );




        recyclerView = view.findViewById(ViewIds.recycler_view);
        // The LinearLayoutManager lays the rows out as a single vertical list using the context
        // from onCreate.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));



        // The schedule number is appended directly to the resource text, so a resource text T
        // becomes the title T1.
        String title = hostActivity.getString(StringIds2.schedule_title)+"1";
        hostActivity.setTitleText( title);


        // The nine row lists come first in the same order as the fields, followed by the context,
        // the key and the two day-title lists.
        adapter = new SummaryToggleAdapter(
                dayNumbers, daySurahs, dayStarts, dayEnds, pageRanges, reviewSurahs,
                reviewStarts, reviewEnds, placeholders, context, "activity1_a",
                collapsedTitles, altCollapsedTitles
        );
        recyclerView.setAdapter(adapter);

        nextButton = view.findViewById(ViewIds.toggle_button);
        // Each click goes through onButtonClick to enableButtonAndRefresh, so toggleMode runs once
        // per click.
        nextButton.setOnClickListener(v -> onButtonClick(v));

        return view;
    }
    private void onButtonClick(View view) {
        enableButtonAndRefresh();
    }


    /**
     * Runs on every click. The button is set enabled before the adapter toggles, so it still
     * accepts the next click.
     */
    private void enableButtonAndRefresh() {
        // Enable the button
        nextButton.setEnabled(true);

        // Call the toggleMode method in the adapter
        adapter.toggleMode();


    }

    @Override
    public void onResume() {
        // The super call runs first so the base fragment finishes its resume work before the host
        // is touched.
        super.onResume();
        // This is set on every resume, so the back button is shown again each time the user returns
        // to this fragment.
        this.hostActivity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


}
