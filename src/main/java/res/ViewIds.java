/*
 * Gives the language screen's radio group, its confirm button and one radio button per offered
 * language. SettingsTest taps radioFrench and then confirmButton through these fields, so renaming
 * either breaks that test.
 */
package res;

/**
 * View ids that LanguageActivity reads, from the generated R.
 */
public abstract class ViewIds {

        /**
         * The group that holds the radio buttons listed below.
         */
        public static int languageRadioGroup = com.selrilor.schedule.R.id.language_radio_group;

        public static int confirmButton = com.selrilor.schedule.R.id.confirm_button;

        /**
         * One radio button per language, each mapped from an id of the same name in the generated
         * R.
         */
        public static int radioEnglish = com.selrilor.schedule.R.id.radio_english;

        public static int radioArabic = com.selrilor.schedule.R.id.radio_arabic;

        public static int radioFrench = com.selrilor.schedule.R.id.radio_french;

        public static int radioSpanish = com.selrilor.schedule.R.id.radio_spanish;

        public static int radioRussian = com.selrilor.schedule.R.id.radio_russian;

        public static int radioTurkish = com.selrilor.schedule.R.id.radio_turkish;

        public static int radioGerman = com.selrilor.schedule.R.id.radio_german;

        public static int radioIndonesian = com.selrilor.schedule.R.id.radio_indonesian;

        public static int radioVietnamese = com.selrilor.schedule.R.id.radio_vietnamese;

        public static int radioPersian = com.selrilor.schedule.R.id.radio_persian;

        public static int radioPortuguese = com.selrilor.schedule.R.id.radio_portuguese;
}
