/*
 * Builds a screen that lists thirty practice rows. Each row is described by the same index in nine
 * parallel string lists, which are handed unchanged to a SummaryToggleAdapter. onCreate picks the
 * context and creates the ad loader. onCreateView then uses that context to inflate the layout,
 * attach the adapter to a vertical list and wire the confirm button. A click on that button
 * re-enables the button and calls the adapter's toggleMode, and onResume shows the back control on
 * the host activity each time the screen returns.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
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

public class Activity10Fragment2 extends BaseFragment {

    /**
     * Set once in onCreate to the host activity, or to hostContext when no activity is attached,
     * and later used for the layout manager and the adapter.
     */
    private Context context;
    private RecyclerView recyclerView;
    private Button confirmButton;
    /**
     * Assigned in onCreateView, so the click handler that calls into it depends on the view having
     * been created first.
     */
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;

    /**
     * Holds the row title for each index. Every list below has 30 entries in the same order, since
     * entry i of each list describes row i. Rows 8, 18 and 25 carry combined titles and pair with
     * "-" in ayahRanges and with empty start and end pages.
     */
    List<String> surahNames = Arrays.asList(
            "الإسراء" ,
            "الإسراء" ,
            "الإسراء" ,
            "الإسراء" ,
            "الإسراء" ,
            "الإسراء" ,
            "الإسراء" ,
            "تتمة الإسراء، الكهف إلى الآية 16" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "الكهف" ,
            "تتمة الكهف، مريم إلى الآية 15" ,
            "مريم" ,
            "مريم" ,
            "مريم" ,
            "مريم" ,
            "مريم" ,
            "مريم" ,
            "تتمة مريم، طه إلى الآية 24" ,
            "طه" ,
            "طه" ,
            "طه" ,
            "طه" ,
            "طه");

    /**
     * Zero-padded labels 01 to 30, and the key lists in onCreateView are written in this same
     * two-digit form.
     */
    List<String> verseNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13","14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );
    /**
     * Holds the same "-" placeholder for all 30 rows.
     */
    List<String> wrongCounts = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );
    /**
     * A text range per row, with "-" at indices 7, 17 and 24, the combined-title rows.
     */
    List<String> ayahRanges = Arrays.asList(
            "1 إلى 39" ,
            "1 إلى 48" ,
            "1 إلى 57" ,
            "1 إلى 65" ,
            "1 إلى 77" ,
            "1 إلى 89" ,
            "1 إلى 100" ,
            "-" ,
            "1 إلى 16" ,
            "1 إلى 21" ,
            "1 إلى 26" ,
            "1 إلى 31" ,
            "1 إلى 44" ,
            "1 إلى 50" ,
            "1 إلى 59" ,
            "1 إلى 82" ,
            "1 إلى 98" ,
            "-" ,
            "1 إلى 15" ,
            "1 إلى 26" ,
            "1 إلى 40" ,
            "1 إلى 53" ,
            "1 إلى 65" ,
            "1 إلى 76" ,
            "-" ,
            "1 إلى 24" ,
            "1 إلى 48" ,
            "1 إلى 59" ,
            "1 إلى 76" ,
            "1 إلى 82");
    /**
     * The empty strings at indices 7, 17 and 24 line up with the combined-title rows. Values are
     * kept as text, and nothing here parses them as numbers.
     */
    List<String> startPages = Arrays.asList(
            "28" ,
            "40" ,
            "49" ,
            "58" ,
            "66" ,
            "78" ,
            "90" ,
            "" ,
            "1" ,
            "17" ,
            "22" ,
            "27" ,
            "32" ,
            "45" ,
            "51" ,
            "60" ,
            "83" ,
            "" ,
            "1" ,
            "16" ,
            "27" ,
            "41" ,
            "54" ,
            "66" ,
            "" ,
            "1" ,
            "25" ,
            "49" ,
            "60" ,
            "77");
    /**
     * The ending page for each row. Three entries are a word rather than a number, and the
     * combined-title rows are empty, so this column is not purely numeric.
     */
    List<String> endPages = Arrays.asList(
            "48" ,
            "57" ,
            "65" ,
            "77" ,
            "89" ,
            "100" ,
            "آخرها" ,
            "" ,
            "21" ,
            "26" ,
            "31" ,
            "44" ,
            "50" ,
            "59" ,
            "82" ,
            "98" ,
            "آخرها" ,
            "" ,
            "26" ,
            "40" ,
            "53" ,
            "65" ,
            "76" ,
            "آخرها" ,
            "" ,
            "48" ,
            "59" ,
            "76" ,
            "82" ,
            "98");
    /**
     * A second title column, passed to the adapter as its own list and not derived from
     * surahNames.
     */
    List<String> sectionTitles = Arrays.asList(
            "تتمة النساء، المائدة إلى الآية 26" ,
            "المائدة" ,
            "تتمة المائدة، الأنعام إلى الآية 35" ,
            "الأنعام" ,
            "الأنعام" ,
            "الأعراف" ,
            "الأعراف" ,
            "تتمة الأعراف، الآنفال إلى الآية 40" ,
            "تتمة الأنفال، التوبة إلى الآية 33" ,
            "التوبة" ,
            "التوبة" ,
            "يونس" ,
            "هود" ,
            "تتمة هود، يوسف إلى الآية 53" ,
            "تتمة يوسف، الرعد إلى الآية 18" ,
            "تتمة الرعد وسورة إبراهيم" ,
            "سورة الحجر، النحل إلى الآية 42" ,
            "النحل" ,
            "الإسراء" ,
            "الكهف" ,
            "البقرة" ,
            "البقرة" ,
            "البقرة" ,
            "البقرة" ,
            "تتمة البقرة، آل عمران إلى الآية 18" ,
            "آل عمران" ,
            "آل عمران" ,
            "تتمة آل عمران، النساء إلى الآية 23" ,
            "النساء" ,
            "النساء");

    /**
     * Mixes counts with empty strings. The empty entries sit at exactly the same indices as the
     * empty entries in lastAyahs (0, 2, 7, 8, 10, 13, 14, 15, 16, 24, 27), so the two columns are
     * filled in pairs.
     */
    List<String> pageCounts = Arrays.asList(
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
            "43",
            "1",
            "1",
            "1",
            "75",
            "142",
            "203",
            "",
            "19",
            "92",
            "",
            "24",
            "88"
    );

    /**
     * Non-empty exactly where pageCounts is non-empty. Some filled entries hold a word instead of
     * a number.
     */
    List<String> lastAyahs = Arrays.asList(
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
            "آخرها",
            "آخرها",
            "آخرها",
            "74",
            "141",
            "202",
            "252",
            "",
            "91",
            "165",
            "",
            "87",
            "147"
    );


    /**
     * Re-enables the confirm button, then calls toggleMode once, so two clicks in a row call it
     * twice.
     */
    private void enableAndRefresh() {
        confirmButton.setEnabled(true);
        adapter.toggleMode();
    }

    private void onConfirmClicked(View v) {
        enableAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedStateInstance) {
        super.onCreate(savedStateInstance);
        // Falls back to hostContext when the fragment has no activity.
        context = this.activity != null ? this.activity : this.hostContext;
        // The key string is used as written, and the adapter below receives a different key,
        // "activily_10".
        adLoader = new AdLoader(context, "activily10");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedStateInstance)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(LayoutIds.fragment_stage,
                container, false);

        // Row keys use the same zero-padded labels as verseNumbers. "08" and "25" appear in both
        // lists, while "18" is only in collapsedTitles.
        List<String> collapsedTitles = Arrays.asList("08", "18", "25");
        // A second key set, passed after collapsedTitles. It holds eleven labels, all within 01 to
        // 30.
        List<String> altCollapsedTitles = Arrays.asList("01", "03", "08", "09", "11", "14", "15", "16", "17", "25", "28");

        recyclerView = v.findViewById(ViewIds.stage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Appends the number to the shared title string, so a title string "Activity " becomes
        // "Activity 10".
        String title = activity.getString(StringIds2.activity_title) + "10";
        activity.setTitleText(title);

        // Argument order matters. The nine lists go in as labels, names, start pages, end pages,
        // ranges, section titles, counts, last entries and placeholders, followed by the context,
        // a key string and the two key lists.
        adapter = new SummaryToggleAdapter(verseNumbers, surahNames, startPages, endPages, ayahRanges, sectionTitles, pageCounts, lastAyahs, wrongCounts, context, "activily_10", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);

        confirmButton = v.findViewById(ViewIds.stage_button);
        // The adapter is assigned earlier in this same method, so it already exists when the
        // listener can first fire.
        confirmButton.setOnClickListener(view -> onConfirmClicked(view));

        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control is shown again after the user returns from
        // another screen.
        this.activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedStateInstance) {
        super.onActivityCreated(savedStateInstance);
    }
}
