/*
 * Shows a scrolling list of thirty practice rows for session 7 and lets a button switch how the
 * list is displayed. The rows come from parallel string lists: index i of every list feeds row i.
 * onCreate picks the context and makes the ad loader. onCreateView then inflates the layout, sets
 * the screen title, hands the lists to a PairedToggleAdapter and wires the button, so onCreate
 * must run before it. A click reaches enableButton, which turns the button on and toggles the
 * adapter, and onResume shows the back control each time the screen returns.
 */
package app.quran.practice;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.AdLoader;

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

public class ActivitySevenFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Assigned in onCreateView before the click listener is attached, so it is already set by the
     * time any click reaches enableButton.
     */
    private PairedToggleAdapter adapter;
    private AdLoader adLoader;
    private Button continueButton;
    private Context context;

    /**
     * Row labels 01 to 30; every other list is read at the same index, so adding or removing an
     * entry in one list means doing the same in all of them.
     */
    List<String> labels = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    List<String> notes = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
    List<String> titles = Arrays.asList("لقمان", "الروم", "الروم", "الروم", "الروم", "الروم", "الروم", "العنكبوت", "العنكبوت", "العنكبوت", "العنكبوت", "العنكبوت", "العنكبوت", "العنكبوت", "العنكبوت", "القصص", "القصص", "القصص", "القصص", "القصص", "القصص", "القصص", "القصص", "القصص", "القصص", "القصص", "النمل", "النمل", "النمل", "النمل");
    List<String> startPages = Arrays.asList("29", "1", "12", "25", "33", "42", "51", "1", "10", "16", "26", "33", "41", "48", "56", "1", "14", "22", "29", "36", "44", "51", "60", "71", "76", "84", "1", "15", "27", "38");
    List<String> endPages = Arrays.asList("آخرها", "11", "24", "32", "41", "50", "آخرها", "9", "15", "25", "32", "40", "47", "55", "آخرها", "13", "21", "28", "35", "43", "50", "59", "70", "75", "83", "آخرها", "14", "26", "37", "44");
    /**
     * Each entry ends one page before the same row's startPages entry: row 03 starts at 12 and
     * reads 1 إلى 11. Rows 02, 08, 16 and 27 start at 1 and hold "-" instead.
     */
    List<String> pageRanges = Arrays.asList("1 إلى 28", "-", "1 إلى 11", "1 إلى 24", "1 إلى 32", "1 إلى 41", "1 إلى 50", "-", "1 إلى 9", "1 إلى 15", "1 إلى 25", "1 إلى 32", "1 إلى 40", "1 إلى 47", "1 إلى 55", "-", "1 إلى 13", "1 إلى 21", "1 إلى 28", "1 إلى 35", "1 إلى 43", "1 إلى 50", "1 إلى 59", "1 إلى 70", "1 إلى 75", "1 إلى 83", "-", "1 إلى 14", "1 إلى 26", "1 إلى 37");
    /**
     * Where this list names a subject, as in row 01 and rows 19 to 29, descriptions holds "1" and
     * verseNames holds آخرها. Where it holds "-", as in row 02, those two lists carry names
     * instead.
     */
    List<String> subjects = Arrays.asList("الصافات", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "الزخرف", "الشورى", "فصلت", "غافر", "الزمر", "ص", "الصافات", "يس", "فاطر", "سبأ", "الأحزاب", "-");
    List<String> descriptions = Arrays.asList("1", "السجدة", "الناس", "العلق", "البروج", "النازعات", "القيامة", "نوح", "القلم", "الطلاق", "الجمعة", "الحشر", "الحديد", "الرحمن", "الطور", "الحجرات", "محمد", "الجاثية", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "السجدة");
    List<String> verseNames = Arrays.asList("آخرها", "لقمان", "القدر", "الطارق", "عبس", "الإنسان", "الجن", "الحاقة", "التحريم", "المنافقون", "الممتحنة", "المجادلة", "الواقعة", "النجم", "ق", "الفتح", "الأحقاف", "الدخان", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "لقمان");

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
        adLoader = new AdLoader(context, "activity7");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentLayout, container, false);

        // Immutable one-element list given as the adapter's last argument.
        List<String> range = Collections.singletonList("");

        recyclerView = view.findViewById(ViewIds.recyclerView);
        // context is only assigned in onCreate, so onCreate must have run before the view is built.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Reads the title prefix through baseActivity with no fallback, so this step needs an
        // attached activity; the prefix is followed by 7.
        String title = baseActivity.getString(StringIds2.titlePrefix) + "7";
        baseActivity.setTitleText(title);

        adapter = new PairedToggleAdapter(labels, titles, startPages, endPages, pageRanges, subjects, descriptions, verseNames, notes, context, "activity_7", range);
        recyclerView.setAdapter(adapter);

        continueButton = view.findViewById(ViewIds.continueButton);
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
