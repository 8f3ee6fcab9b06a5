/*
 * Builds a screen that lists 30 rows in a RecyclerView through a PairedToggleAdapter, which
 * receives the parallel column lists declared below together with a context and a key. onCreate
 * resolves the context and creates an AdLoader. onCreateView then uses that context for the layout
 * manager and the adapter, sets the host title and wires the next button. Each tap on that button
 * calls toggleMode on the adapter, so the click handler relies on onCreateView having already
 * stored both the button and the adapter.
 */
package practice;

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

public class TabFragment16 extends BaseFragment {


    /**
     * Each column list here holds 30 entries, and index i in every list describes the same row, so
     * adding, removing or moving a row means editing all of them at the same index.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
    List<String> sectionNames = Arrays.asList("آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "آل عمران", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة", "البقرة");
    /**
     * In rows 1 to 12, each start page is one more than the end page of the row before it: row 1
     * ends at 109 and row 2 starts at 110. Row 13 ends with a word instead of a number, and row 14
     * starts again at 1.
     */
    List<String> startPages = Arrays.asList("102", "110", "116", "121", "130", "139", "149", "155", "164", "169", "179", "186", "196", "1", "17", "25", "30", "40", "49", "58", "62", "72", "80", "87", "92", "99", "106", "113", "120", "127");
    List<String> endPages = Arrays.asList("109", "115", "120", "129", "138", "148", "154", "163", "168", "178", "185", "195", "آخرها", "16", "24", "29", "39", "48", "57", "61", "71", "79", "86", "91", "98", "105", "112", "119", "126", "134");
    /**
     * Row i reads "1 إلى" followed by row i's start page minus one. Row 1 starts at 102 and reads
     * "1 إلى 101"; row 15 starts at 17 and reads "1 إلى 16". Row 14, which starts at 1, holds "-"
     * instead.
     */
    List pageRanges = Arrays.asList("1 إلى 101", "1 إلى 109", "1 إلى 115", "1 إلى 120", "1 إلى 129", "1 إلى 138", "1 إلى 148", "1 إلى 154", "1 إلى 163", "1 إلى 168", "1 إلى 178", "1 إلى 185", "1 إلى 195", "-", "1 إلى 16", "1 إلى 24", "1 إلى 29", "1 إلى 39", "1 إلى 48", "1 إلى 57", "1 إلى 61", "1 إلى 71", "1 إلى 79", "1 إلى 86", "1 إلى 91", "1 إلى 98", "1 إلى 105", "1 إلى 112", "1 إلى 119", "1 إلى 126");
    List topicNames = Arrays.asList("-", "-", "-", "-", "-", "الزخرف", "الشورى", "فصلت", "غافر", "الزمر", "ص", "الصافات", "يس", "فاطر", "سبأ", "الأحزاب", "-", "الروم", "العنكبوت", "القصص", "النمل", "الشعراء", "الفرقان", "النور", "المؤمنون", "الحج", "الأنبياء", "طه", "مريم", "الكهف");

    /**
     * Rows 1 to 5 and 17 are the rows where topicNames holds "-". On exactly those rows, counts
     * and notes hold names instead of "1" and "آخرها".
     */
    List counts = Arrays.asList("الرحمن", "الطور", "الحجرات", "محمد", "الجاثية", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "السجدة", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
    List notes = Arrays.asList("النجم", "ق", "الفتح", "الأحقاف", "الدخان", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "لقمان", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها");


    private Context context;
    private AdLoader adLoader;
    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;
    private Button nextButton;

    public TabFragment16() {

    }

    private void onNextClicked(View v) {
        enableAndReload();
    }

    private void enableAndReload() {
        // The button is enabled first, and then toggleMode is called, so every tap toggles the
        // adapter's mode again.
        nextButton.setEnabled(true);
        adapter.toggleMode();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when hostActivity is null; onCreateView reads this field for
        // the layout manager and the adapter.
        context = hostActivity != null ? hostActivity : hostContext;
        adLoader = new AdLoader(context, "activity18");

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the back control is shown again each time the tab returns
        // to the foreground.
        hostActivity.setBackVisible(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragmentList, container, false);
        // The list holds a single empty entry, whereas WorkoutTab12Fragment passes two-digit row
        // numbers taken from its numbers list.
        List<String> repetitionLabels = Collections.singletonList(""); // Define repetition labels
        recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The title is the titlePrefix string followed directly by "18", with no separator between
        // them.
        String displayText = hostActivity.getString(StringIds2.titlePrefix) + "18";

        hostActivity.setTitleText(displayText);
        // The columns are passed in a fixed order: numbers, sectionNames, startPages, endPages,
        // pageRanges, topicNames, counts, notes, then placeholders. Swapping two lists of the same
        // type would compile but shift the columns.
        adapter = new PairedToggleAdapter(numbers, sectionNames, startPages, endPages, pageRanges, topicNames, counts, notes, placeholders, context, "activity_18", repetitionLabels);
        recyclerView.setAdapter(adapter);
        nextButton = view.findViewById(ViewIds.nextButton);
        // The lambda only forwards to onNextClicked and ignores the clicked view.
        nextButton.setOnClickListener(v -> onNextClicked(v));

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
