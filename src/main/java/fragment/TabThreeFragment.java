/*
 * Builds the part-three summary screen, a vertical list backed by a SummaryToggleAdapter. The
 * adapter is fed parallel string lists that each hold 30 entries, matching dayLabels position by
 * position, plus two shorter lists of day labels. onCreate must run first because it chooses the
 * context and creates the AdLoader. onCreateView then inflates the layout, sets the host title,
 * attaches the adapter and wires the done button. Each click enables that button and switches the
 * adapter's mode, and onResume shows the host's back control.
 */
package fragment;

import app.res.AdLoader;
import core.R;

import app.base.BaseFragment;

import app.nativeads.SummaryToggleAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public class TabThreeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Button doneButton;
    /**
     * Set in onCreate and used later by the layout manager and the adapter, so it is only valid
     * after onCreate has run.
     */
    private Context context;
    /**
     * Created with the same "activity3_a" key that onCreateView passes to the adapter.
     */
    private AdLoader adLoader;

    /**
     * Zero-padded labels from "01" to "30". The other 30-entry lists are positioned against these,
     * and the collapsed-title lists below reuse the same spellings.
     */
    List<String> dayLabels = Arrays.asList(
            "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25",
            "26", "27", "28", "29", "30"
    );

    /**
     * Thirty "-" entries, passed to the adapter after the surah lists.
     */
    List<String> fullPlaceholder = Arrays.asList(
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-"
    );

    List<String> partTitles = Arrays.asList(
            "تتمة الكهف، مريم إلى الأية 40",  "مريم",
            "طه",  "طه",
            "الأنبياء",  "الأنبياء",
            "الحج",  "الحج",
            "المؤمنون", "تتمة المؤمنون، النور إلى الأية 20",  "النور",
            "تتمة النور، الفرقان إلى الأية 20", "الفرقان", "الشعراء",
            "الشعراء",  "النمل",
            "تتمة النمل، القصص إلى الأية 14",  "القصص",  "القصص",
            "العنكبوت", "تتمة العنكبوت، الروم إلى الأية 16",  "الروم",
            "سورة لقمان، السجدة إلى الأية 11",  "تتمة السجدة، الأحزاب إلى الأية 22",
            "الأحزاب", "تتمة الأحزاب، سبأ إلى الأية 23",  "تتمة سبأ، فاطر إلى الأية 11",
            "فاطر",  "يس", "سورة الصافات إلى الأية 122"
    );

    /**
     * Paired with pageEnds and pageRanges at the same index, so adding or removing an entry here
     * means editing all three lists at the same position.
     */
    List<String> pageStarts = Arrays.asList(
            "",  "41", "1",  "77", "1",
            "51",  "1",  "38",  "1", "",
            "21",  "", "21",  "1", "105",
            "1", "", "15", "51", "1",
            "",  "17",  "",  "", "23",
            "",  "",  "12",  "1", ""
    );

    List<String> pageEnds = Arrays.asList(
            "",  "آخرها", "76", "آخرها", "50",
            "آخرها", "37",  "آخرها",  "74", "",
            "53",  "", "آخرها",  "104",  "آخرها",
            "58", "", "50", "آخرها", "40",
            "",  "آخرها",  "",  "", "54",
            "",  "", "آخرها",  "آخرها", ""
    );

    List<String> pageRanges = Arrays.asList(
            "1 إلى 82", "1 إلى 40", "-", "1 إلى 76", "-",
            "1 إلى 50", "-", "1 إلى 37", "-", "1 إلى 74",
            "1 إلى 20", "1 إلى 53", "1 إلى 20", "-", "1 إلى 104",
            "-", "1 إلى 58", "1 إلى 14", "1 إلى 50", "-",
            "1 إلى 40", "1 إلى 16", "-", "1 إلى 11",
            "1 إلى 22", "1 إلى 54", "1 إلى 23",
            "1 إلى 11", "-", "-"
    );

    List<String> surahNames = Arrays.asList(
            "البقرة", "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 91",
            "تتمة آل عمران، النساء إلى الأية 23",
            "النساء",
            "تتمة النساء، المائدة إلى الأية 86",
            "تتمة المائدة، الأنعام إلى الأية 110",
            "تتمة الأنعام، الأعراف إلى الأية 84",
            "تتمة الأعراف، الأنفال إلى الأية 35",
            "تتمة الأنفال، التوبة إلى الأية 89",
            "تتمة التوبة، يونس إلى الأية 109",
            "سورة هود، يوسف إلى الأية 53",
            "تتمة يوسف، إبراهيم إلى الأية 52",
            "سورة الحجر، النحل إلى الأية 128",
            "سورة الإسراء، الكهف إلى الأية 59",
            "تتمة الكهف، طه إلى الأية 135",
            "سورة الأنبياء، الحج إلى الأية 78",
            "سورة المؤمنون، الفرقان إلى الأية 20",
            "البقرة", "البقرة",
            "تتمة البقرة، آل عمران إلى الأية 91",
            "تتمة آل عمران، النساء إلى الأية 23",
            "النساء",
            "تتمة النساء، المائدة إلى الأية 86",
            "تتمة المائدة، الأنعام إلى الأية 110",
            "تتمة الأنعام، الأعراف إلى الأية 84",
            "تتمة الأعراف، الأنفال إلى الأية 35",
            "تتمة الأنفال، التوبة إلى الأية 89",
            "تتمة التوبة، يونس إلى الأية 109",
            "سورة هود، يوسف إلى الأية 53"
    );

    /**
     * Only indexes 0, 1, 4, 18, 19 and 22 hold values. These line up with the same indexes in
     * surahStartAyahs.
     */
    List<String> surahStartNumbers = Arrays.asList(
            "1", "142", "", "", "24", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "1", "142", "", "", "24", "", "", "", "", "", "", ""
    );

    List<String> surahStartAyahs = Arrays.asList(
            "141", "252", "", "", "147", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "141", "252", "", "", "147", "", "", "", "", "", "", ""
    );

    /**
     * Sets enabled to true on every call, so repeated clicks leave the button enabled while
     * toggleMode still runs each time.
     */
    private void enableDoneButton() {
        doneButton.setEnabled(true);
        adapter.toggleMode();
    }

    private void onDoneClicked(View view) {
        enableDoneButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when no host activity is attached, so later uses of context do
        // not depend on hostActivity.
        context = hostActivity != null ? hostActivity : hostContext;
        adLoader = new AdLoader(context, "activity3_a");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_summary, container, false);

        // Ten labels spelled exactly like entries of dayLabels. A label written without the
        // leading zero would not match those strings.
        List<String> collapsedTitles = Arrays.asList(
                "01", "10", "12", "17", "21",
                "23", "24", "26", "27", "30"
        );

        // A second, larger set of 24 day labels, passed to the adapter after collapsedTitles.
        List<String> altCollapsedTitles = Arrays.asList(
                "03", "04", "06", "07", "08", "09",
                "10", "11", "12", "13", "14", "15",
                "16", "17", "18", "21", "22", "24",
                "25", "26", "27", "28", "29", "30"
        );

// Set up RecyclerView stuff
        recyclerView = view.findViewById(R.id.recycler_view_summary);
        // Uses the context chosen in onCreate, so this relies on onCreate having run before
        // onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

// Set the title with part number
        String fragmentTitlePart = hostActivity.getString(R.string.fragment_label);
        // Appends the part number as text; for example, a label of "Part " becomes "Part 3".
        String title = fragmentTitlePart + "3";
        hostActivity.setTitleText(title);

// Create and set adapter
        adapter = new SummaryToggleAdapter(dayLabels, partTitles, pageStarts, pageEnds, pageRanges,
                surahNames, surahStartNumbers, surahStartAyahs, fullPlaceholder, context,
                "activity3_a", collapsedTitles, altCollapsedTitles);
        // Assigned to the field before the click listener is set, because onDoneClicked calls
        // toggleMode on this adapter.
        recyclerView.setAdapter(adapter);

// Set up Done button
        doneButton = view.findViewById(R.id.done_button_3);
        // The method reference discards the clicked view and simply calls enableDoneButton.
        doneButton.setOnClickListener(this::onDoneClicked);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, so the back control is shown again whenever this fragment
        // returns to the foreground.
        hostActivity.setBackVisible(true);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass call.
        super.onActivityCreated(savedInstanceState);
    }
}
