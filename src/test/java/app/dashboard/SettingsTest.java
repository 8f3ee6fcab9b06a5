/*
 * Opens settings from Home and follows its rows: about shows a version line, help opens
 * ExerciseFragment, and contact starts a mail chooser. The language test picks French on
 * LanguageActivity and checks it is saved in locale_prefs, becomes the default locale, starts the
 * main screen again, and is applied once more when the application's onCreate runs with Arabic as
 * the default. It reuses ExerciseMenuTest's static helpers for opening rows and reading the title.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.exercise.ExerciseFragment;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrilor.schedule.AppFlow;
import com.selrilor.schedule.MainTabActivity;
import com.selrilor.schedule.MyApplication;
import com.selrilor.schedule.tab.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Home's row nav_settings: settings, and the language screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsRowsOpenAboutHelpAndMail() {
        MainTabActivity main = AppFlow.mainScreen();
        ExerciseMenuTest.open(main, ViewIds.nav_settings);
        assertEquals(main.getString(StringIds2.action_settings), ExerciseMenuTest.title(main));
        // The flipper is hidden but keeps its space while settings is shown.
        assertEquals(View.INVISIBLE, main.findViewById(ViewIds.flipper).getVisibility());

        AppFlow.click(main, ViewIds.layout_about);
        assertEquals(AboutFragment.class, ExerciseMenuTest.shown(main).getClass());
        // The version line is about_version formatted with 1.0.
        assertEquals(main.getString(StringIds2.about_version, "1.0"),
                ((TextView) main.findViewById(ViewIds.about_version)).getText().toString());
        main.getSupportFragmentManager().popBackStackImmediate();

        AppFlow.click(main, ViewIds.layout_help);
        assertEquals(ExerciseFragment.class, ExerciseMenuTest.shown(main).getClass());
        assertEquals(main.getString(StringIds2.help_title), ExerciseMenuTest.title(main));
        main.getSupportFragmentManager().popBackStackImmediate();

        AppFlow.click(main, ViewIds.layout_contact);
        // Contact changes no fragment; it starts an activity, read back from Robolectric's record
        // of started intents.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries a SENDTO intent with a mailto uri as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

    }

    @Test
    public void languageFromSettingsIsSavedAppliedAndReadAtTheNextStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // nothing saved yet: the app starts in Arabic
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("الإعدادات", app.getString(StringIds2.action_settings));

        MainTabActivity main = AppFlow.mainScreen();
        ExerciseMenuTest.open(main, ViewIds.nav_settings);
        AppFlow.click(main, ViewIds.change_language);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());
        // The intent captured from settings builds LanguageActivity, so it starts with what
        // settings sent.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        // radioFrench and confirmButton come from res.ViewIds, not the app.res.ViewIds imported
        // above.
        AppFlow.click(language, res.ViewIds.radioFrench);
        AppFlow.click(language, res.ViewIds.confirmButton);
        assertEquals("fr", app.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
                .getString("language", ""));
        // Confirming changes the process default locale at once, not only the saved value.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // LanguageActivity starts MainTabActivity and finishes itself.
        assertTrue(language.isFinishing());

        // the next start of the app reads the saved language
        Locale.setDefault(new Locale("ar"));
        app.onCreate();
        assertEquals("fr", Locale.getDefault().getLanguage());
        // The application's resources configuration is updated too, so strings resolve through the
        // fr locale.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Settings", app.getString(StringIds2.action_settings));
    }
}
