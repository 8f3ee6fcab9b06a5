/*
 * Builds practice screen 17, which shows thirty rows of Arabic text in a vertical list. onCreate
 * picks a context and creates an ad loader. onCreateView inflates the layout, sets the screen
 * title and passes nine parallel string lists plus two lists of row keys to a
 * SummaryToggleAdapter. It also wires the mark button, whose clicks only flip the adapter's mode.
 * onResume shows the back control.
 */
package app.quran.practice;

import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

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

public class WorkoutTab17Fragment extends BaseFragment {
   private Context context;
   private RecyclerView recyclerView;
   private SummaryToggleAdapter adapter;
   private AdLoader adLoader;
   private Button markButton;

   /**
    * Row keys "01" to "30". Each list below has thirty entries, and entry i in every list
    * describes the same row, so adding or removing a row means editing all of them at the same
    * index.
    */
   List<String> verseNumbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
   List<String> pageCounts = Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-");
   List<String> summaryLines = Arrays.asList("تتمة محمد، الفتح إلى الأية 9", "الفتح", "الفتح", "الفتح", "تتمة الفتح، الحجرات إلى الأية 10", "الحجرات", "تتمة الحجرات، ق إلى الأية 15", "ق", "ق", "تتمة ق، الذاريات إلى الأية 30", "الذاريات", "تتمة الذاريات، الطور إلى الأية 28", "الطور", "تتمة الطور، النجم إلى الأية 25", "النجم", "النجم", "تتمة النجم، القمر إلى الأية 17", "القمر", "القمر", "تتمة القمر، الرحمن إلى الأية 30", "الرحمن", "الرحمن", "تتمة الرحمان، الواقعة إلى الأية 47", "الواقعة", "الواقعة", "تتمة الواقعة، الحديد إلى الأية 11", "الحديد", "الحديد", "الحديد", "تتمة الحديد، المجادلة إلى الأية 6");
   /**
    * Blank at rows 01, 05, 07, 10, 12, 14, 17, 20, 23, 26 and 30, the same rows where endVerses is
    * blank and exactly the keys listed in collapsedTitles.
    */
   List<String> startVerses = Arrays.asList("", "1", "10", "16", "", "1", "", "1", "16", "", "1", "", "1", "", "1", "26", "", "1", "18", "", "1", "31", "", "1", "48", "", "1", "12", "20", "");
   List<String> endVerses = Arrays.asList("", "15", "23", "آخرها", "", "آخرها", "", "35", "آخرها", "", "آخرها", "", "آخرها", "", "42", "آخرها", "", "32", "آخرها", "", "45", "آخرها", "", "74", "آخرها", "", "19", "24", "آخرها", "");
   List<String> pageStarts = Arrays.asList("-", "1 إلى 9", "1 إلى 15", "1 إلى 23", "-", "-", "-", "1 إلى 15", "1 إلى 35", "-", "-", "-", "-", "-", "1 إلى 25", "1 إلى 42", "-", "1 إلى 17", "1 إلى 32", "-", "1 إلى 30", "1 إلى 45", "-", "1 إلى 47", "1 إلى 74", "-", "1 إلى 11", "1 إلى 19", "1 إلى 24", "-");
   List<String> surahNames = Arrays.asList("الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور", "سورة الفرقان، الشعراء إلى الأية 68", "تتمة الشعراء، النمل إلى الأية 44", "تتمة النمل، القصص إلى الأية 50", "تتمة القصص، العنكبوت إلى الأية 45", "تتمة العنكبوت وسورة الروم", "سورة لقمان، الأحزاب إلى الأية 27", "تتمة الأحزاب، سبأ إلى الأية 33", "تتمة سبأ، يس إلى الأية 27", "تتمة يس وسورة الصافات", "سورة ص، الزمر إلى الأية 31", "تتمة الزمر، غافر إلى الأية 40", "تتمة غافر وسورة فصلت", "الشورى، الزخرف إلى الأية 25", "تتمة الزخرف وسورة الجاثية", "سورة الأحقاف، الفتح إلى الأية 17", "تتمة الفتح وسورة ق", "سورة الذاريات وسورة القمر", "البقرة", "البقرة", "البقرة", "البقرة", "تتمة البقرة، آل عمران إلى الأية 18", "آل عمران");
   /**
    * Blank at rows 08 to 24 and at row 29, matching the blanks in padValues; these are exactly the
    * keys in altCollapsedTitles.
    */
   List<String> pageCounts2 = Arrays.asList("1", "1", "1", "1", "1", "1", "1", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "75", "142", "203", "", "19");
   List<String> padValues = Arrays.asList("آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "آخرها", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "74", "141", "202", "252", "", "91");



   /**
    * Target of the mark button's click listener; the view argument is ignored.
    */
   private void onMarkClicked(View view) {
      this.markDone();
   }

   /**
    * Calls toggleMode on the adapter built in onCreateView. Re-enabling the button keeps it
    * clickable, so each press toggles the mode again.
    */
   private void markDone() {
      markButton.setEnabled(true);
      adapter.toggleMode();
   }





   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Prefers the hosting activity and falls back to hostContext, both inherited from
      // BaseFragment, so the ad loader and the layout manager still get a context if activity is
      // null.
      context = activity != null ? activity : hostContext;
      adLoader = new AdLoader(context, "activily17");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(LayoutIds.workout_tab_17, container, false);
      // Both key lists must stay in step with the data lists if a row is added, removed or edited.
      List<String> collapsedTitles = Arrays.asList("01", "05", "07", "10", "12", "14", "17", "20", "23", "26", "30");
      List<String> altCollapsedTitles = Arrays.asList("08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "29");

      recyclerView = rootView.findViewById(ViewIds.recycler_view);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));

      // Uses activity directly rather than the context picked in onCreate, so this line needs the
      // activity attached. For example, a prefix "X" gives the title "X17".
      String title = activity.getString(StringIds2.workout_title_prefix) + "17";
      activity.setTitleText(title);

      // Arguments bind by position, and their order differs from the field order. Swapping two
      // lists here silently changes which column each one feeds, with no compile error.
      adapter = new SummaryToggleAdapter(
         verseNumbers,
         summaryLines,
         startVerses,
         endVerses,
         pageStarts,
         surahNames,
         pageCounts2,
         padValues,
         pageCounts,
         context,
         "activily_17",
         collapsedTitles,
         altCollapsedTitles
      );

      recyclerView.setAdapter(adapter);

      markButton = rootView.findViewById(ViewIds.mark_button);
      // The listener is set only here, so markDone can rely on adapter and markButton already
      // being assigned.
      markButton.setOnClickListener(this::onMarkClicked);

      return rootView;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so the back control is shown again after the user returns to this
      // screen.
      activity.setBackVisible(true);
   }
}
