/*
 * Builds the settings screen with four tappable rows. About and Help push fragments through the
 * host activity's showFragment, Contact hands a mail intent to a chooser, and the language row
 * starts LanguageActivity. The context field is set in onCreate from the attached activity, or
 * baseContext if there is none, and the language row starts its activity from it. onResume also
 * shows the back control each time.
 */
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

import com.selrilor.schedule.MyApplication;
import com.selrilor.schedule.tab.LanguageActivity;

public class SettingsFragment extends BaseFragment {


    private Context context;


    private void openHelpFragment() {
        // Help opens ExerciseFragment under the same tag and flags as About.
        activity.showFragment("tab_workout", new ExerciseFragment(), true, true);
    }

    private void sendContactEmail() {
        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle that scheme. The
        // chooser asks the user to pick one under the given title.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:contact@mail.example"));
        startActivity(Intent.createChooser(sendIntent, "Contact Us"));
    }

    private void openAboutFragment() {
        activity.showFragment("tab_workout", new AboutFragment(), true, true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (activity != null)
            context = activity;
        else
            context = baseContext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.settings_fragment, container, false);
        activity.setTitleRes(StringIds2.action_settings);

        // The cast requires the host's Application to be a MyApplication.
        app = (MyApplication) activity.getApplication();

        v.findViewById(ViewIds.layout_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAboutFragment();
                // About records the click with requireActivity(), while Help and language record it
                // with getActivity();
                // Contact records no click.
                InterstitialAds.recordClick(requireActivity());
            }
        });

        v.findViewById(ViewIds.layout_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the mail chooser only.
                sendContactEmail();
            }
        });

        v.findViewById(ViewIds.layout_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelpFragment();
                InterstitialAds.recordClick(getActivity());
            }
        });

        v.findViewById(ViewIds.change_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open language activity

                Intent i = new Intent(activity, LanguageActivity.class);
                // Starts LanguageActivity through startActivity instead of pushing a fragment with
                // showFragment.
                context.startActivity(i);
                InterstitialAds.recordClick(getActivity());
            }
        });


        return v;
    }

    private MyApplication app;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass call.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Hides the flipper on every onResume call while AppConfig.enabled is false, not just once.
        if (!AppConfig.enabled) {
            activity.setFlipperHidden(true);
        }
        // Runs whether or not the flipper was hidden.
        activity.setBackVisible(true);
    }
}
