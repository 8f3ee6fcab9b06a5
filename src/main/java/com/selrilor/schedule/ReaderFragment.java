/*
 * Screen for choosing a reader. PairedListAdapter builds each row from three parallel arrays: a
 * name, a style label and an icon. Tapping a row stores its index under "selectedReader" in the
 * "ReaderPreferences" file and then asks the host activity to go back through onBackTapped. The
 * fragment relies on BaseFragment's tabActivity: onCreateView sets the title through it, and
 * onResume shows the back control and hides the tab menu.
 */
package com.selrilor.schedule;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.PairedListAdapter;
import app.res.StringIds2;
import app.res.ViewIds;

import app.base.BaseFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class ReaderFragment extends BaseFragment {

    /**
     * Chosen in onCreate: tabActivity when it is set, otherwise attachedContext.
     */
    private Context hostContext;

   /**
    * readers, styles and icons are parallel arrays read by the same row index, with 16 entries each.
    * They must stay equal in length and order. Some names repeat, so only the position identifies
    * a choice.
    */
   private final String[] readers = {

            "\u0633\u0639\u062f \u0627\u0644\u063a\u0627\u0645\u062f\u064a",
            "\u0639\u0628\u062f \u0627\u0644\u0628\u0627\u0633\u0637 \u0639\u0628\u062f \u0627\u0644\u0635\u0645\u062f",
            "\u0645\u062d\u0645\u062f \u0635\u062f\u064a\u0642 \u0627\u0644\u0645\u0646\u0634\u0627\u0648\u064a",
            "\u0645\u062d\u0645\u062f \u0635\u062f\u064a\u0642 \u0627\u0644\u0645\u0646\u0634\u0627\u0648\u064a",
            "\u0645\u062d\u0645\u062f \u0635\u062f\u064a\u0642 \u0627\u0644\u0645\u0646\u0634\u0627\u0648\u064a",
           "\u0645\u062d\u0645\u0648\u062f \u0639\u0644\u064a \u0627\u0644\u0628\u0646\u0627",
           "\u0639\u0628\u062f \u0627\u0644\u0628\u0627\u0633\u0637 \u0639\u0628\u062f \u0627\u0644\u0635\u0645\u062f",
           "\u0639\u0628\u062f \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0633\u062f\u064a\u0633",
            "\u0631\u0627\u0634\u062f \u0627\u0644\u0639\u0641\u0627\u0633\u064a",
            "\u0639\u0644\u064a \u0627\u0644\u0639\u062c\u0645\u064a",
            "\u064a\u0627\u0633\u0631 \u0627\u0644\u062f\u0648\u0633\u0631\u064a",
            "\u062e\u0644\u064a\u0641\u0629 \u0627\u0644\u0637\u0646\u064a\u062c\u064a",
            "\u0645\u062d\u0645\u062f \u0623\u064a\u0648\u0628",
            "\u062e\u0644\u064a\u0644 \u0627\u0644\u062d\u0635\u0631\u064a",
            "\u062e\u0644\u064a\u0644 \u0627\u0644\u062d\u0635\u0631\u064a",
            "\u0645\u0627\u0647\u0631 \u0627\u0644\u0645\u0639\u064a\u0642\u0644\u064a"

    };

   /**
    * Each distinct label here is always paired with the same icon in icons at that index. Keep
    * that pairing when adding rows.
    */
   private final String[] styles = {

            "\u0645\u0631\u062a\u0644",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u062c\u0648\u062f",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u0639\u0644\u0645",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u062c\u0648\u062f",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u0631\u062a\u0644",
            "\u0645\u062c\u0648\u062f",
            "\u0645\u0639\u0644\u0645",
            "\u0645\u0631\u062a\u0644",

    };

    /**
     * The icon at each index must match the label in styles at the same index.
     */
    private final int[] icons = {

            DrawableIds.ic_book_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_auto_fix_high_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_school_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_auto_fix_high_24px,
            DrawableIds.ic_book_24px,
           DrawableIds.ic_book_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_book_24px,
            DrawableIds.ic_auto_fix_high_24px,
            DrawableIds.ic_school_24px,
            DrawableIds.ic_book_24px,

    };




    // Persist the selected reader and go back
    private void saveSelectedReader(AdapterView<?> parent, View view, int position, long id) {
        // Store selected reader in preferences
        SharedPreferences prefs = requireContext().getSharedPreferences("ReaderPreferences", Context.MODE_PRIVATE);
        // Only the row index is stored, not the name. Tapping the fourth row stores 3, and
        // inserting or reordering array entries changes which reader a saved index refers to.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("selectedReader", position);  // Save the position (0, 1, 2, etc.)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value is readable right after, even during the back navigation below.
        editor.apply();

        ((BaseActivity) requireActivity()).onBackTapped();
    }


    public ReaderFragment()
    {
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both fields come from BaseFragment. Whichever is available when onCreate runs becomes
        // hostContext.
        if(tabActivity!=null) {
            this.hostContext = tabActivity;

        }else{

            this.hostContext = attachedContext;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(LayoutIds.fragment_reader, container, false);

        // Uses tabActivity directly, so this fragment needs a tab host even when onCreate took the
        // attachedContext branch.
        tabActivity.setTitleRes(StringIds2.reader_title);

        ListView readerList = v.findViewById(ViewIds.reader_list);

        // Initialize and set up the adapter for the reader list
        PairedListAdapter readerAdapter = new PairedListAdapter(requireContext(),readers, styles, icons);
        // The arrays are passed in a fixed order: names, style labels, icons. Their positions must
        // line up for each row to match.
        readerList.setAdapter(readerAdapter);

        // Of the listener's arguments, saveSelectedReader uses only position.
        readerList.setOnItemClickListener((parent, view, position, id) -> saveSelectedReader(parent,view,position,id));

        return v;
    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, so coming back to this screen shows the back control again even if
        // another screen hid it.
        tabActivity.setBackVisible(true);

        // Let the tab activity hide its menu
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).hideMenu();
        }
    }
}
