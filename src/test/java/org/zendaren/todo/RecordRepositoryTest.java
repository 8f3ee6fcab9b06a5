/*
 * Tests RecordRepository directly on a new DatabaseHelper over the Robolectric application, with
 * no activity involved. The deed helper inserts a Target, which later calls use through its id and
 * code, and mark inserts a Record for that target dated a number of days back from now. The tests
 * cover how getAll hides deleted deeds and shows only today's mark, how getItems filters by
 * category and week, how findByTargetAndDate behaves when no mark exists, how marks are updated
 * and deleted, and that the tables are usable again after an upgrade.
 */
package org.zendaren.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.DatabaseHelper;
import model.Record;
import model.Target;
import repository.RecordRepository;
import util.AppStyles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The repository's rules over the target and target_detail tables. */
@RunWith(RobolectricTestRunner.class)
public class RecordRepositoryTest {

    private DatabaseHelper helper;
    private RecordRepository repo;

    @Before
    public void setUp() {
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The repository and the helper share one writable database, so the onUpgrade call further
        // down acts on the data the repository reads.
        repo = new RecordRepository(helper.getWritableDatabase());
    }

    private Target deed(String title, int category) {
        Target target = new Target();
        target.setTitle(title);
        target.setCategory(category);
        target.setTime(new Date());
        // insert is expected to fill in the target's id and code, since mark and delete read them
        // from the returned object.
        repo.insert(target);
        return target;
    }

    private void mark(Target target, int daysAgo, int status) {
        Record record = new Record();
        record.setTargetId(target.getId());
        // 86400000L is one day in milliseconds; the long literal makes daysAgo * 86400000L a long
        // product, so 7 days gives 604,800,000 ms before now without int overflow.
        record.setDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        record.setStatus(status);
        repo.insert(record);
    }

    @Test
    public void listsTheUndeletedDeedsWithTodaysMarkOnly() {
        Target a = deed("a", 1);
        Target b = deed("b", 2);
        Target c = deed("c", 1);
        mark(a, 0, 2);
        mark(b, 1, 1);
        // Deleting c leaves two deeds: a, marked today with status 2, and b, whose only mark is
        // from yesterday.
        repo.delete(c.getCode());

        List<Target> all = repo.getAll();
        assertEquals(2, all.size());
        // Only a mark dated today sets the checked flag and status, so a is checked with status 2
        // and b is unchecked.
        assertTrue(all.get(0).isChecked());
        assertEquals(2, all.get(0).getStatus());
        assertFalse(all.get(1).isChecked());
    }

    @Test
    public void itemsFilterByCategoryZeroForAllAndCarryTheChosenWeeksRecords() {
        Target a = deed("a", 1);
        deed("b", 2);
        mark(a, 0, 2);
        mark(a, 7, 1);

        // Category 0 returns every deed; category 2 returns only b.
        assertEquals(2, repo.getItems(0, 0, 0).size());
        List<Target> daily = repo.getItems(2, 0, 0);
        assertEquals(1, daily.size());
        assertEquals("b", daily.get(0).getTitle());
        // With week 0, a's records cover only the current week, so the mark from 7 days ago is
        // left out and the single record is today's status 2.
        List<Record> thisWeek = ((Target) repo.getItems(1, 0, 0).get(0)).getRecords();
        assertEquals(1, thisWeek.size());
        assertEquals(2, thisWeek.get(0).getStatus());
        // Week 1 returns the previous week's record, which has status 1.
        assertEquals(1, ((Target) repo.getItems(1, 1, 0).get(0)).getRecords().get(0).getStatus());
        // With a third argument of 1, one of the two deeds remains.
        assertEquals(1, repo.getItems(0, 0, 1).size());
    }

    @Test
    public void aDayWithoutAMarkGivesANewRecordAndMarksUpdateAndDelete() {
        Target a = deed("a", 1);
        String today = AppStyles.dateFormat.format(new Date());
        // When no mark exists for that date, the repository returns a Record with id 0 rather than
        // null.
        assertEquals(0, repo.findByTargetAndDate(a.getId(), today).getId());

        mark(a, 0, 1);
        Record record = repo.findByTargetAndDate(a.getId(), today);
        record.setStatus(2);
        // update looks the record up by the id it is given, so the status change is read back on
        // the next lookup.
        repo.update(record, record.getId());
        assertEquals(2, repo.findByTargetAndDate(a.getId(), today).getStatus());

        repo.deleteRecord(record.getId());
        // After deleteRecord the lookup falls back to the id 0 record again.
        assertEquals(0, repo.findByTargetAndDate(a.getId(), today).getId());
    }

    @Test
    public void anUpgradeLeavesEmptyTablesToUse() {
        deed("a", 1);
        // Upgrading from version 1 to 2 leaves empty tables, and new deeds and marks can be
        // inserted and read through the same repository afterwards.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertTrue(repo.getAll().isEmpty());
        mark(deed("b", 1), 0, 2);
        List<Target> all = repo.getAll();
        assertEquals(1, all.size());
        assertEquals(2, all.get(0).getStatus());
    }
}
