/*
 * Builds one screen of a 30-row schedule from nine parallel string lists, each holding one entry
 * per row, which are handed together to a PairedToggleAdapter that fills a vertical RecyclerView.
 * onCreate picks the context and builds the AdLoader. onCreateView then inflates the layout, sets
 * the title, creates the adapter and wires the next button. Each click of that button enables it
 * and calls toggleMode on the adapter, so the click path relies on onCreateView having run first.
 */
package app.quran.practice;

import app.nativeads.PairedToggleAdapter;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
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
import java.util.List;

public class TabFragment2 extends BaseFragment {


    /**
     * Row labels "01" to "30". collapsedTitles in onCreateView names rows by these same two-digit
     * labels.
     */
    List<String> numbers = Arrays.asList("01", "02", "03", "04", "05", "06",
            "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22",
            "23", "24", "25", "26", "27", "28",
            "29", "30");

    /**
     * Entry i of this list and of every list below belongs to row numbers.get(i), and all nine
     * hold 30 entries. Arrays.asList gives fixed-size lists, so entries can be replaced in place
     * but rows cannot be added or removed.
     */
    List<String> topicNames = Arrays.asList("نوح", "المعارج",
            "تتمة المعارج، الحاقة من 1 الى 12", "الحاقة",
            "تتمة الحاقة، القلم من 1 الى 16", "القلم",
            "تتمة القلم، الملك من 1 الى 5", "الملك",
            "الملك", "التحريم", "التحريم", "الطلاق", "الطلاق",
            "التغابن", "التغابن", "المنافقون",
            "تتمة المنافقون، الجمعة من 1 الى 4",
            "الجمعة", "الصف",
            "تتمة الصف، الممتحنة من 1 الى 3",
            "الممتحنة", "الممتحنة",
            "الحشر", "الحشر", "الحشر",
            "تتمة الحشر، المجادلة من 1 الى 4",
            "المجادلة", "المجادلة",
            "تتمة المجادلة، الحديد من 1 إلى 6",
            "الحديد");

    /**
     * Empty strings fall on rows 03, 05, 07, 17, 20, 26 and 29. These are the same rows whose
     * topicNames entry starts with "تتمة" and that collapsedTitles lists.
     */
    List<String> verseCounts = Arrays.asList("15", "1", "", "13", "",
            "17", "", "6", "20", "1", "8", "1", "6",
            "1", "8", "1", "", "5", "1", "", "4",
            "10", "1", "8", "14", "", "5", "12", "", "7");

    /**
     * Empty at the same seven rows as verseCounts. Every other entry is either a number or
     * "آخرها".
     */
    List<String> startPages = Arrays.asList("آخرها", "35", "", "37", "",
            "43", "", "19", "آخرها", "7", "آخرها",
            "5", "آخرها", "9", "آخرها", "8", "",
            "آخرها", "9", "", "9", "آخرها", "7",
            "13", "20", "", "11", "19", "", "15");

    /**
     * Unlike the two lists above, "-" here marks many more rows than the seven in collapsedTitles.
     */
    List<String> pageRanges = Arrays.asList("1 إلى 14", "-", "-", "-",
            "-", "-", "-", "-", "1 إلى 19",
            "-", "1 إلى 7", "-", "1 إلى 5",
            "-", "1 إلى 9", "-", "-", "1 إلى 4",
            "-", "-", "-", "1 إلى 9", "-", "1 إلى 7",
            "1 إلى 31", "-", "1 إلى 4",
            "1 إلى 11", "-", "-");

    /**
     * All 30 entries are "-".
     */
    List<String> placeholders = Arrays.asList("-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");


    /**
     * Has no empty entries, unlike verseCounts and startPages.
     */
    List<String> wordNames = Arrays.asList("الناس", "البينة",
            "الغاشية", "التكوير", "النبأ", "القيامة",
            "الجن", "المعارج", "الناس", "البينة", "الغاشية",
            "التكوير", "النبأ",
            "القيامة", "الجن", "الحاقة", "التحريم",
            "الناس", "البينة", "الغاشية", "التكوير", "النبأ",
            "القيامة", "الجن", "الحاقة", "التحريم", "المنافقون", "الممتحنة",
            "الناس", "العلق");

    List<String> descriptions = Arrays.asList("الزلزلة", "الفجر", "الانفطار", "النازعات",
            "الإنسان", "المزمل", "نوح", "الحاقة",
            "الزلزلة", "الفجر", "الانفطار",
            "النازعات", "الإنسان", "المزمل", "المعارج",
            "الملك", "التغابن",
            "الزلزلة", "الفجر", "الانفطار", "النازعات",
            "الإنسان", "المزمل", "المعارج", "الملك", "التغابن", "الصف", "الحشر", "القدر", "الطارق");

    /**
     * Like placeholders, every entry is "-", but it fills a separate constructor slot.
     */
    List<String> markers = Arrays.asList("-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-",
            "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");

    private RecyclerView recyclerView;
    /**
     * Recreated on each onCreateView, so a mode set through toggleMode on an earlier view's
     * adapter is not carried over.
     */
    private PairedToggleAdapter adapter;
    private Button nextButton;
    private Context context;
    private AdLoader adLoader;

    /**
     * Depends on onCreateView having set nextButton and adapter first.
     */
    private void enableNextButton() {
        nextButton.setEnabled(true);
        // Every click calls toggleMode again, while setEnabled(true) changes nothing after the
        // first click.
        adapter.toggleMode();
    }

    /**
     * Matches the View.OnClickListener signature so it can be passed as this::onNextClicked. The
     * clicked view is not used.
     */
    private void onNextClicked(View view) {
        enableNextButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fall back to the attached context when no host activity is set
        this.context = this.activity != null ? this.activity : this.attachedContext;
        // Built once per onCreate with the context chosen above, so it receives attachedContext
        // when activity is null.
        adLoader = new AdLoader(context, "activity2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(LayoutIds.fragment_schedule, container, false);
        // Each label names a row whose verseCounts and startPages entries are empty. For example,
        // "03" is index 2, where both lists hold "". Adding or removing such a row means editing
        // this list as well.
        List<String> collapsedTitles = Arrays.asList("03", "05", "07", "17", "20", "26", "29");
        recyclerView = view.findViewById(ViewIds.recycler_view);
        // LinearLayoutManager stacks the rows in one vertical list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Needs a non-null activity. The context fallback in onCreate does not cover this call.
        String title = activity.getString(StringIds2.title_prefix) + "2";
        activity.setTitleText(title);
        // All nine lists are List<String> passed by position, so swapping two of them still
        // compiles but feeds each to the other's slot.
        adapter = new PairedToggleAdapter(numbers, topicNames, verseCounts, startPages, pageRanges, placeholders, wordNames, descriptions, markers, context, "activity_2", collapsedTitles);
        recyclerView.setAdapter(adapter);
        nextButton = view.findViewById(ViewIds.next_button);
        // Bound after the adapter is assigned, so a click cannot reach toggleMode while adapter is
        // still null.
        nextButton.setOnClickListener(this::onNextClicked);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume() completes. activity must be non-null here.
        this.activity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only forwards to the base class. No work of this fragment runs here.
        super.onActivityCreated(savedInstanceState);
    }
}
