package app.dashboard;

import app.base.BaseFragment;
import app.duas.AppConfig;
import app.exercise.ExerciseFragment;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;
import quiz.InterstitialAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrilor.schedule.MyApplication;
import com.selrilor.schedule.tab.LanguageActivity;

/**
 * Settings screen with About, Contact, Help and language entries, each wired to a RelativeLayout
 * in settings_fragment.
 */
public class SettingsFragment extends BaseFragment {


    private Context context;


    private void openWorkoutFragment() {
        b0.C0("tab_workout", new ExerciseFragment(), true, true);
    }

    private void sendContactEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:contact@mail.example"));
        startActivity(Intent.createChooser(sendIntent, "Contact Us"));
    }

    private void openAboutFragment() {
        b0.C0("tab_workout", new AboutFragment(), true, true);
    }


    @Override
    public void E0(Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        if (b0 != null)
            context = b0;
        else
            context = c0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.settings_fragment, container, false);
        b0.setHeaderTitle(StringIds2.action_settings);

        app = (MyApplication) b0.getApplication();

        ((RelativeLayout) v.findViewById(ViewIds.layout_about)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAboutFragment();
                // About records the click with D1(), while Help and language record it with y();
                // Contact records no click.
                InterstitialAds.recordClick(D1());
            }
        });

        ((RelativeLayout) v.findViewById(ViewIds.layout_contact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContactEmail();
            }
        });

        ((RelativeLayout) v.findViewById(ViewIds.layout_help)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help opens ExerciseFragment, pushed under the same "tab_workout" tag as About.
                openWorkoutFragment();
                InterstitialAds.recordClick(y());
            }
        });

        ((RelativeLayout) v.findViewById(ViewIds.change_language)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open language activity

                Intent i = new Intent(b0, LanguageActivity.class);
                // Starts LanguageActivity through startActivity instead of pushing a fragment with
                // C0.
                context.startActivity(i);
                InterstitialAds.recordClick(y());
            }
        });


        return v;
    }

    private MyApplication app;


    @Override
    public void y0(Bundle savedInstanceState) {
        super.y0(savedInstanceState);
    }

    @Override
    public void Z0() {

        super.Z0();

        // G0(true) runs on every Z0 call while AppConfig.enabled is false, not just once.
        if (!AppConfig.enabled) {
            b0.G0(true);
        }
        b0.setBackVisible(true);
    }
}
