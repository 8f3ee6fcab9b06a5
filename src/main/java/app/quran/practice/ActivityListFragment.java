/*
 * Shows a 30-row list whose text comes from parallel string lists held in fields, with a button
 * that switches the list's display mode. onCreate picks a context and builds an AdLoader.
 * onCreateView inflates the layout, sets the host title, passes every list to SummaryToggleAdapter
 * in one constructor call and wires the button. Each tap re-enables the button and calls
 * toggleMode on that adapter, so the adapter must exist before any click, which onCreateView
 * guarantees by creating it before attaching the listener.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.nativeads.SummaryToggleAdapter;

import app.res.AdLoader;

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

public class ActivityListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Context context;
    AdLoader adLoader;
    private Button button;

    /**
     * Enables the button before toggling, so the button stays clickable after each tap whatever
     * its state in the layout.
     */
    private void enableAndReload()
    {
        button.setEnabled(true);
        this.adapter.toggleMode();

    }

    /**
     * The clicked view is not used, so any view wired to this handler has the same effect.
     */
    private void onButtonClick( final View v)
    {
        this.enableAndReload();
    }
    /**
     * The zero-padded row labels "01" to "30". Each list field below also holds exactly 30
     * entries, so a given index lines up across all of them and with one label here; adding or
     * removing a row means editing every list together.
     */
    List<String> verseNumbers = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09" , "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19" , "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29" , "30"
    );
    /**
     * Thirty identical "-" entries, passed as the ninth constructor argument.
     */
    List<String> placeholders = Arrays.asList(
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"
    );
    List <String> surahTitles = Arrays.asList(
            "المجادلة", "المجادلة", "المجادلة", "الحشر", "الحشر",
            "الحشر", "الممتحنة", "الصف", "الجمعة", "المنافقون",
            "التغابن", "الطلاق", "التحريم", "الملك", "تتمة الملك، القلم إلى الأية 5",
            "القلم", "القلم", "القلم", "الحاقة", "الحاقة",
            "تتمة الحاقة، المعارج إلى الأية 18", "المعارج ","نوح", "تتمة نوح، الجن إلى الأية 20",
            "تتمة الجن، وسورة المزمل", "المدثر","المدثر","القيامة",
            "تتمة القيامة، الإنسان إلى الأية 8","الإنسان"
    );
    /**
     * The trailing comments label each row, so the entry on each line can be checked against the
     * surahTitles entry at the same index.
     */
    List<String> pageNumbers = Arrays.asList(
            "1",//المجادلة1
            "7",//المجادلة 2
            "16",//المجادلة 3
            "1",//الحشر 1
            "8",//الحشر 2
            "17",//الحشر 3
            "1",//الممتحنة
            "1",//الصف
            "1",//الجمعة
            "1",//المنافقون
            "1",//التغابن
            "1",//الطلاق
            "1",//التحريم
            "1",//الملك
            "",//تتمة الملك
            "6",//القلم 1
            "21",//القلم 2
            "42",//القلم 3
            "1",//الحاقة 1
            "26",//الحاقة 2
            "",//تتمة الحاقة
            "19",//المعارج
            "1",//نوح
            "",//تتمة نوح
            "",//تتمة الجن
            "1",//المدثر 1
            "26",//المدثر 2
            "1",//القيامة
            "",//تتمة القيامة
            "9"//الإنسان
    );
    List<String> lastVerses = Arrays.asList(
            "11",
            "15",
            "22",
            "13",
            "16",
            "24",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "20",
            "",
            "20",
            "41",
            "آخرها",
            "25",
            "50",
            "",
            "آخرها",
            "20",
            "",
            "",
            "25",
            "آخرها",
            "25",
            "",
            "آخرها"
    );
    /**
     * Only a few early rows carry a "start to end" range; the remaining entries are "-".
     */
    List<String> verseRanges = Arrays.asList(
            "1 إلى 6", "1 إلى 11", "12 إلى 22", "1 إلى 7",
            "-", "14 إلى 24", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-",
            "-", "-"
    );
    List<String> surahNames = Arrays.asList(
            "آل عمران",
            "تتمة آل عمران، النساء إلى الأية 23",
            "النساء",
            "النساء",
            "تتمة النساء، المائدة إلى الأية 26",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الأية 35",
            "الأنعام",
            "الأنعام",
            "الأعراف",
            "الأعراف",
            "تتمة الأعراف، الأنفال إلى الأية 40",
            "تتمة الأنفال، التوبة إلى الأية 33",
            "التوبة",
            "تتمة التوبة، يونس إلى الأية 25",
            "يونس",
            "هود",
            "تتمة هود، يوسف إلى الأية 53",
            "تتمة يوسف، الرعد إلى الأية 18",
            "تتمة الرعد وسورة إبراهيم",
            "سورة الحجر، النحل إلى الأية 42",
            "النحل",
            "الإسراء",
            "الكهف",
            "مريم",
            "طه",
            "الأنبياء",
            "الحج",
            "المؤمنون",
            "النور"
    );
    /**
     * The trailing comments name the row in surahNames at the same index, for rows where one is
     * given.
     */
    List<String> verseCounts = Arrays.asList(
            "92",//ال عمران
            "",//تتمة ال عمران
            "24",//النساء
            "88",//النساء
            "",//تتمة النساء
            "27",//المائدة
            "",//تتمة المائدة
            "36",//الأنعام
            "111",//الأنعام
            "1",//الأعراف
            "85",//الأعراف
            "",//تتمة الأعراف
            "",//تتمة الأنفال
            "34",
            "",
            "26",
            "1",//هود
            "",//تتمة هود
            "",//تتمة يوسف
            "",//تتمة الرعد
            "",
            "43",
            "1",
            "1",
            "1",
            "1",
            "1",
            "1",
            "1",
            "1"
    );
    List<String> pageCounts = Arrays.asList(
            "165",//ال عمران
            "",//تتمة ال عمران
            "87",//النساء
            "147",//النساء
            "",//تتمة النساء
            "81",//المائدة
            "",//تتمة المائدة
            "110",//الأنعام
            "آخرها",//الأنعام
            "84",//الأعراف
            "163",//الأعراف
            "",//تتمة الأعراف
            "",//تتمة الأنفال
            "93",
            "",
            "آخرها",
            "83",//هود
            "",
            "",//تتمة يوسف
            "",//تتمة الرعد
            "",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها",
            "آخرها"
    );
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when no host activity is attached. Both the layout manager and
        // the adapter later use this same context.
        context = activity != null ? activity : hostContext;
        // The tag "activily18" differs from the "activily_18" string that onCreateView passes to
        // the adapter; each is passed as it stands.
        this.adLoader = new  AdLoader(context, "activily18");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.fragment_activity_list, container, false);
        // Both lists hold labels taken from verseNumbers. For example, "15" matches the fifteenth
        // row and "02" matches the second.
        List<String> collapsedTitles = Arrays.asList("15", "21", "24", "25", "29");
        List<String> altCollapsedTitles = Arrays.asList("02", "05", "07", "12", "13", "15", "18", "19", "20", "21");
        this.recyclerView = view.findViewById(ViewIds.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Unlike onCreate, this uses activity with no fallback, so it needs an attached host
        // activity. The title is the string resource followed by "18".
        final String titleText =  this.activity.getString(StringIds2.activity_title_prefix) + "18";
        this.activity.setTitleText(titleText);
        // All arguments are positional, and most are lists of strings, so swapping two lists still
        // compiles. Their order must follow the adapter constructor's parameters exactly.
        this.adapter = new SummaryToggleAdapter( this.verseNumbers, this.surahTitles , this.pageNumbers, this.lastVerses , this.verseRanges ,this.surahNames, this.verseCounts , this.pageCounts, this.placeholders, this.context, "activily_18", collapsedTitles, altCollapsedTitles);
        this.recyclerView.setAdapter(this.adapter);

        this.button = view.findViewById(ViewIds.toggle_button);
        // The listener is attached only after the adapter is assigned, so a click can never reach
        // toggleMode on a null adapter.
        this.button.setOnClickListener( view1 -> this.onButtonClick(view1));

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, not only the first, so the back control is shown again when the
        // user returns to this fragment.
        this.activity.setBackVisible(true);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only delegates to the superclass; no extra setup happens here.
        super.onActivityCreated(savedInstanceState);
    }
}
