/*
 * Plain model filled by RecordRepository.readTarget and written back through its values builder,
 * with fields mirroring the target columns. getAll adds today's mark through checked and status,
 * and getItems appends the week's Record rows to records.
 */
package model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A deed: one row of the table target. code is its key (getId() is the same number). checked and
 * status are today's record (status 1 partly done, 2 done); records are the days of a week.
 */
public class Target {

    /**
     * 0 means not stored yet: AddTargetActivity inserts when it is 0, and insert then writes the
     * new row id here.
     */
    private int code;
    private String title;
    /**
     * A full date and time; the picker supplies only hour and minute, and saving sets the day part
     * to the day of saving.
     */
    private Date time;
    private int category;
    private boolean special;
    private Date createdAt;
    private boolean notification;
    /**
     * Stored as-is in the icon column and returned by getIconResId.
     */
    private int icon;
    private String soundName;
    private String soundUri;
    private boolean vibrate;
    /**
     * Set only by getAll, and only when a record for today exists.
     */
    private boolean checked;
    /**
     * Stays 0 when today has no record.
     */
    private int status;
    /**
     * Starts empty and is never replaced; getRecords returns this same list, so callers add to it
     * directly.
     */
    private List<Record> records = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public int getIconResId() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getSoundUri() {
        return soundUri;
    }

    public void setSoundUri(String soundUri) {
        this.soundUri = soundUri;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The seed list's name for checked: whether today is marked. */
    public void setCompleted(boolean completed) {
        this.checked = completed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Record> getRecords() {
        return records;
    }
}
