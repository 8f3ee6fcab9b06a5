package app.quran.practice;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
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
import java.util.Collections;
import java.util.List;

import app.nativeads.SummaryToggleAdapter;

/**
 * ActivitySevenFragment2
 *
 * A fragment that shows 30 rows of surah ranges in a RecyclerView, using an adapter
 * that also takes a second list of row numbers. The button toggles the adapter's mode.
 */
public class ActivitySevenFragment2 extends BaseFragment {

    // Passed to the adapter as the prefix of its saved toggle-state keys.
    private static final String STATE_PREFIX = "activily_7";

    // Context (the host activity, or the host context when there is none) and ad loader.
    private Context context;
    /**
     * Built once in onCreate from the chosen context, before any view exists.
     */
    private AdLoader adLoader;

    // UI components.
    private RecyclerView quranRecyclerView;
    /**
     * Created in onCreateView and replaced whenever the view is rebuilt. update() is reached only
     * through the swap button, which is bound after the adapter exists.
     */
    private SummaryToggleAdapter summaryToggleAdapter;
    private Button swapButton;

    // Row numbers (01 to 30).
    List<String> partIds = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    // Dash placeholders, one per row.
    List<String> placeholderList = Arrays.asList("-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-"
    );

    // Surah of each row.
    List<String> partStartingSurahNames = Arrays.asList(
            "التوبة", "التوبة", "التوبة", "التوبة", "التوبة", "التوبة", "التوبة", "التوبة",
            "التوبة", "التوبة", "التوبة", "التوبة", "التوبة", "التوبة", "التوبة", "التوبة",
            "تتمة التوبة، يونس إلى الأية 6", "يونس", "يونس", "يونس", "يونس", "يونس", "يونس", "يونس", "يونس",
            "يونس", "يونس", "يونس", "يونس", "يونس");

    // Start of each row's range in that surah ("" where there is none).
    List<String> partStartPages = Arrays.asList(
            "23", "28", "34", "38", "41", "48", "55", "64", "70",
            "73", "81", "90", "97", "105", "111", "117",
            "", "1", "7", "15", "21", "25", "34", "42", "53", "62",
            "71", "79", "90", "98");

    // End of each row's range ("آخرها" marks the surah's end).
    List<String> partEndPages = Arrays.asList(
            "33","37","40", "47", "54", "63", "69", "72", "80",
            "89","96", "104", "110","116", "121","آخرها",
            "", "14", "20","24","33", "41", "52", "61", "70", "78",
            "89", "97", "106", "آخرها");

    // Range from the start of the surah, "-" where there is none.
    List<String> partPageRanges = Arrays.asList(
            "1 إلى 27", "1 إلى 33","1 إلى 37", "1 إلى 40", "1 إلى 47",
            "1 إلى 54", "1 إلى 63", "1 إلى 69", "1 إلى 72",
            "1 إلى 80", "1 إلى 89", "1 إلى 96", "1 إلى 104",
            "1 إلى 110", "1 إلى 116", "1 إلى 121", "-",
            "1 إلى 6", "1 إلى 14", "1 إلى 20", "1 إلى 24", "1 إلى 33",
            "1 إلى 41", "1 إلى 52", "1 إلى 61", "1 إلى 70", "1 إلى 78",
            "1 إلى 89", "1 إلى 97", "1 إلى 106");

    // Second surah of each row.
    List<String> partStartingSurahs = Arrays.asList(
            "المائدة", "تتمة المائدة، الأنعام إلى الأية 35", "الأنعام","الأنعام",
            "الأعراف", "الأعراف", "تتمة الأعراف، الأنفال إلى الأية 40",
            "تتمة الأنفال، التوبة إلى الأية 33","البقرة", "البقرة",
            "البقرة","البقرة","تتمة البقرة، آل عمران إلى الآية 18", "آل عمران", "آل عمران",
            "تتمة آل عمران، النساء إلى الآية 23", "النساء", "النساء",
            "تتمة النساء، المائدة إلى الآية 26", "المائدة",
            "تتمة المائدة، الأنعام إلى الآية 35", "الأنعام", "الأنعام",
            "الأعراف", "الأعراف", "تتمة الأعراف، الأنفال إلى الآية 40",
            "تتمة الأنفال، التوبة إلى الآية 33", "التوبة",
            "تتمة التوبة، يونس إلى الأية 25", "البقرة");

    // Start of each row's second range ("" where there is none).
    List<String> partAyahCounts = Arrays.asList(
            "27", "","36","111", "1", "85",
            "", "", "1", "75", "142", "203", "",
            "19", "92","", "24", "88", "",
            "27", "", "36","111", "1", "85", "", "", "34", "",
            "1");

    // End of each row's second range ("" where there is none).
    List<String> partAyahsLabel = Arrays.asList(
            "81", "", "110", "آخرها", "84", "163",
            "", "", "74", "141", "202", "252", "", "91",
            "165", "", "87", "147", "",
            "81", "","110","آخرها","84","163","","","93","","74");


    /**
     * Enables the swap button and triggers a toggle on the adapter
     * to switch modes.
     */
    private void update() {
        // Each click calls toggleMode once. The button stays enabled, so the mode can be switched
        // again.
        swapButton.setEnabled(true);
        summaryToggleAdapter.toggleMode();
    }

    /**
     * Click listener for the swap button.
     *
     * @param v The view that was clicked.
     */
    private void onClick(View v) {
        // The clicked view is ignored; only the swap button uses this listener.
        update();
    }

    /**
     * Called when the fragment is first created. Picks the context
     * and creates the ad loader.
     *
     * @param savedInstanceState The saved state of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when activity is null. Must run before onCreateView, which
        // hands this context to the layout manager and the adapter.
        context = (activity != null) ? activity : hostContext;
        adLoader = new AdLoader(context, "activily7");
    }

    /**
     * Inflates the fragment layout, sets up the RecyclerView,
     * and binds the click listener for the swap button.
     *
     * @param inflater           The LayoutInflater object.
     * @param container          The parent view that the fragment's UI should attach to.
     * @param savedInstanceState The saved instance state.
     * @return The root view for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view to the
        // container itself.
        View view = inflater.inflate(
                LayoutIds.fragment_schedule,
                container, false);

        // Single row number passed to the adapter.
        List<String> collapseSectionIds = Collections.singletonList(
                "17"
        );

        // Further row numbers passed to the adapter.
        List<String> expansionList = Arrays.asList("02", "07", "08", "13", "16", "19", "21", "26", "27", "29");

        // Initialize the RecyclerView.
        quranRecyclerView = view.findViewById(ViewIds.recycler_view);
        // A RecyclerView with no layout manager lays out no rows.
        quranRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This reads activity directly, with no hostContext fallback, so activity must be non-null
        // here. The title is the prefix string followed by "7".
        String activityTitle = activity.getString(StringIds2.title_prefix) + "7";
        activity.setTitleText(activityTitle);

        // Entry i of each list belongs to row i, and every list holds 30 entries. Row "17" is the
        // only row whose first-range start and end are "" and whose range is "-". The rows in the
        // further list (for example "02", "07" and "29") are exactly those whose second-range
        // start and end are both "". Both extra lists use the same two-digit strings as partIds,
        // so adding or moving an empty entry means updating them as well.
        summaryToggleAdapter = new SummaryToggleAdapter(partIds, partStartingSurahNames, partStartPages, partEndPages,
                partPageRanges, partStartingSurahs, partAyahCounts, partAyahsLabel, placeholderList, context, STATE_PREFIX,
                collapseSectionIds, expansionList);

        // Rows are built only once the adapter is attached here.
        quranRecyclerView.setAdapter(summaryToggleAdapter);

        swapButton = view.findViewById(ViewIds.swap_button);
        // The method reference lets onClick stay private.
        swapButton.setOnClickListener(this::onClick);

        return view;
    }

    /**
     * When the fragment resumes, ensure that the activity's back button is visible.
     */
    @Override
    public void onResume() {
        // Lifecycle overrides must call through to super, or the framework throws.
        super.onResume();
        // Set on every resume rather than once, so it is restored each time the fragment returns
        // to the foreground.
        activity.setBackVisible(true);
    }

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        // Adds no work beyond the superclass call.
        super.onActivityCreated(savedInstanceState);
    }
}
