/*
 * Lists the targets stored in the record repository and lets the user add, edit and delete them.
 * On view creation loadTargets reads every record, and when the store is empty it first inserts a
 * fixed set of default targets and reads them back. Tapping a non-special target opens
 * AddTargetActivity with that target's code, and the add button opens it with no code. Both use
 * request code 10001, and a RESULT_OK for that code rereads the whole list. Deletion goes through
 * the adapter's listener, a confirmation dialog, the repository and then the adapter, with no
 * reload.
 */
package D3;

import A3.Drawables;
import A3.Ids;
import A3.Layouts;

import ui.adapter.RecordAdapter;

import model.Target;

import app.data.AppDatabase;

import repository.RecordRepository;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.zendaren.todo.AddTargetActivity;

public class TargetListFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private LinearLayout emptyLayout;
    private ListView listView;
    private RecordAdapter targetAdapter;

    /**
     * The early return covers a tap delivered while the fragment has no activity, because the
     * intent and the transition below both need one.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            if (getActivity() == null) {
                return;
            }

            // Separator rows are not deeds: tapping one does nothing.
            if (!(targetAdapter.getItem(position) instanceof Target)) {
                return;
            }

            Target target = (Target)targetAdapter.getItem(position);

            // Special targets, such as the last seeded default, open nothing when tapped.
            if (!target.isSpecial()) {

                Intent intent = new Intent(getActivity(), AddTargetActivity.class);
                // The code extra tells the editor which stored record to edit; the add paths leave
                // it out.
                intent.putExtra("code", target.getCode());
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult, which reloads on RESULT_OK.
                startActivityForResult(intent, 10001);
                // Editing uses a fade transition, while the add button uses a slide.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    };

    /**
     * Asks before deleting. Only the positive button reaches deleteTarget; the negative one just
     * closes the dialog, and nothing changes.
     */
    private void confirmDelete(Target target) {

        new AlertDialog.Builder(getActivity())
                .setTitle("تأكيد الحذف")
                .setMessage("هل تريد حذف ( " + target.getTitle() + " ) من القائمة؟")
                .setPositiveButton("نعم", (dialogInterface, i) -> {
                    deleteTarget(target, dialogInterface, i);
                })
                .setNegativeButton("لا", (dialogInterface, i) -> {
                    dismissDialog(dialogInterface, i);
                })
                .show();
    }

    /**
     * Builds the targets inserted when the store is empty. Each one gets a title, an icon, a
     * category number from 1 to 5, a time of day from makeTime, completed set to false and the
     * creation Date taken when the method starts. Only the last entry is marked special, so it is
     * the only default that tapping does not open.
     */
    private List buildDefaultTargets() {

        List targets = new ArrayList();

        // One Date object is set on every default, so they all carry the same creation instant.
        Date when = new Date();

        Target target = new Target();
        target.setTitle("صلاة الفجر");
        target.setIcon(Drawables.ic_prayer);
        target.setCompleted(false);
        // makeTime(5, 0) gives today at 05:00:00.000 in the default time zone.
        target.setTime(makeTime(5, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة الرواتب");
        target.setIcon(Drawables.ic_sunnah_prayer);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الصلوات الخمس");
        target.setIcon(Drawables.ic_five_prayers);
        target.setCompleted(false);
        target.setTime(makeTime(12, 0));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة الضحى");
        target.setIcon(Drawables.ic_charity);
        target.setCompleted(false);
        target.setTime(makeTime(9, 0));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة الجماعة");
        target.setIcon(Drawables.ic_congregation);
        target.setCompleted(false);
        target.setTime(makeTime(13, 0));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("استعمال السواك");
        target.setIcon(Drawables.ic_siwak);
        target.setCompleted(false);
        target.setTime(makeTime(5, 30));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("قيام الليل والوتر");
        target.setIcon(Drawables.ic_night_prayer);
        target.setCompleted(false);
        target.setTime(makeTime(2, 0));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("أذكار الصباح والمساء");
        target.setIcon(Drawables.ic_adhkar);
        target.setCompleted(false);
        target.setTime(makeTime(6, 30));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("أذكار اليوم والليلة");
        target.setIcon(Drawables.ic_adhkar);
        target.setCompleted(false);
        target.setTime(makeTime(8, 0));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الترديد خلف المؤذن");
        target.setIcon(Drawables.ic_congregation);
        target.setCompleted(false);
        target.setTime(makeTime(12, 15));
        target.setCategory(2);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة الجمعة");
        target.setIcon(Drawables.ic_mosque);
        target.setCompleted(false);
        target.setTime(makeTime(13, 0));
        target.setCategory(3);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("قراءة سورة الكهف");
        target.setIcon(Drawables.ic_quran);
        target.setCompleted(false);
        target.setTime(makeTime(10, 0));
        target.setCategory(3);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الصلاة على النبي");
        target.setIcon(Drawables.ic_prayer);
        target.setCompleted(false);
        target.setTime(makeTime(9, 0));
        target.setCategory(3);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صيام يوم الإثنين");
        target.setIcon(Drawables.ic_fasting);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(3);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صيام يوم الخميس");
        target.setIcon(Drawables.ic_fasting);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(3);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صيام الأيام البيض");
        target.setIcon(Drawables.ic_fasting);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(4);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة التراويح");
        target.setIcon(Drawables.ic_mosque);
        target.setCompleted(false);
        target.setTime(makeTime(20, 0));
        target.setCategory(5);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة العيدين");
        target.setIcon(Drawables.ic_mosque);
        target.setCompleted(false);
        target.setTime(makeTime(7, 0));
        target.setCategory(5);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الصدقة أو الزكاة");
        target.setIcon(Drawables.ic_charity);
        target.setCompleted(false);
        target.setTime(makeTime(10, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("اعتكاف العشر الأواخر");
        target.setIcon(Drawables.ic_itikaf);
        target.setCompleted(false);
        target.setTime(makeTime(20, 0));
        target.setCategory(5);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صوم الأيام البيض");
        target.setIcon(Drawables.ic_fasting);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(5);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صوم عاشوراء");
        target.setIcon(Drawables.ic_fasting);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(5);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صوم يوم عرفة");
        target.setIcon(Drawables.ic_fasting);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(5);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("التوكل على الله");
        target.setIcon(Drawables.ic_five_prayers);
        target.setCompleted(false);
        target.setTime(makeTime(7, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("التطوع بالصلاة");
        target.setIcon(Drawables.ic_voluntary_prayer);
        target.setCompleted(false);
        target.setTime(makeTime(10, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("التطوع بالصيام");
        target.setIcon(Drawables.ic_voluntary_fast);
        target.setCompleted(false);
        target.setTime(makeTime(6, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الدعاء وذكر الله");
        target.setIcon(Drawables.ic_dua);
        target.setCompleted(false);
        target.setTime(makeTime(15, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("تلاوة القرآن");
        target.setIcon(Drawables.ic_quran);
        target.setCompleted(false);
        target.setTime(makeTime(8, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الاستغفار");
        target.setIcon(Drawables.ic_istighfar);
        target.setCompleted(false);
        target.setTime(makeTime(21, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلة الرحم");
        target.setIcon(Drawables.ic_kinship);
        target.setCompleted(false);
        target.setTime(makeTime(16, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("غض البصر");
        target.setIcon(Drawables.ic_gaze);
        target.setCompleted(false);
        target.setTime(makeTime(12, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("عفة اللسان");
        target.setIcon(Drawables.ic_tongue);
        target.setCompleted(false);
        target.setTime(makeTime(14, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("عيادة المريض");
        target.setIcon(Drawables.ic_visit_sick);
        target.setCompleted(false);
        target.setTime(makeTime(15, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("صلاة الاستخارة");
        target.setIcon(Drawables.ic_prayer);
        target.setCompleted(false);
        target.setTime(makeTime(18, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("كف الأذى");
        target.setIcon(Drawables.ic_no_harm);
        target.setCompleted(false);
        target.setTime(makeTime(11, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("الصبر على الأذى والبلاء");
        target.setIcon(Drawables.ic_patience);
        target.setCompleted(false);
        target.setTime(makeTime(17, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("إطعام مسكين");
        target.setIcon(Drawables.ic_charity);
        target.setCompleted(false);
        target.setTime(makeTime(13, 0));
        target.setCategory(1);
        target.setCreatedAt(when);
        target.setSpecial(false);

        targets.add(target);

        target = new Target();
        target.setTitle("جدول الأعمال اليومية");
        target.setIcon(Drawables.ic_mosque);
        target.setCompleted(false);
        target.setTime(makeTime(21, 55));
        target.setCategory(1);
        target.setCreatedAt(when);
        // The only default with special set to true.
        target.setSpecial(true);

        targets.add(target);

        return targets;
    }

    /**
     * Returns the current date with the given hour and minute and with seconds and milliseconds
     * cleared, in Calendar's default zone. The date part is the day of the call, so seeded targets
     * carry the seeding day. For example, makeTime(21, 55) gives that day at 21:55:00.000. Values
     * outside 0–23 or 0–59 reach Calendar unchanged, and a lenient Calendar rolls them into
     * neighbouring fields, so an hour of 25 becomes 01:00 the next day.
     */
    private Date makeTime(int hour, int minutes) {

        Calendar c = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

    /**
     * Deletes the stored row by its code, then removes the same object from the adapter instead of
     * rereading the store. Because the row count may now be zero, updateEmptyState runs
     * afterwards.
     */
    private void deleteTarget(Target target, DialogInterface dialogInterface, int i) {

        // Opened and closed around one repository call on the main thread, as in loadTargets.
        SQLiteDatabase db = AppDatabase.getInstance().open();
        RecordRepository repo = new RecordRepository(db);
        repo.delete(target.getCode());
        AppDatabase.getInstance().close();

        targetAdapter.removeItem(target);

        updateEmptyState();

        Toast.makeText(getActivity(), "تم الحذف بنجاح", Toast.LENGTH_SHORT).show();
    }

    /**
     * Used by the negative button; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Opens the editor without a code extra, under the same request code as editing, so
     * onActivityResult treats adding and editing the same way.
     */
    private void openAddTarget(View view) {

        Intent intent = new Intent(getActivity(), AddTargetActivity.class);
        startActivityForResult(intent, 10001);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Reads all stored targets into the adapter. The store can be empty on first use or after the
     * user has deleted every target. In both cases the defaults from buildDefaultTargets are
     * inserted one by one and the store is read again, so the adapter receives the rows as stored
     * and not the in-memory objects.
     */
    private void loadTargets() {

        SQLiteDatabase db = AppDatabase.getInstance().open();
        RecordRepository repo = new RecordRepository(db);

        List targets = repo.getAll();
        // seed the database with the default targets on first use
        if (targets.isEmpty()) {
            List defaultTargets = buildDefaultTargets();
            for (int index = 0; index < defaultTargets.size(); index++) {
                // Inserted in list order; the order getAll returns afterwards is decided by the
                // repository.
                repo.insert((Target)defaultTargets.get(index));
            }
            targets = repo.getAll();
        }
        // The rows are already read at this point, so handing them to the adapter before closing
        // the database is fine.
        targetAdapter.setItems(targets);

        AppDatabase.getInstance().close();

        // Runs last, so the visibility matches the row count just loaded.
        updateEmptyState();
    }

    /**
     * Exactly one of the empty layout and the list is visible: with 0 rows the empty layout shows,
     * and with 1 or more the list shows.
     */
    private void updateEmptyState() {

        if (targetAdapter.getCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layouts.fragment_targets, container, false);

        listView = rootView.findViewById(Ids.list_view);
        // Taps go to itemClickListener; deletion comes through the adapter's own listener, set
        // below.
        listView.setOnItemClickListener(itemClickListener);

        targetAdapter = new RecordAdapter(getActivity());
        listView.setAdapter(targetAdapter);

        // The adapter reports which target to delete, and confirmDelete asks before anything is
        // removed.
        targetAdapter.setListener((Target target) -> {
            confirmDelete(target);
        });

        // Must be looked up before loadTargets runs, because loadTargets calls updateEmptyState,
        // which uses it.
        emptyLayout = rootView.findViewById(Ids.empty_layout);

        View addNewTargetBtn = rootView.findViewById(Ids.add_button);
        addNewTargetBtn.setOnClickListener(view -> {
            openAddTarget(view);
        });

        // Loads synchronously on the main thread each time the view is created.
        loadTargets();

        return rootView;
    }

    /**
     * Starts the editor for a new target with fade transitions and no code extra. The add button
     * in onCreateView goes through openAddTarget instead.
     */
    @Override
    public void onClick(View view) {

        Intent intent = new Intent(getActivity(), AddTargetActivity.class);
        startActivityForResult(intent, 10001);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result can arrive while the fragment has no activity; the reload is skipped then.
        if (getActivity() == null) {
            return;
        }

        // A cancelled or failed edit leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 10001: {

                    // The editor may have added or changed any row, so the whole list is read
                    // again.
                    loadTargets();
                    break;
                }
            }
        }
    }
}
