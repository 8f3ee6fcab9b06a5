/*
 * Shows a static tab from the placeholder_tab_a layout, sets its title, and turns on the back
 * control each time the fragment resumes.
 */
package app.dashboard;

import app.base.BaseFragment;
import app.res.LayoutIds;
import app.res.StringIds2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderTabFragmentA extends BaseFragment {

/**
 * Chosen in onCreate: mainActivity when it is set, otherwise the base context.
 */
private Context context;



@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
	if (mainActivity != null) {
	 context = mainActivity;

	} else {
	 context = super.baseContext;
	}

}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
View root = inflater.inflate(LayoutIds.placeholder_tab_a, container, false);
// Uses mainActivity directly, so it must be set by the time the view is created, whatever onCreate
// found.
this.mainActivity.setTitleRes(StringIds2.placeholder_a_title);
return root;

}

@Override
public void onResume(){
	super.onResume();
	// Runs on every resume, not only on first creation, so the back control is turned on again
	// whenever this fragment returns.
	this.mainActivity.setBackVisible(true);
 


}


@Override
public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
}

}
