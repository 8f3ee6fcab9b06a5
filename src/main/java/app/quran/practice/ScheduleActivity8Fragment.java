/*
 * Shows a thirty-day reading schedule as a list by handing parallel string tables held in fields
 * to a SummaryToggleAdapter, along with two sets of days that start enabled. onCreate picks a
 * context and builds an AdLoader before any view exists. onCreateView then inflates the layout,
 * sets the title and wires the adapter and the done button. After that, the done button is the
 * only path in this class that changes the list, by asking the adapter to toggle its mode.
 */
package app.quran.practice;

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

public class ScheduleActivity8Fragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private Context context;
    private AdLoader adLoader;
    private Button doneButton;

    /**
     * Day labels are zero-padded strings from 01 to 30, and the other lists passed to the adapter
     * have the same length and order, so they line up with this one by index.
     */
    List<String> dayNumbers = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30");
    List<String> placeholders = Arrays.asList("-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-");
    List<String> groupNames = Arrays.asList("تتمة يونس، هود إلى الأية 11","هود","هود","هود","هود","هود","هود","هود","هود","هود","هود","هود","هود","تتمة هود، يوسف إلى الأية 10","يوسف","يوسف","يوسف","يوسف","يوسف","يوسف","يوسف","يوسف","يوسف","يوسف","يوسف",
            "تتمة يوسف، الرعد إلى الأية 5","الرعد","الرعد","الرعد","الرعد");
    /**
     * Page values stay as strings. An empty string marks the rows at index 0, 13 and 25 (days 01,
     * 14 and 26), where pageRanges holds "-" instead of a range.
     */
    List<String> startPages = Arrays.asList("","1","12","18","25","36","45","50","61","69","84","96","109","","1","11","23","30","36","43","54","65","69","81","94","","1","6","16","19");
    /**
     * Some end entries are a word rather than a page number, so these values cannot be parsed as
     * integers.
     */
    List<String> endPages = Arrays.asList("","17","24","35","44","49","60","68","83","95","108","117","آخرها","","22","29","35","42","53","64","68","80","93","104","آخرها","","15","18","28","34");
    List<String> pageRanges = Arrays.asList(
            "-","1 إلى 11","1 إلى 17","1 إلى 24","1 إلى 35","1 إلى 44","1 إلى 49","1 إلى 60",
            "1 إلى 68","1 إلى 83","1 إلى 95","1 إلى 108","1 إلى 117","-","1 إلى 10","1 إلى 22",
            "1 إلى 29","1 إلى 35","1 إلى 42","1 إلى 53","1 إلى 64","1 إلى 68","1 إلى 80","1 إلى 93",
            "1 إلى 104","-","1 إلى 5","1 إلى 15","1 إلى 18","1 إلى 28"
    );
    List<String> surahNames = Arrays.asList("البقرة","البقرة","البقرة","تتمة البقرة، آل عمران إلى الآية 18","آل عمران","آل عمران","تتمة آل عمران، النساء إلى الآية 23",
            "النساء","النساء","تتمة النساء، المائدة إلى الآية 26","المائدة","تتمة المائدة، الأنعام إلى الآية 35","الأنعام","الأنعام","الأعراف","الأعراف","تتمة الأعراف، الأنفال إلى الآية 40",
            "تتمة الأنفال، التوبة إلى الآية 33","التوبة","تتمة التوبة، يونس إلى الآية 25","يونس","هود","تتمة هود، يوسف إلى الآية 53","البقرة","البقرة","البقرة","البقرة",
            "تتمة البقرة، آل عمران إلى الآية 18","آل عمران","آل عمران");
    /**
     * Empty ayah entries fall at indices 3, 6, 9, 11, 16, 17, 19, 22 and 27, the same rows where
     * surahNames holds a two-part entry split by a comma.
     */
    List<String> startAyahs = Arrays.asList("75","142","203","","19","92","","24","88","","27","","36","111","1","85","","","34","","26","1","","1","75","142","203","","19","92");
    List<String> endAyahs = Arrays.asList("141","202","252","","91","165","","87","147","","81","","110","آخرها","84","163","","","93","","آخرها","83","","74","141","202","252","","91","165");

    /**
     * Enables the done button and switches the adapter's mode. doneButton and adapter are only
     * assigned in onCreateView, so this must not run before the view exists.
     */
    private void enableDoneAndRefresh() {
        doneButton.setEnabled(true);
        adapter.toggleMode();
    }

    /**
     * Method-reference target for the done button; the clicked view is ignored.
     */
    private void onDoneClicked(View view) {
        enableDoneAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fall back to the base fragment's context when no activity is attached
        context = activity != null ? activity : appContext;
        // Created once per fragment instance, using the context chosen above, before onCreateView
        // runs.
        adLoader = new AdLoader(context, "activily8");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // Days 01, 14 and 26 are indices 0, 13 and 25, the rows with empty page entries. The
        // second list matches the rows with empty ayah entries; for example, day 04 is index 3.
        List<String> initiallyEnabledDaysCycle1 = Arrays.asList("01","14","26");
        List<String> initiallyEnabledDaysCycle2 = Arrays.asList("04","07","10","12","17","18","20","23","28");

        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // activity is used without the fallback from onCreate, so it must already be attached here.
        String activityName = activity.getString(StringIds2.schedule_title) + "8";

        activity.setTitleText(activityName);

        // All nine tables are List<String>, so swapping two of them here would still compile but
        // feed the wrong column to the adapter. The order must match the adapter's parameters,
        // followed by the context, a key string and both initial day lists.
        adapter = new SummaryToggleAdapter(
                dayNumbers, groupNames, startPages, endPages, pageRanges,
                surahNames, startAyahs, endAyahs, placeholders,
                context, "activily_8", initiallyEnabledDaysCycle1,
                initiallyEnabledDaysCycle2
        );
        recyclerView.setAdapter(adapter);
        doneButton = view.findViewById(ViewIds.done_button);
        // The listener is attached only after adapter is assigned, so a click always finds a
        // non-null adapter.
        doneButton.setOnClickListener(this::onDoneClicked);

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-applied every time the fragment resumes, not just on first display.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }
}
