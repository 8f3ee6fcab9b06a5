/*
 * Shows one part of a thirty-day reading schedule as a RecyclerView list, with one row per day
 * label. The nine lists below run in parallel with thirty entries each, so entry i in every list
 * sits beside dayLabels entry i. onCreateView hands them unchanged to SummaryToggleAdapter, along
 * with the context, the key activity5_a and two lists of day labels that mark combined rows.
 * onCreate sets the context before onCreateView uses it. Each press of the button calls the
 * adapter's toggleMode once.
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
 * Part 5, the last: from النجم, after part 4, to the end of the Quran.
 */
public class TabFiveFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Button doneButton;
    private Context context;
    private AdLoader adLoader;

    /**
     * Two-digit strings; the combined-row lists in onCreateView must use the same form, such as 09
     * rather than 9.
     */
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
     * Single surah names mix with entries that name several surahs; the latter are exactly the
     * days in collapsedTitles, for example day 10 at index 9.
     */
    List<String> partTitles = Arrays.asList(
            "النجم", "القمر", "الرحمن",
            "الواقعة", "الحديد", "الحديد",
            "المجادلة", "الحشر", "الممتحنة",
            "سورة الصف، الجمعة إلى الأية 11", "سورة المنافقون، التغابن إلى الأية 18", "سورة الطلاق، التحريم إلى الأية 12",
            "الملك", "القلم", "الحاقة",
            "المعارج", "نوح", "الجن",
            "سورة المزمل، المدثر إلى الأية 31", "تتمة المدثر، القيامة إلى الأية 40", "سورة الإنسان، المرسلات إلى الأية 50",
            "النبأ", "النازعات", "سورة عبس، التكوير إلى الأية 29",
            "سورة الانفطار، الانشقاق إلى الأية 25", "سورة البروج، الغاشية إلى الأية 26", "سورة الفجر، الليل إلى الأية 21",
            "سورة الضحى، البينة إلى الأية 8", "سورة الزلزلة، الهمزة إلى الأية 9", "سورة الفيل، الناس إلى الأية 6"
    );

    /**
     * Empty on the combined rows of partTitles; day 06 starts at 16 because day 05, also الحديد,
     * ends at 15 in pageEnds.
     */
    List<String> pageStarts = Arrays.asList(
            "1", "1", "1", "1", "1",
            "16", "1", "1", "1", "",
            "", "", "1", "1", "1",
            "1", "1", "1", "", "",
            "", "1", "1", "", "",
            "", "", "", "", ""
    );

    /**
     * A number here is always one below the next day's pageStarts, and an entry is empty exactly
     * where pageStarts is empty.
     */
    List<String> pageEnds = Arrays.asList(
            "آخرها", "آخرها", "آخرها", "آخرها", "15",
            "آخرها", "آخرها", "آخرها", "آخرها", "",
            "", "", "آخرها", "آخرها", "آخرها",
            "آخرها", "آخرها", "آخرها", "", "",
            "", "آخرها", "آخرها", "", "",
            "", "", "", "", ""
    );

    /**
     * Where pageStarts holds N above 1, this holds 1 إلى N-1, so day 06 reads 1 إلى 15; every
     * other day holds a dash.
     */
    List<String> pageRanges = Arrays.asList(
            "-", "-", "-", "-", "-",
            "1 إلى 15", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-"
    );

    /**
     * Entries naming several surahs are the days in altCollapsedTitles; days 09, 10 and 13 hold a
     * single name.
     */
    List<String> surahNames = Arrays.asList(
            "تتمة النمل، العنكبوت إلى الأية 45", "تتمة العنكبوت، الأحزاب إلى الأية 30",
            "تتمة الأحزاب، يس إلى الأية 27", "تتمة يس، الزمر إلى الأية 31",
            "تتمة الزمر، فصلت إلى الأية 46", "تتمة فصلت، الجاثية إلى الأية 37",
            "سورة الأحقاف، الذاريات إلى الأية 30", "تتمة الذاريات، الحديد إلى الأية 29",
            "البقرة", "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 91", "تتمة آل عمران، النساء إلى الأية 23",
            "النساء", "تتمة النساء، المائدة إلى الأية 86",
            "تتمة المائدة، الأنعام إلى الأية 110", "تتمة الأنعام، الأعراف إلى الأية 84",
            "تتمة الأعراف، الأنفال إلى الأية 35", "تتمة الأنفال، التوبة إلى الأية 89",
            "تتمة التوبة، يونس إلى الأية 109", "سورة هود، يوسف إلى الأية 53",
            "تتمة يوسف، إبراهيم إلى الأية 52", "سورة الحجر، النحل إلى الأية 128",
            "سورة الإسراء، الكهف إلى الأية 59", "تتمة الكهف، طه إلى الأية 135",
            "سورة الأنبياء، الحج إلى الأية 78", "سورة المؤمنون، الفرقان إلى الأية 20",
            "تتمة الفرقان، النمل إلى الأية 55", "تتمة النمل، العنكبوت إلى الأية 45",
            "تتمة العنكبوت، الأحزاب إلى الأية 30", "تتمة الأحزاب، يس إلى الأية 27"
    );

    /**
     * Filled only on those single-name days: 1 on day 09, 142 on day 10 and 24 on day 13.
     */
    List<String> surahStartNumbers = Arrays.asList(
            "", "", "", "", "", "", "", "", "1", "142",
            "", "", "24", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
    );

    /**
     * Paired with surahStartNumbers on the same three days; day 10's 142 is one past day 09's 141.
     */
    List<String> surahStartAyahs = Arrays.asList(
            "", "", "", "", "", "", "", "", "141", "252",
            "", "", "147", "", "", "", "", "", "", "",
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
        // The key string matches the one the adapter receives in onCreateView.
        adLoader = new AdLoader(context, "activity5_a");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // Rows whose first or second set names several surahs on one line.
        List<String> collapsedTitles = Arrays.asList(
                "10", "11", "12", "19", "20", "21", "24", "25", "26", "27",
                "28", "29", "30"
        );

        // Leaves out 09, 10 and 13, whose surahNames entries hold one name.
        List<String> altCollapsedTitles = Arrays.asList(
                "01", "02", "03", "04", "05", "06", "07", "08", "11", "12",
                "14", "15", "16", "17", "18", "19", "20", "21", "22", "23",
                "24", "25", "26", "27", "28", "29", "30"
        );

        recyclerView = view.findViewById(ViewIds.recycler_view);
        // Uses the context set in onCreate, which the fragment lifecycle runs before onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Appends the part number to the localized title with no space between them.
        String title = hostActivity.getString(StringIds2.schedule_title) + "5";
        hostActivity.setTitleText(title);

        // The argument order must match the adapter's constructor; only the two combined-row lists
        // are not thirty entries long.
        adapter = new SummaryToggleAdapter(dayLabels, partTitles, pageStarts, pageEnds, pageRanges,
                surahNames, surahStartNumbers, surahStartAyahs, fullPlaceholder, context,
                "activity5_a", collapsedTitles, altCollapsedTitles);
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
