/*
 * Shows the tenth practice table. Nine parallel string lists, held as fields, are passed in a
 * fixed order to a PairedToggleAdapter, which fills a vertical RecyclerView inflated from the
 * shared activities layout. onCreate picks the Context that onCreateView later gives to the layout
 * manager and the adapter, so it depends on Android calling onCreate first. Each press of the next
 * button enables that button and calls toggleMode on the adapter.
 */
package app.quran.practice;

import app.res.AdLoader;
import core.R;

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

public class Activity10Fragment extends BaseFragment {

    /**
     * Row labels 01 to 30. The lists below are handed over together with this one, so an entry
     * added or removed in one list must be matched in every other to keep their order in step.
     */
    List verseNumbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");

    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    List sectionTitles = Arrays.asList("طه", "طه", "طه", "طه", "طه", "طه", "مريم", "مريم", "مريم", "مريم", "مريم", "مريم", "مريم", "الكهف",
            "الكهف", "الكهف", "الكهف", "الكهف", "الكهف", "الكهف", "الكهف", "الكهف", "الكهف", "الإسراء", "الإسراء", "الإسراء", "الإسراء",
            "الإسراء", "الإسراء", "الإسراء");

    List startPages = Arrays.asList("60", "77", "83", "99", "115", "128", "1", "16", "27", "41", "54", "66", "77", "1", "17", "22", "27",
            "32", "45", "51", "60", "83", "99", "1", "9", "18", "28", "40", "49", "58");

    /**
     * Where an end reads آخرها, the next row starts again at 1 with a dash in pageRanges. For
     * example, row 06 ends with آخرها, and row 07 has start page 1 and range "-"; rows 13→14 and
     * 23→24 follow the same pattern.
     */
    List endPages = Arrays.asList("76", "82", "98", "114", "127", "آخرها", "15", "26", "40", "53", "65", "76", "آخرها", "16", "21", "26",
            "31", "44", "50", "59", "82", "98", "آخرها", "8", "17", "27", "39", "48", "57", "65");

    /**
     * Each range ends one page before that row's start page: row 01 starts at 60 and reads 1 إلى
     * 59, and row 02 starts at 77 and reads 1 إلى 76.
     */
    List pageRanges = Arrays.asList("1 إلى 59", "1 إلى 76", "1 إلى 82", "1 إلى 98", "1 إلى 114", "1 إلى 127", "-", "1 إلى 15", "1 إلى 26",
            "1 إلى 40", "1 إلى 53", "1 إلى 65", "1 إلى 76", "-", "1 إلى 16", "1 إلى 21", "1 إلى 26", "1 إلى 31", "1 إلى 44", "1 إلى 50",
            "1 إلى 59", "1 إلى 82", "1 إلى 98", "-", "1 إلى 8", "1 إلى 17", "1 إلى 27", "1 إلى 39", "1 إلى 48", "1 إلى 57");

    List sectionNotes = Arrays.asList("ص", "الصافات", "يس", "فاطر", "سبأ", "الأحزاب", "-", "الروم", "العنكبوت", "القصص", "النمل", "الشعراء",
            "الفرقان", "النور", "المؤمنون", "الحج", "الأنبياء", "طه", "مريم", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    List sectionLengths = Arrays.asList("1", "1", "1", "1", "1", "1", "السجدة", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
            "الناس", "العلق", "البروج", "النازعات", "القيامة", "نوح", "القلم", "الطلاق", "الجمعة", "الحشر", "الحديد");

    List sectionCounts = Arrays.asList("آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "لقمان", "آخرها", "آخرها", "آخرها", "آخرها",
            "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "القدر", "الطارق", "عبس", "الإنسان", "الجن", "الحاقة",
            "التحريم", "المنافقون", "الممتحنة", "المجادلة", "الواقعة");

    private RecyclerView recyclerView;

    private PairedToggleAdapter adapter;

    private Button nextButton;

    private Context context;

    private AdLoader adLoader;

    /**
     * Bound as the click listener in onCreateView; the clicked view argument is not used.
     */
    private void onNextClicked(View view) {
        enableNextButton();
    }

    /**
     * toggleMode runs again on every press, and setEnabled(true) leaves the button clickable for
     * the next one.
     */
    private void enableNextButton() {
        nextButton.setEnabled(true);
        adapter.toggleMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when no host activity is attached. The chosen value is reused
        // for the layout manager and the adapter in onCreateView.
        context = hostActivity != null ? hostActivity : hostContext;
        adLoader = new AdLoader(context, "activity10");

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activities_layout, parent, false);
        // A fixed-size list with a single entry fills the adapter's last argument. Unlike the
        // ninth activity, only this one highlight list is passed.
        List<String> highlightedValuesColumn2 = Collections.singletonList("");

        recyclerView = root.findViewById(R.id.activiy_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String name = hostActivity.getString(R.string.activity_title) + "10";
        hostActivity.setTitleText(name);

        // The lists are raw List fields, so swapping two arguments still compiles. The argument
        // order here must follow the constructor's parameter order by hand.
        adapter = new PairedToggleAdapter(
                verseNumbers,
                sectionTitles,
                startPages,
                endPages,
                pageRanges,
                sectionNotes,
                sectionLengths,
                sectionCounts,
                placeholders,
                context,
                "activity_10",
                highlightedValuesColumn2
        );
        recyclerView.setAdapter(adapter);

        nextButton = root.findViewById(R.id.next_button);
        nextButton.setOnClickListener(this::onNextClicked);

        return root;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the back button is shown again when the user returns to this
        // fragment.
        super.onResume();
        // activate back button
        hostActivity.setBackVisible(true);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
