/*
 * Shows the stage 6 practice screen in the same way as the stage 5 screen, with thirty parallel
 * string rows and a button that calls toggleMode. It uses a PairedToggleAdapter, which takes only
 * one list of collapsed row numbers. The context and ad loader come from onCreate, and the list,
 * title and button are set up in onCreateView.
 */
package app.quran.practice;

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
import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;

public class Activity6Fragment extends BaseFragment {

    private Button actionButton;
    private AdLoader adLoader;
    private Context context;
    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;

    List pageNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    List placeholders = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );

    /**
     * Six consecutive groups of 4, 6, 6, 8, 3 and 3 rows, thirty in total, which keeps the list
     * aligned with pageNumbers.
     */
    List groupNames = Arrays.asList(
            "يس", "يس", "يس", "يس",
            "فاطر", "فاطر", "فاطر", "فاطر", "فاطر", "فاطر",
            "سبأ", "سبأ", "سبأ", "سبأ", "سبأ", "سبأ",
            "الأحزاب", "الأحزاب", "الأحزاب", "الأحزاب", "الأحزاب", "الأحزاب", "الأحزاب", "الأحزاب",
            "السجدة", "السجدة", "السجدة",
            "لقمان", "لقمان", "لقمان"
    );

    /**
     * Each group after the first starts at "1" on its first row. The first group begins at "20".
     */
    List startPages = Arrays.asList(
            "20", "36", "51", "69",
            "1", "9", "12", "19", "31", "40",
            "1", "10", "15", "24", "34", "43",
            "1", "7", "18", "28", "36", "45", "53", "60",
            "1", "12", "21",
            "1", "12", "20"
    );

    /**
     * The last row of each group holds a word instead of a number, except the final row, which
     * holds "28".
     */
    List endPages = Arrays.asList(
            "35", "50", "68", "آخرها",
            "8", "11", "18", "30", "39", "آخرها",
            "9", "14", "23", "33", "42", "آخرها",
            "6", "17", "27", "35", "44", "52", "59", "آخرها",
            "11", "20", "آخرها",
            "11", "19", "28"
    );

    /**
     * "-" sits at indexes 4, 10, 16, 24 and 27, which is the first row of each later group, where
     * startPages is "1".
     */
    List pageRanges = Arrays.asList(
            "1 إلى 19", "1 إلى 35", "1 إلى 50", "1 إلى 68", "-",
            "1 إلى 8", "1 إلى 11", "1 إلى 18", "1 إلى 30", "1 إلى 39", "-",
            "1 إلى 9", "1 إلى 14", "1 إلى 23", "1 إلى 33", "1 إلى 42", "-",
            "1 إلى 6", "1 إلى 17", "1 إلى 27", "1 إلى 35", "1 إلى 44", "1 إلى 52", "1 إلى 59", "-",
            "1 إلى 11", "1 إلى 20", "-",
            "1 إلى 11", "1 إلى 19"
    );

    /**
     * Rows 09 to 24 hold "-". The named entries are on rows 01 to 08 and 25 to 30.
     */
    List surahNamesFirst = Arrays.asList(
            "الزخرف", "الشورى", "فصلت", "غافر", "الزمر", "ص", "الصافات", "يس", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "الزخرف", "الشورى", "فصلت", "غافر", "الزمر", "ص"
    );

    /**
     * Rows 01 to 08 and 25 to 30 hold "1", while rows 09 to 24 hold names that pair with
     * surahNamesThird at the same index.
     */
    List surahNamesSecond = Arrays.asList(
            "1", "1", "1", "1", "1", "1", "1", "1", "الناس", "العلق",
            "البروج", "النازعات", "القيامة", "نوح", "القلم", "الطلاق",
            "الجمعة", "الحشر", "الحديد", "الرحمن", "الطور", "الحجرات",
            "محمد", "الجاثية", "1", "1", "1", "1", "1", "1"
    );

    List surahNamesThird = Arrays.asList(
            "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "القدر",
            "الطارق", "عبس", "الإنسان", "الجن", "الحاقة", "التحريم",
            "المنافقون", "الممتحنة", "المجادلة", "الواقعة", "النجم",
            "ق", "الفتح", "الأحقاف", "الدخان", "آخرها", "آخرها",
            "آخرها", "آخرها", "آخرها", "آخرها"
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity != null ? activity : hostContext;
        // Created once per fragment with a key string different from the one given to the adapter.
        adLoader = new AdLoader(context, "activity6");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_stage, container, false);

        // A single empty string, which equals none of the pageNumbers values.
        List<String> collapsedTitles = Collections.singletonList("");
        recyclerView = rootView.findViewById(ViewIds.stage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Appends 6 as text, so a title string "X" becomes "X6".
        String title = activity.getString(StringIds2.activity_title) + 6;
         activity.setTitleText(title);
        // Pass local list to the adapter
        adapter = new PairedToggleAdapter(
                pageNumbers, groupNames, startPages, endPages, pageRanges,
                surahNamesFirst, surahNamesSecond, surahNamesThird, placeholders, context, "activity_6",collapsedTitles
        );
        // The adapter is attached before the button listener is set, so a click always finds it.
        recyclerView.setAdapter(adapter);

        actionButton = rootView.findViewById(ViewIds.stage_button);
        actionButton.setOnClickListener(this::onButtonClicked);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the back control reappears each time the fragment returns.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    private void onButtonClicked(View view) {
        enableButtonAndRefresh();
    }

    private void enableButtonAndRefresh() {
                // The button is enabled before the adapter is asked to switch its mode.
                actionButton.setEnabled(true);
                adapter.toggleMode();

    }
}
