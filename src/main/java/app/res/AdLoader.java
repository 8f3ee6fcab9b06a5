package app.res;

import G0.f_2;
import G0.l_2;
import G0.n_2;
import G0.t_2;

import Y0.b_2;
import Y0.c_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

public class AdLoader {
    private b_2 ad;
    private SharedPreferences prefs;
    private String lastShownKey;

    /**
     * Starts loading at once. Each activityKey gets its own preference key.
     */
    public AdLoader(Context context, String activityKey) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        lastShownKey = "last_ad_shown_time_" + activityKey;
        loadAd(context);
    }

    public void loadAd(Context context) {
        List<String> testDeviceIds = Arrays.asList("");
        t_2 configuration = new t_2.a_2().b(testDeviceIds).a();
        n_2.b(configuration);

        String adUnitId = "";
        f_2 adRequest = new f_2.a_2().c();

        // ad stays null until one of the callbacks runs. It is set on success and cleared on
        // failure.
        b_2.b(context, adUnitId, adRequest, new c_2() {
            @Override
            public void a(l_2 adError) {
                ad = null;
            }

            @Override
            public void b(b_2 fullAd) {
                ad = fullAd;
            }
        });
    }
}
