/*
 * Builds the main menu of twenty-four rows, each wired to open its own fragment. tabIds and
 * tabClasses are read as parallel arrays, so the row at index i opens the class at tabClasses[i].
 * Both hold 24 entries and must keep the same length and order. A tap creates the fragment by
 * reflection, hands it to the host activity's showFragment, and then records the click with
 * InterstitialAds.
 */
package app.dashboard;

import quiz.InterstitialAds;

import app.base.BaseFragment;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ViewIds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrilor.schedule.MyApplication;

public class MainMenuFragment extends BaseFragment {

    private Context  context;

        // menu entries and, at the same index, the fragment each one opens
        private final int[] tabIds = {
    		    ViewIds.key_1,
    		    ViewIds.key_2,
    		    ViewIds.key_3,
    		    ViewIds.key_4,
    		    ViewIds.key_5,
    		    ViewIds.key_6,
    		    ViewIds.key_7,
    		    ViewIds.key_8,
    		    ViewIds.key_9,
    		    ViewIds.key_10,
    		    ViewIds.key_11,
    		    ViewIds.key_12,
    		    ViewIds.key_13,
    		    ViewIds.key_14,
    		    ViewIds.key_15,
    		    ViewIds.key_16,
    		    ViewIds.key_17,
    		    ViewIds.key_18,
    		    ViewIds.key_19,
    		    ViewIds.key_20,
    		    ViewIds.key_21,
    		    ViewIds.key_22,
    		    ViewIds.key_23,
    		    ViewIds.key_24
    	};

        /**
         * openTab creates these through newInstance, so each class needs a public no-argument
         * constructor and must be a Fragment. For example, the fifth row, key_5, has index 4 and
         * opens CawToggleFragment.
         */
        private final Class[] tabClasses = {
    		    CawSetting1Fragment.class,
    		    CawSetting2Fragment.class,
    		    CawSetting3Fragment.class,
    		    CawSetting4Fragment.class,
    		    CawToggleFragment.class,
    		    CawSetting6Fragment.class,
    		    CawDayToggleFragment7.class,
    		    CawDayToggleFragment8.class,
    		    CawDayToggleFragment9.class,
    		    Caw10ToggleFragment.class,
    		    Caw11ToggleFragment.class,
    		    CawTogglesFragment12.class,
    		    CawTogglesFragment13.class,
    		    CawTogglesFragment14.class,
    		    CawTogglesFragment15.class,
    		    CawToggle16Fragment.class,
    		    CawToggle17Fragment.class,
    		    CawToggle18Fragment.class,
    		    CawToggle19Fragment.class,
    		    CawSetting20Fragment.class,
    		    CawSetting21Fragment.class,
    		    CawSetting22Fragment.class,
    		    CawSetting23Fragment.class,
    		    CawSetting24Fragment.class
    	};

    	private void openTab(int index, View view) {
    		// Any failure, whether in newInstance or in the cast to Fragment, is printed and
    		// swallowed. No screen opens in that case, but the click below is still recorded.
    		try {
    			Object fragment = tabClasses[index].newInstance();
    	    	activity.showFragment("tab_workout", (Fragment) fragment, true, true);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		InterstitialAds.recordClick(requireActivity());
    	}

      @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      // Falls back to baseContext when no activity is attached.
      context = activity != null ? activity : baseContext;

      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.main_menu_fragment, container, false);
        activity.setTitleRes(StringIds2.app_name);
          
        ((TextView)v.findViewById(ViewIds.title)).setText(getString(StringIds2.title2));

        // index is copied into a final local so each lambda keeps its own value; the last row,
        // key_24, passes 23. Each id must name a LinearLayout in this layout, or the cast fails.
        for (int i = 0; i < tabIds.length; i++) {
    		final int index = i;
    		((LinearLayout) v.findViewById(tabIds[i]))
    			.setOnClickListener(view -> openTab(index, view));
    	}

        // The cast requires the host's Application to be a MyApplication.
        app = (MyApplication) activity.getApplication();
       
        return v;
      }

      

      private MyApplication app;
 
      @Override
      public void onResume() {

          super.onResume();

        // Shows the back control each time this menu resumes.
        activity.setBackVisible(true);

      }
}
