// Stand-in for the prayer-times library's calculation methods (outside code): each preset is a
// set of Adhan (com.batoulapps.adhan) calculation parameters.
package prayertimes;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Madhab;

/** Twilight angles (or a fixed Isha interval) and the madhab for asr. */
public class CalculationMethod {
    public static final Presets presets = new Presets();

    private final CalculationParameters parameters;

    private CalculationMethod(CalculationParameters parameters) {
        this.parameters = parameters;
    }

    CalculationParameters parameters() {
        return parameters;
    }

    private static CalculationMethod of(com.batoulapps.adhan.CalculationMethod adhan, Madhab madhab) {
        CalculationParameters p = adhan.getParameters();
        p.madhab = madhab;
        return new CalculationMethod(p);
    }

    /** The eight presets; each call returns the same object, so callers may compare by reference. */
    public static final class Presets {
        private final CalculationMethod none = of(com.batoulapps.adhan.CalculationMethod.OTHER, Madhab.SHAFI);
        private final CalculationMethod egyptSurvey = of(com.batoulapps.adhan.CalculationMethod.EGYPTIAN, Madhab.SHAFI);
        private final CalculationMethod karachiShaf = of(com.batoulapps.adhan.CalculationMethod.KARACHI, Madhab.SHAFI);
        private final CalculationMethod karachiHanafi = of(com.batoulapps.adhan.CalculationMethod.KARACHI, Madhab.HANAFI);
        private final CalculationMethod northAmerica = of(com.batoulapps.adhan.CalculationMethod.NORTH_AMERICA, Madhab.SHAFI);
        private final CalculationMethod muslimLeague = of(com.batoulapps.adhan.CalculationMethod.MUSLIM_WORLD_LEAGUE, Madhab.SHAFI);
        private final CalculationMethod ummAlQura = of(com.batoulapps.adhan.CalculationMethod.UMM_AL_QURA, Madhab.SHAFI);
        // Fajr at 19.5 degrees, Isha a fixed 90 minutes after maghrib
        private final CalculationMethod fixedIsha = new CalculationMethod(new CalculationParameters(19.5, 90));

        private Presets() {
        }

        public CalculationMethod none() {
            return none;
        }

        public CalculationMethod egyptSurvey() {
            return egyptSurvey;
        }

        public CalculationMethod karachiShaf() {
            return karachiShaf;
        }

        public CalculationMethod karachiHanafi() {
            return karachiHanafi;
        }

        public CalculationMethod northAmerica() {
            return northAmerica;
        }

        public CalculationMethod muslimLeague() {
            return muslimLeague;
        }

        public CalculationMethod ummAlQura() {
            return ummAlQura;
        }

        public CalculationMethod fixedIsha() {
            return fixedIsha;
        }
    }
}
