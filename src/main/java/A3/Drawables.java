/*
 * Gives each deed icon a short alias over its generated R.drawable id, so seeding code can write
 * Drawables.ic_quran instead of the full R path. Every field is public static but not final, so
 * none is a compile-time constant: readers fetch the current value at run time, and any class
 * could reassign it.
 */
package A3;

/** The deed icons the seeded targets store. */
public abstract class Drawables {

        /**
         * Each value is a drawable resource id, not an image; pass it to an API that takes one,
         * such as ImageView.setImageResource, or resolve it through the Resources.
         */
        public static int ic_prayer = com.selrilor.schedule.R.drawable.deed_prayer;

        public static int ic_sunnah_prayer = com.selrilor.schedule.R.drawable.deed_sunnah_prayer;

        public static int ic_five_prayers = com.selrilor.schedule.R.drawable.deed_five_prayers;

        public static int ic_charity = com.selrilor.schedule.R.drawable.deed_charity;

        public static int ic_congregation = com.selrilor.schedule.R.drawable.deed_congregation;

        public static int ic_siwak = com.selrilor.schedule.R.drawable.deed_siwak;

        public static int ic_night_prayer = com.selrilor.schedule.R.drawable.deed_night_prayer;

        public static int ic_adhkar = com.selrilor.schedule.R.drawable.deed_adhkar;

        public static int ic_mosque = com.selrilor.schedule.R.drawable.deed_mosque;

        public static int ic_quran = com.selrilor.schedule.R.drawable.deed_quran;

        public static int ic_fasting = com.selrilor.schedule.R.drawable.deed_fasting;

        public static int ic_itikaf = com.selrilor.schedule.R.drawable.deed_itikaf;

        public static int ic_voluntary_prayer = com.selrilor.schedule.R.drawable.deed_voluntary_prayer;

        public static int ic_voluntary_fast = com.selrilor.schedule.R.drawable.deed_voluntary_fast;

        public static int ic_dua = com.selrilor.schedule.R.drawable.deed_dua;

        public static int ic_istighfar = com.selrilor.schedule.R.drawable.deed_istighfar;

        public static int ic_kinship = com.selrilor.schedule.R.drawable.deed_kinship;

        public static int ic_gaze = com.selrilor.schedule.R.drawable.deed_gaze;

        public static int ic_tongue = com.selrilor.schedule.R.drawable.deed_tongue;

        public static int ic_visit_sick = com.selrilor.schedule.R.drawable.deed_visit_sick;

        public static int ic_no_harm = com.selrilor.schedule.R.drawable.deed_no_harm;

        /**
         * Adding a deed icon takes a field here plus the drawable resource that field names.
         */
        public static int ic_patience = com.selrilor.schedule.R.drawable.deed_patience;
}
