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

import app.nativeads.PairedToggleAdapter;

/**
 * ActivityEightFragment
 *
 * A fragment that shows 30 rows of surah ranges in a RecyclerView. The button
 * toggles the adapter's mode. It also sets the parent activity's title and
 * back button visibility.
 */
public class ActivityEightFragment extends BaseFragment {

    // Passed to the adapter as the prefix of its saved toggle-state keys.
    private static final String STATE_PREFIX = "activity_8";

    // Context: the host activity, or the host context when there is none.
    private Context context;

    // UI components.
    private RecyclerView quranRecyclerView;
    /**
     * Created in onCreateView and replaced whenever the view is rebuilt. update() is reached only
     * through the swap button, which is bound after the adapter exists.
     */
    private PairedToggleAdapter pairedToggleAdapter;
    private Button swapButton;
    private AdLoader adLoader;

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
            "النمل", "النمل", "النمل", "النمل", "الشعراء", "الشعراء", "الشعراء",
            "الشعراء", "الشعراء", "الشعراء", "الشعراء", "الشعراء", "الشعراء",
            "الشعراء", "الفرقان", "الفرقان", "الفرقان", "الفرقان", "الفرقان",
            "الفرقان", "النور", "النور", "النور", "النور", "النور", "النور",
            "النور", "النور", "النور", "النور");

    // Start of each row's range in that surah.
    List<String> partStartPages = Arrays.asList(
            "45","59","67","82","1","23","41","61","90","123","141","160","192","213",
            "1","11","21","35","45","61","1","11","21","27","32","39","46","54","60",
            "62");

    // End of each row's range ("آخرها" marks the surah's end).
    List<String> partEndPages = Arrays.asList(
            "58","66","81", "آخرها", "22", "40", "60","89","122", "140", "159", "191", "212", "آخرها",
            "10","20","34","44","60","آخرها","10","20","26","31","38","45","53","59","61","آخرها");

    // Range from the start of the surah, "-" where there is none.
    List<String> partPageRanges = Arrays.asList(
            "1 إلى 44","1 إلى 58","1 إلى 66","1 إلى 81","-",
            "1 إلى 22", "1 إلى 40", "1 إلى 60", "1 إلى 89", "1 إلى 122",
            "1 إلى 140", "1 إلى 159", "1 إلى 191", "1 إلى 212", "-",
            "1 إلى 10", "1 إلى 20","1 إلى 34","1 إلى 44","1 إلى 60","-",
            "1 إلى 10", "1 إلى 20","1 إلى 26", "1 إلى 31", "1 إلى 38",
            "1 إلى 45","1 إلى 53","1 إلى 59","1 إلى 61");

    // Second surah of each row, "-" where there is none.
    List<String> partStartingSurahs = Arrays.asList(
            "الروم", "العنكبوت", "القصص", "النمل", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "الزخرف", "الشورى",
            "فصلت", "غافر", "الزمر", "ص", "الصافات", "يس",
            "فاطر", "سبأ");

    // Start of each row's second range (a number or a surah name).
    List<String> partAyahCounts = Arrays.asList(
            "1","1","1","1", "الناس", "العلق", "البروج", "النازعات",
            "القيامة", "نوح", "القلم", "الطلاق", "الجمعة", "الحشر",
            "الحديد", "الرحمن", "الطور", "الحجرات", "محمد", "الجاثية",
            "1","1","1","1","1","1","1","1","1","1");

    // End of each row's second range (a surah name or "آخرها").
    List<String> partAyahsLabel = Arrays.asList(
            "آخرها", "آخرها","آخرها","آخرها","القدر", "الطارق", "عبس", "الإنسان",
            "الجن", "الحاقة", "التحريم", "المنافقون", "الممتحنة", "المجادلة",
            "الواقعة", "النجم", "ق", "الفتح", "الأحقاف", "الدخان",
            "آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها",
            "آخرها","آخرها");

    /**
     * Update method that enables the swap button and toggles the adapter's mode.
     */
    private void update() {
        // Each click calls toggleMode once. The button stays enabled, so the mode can be switched
        // again on the next click.
        swapButton.setEnabled(true);
        pairedToggleAdapter.toggleMode();
    }

    /**
     * Handle click events on the swap button.
     *
     * @param v The view that was clicked.
     */
    private void onClick(View v) {
        // The clicked view is ignored; the swap button is the only view with this listener.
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
        // Falls back to hostContext when activity is null. This has to run before onCreateView,
        // which passes this context to the layout manager and the adapter.
        context = (activity != null) ? activity : hostContext;
        // One loader per fragment instance, built in onCreate so it exists before any view does.
        adLoader = new AdLoader(context, "activity8");
    }

    /**
     * Inflates the fragment layout, sets up the RecyclerView and its adapter.
     * Configures the activity title and binds the swap button.
     *
     * @param inflater           The LayoutInflater object.
     * @param container          The parent view that the fragment's UI should attach to.
     * @param savedInstanceState The saved instance state.
     * @return The root view for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself. Attaching it here as well would give the view two parents.
        View view = inflater.inflate(
                LayoutIds.fragment_schedule,
                container, false);

        // Single entry passed to the adapter.
        List<String> collapsedTitles = Collections.singletonList(
                ""
        );

        // Initialize the RecyclerView.
        quranRecyclerView = view.findViewById(ViewIds.recycler_view);
        // A RecyclerView with no layout manager lays out no rows.
        quranRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This reads activity directly, with no hostContext fallback, so activity must be non-null
        // here. The title is the prefix string followed by "8".
        String activityTitle = activity.getString(StringIds2.title_prefix) + "8";
        activity.setTitleText(activityTitle);

        // Initialize the custom adapter with paired toggling functionality.
        pairedToggleAdapter = new PairedToggleAdapter(
                partIds,
                partStartingSurahNames,
                partStartPages,
                partEndPages,
                partPageRanges,
                partStartingSurahs,
                partAyahCounts,
                partAyahsLabel,
                placeholderList,
                context,
                STATE_PREFIX,
                collapsedTitles
        );

        // The adapter gets the row lists in parallel. Entry i of every list, from partIds to
        // placeholderList, belongs to row i, and each list holds 30 entries. To change a row,
        // change that index in every list.
        quranRecyclerView.setAdapter(pairedToggleAdapter);

        swapButton = view.findViewById(ViewIds.swap_button);
        // The method reference lets onClick stay private.
        swapButton.setOnClickListener(this::onClick);

        return view;
    }

    /**
     * When the fragment resumes, ensure the activity's back button is visible.
     */
    @Override
    public void onResume() {
        // Lifecycle overrides must call through to super, or the framework throws.
        super.onResume();
        // Set on every resume rather than once, so it is restored each time the fragment comes
        // back to the foreground.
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
