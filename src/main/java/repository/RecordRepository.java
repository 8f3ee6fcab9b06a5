/*
 * Maps deeds and their marks between SQLite rows and the Target and Record models, on a database
 * the caller opens and closes. Queries build on the fixed column lists, and readTarget and
 * readRecord read cursors by position, so list order and read order must match. getAll joins
 * today's mark into each deed, getItems attaches a week of records per deed, and writes go through
 * the two values builders.
 */
package repository;

import model.Record;
import model.Target;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The deeds (table target) and their daily marks (table target_detail) over an open database.
 * Dates are stored as "yyyy-MM-dd HH:mm:ss". A deleted deed keeps its row with is_deleted = 1.
 */
public class RecordRepository {

    /**
     * Positions 0 to 10 as readTarget reads them; getAll appends d.status as position 11, so a new
     * column goes at the end or that index shifts.
     */
    private static final String TARGET_COLUMNS = "t.code, t.title, t.waktu, t.pengulangan, t.tipe, "
            + "t.create_date, t.notification, t.icon, t.soundname, t.sounduri, t.vibrasi";
    /**
     * Positions 0 to 5 as readRecord reads them; code is the record's own id.
     */
    private static final String RECORD_COLUMNS = "code, code_target, status, update_date, tmp, note";

    private final SQLiteDatabase db;
    /**
     * One per instance because SimpleDateFormat keeps state between calls; Locale.US keeps the
     * digits ASCII so SQLite's date() can read the stored values.
     */
    private final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Matches the yyyy-MM-dd that date(update_date) returns, so day strings compare directly in
     * SQL.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public RecordRepository(SQLiteDatabase db) {
        this.db = db;
    }

    /** The deeds not deleted, in the order they were added, each with today's mark. */
    public List getAll() {
        List list = new ArrayList();
        // The LEFT JOIN keeps deeds with no mark today, with d.status then NULL; date() strips the
        // time, so a mark at any hour of today matches.
        Cursor c = db.rawQuery("SELECT " + TARGET_COLUMNS + ", d.status FROM target t"
                + " LEFT JOIN target_detail d ON d.code_target = t.code AND date(d.update_date) = ?"
                + " WHERE t.is_deleted = 0 ORDER BY t.code", new String[]{day.format(new Date())});
        while (c.moveToNext()) {
            Target target = readTarget(c);
            // NULL means no mark today: checked stays false and status stays 0.
            if (!c.isNull(11)) {
                target.setChecked(true);
                target.setStatus(c.getInt(11));
            }
            list.add(target);
        }
        c.close();
        return list;
    }

    /** The deed with this code, or null. */
    public Target get(int code) {
        // No is_deleted filter here, so a deleted deed is still found by its code.
        Target target = null;
        Cursor c = db.rawQuery("SELECT " + TARGET_COLUMNS + " FROM target t WHERE t.code = ?",
                new String[]{String.valueOf(code)});
        if (c.moveToFirst()) {
            target = readTarget(c);
        }
        c.close();
        return target;
    }

    /**
     * The deeds of a category (0: every category), each with its records of one week: the current
     * week less weekOffset weeks, from the locale's first day of the week. limit 0: no limit.
     */
    public ArrayList getItems(int category, int weekOffset, int limit) {
        ArrayList list = new ArrayList();
        String sql = "SELECT " + TARGET_COLUMNS + " FROM target t WHERE t.is_deleted = 0";
        List<String> args = new ArrayList<>();
        // Placeholders and args are appended in the same order, category before limit, because
        // binding is by position.
        if (category != 0) {
            sql += " AND t.pengulangan = ?";
            args.add(String.valueOf(category));
        }
        sql += " ORDER BY t.code";
        if (limit > 0) {
            sql += " LIMIT ?";
            args.add(String.valueOf(limit));
        }

        Calendar start = Calendar.getInstance();
        // Moves to the locale's first day within the current week; the time of day stays, but the
        // day format drops it. With Monday first, a Wednesday becomes that week's Monday.
        start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        // weekOffset 0 gives the current week and 1 the previous one.
        start.add(Calendar.WEEK_OF_YEAR, -weekOffset);
        String from = day.format(start.getTime());
        // to is exclusive, so the range covers from and the six days after it.
        start.add(Calendar.DAY_OF_MONTH, 7);
        String to = day.format(start.getTime());

        Cursor c = db.rawQuery(sql, args.toArray(new String[0]));
        while (c.moveToNext()) {
            Target target = readTarget(c);
            // One extra query per deed, run while the outer cursor is still open.
            Cursor r = db.rawQuery("SELECT " + RECORD_COLUMNS + " FROM target_detail"
                    + " WHERE code_target = ? AND date(update_date) >= ? AND date(update_date) < ?",
                    new String[]{String.valueOf(target.getCode()), from, to});
            while (r.moveToNext()) {
                target.getRecords().add(readRecord(r));
            }
            r.close();
            list.add(target);
        }
        c.close();
        return list;
    }

    /** Stores a new deed and gives it its code. */
    public long insert(Target target) {
        // The row id from db.insert becomes the deed's code, which callers then use for updates
        // and as the alarm's request code.
        long code = db.insert("target", null, values(target));
        target.setCode((int) code);
        return code;
    }

    public void update(Target target) {
        // values writes is_deleted = 0, so updating a deleted deed also makes it visible again.
        db.update("target", values(target), "code = ?", new String[]{String.valueOf(target.getCode())});
    }

    /** Marks the deed deleted; its records stay. */
    public void delete(int code) {
        // Only the flag changes; readers that filter on is_deleted stop returning the deed.
        ContentValues values = new ContentValues();
        values.put("is_deleted", 1);
        db.update("target", values, "code = ?", new String[]{String.valueOf(code)});
    }

    /** The deed's record of that day (yyyy-MM-dd), or a new Record with id 0 if there is none. */
    public Record findByTargetAndDate(int targetId, String date) {
        // Id 0 tells the caller to insert rather than update; with several rows that day, the
        // first one returned is used.
        Record record = new Record();
        Cursor c = db.rawQuery("SELECT " + RECORD_COLUMNS + " FROM target_detail"
                + " WHERE code_target = ? AND date(update_date) = ?", new String[]{String.valueOf(targetId), date});
        if (c.moveToFirst()) {
            record = readRecord(c);
        }
        c.close();
        return record;
    }

    public long insert(Record record) {
        return db.insert("target_detail", null, values(record));
    }

    /**
     * The row is chosen by the id argument, not by record.getId(), so the caller passes the row to
     * overwrite.
     */
    public void update(Record record, int id) {
        db.update("target_detail", values(record), "code = ?", new String[]{String.valueOf(id)});
    }

    public void deleteRecord(int id) {
        // Removes the row outright, unlike delete for deeds.
        db.delete("target_detail", "code = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues values(Target target) {
        ContentValues values = new ContentValues();
        values.put("title", target.getTitle());
        // A null time is stored as NULL through format.
        values.put("waktu", format(target.getTime()));
        values.put("pengulangan", target.getCategory());
        values.put("tipe", target.isSpecial() ? 1 : 0);
        values.put("create_date", format(target.getCreatedAt()));
        // Every insert and update writes 0 here.
        values.put("is_deleted", 0);
        values.put("notification", target.isNotification() ? 1 : 0);
        values.put("icon", target.getIconResId());
        values.put("soundname", target.getSoundName());
        values.put("sounduri", target.getSoundUri());
        values.put("vibrasi", target.isVibrate() ? 1 : 0);
        return values;
    }

    private ContentValues values(Record record) {
        ContentValues values = new ContentValues();
        values.put("code_target", record.getTargetId());
        values.put("status", record.getStatus());
        values.put("update_date", format(record.getDate()));
        values.put("tmp", record.isFlagged() ? 1 : 0);
        values.put("note", record.getNote());
        return values;
    }

    private Target readTarget(Cursor c) {
        Target target = new Target();
        target.setCode(c.getInt(0));
        target.setTitle(c.getString(1));
        target.setTime(parse(c.getString(2)));
        target.setCategory(c.getInt(3));
        target.setSpecial(c.getInt(4) == 1);
        target.setCreatedAt(parse(c.getString(5)));
        target.setNotification(c.getInt(6) == 1);
        target.setIcon(c.getInt(7));
        target.setSoundName(c.getString(8));
        target.setSoundUri(c.getString(9));
        target.setVibrate(c.getInt(10) == 1);
        return target;
    }

    private Record readRecord(Cursor c) {
        Record record = new Record();
        record.setId(c.getInt(0));
        record.setTargetId(c.getInt(1));
        record.setStatus(c.getInt(2));
        record.setDate(parse(c.getString(3)));
        record.setFlagged(c.getInt(4) == 1);
        record.setNote(c.getString(5));
        return record;
    }

    private String format(Date date) {
        return date == null ? null : dateTime.format(date);
    }

    private Date parse(String text) {
        // NULL columns and text that does not parse both become null, so Target and Record dates
        // may be null.
        if (text == null) {
            return null;
        }
        try {
            return dateTime.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
