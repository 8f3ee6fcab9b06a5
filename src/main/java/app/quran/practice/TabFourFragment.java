/*
 * Shows part 4 of the reading schedule as a RecyclerView list, with one row per two-digit day
 * label. Nine parallel lists of thirty entries each line up by index with dayLabels. They go
 * unchanged into SummaryToggleAdapter, along with the context, the key activity4_a and two lists
 * of day labels that mark combined rows. onCreate sets the context that onCreateView then uses for
 * the layout manager and the adapter. Every press of the button calls the adapter's toggleMode
 * once.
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

/**
 * Part 4 of the five-part plan: from الصافات 123, after part 3, to the end of الطور; the review
 * cycle goes on from part 3's last row.
 */
public class TabFourFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Button doneButton;
    private Context context;
    private AdLoader adLoader;

    List<String> dayLabels = Arrays.asList(
            "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25",
            "26", "27", "28", "29", "30"
    );

    List<String> fullPlaceholder = Arrays.asList(
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-"
    );

    /**
     * Only day 01 names more than one surah, which matches collapsedTitles; other names repeat
     * over several days, for example غافر on days 07 to 10.
     */
    List<String> partTitles = Arrays.asList(
            "تتمة الصافات، ص إلى الأية 16", "ص", "ص",
            "الزمر", "الزمر", "الزمر",
            "غافر", "غافر", "غافر",
            "غافر", "فصلت", "فصلت",
            "الشورى", "الشورى", "الشورى",
            "الزخرف", "الزخرف", "الزخرف",
            "الدخان", "الجاثية", "الأحقاف",
            "الأحقاف", "محمد", "محمد",
            "الفتح", "الفتح", "الحجرات",
            "ق", "الذاريات", "الطور"
    );

    /**
     * Empty only for day 01; a number above 1 continues the previous day's surah, so ص runs from
     * 17 to 50 on day 02 and from 51 on day 03.
     */
    List<String> pageStarts = Arrays.asList(
            "", "17", "51", "1", "22",
            "48", "1", "26", "50", "67",
            "1", "30", "1", "23", "45",
            "1", "34", "61", "1", "1",
            "1", "21", "1", "20", "1",
            "16", "1", "1", "1", "1"
    );

    /**
     * A number here is always one below the next day's pageStarts; for example, الزمر ends at 21
     * on day 04 and starts at 22 on day 05.
     */
    List<String> pageEnds = Arrays.asList(
            "", "50", "آخرها", "21", "47",
            "آخرها", "25", "49", "66", "آخرها",
            "29", "آخرها", "22", "44", "آخرها",
            "33", "60", "آخرها", "آخرها", "آخرها",
            "20", "آخرها", "19", "آخرها", "15",
            "آخرها", "آخرها", "آخرها", "آخرها", "آخرها"
    );

    /**
     * Where pageStarts holds N above 1, this holds 1 إلى N-1, so day 02 reads 1 إلى 16. A start of
     * 1 gives a dash, and day 01 holds 1 إلى 122 although its pageStarts is empty.
     */
    List<String> pageRanges = Arrays.asList(
            "1 إلى 122", "1 إلى 16", "1 إلى 50", "-", "1 إلى 21",
            "1 إلى 47", "-", "1 إلى 25", "1 إلى 49", "1 إلى 66",
            "-", "1 إلى 29", "-", "1 إلى 22", "1 إلى 44",
            "-", "1 إلى 33", "1 إلى 60", "-", "-",
            "-", "1 إلى 20", "-", "1 إلى 19", "-",
            "1 إلى 15", "-", "-", "-", "-"
    );

    /**
     * Entries naming several surahs are the days in altCollapsedTitles; days 12, 13 and 16 hold a
     * single name.
     */
    List<String> surahNames = Arrays.asList(
            "تتمة يوسف، إبراهيم إلى الأية 52", "سورة الحجر، النحل إلى الأية 128",
            "سورة الإسراء، الكهف إلى الأية 59", "تتمة الكهف، طه إلى الأية 135",
            "سورة الأنبياء، الحج إلى الأية 78", "سورة المؤمنون، الفرقان إلى الأية 20",
            "تتمة الفرقان، النمل إلى الأية 55", "تتمة النمل، العنكبوت إلى الأية 45",
            "تتمة العنكبوت، الأحزاب إلى الأية 30", "تتمة الأحزاب، يس إلى الأية 27",
            "تتمة يس، الزمر إلى الأية 31", "البقرة",
            "البقرة", "تتمة البقرة، آل عمران إلى الأية 91",
            "تتمة آل عمران، النساء إلى الأية 23", "النساء",
            "تتمة النساء، المائدة إلى الأية 86", "تتمة المائدة، الأنعام إلى الأية 110",
            "تتمة الأنعام، الأعراف إلى الأية 84", "تتمة الأعراف، الأنفال إلى الأية 35",
            "تتمة الأنفال، التوبة إلى الأية 89", "تتمة التوبة، يونس إلى الأية 109",
            "سورة هود، يوسف إلى الأية 53", "تتمة يوسف، إبراهيم إلى الأية 52",
            "سورة الحجر، النحل إلى الأية 128", "سورة الإسراء، الكهف إلى الأية 59",
            "تتمة الكهف، طه إلى الأية 135", "سورة الأنبياء، الحج إلى الأية 78",
            "سورة المؤمنون، الفرقان إلى الأية 20", "تتمة الفرقان، النمل إلى الأية 55"
    );

    /**
     * Filled only on those single-name days: 1 on day 12, 142 on day 13 and 24 on day 16.
     */
    List<String> surahStartNumbers = Arrays.asList(
            "", "", "", "", "", "", "", "", "", "",
            "", "1", "142", "", "", "24", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
    );

    /**
     * Paired with surahStartNumbers on the same three days; day 13's 142 is one past day 12's 141.
     */
    List<String> surahStartAyahs = Arrays.asList(
            "", "", "", "", "", "", "", "", "", "",
            "", "141", "252", "", "", "147", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
    );

    /**
     * Runs on every press and never disables the button, so repeated presses keep calling
     * toggleMode.
     */
    private void enableDoneButton() {
        doneButton.setEnabled(true);
        adapter.toggleMode();
    }

    private void onDoneClicked(View view) {
        enableDoneButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = hostActivity != null ? hostActivity : hostContext;
        // The key string matches the one passed to the adapter in onCreateView.
        adLoader = new AdLoader(context, "activity4_a");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // Rows whose first or second set names several surahs on one line.
        List<String> collapsedTitles = Arrays.asList(
                "01"
        );

        // Leaves out 12, 13 and 16, whose surahNames entries hold one name.
        List<String> altCollapsedTitles = Arrays.asList(
                "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
                "11", "14", "15", "17", "18", "19", "20", "21", "22", "23",
                "24", "25", "26", "27", "28", "29", "30"
        );

        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Appends the part number to the localized title with no space between them.
        String title = hostActivity.getString(StringIds2.schedule_title) + "4";
        hostActivity.setTitleText(title);

        // The argument order must match the adapter's constructor; only the two combined-row lists
        // are not thirty entries long.
        adapter = new SummaryToggleAdapter(dayLabels, partTitles, pageStarts, pageEnds, pageRanges,
                surahNames, surahStartNumbers, surahStartAyahs, fullPlaceholder, context,
                "activity4_a", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);

        doneButton = view.findViewById(ViewIds.toggle_button);
        doneButton.setOnClickListener(this::onDoneClicked);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume so the back control shows again on return.
        hostActivity.setBackVisible(true);
    }
}
