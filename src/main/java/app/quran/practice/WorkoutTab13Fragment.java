/*
 * Shows the thirteenth 30-day reading and review schedule as a scrolling list, one row per day.
 * Nine parallel string lists are read by the same row index and passed to SummaryToggleAdapter
 * along with the context, a key string and two lists of day titles. onCreate must run before
 * onCreateView, since it chooses the context used for the layout manager and the adapter.
 * onCreateView also sets the host title and wires the toggle button, which calls the adapter's
 * toggleMode on each click. onResume re-shows the host's back button.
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
import java.util.List;

public  class WorkoutTab13Fragment extends BaseFragment {
    /**
     * Chosen once in onCreate, then used by onCreateView for the layout manager and the adapter.
     */
    private Context context;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;
    private Button nextButton;
    /**
     * Row labels for the list. Every schedule list below has 30 entries read by the same index.
     * These are fixed-size lists, so an entry can be replaced but not added or removed.
     */
    List<String> dayNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );
    /**
     * A dash for each of the 30 days, handed to the adapter as a separate column.
     */
    List<String> placeholders = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );
    /**
     * Rows 03, 14, 22 and 28 hold longer texts carrying their own verse numbers: 13, 9, 11 and 11.
     * The next row's pageRanges entry ends at that same number, e.g. row 04 runs from 1 to 13.
     */
    List<String> daySurahs = Arrays.asList(
            "النمل",
            "النمل",
            "تتمة النمل، القصص إلى الأية 13",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "القصص",
            "تتمة القصص، العنكبوت إلى الأية 9",
            "العنكبوت",
            "العنكبوت",
            "العنكبوت",
            "العنكبوت",
            "العنكبوت",
            "العنكبوت",
            "العنكبوت",
            "تتمة العنكبوت، الروم إلى الأية 11",
            "الروم",
            "الروم",
            "الروم",
            "الروم",
            "الروم",
            "تتمة الروم، لقمان إلى الأية 11",
            "لقمان",
            "لقمان"
    );
    /**
     * Not every entry is a number. Rows 03, 14, 22 and 28 are empty here and in dayEnds, and
     * exactly those days are the mandatory highlights in onCreateView.
     */
    List<String> dayStarts = Arrays.asList(
            "59",
            "67",
            "",
            "1",
            "14",
            "22",
            "29",
            "36",
            "44",
            "51",
            "60",
            "71",
            "75",
            "",
            "1",
            "10",
            "16",
            "26",
            "33",
            "41",
            "48",
            "",
            "1",
            "12",
            "24",
            "33",
            "42",
            "",
            "1",
            "12"
    );
    /**
     * Rows 02, 13, 21 and 27 end with a word instead of a number, and each is followed by one of
     * the empty rows 03, 14, 22 and 28.
     */
    List<String> dayEnds = Arrays.asList(
            "81",
            "آخرها",
            "",
            "21",
            "28",
            "35",
            "43",
            "50",
            "59",
            "70",
            "75",
            "83",
            "آخرها",
            "",
            "15",
            "25",
            "32",
            "40",
            "47",
            "55",
            "آخرها",
            "",
            "25",
            "32",
            "41",
            "50",
            "آخرها",
            "",
            "19",
            "28"
    );
    /**
     * A row's numbers usually run from 1 to the previous day's end: row 06 holds 1 and 28, and day
     * 05 ends at 28. After an empty row, the bound comes from that row's text instead, as with row
     * 15's 9. The four empty-start rows hold a dash.
     */
    List<String> pageRanges = Arrays.asList(
            "1 إلى 66",
            "1 إلى 81",
            "-",
            "1 إلى 13",
            "1 إلى 21",
            "1 إلى 28",
            "1 إلى 35",
            "1 إلى 43",
            "1 إلى 50",
            "1 إلى 59",
            "1 إلى 70",
            "1 إلى 75",
            "1 إلى 83",
            "-",
            "1 إلى 9",
            "1 إلى 15",
            "1 إلى 25",
            "1 إلى 32",
            "1 إلى 40",
            "1 إلى 47",
            "1 إلى 55",
            "-",
            "1 إلى 11",
            "1 إلى 25",
            "1 إلى 32",
            "1 إلى 41",
            "1 إلى 50",
            "-",
            "1 إلى 11",
            "1 إلى 19"
    );
    /**
     * Where the review text carries its own verse number, as in row 07 with 18, that row's
     * reviewStarts and reviewEnds are empty. Row 28 is also empty even though its text holds no
     * number.
     */
    List<String> reviewSurahs = Arrays.asList(
            "سورة الفرقان، الشعراء إلى الأية 68",
            "تتمة الشعراء، النمل إلى الأية 44",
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
            "الأنعام",
            "الأعراف",
            "الأعراف",
            "تتمة الأعراف، الأنفال إلى الأية 40",
            "تتمة الأنفال، التوبة إلى الأية 33",
            "التوبة",
            "تتمة التوبة، يونس إلى الأية 25",
            "يونس",
            "هود",
            "تتمة هود، يوسف إلى الأية 53",
            "تتمة يوسف، الرعد إلى الأية 18",
            "تتمة الرعد وسورة إبراهيم",
            "سورة الحجر، النحل إلى الأية 42",
            "النحل"
    );
    /**
     * This list is paired with reviewEnds, and both are empty at the same rows. Consecutive ranges
     * chain on: 1–74, then 75–141, then 142–202.
     */
    List<String> reviewStarts = Arrays.asList(
            "",
            "",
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
            "111",
            "1",
            "85",
            "",
            "",
            "34",
            "",
            "26",
            "1",
            "",
            "",
            "",
            "",
            "43"
    );
    /**
     * After a text-only row, the next start continues from the number in that text. Row 10's text
     * closes with 23 and row 11 starts at 24; likewise row 13's text closes with 26 and row 14
     * starts at 27.
     */
    List<String> reviewEnds = Arrays.asList(
            "",
            "",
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
            "آخرها",
            "84",
            "163",
            "",
            "",
            "93",
            "",
            "آخرها",
            "83",
            "",
            "",
            "",
            "",
            "آخرها"
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefer the host activity, fall back to the stored context
        context = this.hostActivity;
        if (context == null) {
            context = this.hostContext;
        }




        // Must come after the context fallback above, because the loader is built from whichever
        // context was chosen.
        this.adLoader = new AdLoader(this.context , "activily13");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.fragment_day_list, container, false);
        // Day 28 is listed here and also in altCollapsedTitles.
        List<String> collapsedTitles = Arrays.asList("03", "14", "22", "28");

        // Lists exactly the days whose reviewStarts and reviewEnds are empty. That is why 28
        // appears here, even though its review text carries no number.
        List<String> altCollapsedTitles = Arrays.asList("01", "02", "07", "10", "13", "15", "20", "21", "23", "26", "27", "28", "29");


        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));



        // The schedule number is appended directly to the resource text, so a resource text T
        // becomes the title T13.
        String title = hostActivity.getString(StringIds2.schedule_title)+"13";
        hostActivity.setTitleText( title);


        // The nine row lists come first in field order, then the context, this schedule's key and
        // the two day-title lists.
        adapter = new SummaryToggleAdapter(
                dayNumbers, daySurahs, dayStarts, dayEnds, pageRanges, reviewSurahs,
                reviewStarts, reviewEnds, placeholders, context, "activily_13",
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
        // The super call runs first so the base fragment completes its resume before the host's
        // back button is changed.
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
