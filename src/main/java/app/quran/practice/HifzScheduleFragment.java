/*
 * Shows a fixed 30-row memorisation schedule in a RecyclerView and switches the list's mode with
 * one button. Nine parallel string lists, indexed by row, hold the table's columns. onCreateView
 * hands all of them, plus two lists of row labels, to a SummaryToggleAdapter. onCreate must run
 * first, because it sets the context that the layout manager and adapter use. A click on the
 * refresh button goes through onRefreshClicked and enableAndRefresh to the adapter's toggleMode,
 * so every toggle reaches the adapter instance built in onCreateView.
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

public class HifzScheduleFragment extends BaseFragment {

    /**
     * Set once in onCreate and then used by the ad loader, the layout manager and the adapter.
     */
    private Context context;
    private RecyclerView scheduleList;
    private SummaryToggleAdapter scheduleAdapter;
    private AdLoader adLoader;
    private Button refreshButton;
    // Columns of the 30-row schedule table
List ayahNumbers= Arrays.asList( "01", "02", "03", 
"04", "05", "06", "07", "08", "09", "10",
"11", "12", "13", "14", "15", "16", "17",
 "18", "19", "20","21", "22", "23", "24",
 "25", "26", "27", "28", "29", "30");
/**
 * Holds one dash per row, 30 in all, matching the row count of every other list here.
 */
List placeholderMarks= Arrays.asList( "-", "-", "-", 
"-", "-", "-", "-", "-", "-", "-",
"-", "-", "-", "-", "-", "-", "-",
 "-", "-", "-","-", "-", "-", "-",
 "-", "-", "-", "-", "-", "-");
    /**
     * Entry i belongs to row i+1: index 0 is row "01" and index 29 is row "30", the same pairing
     * ayahNumbers uses.
     */
    List sectionTitles=Arrays.asList("طه",
            "طه",
            "طه",
            "تتمة طه، الأنبياء إلى الآية 10",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "الأنبياء",
            "تتمة الأنبياء، الحج إلى الآية 7",
            "الحج",
            "الحج",
            "الحج",
            "الحج",
            "الحج",
            "الحج",
            "الحج",
            "الحج",
            "تتمة الحج، المؤمنون إلى الآية 22",
            "لمؤمنون",
            "لمؤمنون",
            "لمؤمنون",
            "لمؤمنون",
            "لمؤمنون",
            "لمؤمنون",
            "تتمة المؤمنون، النور إلى الآية 10");
    /**
     * Blank only at rows 04, 14, 23 and 30. These are the four labels in collapsedTitles.
     */
    List startPages=Arrays.asList( 
    "83", "99", "115", "", "1", "11", "25", "36", "45", "51",
    "74", "83", "91", "", "1", "8", "17", "26",
    "38", "45", "56", "63", "", "1", "23", "31", "45",
    "64", "78", "");
    /**
     * Holds a word instead of a number at rows 03, 13, 22 and 29. Nothing in this class parses
     * these values; they stay display strings.
     */
    List endPages=Arrays.asList( 
    "114","127" , "آخرها", "", "24", "35", "44", "50", 
    "73", "82", "90", "100", "آخرها", "", "16", "25",
    "37", "44", "55", "62", "71", "آخرها",
    "","30", "44", "63", "77", "92", "آخرها",
    "");
    /**
     * Has a dash at rows 04, 14, 23 and 30, the same rows left blank in both page columns.
     */
    List ayahRanges=Arrays.asList( 
    "1 إلى 98","1 إلى 114" , "1 إلى 127", "-", "1 إلى 10", "1 إلى 24", "1 إلى 35", "1 إلى 44", "1 إلى 50", "1 إلى 73", 
    "1 إلى 82", "1 إلى 90", "1 إلى 100", "-", "1 إلى 7", "1 إلى 16",
    "1 إلى 25", "1 إلى 37", "1 إلى 44", "1 إلى 55", "1 إلى 62", "1 إلى 71",
    "-","1 إلى 22", "1 إلى 30", "1 إلى 44", "1 إلى 63", "1 إلى 77", "1 إلى 92",
    "-");
    /**
     * A second title column with 30 entries, passed to the adapter between ayahRanges and the
     * offset columns.
     */
    List surahNames=Arrays.asList(
            "تتمة النساء، المائدة إلى الآية 46",
            "المائدة",
            "تتمة المائدة، الأنعام إلى الآية 35",
            "الأنعام",
            "الأنعام",
            "الأعراف",
            "الأعراف",
            "تتمة الأعراف، الأنفال إلى الآية 40",
            "تتمة الأنفال، التوبة إلى الآية 33",
            "التوبة",
            "تتمة التوبة، يونس إلى الآية 25",
            "يونس",
            "هود",
            "تتمة هود، يوسف إلى الآية 53",
            "تتمة يوسف، الرعد إلى الآية 18",
            "تتمة الرعد، ثم سورة إبراهيم",
            "سورة الحجر، النحل إلى الآية 42",
            "النحل",
            "الإسراء",
            "الكهف",
            "مريم",
            "طه",
            "الأنبياء",
            "الحج",
            "البقرة",
            "البقرة",
            "البقرة",
            "البقرة",
            "تتمة البقرة، آل عمران إلى الآية 18",
            "آل عمران");
    /**
     * The blank at index 0 belongs to row "01" and the blank at index 28 to row "29", so the row
     * labels are index plus one.
     */
    List startOffsets=Arrays.asList( 
    "", "27", "", "36", "111", "1", "85", "", "", "34", 
    "", "26", "1", "", "", "", "", "43",
    "1", "1", "1", "1", "1", "1", "1", "75",
    "142", "203", "", "19");

    /**
     * Blank at the same ten indexes as startOffsets. The other entries are numbers or a word, kept
     * as display text.
     */
    List endOffsets=Arrays.asList( 
    "","81"  , "", "110", "آخرها", "84", "163", "", "", "93", 
    "", "آخرها", "83", "", "", "", "", "آخرها",
    "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "74",
    "141", "202", "252", "", "91");


   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when no activity is attached yet; onCreateView still calls hostActivity
        // directly.
        context = this.hostActivity != null ?  this.hostActivity :  this.hostContext;
        // Depends on context from the line above, so these two statements must stay in this order.
        adLoader = new AdLoader(context,"activily11");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_hifz_schedule, container, false);

        // collapsedTitles lists exactly the rows with blank page columns and altCollapsedTitles those
        // with blank offset columns, so both must change whenever those lists do.
        List collapsedTitles = Arrays.asList(new String[] {"04", "14", "23", "30"});
        // Both label lists use the two-digit form of ayahNumbers, such as "04" rather than "4".
        List altCollapsedTitles = Arrays.asList(new String[] {"01", "03", "08", "09", "11", "14", "15", "16", "17", "29"
    });


        scheduleList = view.findViewById(ViewIds.schedule_list);
        // Uses the context chosen in onCreate, which can be hostContext rather than the activity.
        scheduleList.setLayoutManager(new LinearLayoutManager(context));
        // Appends the literal "11" to the localized title with no separator.
        String title = hostActivity.getString(StringIds2.schedule_title) + "11";
        hostActivity.setTitleText(title);
        // All the lists are raw Lists passed by position. Swapping two of them still compiles but
        // pairs each row with another column's data.
        scheduleAdapter = new SummaryToggleAdapter(ayahNumbers,
                sectionTitles,startPages,endPages,
                ayahRanges, surahNames,startOffsets,endOffsets,placeholderMarks,context,"activily_11",
         collapsedTitles, altCollapsedTitles);
        scheduleList.setAdapter(scheduleAdapter);
        refreshButton = view.findViewById(ViewIds.refresh_button);
        // The listener only forwards the click. Because it is set here, the button and adapter
        // fields already exist before any click can reach enableAndRefresh.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshClicked(v);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the back control is shown again after
        // returning from another screen.
        hostActivity.setBackVisible(true);
        
    }

    private void enableAndRefresh(){
        refreshButton.setEnabled(true);
        // Each click calls toggleMode again on the same adapter instance created in onCreateView.
        scheduleAdapter.toggleMode();

    }
    private void onRefreshClicked(View view) {
        enableAndRefresh();

    }


}
