/*
 * Builds a menu of ten rows, each opening one fragment class. It uses the same scheme as the main
 * menu: view ids and classes sit in two arrays matched by index, a tap creates the fragment by
 * reflection and shows it through the host activity, and the click is then recorded with
 * InterstitialAds. onResume only shows the back control.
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

public class SecondaryMenuFragment extends BaseFragment {
  
    private Context  context;
    
     
        /**
         * Row ids, which must stay aligned by index with tabClasses.
         */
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
    		    ViewIds.key_10
    	};

    
        /**
         * Must keep the same length and order as tabIds. For example, row key_9 has index 8 and
         * opens KeyToggle9Fragment. Each class needs a public no-argument constructor for
         * newInstance and must be a Fragment.
         */
        private final Class[] tabClasses = {
    		    Key1ToggleFragment.class,
    		    Key2ToggleFragment.class,
    		    Key3ToggleFragment.class,
    		    Key4ToggleFragment.class,
    		    KeyTogglesFragment5.class,
    		    KeyTogglesFragment6.class,
    		    KeyTogglesFragment7.class,
    		    KeyTogglesFragment8.class,
    		    KeyToggle9Fragment.class,
    		    KeyToggle10Fragment.class
    	};

    	private void openTab(int index, View view) {
    		// A failed instantiation or cast is printed and swallowed, so nothing opens, but the
    		// click is recorded either way.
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
      context = activity != null ? activity : baseContext;
      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.secondary_menu_fragment, container, false);
        activity.setTitleRes(StringIds2.KEYBOARD_SHOWN_FOR);
          
        ((TextView)v.findViewById(ViewIds.title)).setText(getString(StringIds2.title2));
        
        // Each lambda captures its own copy of index. Every id must resolve to a LinearLayout in
        // secondary_menu_fragment.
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
        activity.setBackVisible(true);
      }
}
