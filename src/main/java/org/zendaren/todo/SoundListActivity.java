/*
 * Lets the user pick a notification sound and hands it back to the caller as a result Intent with
 * "URI" and "NAME" extras. The list shows the device's notification ringtones. Tapping a row
 * previews it and records it as the pending choice, while the adapter's action callback returns it
 * at once. Four bundled raw sounds have separate preview and select buttons, all routed through
 * onClick. Every preview and exit path calls stopRingtone first, so the shared ringtone field
 * holds at most one sound.
 */
package org.zendaren.todo;

import model.Memo;

import ui.adapter.ActionItemAdapter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SoundListActivity extends AppCompatActivity implements View.OnClickListener {
    private ListView listView;
    private ActionItemAdapter adapter;
    /**
     * The one preview currently held. playRingtone replaces it and stopRingtone clears it to null.
     */
    private Ringtone ringtone;
    /**
     * The pending choice sent back by finishWithSelection. onCreate seeds it with the system
     * default notification sound, so finishWithSelection has a URI to call toString on.
     */
    private Uri selectedUri;
    private String selectedName;

    /**
     * Builds one Memo per notification ringtone from RingtoneManager's cursor. An empty cursor
     * yields an empty list, and the cursor is closed once the loop ends.
     */
    private List loadRingtones() {
        List list = new ArrayList();

        RingtoneManager manager = new RingtoneManager(this);
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = manager.getCursor();

        while (cursor.moveToNext()) {
            Memo memo = new Memo();
            memo.setId(cursor.getString(RingtoneManager.ID_COLUMN_INDEX));
            memo.setTitle(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            // The URI column holds the collection URI without the row, so the id is appended after
            // a slash to address one sound: base B and id 12 give B/12.
            memo.setUri(cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX));
            list.add(memo);
        }
        cursor.close();

        return list;
    }

    /**
     * Stops any earlier preview before loading the new one. A null Ringtone is reported with a
     * toast, and any exception from parsing, loading or playing is shown in a toast and logged
     * instead of propagating.
     */
    private void playRingtone(String tone) {
        try {
            stopRingtone();
            ringtone = RingtoneManager.getRingtone(this, Uri.parse(tone));
            if (ringtone != null) {
                ringtone.play();
            } else {
                Toast.makeText(this, "Sound not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error playing sound: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("SoundListActivity", "Error playing sound: " + e.getMessage());
        }
    }

    /**
     * Stops playback before building the result. The fade transition is set after finish so it
     * applies to this activity's exit.
     */
    private void finishWithSelection() {
        stopRingtone();
        Intent intent = new Intent();
        intent.putExtra("URI", selectedUri.toString());
        intent.putExtra("NAME", selectedName);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Stops only when still playing but always drops the reference, so calling it repeatedly or
     * with nothing loaded does nothing harmful.
     */
    private void stopRingtone() {
        if (ringtone != null) {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone = null;
        }
    }

    @Override
    public void onBackPressed() {
        stopRingtone();
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        String resourceName = null;
        int id = v.getId();
        if (id == R.id.preview_adzan_mekkah || id == R.id.preview_adzan_madinah
                || id == R.id.preview_adzan_madinah_fajr || id == R.id.preview_bismillah) {
            resourceName = v.getTag().toString();
        } else if (id == R.id.select_adzan_mekkah) {
            selectedUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + v.getTag().toString());
            selectedName = "Adzan Mekkah";
            finishWithSelection();
        } else if (id == R.id.select_adzan_madinah) {
            selectedUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + v.getTag().toString());
            selectedName = "Adzan Madinah";
            finishWithSelection();
        } else if (id == R.id.select_adzan_madinah_fajr) {
            selectedUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + v.getTag().toString());
            selectedName = "Adzan Madinah Fajr";
            finishWithSelection();
        } else if (id == R.id.select_bismillah) {
            selectedUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + v.getTag().toString());
            selectedName = "Bismillah";
            finishWithSelection();
        }

        if (resourceName != null) {
            // getIdentifier returns 0 when no raw resource has that name, so a tag that matches no
            // bundled file produces a toast instead of a playback attempt.
            int resourceId = getResources().getIdentifier(resourceName, "raw", getPackageName());
            if (resourceId != 0) {
                playRingtone("android.resource://" + getPackageName() + "/raw/" + resourceName);
            } else {
                Toast.makeText(this, "Sound resource not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_select_sound);

        listView = findViewById(R.id.list_sounds);
        adapter = new ActionItemAdapter(this, loadRingtones());
        listView.setAdapter(adapter);
        // A row tap previews the sound and remembers it but does not return it. Returning happens
        // only through the adapter's action callback or a select button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Memo item = (Memo) adapter.getItem(position);
                selectedUri = Uri.parse(item.getUri());
                selectedName = item.getTitle();
                playRingtone(item.getUri());
            }
        });

        final ScrollView scrollView = findViewById(R.id.scroll_view);
        // Posted to the list so it runs after the current layout pass, then scrolls the enclosing
        // ScrollView back to its top.
        listView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        findViewById(R.id.preview_adzan_mekkah).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.preview_adzan_madinah).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.preview_adzan_madinah_fajr).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.preview_bismillah).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.select_adzan_mekkah).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.select_adzan_madinah).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.select_adzan_madinah_fajr).setOnClickListener(SoundListActivity.this);
        findViewById(R.id.select_bismillah).setOnClickListener(SoundListActivity.this);

        // The default choice, set before any tap can replace it.
        selectedUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        selectedName = getString(R.string.default_sound);
        adapter.setListener(new ActionItemAdapter.OnItemActionListener() {

            // Unlike a row tap, this returns the item to the caller straight away.
            @Override
            public void onAction(Memo item) {
                // Pass back the selected sound URI
                selectedUri = Uri.parse(item.getUri());
                selectedName = item.getTitle();

                finishWithSelection();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ensures a preview does not keep sounding after the activity is gone.
        stopRingtone();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation mirrors back: it stops the preview, finishes without setting a result and
        // uses the same fade.
        if (item.getItemId() == android.R.id.home) {
            stopRingtone();
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
