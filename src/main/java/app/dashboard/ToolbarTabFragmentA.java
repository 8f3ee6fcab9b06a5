/*
 * Shows a fixed layout under its own title. onCreate picks a context, preferring mainActivity over
 * hostContext. onCreateView inflates the layout and sets the title, and onResume shows the back
 * button.
 */
package app.dashboard;

import app.res.LayoutIds;

import app.res.StringIds2;

import app.base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ToolbarTabFragmentA extends BaseFragment {


    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if(this.mainActivity!=null)
        {
            this.context = mainActivity;
        }
        else
        {
            this.context = hostContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.toolbarTabA, container, false);

        // Requires mainActivity to be non-null when the view is created.
        this.mainActivity.setTitleRes(StringIds2.toolbarTabATitle);




        return view;
    }



    @Override
    public void onResume()
    {
        // Shows the back button again every time onResume runs.
        super.onResume();
        this.mainActivity.setBackVisible(true);



    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Only defers to the superclass; no view work is done here.
        super.onActivityCreated(savedInstanceState);


    }


}
