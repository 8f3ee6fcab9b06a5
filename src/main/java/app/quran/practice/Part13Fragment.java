/*
 * Shows a 30-row page list for part 13 and a button that switches the list's mode. Eight lists of
 * row text go to a PairedToggleAdapter in a fixed argument order, together with a placeholder
 * list, the context, the key "activity_13" and a one-item title list. Each button click enables
 * the button and calls toggleMode once on that adapter.
 */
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.nativeads.PairedToggleAdapter;
import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;

public class Part13Fragment extends BaseFragment {

    private RecyclerView recyclerView;
    private Button saveButton;
    private PairedToggleAdapter adapter;
    private Context context;
    private AdLoader adLoader;

    /**
     * Row labels "01" to "30". Every other list below also holds 30 entries.
     */
    List<String> pages = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    List<String> placeholders = Arrays.asList(
            "-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-"
    );

    List<String> suraName1 = Arrays.asList(
            "يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس","يونس",
            "التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة","التوبة"
    );

    /**
     * Start verse of each row in the sura named at the same index in suraName1. suraEnd holds the
     * matching end, with "آخرها" where the range reaches the sura's last verse. For example, the
     * second row is يونس 7 to 14.
     */
    List<String> suraFrom = Arrays.asList(
            "1","7","15","21","25","34","42","53","62","71","79","90","98","107",
            "1","7","17","23","28","34","38","41","48","55","64","70","73","81","90","97"
    );

    List<String> suraEnd =  Arrays.asList(
            "6","14","20","24","33","41","52","61","70","78","89","97","106","آخرها",
            "6","16","22","27","33","37","40","47","54","63","69","72","80","89","96","104"
    );

    /**
     * Each entry is "1 إلى" followed by suraFrom minus one, or "-" when suraFrom is "1". The
     * second row starts at 7, so it reads "1 إلى 6".
     */
    List<String> suraRanges = Arrays.asList(
            "-","1 إلى 6","1 إلى 14","1 إلى 20","1 إلى 24","1 إلى 33","1 إلى 41","1 إلى 52","1 إلى 61","1 إلى 70","1 إلى 78","1 إلى 89","1 إلى 97","1 إلى 106","-","1 إلى 6","1 إلى 16","1 إلى 22","1 إلى 27","1 إلى 33","1 إلى 37","1 إلى 40","1 إلى 47","1 إلى 54","1 إلى 63","1 إلى 69","1 إلى 72","1 إلى 80","1 إلى 89","1 إلى 96"
    );

    /**
     * Second sura per row. Where the name is "-", altSuraFrom and altSuraEnd hold sura names
     * instead of verse numbers; the second row holds السجدة and لقمان.
     */
    List<String> altSuraNames = Arrays.asList(
        "الأحزاب","-","الروم","العنكبوت","القصص","النمل","الشعراء","الفرقان","النور","المؤمنون","الحج","الأنبياء","طه","مريم","الكهف","الإسراء","النحل","الحجر","إبراهيم","الرعد","يوسف","هود","-","-","-","-","-","-","-","-"
    );

    List<String> altSuraFrom = Arrays.asList("1","السجدة","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","الناس","العلق","البروج","النازعات","القيامة","نوح","القلم","الطلاق");

    List<String> altSuraEnd = Arrays.asList("آخرها","لقمان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","القدر","الطارق","عبس","الإنسان","الجن","الحاقة","التحريم","المنافقون");

    private void enableAndRefresh() {
        saveButton.setEnabled(true);
        // Runs only from the button listener, after onCreateView has assigned both adapter and
        // saveButton.
        adapter.toggleMode();
    }

    private void onSaveButton(View view) {
        enableAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity != null ? activity : hostContext;
        // The loader key has no underscore, unlike the adapter key "activity_13".
        adLoader = new AdLoader(context, "activity13");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_stage, container, false);

        // A single empty title, passed as the adapter's last argument.
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = root.findViewById(ViewIds.stage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Appends the part number to the localized title, so a title string "X" gives "X13".
        String title = activity.getString(StringIds2.activity_title)+"13";
        activity.setTitleText(title);

        adapter = new PairedToggleAdapter(
                pages,
                suraName1,
                suraFrom,
                suraEnd,
                suraRanges,
                altSuraNames,
                altSuraFrom,
                altSuraEnd,
                placeholders,
                context,
                "activity_13",
                collapsedTitles
        );

        recyclerView.setAdapter(adapter);

        saveButton = root.findViewById(ViewIds.stage_button);
        // The listener is attached after the adapter is built, so a click always finds an adapter
        // to toggle.
        saveButton.setOnClickListener(this::onSaveButton);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the back control each time this screen resumes.
        activity.setBackVisible(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
