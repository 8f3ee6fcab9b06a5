/*
 * Lets the user choose the app language, storing a two-letter code under "language" in the private
 * "locale_prefs" preferences, with "en" as the fallback. onCreate applies the stored code and
 * checks its radio button. The confirm button maps the checked button back to a code, applies and
 * saves it, then opens MainTabActivity and closes this screen. selectSavedLanguageRadio and
 * onLanguageSelected hold the same eleven code-to-button pairs, and these must stay in step for a
 * choice to show again on the next visit.
 */
package com.selrilor.schedule.tab;

import quiz.InterstitialAds;

import res.LayoutIds;
import res.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.selrilor.schedule.MainTabActivity;

import java.util.Locale;

public class LanguageActivity extends Activity {

    private RadioGroup languageGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        String savedLocale = getSavedLanguage();

        // Runs before super.onCreate so the layout inflates in the stored language; since both
        // codes come from the same preference, applyLocale's recreate check never fires here.
        applyLocale(this, savedLocale);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLanguage);

        languageGroup = findViewById(ViewIds.languageRadioGroup);
        Button btnConfirm = findViewById(ViewIds.confirmButton);

        selectSavedLanguageRadio();

        btnConfirm.setOnClickListener(v -> onLanguageSelected(v));
    }
    private void selectSavedLanguageRadio() {
        String lang = getSavedLanguage(); // استرجاع اللغة المحفوظة
        int radioId;
        // Any code not listed, e.g. "it", checks the English button.
        switch (lang) {
            case "ar":
                radioId = ViewIds.radioArabic;
                break;
            case "fr":
                radioId = ViewIds.radioFrench;
                break;
            case "es":
                radioId = ViewIds.radioSpanish;
                break;
            case "ru":
                radioId = ViewIds.radioRussian;
                break;
            case "tr":
                radioId = ViewIds.radioTurkish;
                break;
            case "de":
                radioId = ViewIds.radioGerman;
                break;
            case "en":
                radioId = ViewIds.radioEnglish;
                break;
            case "id":
                radioId = ViewIds.radioIndonesian;
                break;
            case "vi":
                radioId = ViewIds.radioVietnamese;
                break;
            case "fa":
                radioId = ViewIds.radioPersian;
                break;
            case "pt":
                radioId = ViewIds.radioPortuguese;
                break;
            default:
                radioId = ViewIds.radioEnglish;
                break;
        }
        languageGroup.check(radioId);
    }
    /**
     * Goes straight to the platform's back handling rather than the onBackPressed override below,
     * which only calls finish.
     */
    public void onBack(View view) {
        super.onBackPressed();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    private void onLanguageSelected(View view) {
        // With nothing checked this returns -1, which matches no branch, so lang stays "en".
        int selectedId = languageGroup.getCheckedRadioButtonId();
        String lang = "en";

        if (selectedId == ViewIds.radioEnglish) {
            lang = "en";
        } else if (selectedId == ViewIds.radioArabic) {
            lang = "ar";
        } else if (selectedId == ViewIds.radioFrench) {
            lang = "fr";
        } else if (selectedId == ViewIds.radioRussian) {
            lang = "ru";
        } else if (selectedId == ViewIds.radioSpanish) {
            lang = "es";
        } else if (selectedId == ViewIds.radioTurkish) {
            lang = "tr";
        } else if (selectedId == ViewIds.radioGerman) {
            lang = "de";
        } else if (selectedId == ViewIds.radioIndonesian) {
            lang = "id";
        } else if (selectedId == ViewIds.radioVietnamese) {
            lang = "vi";
        } else if (selectedId == ViewIds.radioPersian) {
            lang = "fa";
        } else if (selectedId == ViewIds.radioPortuguese) {
            lang = "pt";
        }

        // Runs before saveLanguage, so applyLocale still reads the old code. A stored "en" and a
        // chosen "fr" differ and trigger recreate, while choosing the stored language does not.
        applyLocale(this, lang);

        saveLanguage(lang);

        // فتح الصفحة الرئيسية
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        finish();
        // Runs after finish, which only schedules the close, so this call still executes with this
        // activity as context.
        InterstitialAds.recordClick(this);
    }
    private String getSavedLanguage() {
        SharedPreferences prefs = getSharedPreferences("locale_prefs", MODE_PRIVATE);
        return prefs.getString("language", "en"); // إذا لم توجد لغة محفوظة
    }
    private void saveLanguage(String langCode) {
        SharedPreferences prefs = getSharedPreferences("locale_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("language", langCode);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next screen reads the new code.
        editor.apply();
    }
    private void applyLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Changes the default locale for the whole process, not only this activity;
        // updateConfiguration below then refreshes this context's resources.
        Locale.setDefault(locale);

        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        if (context instanceof Activity) {
            String currentLocale = getSavedLanguage();
            if(!currentLocale.equals(languageCode))
            ((Activity) context).recreate();
        }
    }
}
