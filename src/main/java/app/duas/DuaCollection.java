/*
 * Keeps two fixed arrays and returns an entry from either, chosen uniformly by one per-instance
 * Random; callers receive the shared array entries themselves.
 */
package app.duas;

import java.util.Random;

/** Duas (a title and the dua) and salawat for Home's panels. */
public class DuaCollection {
    private static final Dua[] DUAS = {
            new Dua("دعاء جامع", "رَبَّنَا آتِنَا فِي الدُّنْيَا حَسَنَةً وَفِي الْآخِرَةِ حَسَنَةً وَقِنَا عَذَابَ النَّارِ"),
            new Dua("دعاء تيسير الأمر", "رَبِّ اشْرَحْ لِي صَدْرِي وَيَسِّرْ لِي أَمْرِي"),
            new Dua("دعاء الثبات", "رَبَّنَا لَا تُزِغْ قُلُوبَنَا بَعْدَ إِذْ هَدَيْتَنَا وَهَبْ لَنَا مِن لَّدُنكَ رَحْمَةً"),
            new Dua("دعاء طلب العلم", "اللَّهُمَّ إِنِّي أَسْأَلُكَ عِلْمًا نَافِعًا، وَرِزْقًا طَيِّبًا، وَعَمَلًا مُتَقَبَّلًا"),
    };

    private static final String[] SALAWAT = {
            "اللَّهُمَّ صَلِّ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ",
            "اللَّهُمَّ صَلِّ وَسَلِّمْ عَلَى نَبِيِّنَا مُحَمَّدٍ",
            "اللَّهُمَّ صَلِّ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ كَمَا صَلَّيْتَ عَلَى إِبْرَاهِيمَ وَعَلَى آلِ إِبْرَاهِيمَ إِنَّكَ حَمِيدٌ مَجِيدٌ",
    };

    private final Random random = new Random();

    public Dua randomDua() {
        // nextInt(n) yields 0 to n-1, so with four duas the index is 0 to 3; adding entries needs
        // no other change.
        return DUAS[random.nextInt(DUAS.length)];
    }

    public String randomSalawat() {
        // Shares the same Random as randomDua, so the two methods draw from one sequence.
        return SALAWAT[random.nextInt(SALAWAT.length)];
    }
}
