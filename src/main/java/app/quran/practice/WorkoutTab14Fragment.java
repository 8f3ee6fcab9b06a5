/*
 * Builds one screen of a 30-row schedule from nine parallel string lists, one entry per row,
 * handed to a SummaryToggleAdapter that fills a vertical RecyclerView. onCreate picks the context
 * and builds the AdLoader. onCreateView then inflates the layout, sets the title and builds the
 * adapter with two lists of row labels, each matching empty cells in the data. A click on the next
 * button enables it and calls toggleMode on the adapter.
 */
package app.quran.practice;

import app.nativeads.SummaryToggleAdapter;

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
import java.util.List;

public class WorkoutTab14Fragment extends BaseFragment {

    /**
     * Row labels "01" to "30". Both label lists in onCreateView refer to rows by these two-digit
     * strings.
     */
    List<String> numbers = Arrays.asList("01", "02", "03", "04", "05", "06",
            "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22",
            "23", "24", "25", "26", "27", "28",
            "29", "30");
    /**
     * All 30 entries are "-". This list is passed last among the data lists, after markers.
     */
    List<String> placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-",
            "-", "-", "-",
            "-", "-");

    /**
     * Rows 02, 05, 13, 19, 25 and 30 start with "تتمة", and these are exactly the rows in
     * collapsedTitles.
     */
    List<String> sectionNames = Arrays.asList("لقمان",
            "تتمة لقمان، السجدة إلى الأية 11",
            "السجدة", "السجدة",
            "تتمة السجدة، الأحزاب إلى الأية 6",
            "الأحزاب", "الأحزاب",
            "الأحزاب", "الأحزاب",
            "الأحزاب", "الأحزاب",
            "الأحزاب",
            "تتمة الأحزاب، سبأ إلى الأية 9",
            "سبأ", "سبأ", "سبأ", "سبأ", "سبأ",
            "تتمة سبأ، فاطر إلى الأية 8",
            "فاطر", "فاطر", "فاطر", "فاطر", "فاطر",
            "تتمة فاطر، يسن إلى الأية 19",
            "يس", "يس", "يس", "يس",
            "تتمة يسن، الصافات إلى الأية 26");
    /**
     * Empty strings fall exactly on the collapsedTitles rows 02, 05, 13, 19, 25 and 30.
     */
    List<String> pageStarts = Arrays.asList("20", "", "1", "12", "",
            "1", "7", "18", "28", "36",
            "45", "53", "", "1", "10",
            "15", "24", "34", "", "1",
            "9", "12", "19", "31",
            "", "1", "20", "37", "52", "");

    /**
     * Empty at rows 02, 05, 13, 25 and 30, but row 19 holds "8". So this list matches
     * collapsedTitles on all rows except that one.
     */
    List<String> verseCounts = Arrays.asList("آخرها", "", "20", "آخرها",
            "", "17", "27", "35", "44", "52", "59",
            "آخرها", "", "14", "23", "33", "42",
            "آخرها", "8", "11", "18", "30", "39",
            "آخرها", "", "36", "50", "68", "آخرها", "");

    /**
     * "-" appears exactly on the collapsedTitles rows, and every other row holds a "1 إلى n"
     * range.
     */
    List<String> pageRanges = Arrays.asList("1 إلى 28", "-", "1 إلى 11",
            "1 إلى 20", "-", "1 إلى 6", "1 إلى 17",
            "1 إلى 27", "1 إلى 35", "1 إلى 44", "1 إلى 52", "1 إلى 59",
            "-", "1 إلى 9", "1 إلى 14", "1 إلى 23", "1 إلى 33", "1 إلى 42",
            "-", "1 إلى 8", "1 إلى 11", "1 إلى 18", "1 إلى 30", "1 إلى 39",
            "-", "1 إلى 19", "1 إلى 36", "1 إلى 50", "1 إلى 68",
            "-");

    /**
     * Empty cells in the two lists that follow, not in this one, decide altCollapsedTitles. This
     * list has no empty entries.
     */
    List<String> surahNames = Arrays.asList("الإسراء", "الكهف", "مريم", "طه", "الأنبياء",
            "الحج", "المؤمنون", "النور",
            "سورة الفرقان، الشعراء إلى الأية 68",
            "تتمة الشعراء، النمل إلى الأية 44",
            "تتمة النمل، القصص إلى الأية 50",
            "تتمة القصص، العنكبوت إلى الأية 45",
            "تتمة العنكبوت وسورة الروم",
            "سورة لقمان، الأحزاب إلى الأية 27",
            "البقرة", "البقرة", "البقرة", "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 18",
            "آل عمران", "آل عمران",
            "تتمة آل عمران، النساء إلى الأية 23",
            "النساء", "النساء",
            "تتمة النساء، المائدة إلى الأية 26",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الأية 35",
            "الأنعام", "الأنعام", "الأعراف");

    /**
     * Empty strings fall exactly on rows 09 to 14, 19, 22, 25 and 27, which are the labels in
     * altCollapsedTitles.
     */
    List<String> surahOffsets = Arrays.asList("1", "1", "1", "1", "1", "1",
            "1", "1", "", "", "", "", "", "",
            "1", "75", "142", "203", "", "19",
            "92", "", "24", "88", "", "27", "",
            "36", "111", "1");

    /**
     * Empty at the same ten rows as surahOffsets, so both lists and altCollapsedTitles must change
     * together.
     */
    List<String> markers = Arrays.asList("آخرها", "آخرها", "آخرها",
            "آخرها", "آخرها", "آخرها",
            "آخرها", "آخرها", "", "", "", "",
            "", "", "74", "141", "202", "252",
            "", "91", "165", "", "87", "147",
            "", "81", "", "110", "آخرها", "84");

    private RecyclerView recyclerView;
    /**
     * Recreated on each onCreateView, so a mode set by toggleMode on an earlier adapter is lost
     * when the view is rebuilt.
     */
    private SummaryToggleAdapter adapter;
    private Button nextButton;
    private Context context;
    private AdLoader adLoader;

    /**
     * nextButton and adapter are assigned only in onCreateView, so this throws a NullPointerException if
     * called before onCreateView has run.
     */
    private void enableNextButton() {
        nextButton.setEnabled(true);
        // Each further click calls toggleMode again, while setEnabled(true) changes nothing after
        // the first.
        adapter.toggleMode();
    }

    /**
     * Matches View.OnClickListener so it can be passed as this::onNextClicked. The view argument
     * is not used.
     */
    private void onNextClicked(View view) {
        enableNextButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fall back to the attached context when no host activity is set
        this.context = this.activity != null ? this.activity : this.attachedContext;
        // Built once per onCreate with the context resolved above. The key "activily14" is passed
        // exactly as written.
        adLoader = new AdLoader(context, "activily14");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container.
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);
        // Lists the rows whose pageStarts entry is empty and whose pageRanges entry is "-". For
        // example, "19" is index 18, where pageStarts.get(18) is "" and pageRanges.get(18) is "-".
        List<String> collapsedTitles = Arrays.asList("02", "05", "13", "19", "25", "30");
        // Lists the rows whose surahOffsets and markers entries are both empty. Rows 13, 19 and 25
        // appear in both label lists, since they are empty in all four of those lists.
        List<String> altCollapsedTitles = Arrays.asList("09", "10", "11", "12", "13", "14", "19", "22", "25", "27");
        recyclerView = view.findViewById(ViewIds.recycler_view);
        // LinearLayoutManager lays out the rows vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This uses activity directly, so it needs a host activity even though onCreate falls back to
        // attachedContext for context.
        String title = activity.getString(StringIds2.title_prefix) + "14";
        activity.setTitleText(title);
        // Nine List<String> arguments plus two label lists are all passed by position, so a
        // swapped pair still compiles but lands in the wrong slot.
        adapter = new SummaryToggleAdapter(numbers, sectionNames, pageStarts, verseCounts, pageRanges, surahNames, surahOffsets, markers, placeholders, context, "activily_14", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);
        nextButton = view.findViewById(ViewIds.next_button);
        // Attached after adapter is set, so a click never reaches toggleMode on a null adapter.
        nextButton.setOnClickListener(this::onNextClicked);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume() and needs a non-null activity.
        this.activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only forwards to the base class. Nothing specific to this fragment runs here.
        super.onActivityCreated(savedInstanceState);
    }
}
