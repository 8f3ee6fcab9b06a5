/*
 * Shows one practice tab as a scrolling list whose rows a PairedToggleAdapter builds from parallel
 * label lists, plus a button that flips the adapter's mode. onCreate runs first in the fragment
 * lifecycle and picks the context that onCreateView later hands to both the layout manager and the
 * adapter; it also creates an AdLoader keyed for this tab. onCreateView inflates the shared list
 * layout, sets the title, and wires the adapter and the button. The click handler then works only
 * on the adapter and button stored there. onResume shows the host's back control each time the tab
 * returns.
 */
package app.quran.practice;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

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

public class TabFragment3 extends BaseFragment  {

    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;


    /**
     * Row labels "01" to "30". The lists below go to the adapter with this one and are laid out so
     * that position i in each matches label i, as the "06" row shows.
     */
    List numbers = Arrays.asList("01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11", "12", "13", "14",
            "15", "16", "17", "18", "19", "20", "21", "22", "23",
            "24", "25", "26", "27", "28", "29", "30");

    List surahNames = Arrays.asList("الحديد", "الحديد", "الحديد",
            "الواقعة", "الواقعة", "تتمة الواقعة، الرحمان من 1 إلى 16",
            "الرحمن", "الرحمن", "القمر", "القمر", "القمر", "النجم",
            "النجم", "النجم", "الطور", "الطور", "الذاريات",
            "الذاريات", "ق", "ق", "ق", "الحجرات", "الحجرات",
            "الفتح", "الفتح", "الفتح", "الفتح", "محمد", "محمد", "محمد");
    /**
     * Position 6 ("06") is empty here and in endPages, and pageRanges holds "-" there; that is the
     * same label placed in selectedNumbers in onCreateView.
     */
    List startPages = Arrays.asList("16", "22", "26", "1", "48","", "17",
            "46", "1", "9", "33", "1", "26", "42", "1", "29", "1",
            "31", "1", "16", "36", "1", "11", "1", "10", "16", "24",
            "1", "12", "20");
    /**
     * Some entries are the word آخرها rather than a number, so not every value here parses as an
     * integer; treat them as display text.
     */
    List endPages = Arrays.asList("21", "25", "آخرها", "47",
            "74","", "45", "آخرها", "8", "32", "آخرها", "25", "41",
            "آخرها", "28", "آخرها", "30", "آخرها", "15", "35",
            "آخرها", "10", "آخرها", "9", "15", "23", "آخرها", "11",
            "19", "31");
    List pageRanges = Arrays.asList("1 إلى 15", "1 إلى 21", "1 إلى 25", "-", "1 إلى 47",
            "-", "1 إلى 16", "1 إلى 45", "-", "1 إلى 8",
            "1 إلى 32", "-", "1 إلى 25", "1 إلى 41", "-",
            "1 إلى 28", "-", "1 إلى 30", "-", "1 إلى 15",
            "1 إلى 35", "-", "1 إلى 10", "-", "1 إلى 9",
            "1 إلى 15", "1 إلى 23", "-", "1 إلى 11",
            "1 إلى 19");
    /**
     * Every entry is a "-" placeholder, the same content as dashes below.
     */
    List details = Arrays.asList("-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-");

    List surahTopics = Arrays.asList(
            "البروج", "النازعات", "القيامة", "نوح", "القلم",
            "الطلاق", "الجمعة", "الحشر", "الحديد", "الناس",
            "العلق", "البروج", "النازعات", "القيامة", "نوح",
            "القلم", "الطلاق", "الجمعة", "الحشر", "الحديد",
            "الرحمن", "الطور", "الناس", "العلق", "البروج",
            "النازعات", "القيامة", "نوح", "القلم", "الطلاق"
    );

    List verseTopics = Arrays.asList(
            "عبس", "الإنسان", "الجن", "الحاقة", "التحريم",
            "المنافقون", "الممتحنة", "المجادلة", "الواقعة", "القدر",
            "الطارق", "عبس", "الإنسان", "الجن", "الحاقة",
            "التحريم", "المنافقون", "الممتحنة", "المجادلة",
            "الواقعة", "النجم", "الذاريات", "القدر", "الطارق",
            "عبس", "الإنسان", "الجن", "الحاقة", "التحريم", "المنافقون"
    );

    List dashes = Arrays.asList("-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-");

    /**
     * Assigned in onCreate, before onCreateView reads it: the attached activity, or hostContext
     * when activity is null.
     */
    private Context context ;

    private AdLoader adLoader;
    private Button button;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.activity_workout_list, container, false);
        // A one-element immutable list naming row "06", the row with empty start and end entries;
        // singletonList throws on any add or remove.
        List selectedNumbers = Collections.singletonList("06");

        recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The title is the prefix string resource followed by the tab number, e.g. prefix + "3".
        String title = activity.getString(StringIds2.title_prefix)+"3";
        activity.setTitleText(title);

        // The key "activity_3" given to the adapter differs from the "activity3" given to
        // AdLoader, so changing one does not change the other.
        adapter = new PairedToggleAdapter(numbers, surahNames, startPages, endPages, pageRanges, details, surahTopics, verseTopics, dashes, context,"activity_3", selectedNumbers);
        recyclerView.setAdapter(adapter);

        button = view.findViewById(ViewIds.button);
        button.setOnClickListener(v -> {
            onButtonClick(v);
        });

        return view;
    }


    /**
     * Uses the button and adapter fields assigned in onCreateView, so it can only run once that
     * view exists; the click listener set there ensures this.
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

        // Built from the context chosen just above, under the key "activity3".
        adLoader = new AdLoader(context, "activity3");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, not only the first, so the back control is visible whenever
        // this tab is in the foreground.
        activity.setBackVisible(true);
    }

}
