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
public class SurahDetailFragment16 extends BaseFragment {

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
            "المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة","المائدة",
            "المائدة","المائدة","النساء","النساء","النساء","النساء","النساء","النساء","النساء","النساء","النساء","النساء","النساء","النساء"
    );
    /**
     * startVerses[i] starts a verse range that endVerses[i] ends. Within one surah, the next row
     * starts at endVerses[i]+1: row 1 ends at 14 and row 2 starts at 15.
     */
    List startVerses = Arrays.asList(
            "11","15","19","27","33","38","44","48","51","57","64","70","78","87","94","101","109","116",
            "1","7","12","15","20","24","26","34","38","44","51","58"
    );
    /**
     * On row 18, the last row of its surah, endVerses holds the text marker instead of a number.
     */
    List endVerses = Arrays.asList(
            "14","18","26","32","37","43","47","50","56","63","69","77","86","93","100","108","115",
            "آخرها","6","11","14","19","23","25","33","37","43","50","57","63"
    );
    /**
     * verseRanges[i] runs from 1 to startVerses[i]-1, so a start of 11 gives "1 إلى 10". It is "-"
     * where the start is 1 (row 19).
     */
    List verseRanges = Arrays.asList(
            "1 إلى 10","1 إلى 14","1 إلى 18","1 إلى 26","1 إلى 32","1 إلى 37","1 إلى 43","1 إلى 47","1 إلى 50",
            "1 إلى 56","1 إلى 63","1 إلى 69","1 إلى 77","1 إلى 86","1 إلى 93","1 إلى 100","1 إلى 108","1 إلى 115",
            "-","1 إلى 6","1 إلى 11","1 إلى 14","1 إلى 19","1 إلى 23","1 إلى 25","1 إلى 33","1 إلى 37","1 إلى 43",
            "1 إلى 50","1 إلى 57"
    );
    List altSurahNames = Arrays.asList(
            "-","-","-","الزخرف",
            "الشورى","فصلت","غافر","الزمر","ص","الصافات","يس","فاطر","سبأ","الأحزاب","-","الروم","العنكبوت",
            "القصص","النمل","الشعراء","الفرقان","النور","المؤمنون","الحج","الأنبياء","طه","مريم","الكهف","الإسراء",
            "النحل"
    );
    /**
     * Where altSurahNames is "-" (rows 1–3 and 15), altStartVerses and altEndVerses hold names.
     * Elsewhere, "1" with the marker covers the whole name.
     */
    List altStartVerses = Arrays.asList(
            "الحجرات","محمد","الجاثية","1","1","1","1","1","1","1",
            "1","1","1","1","السجدة","1","1","1","1","1",
            "1","1","1","1","1","1","1","1","1","1"
    );
    List altEndVerses = Arrays.asList(
            "الفتح","الأحقاف","الدخان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها",
            "آخرها","آخرها","آخرها","آخرها","لقمان","آخرها","آخرها","آخرها","آخرها","آخرها",
            "آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها"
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
        adLoader = new AdLoader(context, "activity16");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.detail_layout, container, false);

        // Immutable one-element list handed to the adapter.
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = rootView.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String name = activity.getString(StringIds2.surah_number);
        name = name + "16";
        activity.setTitleText(name);

        // Pass the table columns to the adapter
        adapter = new PairedToggleAdapter(numbers, surahNames, startVerses, endVerses, verseRanges, altSurahNames, altStartVerses, altEndVerses, placeholders, context, "activity_16", collapsedTitles);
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
