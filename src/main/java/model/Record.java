/*
 * Holds one target_detail row as RecordRepository reads and writes it: id is the row's code,
 * targetId is the owning deed's code, and flagged maps to the tmp column as 1 or 0.
 */
package model;

import java.util.Date;

/** One day's mark of a deed: a row of target_detail (id 0 until stored). */
public class Record {

    private int id;
    private int targetId;
    private Date date;
    /**
     * Same scale as Target.status, which getAll copies from this column: 1 partly done, 2 done.
     */
    private int status;
    private boolean flagged;
    private String note;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
