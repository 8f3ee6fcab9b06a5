/*
 * Base activity that puts a custom layout into the support action bar and gives subclasses and
 * fragments methods to change its title, subtitle, logo, flipper and back control. onCreate
 * inflates the layout, keeps its child views in fields, shows the title resource given to the
 * constructor and attaches the layout to the action bar with zero content insets. The setters work
 * on those stored views, so they can be called only after onCreate has run. Tapping the back area
 * calls onBackTapped when the activity is a MainTabActivity and finishes the activity otherwise.
 */
package com.selrilor.schedule;

import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selrilor.schedule.customview.MyCustomTextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    private static class ListHolder extends x2.b_2 {
        /**
         * Static, so every BaseActivity instance sees this one list. The synchronized wrapper
         * makes single calls thread safe, but iterating over it still needs a lock on the list.
         */
        static final List sharedList = Collections.synchronizedList(new LinkedList<>());
    }
    /**
     * Each activity creates its own holder object, but all of them reach the same static list.
     */
    public x2.a_2 bridge = new ListHolder();

    //font typeface
    public static Typeface robotoRegular = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "fonts/Roboto-Regular.ttf");
    /**
     * These typefaces, like the one above, are built when the class is initialized and read assets
     * through MyApplication.getAppContext(). That context is null until MyApplication.onCreate
     * runs, so BaseActivity must not be loaded before then.
     */
    public static Typeface robotoBold = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "fonts/Roboto-Bold.ttf");
    public static Typeface robotoLight = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "fonts/Roboto-Light.ttf");
    public static Typeface robotoMedium = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "fonts/Roboto-Medium.ttf");


    /**
     * Set to this in onCreate. The back-area listener tests it to choose between onBackTapped and
     * finish.
     */
    protected BaseActivity currentActivity;

    protected MyCustomTextView subtitleText;
    /**
     * Keeps default_title when the no-argument constructor is used. The int constructor replaces
     * it, and onCreate shows it.
     */
    private int titleResId = StringIds2.default_title;
    protected TextView titleText;
    protected ImageView backButton;
    protected TextView backLabel;
    protected LinearLayout backArea;

    public BaseActivity(int titleResId) {
        this.titleResId = titleResId;
    }

    protected ImageView logoImage;
    protected ViewFlipper flipper;

    public BaseActivity() {
    }


    /**
     * INVISIBLE keeps the flipper's space in the bar, unlike GONE. flipper is null until onCreate
     * has run.
     */
    public void setFlipperHidden(boolean hidden){
        flipper.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;

        // Allow disk and network access on the main thread
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Initialize the SupportActionBar with your custom layout
        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent, so the action bar supplies the layout params when
        // setCustomView attaches it.
        View customView = LayoutInflater.from(BaseActivity.this).inflate(LayoutIds.action_bar_custom, null);
        backArea = customView.findViewById(ViewIds.back_area);

        backButton = customView.findViewById(ViewIds.back_button);
        backLabel = customView.findViewById(ViewIds.back_label);

        subtitleText = customView.findViewById(ViewIds.subtitle_text);

        logoImage = customView.findViewById(ViewIds.logo_image);

        flipper = customView.findViewById(ViewIds.flipper);

        titleText = customView.findViewById(ViewIds.title_text);
        titleText.setText(titleResId);

        // Set custom view to the ActionBar

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        // Remove default padding
        Toolbar toolbar = (Toolbar) customView.getParent();
        // getParent is a Toolbar only after setCustomView above has attached the view, so this
        // step must stay last. Zero insets let the layout reach both edges of the bar.
        toolbar.setContentInsetsAbsolute(0, 0);
    }
    /**
     * Replaces the title that onCreate set from titleResId. setTitleText below does the same with
     * a literal string.
     */
    public void setTitleRes(int title){

        titleText.setText(title);
    }

    public void setTitleText(String title){

        titleText.setText(title);
    }

    /**
     * Empty by default. The back listener calls it only when the activity is a MainTabActivity,
     * and the fragments call it directly after a choice or completion.
     */
    protected void onBackTapped() {
    }

    /**
     * Showing installs a new listener on backArea each time. Hiding changes only visibility, and
     * the listener set earlier stays on backArea.
     */
    public void setBackVisible(boolean visible) {
        if (visible){

            backButton.setVisibility(View.VISIBLE);
            backLabel.setVisibility(View.VISIBLE);
            setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickAnimation is loaded in MyApplication.onCreate and is null before that.
                    v.startAnimation(MyApplication.clickAnimation);
                    // On the tab activity delegate to onBackTapped,
                    // otherwise finish the current activity directly.
                    if (currentActivity instanceof MainTabActivity) {
                        onBackTapped();
                    } else {
                        finish();
                    }
                }
            });
        }else{

            backButton.setVisibility(View.INVISIBLE);
            backLabel.setVisibility(View.INVISIBLE);

        }
    }

    public void setLogoVisible(boolean visible){

        logoImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    };

    public void setSubtitleVisible(boolean visible){

        subtitleText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    };


    /**
     * The listener goes on the enclosing backArea, not on backButton, so a tap anywhere in that
     * area counts.
     */
    private void setBackClickListener(View.OnClickListener listener) {
        backArea.setOnClickListener(listener);
    }
}
