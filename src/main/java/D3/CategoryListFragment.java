/*
 * Shows a spinner of five category names above a list of items that the record repository returns
 * for the chosen category. Each selection, and each resume, cancels the task held in loadTask and
 * starts a new LoadItemsTask. That task shows the shared loading dialog, queries the database off
 * the main thread, removes duplicates and hands the list to the weekday adapter. A LoadItemsTask
 * for category 1 also starts as soon as the view is built.
 */
package D3;

import A3.Ids;
import A3.Layouts;
import A3.Strings;

import ui.adapter.PlainTextAdapter;
import ui.adapter.WeekdayAdapter;

import app.data.AppDatabase;

import repository.RecordRepository;

import H3.LoadingDialog;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class CategoryListFragment extends Fragment {

    private View rootView;
    private Spinner filterSpinner;
    private ListView listView;
    private WeekdayAdapter itemAdapter;
    private PlainTextAdapter categoryAdapter;
    private LoadingDialog loadingDialog;

    private LoadItemsTask loadTask;

    /**
     * Adds the names in the order the spinner listener maps to categories. If getString throws,
     * for example while the fragment is not attached, the names added so far are returned, so the
     * spinner may hold fewer than five entries.
     */
    private ArrayList buildCategoryNames() {

        ArrayList names = new ArrayList();

        try {
            names.add(getString(Strings.category_general));
            names.add(getString(Strings.category_daily));
            names.add(getString(Strings.category_weekly));
            names.add(getString(Strings.category_monthly));
            names.add(getString(Strings.category_all));
        } catch (Exception ex) {
        }
        return names;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layouts.fragment_categories, container, false);

        categoryAdapter = new PlainTextAdapter(getActivity(), buildCategoryNames());
        listView = rootView.findViewById(Ids.list_view);
        filterSpinner = rootView.findViewById(Ids.spinner);

        filterSpinner.setAdapter(categoryAdapter);

        itemAdapter = new WeekdayAdapter(getActivity(), new ArrayList());

        listView.setAdapter(itemAdapter);

        loadingDialog = new LoadingDialog(getActivity());

        // Category 1 is what spinner position 0 maps to. This task is not kept in loadTask, so a
        // later selection does not cancel it.
        new LoadItemsTask(1).execute(new String[0]);

        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Positions 0 to 3 map to categories 1 to 4; for example, position 2 gives
                // category 3.
                int category = position + 1;

                // the last spinner entry maps to category 0
                if (position == 4) {
                    category = 0;
                }

                // Cancelling the previous task keeps its onPostExecute from running, so a slow
                // older query cannot overwrite the list for a newer selection.
                if (loadTask != null) {
                    loadTask.cancel(true);
                }

                loadTask = new LoadItemsTask(category);
                loadTask.execute(new String[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return rootView;
    }

    /**
     * The pager resumes this page each time it is shown: the chosen category is loaded again, so
     * marks set on the deeds page meanwhile show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Calls the listener directly with the current position, which takes the same
        // cancel-and-restart path as a user selection.
        filterSpinner.getOnItemSelectedListener().onItemSelected(filterSpinner, null,
                filterSpinner.getSelectedItemPosition(), 0);
    }

    public class LoadItemsTask extends AsyncTask {

        /**
         * Category number passed to the repository; 0 comes only from the last spinner entry.
         */
        private int category;

        public LoadItemsTask(int category) {
            this.category = category;
        }

        protected ArrayList loadItems(String... params) {

            ArrayList list = new ArrayList();

            // The shared database is opened and closed around the single query on the background
            // thread.
            SQLiteDatabase db = AppDatabase.getInstance().open();

            RecordRepository repo = new RecordRepository(db);

            list = repo.getItems(category, 0, 0);

            AppDatabase.getInstance().close();

            return list;
        }

        protected void showItems(ArrayList list) {

            super.onPostExecute(list);

            if ((loadingDialog != null) && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Remove duplicates, keeping the repository's order
            LinkedHashSet hashSet = new LinkedHashSet(list);
            // Equality comes from the items' equals and hashCode: items equal by those are kept
            // once, at their first position.
            list = new ArrayList(hashSet);

            itemAdapter.setItems(list);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadItems((String[])params);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // A newer task started by the next selection keeps the dialog until it is done.
            if ((loadTask == this) && (loadingDialog != null) && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            showItems((ArrayList)o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // All tasks share one dialog, so it is shown only if it is not already up.
            if ((loadingDialog != null) && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

}
