/*
 * Builds a thirty-row practice list in which each row is described by the same index in nine
 * parallel string lists passed to a PairedToggleAdapter. onCreate chooses the context and creates
 * the ad loader. onCreateView then inflates the layout, sets a vertical layout manager, attaches
 * the adapter and wires the confirm button. Pressing the button re-enables it and calls the
 * adapter's toggleMode, and onResume shows the back control on each return to the screen.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.nativeads.PairedToggleAdapter;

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

public class TabFragment15 extends BaseFragment {

    /**
     * Set in onCreate to the host activity, falling back to hostContext, and later used by
     * onCreateView for the layout manager and the adapter.
     */
    private Context context;
    private RecyclerView recyclerView;
    private Button confirmButton;
    /**
     * Created in onCreateView, so clicks handled through the confirm button depend on that method
     * having run.
     */
    private PairedToggleAdapter adapter;
    private AdLoader adLoader;

    /**
     * Zero-padded labels 01 to 30. Every list in this class has 30 entries, and entry i of each
     * list belongs to row i.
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
     * Rows 1 to 18 share one name and rows 19 to 30 share another, with page numbering starting
     * again at row 19.
     */
    List<String> surahNames = Arrays.asList(
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "النساء",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمرانِ",
            "آل عمران",
            "آل عمران",
            "آل عمران",
            "آل عمران"
    );

    /**
     * Rises through row 18, then restarts at "1" at index 18, where the second name group begins.
     */
    List<String> startPages = Arrays.asList(
            "64",
            "71",
            "77",
            "83",
            "88",
            "92",
            "95",
            "101",
            "105",
            "114",
            "122",
            "128",
            "135",
            "140",
            "145",
            "153",
            "163",
            "171",
            "1",
            "10",
            "18",
            "26",
            "33",
            "42",
            "52",
            "62",
            "69",
            "77",
            "84",
            "93"
    );

    /**
     * Index 17 holds a word instead of a page number. Every other entry is numeric text.
     */
    List<String> endPages = Arrays.asList(
            "70",
            "76",
            "82",
            "87",
            "91",
            "94",
            "100",
            "104",
            "113",
            "121",
            "127",
            "134",
            "139",
            "144",
            "152",
            "162",
            "170",
            "آخرها",
            "9",
            "17",
            "25",
            "32",
            "41",
            "51",
            "61",
            "68",
            "76",
            "83",
            "92",
            "101"
    );

    /**
     * Index 18 is "-", at the point where the page numbering restarts. The other entries are
     * ranges written as text.
     */
    List<String> ayahRanges = Arrays.asList(
            "1 إلى 63",
            "1 إلى 70",
            "1 إلى 76",
            "1 إلى 82",
            "1 إلى 87",
            "1 إلى 91",
            "1 إلى 94",
            "1 إلى 100",
            "1 إلى 104",
            "1 إلى 113",
            "1 إلى 121",
            "1 إلى 127",
            "1 إلى 134",
            "1 إلى 139",
            "1 إلى 144",
            "1 إلى 152",
            "1 إلى 162",
            "1 إلى 170",
            "-",
            "1 إلى 9",
            "1 إلى 17",
            "1 إلى 25",
            "1 إلى 32",
            "1 إلى 41",
            "1 إلى 51",
            "1 إلى 61",
            "1 إلى 68",
            "1 إلى 76",
            "1 إلى 83",
            "1 إلى 92"
    );

    /**
     * Filled for the first 19 rows and "-" for indices 19 to 29.
     */
    List<String> sectionTitles = Arrays.asList(
            "الحجر",
            "إبراهيم",
            "الرعد",
            "يوسف",
            "هود",
            "يونس",
            "التوبة",
            "التوبة",
            "الأنفال",
            "الأعراف",
            "الأعراف",
            "الأعراف",
            "الأنعام",
            "الأنعام",
            "المائدة",
            "المائدة",
            "النساء",
            "النساء",
            "النساء",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-"
    );

    /**
     * Numeric text for indices 0 to 18, then words for indices 19 to 29. Consumers cannot assume
     * every value parses as a number.
     */
    List<String> pageCounts = Arrays.asList(
            "1",
            "1",
            "1",
            "1",
            "1",
            "1",
            "1",
            "73",
            "1",
            "1",
            "85",
            "155",
            "1",
            "95",
            "1",
            "51",
            "1",
            "58",
            "114",
            "الناس",
            "العلق",
            "البروج",
            "النازعات",
            "القيامة",
            "نوح",
            "القلم",
            "الطلاق",
            "الجمعة",
            "الحشر",
            "الحديد"
    );

    /**
     * Matches pageCounts in shape: numbers or a word up to index 18, then words only from index 19
     * on.
     */
    List<String> lastAyahs = Arrays.asList(
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "72",
            "آخرها",
            "آخرها",
            "84",
            "154",
            "آخرها",
            "94",
            "آخرها",
            "50",
            "آخرها",
            "57",
            "113",
            "آخرها",
            "القدر",
            "الطارق",
            "عبس",
            "الإنسان",
            "الجن",
            "الحاقة",
            "التحريم",
            "المنافقون",
            "الممتحنة",
            "المجادلة",
            "الواقعة"
    );


    /**
     * Re-enables the confirm button, then calls toggleMode once per call, so repeated clicks call
     * it repeatedly.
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
        // Uses hostContext only when no activity is attached.
        context = this.activity != null ? this.activity : this.hostContext;
        // The key string is used as written, and the adapter receives a different key,
        // "activity_17".
        adLoader = new AdLoader(context, "activity17");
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

        // The single entry is an empty string, which matches none of the two-digit labels in
        // verseNumbers. No altCollapsedTitles list is passed to this adapter.
        List<String> collapsedTitles = Collections.singletonList("");

        // The same layout and view ids as the other practice screen, so both share one stage
        // layout.
        recyclerView = v.findViewById(ViewIds.stage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Appends the number to the shared title string, so a title string "Activity " becomes
        // "Activity 17".
        String title = activity.getString(StringIds2.activity_title) + "17";
        activity.setTitleText(title);

        // The nine lists go in the order labels, names, start pages, end pages, ranges, section
        // titles, counts, last entries and placeholders, followed by the context, a key string and
        // the single key list. Reordering them would shift columns.
        adapter = new PairedToggleAdapter(verseNumbers, surahNames, startPages, endPages, ayahRanges, sectionTitles, pageCounts, lastAyahs, wrongCounts, context, "activity_17", collapsedTitles);
        recyclerView.setAdapter(adapter);

        confirmButton = v.findViewById(ViewIds.stage_button);
        // The adapter is assigned just above, so it already exists when the listener first fires.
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
