package app.dashboard;

import app.res.LayoutIds;

import app.res.StringIds2;

import app.base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static page that inflates its layout and sets the toolbar title. It binds no views.
 */
public class ToolbarTabFragmentA extends BaseFragment {


    private Context context;

    @Override
    public void E0(Bundle savedInstanceState) {
        super.E0(savedInstanceState);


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
    public View I0(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // With attachToRoot false, container only supplies layout parameters and the unattached
        // root is returned.
        View view = inflater.inflate(LayoutIds.toolbarTabA, container, false);

        this.mainActivity.setToolbarTitle(StringIds2.toolbarTabATitle);




        return view;
    }



    @Override
    public void Z0()
    {
        // Makes the toolbar visible again every time Z0 runs.
        super.Z0();
        this.mainActivity.setToolbarVisible(true);



    }


    @Override
    public void y0(Bundle savedInstanceState)
    {
        super.y0(savedInstanceState);


    }


}
