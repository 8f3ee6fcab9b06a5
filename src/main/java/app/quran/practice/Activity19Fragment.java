/*
 * Shows a 30-row schedule screen for entry 19 by handing nine string lists of 30 entries each, a
 * context, the key "activity_19" and a one-element collapsed-titles list to a PairedToggleAdapter
 * inside a vertical RecyclerView. onCreate must run before onCreateView, because it picks the
 * context that the layout manager and adapter use. onCreateView also sets the host title to a
 * resource prefix plus "19" and wires the confirm button, whose taps reach the adapter's
 * toggleMode through enableAndRefresh. onResume makes the back control visible each time the
 * screen comes back.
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

public class Activity19Fragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PairedToggleAdapter adapter;
    private Button confirmButton;

    /**
     * Labels "01" to "30"; every list below also holds 30 entries, so index i lines up with day
     * label i across all of them.
     */
    List<String> dayNumbers = Arrays.asList(
            "01","02","03","04","05","06","07","08","09","10",
            "11","12","13","14","15","16","17","18","19","20",
            "21","22","23","24","25","26","27","28","29","30"
    );
    /**
     * All 30 entries are "-", the filler value these lists use where a row has nothing to show.
     */
    List<String> subTitles1List = Arrays.asList(
   "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-",
            "-"
    );

    /**
     * The same name fills positions 0 to 28, and position 29 is "-", like the trailing rows of the
     * other lists.
     */
    List<String> groupTitlesList = Arrays.asList(
           "البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة",
          "البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة",
          "البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","البقرة","-"
    );

    /**
     * Each start is one past the previous row's endPage: row 0 ends at "141" and row 1 starts at
     * "142", and row 19 ends at "247" and row 20 starts at "248".
     */
    List<String> startPage = Arrays.asList(
       "135","142","148","153","164","170","177","183","187","190",
        "196","204","211","216","221","226","231","234","238","246",
       "248","253","257","260","264","270","275","282","284","-"
    );

    /**
     * Position 28 holds the word "آخرها" rather than a number, so code reading this list must not
     * assume every entry parses as an integer.
     */
    List<String> endPage = Arrays.asList(
           "141","147","152","163","169","176","182","186","189","195",
            "203","210","215","220","225","230","233","237","245","247",
            "252","256","259","263","269","274","281","283","آخرها","-"
    );

    /**
     * Each text ends one below the same row's startPage: row 0 starts at "135" and reads "1 إلى
     * 134", and row 10 starts at "196" and reads "1 إلى 195".
     */
    List<String> pagesFromArray = Arrays.asList(
      "1 إلى 134","1 إلى 141","1 إلى 147","1 إلى 152","1 إلى 163","1 إلى 169","1 إلى 176","1 إلى 182","1 إلى 186","1 إلى 189",
            "1 إلى 195","1 إلى 203","1 إلى 210","1 إلى 215","1 إلى 220","1 إلى 225","1 إلى 230","1 إلى 233","1 إلى 237","1 إلى 245",
            "1 إلى 247","1 إلى 252","1 إلى 256","1 إلى 259","1 إلى 263","1 إلى 269","1 إلى 274","1 إلى 281","1 إلى 283","-"
    );
    /**
     * Rows 27 to 29 are "-". A name can span neighbouring rows, as at rows 8 and 9, where
     * extrasList and durationList split it.
     */
    List<String> altSurahNames = Arrays.asList(
           "الإسراء","النحل","الحجر","إبراهيم","الرعد","يوسف","هود","يونس","التوبة","التوبة",
          "الأنفال","الأعراف","الأعراف","الأعراف","الأنعام","الأنعام","المائدة","المائدة","النساء","النساء",
         "النساء","آل عمران","آل عمران","آل عمران","البقرة","البقرة","البقرة","-","-","-"

    );

    /**
     * When the previous row's extrasList entry is a number N, this row holds N+1, and otherwise
     * "1". For example, row 8's extra is "72" and row 9 holds "73", and row 11's is "84" and row
     * 12 holds "85".
     */
    List<String> durationList = Arrays.asList(
        "1","1","1","1","1","1","1","1","1","73",
         "1","1","85","155","1","95","1","51","1","58",
         "114","1","70","144","1","87","164","-","-","-"

    );

    /**
     * Each entry is either "آخرها" or a number that the next row's durationList entry continues
     * from.
     */
    List<String> extrasList = Arrays.asList(
            "آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","72","آخرها",
          "آخرها","84","154","آخرها","94","آخرها","50","آخرها","57","113",
          "آخرها","69","143","آخرها","86","163","220","-","-","-"

    );

    /**
     * Set in onCreate to activity, or to hostContext when activity is null; onCreateView uses it
     * for the layout manager and the adapter.
     */
    private Context context;
    /**
     * A new loader keyed "activity19" is built every time the fragment is created.
     */
    private AdLoader adLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // حفظ سياق مرجعي لاستخدامه لاحقاً
        this.context = (activity != null) ? activity : hostContext;
        adLoader = new AdLoader(context, "activity19");
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View root = inflater.inflate(LayoutIds.fragment_schedule, container, false);
        // singletonList is immutable, so any attempt to add to or remove from this list throws
        // UnsupportedOperationException.
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = root.findViewById(ViewIds.recycler_view);
        // The RecyclerView lays out no rows until a layout manager is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String prefix = activity.getString(StringIds2.title_prefix);
        String title = prefix + "19";
        activity.setTitleText(title);

        // إنشاء الأداة المحوّلة وتطبيقها
        adapter = new PairedToggleAdapter(
                dayNumbers,
                (List) groupTitlesList,
                (List) startPage,
                (List) endPage,
                (List) pagesFromArray,
                (List) altSurahNames,
                (List) durationList,
                (List) extrasList,
                (List) subTitles1List,
                context,
                "activity_19",
                collapsedTitles
        );
        // The raw (List) casts turn off generic checks on those arguments. groupTitlesList fills
        // the second slot and subTitles1List the ninth, so reordering the lists changes which slot
        // each one fills.
        recyclerView.setAdapter(adapter);
        confirmButton =  root.findViewById(ViewIds.confirm_button);

        // Nothing in this fragment disables the button, so every tap reaches onConfirmClicked.
        confirmButton.setOnClickListener(this::onConfirmClicked);

        return root;
    }

    /**
     * The clicked view is ignored; each tap simply runs enableAndRefresh.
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
     * Runs on every resume, not only the first, so the back control is set visible whenever this
     * screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.setBackVisible(true);
    }
    /**
     * Only defers to the base class and adds no behaviour of its own.
     */
    @Override

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
