/*
 * Shows one practice tab as a scrolling list whose rows a SummaryToggleAdapter builds from
 * parallel label lists, plus a button that flips the adapter's mode. onCreate runs first and picks
 * the context, which onCreateView then passes to the layout manager and the adapter; it also
 * creates an AdLoader keyed for this tab. onCreateView inflates the shared layout, sets the title,
 * and builds two lists of row labels whose entries follow the blanks in startPages and
 * startVerses. The button handler relies on the adapter and button stored there, and onResume
 * shows the back control on each return.
 */
package app.quran.practice;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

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

public class WorkoutTab16Fragment extends BaseFragment  {

    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;

    /**
     * Row labels "01" to "30"; every other list here is aligned by position with these labels.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10","11", "12", "13", "14", "15", "16", "17", "18", "19", "20","21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List dashes = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-","-", "-", "-", "-", "-", "-", "-", "-", "-", "-","-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
    List surahNames = Arrays.asList("فصلت", "فصلت", "فصلت", "فصلت", "تتمة فصلت، الشورى إلى الأية 10", "الشورى", "الشورى",
            "الشورى", "الشورى", "الشورى", "تتمة الشورى، الزخرف 14", "الزخرف", "الزخرف", "الزخرف", "الزخرف", "الزخرف",
            "تتمة الزخرف، الدخان إلى الأية 16",
            "الدخان", "الدخان", "تتمة الدخان، الجاثية إلى الأية 13", "الجاثية", "الجاثية", "تتمة الجاثية، الأحقاف إلى الأية 12", "الأحقاف", "الأحقاف", "الأحقاف",
            "تتمة الأحقاف، محمد إلى الأية 11", "محمد", "محمد", "محمد");
    /**
     * Blank at positions 5, 11, 17, 20, 23 and 27, where pageRanges holds "-" and surahNames has a
     * combined entry; these are exactly the labels in collapsedTitles.
     */
    List startPages = Arrays.asList("13", "19", "30", "39","", "1", "11", "17", "24", "32","", "1", "15", "26", "40", "57","", "1", "17","", "1", "14","", "1", "13", "21","", "1", "12", "20");
    List endPages = Arrays.asList("29", "38", "46", "آخرها","", "16", "23", "31", "46", "آخرها","", "25", "39", "56", "73", "آخرها","", "39", "آخرها","", "22", "آخرها","", "20", "28", "آخرها","", "19", "31", "آخرها");
    List pageRanges = Arrays.asList("1 إلى 18", "1 إلى 29", "1 إلى 38", "1 إلى 46", "-", "1 إلى 10", "1 إلى 16", "1 إلى 23", "1 إلى 31", "1 إلى 46", "-", "1 إلى 14", "1 إلى 25", "1 إلى 39", "1 إلى 56", "1 إلى 73", "-", "1 إلى 16", "1 إلى 39", "-", "1 إلى 13", "1 إلى 22", "-", "1 إلى 12", "1 إلى 20", "1 إلى 28", "-", "1 إلى 11", "1 إلى 19", "1 إلى 31");
    List details = Arrays.asList("تتمة الزمر، غافر إلى الأية 40", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 18", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 23", "النساء", "النساء", "تتمة النساء، المائدة إلى الأية 26", "المائدة", "تتمة المائدة، الأنعام إلى الأية 35", "الأنعام", "الأنعام", "الأعراف", "الأعراف", "تتمة الأعراف، الأنفال إلى الأية 40", "تتمة الأنفال، التوبة إلى الأية 33", "التوبة", "تتمة التوبة، يونس إلى الأية 25", "يونس", "هود", "تتمة هود، يوسف إلى الأية 53", "تتمة يوسف، الرعد إلى الأية 18", "تتمة الرعد وسورة إبراهيم", "سورة الحجر، النحل إلى الأية 42", "النحل", "الإسراء");
    /**
     * Blank at labels 01, 06, 09, 12, 14, 19, 20, 22, 25, 26, 27 and 28, which are the labels
     * listed in altCollapsedTitles; endVerses is blank at the same places.
     */
    List startVerses = Arrays.asList("", "1", "75", "142", "203", "", "19", "92", "", "24", "88", "", "27", "", "36", "111", "1", "85", "", "", "34", "", "26", "1", "", "", "", "", "43", "1");
    /**
     * Some entries are آخرها rather than a number, so these are display strings, not integers.
     */
    List endVerses = Arrays.asList("", "74", "141", "202", "252", "", "91", "165", "", "87", "147", "", "81", "", "110", "آخرها", "84", "163", "", "", "93", "", "آخرها", "83", "", "", "", "", "آخرها", "آخرها");

    private Context context ;

    private AdLoader adLoader;
    private Button button;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.activity_workout_list, container, false);

        // Labels of rows whose startPages entry is empty; e.g. "05" is position 5, where
        // startPages and endPages are "" and pageRanges is "-". Keep it in step when editing those
        // lists.
        List collapsedTitles = Arrays.asList("05","11","17","20","23","27");
        // Labels of rows whose startVerses entry is empty, so it must change whenever startVerses
        // or endVerses gain or lose a blank.
        List altCollapsedTitles = Arrays.asList("01","06","09","12","14","19","20","22","25","26","27","28");

        recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // The title is the prefix resource followed by "16".
        String title = activity.getString(StringIds2.title_prefix)+"16";
        activity.setTitleText(title);

        // The adapter key "activily_16" differs from the AdLoader key "activily16", so each must
        // be kept as it stands independently.
        adapter = new SummaryToggleAdapter(numbers, surahNames, startPages, endPages,pageRanges ,details,startVerses,endVerses, dashes, context,"activily_16", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);

        button = view.findViewById(ViewIds.button);
        button.setOnClickListener(v -> {
            onButtonClick(v);
        });

        return view;
    }


    /**
     * Depends on the button and adapter fields set in onCreateView, so it is reachable only
     * through the listener registered there.
     */
    private void enableAndRefresh() {
        button.setEnabled(true);
        adapter.toggleMode();

    }
    private void onButtonClick(View v) {
        // عند الضغط على الزر:
        // تفعيل الواجهة وتحديث المحتوى
        enableAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fall back to the host context when no activity is attached
        context = (activity == null) ? hostContext : activity;
        // Built from the context chosen above, under the key "activily16".
        adLoader = new AdLoader(context, "activily16");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control is shown each time this tab returns to the
        // foreground.
        activity.setBackVisible(true);
    }

}
