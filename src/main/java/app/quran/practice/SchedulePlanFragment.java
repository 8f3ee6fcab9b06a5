/*
 * Shows a scrollable plan screen whose rows come from thirteen parallel string lists handed
 * together to a DifficultyAdapter, with three buttons that switch a difficulty string on that
 * adapter. onCreate picks the context, and onCreateView builds the list, adapter and button
 * listeners. The mode setters use pageAdapter, so they work only after onCreateView has assigned
 * it; the buttons that call them are also wired there. onResume adjusts the host's back button and
 * menu each time the screen becomes visible.
 */
package app.quran.practice;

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

import com.selrilor.schedule.MainTabActivity;

import java.util.Arrays;
import java.util.List;

import app.nativeads.DifficultyAdapter;
import quiz.InterstitialAds;

public class SchedulePlanFragment extends BaseFragment
{
    private Context context;
    private DifficultyAdapter pageAdapter;
    private RecyclerView recyclerView;
    private AdLoader adLoader;
    /**
     * partLabels holds "01" to "30"; the other lists are passed in the same call, so reordering or
     * resizing one list alone shifts every row it pairs with in the adapter.
     */
    private List partLabels = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30");
    private List startPageNumbers = Arrays.asList("36","75","111","141","1","47","88","142","171","1","41","1","34","60","93","122","26","71","6","41","84","7","53","101","19","10","1","1","51","90");
    private List startSurahNames = Arrays.asList("الأنعام","الأنعام","الأنعام","الأنعام","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأنفال","الأنفال","الأنفال","التوبة","التوبة","التوبة","التوبة","التوبة","يونس","يونس","هود","هود","هود","يوسف","يوسف","يوسف","الرعد","إبراهيم","النحل","النحل","النحل");
    /**
     * Each entry of endAyahNumbers equals the next entry here, for example endAyahNumbers[0] is
     * "46" and startAyahNumbers[1] is "46", so editing one boundary means editing both lists.
     */
    private List startAyahNumbers = Arrays.asList("165","46","87","141","170","206","40","75","33","59","92","121","25","70","5","40","83","6","52","100","18","9","52","99","50","89","128","49","98","31");
    private List endSurahNames = Arrays.asList("الأنعام","الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأنفال","الأنفال","التوبة","التوبة","التوبة","التوبة","يونس","يونس","هود","هود","هود","هود","يوسف","يوسف","يوسف","الرعد","إبراهيم","الحجر","النحل","النحل","النحل","الإسراء","الإسراء","الكهف");
    private List endPageNumbers = Arrays.asList("1","47","88","142","171","1","41","1","34","60","93","122","26","71","6","41","84","7","53","101","19","10","1","1","51","90","1","50","99","32");
    private List midSurahNames = Arrays.asList("الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأنفال","الأنفال","التوبة","التوبة","التوبة","التوبة","التوبة","يونس","يونس","هود","هود","هود","يوسف","يوسف","يوسف","الرعد","إبراهيم","الحجر","النحل","النحل","النحل","الإسراء","الإسراء","الإسراء","الكهف");
    private List endAyahNumbers = Arrays.asList("46","87","141","170","206","40","75","33","59","92","121","25","70","5","40","83","6","52","100","18","9","52","99","50","89","128","49","98","31","74");
    private List sectionSurahNames = Arrays.asList("الأعراف","الأعراف","الأعراف","الأعراف","الأعراف","الأنفال","الأنفال","التوبة","التوبة","التوبة","التوبة","يونس","يونس","هود","هود","هود","يوسف","يوسف","يوسف","الرعد","إبراهيم","إبراهيم","الحجر","النحل","النحل","النحل","الإسراء","الإسراء","الكهف","الكهف");
    /**
     * sectionNumbers, planSurahNames, planAyahCounts and reviewSurahNames each repeat one
     * ten-entry block three times to fill thirty positions.
     */
    private List sectionNumbers = Arrays.asList("1","93","82","41","53","75","21","31","47","1","1","93","82","41","53","75","21","31","47","1","1","93","82","41","53","75","21","31","47","1");
    private List planSurahNames = Arrays.asList("الفاتحة","آل عمران","المائدة","الأنفال","يوسف","الكهف","الفرقان","الأحزاب","فصلت","المجادلة","الفاتحة","آل عمران","المائدة","الأنفال","يوسف","الكهف","الفرقان","الأحزاب","فصلت","المجادلة","الفاتحة","آل عمران","المائدة","الأنفال","يوسف","الكهف","الفرقان","الأحزاب","فصلت","المجادلة");
    private List planAyahCounts = Arrays.asList("92","81","40","52","74","20","30","46","29","6","92","81","40","52","74","20","30","46","29","6","92","81","40","52","74","20","30","46","29","6");
    private List reviewSurahNames = Arrays.asList("آل عمران","المائدة","الأنفال","يوسف","الكهف","الفرقان","الأحزاب","فصلت","الحديد","الناس","آل عمران","المائدة","الأنفال","يوسف","الكهف","الفرقان","الأحزاب","فصلت","الحديد","الناس","آل عمران","المائدة","الأنفال","يوسف","الكهف","الفرقان","الأحزاب","فصلت","الحديد","الناس");
    /**
     * Starts as "standard", but the adapter is told the value only when a mode button is pressed.
     */
    private String difficulty = "standard";

    private void setEasyMode()
    {
        difficulty = "easy";
        pageAdapter.setDifficulty(difficulty);
    }
    
    /**
     * Handles the easy button: it switches to easy mode and also reports a click to
     * InterstitialAds, which the other two buttons do not.
     */
    private void onStartClicked(View view) 
    {
        setEasyMode();
        InterstitialAds.recordClick(requireActivity());
    }

    private void setStandardMode(View v)
    {
        difficulty = "standard";
        pageAdapter.setDifficulty(difficulty);
    }
    
    private void setHardMode(View v)
    {
        difficulty = "hard";
        pageAdapter.setDifficulty(difficulty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when the base class has no activity yet, so the adapter and
        // AdLoader still get a non-null context in that case.
        context = activity;
        if (context == null) 
        {
            context = hostContext;
        }
        adLoader = new AdLoader(context, "activityr2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.fragment_schedule_plan, container, false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StringBuilder sb = new StringBuilder();
        // Unlike onCreate, this dereferences activity directly, so it expects the activity to be
        // set by the time the view is created. The title is the plan_title string followed by "2".
        sb.append(activity.getString(StringIds2.plan_title));
        sb.append("2");
        activity.setTitleText(sb.toString());
        // Argument order must match the adapter's constructor exactly, because every list has the
        // same raw List type and a swapped pair would still compile.
        pageAdapter = new DifficultyAdapter(partLabels, startPageNumbers,
                startSurahNames, startAyahNumbers, endSurahNames, endPageNumbers, midSurahNames, endAyahNumbers, 
                sectionSurahNames, sectionNumbers, planSurahNames, planAyahCounts, reviewSurahNames,
                context, "activityr_2");
        recyclerView.setAdapter(pageAdapter);
        Button startBtn = view.findViewById(ViewIds.easy_button);
        Button standardBtn = view.findViewById(ViewIds.standard_button);
        Button hardBtn = view.findViewById(ViewIds.hard_button);

        // The easy button's listener goes through onStartClicked rather than straight to
        // setEasyMode, so the click is recorded along with the mode change.
        startBtn.setOnClickListener(v -> onStartClicked(v));
        standardBtn.setOnClickListener(v -> setStandardMode(v));
        hardBtn.setOnClickListener(v -> setHardMode(v));
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not just the first, so the back button and hidden menu are
        // restored after returning from another screen.
        activity.setBackVisible(true);
        // The cast happens only when the host is a MainTabActivity; other hosts keep their menu.
        if (getActivity() instanceof MainTabActivity) 
        {
            ((MainTabActivity) getActivity()).hideMenu();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Only delegates to the superclass; no extra setup is done at this stage.
        super.onActivityCreated(savedInstanceState);
    }
}
