/*
 * Shows the stage 4 schedule as a 30-row list. Nine parallel string lists, with one entry per row,
 * are passed by position to a PairedToggleAdapter, and a button calls the adapter's toggleMode.
 * onCreate must run before onCreateView, which the fragment lifecycle ensures, because it sets the
 * context that the layout manager and adapter are built with. The title is the shared
 * activity_title string with "4" appended, and onResume shows the back control each time the
 * screen returns.
 */
package app.quran.practice;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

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

/**
 * Stage 4: continues stage 3 (which ends at محمد 31) back to غافر 9, where stage 5 starts.
 */
public class TabFragment4 extends BaseFragment {

    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;

    /**
     * Row labels. Entry i of every list below describes the row labelled by entry i here, so all
     * nine lists must keep exactly 30 entries in the same order.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11", "12", "13", "14",
            "15", "16", "17", "18", "19", "20", "21", "22", "23",
            "24", "25", "26", "27", "28", "29", "30");

    List surahNames = Arrays.asList("محمد", "الأحقاف", "الأحقاف", "الأحقاف", "الأحقاف",
            "الجاثية", "الجاثية", "الجاثية", "الدخان", "الدخان", "الدخان",
            "الزخرف", "الزخرف", "الزخرف", "الزخرف", "الزخرف", "الزخرف", "الزخرف",
            "الشورى", "الشورى", "الشورى", "الشورى", "الشورى", "الشورى",
            "فصلت", "فصلت", "فصلت", "فصلت", "فصلت", "تتمة فصلت، غافر من 1 إلى 9");

    /**
     * Start within the row's surah. Row 30 is empty because its whole text sits in surahNames.
     */
    List startPages = Arrays.asList("32", "1", "9", "17", "27",
            "1", "14", "26", "1", "19", "43",
            "1", "16", "26", "36", "46", "57", "71",
            "1", "11", "16", "23", "32", "45",
            "1", "12", "21", "30", "39", "");

    /**
     * "آخرها" marks a row that runs to the end of its surah, as in row 05, which starts at 27 of
     * الأحقاف and ends here with "آخرها".
     */
    List endPages = Arrays.asList("آخرها", "8", "16", "26", "آخرها",
            "13", "25", "آخرها", "18", "42", "آخرها",
            "15", "25", "35", "45", "56", "70", "آخرها",
            "10", "15", "22", "31", "44", "آخرها",
            "11", "20", "29", "38", "46", "");

    /**
     * Each entry is 1 to one less than the row's start, or "-" when the start is 1 or empty. Row
     * 03 starts at 9, so it holds "1 إلى 8"; row 30 has no start and holds "-".
     */
    List pageRanges = Arrays.asList("1 إلى 31", "-", "1 إلى 8", "1 إلى 16", "1 إلى 26",
            "-", "1 إلى 13", "1 إلى 25", "-", "1 إلى 18", "1 إلى 42",
            "-", "1 إلى 15", "1 إلى 25", "1 إلى 35", "1 إلى 45", "1 إلى 56", "1 إلى 70",
            "-", "1 إلى 10", "1 إلى 15", "1 إلى 22", "1 إلى 31", "1 إلى 44",
            "-", "1 إلى 11", "1 إلى 20", "1 إلى 29", "1 إلى 38", "-");

    /**
     * Only row 24 (index 23) differs here, with "الزخرف". The same row holds "1" in surahTopics
     * and "آخرها" in verseTopics, while those two lists hold surah names in every other row.
     */
    List details = Arrays.asList("-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "الزخرف", "-", "-", "-", "-", "-", "-");

    List surahTopics = Arrays.asList(
            "الجمعة", "الحشر", "الحديد", "الرحمن", "الطور",
            "الحجرات", "محمد", "الناس", "العلق", "البروج",
            "النازعات", "القيامة", "نوح", "القلم", "الطلاق",
            "الجمعة", "الحشر", "الحديد", "الرحمن", "الطور",
            "الحجرات", "محمد", "الجاثية", "1", "الناس",
            "العلق", "البروج", "النازعات", "القيامة", "نوح"
    );

    List verseTopics = Arrays.asList(
            "الممتحنة", "المجادلة", "الواقعة", "النجم", "ق",
            "الفتح", "الأحقاف", "القدر", "الطارق", "عبس",
            "الإنسان", "الجن", "الحاقة", "التحريم", "المنافقون",
            "الممتحنة", "المجادلة", "الواقعة", "النجم", "ق",
            "الفتح", "الأحقاف", "الدخان", "آخرها", "القدر",
            "الطارق", "عبس", "الإنسان", "الجن", "الحاقة"
    );

    /**
     * Thirty identical "-" entries, passed in the adapter's ninth list position, so every row gets
     * the same value there.
     */
    List dashes = Arrays.asList("-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-");

    /**
     * Set in onCreate to the host activity, or to hostContext when activity is null; onCreateView
     * reads it, so it must be set first.
     */
    private Context context;

    private AdLoader adLoader;
    private Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated layout must contain ViewIds.recyclerView and ViewIds.button. Otherwise
        // findViewById returns null and the calls made on these views below throw.
        View view = inflater.inflate(LayoutIds.activity_workout_list, container, false);
        // Row 30 joins the end of فصلت with the start of غافر on one line.
        List selectedNumbers = Collections.singletonList("30");

        recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Requires activity to be non-null here. With a resource text T, the title becomes T
        // followed directly by "4", with no separator.
        String title = activity.getString(StringIds2.title_prefix) + "4";
        activity.setTitleText(title);

        // The lists are matched to the constructor's parameters only by position, so their order
        // here must stay aligned with it.
        adapter = new PairedToggleAdapter(numbers, surahNames, startPages, endPages, pageRanges, details, surahTopics, verseTopics, dashes, context, "activity_4", selectedNumbers);
        recyclerView.setAdapter(adapter);

        button = view.findViewById(ViewIds.button);
        // The listener is attached only after the adapter is assigned, so a click never reaches
        // toggleMode with a null adapter.
        button.setOnClickListener(v -> onButtonClick(v));

        return view;
    }

    /**
     * Reached only through the button's listener. It re-enables the button, then asks the adapter
     * to switch mode, repeating both steps on every click.
     */
    private void enableAndRefresh() {
        button.setEnabled(true);
        adapter.toggleMode();
    }

    private void onButtonClick(View v) {
        enableAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (activity == null) ? hostContext : activity;

        // Created once per fragment creation with the key "activity4", which is a different string
        // from the "activity_4" given to the adapter.
        adLoader = new AdLoader(context, "activity4");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control is shown again whenever the user comes back to
        // this screen.
        activity.setBackVisible(true);
    }

}
