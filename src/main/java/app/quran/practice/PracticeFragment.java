/*
 * Shows a practice screen whose RecyclerView is filled by a DifficultyAdapter built from thirteen
 * fixed string lists of 30 entries each. It has three buttons that switch the adapter between the
 * "easy", "standard" and "hard" difficulty strings. onCreate runs before onCreateView: it picks
 * the context and creates the AdLoader, and onCreateView then reuses that context for the layout
 * manager and the adapter. The click handlers share the difficulty field and the adapter, each
 * overwriting the field and pushing it to the adapter. Only the easy handler also records a click
 * with InterstitialAds.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.nativeads.DifficultyAdapter;

import app.res.AdLoader;

import quiz.InterstitialAds;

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
 * All data lives in lists made by Arrays.asList, which are fixed-size, so add or remove calls on
 * them throw UnsupportedOperationException and content changes belong in these initializers.
 */
public class PracticeFragment extends BaseFragment {
    /**
     * Zero-padded labels from "01" to "30", kept as strings so the leading zero survives.
     */
    private List surahNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    /**
     * Page numbers kept as strings and handed to the adapter unparsed, in the same 30-entry order
     * as the other lists.
     */
    private List startPages = Arrays.asList(
            "1",
            "50", "99", "32",
            "75", "22", "1",
            "83",
            "1", "51",
            "1", "38",
            "1", "75", "21", "53", "21", "1", "111",
            "1", "56", "12", "51",
            "1", "46", "31", "22", "1",
            "31", "60"
    );

    /**
     * A name repeats when it covers several consecutive entries; for example, entries 1 to 3 all
     * hold the same surah name.
     */
    private List surahNames = Arrays.asList(
            "الإسراء", "الإسراء", "الإسراء",
            "الكهف", "الكهف",
            "مريم",
            "طه", "طه",
            "الأنبياء", "الأنبياء",
            "الحج", "الحج",
            "المؤمنون", "المؤمنون",
            "النور", "النور",
            "الفرقان", "الشعراء", "الشعراء",
            "النمل", "النمل",
            "القصص", "القصص",
            "العنكبوت", "العنكبوت",
            "الروم", "لقمان", "الأحزاب", "الأحزاب", "الأحزاب"
    );

    /**
     * Verse counts as strings, one per entry, matched by position to surahNames in this class.
     */
    private List verseCounts = Arrays.asList(
            "74", "21", "92",
            "82", "135",
            "50",
            "112", "37",
            "78", "74",
            "20", "52",
            "20", "77",
            "110", "227",
            "55", "11", "50",
            "88", "45",
            "30", "21",
            "30", "30",
            "59", "23",
            "14",
            "27", "21"
    );
    /**
     * Names for the medium set, also 30 entries; the final entry repeats the name that opens the
     * list.
     */
    private List mediumSurahNames = Arrays.asList(
            "الكهف",
            "مريم", "مريم",
            "طه", "طه",
            "الأنبياء", "الأنبياء",
            "الحج",
            "المؤمنون", "المؤمنون",
            "النور", "النور",
            "الفرقان", "الفرقان",
            "الشعراء", "الشعراء",
            "النمل",
            "القصص", "القصص", "القصص",
            "العنكبوت",
            "الروم",
            "لقمان",
            "السجدة",
            "الأحزاب", "الأحزاب",
            "سبأ", "فاطر", "يسن", "الكهف"
    );

    /**
     * Medium start pages as strings; position here lines up with mediumSurahNames.
     */
    private List mediumStartPages = Arrays.asList(
            "75", "22", "1", "83", "1",
            "51", "1", "38", "1", "75",
            "21", "53", "21", "1", "111", "1", "56",
            "12", "51", "1", "46", "31",
            "22", "1", "31", "60", "24",
            "15", "28", "22"
    );
    /**
     * Names for the hard set, 30 entries, paired by position with hardVerseCounts.
     */
    private List hardSurahNames = Arrays.asList(
            "الكهف",
            "مريم",
            "طه", "طه",
            "الأنبياء", "الأنبياء",
            "الحج", "الحج",
            "المؤمنون", "المؤمنون",
            "النور", "النور",
            "الفرقان",
            "الشعراء", "الشعراء",
            "النمل", "النمل",
            "القصص", "القصص",
            "العنكبوت", "العنكبوت",
            "الروم",
            "لقمان",
            "الأحزاب", "الأحزاب", "الأحزاب",
            "سبأ", "فاطر", "يسن", "الصافات"
    );

    /**
     * Hard-set counts as strings; the single entry on the first line pairs with the first
     * hardSurahNames entry.
     */
    private List hardVerseCounts = Arrays.asList(
            "21",
            "98",
            "82", "135",
            "50", "112",
            "37", "78",
            "74", "20",
            "52",
            "20",
            "77", "110",
            "227", "55",
            "11", "50", "88",
            "45",
            "30",
            "21", "30", "30",
            "59", "23",
            "14",
            "27", "21", "144"
    );

    /**
     * Names for the extra set, paired by position with extraStartPages.
     */
    private List extraSurahNames = Arrays.asList(
            "مريم", "مريم",
            "طه", "طه",
            "الأنبياء", "الأنبياء",
            "الحج", "الحج",
            "المؤمنون",
            "النور", "النور",
            "الفرقان", "الفرقان",
            "الشعراء", "الشعراء",
            "النمل",
            "القصص", "القصص", "القصص",
            "العنكبوت",
            "الروم",
            "لقمان",
            "السجدة",
            "الأحزاب", "الأحزاب",
            "سبأ", "فاطر", "يسن", "الصافات", "الصافات"
    );

    /**
     * The ten values on the first five lines repeat three times, so entries 11 to 20 and 21 to 30
     * equal entries 1 to 10.
     */
    private List extraStartPages = Arrays.asList(
            "1", "93",
            "82", "41",
            "53", "75",
            "21", "31",
            "47", "1",
            "1", "93",
            "82", "41",
            "53", "75",
            "21", "31",
            "47", "1",
            "1", "93",
            "82", "41",
            "53", "75",
            "21", "31",
            "47", "1"
    );

    /**
     * Ten names repeated three times; partCounts and partSurahNames follow the same 10-entry
     * cycle, so entry 11 equals entry 1 in all three lists.
     */
    private List partNames = Arrays.asList(
            "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف",
            "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة",
            "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف",
            "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة",
            "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف",
            "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة"
    );

    private List partCounts = Arrays.asList(
            "92", "81", "40", "52", "74",
            "20", "30", "46", "29", "6",
            "92", "81", "40", "52", "74",
            "20", "30", "46", "29", "6",
            "92", "81", "40", "52", "74",
            "20", "30", "46", "29", "6"
    );

    private List partSurahNames = Arrays.asList(
            "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف",
            "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس",
            "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف",
            "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس",
            "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف",
            "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس"
    );


    private RecyclerView recyclerView;
    private DifficultyAdapter adapter;
    private Context context;
    /**
     * Starts as "standard" but reaches the adapter only from a button handler; the adapter is
     * constructed without it.
     */
    private String difficulty = "standard";
    /**
     * Created in onCreate and held for the fragment's lifetime; no other method in this class
     * calls it.
     */
    private AdLoader adLoader;

    /**
     * Sets the field before the adapter so both hold the same value; onEasyClicked calls it.
     */
    private void applyEasy() {
        difficulty = "easy";
        adapter.setDifficulty(difficulty);
    }

    private void onEasyClicked(View v) {
        applyEasy();
        // Runs after the difficulty change; the standard and hard handlers record no click.
        InterstitialAds.recordClick(requireActivity());
    }

    private void onStandardClicked(View v) {
        difficulty = "standard";
        adapter.setDifficulty(difficulty);
    }

    private void onHardClicked(View v) {
        difficulty = "hard";
        adapter.setDifficulty(difficulty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fall back to the stored context when no host activity is set
        context = hostActivity == null ? hostContext : hostActivity;
        // Must follow the context assignment, since it receives that value.
        adLoader = new AdLoader(context, "activityr3");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_practice, container, false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        // Relies on the context field set in onCreate, which Android calls before onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Appends the literal "3" to the localized practice title string.
        hostActivity.setTitleText(hostActivity.getString(StringIds2.practice_title) + "3");
        // The argument order must match the adapter constructor: all thirteen lists share the raw
        // List type, so swapping two of them still compiles. The final string is passed as-is.
        adapter = new DifficultyAdapter(
                surahNumbers,
                startPages,
                surahNames,
                verseCounts,
                mediumSurahNames,
                mediumStartPages,
                hardSurahNames,
                hardVerseCounts,
                extraSurahNames,
                extraStartPages,
                partNames,
                partCounts,
                partSurahNames,
                context,
                "activityr_3"
        );
        recyclerView.setAdapter(adapter);
        Button easyBtn = view.findViewById(ViewIds.easy_button);
        Button standardBtn = view.findViewById(ViewIds.standard_button);
        Button hardBtn = view.findViewById(ViewIds.hard_button);
        // Each method reference binds to this fragment, so a click reaches the adapter field
        // assigned above.
        easyBtn.setOnClickListener(this::onEasyClicked);
        standardBtn.setOnClickListener(this::onStandardClicked);
        hardBtn.setOnClickListener(this::onHardClicked);
        return view;
    }

    @Override
    public void onResume() {
        // Calls the base class first so its own resume handling runs before the back button is
        // shown.
        super.onResume();
        // Shows the back button on every resume, not only on the first one.
        hostActivity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
