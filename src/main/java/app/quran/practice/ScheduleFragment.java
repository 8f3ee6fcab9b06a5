/*
 * Shows a thirty-row reading schedule in a RecyclerView and lets buttons switch its difficulty.
 * onCreate picks the context and builds an ad loader. onCreateView inflates the layout and sets
 * the screen title. It then hands thirteen fixed string lists to a DifficultyAdapter and wires
 * three buttons that push a difficulty string into that adapter. onDestroyView asks the adapter to
 * clear its ads, and onResume shows the host's back control.
 */
package app.quran.practice;

import app.base.BaseFragment;

import app.nativeads.DifficultyAdapter;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import quiz.InterstitialAds;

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
 * Relies on hostActivity and hostContext from BaseFragment, so hostActivity must be non-null by
 * the time onCreateView and onResume run.
 */
public class ScheduleFragment extends BaseFragment {
    /**
     * Set once in onCreate and reused for the layout manager and the adapter, so it must not be
     * read before onCreate runs.
     */
    private Context context;
    private RecyclerView recyclerView;
    private DifficultyAdapter adapter;

    private AdLoader adLoader;

    /**
     * Thirty zero-padded labels, "01" to "30"; the other lists below are handed to the adapter
     * next to this one as raw, untyped lists.
     */
    private List juzNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );
    /**
     * The first entry is "-"; together with the other schedule lists, these values are passed to
     * the adapter exactly as written, with no parsing here.
     */
    private List startPages = Arrays.asList(
            "-", "1", "1", "1", "1", "44", "75", "106", "142", "177", "203", "233", "253", "272", "15",
            "52", "93", "133", "170", "1", "24", "58", "88", "114", "148", "1", "27", "51", "82", "109");


    private List surahNames = Arrays.asList(
            "-", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "البقرة", "البقرة", "البقرة", "آل عمران", "آل عمران", "آل عمران", "آل عمران",
            "آل عمران", "آل عمران", "النساء", "النساء", "النساء", "النساء", "النساء", "النساء",
            "المائدة", "المائدة", "المائدة", "المائدة", "المائدة");
    private List endPages = Arrays.asList(
            "-", "43", "74", "105", "141", "176", "202", "232", "252", "271", "14", "51", "92", "132", "170", "200",
            "23", "57", "87", "113", "147", "176", "26", "50",
            "81", "108", "35", "74", "110", "140");
    private List partNames = Arrays.asList(
            "-", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "النساء", "النساء",
            "النساء", "النساء", "النساء", "النساء", "المائدة", "المائدة", "المائدة", "المائدة", "الأنعام",
            "الأنعام", "الأنعام", "الأنعام");

    private List startLines = Arrays.asList(
            "1", "44", "75", "106", "142", "177", "203", "233", "253", "272", "15", "52", "93", "133", "170",
            "1", "24", "58", "88", "114", "148", "1", "27", "51", "82", "109",
            "36", "75", "111", "141");

    private List sectionNames = Arrays.asList(
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة",
            "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "النساء", "النساء", "النساء",
            "النساء", "النساء", "النساء", "المائدة", "المائدة", "المائدة", "المائدة", "المائدة",
            "الأنعام", "الأنعام", "الأنعام", "الأنعام");

    private List endLines = Arrays.asList(
            "43", "74", "105", "141", "176", "202", "232", "252", "271", "14", "51", "92", "132", "170",
            "200", "23", "57", "87", "113", "147", "286", "26", "50",
            "81", "108", "35", "74", "110", "140", "165");

    private List chapterNames = Arrays.asList(
            "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "آل عمران",
            "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "النساء", "النساء", "النساء",
            "النساء", "النساء", "النساء", "المائدة", "المائدة", "المائدة", "المائدة", "الأنعام",
            "الأنعام", "الأنعام", "الأنعام", "الأنعام");

    private List dailyCounts = Arrays.asList(
            "1", "93", "82", "41", "53", "75", "21", "31", "47", "1", "1", "93", "82", "41", "53", "75", "21", "31", "47", "1", "1",
            "93", "82", "41", "53", "75", "21", "31", "47", "1");

    private List memorizationSurahs = Arrays.asList(
            "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة",
            "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة",
            "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة");

    private List dailyPages = Arrays.asList(
            "92", "81", "40", "52", "74", "20", "30", "46", "29", "6", "92", "81", "40", "52", "74", "20", "30", "46", "29", "6",
            "92", "81", "40", "52", "74", "20", "30", "46", "29", "6");

    private List reviewSurahs = Arrays.asList(
            "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس",
            "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس",
            "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس");

    /**
     * The adapter receives this value only from the click handlers below, because the constructor
     * call does not pass it. Until a button is pressed, the adapter keeps whatever default it has.
     */
    private String difficulty = "standard"; // default

    /**
     * Kept apart from the click handler so the easy mode can be applied without also recording an
     * ad click.
     */
    private void setEasyDifficulty() {
        difficulty = "easy";
        adapter.setDifficulty(difficulty);
    }

    /**
     * Unlike the standard and hard handlers, this one also reports the click to InterstitialAds
     * using the current activity.
     */
    private void onEasyClicked(View view) {
        setEasyDifficulty();
        InterstitialAds.recordClick(getActivity());

    }

    /**
     * Only updates the field and the adapter; no ad click is recorded.
     */
    private void onStandardClicked(View view) {
        difficulty = "standard";
        adapter.setDifficulty(difficulty);
    }

    private void onHardClicked(View view) {
        difficulty = "hard";
        adapter.setDifficulty(difficulty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the host activity and falls back to hostContext only when the activity is null,
        // so later code gets a usable context either way.
        context = hostActivity == null ? hostContext : hostActivity;
        // The "activityr1" key is distinct from the "activityr_1" string given to the adapter in
        // onCreateView.
        adLoader = new AdLoader(context, "activityr1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the container is used only for layout parameters; the fragment
        // framework attaches the returned view itself.
        View root = inflater.inflate(LayoutIds.schedule_fragment, container, false);

        recyclerView = root.findViewById(ViewIds.recycler_view);
        // A vertical LinearLayoutManager is required before the adapter can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Title for the first juz
        String juzNumber = "1";
        // The title is the string resource followed directly by "1" with no separator, for example
        // a resource ending in a space yields "...  1".
        String title = hostActivity.getString(StringIds2.schedule_title) + juzNumber;
        hostActivity.setTitleText(title);


        // The arguments are positional, so the order of these lists must match the adapter
        // constructor's parameter order exactly; swapping two lists of the same type would still
        // compile.
        adapter = new DifficultyAdapter(
                juzNumbers,  // Just number
                startPages,  // Start page
                surahNames,  // Start surah
                endPages,    // Last page
                partNames,   // End surah
                startLines,  // Start line
                sectionNames, // Section name
                endLines,    // Last line
                chapterNames, // Chapter name
                dailyCounts,
                memorizationSurahs,
                dailyPages,
                reviewSurahs,
                context,
                "activityr_1"

        );
        recyclerView.setAdapter(adapter);

        Button easyButton = root.findViewById(ViewIds.easy_button);
        Button standardButton = root.findViewById(ViewIds.standard_button);
        Button hardButton = root.findViewById(ViewIds.hard_button);
        // Each lambda ignores nothing: it forwards the clicked view, although the handlers never
        // read it.
        easyButton.setOnClickListener(view -> onEasyClicked(view));
        standardButton.setOnClickListener(view -> onStandardClicked(view));
        hardButton.setOnClickListener(view -> onHardClicked(view));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instanceof check is false when no adapter is set, so a null adapter is skipped
        // instead of causing a crash.
        if (recyclerView.getAdapter() instanceof DifficultyAdapter) {
            ((DifficultyAdapter) recyclerView.getAdapter()).clearAds();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the back control is shown again after
        // returning from another screen.
        hostActivity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only delegates to the superclass and adds no extra setup.
        super.onActivityCreated(savedInstanceState);
    }
}
