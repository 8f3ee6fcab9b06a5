/*
 * Shows a planner hub with six tappable rows and a share button. Each row replaces the current
 * content with a different menu fragment. The share button writes a bundled image to app storage
 * and offers it to other apps. onCreate stores a context; onCreateView inflates the layout, sets
 * the title, looks up the views and wires every listener, so the click handlers depend on it
 * having run. Each row handler calls hostActivity.showFragment with the tag "tab_workout" and then
 * records the click through InterstitialAds.
 */
package app.quran.practice;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.dashboard.TabListFragment;
import app.dashboard.MainMenuFragment;
import app.dashboard.SecondaryMenuFragment;

import com.selrilor.schedule.MainTabActivity;
import com.selrilor.schedule.MyApplication;

import quiz.InterstitialAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PlannerTabFragment extends BaseFragment {
   

    private TextView shareButton;
    private MyApplication application;
    
    /**
     * The field names differ from the view ids they hold: roadmapLayout is default_layout,
     * lessonLayout is hifz_layout, reviewLayout is revision_layout, progressLayout is test_layout,
     * settingsLayout is plan_layout and helpLayout is notes_layout.
     */
    private RelativeLayout  roadmapLayout, lessonLayout, reviewLayout,settingsLayout,helpLayout,progressLayout;
   
    /**
     * Used by shareScheduleImage for the resources, the files directory, the FileProvider lookup
     * and startActivity.
     */
    private Context context;

  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to hostContext when no activity is attached yet; onCreateView and onResume
        // still call hostActivity directly, so they assume it is set by then.
        context = this.hostActivity != null ?  this.hostActivity :  this.hostContext;
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_planner_tab, container, false);
        // Runs on each view creation, so the planner title is set again whenever this screen's
        // view is rebuilt.
        hostActivity.setTitleRes(StringIds2.planner_title);

        roadmapLayout = view.findViewById(ViewIds.default_layout);
        lessonLayout = view.findViewById(ViewIds.hifz_layout);
        reviewLayout = view.findViewById(ViewIds.revision_layout);

        progressLayout = view.findViewById(ViewIds.test_layout);
        settingsLayout = view.findViewById(ViewIds.plan_layout);

        helpLayout = view.findViewById(ViewIds.notes_layout);

        shareButton = view.findViewById(ViewIds.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                shareScheduleImage();
            }
        });
        // Unlike the other five rows, this handler records the interstitial click inline after
        // opening its tab, not inside a helper.
        roadmapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDefaultTab();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                InterstitialAds.recordClick(requireActivity());
            }
        });
        lessonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHifzTab(v);
            }
        });
        reviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRevisionTab(v);
            }
        });

        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTestTab(v);
            }
        });

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlanTab(v);
            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotesTab(v);
            }
        });
        application = (MyApplication) hostActivity.getApplication();



        return view;
    }
    /**
     * Shows the new fragment first and counts the click second. All six row handlers keep this
     * order.
     */
    private void openHifzTab(View view) {
        openHifzWorkoutTab();
        InterstitialAds.recordClick(requireActivity());
    }
    private void openRevisionTab(View view) {
        openRevisionWorkoutTab();
        InterstitialAds.recordClick(requireActivity());
    }
    private void openTestTab(View view) {
        openTestWorkoutTab();
        InterstitialAds.recordClick(requireActivity());
    }
    private void openPlanTab(View view) {
        openPlanWorkoutTab();
        InterstitialAds.recordClick(requireActivity());
    }
    private void openNotesTab(View view) {
        openNotesWorkoutTab();
        InterstitialAds.recordClick(requireActivity());
    }
    private void openDefaultTab()
    {
        openDefaultWorkoutTab();
    }
    /**
     * Each open method builds a fresh fragment instance per click and passes the same tag and the
     * same two true flags. Only the fragment class differs between them.
     */
    private void openDefaultWorkoutTab() {
        hostActivity.showFragment( "tab_workout",
                new WorkoutTabsFragment(),  true,
                true);
    }
    private void openHifzWorkoutTab() {
        hostActivity.showFragment( "tab_workout",
                new WorkoutMenuFragment(),  true,
                true);
    }
    private void openRevisionWorkoutTab() {
        hostActivity.showFragment( "tab_workout",
                new MenuFragment(),  true,
                true);
    }

    private void openTestWorkoutTab() {
        hostActivity.showFragment(  "tab_workout",
                new TabListFragment(),  true,
                true);
    }
    private void openPlanWorkoutTab() {
        hostActivity.showFragment( "tab_workout",
                new MainMenuFragment(),  true,
                true);
    }
    private void openNotesWorkoutTab() {
        hostActivity.showFragment( "tab_workout",
                new SecondaryMenuFragment(),  true,
                true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back control reappears after returning from any of the
        // opened tabs.
        hostActivity.setBackVisible(true);
        // hideMenu runs only when getActivity() is a MainTabActivity; any other host skips it.
        if ( this.getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) this.getActivity()).hideMenu();
        }
    }

    public void shareScheduleImage() 
    {
        // decodeResource returns null when the drawable cannot be decoded. The compress call then
        // throws inside the try, and execution reaches the catch.
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), DrawableIds.share_image);
        // A fixed name, so each share overwrites the previous copy in the files directory.
        String fileName="jadwalhifz.png";
        File directory = context.getApplicationContext().getFilesDir();
        File fileWithinDir = new File(directory, fileName);
       
        // try-with-resources closes the stream even when compress or flush throws.
        try (OutputStream outStream = new FileOutputStream(fileWithinDir)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
            // No image to share
            return;
        }
        Intent shareIntent = new Intent();
        
        
        shareIntent.setAction(Intent.ACTION_SEND);
        // setFlags replaces any existing flags. The read grant lets the receiving app open the
        // content URI.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile throws IllegalArgumentException unless the provider registered under this
        // authority covers the files directory where the image was written.
        Uri shareUri= FileProvider.getUriForFile(context, "com.selrilor.schedule.fileprovider", fileWithinDir);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,"تطبيق حفظ القرآن الكريم - مراجعة وتثبيت \u2764\ufe0f\u2705\u2b50\ufe0f\ud83d\udd06: [https://play.google.com/store/apps/details?id=com.quran_memorization.schedule]");
        shareIntent.setType("image/*");
        // Wrapping the intent in a chooser makes the user pick the receiving app on each share
        // instead of using a saved default.
        Intent chooser = Intent.createChooser(shareIntent, "مشاركة صورة التطبيق على:");
        context.startActivity(chooser);

    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
