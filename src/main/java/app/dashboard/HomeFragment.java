/*
 * Builds the home screen. onCreateView inflates the layout, computes today's prayer times from a
 * location and method saved in the "AzanPreferences" file, and fills the verse, salawat and dua
 * cards with random entries. It also wires a tap counter, a mood card fed by HomeViewModel, and a
 * set of navigation rows. The counter keeps a running total in the "TasbeehPreferences" file and a
 * separate in-memory tap count that highlights a tab at 3, 6 and 9 taps. At 12 taps an empty view
 * replaces the counter until it is tapped to reset. onResume repeats the prayer-time calculation
 * with the saved values, so onCreateView must have run first.
 */
package app.dashboard;

import quiz.PrayerSettingsFragment;
import quiz.InterstitialAds;

import app.res.PlanSettingsFragment;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds2;

import app.quran.practice.PlannerTabFragment;

import app.base.BaseFragment;

import app.duas.Dua;
import app.duas.DuaCollection;
import app.duas.HomeViewModel;
import app.duas.PulseDrawable;
import app.duas.VerseProvider;

import prayertimes.CalculationMethod;
import prayertimes.PrayerTimes;
import prayertimes.PrayerTimesCalculator;

import astronomy.CalendarDate;
import astronomy.Coordinates;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.selrilor.schedule.MyApplication;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.zendaren.todo.MainActivity;

/**
 * Counter state and view references are fields so that click listeners and delayed Handler
 * callbacks, which run after onCreateView returns, can reach them. Fields bound in onCreateView
 * refer to the current view only.
 */
public class HomeFragment extends BaseFragment {
    // === Animated Counter fields ===
    private Button counterButton;
    /**
     * The three tab labels are highlighted one per milestone. showEmptyState hides them together
     * with the counter button.
     */
    private TextView tasbeehTabOne;
    private TextView tasbeehTabTwo;
    private TextView tasbeehTabThree;
    private TextView emptyView;
    /**
     * Taps since the last reset, kept only in memory. onCreateView does not zero it, so it
     * survives a view rebuild as long as this fragment instance lives; only resetCounter sets it
     * back to 0.
     */
    private int tapCount = 0;
    /**
     * Counts the milestones reached. cycleHighlight uses cycleIndex % 4 to choose tab one, tab
     * two, tab three or nothing.
     */
    private int cycleIndex = 0;
    /**
     * Tap counts that trigger a highlight; the last entry also triggers the empty state.
     * onCounterClick compares against indexes 0 to 3 one by one, so extra entries here would have
     * no effect unless that condition changes.
     */
    private static final int[] milestones = {3, 6, 9, 12};
    /**
     * restoreCounterStyle and resetCounter replace this with a new instance and set it as the
     * button background again.
     */
    private PulseDrawable pulseDrawable;

    private MyApplication application;
    /**
     * Set in onCreate to the activity, or to baseContext when activity is null. It is used for the
     * highlight colour lookups, for the package name in rateApp and shareApp, and for starting the
     * store intent in rateApp.
     */
    private Context context;
    private LinearLayout exerciseRow;
    private LinearLayout notesRow;
    private LinearLayout plannerRow;
    private LinearLayout rateOneRow;
    private LinearLayout shareTwoRow;
    private LinearLayout rateThreeRow;
    private LinearLayout shareOneRow;
    private LinearLayout rateTwoRow;
    private LinearLayout deedsRow;
    private LinearLayout planSettingsRow;
    private LinearLayout progressRow;
    private LinearLayout settingsRow;
    private LinearLayout quizzesRow;
    private VerseProvider verseProvider;
    private TextView verseTitleView, verseTextView;
    private ImageView verseRefreshIcon;
    private DuaCollection duaCollection;
    private TextView salawatView;
    private ImageView salawatRefreshIcon;
    private TextView duaTitleView;
    private TextView duaTextView;
    private ImageView duaRefreshIcon;
    private TextView countView;
    /**
     * Assigned in onCreateView and read again in onResume, which is why it is a field rather than
     * a local.
     */
    private SharedPreferences azanPreferences;
    private ImageView copyIcon,moodIcon;
    private TextView moodView;
    /**
     * A public method; within this class only the planSettingsRow listener calls it.
     */
    public void openPlanSettings() {
        activity.showFragment("tab_workout", new PlanSettingsFragment(), true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity == null ? baseContext : activity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment machinery adds the returned view to the
        // container. activity is dereferenced directly here, so the fragment must be attached when
        // this runs.
        View view = inflater.inflate(LayoutIds.fragment_home, container, false);
        activity.setTitleRes(StringIds2.default_title);
        application = (MyApplication) activity.getApplication();

        // === Animated Counter initialization ===
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("TasbeehPreferences", Context.MODE_PRIVATE);
        // A single editor is created per view and passed to every counter tap, which writes the
        // incremented total through it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        countView = view.findViewById(ViewIds.tasbeeh_count);

        azanPreferences = requireActivity().getSharedPreferences("AzanPreferences", Context.MODE_PRIVATE);
        ImageView changeMethod = view.findViewById(ViewIds.btn_prayer_method);
        changeMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrayerSettings();
                // recordClick runs after the destination has been requested. The same pairing is
                // used on the exercise, notes, planner, deeds and progress rows, but not on the
                // settings, plan settings or quizzes rows.
                InterstitialAds.recordClick(getActivity());
            }

        });
        // Load location from shared preferences
        double latitude = azanPreferences.getFloat("latitude", 21.4225f); // Default to Mecca
        // Coordinates are stored as floats and widened to double, so a saved value reads back with
        // float precision rather than as the exact decimal.
        double longitude = azanPreferences.getFloat("longitude", 39.8262f);
        // Offset in hours for the current instant, daylight saving included. For example, a zone
        // at UTC+5:30 gives 19800000 ms / 3600000.0 = 5.5. It is sampled once, at the moment of
        // the call.
        double timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;

        // Get the saved calculation method
        String methodName = azanPreferences.getString("method", "UMM_ALQURRA");
        // Map the method name to the appropriate CalculationMethod object
        CalculationMethod method = parseCalculationMethod(methodName);

        // Create a CalendarDate for today
        CalendarDate today = new CalendarDate(new GregorianCalendar());


        // Calculate prayer times
        PrayerTimesCalculator calculator;
        // The fourth Coordinates argument is 0 here and in onResume, so both calculations use the
        // same inputs apart from the date.
        calculator = new PrayerTimesCalculator(new Coordinates(latitude, longitude,timezoneOffset,0), method);


        // Today's PrayerTimes feeds the five time views below, each through its toString.
        PrayerTimes prayerTimes = calculator.calculate(today);
        String outp = calculator.calculateTimes(today).toString();

        // القيمة الأصلية لصلاة الفجر الغد
        GregorianCalendar tomorrowCalendar = new GregorianCalendar();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        CalendarDate tomorrowCalendarDate=new CalendarDate(tomorrowCalendar);

        PrayerTimes tomorrowTimes=calculator.calculate(tomorrowCalendarDate);
        String fajrTimeString = tomorrowTimes.fajr().toString();

        // إنشاء تقويم بوقت فجر الغد والطرح منه
        String[] timeParts = fajrTimeString.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        GregorianCalendar tomorrowFajrCalendar;
        tomorrowFajrCalendar = new GregorianCalendar();
        tomorrowFajrCalendar.set(Calendar.HOUR_OF_DAY, hour);
        tomorrowFajrCalendar.set(Calendar.MINUTE, minute);
        tomorrowFajrCalendar.add(Calendar.HOUR_OF_DAY, -3);
        String time = String.format("%02d:%02d", tomorrowFajrCalendar.get(Calendar.HOUR_OF_DAY), tomorrowFajrCalendar.get(Calendar.MINUTE));

        ((TextView) view.findViewById(ViewIds.home_fajr_time)).setText(prayerTimes.fajr().toString());
        ((TextView) view.findViewById(ViewIds.home_sunrise_time)).setText(prayerTimes.sunrise().toString());
        ((TextView) view.findViewById(ViewIds.home_dhuhr_time)).setText(prayerTimes.dhuhr().toString());
        ((TextView) view.findViewById(ViewIds.home_asr_time)).setText(prayerTimes.asr().toString());
        ((TextView) view.findViewById(ViewIds.home_isha_time)).setText(prayerTimes.isha().toString());
        // Initialize the verse provider
        verseTitleView = view.findViewById(ViewIds.verse_title);
        verseTextView = view.findViewById(ViewIds.verse_text);
        verseRefreshIcon = view.findViewById(ViewIds.verse_refresh);
        copyIcon = view.findViewById(ViewIds.verse_copy);

        verseProvider = new VerseProvider();

        // Show a verse immediately
        Dua verse = verseProvider.randomVerse();
        // A verse is shown at once, so the card has text before the first refresh tap. The refresh
        // listener repeats the same two setText calls with a new randomVerse result.
        verseTitleView.setText(verse.getTitle());
        verseTextView.setText(verse.getText());
            // Set click listener to refresh the verse
        verseRefreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dua verse = verseProvider.randomVerse();
                verseTitleView.setText(verse.getTitle());
                verseTextView.setText(verse.getText());
            }
        });
        // Copies whatever the title view shows at the moment of the tap, so after a refresh the
        // clipboard gets the newly shown title.
        copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get the text to be copied
                String textToCopy = verseTitleView.getText().toString();
                // Get the ClipboardManager
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Create a ClipData object with the text
                ClipData clip = ClipData.newPlainText("Copied Text", textToCopy);
                // Set the ClipData on the clipboard
                clipboard.setPrimaryClip(clip);
                // Notify the user that the text has been copied
                Toast.makeText(getActivity(), getResources().getString(StringIds2.home_copied), Toast.LENGTH_SHORT).show();
            }
        });
        //=== Salawat
        // Bind the salawat view and refresh icon.
        salawatView = view.findViewById(ViewIds.salawat_text);
        // duaCollection must exist before updateSalawat is first called below. The salawat card
        // and the dua card share this one instance.
        salawatRefreshIcon = view.findViewById(ViewIds.salawat_refresh);

        // Instantiate DuaCollection.
        duaCollection = new DuaCollection();

        // Refresh the salawat text on click.
        salawatRefreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSalawat();
            }
        });

        // Show the initial text.
        updateSalawat();
        // === Dua section ===
        duaTitleView = view.findViewById(ViewIds.dua_title);
        duaTextView = view.findViewById(ViewIds.dua_text);
        duaRefreshIcon = view.findViewById(ViewIds.dua_refresh);

        // Show a dua immediately
        Dua dua = duaCollection.randomDua();
        // Same pattern as the verse card: fill the card at once, then redraw it on each refresh
        // tap.
        duaTitleView.setText(dua.getTitle());
        duaTextView.setText(dua.getText());

        // Set click listener to refresh the dua
        duaRefreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dua dua = duaCollection.randomDua();
                duaTitleView.setText(dua.getTitle());
                duaTextView.setText(dua.getText());
            }
        });

        // Initialize views
        counterButton = view.findViewById(ViewIds.tasbeeh_button);
        tasbeehTabOne = view.findViewById(ViewIds.tasbeeh_tab_one);
        tasbeehTabTwo = view.findViewById(ViewIds.tasbeeh_tab_two);
        tasbeehTabThree = view.findViewById(ViewIds.tasbeeh_tab_three);
        emptyView = view.findViewById(ViewIds.tasbeeh_empty);

        // Initialize and set custom pulse drawable
        pulseDrawable = new PulseDrawable();
        // Because the background is the pulse drawable itself, any code that swaps in a new
        // PulseDrawable must also call setBackground, as restoreCounterStyle and resetCounter do.
        counterButton.setBackground(pulseDrawable);

        // Set up animations
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(counterButton, "scaleX", 1f, 1.2f, 1f);
        // Both animators are built once per view and reused. Each tap calls start(), which
        // restarts them, so the button grows from 1 to 1.2 and back to 1 over 500 ms even on rapid
        // taps.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(counterButton, "scaleY", 1f, 1.2f, 1f);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.setDuration(500);
        scaleY.setDuration(500);

        // Set click listener for the counter button
        counterButton.setOnClickListener(v -> onCounterClick(scaleX, scaleY, sharedPreferences, editor, v));
        // Shows the persisted total, not tapCount, so the number includes taps from earlier
        // sessions.
        showCount(sharedPreferences.getInt("count", 0));
        // Set click listener for the empty view to reset the counter
        emptyView.setOnClickListener(v -> resetCounter(v));


        // The mood card is driven by three HomeViewModel LiveData streams: title text, icon
        // resource and background resource. ViewModelProvider(this) scopes the ViewModel to this
        // fragment. Observing with getViewLifecycleOwner stops delivery when the view is
        // destroyed, so a rebuilt view subscribes again here without stacking observers.
        RelativeLayout section_background=view.findViewById(ViewIds.mood_section);
        moodView = view.findViewById(ViewIds.mood_text);
        moodIcon = view.findViewById(ViewIds.mood_icon);

        // Retrieve the ViewModel instance
        HomeViewModel viewModel = (new ViewModelProvider(this)).get(HomeViewModel.class);
        // Observe LiveData from the ViewModel
        viewModel.getTitleLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The raw Observer receives Object, so the title LiveData must carry String
                // values, or this cast throws.
                String title = (String) o;
                updateTitle(title);
            }

            public void updateTitle(String title) {
                moodView.setText(title);
            }
        });

        viewModel.getIconLiveData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The icon LiveData must carry Integer resource ids for this cast and
                // setImageResource to work.
                Integer iconResId = (Integer) o;
                updateIcon(iconResId);
            }

            public void updateIcon(Integer iconResId) {
                moodIcon.setImageResource(iconResId);
            }
        });
        // A method reference passes each emitted value straight to setBackgroundResource, so the
        // stream must carry resource ids.
        viewModel.getBackgroundLiveData().observe(this.getViewLifecycleOwner(), section_background::setBackgroundResource);

        RelativeLayout calendar_section=view.findViewById(ViewIds.calendar_section);
        RelativeLayout jigsaw_section=view.findViewById(ViewIds.jigsaw_section);
        // The jigsaw and calendar sections each open another app's store page through small
        // wrapper methods.
        jigsaw_section.setOnClickListener(v -> onJigsawClick(v));

        calendar_section.setOnClickListener(v -> onCalendarClick(v));
        TextView btnProgrammes = view.findViewById(ViewIds.btn_programmes);
        // The dialog and its view are built anew on each tap. Its three rows open store pages
        // without dismissing the dialog; only the positive button dismisses it.
        btnProgrammes.setOnClickListener(v -> {
            // Inflate the dialog layout
            View dialogView = LayoutInflater.from(getContext()).inflate(LayoutIds.dialog_programmes, null);
            // Find the LinearLayouts in the dialog
            LinearLayout btnWird = dialogView.findViewById(ViewIds.programme_wird);
            LinearLayout btnMoodDiary = dialogView.findViewById(ViewIds.programme_mood_diary);
            LinearLayout btnAllDua = dialogView.findViewById(ViewIds.programme_all_dua);

            // Set click listeners for the buttons
            btnWird.setOnClickListener(view1 -> openWirdApp());
            btnMoodDiary.setOnClickListener(view1 -> openMoodTrackerApp());
            btnAllDua.setOnClickListener(view1 -> openDuaApp());

            // Create the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(dialogView)
                    .setTitle(getString(StringIds2.programmes_title))
                    .setPositiveButton(getString(StringIds2.programmes_close), (dialog, which) -> dialog.dismiss());

            // Show the dialog
            AlertDialog dialog = builder.create();
            dialog.show();
        });
        // The rows fall into four groups: in-app fragments, the deeds activity, rating and
        // sharing.
        exerciseRow = view.findViewById(ViewIds.nav_exercise);
        notesRow = view.findViewById(ViewIds.nav_notes);
        plannerRow = view.findViewById(ViewIds.nav_planner);
        rateOneRow = view.findViewById(ViewIds.nav_rate_one);
        shareOneRow = view.findViewById(ViewIds.nav_share_one);
        rateTwoRow = view.findViewById(ViewIds.nav_rate_two);
        deedsRow = view.findViewById(ViewIds.nav_deeds);
        planSettingsRow = view.findViewById(ViewIds.nav_plan_settings);
        progressRow = view.findViewById(ViewIds.nav_progress);
        settingsRow = view.findViewById(ViewIds.nav_settings);
        quizzesRow = view.findViewById(ViewIds.nav_quizzes);
        rateThreeRow = view.findViewById(ViewIds.nav_rate_three);
        shareTwoRow = view.findViewById(ViewIds.nav_share_two);


        // Set up click listeners for each navigation item

        exerciseRow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showExerciseMenu();
                InterstitialAds.recordClick(getActivity());
            }
        });
        notesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNotesTab();
                InterstitialAds.recordClick(getActivity());
            }
        });
        plannerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlannerTab();
                InterstitialAds.recordClick(getActivity());
            }
        });

        // The three rate rows all open the rating page, and the two share rows both share the
        // app. None of these rows calls InterstitialAds.recordClick; only the in-app destination
        // rows do.
        rateOneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });

        shareOneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
        rateTwoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        deedsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a separate activity with a plain intent instead of swapping a fragment
                // inside this activity.
                openMainActivity();
                InterstitialAds.recordClick(getActivity());
            }
        });
        planSettingsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlanSettings();
            }
        });
        progressRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProgress();
                InterstitialAds.recordClick(getActivity());
            }
        });
        settingsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettings();
            }
        });
        quizzesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through showWorkoutMenu, which shows WorkoutMenuFragment.
                showWorkoutMenu();
            }
        });
        rateThreeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        shareTwoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });

        return view;
    }

    // === Animated Counter Methods ===
    private void onCounterClick(ObjectAnimator scaleX, ObjectAnimator scaleY, SharedPreferences sharedPreferences, SharedPreferences.Editor editor, View v) {
        // The scale pulse restarts on every tap, before any milestone logic runs.
        scaleX.start();
        scaleY.start();

        // Advance the pulse animation.
        pulseDrawable.advancePulse();

        // tapCount rises on every tap, including taps made in the 500 ms before the empty state
        // appears. Only exact milestone matches act, so taps 13 and later trigger nothing until
        // resetCounter zeroes it.
        tapCount++;

        // Highlight only on milestones
        if (tapCount == milestones[0] || tapCount == milestones[1] ||
                tapCount == milestones[2] || tapCount == milestones[3]) {
            // Worked case: at tap 3 with cycleIndex 0, cycleHighlight posts highlightTabOne, then
            // this line posts restoreCounterStyle, both 500 ms ahead. The restore is queued
            // second, so it runs no earlier than the highlight. It only replaces the pulse
            // drawable, so the tab colour and milestone label stay in place.
            cycleHighlight();
            new Handler().postDelayed(this::restoreCounterStyle, 500);
        }

        // empty view transition after the 4th milestone
        if (tapCount == milestones[3]) {
            // At tap 12 cycleIndex is 3, so cycleHighlight posts nothing. This delayed call hides
            // the tabs and button about 500 ms later.
            new Handler().postDelayed(this::showEmptyState, 500);
        }

        // The total is re-read from preferences on each tap rather than kept in a field. apply
        // updates the in-memory preferences at once and writes to disk in the background, so the
        // next tap reads the new value.
        int currentCount = sharedPreferences.getInt("count", 0);
        currentCount++;
        editor.putInt("count", currentCount);
        editor.apply();
        showCount(currentCount);
    }

    // === Counter Utility Methods ===
    private void cycleHighlight() {
        // Maps milestone order to a tab: 0 is tab one at tap 3, 1 is tab two at tap 6, 2 is tab
        // three at tap 9, and 3 is nothing at tap 12. The 500 ms delay makes the highlight land at
        // about the same time as restoreCounterStyle, after the scale animation has finished.
        switch (cycleIndex % 4) {
            case 0:
                new Handler().postDelayed(this::highlightTabOne, 500);
                break;
            case 1:
                new Handler().postDelayed(this::highlightTabTwo, 500);
                break;
            case 2:
                new Handler().postDelayed(this::highlightTabThree, 500);
                break;
            default:
                // nothing to highlight on the fourth step
                break;
        }
        // Advanced at every milestone, including the fourth. resetCounter returns it to 0 together
        // with tapCount, so the next round starts again at tab one.
        cycleIndex++;
    }

    /**
     * Each highlight method sets one tab's highlight background and text colour and replaces the
     * button label with that milestone's string. The colour is resolved through the context field.
     * Nothing undoes these changes except resetCounter.
     */
    private void highlightTabOne() {
        tasbeehTabOne.setBackgroundResource(app.res.DrawableIds.tasbeeh_tab_one_highlight);
        tasbeehTabOne.setTextColor(ContextCompat.getColor(context, app.res.StringIds.tasbeeh_tab_highlight_text));
        counterButton.setText(getString(app.res.StringIds2.tasbeeh_milestone_one));
    }

    private void highlightTabTwo() {
        tasbeehTabTwo.setBackgroundResource(app.res.DrawableIds.tasbeeh_tab_two_highlight);
        tasbeehTabTwo.setTextColor(ContextCompat.getColor(context, app.res.StringIds.tasbeeh_tab_highlight_text));
        counterButton.setText(getString(app.res.StringIds2.tasbeeh_milestone_two));
    }

    private void highlightTabThree() {
        tasbeehTabThree.setBackgroundResource(app.res.DrawableIds.tasbeeh_tab_three_highlight);
        tasbeehTabThree.setTextColor(ContextCompat.getColor(context, app.res.StringIds.tasbeeh_tab_highlight_text));
        counterButton.setText(getString(app.res.StringIds2.tasbeeh_milestone_three));
    }

    /**
     * Runs after each highlight. It replaces the drawable that advancePulse has been called on
     * with a new PulseDrawable and leaves the tab styling and button label as they are.
     */
    private void restoreCounterStyle() {
        // Reset the pulse animation.
        pulseDrawable = new PulseDrawable();
        counterButton.setBackground(pulseDrawable);
    }

    /**
     * Afterwards only emptyView is visible, and its click listener is the only way to bring the
     * counter back.
     */
    private void showEmptyState() {
        // Hide the counter and show the empty view.
        tasbeehTabOne.setVisibility(View.GONE);
        tasbeehTabTwo.setVisibility(View.GONE);
        tasbeehTabThree.setVisibility(View.GONE);
        counterButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes all milestone state: both counters, the pulse drawable, each tab's normal background
     * and text colour, visibility and the default button label. The persisted "count" is not
     * changed, so the displayed total keeps its value.
     */
    private void resetCounter(View view) {
        // Reset state
        tapCount = 0;
        cycleIndex = 0;
        // Restart the pulse animation.
        pulseDrawable = new PulseDrawable();
        counterButton.setBackground(pulseDrawable);

        tasbeehTabOne.setBackgroundResource(app.res.DrawableIds.tasbeeh_tab_one_bg);
        tasbeehTabOne.setTextColor(ContextCompat.getColor(context, app.res.StringIds.tasbeeh_tab_one_text));

        tasbeehTabTwo.setBackgroundResource(app.res.DrawableIds.tasbeeh_tab_two_bg);
        tasbeehTabTwo.setTextColor(ContextCompat.getColor(context, app.res.StringIds.tasbeeh_tab_two_text));

        tasbeehTabThree.setBackgroundResource(app.res.DrawableIds.tasbeeh_tab_three_bg);
        tasbeehTabThree.setTextColor(ContextCompat.getColor(context, app.res.StringIds.tasbeeh_tab_three_text));

        // Restore visibility
        tasbeehTabOne.setVisibility(View.VISIBLE);
        tasbeehTabTwo.setVisibility(View.VISIBLE);
        counterButton.setVisibility(View.VISIBLE);

        // Reset button label
        counterButton.setText(getString(app.res.StringIds2.tasbeeh_tap));
        tasbeehTabThree.setVisibility(View.VISIBLE);

        // Hide empty view
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Both wrappers receive the clicked view only to match the listener lambda; neither uses it.
     */
    private void onJigsawClick(View v) {
        openJigsawApp();
    }

    private void onCalendarClick(View v) {
        openCalendarApp();
    }

    /**
     * Like the other in-app destinations, passes the "tab_workout" tag and two true flags to
     * activity.showFragment, which defines what they mean.
     */
    private void showSettings() {
        activity.showFragment("tab_workout", new SettingsFragment(), true, true);
    }

       private void showWorkoutMenu() {
        activity.showFragment("tab_workout", new WorkoutMenuFragment(), true, true);

    }
    /**
     * Turns the string saved under "method" into a preset. The case labels must match the saved
     * strings exactly. An unknown, misspelled or differently cased name falls back to the same
     * preset as "UMM_ALQURRA", so a bad stored value never stops the calculation.
     */
    private CalculationMethod parseCalculationMethod(String methodName) {
        switch (methodName) {
            case "EGYPT_SURVEY":
                return CalculationMethod.presets.egyptSurvey();
            case "KARACHI_SHAF":
                return CalculationMethod.presets.karachiShaf();
            case "UMM_ALQURRA":
                return CalculationMethod.presets.ummAlQura();
            case "MUSLIM_LEAGUE":
                return CalculationMethod.presets.muslimLeague();
            case "FIXED_ISHAA":
                return CalculationMethod.presets.fixedIsha();
            case "KARACHI_HANAF":
                return CalculationMethod.presets.karachiHanafi();
            case "NORTH_AMERICA":
                return CalculationMethod.presets.northAmerica();
            case "NONE":
                return CalculationMethod.presets.none();
            default:
                return CalculationMethod.presets.ummAlQura();
        }
    }
    private void showPlannerTab() {
        activity.showFragment("tab_workout", new PlannerTabFragment(), true, true);
    }
    private void showPrayerSettings() {
        activity.showFragment("tab_workout", new PrayerSettingsFragment(), true, true);
    }
    /**
     * Uses activity as the intent's context and the fragment's startActivity to launch it.
     */
    private void openMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);

    }
    private void showNotesTab() {
        activity.showFragment("tab_workout", new PlaceholderTabFragmentA(), true, true);
    }
    private void showExerciseMenu() {
        activity.showFragment("tab_workout", new ExerciseMenuFragment(), true, true);
    }
    /**
     * Public like openPlanSettings. The progress row calls it and then records an ad click.
     */
    public void openProgress() {
        activity.showFragment("tab_workout", new app.res.ProgressFragment(), true, true);
    }

    /**
     * Tries the store app first by pinning the intent's package. If that package is missing,
     * startActivity throws ActivityNotFoundException and the same details page is opened as a web
     * link instead.
     */
    private void rateApp() {
        final String appPackageName = context.getPackageName();
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));

            i.setPackage("com.android.vending");
            // NEW_TASK is required because context may be the base context rather than an
            // activity, as set up in onCreate.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(i2);
        }
    }

    /**
     * Calls the fragment's startActivity and turns a missing handler into false instead of an
     * exception, so callers can try a fallback URI.
     */
    private boolean startIntentSafely(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries the market scheme first, then the https page. The second result is ignored, so if
     * neither resolves the tap has no visible effect. The log line records the https address even
     * when the market link succeeds.
     */
    private void openWirdApp() {
        final String packageID = "com.wird.pro";
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
        Log.i("Seven:", "https://play.google.com/store/apps/details?id=" + packageID);
        appStoreIntent.setData(Uri.parse("market://details?id=" + packageID));
        if (!startIntentSafely(appStoreIntent)) {
            appStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageID));
            startIntentSafely(appStoreIntent);
        }
    }

    /**
     * Same two-step store lookup as openWirdApp, with a different package id.
     */
    private void openMoodTrackerApp() {
        final String packageID = "org.daily_journal.diary_lock.mood_tracker";
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
        Log.i("Seven:", "https://play.google.com/store/apps/details?id=" + packageID);
        appStoreIntent.setData(Uri.parse("market://details?id=" + packageID));
        if (!startIntentSafely(appStoreIntent)) {
            appStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageID));
            startIntentSafely(appStoreIntent);
        }
    }

    /**
     * Same two-step store lookup as openWirdApp, with a different package id.
     */
    private void openDuaApp() {
        final String packageID = "com.tasbeeh.dua_muslim";
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
        Log.i("Seven:", "https://play.google.com/store/apps/details?id=" + packageID);
        appStoreIntent.setData(Uri.parse("market://details?id=" + packageID));
        if (!startIntentSafely(appStoreIntent)) {
            appStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageID));
            startIntentSafely(appStoreIntent);
        }
    }
    /**
     * Same two-step store lookup as openWirdApp; the calendar section reaches it through
     * onCalendarClick.
     */
    private void openCalendarApp() {
        final String packageID = "calendar.agenda.planner";
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
        Log.i("Seven:", "https://play.google.com/store/apps/details?id=" + packageID);
        appStoreIntent.setData(Uri.parse("market://details?id=" + packageID));
        if (!startIntentSafely(appStoreIntent)) {
            appStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageID));
            startIntentSafely(appStoreIntent);
        }
    }
    /**
     * Same two-step store lookup as openWirdApp; the jigsaw section reaches it through
     * onJigsawClick.
     */
    private void openJigsawApp() {
        final String packageID = "org.puzzle.jigsawarena";
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
        Log.i("Seven:", "https://play.google.com/store/apps/details?id=" + packageID);
        appStoreIntent.setData(Uri.parse("market://details?id=" + packageID));
        if (!startIntentSafely(appStoreIntent)) {
            appStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageID));
            startIntentSafely(appStoreIntent);
        }
    }
    /**
     * The message is the share_message string with the package name appended directly, with no
     * separator added here. createChooser shows the system picker with the given title each time
     * instead of reusing a default target.
     */
    private void shareApp() {
        final String appPackageName = context.getPackageName();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String msg = getString(StringIds2.share_message) + appPackageName;
        String subjectMsg = getString(StringIds2.share_subject);
        String title = getString(StringIds2.share_chooser_title);  // Chooser title
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectMsg);
        sendIntent.setType("text/plain");

        // Create the chooser
        startActivity(Intent.createChooser(sendIntent, title));
    }
    /**
     * Displays whatever total it is given; both callers pass the persisted count, never tapCount.
     */
    private void showCount(int count) {

        countView.setText(String.valueOf(count));
    }

    // Show a random salawat in the salawat view
    private void updateSalawat() {
        // Select a random text from DuaCollection
        String salawat = duaCollection.randomSalawat();
        // Update the TextView with the new text
       salawatView.setText(salawat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Repeats the prayer-time calculation using the latest saved location and method. It reads
     * azanPreferences, which is only assigned in onCreateView, so it must have run first. The views are
     * looked up through the activity, so they must already be attached to its hierarchy.
     */
    @Override
    public void onResume() {
        // Runs after onCreateView on first display and again on every return to the fragment, so
        // the times are recomputed for the current date. For example, a screen left open past
        // midnight shows the new day's times after it resumes. The views are found through
        // activity.findViewById, not the fragment's own view.
        super.onResume();

        // Load location from shared preferences
        double latitude = azanPreferences.getFloat("latitude", 21.4225f); // Default to Mecca
        double longitude = azanPreferences.getFloat("longitude", 39.8262f);

        // Get the saved calculation method
        String methodName = azanPreferences.getString("method", "UMM_ALQURRA");

        // Map the method name to the appropriate CalculationMethod object
        CalculationMethod method = parseCalculationMethod(methodName);
        // Create a CalendarDate for today
        CalendarDate today = new CalendarDate(new GregorianCalendar());

        // Calculate prayer times
        PrayerTimesCalculator calculator;
        double timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;

        calculator = new PrayerTimesCalculator(new Coordinates(latitude, longitude,timezoneOffset,0), method);


        PrayerTimes prayerTimes = calculator.calculate(today);
        String outp = calculator.calculateTimes(today).toString();

        // القيمة الأصلية لصلاة الفجر الغد
        GregorianCalendar tomorrowCalendar = new GregorianCalendar();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        CalendarDate tomorrowCalendarDate=new CalendarDate(tomorrowCalendar);

        PrayerTimes tomorrowTimes=calculator.calculate(tomorrowCalendarDate);
        String fajrTimeString = tomorrowTimes.fajr().toString();

        // إنشاء تقويم بوقت فجر الغد والطرح منه
        String[] timeParts = fajrTimeString.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        GregorianCalendar tomorrowFajrCalendar;
        tomorrowFajrCalendar = new GregorianCalendar();
        tomorrowFajrCalendar.set(Calendar.HOUR_OF_DAY, hour);
        tomorrowFajrCalendar.set(Calendar.MINUTE, minute);
        tomorrowFajrCalendar.add(Calendar.HOUR_OF_DAY, -3);
        String time = String.format("%02d:%02d", tomorrowFajrCalendar.get(Calendar.HOUR_OF_DAY), tomorrowFajrCalendar.get(Calendar.MINUTE));

        ((TextView) activity.findViewById(ViewIds.home_fajr_time)).setText(prayerTimes.fajr().toString());
        ((TextView) activity.findViewById(ViewIds.home_sunrise_time)).setText(prayerTimes.sunrise().toString());
        ((TextView) activity.findViewById(ViewIds.home_dhuhr_time)).setText(prayerTimes.dhuhr().toString());
        ((TextView) activity.findViewById(ViewIds.home_asr_time)).setText(prayerTimes.asr().toString());
        ((TextView) activity.findViewById(ViewIds.home_isha_time)).setText(prayerTimes.isha().toString());
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
