/*
 * Lists 30 rows in a RecyclerView through a SummaryToggleAdapter. The adapter is fed by parallel
 * column lists held as fields and by two lists of row numbers built in onCreateView. onCreate
 * picks the context and creates an AdLoader. onCreateView then uses that context for the layout
 * manager and the adapter, sets the host title and wires the next button. A tap on that button
 * enables it and calls toggleMode on the adapter, which depends on onCreateView having stored both
 * fields.
 */
package practice;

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

public class WorkoutTab12Fragment extends BaseFragment {

    /**
     * Each column list holds 30 entries in the same row order, so a row can only be added, removed
     * or moved by editing every list at the same index.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20","21","22","23","24","25","26","27","28","29","30");
    List sectionNames = Arrays.asList("النور", "النور", "النور", "النور", "النور", "النور", "النور", "النور", "النور", "تتمة النور، الفرقان إلى الأية 10", "الفرقان", "الفرقان", "الفرقان", "الفرقان", "الفرقان", "تتمة الفرقان، الشعراء إلى الأية 22", "الشعراء", "الشعراء", "الشعراء", "الشعراء", "الشعراء", "الشعراء", "الشعراء", "الشعراء", "تتمة الشعراء، النمل إلى الأية 14", "النمل", "النمل", "النمل", "النمل", "النمل");
    /**
     * Rows 10, 16 and 25 have empty start and end pages and "-" in pageRanges. These are the same
     * labels given as repetitionLabels in onCreateView.
     */
    List startPages = Arrays.asList("1", "11", "21", "27", "32", "39", "46", "54", "60", "", "1", "11", "21", "35", "45", "", "1", "23", "41", "61", "90", "123", "141", "160", "", "1", "15", "27", "38", "45");
    List endPages = Arrays.asList("20", "26", "31", "38", "45", "53", "59", "61", "آخرها", "", "20", "34", "44", "60", "آخرها", "", "40", "60", "89", "122", "140", "159", "191", "آخرها", "", "26", "37", "44", "58", "66");
    /**
     * In most rows, the range ends at the previous row's end page: row 3 reads "1 إلى 26" and row
     * 2 ends at 26. Row 1 and the rows right after a "-" row (11, 17 and 26) do not follow this
     * pattern; row 11, for example, reads "1 إلى 10".
     */
    List pageRanges = Arrays.asList("1 إلى 10", "1 إلى 20", "1 إلى 26", "1 إلى 31", "1 إلى 38", "1 إلى 45", "1 إلى 53", "1 إلى 59", "1 إلى 61", "-", "1 إلى 10", "1 إلى 20", "1 إلى 34", "1 إلى 44", "1 إلى 60", "-", "1 إلى 22", "1 إلى 40", "1 إلى 60", "1 إلى 89", "1 إلى 122", "1 إلى 140", "1 إلى 159", "1 إلى 191", "-", "1 إلى 14", "1 إلى 26", "1 إلى 37", "1 إلى 44", "1 إلى 58");
    List topicNames = Arrays.asList("آل عمران", "تتمة آل عمران، النساء إلى الأية 23", "النساء", "النساء", "تتمة النساء، المائدة إلى الأية 26", "المائدة", "تتمة المائدة، الأنعام إلى الأية 35", "الأنعام", "الأنعام", "الأعراف", "الأعراف", "تتمة الأعراف، الأنفال إلى الأية 40", "تتمة الأنفال، التوبة إلى الأية 33", "التوبة", "تتمة التوبة، يونس إلى الأية 25", "يونس", "هود", "تتمة هود، يوسف إلى الأية 53", "تتمة يوسف، الرعد إلى الأية 18", "تتمة الرعد وسورة إبراهيم", "سورة الحجر، النحل إلى الأية 42", "النحل", "الإسراء", "الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور");
    /**
     * counts and ayaNumbers are blank on the same rows, namely 2, 5, 7, 12, 13, 15 and 18 to 21.
     * These are exactly the row numbers passed as separators in onCreateView.
     */
    List counts = Arrays.asList("92", "", "24", "88", "", "27", "", "36", "111", "1", "85", "", "", "34", "", "26", "1", "", "", "", "", "43", "1", "1", "1", "1", "1", "1", "1", "1");
    List ayaNumbers = Arrays.asList("165", "", "87", "147", "", "81", "", "110", "آخرها", "84", "163", "", "", "93", "", "آخرها", "83", "", "", "", "", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها");
    private Context context;
    private AdLoader adLoader;
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Button nextButton;
    /**
     * This holds one "-" per row and is passed to the adapter after ayaNumbers.
     */
    List placeholders = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    public WorkoutTab12Fragment() {

    }

    private void onNextClicked(View v) {
        enableAndReload();
    }

    private void enableAndReload() {
        nextButton.setEnabled(true);
        adapter.toggleMode();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses hostActivity when it is present and otherwise hostContext. The result must be set
        // before onCreateView, which builds the layout manager and the adapter from it.
        context = hostActivity != null ? hostActivity : hostContext;
        adLoader = new AdLoader(context, "activily12");

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the back control becomes visible again whenever the tab
        // returns.
        hostActivity.setBackVisible(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragmentList, container, false);
        List<String> repetitionLabels = Arrays.asList("10", "16", "25"); // Define repetition labels
        // Entries use the zero-padded form of numbers, such as "02" rather than "2", and each one
        // names a row whose counts and ayaNumbers entries are blank.
        List<String> separators = Arrays.asList("02", "05", "07", "12", "13", "15", "18", "19", "20", "21"); // Define separator labels
        recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The title is the titlePrefix string with "12" appended directly, with no separator.
        String displayText = hostActivity.getString(StringIds2.titlePrefix) + "12";

        hostActivity.setTitleText(displayText);
        // Argument order matters, because several lists share a type: the nine columns are
        // followed by the context, the key, repetitionLabels and then separators. Swapping two
        // lists would compile but mislabel the rows.
        adapter = new SummaryToggleAdapter(numbers, sectionNames, startPages, endPages, pageRanges, topicNames, counts , ayaNumbers, placeholders, context, "activily_12", repetitionLabels, separators);
        recyclerView.setAdapter(adapter);
        nextButton = view.findViewById(ViewIds.nextButton);
        // Each click goes through onNextClicked to enableAndReload, which toggles the adapter's
        // mode once per tap.
        nextButton.setOnClickListener(v -> onNextClicked(v));

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
