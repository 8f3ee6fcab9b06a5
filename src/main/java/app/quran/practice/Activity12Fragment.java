/*
 * Builds the practice table for set 12 the same way as set 11: nine parallel 30-entry string lists
 * go to PairedToggleAdapter in a RecyclerView. Only the data, the title number and the adapter key
 * differ. onCreate settles the context and creates the ad loader, and onCreateView later uses that
 * context for the layout manager and the adapter. Confirm clicks pass through onConfirmClick to
 * toggle the adapter's mode, and onResume shows the back control again.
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

public class Activity12Fragment extends BaseFragment {

    private Context context;
    private AdLoader adLoader;

    private RecyclerView recyclerView;
    private Button confirmButton;
    private PairedToggleAdapter adapter;
    /**
     * Index i of every list belongs to row i. Keep all nine lists at 30 entries and change them
     * together.
     */
    List<String> numbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List<String> dashes = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    List<String> titles = Arrays.asList("الرعد", "الرعد", "الرعد", "الرعد", "الرعد", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "يوسف", "هود", "هود", "هود", "هود", "هود", "هود", "هود", "هود", "هود", "هود", "هود", "هود", "هود");
    /**
     * Row 1 starts at page 6, continuing the title whose coverage the last row of set 11 stops at
     * page 5. After that, each start is the previous row's end plus one, and the count resets to 1
     * when the title changes at rows 6 and 18.
     */
    List<String> startPages = Arrays.asList("6", "16", "19", "29", "35", "1", "11", "23", "30", "36", "43", "54", "65", "69", "81", "94", "105", "1", "12", "18", "25", "36", "45", "50", "61", "69", "84", "96", "109", "118");

    /**
     * Rows 5, 17 and 30 end with a word instead of a number, because each is the last row of its
     * title.
     */
    List<String> endPages = Arrays.asList("15", "18", "28", "34", "آخرها", "10", "22", "29", "35", "42", "53", "64", "68", "80", "93", "104", "آخرها", "11", "17", "24", "35", "44", "49", "60", "68", "83", "95", "108", "117", "آخرها");

    /**
     * Each range is 1 to the start page minus one, so row 1 (start 6) reads 1 to 5. The dash rows
     * are 6 and 18, the two rows that start at page 1.
     */
    List<String> pageRanges = Arrays.asList("1 إلى 5", "1 إلى 15", "1 إلى 18", "1 إلى 28", "1 إلى 34", "-", "1 إلى 10", "1 إلى 22", "1 إلى 29", "1 إلى 35", "1 إلى 42", "1 إلى 53", "1 إلى 64", "1 إلى 68", "1 إلى 80", "1 إلى 93", "1 إلى 104", "-", "1 إلى 11", "1 إلى 17", "1 إلى 24", "1 إلى 35", "1 إلى 44", "1 إلى 49", "1 إلى 60", "1 إلى 68", "1 إلى 83", "1 إلى 95", "1 إلى 108", "1 إلى 117");
    /**
     * Subtitles are names in rows 1 to 4 and 21 to 30, where firstWords is 1 and keywords is the
     * end word. Rows 5 to 20 hold a dash here, and their two names sit in firstWords and keywords
     * instead.
     */
    List<String> subtitles = Arrays.asList("الإسراء","النحل","الحجر","إبراهيم","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","الزخرف","الشورى","فصلت","غافر","الزمر","ص","الصافات","يس","فاطر","سبأ");
    List<String> firstWords = Arrays.asList("1","1","1","1","الناس","العلق","البروج","النازعات","القيامة","نوح","القلم","الطلاق","الجمعة","الحشر","الحديد","الرحمن","الطور","الحجرات","محمد","الجاثية","1","1","1","1","1","1","1","1","1","1");
    List<String> keywords =    Arrays.asList("آخرها","آخرها","آخرها","آخرها","القدر","الطارق","عبس","الإنسان","الجن","الحاقة","التحريم","المنافقون","الممتحنة","المجادلة","الواقعة","النجم","ق","الفتح","الأحقاف","الدخان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها");




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the base context when no host activity is attached
        context = (activity != null) ? activity : baseContext;

        // The loader is keyed per set and built with the context resolved on the line above.
        adLoader = new AdLoader(context, "activity12");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_list, container, false);
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = view.findViewById(ViewIds.recycler_view);
        // This context comes from onCreate, which always runs before onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        String set_title = activity.getString(StringIds2.title_prefix)+"12";
        activity.setTitleText(set_title);
        // The adapter key activity_12 and this set's lists distinguish this screen from set 11.
        // The argument order must match the adapter constructor.
        adapter = new PairedToggleAdapter(numbers,titles,startPages, endPages,pageRanges,subtitles,firstWords,keywords,dashes, context, "activity_12",collapsedTitles);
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
        // Repeated on every resume so the back control reappears when returning to this screen.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A confirm click enables the button and toggles the adapter's mode once per call.
     */
    private void enableConfirm() {
        confirmButton.setEnabled(true);
        adapter.toggleMode();
    }
    private void onConfirmClick(View view) {
        enableConfirm();
    }
}
