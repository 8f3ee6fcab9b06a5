/*
 * Shows the last schedule, from المرسلات to الناس, as 30 rows. Nine parallel string lists are
 * passed by position to a SummaryToggleAdapter, together with two lists of row numbers that mark
 * rows holding a combined entry. Each row has two groups of values: the new part (surahTitles,
 * pageNumbers, lastVerses, verseRanges) and an entry of surahNames running from "1" to "آخرها".
 * onCreate supplies the context before onCreateView builds the list. The button re-enables itself
 * and calls toggleMode, and onResume shows the back control.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.nativeads.SummaryToggleAdapter;

import app.res.AdLoader;

import app.res.LayoutIds;

import app.res.StringIds2;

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
 * The last schedule: from المرسلات, after activity 18 ends with الإنسان, to الناس.
 */
public class WorkoutTab19Fragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Context context;
    AdLoader adLoader;
    private Button button;

    /**
     * Private and called only from onButtonClick, which only the button's listener calls, so
     * button and adapter are always assigned by onCreateView before this runs.
     */
    private void enableAndReload()
    {
        button.setEnabled(true);
        this.adapter.toggleMode();
    }

    private void onButtonClick( final View v)
    {
        this.enableAndReload();
    }
    /**
     * Two-digit row labels. The numbers in collapsedTitles and altCollapsedTitles must use this
     * same form, since "7" is not equal to "07".
     */
    List<String> verseNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09" , "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19" , "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29" , "30"
    );
    List<String> placeholders = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );
    /**
     * Rows 15 and 19 to 30 hold two surahs in one entry. For example, row 19 holds "سورة الشمس،
     * وسورة الليل".
     */
    List <String> surahTitles = Arrays.asList(
            "المرسلات", "المرسلات", "النبأ", "النبأ", "النازعات",
            "النازعات", "عبس", "عبس", "التكوير", "الانفطار",
            "المطففين", "المطففين", "الانشقاق", "البروج", "سورة الطارق، وسورة الأعلى",
            "الغاشية", "الفجر", "البلد", "سورة الشمس، وسورة الليل", "سورة الضحى، وسورة الشرح",
            "سورة التين، وسورة العلق", "سورة القدر، وسورة البينة", "سورة الزلزلة، وسورة العاديات",
            "سورة القارعة، وسورة التكاثر", "سورة العصر، وسورة الهمزة", "سورة الفيل، وسورة قريش",
            "سورة الماعون، وسورة الكوثر", "سورة الكافرون، وسورة النصر", "سورة المسد، وسورة الإخلاص",
            "سورة الفلق، وسورة الناس"
    );
    /**
     * Start within the row's surah. Row 01 starts at 1 and row 02 at 20, which splits المرسلات
     * across two rows. Entries are empty for the two-surah rows.
     */
    List<String> pageNumbers = Arrays.asList(
            "1", "20", "1", "31", "1", "27", "1", "24", "1", "1",
            "1", "18", "1", "1", "", "1", "1", "1", "", "",
            "", "", "", "", "", "", "", "", "", ""
    );
    /**
     * Row 01 ends at 19 and row 02 at "آخرها", so the two rows together cover المرسلات from 1 to
     * its end.
     */
    List<String> lastVerses = Arrays.asList(
            "19", "آخرها", "30", "آخرها", "26", "آخرها", "23", "آخرها", "آخرها", "آخرها",
            "17", "آخرها", "آخرها", "آخرها", "", "آخرها", "آخرها", "آخرها", "", "",
            "", "", "", "", "", "", "", "", "", ""
    );
    /**
     * Holds 1 to one less than the row's start, or "-" when the start is 1 or empty. Row 02 starts
     * at 20, so it holds "1 إلى 19".
     */
    List<String> verseRanges = Arrays.asList(
            "-", "1 إلى 19", "-", "1 إلى 30", "-", "1 إلى 26", "-", "1 إلى 23", "-", "-",
            "-", "1 إلى 17", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );
    /**
     * The second sequence, one entry per row, from الفرقان to the range "من الممتحنة، إلى
     * المرسلات". Rows 07, 19, 23, 24, 25 and 29 join two surahs in one entry, and row 30 spans a
     * range.
     */
    List<String> surahNames = Arrays.asList(
            "الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت",
            "الروم", "سورة لقمان، وسورة السجدة", "الأحزاب", "سبأ", "فاطر",
            "يس", "الصافات", "ص", "الزمر", "غافر",
            "فصلت", "الشورى", "الزخرف", "سورة الدخان، وسورة الجاثية", "الأحقاف",
            "محمد", "الفتح", "سورة الحجرات، وسورة ق", "سورة الذاريات، وسورة الطور", "سورة النجم، وسورة القمر",
            "الرحمن", "الواقعة", "الحديد", "سورة المجادلة، وسورة الحشر", "من الممتحنة، إلى المرسلات"
    );
    /**
     * Each "1" pairs with "آخرها" at the same index of pageCounts. Both lists are empty on exactly
     * the rows named in altCollapsedTitles, for example row 07, which holds لقمان and السجدة.
     */
    List<String> verseCounts = Arrays.asList(
            "1", "1", "1", "1", "1", "1", "", "1", "1", "1",
            "1", "1", "1", "1", "1", "1", "1", "1", "", "1",
            "1", "1", "", "", "", "1", "1", "1", "", ""
    );
    List<String> pageCounts = Arrays.asList(
            "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "", "آخرها", "آخرها", "آخرها",
            "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "", "آخرها",
            "آخرها", "آخرها", "", "", "", "آخرها", "آخرها", "آخرها", "", ""
    );
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the attached activity and falls back to hostContext when activity is null.
        context = activity != null ? activity : hostContext;
        // The key string "activily19" is passed exactly as written.
        this.adLoader = new  AdLoader(context, "activily19");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout must contain recycler_view and toggle_button, or the lookups below return
        // null and the following calls throw.
        View view = inflater.inflate(LayoutIds.fragment_activity_list, container, false);
        // Rows that hold two surahs on one line: the empty entries of pageNumbers and verseCounts.
        List<String> collapsedTitles = Arrays.asList("15", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
        // The empty entries of verseCounts and pageCounts sit at indices 6, 18, 22, 23, 24, 28 and
        // 29, which are rows 07, 19, 23, 24, 25, 29 and 30.
        List<String> altCollapsedTitles = Arrays.asList("07", "19", "23", "24", "25", "29", "30");
        this.recyclerView = view.findViewById(ViewIds.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // activity_title_prefix holds R.string.activity_title, the same resource behind the other
        // schedule titles, with "19" appended.
        final String titleText =  this.activity.getString(StringIds2.activity_title_prefix) + "19";
        this.activity.setTitleText(titleText);
        // The lists are passed by position, so the order must match the constructor's parameters
        // exactly.
        this.adapter = new SummaryToggleAdapter( this.verseNumbers, this.surahTitles , this.pageNumbers, this.lastVerses , this.verseRanges ,this.surahNames, this.verseCounts , this.pageCounts, this.placeholders, this.context, "activily_19", collapsedTitles, altCollapsedTitles);
        this.recyclerView.setAdapter(this.adapter);

        this.button = view.findViewById(ViewIds.toggle_button);
        this.button.setOnClickListener( view1 -> onButtonClick(view1));

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Repeated on every resume, so the back control reappears when the user returns here.
        this.activity.setBackVisible(true);
    }
}
