/*
 * Shows a thirty-day reading schedule as a list by handing parallel string tables held in fields
 * to a PairedToggleAdapter, with a single day that starts enabled. onCreate picks a context and
 * builds an AdLoader. onCreateView inflates the layout, sets the title, and wires the adapter and
 * the done button, whose click toggles the adapter's mode. onResume shows the back control each
 * time the fragment returns to the foreground.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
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

public class ScheduleActivity9Fragment extends BaseFragment {

    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;
    private Context context;
    private AdLoader adLoader;
    private Button doneButton;

    /**
     * Zero-padded day labels from 01 to 30; the other tables passed to the adapter follow the same
     * order and length.
     */
    List<String> dayNumbers = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30");
    List<String> placeholders = Arrays.asList("-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-");
    List<String> groupNames = Arrays.asList(
            "المؤمنون","المؤمنون","المؤمنون","المؤمنون","المؤمنون","المؤمنون","المؤمنون",
            "تتمة المؤمنون، الحج من 1 إلى 4","الحج","الحج","الحج","الحج","الحج","الحج","الحج","الحج","الحج",
            "الأنبياء","الأنبياء","الأنبياء","الأنبياء","الأنبياء","الأنبياء","الأنبياء","الأنبياء","الأنبياء","الأنبياء",
            "طه","طه","طه"
    );
    /**
     * Only index 7 (day 08) has empty page entries, matching the one day passed as initially
     * enabled. pageRanges also uses "-" at indices 0, 17 and 27, which do have pages here.
     */
    List<String> startPages = Arrays.asList("1","23","31","45","64","78","93","","5","14","23","30","38","45","56","63","72","1","11","25","36","45","51","74","83","91","101","1","25","49");
    List<String> endPages = Arrays.asList("22","30","44","63","77","92","111","","13","22","29","37","44","55","62","71","آخرها","10","24","35","44","50","73","82","90","100","آخرها","24","48","59");
    List<String> pageRanges = Arrays.asList("-","1 إلى 22","1 إلى 30","1 إلى 44","1 إلى 63","1 إلى 77","1 إلى 92","-","1 إلى 4","1 إلى 13","1 إلى 22","1 إلى 29","1 إلى 37","1 إلى 44","1 إلى 55","1 إلى 62","1 إلى 71","-","1 إلى 10","1 إلى 24","1 إلى 35","1 إلى 44","1 إلى 50","1 إلى 73","1 إلى 82","1 إلى 90","1 إلى 100","-","1 إلى 24","1 إلى 48");
    /**
     * Where this list holds "-", at index 1 and indices 9 to 24, startAyahs and endAyahs hold
     * names instead of ayah numbers. The adapter receives both kinds as plain strings.
     */
    List<String> surahNames = Arrays.asList(
            "الأحزاب","-","الروم","العنكبوت","القصص","النمل","الشعراء","الفرقان","النور",
            "-","-","-","-","-","-","-","-","-","-","-","-","-","-","-",
            "-","الزخرف","الشورى","فصلت","غافر","الزمر"
    );
    List<String> startAyahs = Arrays.asList("1","السجدة","1","1","1","1","1","1","1","الناس","العلق","البروج","النازعات","القيامة","نوح","القلم","الطلاق","الجمعة","الحشر","الحديد","الرحمن","الطور","الحجرات","محمد","الجاثية","1","1","1","1","1");
    List<String> endAyahs = Arrays.asList("آخرها","لقمان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","القدر","الطارق","عبس","الإنسان","الجن","الحاقة","التحريم","المنافقون","الممتحنة","المجادلة","الواقعة","النجم","ق","الفتح","الأحقاف","الدخان","آخرها","آخرها","آخرها","آخرها","آخرها");

    /**
     * Enables the done button and switches the adapter's mode. Both fields are set only in
     * onCreateView, so this relies on the view having been created.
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
        // Built once per fragment instance from the context chosen above, before any view is
        // inflated.
        adLoader = new AdLoader(context, "activity9");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);

        // Day 08 is index 7, the single row without page entries, so only that row starts enabled.
        List<String> initiallyEnabledDays = Collections.singletonList("08");

        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // activity is used here without the fallback applied in onCreate, so it must be attached by the
        // time the view is created.
        String activityName = activity.getString(StringIds2.schedule_title) + "9";

        activity.setTitleText(activityName);

        // Unlike a two-list setup, this adapter takes a single list of initially enabled days
        // after the context and key. The nine tables must stay in this order, because all of them
        // share the same type.
        adapter = new PairedToggleAdapter(
                dayNumbers, groupNames, startPages, endPages, pageRanges,
                surahNames, startAyahs, endAyahs, placeholders,
                context, "activity_9", initiallyEnabledDays
        );
        recyclerView.setAdapter(adapter);
        doneButton = view.findViewById(ViewIds.done_button);
        // Attached after adapter is assigned, so a click cannot reach a null adapter.
        doneButton.setOnClickListener(this::onDoneClicked);

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control is restored whenever this fragment comes back
        // to the front.
        activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }
}
