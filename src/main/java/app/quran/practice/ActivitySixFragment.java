/*
 * Shows a scrolling list of thirty practice rows for session 6 and lets a button switch how the
 * list is displayed. The rows come from parallel string lists: index i of every list feeds row i.
 * onCreate picks the context and makes the ad loader. onCreateView then inflates the layout, sets
 * the title, and passes the lists to a SummaryToggleAdapter along with two lists of row labels
 * that mark special rows. A click reaches enableButton, which turns the button on and toggles the
 * adapter, and onResume shows the back control each time the screen returns.
 */
package app.quran.practice;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.AdLoader;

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

public class ActivitySixFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SummaryToggleAdapter adapter;
    private AdLoader adLoader;
    private Button continueButton;
    private Context context;

    /**
     * Row labels 01 to 30; the two label lists built in onCreateView must match these strings
     * exactly, so renumbering rows means updating them too.
     */
    List<String> labels = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List<String> notes = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
    List<String> titles = Arrays.asList("الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "الأعراف", "تتمة الأعراف، الأنفال إلى الأية 8", "الأنفال", "الأنفال", "الأنفال", "الأنفال", "الأنفال", "الأنفال", "الأنفال", "الأنفال", "تتمة الأنفال، التوبة إلى الأية 6", "التوبة", "التوبة", "التوبة");
    /**
     * Rows 18 and 27 have empty start and end pages. These are the rows whose title begins with
     * تتمة, and their labels are the ones passed in collapsedTitles.
     */
    List<String> startPages = Arrays.asList("57", "65", "73", "80", "88", "96", "103", "127", "138", "145", "152", "157", "159", "163", "171", "179", "188", "", "1", "9", "20", "29", "38", "45", "55", "64", "", "1", "7", "15");
    /**
     * Rows 17 and 26 end at آخرها, and each is followed by one of the empty continuation rows, 18
     * and 27.
     */
    List<String> endPages = Arrays.asList("72", "79", "87", "95", "102", "126", "137", "144", "151", "156", "158", "162", "170", "178", "187", "198", "آخرها", "", "19", "28", "37", "44", "54", "63", "71", "آخرها", "", "16", "22", "27");
    /**
     * Rows 18 and 27 hold "-", matching their empty page entries. Every other row gives a span
     * starting at 1, for example row 01 reads 1 إلى 64.
     */
    List<String> pageRanges = Arrays.asList("1 إلى 64", "1 إلى 72", "1 إلى 79", "1 إلى 87", "1 إلى 95", "1 إلى 102", "1 إلى 126", "1 إلى 137", "1 إلى 144", "1 إلى 151", "1 إلى 156", "1 إلى 158", "1 إلى 162", "1 إلى 170", "1 إلى 178", "1 إلى 187", "1 إلى 198", "-", "1 إلى 8", "1 إلى 19", "1 إلى 28", "1 إلى 37", "1 إلى 44", "1 إلى 54", "1 إلى 63", "1 إلى 71", "-", "1 إلى 6", "1 إلى 16", "1 إلى 22");
    /**
     * Rows 20 to 30 repeat rows 03 to 13 here, and the same holds for descriptions and verseNames:
     * row 20 and row 03 both read البقرة, 1, 74.
     */
    List<String> subjects = Arrays.asList("الأنعام", "الأنعام", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 18", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 23", "النساء", "النساء", "تتمة النساء، المائدة إلى الأية 26", "المائدة", "تتمة المائدة، الأنعام إلى الأية 35", "الأنعام", "الأنعام", "الأعراف", "الأعراف", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 18", "آل عمران", "آل عمران", "تتمة آل عمران، النساء إلى الأية 23", "النساء", "النساء", "تتمة النساء، المائدة إلى الأية 26");
    List<String> descriptions = Arrays.asList("36", "111", "1", "75", "142", "203", "", "19", "92", "", "24", "88", "", "27", "", "36", "111", "1", "85", "1", "75", "142", "203", "", "19", "92", "", "24", "88", "");
    List<String> verseNames = Arrays.asList("110", "آخرها", "74", "141", "202", "252", "", "91", "165", "", "87", "147", "", "81", "", "110", "آخرها", "84", "163", "74", "141", "202", "252", "", "91", "165", "", "87", "147", "");

    /**
     * Turns the continue button on and flips the adapter's display mode on every call, so a second
     * click switches the mode back.
     */
    private void enableButton() {
        continueButton.setEnabled(true);
        adapter.toggleMode();
    }

    private void onButtonClick(View view) {
        enableButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the host context when no activity is attached
        context = baseActivity == null ? hostContext : baseActivity;
        adLoader = new AdLoader(context, "activily");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentLayout, container, false);

        List<String> collapsedTitles = Arrays.asList("18", "27");
        // These are the rows whose descriptions and verseNames entries are both empty and whose
        // subject begins with تتمة. For example, row 07 has subject تتمة البقرة with "" in both
        // lists, and row 30 follows the same pattern.
        List<String> altCollapsedTitles = Arrays.asList("07", "10", "13", "15", "24", "27", "30");

        recyclerView = view.findViewById(ViewIds.recyclerView);
        // context is only set in onCreate, which must have run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Reads the title prefix through baseActivity with no fallback, so this step needs an
        // attached activity; the prefix is followed by 6.
        String title = baseActivity.getString(StringIds2.titlePrefix) + "6";
        baseActivity.setTitleText(title);

        adapter = new SummaryToggleAdapter(labels, titles, startPages, endPages, pageRanges, subjects, descriptions, verseNames, notes, context, "activily_6", collapsedTitles, altCollapsedTitles);
        recyclerView.setAdapter(adapter);

        continueButton = view.findViewById(ViewIds.continueButton);
        // The method reference sends every click to enableButton. The adapter was assigned just
        // above, so it is set before any click arrives.
        continueButton.setOnClickListener(this::onButtonClick);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, so the back control shows again whenever this screen returns
        // to the front.
        baseActivity.setBackVisible(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
