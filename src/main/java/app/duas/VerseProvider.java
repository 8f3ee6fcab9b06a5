/*
 * Keeps six fixed Dua pairs and hands back one, chosen uniformly by a per-instance Random; the
 * object returned is the shared array entry.
 */
package app.duas;

import java.util.Random;

/** Verses for Home's verse panel: the verse as the title, its sura and number as the text. */
public class VerseProvider {
    private static final Dua[] VERSES = {
            new Dua("إِنَّ مَعَ الْعُسْرِ يُسْرًا", "الشرح: 6"),
            new Dua("فَاذْكُرُونِي أَذْكُرْكُمْ وَاشْكُرُوا لِي وَلَا تَكْفُرُونِ", "البقرة: 152"),
            new Dua("لَا يُكَلِّفُ اللَّهُ نَفْسًا إِلَّا وُسْعَهَا", "البقرة: 286"),
            new Dua("أَلَا بِذِكْرِ اللَّهِ تَطْمَئِنُّ الْقُلُوبُ", "الرعد: 28"),
            new Dua("وَقُل رَّبِّ زِدْنِي عِلْمًا", "طه: 114"),
            new Dua("وَلَقَدْ يَسَّرْنَا الْقُرْآنَ لِلذِّكْرِ فَهَلْ مِن مُّدَّكِرٍ", "القمر: 17"),
    };

    private final Random random = new Random();

    public Dua randomVerse() {
        // Each call picks independently, so the same verse may come twice in a row.
        return VERSES[random.nextInt(VERSES.length)];
    }
}
