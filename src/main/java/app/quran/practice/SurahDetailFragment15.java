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

import app.nativeads.PairedToggleAdapter;
import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows thirty fixed rows for this practice set in a RecyclerView. The confirm button switches the
 * adapter's mode.
 */
public class SurahDetailFragment15 extends BaseFragment {

    // Table columns passed to the adapter, one entry per row
    List numbers = Arrays.asList(
            "01","02","03","04","05","06","07","08","09","10",
            "11","12","13","14","15","16","17","18","19","20",
            "21","22","23","24","25","26","27","28","29","30"
    );
    List placeholders = Arrays.asList(
            "-","-","-","-","-","-","-","-","-","-",
            "-","-","-","-","-","-","-","-","-","-",
            "-","-","-","-","-","-","-","-","-","-"
    );
    List surahNames = Arrays.asList(
            "الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف",
            "الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام",
            "الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام","الأنعام",
            "المائدة","المائدة"
    );
    /**
     * startVerses[i] starts a verse range that endVerses[i] ends. Within one surah, the next row
     * starts at endVerses[i]+1: row 1 ends at 158 and row 2 starts at 159.
     */
    List startVerses = Arrays.asList(
            "157","159","163","171","179","188","199",
            "1","10","19","31","40","50","56","63","71","80","91","95","104","111","118","125","136","141","145","151",
            "158","1","6"
    );
    /**
     * On rows 7 and 28, where the surah changes on the next row, endVerses holds the text marker
     * instead of a number.
     */
    List endVerses = Arrays.asList(
            "158","162","170","178","187","198","آخرها",
            "9","18","30","39","49","55","62","70","79","90","94","103","110","117","124","135","140","144","150",
            "157","آخرها","5","10"
    );
    /**
     * verseRanges[i] runs from 1 to startVerses[i]-1, so a start of 63 gives "1 إلى 62". It is "-"
     * where the start is 1 (rows 8 and 29).
     */
    List verseRanges = Arrays.asList(
            "1 إلى 156","1 إلى 158","1 إلى 162","1 إلى 170","1 إلى 178","1 إلى 187","1 إلى 198",
            "-","1 إلى 9","1 إلى 18","1 إلى 30","1 إلى 39","1 إلى 49","1 إلى 55","1 إلى 62",
            "1 إلى 70","1 إلى 79","1 إلى 90","1 إلى 94","1 إلى 103","1 إلى 110","1 إلى 117","1 إلى 124","1 إلى 135","1 إلى 140",
            "1 إلى 144","1 إلى 150","1 إلى 157","-","1 إلى 5"
    );
    List altSurahNames = Arrays.asList(
            "طه","مريم","الكهف","الإسراء","النحل","الحجر","إبراهيم",
            "الرعد","يوسف","هود","يونس","التوبة","التوبة","الأنفال","الأعراف","الأعراف","الأعراف",
            "-","-","-","-","-","-","-","-","-","-"
            ,"-","-","-"
    );
    /**
     * Where altSurahNames has a name, altStartVerses and altEndVerses are verse bounds: "1" with the
     * marker for the whole name, or splits such as 1–72 then 73 on. Where altSurahNames is "-",
     * they hold names.
     */
    List altStartVerses = Arrays.asList(
            "1","1","1","1","1","1","1","1","1","1"
            ,"1","1","73","1","1","85","155","الناس","العلق","البروج",
            "لنازعات","لقيامة","نوح","القلم","لطلاق","الجمعة","الحشر","الحديد","الرحمن","الطور"
    );
    List altEndVerses = Arrays.asList(
            "آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها",
            "آخرها","72","آخرها","آخرها","84","154","آخرها","القدر","الطارق",
            "عبس","الإنسان","الجن","الحاقة","التحريم","لمنافقون","لممتحنة","المجادلة","الواقعة","النجم","ق"
    );

    private Button confirmButton;
    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;
    private Context context;
    private AdLoader adLoader;

    /**
     * Re-enables the confirm button and toggles the adapter's mode
     */
    private void enableButtonAndRefresh() {
        confirmButton.setEnabled(true);

        // Each click calls toggleMode once, so two clicks call it twice.
        adapter.toggleMode();
    }

    /**
     * Handler for confirm button click
     */
    private void onConfirmClicked(View v) {
        enableButtonAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the application context when no activity is attached. The layout manager
        // below uses this context.
        if(activity != null){
            context = activity;
        }else{
            context = appContext;
        }
        adLoader = new AdLoader(context, "activity15");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.detail_layout, container, false);

        // Immutable one-element list handed to the adapter.
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = rootView.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String name = activity.getString(StringIds2.surah_number);
        name = name + "15";
        activity.setTitleText(name);

        // Pass the table columns to the adapter
        adapter = new PairedToggleAdapter(numbers, surahNames, startVerses, endVerses, verseRanges, altSurahNames, altStartVerses, altEndVerses, placeholders, context, "activity_15", collapsedTitles);
        recyclerView.setAdapter(adapter);

        confirmButton = rootView.findViewById(ViewIds.confirm_button);
        confirmButton.setOnClickListener(this::onConfirmClicked);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume(){
        super.onResume();
        activity.setBackVisible(true);
    }

}
