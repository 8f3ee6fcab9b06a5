package util;

import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shared styles of the deeds tracker: the list font (set by MainActivity) and the day format. */
public class AppStyles {

    /** The font of the text rows; null keeps the default font. */
    public static Typeface typeface;

    /** A day as the records are looked up: yyyy-MM-dd. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
