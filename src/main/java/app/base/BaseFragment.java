/*
 * Lets page code call MainTabActivity methods directly through plain fields. They are filled in
 * onAttach, so they are null before attach, and nothing here clears them later.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selrilor.schedule.MainTabActivity;

/**
 * Base of the main screen's pages. When attached it sets the host fields the pages read: the
 * MainTabActivity and its Context, under each name the pages use.
 */
public class BaseFragment extends Fragment {

    public MainTabActivity activity, tabActivity, mainActivity, hostActivity, mainTabActivity,
            baseActivity, parentBaseActivity;

    public Context hostContext, baseContext, appContext, attachedContext, fragmentContext,
            fallbackContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainTabActivity; any other host makes this cast throw
        // ClassCastException.
        MainTabActivity host = (MainTabActivity) getActivity();
        activity = tabActivity = mainActivity = hostActivity = mainTabActivity = baseActivity =
                parentBaseActivity = host;
        hostContext = baseContext = appContext = attachedContext = fragmentContext =
                fallbackContext = context;
    }

    /**
     * Returns the live getActivity value, which is null when not attached, unlike the fields
     * above.
     */
    public Context getActivityContext() {
        return getActivity();
    }
}
