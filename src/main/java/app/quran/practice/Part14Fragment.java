/*
 * Shows a 30-row page list for part 14 and a button that switches the list's mode. The row lists,
 * the placeholders, the context, the key "activity_14" and a one-item title list go to a
 * PairedToggleAdapter in a fixed argument order. Each click on the button enables it and calls
 * toggleMode once.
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

public class Part14Fragment extends BaseFragment {

    /**
     * Row labels "01" to "30". Each list below also has 30 entries.
     */
    List<String> pages = Arrays.asList(
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    List<String> placeholders = Arrays.asList(
            "-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-"
    );

    /**
     * Main sura per row. The next two lists give its start and end verse, so the first row is
     * التوبة 105 to 110. "آخرها" in suraEnd marks a range that reaches the sura's last verse.
     */
    List<String> suraName1 = Arrays.asList(
            "التوبة","التوبة","التوبة","التوبة","الأنفال","الأنفال","الأنفال","الأنفال","الأنفال","الأنفال","الأنفال","الأنفال","الأنفال","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف"
    );

     List<String> suraFrom = Arrays.asList(
             "105","111","117","122","1","9","20","29","38","45","55","64","72","1","11","26","35","42","50","57","65","73","80","88","96","103","127","138","145","152"
     );

     List<String> suraEnd =  Arrays.asList(
             "110","116","121","آخرها","8","19","28","37","44","54","63","71","آخرها","10","25","34","41","49","56","64","72","79","87","95","102","126","137","144","151","156"
     );

    /**
     * "1 إلى" plus suraFrom minus one: the first row starts at 105 and reads "1 إلى 104". The
     * fifth and fourteenth rows start at 1, so they hold "-".
     */
    List<String> suraRanges = Arrays.asList(
             "1 إلى 104","1 إلى 110","1 إلى 116","1 إلى 121","-","1 إلى 8","1 إلى 19","1 إلى 28","1 إلى 37","1 إلى 44","1 إلى 54","1 إلى 63","1 إلى 71","-","1 إلى 10","1 إلى 25","1 إلى 34","1 إلى 41","1 إلى 49","1 إلى 56","1 إلى 64","1 إلى 72","1 إلى 79","1 إلى 87","1 إلى 95","1 إلى 102","1 إلى 126","1 إلى 137","1 إلى 144","1 إلى 151"
     );

     /**
      * Where a row's name is "-" (the first eight rows and the twentieth), altSuraFrom and
      * altSuraEnd hold sura names instead of "1" and "آخرها". For example, the first row holds
      * الجمعة and الممتحنة.
      */
     List<String> altSuraNames = Arrays.asList(
            "-","-","-","-","-","-","-","-","الزخرف","الشورى","فصلت","غافر","الزمر","ص","الصافات","يس","فاطر","سبأ","الأحزاب","-","الروم","العنكبوت","القصص","النمل","الشعراء","الفرقان","النور","المؤمنون","الحج","الأنبياء"
    );

     List<String> altSuraFrom = Arrays.asList("الجمعة","الحشر","الحديد","الرحمن","الطور","الحجرات","محمد","الجاثية","1","1","1","1","1","1","1","1","1","1","1","السجدة","1","1","1","1","1","1","1","1","1","1");

     List<String> altSuraEnd = Arrays.asList("الممتحنة","المجادلة","الواقعة","النجم","ق","الفتح","الأحقاف","الدخان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","لقمان","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها","آخرها");

    private PairedToggleAdapter adapter;
    private Button doneButton;
    private RecyclerView recyclerView;
    private Context context;
    private AdLoader adLoader;

    private void enableAndRefresh() {
        doneButton.setEnabled(true);
        // Reached only through the button listener set in onCreateView, after the adapter exists.
        adapter.toggleMode();
    }

    private void onSaveButton(View view) {
        enableAndRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity != null ? activity : hostContext;
        // The loader key has no underscore, unlike the adapter key "activity_14".
        adLoader = new AdLoader(context, "activity14");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_stage, container, false);

        // One empty title, handed to the adapter as its last argument.
        List<String> collapsedTitles = Collections.singletonList("");

        recyclerView = root.findViewById(ViewIds.stage_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A title string "X" becomes "X14".
        String title = activity.getString(StringIds2.activity_title)+"14";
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
                "activity_14",
                collapsedTitles
        );
        recyclerView.setAdapter(adapter);
        doneButton = root.findViewById(ViewIds.stage_button);
        // Set after the adapter is created, so each click has an adapter to toggle.
        doneButton.setOnClickListener(this::onSaveButton);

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
