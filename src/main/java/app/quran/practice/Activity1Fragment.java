/*
 * Shows a 30-row schedule for entry 1 by handing nine string lists of 30 entries, a context, the
 * key "activity_1" and the immutable collapsed-titles list ["19"] to a PairedToggleAdapter inside
 * a vertical RecyclerView. onCreate chooses the context before onCreateView uses it for the layout
 * manager and adapter. onCreateView sets the host title to a resource prefix plus "1" and hooks
 * the confirm button, whose every tap calls the adapter's toggleMode. onResume shows the back
 * control each time the screen resumes.
 */
package app.quran.practice;

import app.res.ViewIds;

import app.base.BaseFragment;

import app.res.AdLoader;
import app.nativeads.PairedToggleAdapter;
import app.res.LayoutIds;
import app.res.StringIds2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Activity1Fragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;
    private Button confirmButton;

    /**
     * Labels "01" to "30"; all nine lists here hold 30 entries, so index i lines up across them.
     */
    List<String> dayNumbers = Arrays.asList(
            "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25",
            "26", "27", "28", "29", "30"
    );
    /**
     * Rows 0 to 6 and row 9 are "-". Some names repeat in adjacent rows, such as rows 20 and 21,
     * 23 and 24, and 27 and 28.
     */
    List<String> subTitles1List = Arrays.asList(
            "-", "-", "-", "-","-",
            "-", "-", "الفجر", "الغاشية", "-","البروج",
            "الإنشقاق","المطففين","الإنفطار","التكوير","عبس",
            "النازعات","النبأ","تتمة النبأ،","المرسلات","الإنسان",
            "الإنسان","القيامة","المدثر","المدثر","المزمل",
            "المزمل","الجن","الجن","نوح"
    );

    /**
     * Holds names mixed with numbers. When a row's startPage is a number N, the next row here
     * holds N+1: row 20 has startPage "18" and row 21 holds "19", and row 23 has "30" and row 24
     * holds "31".
     */
    List<String> groupTitlesList = Arrays.asList(
            "الناس", "قريش", "التكاثر", "البينة","العلق",
            "الشرح", "الشمس", "1", "1","الأعلى",
            "1","1","1","1","1","1","1","1",
            "المرسلات من", "20","1","19","1","1",
            "31","1","20","1","14","1"
    );

    /**
     * Mixes names, "آخرها" and numbers, and a numeric entry is picked up one higher by the next
     * row's groupTitlesList entry.
     */
    List<String> startPage = Arrays.asList(
            "الماعون", "العصر", "الزلزلة", "القدر","التين",
            "الليل", "البلد", "آخرها", "آخرها","الطارق",
            "آخرها","آخرها","آخرها","آخرها","آخرها","آخرها",
            "آخرها","30","1 إلى 19","آخرها",
            "18","آخرها","آخرها","30","آخرها",
            "19","آخرها","13","آخرها","14"
    );

    /**
     * Mostly "-". The filled rows pair a groupTitlesList number N with "1 الى" N-1: row 19 has
     * "20" with "1 الى 19", row 24 has "31" with "1 الى 30", and row 28 has "14" with "1 الى 13".
     */
    List<String> endPage = Arrays.asList(
            "-", "-", "-", "-","-",
            "-", "-", "-", "-","-"
            ,"-","-","-","-","-","-","-","-","-","1 الى 19","-","1 الى 18","-","-",
            "1 الى 30","-","1 الى 19","-","1 الى 13","-"
    );

    /**
     * All 30 entries are "-".
     */
    List<String> pagesFromArray = Arrays.asList(
            "-", "-", "-", "-","-",
            "-", "-", "-", "-","-",
            "-","-","-","-","-","-",
            "-","-","-","-",
            "-","-","-","-","-",
            "-","-","-","-","-"
    );
    /**
     * Row 0 is "-", and "الناس" recurs at rows 1, 8, 12, 15, 19 and 24.
     */
    List<String> altSurahNames = Arrays.asList(
            "-", "الناس", "الكافرون", "قريش", "التكاثر","الزلزلة","العلق","الليل",
            "الناس", "التكاثر","الشرح","الفجر","الناس","البينة",
            "الغاشية","الناس","البينة","الغاشية","التكوير","الناس","البينة","الغاشية",
            "التكوير","النبأ","الناس", "البينة", "الغاشية","التكوير","النبأ","القيامة"

    );

    /**
     * Every entry is a name and none is numeric, so nothing reading it can parse it as a count.
     */
    List<String> durationList = Arrays.asList(
            "الفاتحة", "النصر", "الماعون", "العصر","العاديات",
            "القدر", "الضحى", "الشمس", "العصر","التين","البلد",
            "البروج", "الزلزلة", "الفجر","المطففين","الزلزلة","الفجر","الانفطار",
            "النازعات", "الزلزلة","الفجر","الانفطار",
            "النازعات","الإنسان","الزلزلة","الفجر", "الانفطار","النازعات","الإنسان","المزمل"

    );

    /**
     * All 30 entries are "-".
     */
    List<String> extrasList = Arrays.asList(
            "-", "-", "-", "-","-",
            "-", "-", "-", "-","-","-",
            "-", "-", "-","-","-","-","-",
            "-", "-","-","-",
            "-","-","-","-", "-","-","-","-"

    );

    /**
     * Set in onCreate to activity, or to hostContext when activity is null, and used later by
     * onCreateView.
     */
    private Context context;
    /**
     * A fresh loader keyed "activity1" is made each time the fragment is created.
     */
    private AdLoader adLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // حفظ سياق مرجعي لاستخدامه لاحقاً
        this.context = (activity != null) ? activity : hostContext;
        adLoader = new AdLoader(context, "activity1");
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        View root = inflater.inflate(LayoutIds.fragment_schedule, container, false);
        // An immutable one-element list, so the adapter cannot add to or remove from it without an
        // UnsupportedOperationException.
        List<String> collapsedTitles = Collections.singletonList("19");

        recyclerView = root.findViewById(ViewIds.recycler_view);
        // The RecyclerView lays out nothing until a layout manager is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        String prefix = activity.getString(StringIds2.title_prefix);
        String title = (prefix + "1");
        activity.setTitleText(title);

        // إنشاء الأداة المحوّلة وتطبيقها
        adapter = new PairedToggleAdapter(
                dayNumbers,
                (List) subTitles1List,groupTitlesList,startPage,endPage,pagesFromArray, altSurahNames,durationList,extrasList,
                   context,
                "activity_1",
                collapsedTitles
        );
        // Only subTitles1List is cast raw. It fills the second argument slot and groupTitlesList
        // the third, with the rest following in declaration order, so moving one list shifts every
        // later slot.
        recyclerView.setAdapter(adapter);
        confirmButton =  root.findViewById(ViewIds.confirm_button);

        // No code here ever disables the button, so each tap reaches onConfirmClicked.
        confirmButton.setOnClickListener(this::onConfirmClicked);

        return root;
    }

    /**
     * The clicked view is ignored, and every tap goes to enableAndRefresh.
     */
    private void onConfirmClicked(View v) {
        enableAndRefresh();
    }
    /**
     * Keeps the button enabled, then calls toggleMode once per tap.
     */
    private void enableAndRefresh() {
        confirmButton.setEnabled(true);

        adapter.toggleMode();
    }
    /**
     * Runs on every resume, so the back control is set visible whenever this screen returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }
    /**
     * Only defers to the base class and adds nothing of its own.
     */
    @Override

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


}
