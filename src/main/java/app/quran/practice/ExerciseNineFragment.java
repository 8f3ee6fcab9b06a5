/*
 * Shows a thirty-day reading plan as a list and lets the user switch the list between easy,
 * standard and hard modes. Thirteen parallel lists of strings hold the plan; onCreateView hands
 * them all to a DifficultyAdapter that fills a RecyclerView. Each of the three buttons sets the
 * difficulty field and forwards the same value to the adapter. The context picked in onCreate is
 * needed later by the layout manager and the adapter. onResume sets up the host's back button and
 * menu.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quiz.InterstitialAds;
import app.nativeads.DifficultyAdapter;
import app.res.AdLoader;
import app.res.LayoutIds;
import app.res.StringIds2;

import com.selrilor.schedule.MainTabActivity;

import java.util.Arrays;
import java.util.List;

public class ExerciseNineFragment extends BaseFragment {
    // Dados do plano: número do dia e, para cada trecho, início e fim (aya, surata)
    private List<String> dayNumbers = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    /**
     * Edits must keep every list in step: entry i of each of the thirteen lists belongs to the day
     * dayNumbers.get(i), and each list holds thirty entries.
     */
    private List<String> firstStartAyahs = Arrays.asList("24", "15", "28", "22", "145", "52", "32", "1", "42", "9", "47", "27", "24", "1", "1", "10", "18", "14", "31", "26", "1", "75", "1", "11", "1", "1", "1", "1", "1", "1");
    private List<String> firstStartSurahs = Arrays.asList("سبأ", "فاطر", "يسن", "الصافات", "الصافات", "ص", "الزمر", "غافر", "غافر", "فصلت", "فصلت", "الشورى", "الزخرف", "الدخان", "الأحقاف", "محمد", "الفتح", "الحجرات", "الذريات", "النجم", "الرحمن", "الواقعة", "المجادلة", "الحشر", "الجمعة", "الطلاق", "الملك", "الحاقة", "الجن", "القيامة");
    private List<String> firstEndAyahs = Arrays.asList("144", "51", "31", "74", "41", "8", "46", "26", "23", "89", "37", "9", "17", "13", "30", "25", "55", "74", "29", "10", "14", "18", "12", "52", "28", "56", "50", "29", "17", "6");
    private List<String> firstEndSurahs = Arrays.asList("الصافات", "ص", "الزمر", "الزمر", "غافر", "فصلت", "فصلت", "الشورى", "الزخرف", "الزخرف", "الجاثية", "محمد", "الفتح", "الحجرات", "الذريات", "النجم", "القمر", "الواقعة", "الحديد", "الحشر", "الصف", "التغابن", "التحريم", "القلم", "نوح", "المدثر", "المرسلات", "التكوير", "الطارق", "الناس");
    private List<String> secondStartAyahs = Arrays.asList("145", "52", "32", "1", "42", "9", "47", "27", "24", "1", "1", "10", "18", "14", "31", "26", "1", "75", "1", "11", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
    private List<String> secondStartSurahs = Arrays.asList("الصافات", "ص", "الزمر", "غافر", "غافر", "فصلت", "فصلت", "الشورى", "الزخرف", "الدخان", "الأحقاف", "محمد", "الفتح", "الحجرات", "الذريات", "النجم", "الرحمن", "الواقعة", "المجادلة", "الحشر", "الجمعة", "الطلاق", "الملك", "الحاقة", "الجن", "القيامة", "النبأ", "الإنفطار", "الأعلى", "الشرح");
    private List<String> secondEndAyahs = Arrays.asList("51", "31", "75", "41", "8", "46", "26", "23", "89", "37", "9", "17", "13", "30", "25", "25", "55", "74", "10", "10", "14", "18", "12", "52", "28", "56", "50", "29", "17", "6");
    private List<String> secondEndSurahs = Arrays.asList("ص", "الزمر", "الزمر", "غافر", "فصلت", "فصلت", "الشورى", "الزخرف", "الزخرف", "الجاثية", "محمد", "الفتح", "الحجرات", "الذريات", "النجم", "القمر", "الواقعة", "الحديد", "الحشر", "الصف", "التغابن", "التحريم", "القلم", "نوح", "المدثر", "المرسلات", "التكوير", "الطارق", "الضحى", "الناس");
    /**
     * The third passage repeats a ten-day cycle three times, so days 01, 11 and 21 share the same
     * range, from ayah 1 of the first surah listed.
     */
    private List<String> thirdStartAyahs = Arrays.asList("1", "93", "82", "41", "53", "75", "21", "31", "47", "1", "1", "93", "82", "41", "53", "75", "21", "31", "47", "1", "1", "93", "82", "41", "53", "75", "21", "31", "47", "1");
    private List<String> thirdStartSurahs = Arrays.asList("الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة", "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة", "الفاتحة", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "المجادلة");
    private List<String> thirdEndAyahs = Arrays.asList("92", "81", "40", "52", "74", "20", "30", "46", "29", "6", "92", "81", "40", "52", "74", "20", "30", "46", "29", "6", "92", "81", "40", "52", "74", "20", "30", "46", "29", "6");
    private List<String> thirdEndSurahs = Arrays.asList("آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس", "آل عمران", "المائدة", "الأنفال", "يوسف", "الكهف", "الفرقان", "الأحزاب", "فصلت", "الحديد", "الناس");
    private Context context;
    private RecyclerView recyclerView;
    private DifficultyAdapter adapter;
    private AdLoader adLoader;
    /**
     * Starts as "standard" and is changed only by the three button handlers, which always write
     * the same value to the adapter right after.
     */
    private String difficulty = "standard";

    public ExerciseNineFragment() {
    }

    /**
     * Changes both the field and the adapter, so the list redraws for the new mode with no further
     * call.
     */
    private void setEasyDifficulty() {
        this.difficulty = "easy";
        this.adapter.setDifficulty("easy");
    }

    // ====== Função para clicar no botão fácil ======
    private void onEasyClicked(View view) {
        // Of the three buttons, only the easy one also records a click with InterstitialAds; the
        // standard and hard handlers only change the difficulty.
        setEasyDifficulty();
        InterstitialAds.recordClick(requireActivity());
    }

    // ====== Função para o botão normal ======
    private void onStandardClicked(View view) {
        difficulty = "standard";
        adapter.setDifficulty("standard");
    }

    // ====== Função para o botão difícil ======
    private void onHardClicked(View view) {
        difficulty = "hard";
        adapter.setDifficulty("hard");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity when it is attached and otherwise falls back to hostContext, so the
        // RecyclerView and adapter built later still get a context.
        this.context = this.activity != null ? this.activity : this.hostContext;
        // Built once for each fragment instance in onCreate, not in onCreateView, so it is not
        // rebuilt when the view is recreated.
        this.adLoader = new AdLoader(this.context, "activityr4");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_exercise, container, false);

        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String title = activity.getString(StringIds2.exercise_title);
        // The screen title is the localized exercise title with "4" added to the end.
        activity.setTitleText(title + "4");

        // The adapter gets the lists themselves, in start-ayah, start-surah, end-ayah, end-surah
        // order for each of the three passages, plus the context and a string key.
        adapter = new DifficultyAdapter(dayNumbers, firstStartAyahs, firstStartSurahs, firstEndAyahs, firstEndSurahs,
                secondStartAyahs, secondStartSurahs, secondEndAyahs, secondEndSurahs, thirdStartAyahs, thirdStartSurahs, thirdEndAyahs, thirdEndSurahs, context, "activityr_4");

        recyclerView.setAdapter(adapter);
        // Listeners are bound only after the adapter is set, so a click can never reach a null
        // adapter.
        bindButtonListeners(view);

        return view;
    }

    private void bindButtonListeners(View view) {
        Button buttonEasy = view.findViewById(ViewIds.button_easy);
        Button buttonNormal = view.findViewById(ViewIds.button_standard);
        Button buttonHard = view.findViewById(ViewIds.button_hard);

        buttonEasy.setOnClickListener(v -> onEasyClicked(v));
        buttonNormal.setOnClickListener(v -> onStandardClicked(v));
        buttonHard.setOnClickListener(v -> onHardClicked(v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it shows the back button again and, inside
        // MainTabActivity, hides its menu, because another screen may have changed them.
        this.activity.setBackVisible(true);
        if (this.getActivity() instanceof MainTabActivity) {
            ((MainTabActivity)this.getActivity()).hideMenu();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
