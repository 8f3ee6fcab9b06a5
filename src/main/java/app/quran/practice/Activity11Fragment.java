/*
 * Shows a 30-row practice table for set 11 by handing nine parallel string lists to
 * PairedToggleAdapter inside a RecyclerView. onCreate picks the context and builds the ad loader.
 * onCreateView then inflates the list layout, sets the screen title, and wires up the adapter and
 * the confirm button. Each confirm click asks the adapter to toggle its display mode, and onResume
 * shows the back control whenever the screen returns to the front.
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

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.nativeads.PairedToggleAdapter;

public class Activity11Fragment extends BaseFragment {

    private Context context;
    private AdLoader adLoader;

    private RecyclerView recyclerView;
    private Button confirmButton;
    private PairedToggleAdapter adapter;
    /**
     * The lists are parallel: index i of each one describes row i. That is why every list holds
     * exactly 30 entries, and why an edit to one row must touch all nine lists at the same index.
     */
    List<String> numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");

    List<String> dashes = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    List<String> titles = Arrays.asList("الإسراء", "الإسراء", "الإسراء", "الإسراء", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "النحل", "الحجر", "الحجر", "الحجر", "الحجر", "الحجر", "إبراهيم", "إبراهيم", "إبراهيم", "إبراهيم", "إبراهيم", "إبراهيم", "الرعد");


    /**
     * Each start page continues from the previous row's end page, so row 1 ends at 77 and row 2
     * starts at 78. The count restarts at 1 whenever the title changes, as at rows 5, 19, 24 and
     * 30.
     */
    List<String> startPages = Arrays.asList("66", "78", "90", "101", "1", "14", "26", "33", "41", "51", "65", "73", "79", "88", "94", "103", "112", "120", "1", "16", "28", "49", "78", "1", "9", "15", "24", "35", "44", "1");

    /**
     * Entries are strings because rows 4, 18, 23 and 29 end with a word rather than a page number.
     * Each of those rows is the last row of its title run.
     */
    List<String> endPages = Arrays.asList("77", "89", "100", "آخرها", "13", "25", "32", "40", "50", "64", "72", "78", "87", "93", "102", "111", "119", "آخرها", "15", "27", "48", "77", "آخرها", "8", "14", "23", "34", "43", "آخرها", "5");

    /**
     * Each range runs from 1 to the row's start page minus one. For example, row 1 starts at 66,
     * so it reads 1 to 65. Rows that start at page 1 (5, 19, 24, 30) have no earlier pages and
     * hold a dash instead.
     */
    List<String> pageRanges = Arrays.asList("1 إلى 65", "1 إلى 77", "1 إلى 89", "1 إلى 100", "-", "1 إلى 13", "1 إلى 25", "1 إلى 32", "1 إلى 40", "1 إلى 50", "1 إلى 64", "1 إلى 72", "1 إلى 78", "1 إلى 87", "1 إلى 93", "1 إلى 102", "1 إلى 111", "1 إلى 119", "-", "1 إلى 15", "1 إلى 27", "1 إلى 48", "1 إلى 77", "-", "1 إلى 8", "1 إلى 14", "1 إلى 23", "1 إلى 34", "1 إلى 43", "-");

    /**
     * The three lists below follow one rule. Where the subtitle is a dash (rows 1 to 5 and row
     * 17), firstWords and keywords carry two names. Where the subtitle is a name, firstWords is 1
     * and keywords is the end word.
     */
    List<String> subtitles =    Arrays.asList("-","-","-","-","-","الزخرف","الشورى","فصلت","غافر","الزمر","ص","الصافات","يس","فاطر","سبأ","الأحزاب","-","الروم","العنكبوت","القصص","النمل","الشعراء","الفرقان","النور","المؤمنون","الحج","الأنبياء","طه","مريم","الكهف");

    List<String> firstWords = Arrays.asList("الرحمن","الطور","الحجرات","محمد","الجاثية","1","1","1","1","1","1","1","1","1","1","1","السجدة","1","1","1","1","1","1","1","1","1","1","1","1","1");
    List<String> keywords = Arrays.asList("النجم","ق","الفتح","الأحقاف","الدخان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","لقمان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها");



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the base context when no host activity is attached
        context = (activity != null) ? activity : baseContext;

        // Uses the context chosen just above, so the loader also gets the base context when no
        // activity is attached.
        adLoader = new AdLoader(context, "activity11");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = view.findViewById(ViewIds.recycler_view);
        // Relies on the context set in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The title is the prefix string resource followed by this set's number.
        String set_title = activity.getString(StringIds2.title_prefix)+"11";
        activity.setTitleText(set_title);
        // The constructor arguments are positional. The lists must therefore stay in this order,
        // and the key activity_11 is what tells this set apart from the other sets built on the
        // same adapter.
        adapter = new PairedToggleAdapter(numbers,titles,startPages, endPages,pageRanges,subtitles,firstWords,keywords,dashes, context, "activity_11",collapsedTitles);
        recyclerView.setAdapter(adapter);
        confirmButton = view.findViewById(ViewIds.confirm_button);
        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume rather than in onCreateView, so the back control is shown again
        // each time the screen comes back to the front.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Enables the button and then flips the adapter's mode; each confirm click calls toggleMode
     * exactly once.
     */
    private void enableConfirm() {
        confirmButton.setEnabled(true);
        adapter.toggleMode();
    }
    private void onConfirmClick(View view) {
        enableConfirm();
    }
}
