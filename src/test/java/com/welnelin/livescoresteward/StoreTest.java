/*
 * Tests the Room store by calling the DAOs through StewardTestSupport.stored, which runs each
 * lambda on a new thread and joins it. The support class resets the database singleton before each
 * test, so each test opens its own instance. Exceptions are caught inside a lambda, because one
 * thrown on the worker thread would leave the result null rather than reach the test.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import com.welnelin.livescoresteward.db.StewardDatabase_Impl;
import com.welnelin.livescoresteward.modals.ClassModal;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.EventModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.modals.GearCheckStatus;
import com.welnelin.livescoresteward.modals.HorseImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** The local store, through the committed Room *_Impl classes, off the UI thread as the app uses it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends StewardTestSupport {

    /**
     * Class 11 is set so that getAll(11, false) below finds these riders.
     */
    private static CompetitionEntryModal rider(int compId, String riderName) {
        CompetitionEntryModal rider = new CompetitionEntryModal();
        rider.setCompID(compId);
        rider.setRiderName(riderName);
        rider.setClassId(11);
        return rider;
    }

    @Test
    public void opensTheGeneratedDatabase() {
        // Returning the database itself shows that getInstance builds the generated
        // implementation.
        assertTrue(stored(db -> db) instanceof StewardDatabase_Impl);
    }

    @Test
    public void ridersReadBackWithTheirImagesAndTheConflictRules() {
        CompetitionEntryModal rider = rider(5001, "Lena Park");
        // The list of image addresses must round-trip through the store in the same order.
        rider.setHorseImages(Arrays.asList("http://127.0.0.1/images/a.jpg", "http://127.0.0.1/images/b.jpg"));
        rider.setCheckedIn(true);
        stored(db -> {
            db.getCompetitionEntryModal().insert(rider);
            db.getCompetitionEntryModal().insert(rider(5002, "Omar Haddad"));
            return null;
        });
        CompetitionEntryModal back = stored(db -> db.getCompetitionEntryModal().getById(5001));
        assertEquals(rider.getHorseImages(), back.getHorseImages());
        assertTrue(back.isCheckedIn());
        // A rider stored with no images reads back an empty list, not null.
        assertEquals(Collections.emptyList(), stored(db -> db.getCompetitionEntryModal().getById(5002)).getHorseImages());

        // A second plain insert with CompID 5001 throws SQLiteConstraintException. It is caught on
        // the worker thread and turned into a string so that the test thread can see it.
        String thrown = stored(db -> {
            try {
                db.getCompetitionEntryModal().insert(rider(5001, "Someone Else"));
                return null;
            } catch (SQLiteConstraintException e) {
                return "thrown";
            }
        });
        assertEquals("thrown", thrown);
        // The failed insert leaves the first row unchanged.
        assertEquals("Lena Park", stored(db -> db.getCompetitionEntryModal().getById(5001)).getRiderName());

        stored(db -> {
            // insertOrUpdate replaces the whole row. The name changes, and the new object's unset
            // check-in flag overwrites the stored true.
            db.getCompetitionEntryModal().insertOrUpdate(Collections.singletonList(rider(5001, "Lena Park-Ito")));
            return null;
        });
        assertEquals("Lena Park-Ito", stored(db -> db.getCompetitionEntryModal().getById(5001)).getRiderName());
        assertFalse(stored(db -> db.getCompetitionEntryModal().getById(5001)).isCheckedIn());
        // The replacement did not add a row: class 11 still has two riders.
        assertEquals(2, stored(db -> db.getCompetitionEntryModal().getAll(11, false)).size());
    }

    @Test
    public void eventsClassesAndProblemsReadBack() {
        EventModal event = new EventModal();
        event.setEventID(301);
        event.setEventName("Spring Classic");
        ClassModal classModal = new ClassModal();
        classModal.setClassID(11);
        classModal.setClassTitle("Junior Jumpers");
        classModal.setEventId(301);
        GearCheckProblem problem = new GearCheckProblem();
        problem.setGearCheckProblemID(57);
        problem.setProblemName("Spurs too long");
        stored(db -> {
            db.getEventsDao().insert(Collections.singletonList(event));
            db.getClassesDao().insert(classModal);
            db.getGearCheckProblemDao().insert(Collections.singletonList(problem));
            return null;
        });
        assertEquals("Spring Classic", stored(db -> db.getEventsDao().getEvents()).get(0).getEventName());
        assertEquals("Junior Jumpers", stored(db -> db.getClassesDao().getClasses(301)).get(0).getClassTitle());
        // A class list for an event with no classes is empty, not null.
        assertEquals(0, stored(db -> db.getClassesDao().getClasses(302)).size());
        assertEquals("Spurs too long", stored(db -> db.getGearCheckProblemDao().getById(57)).getProblemName());
        stored(db -> {
            db.getEventsDao().deleteEvents();
            db.getGearCheckProblemDao().delete();
            return null;
        });
        assertEquals(0, stored(db -> db.getEventsDao().getEvents()).size());
        // After delete, a single-row lookup gives null, whereas the list query above gives an
        // empty list.
        assertNull(stored(db -> db.getGearCheckProblemDao().getById(57)));
    }

    @Test
    public void imagesAndGearCheckStatusesReadBack() {
        HorseImage image = new HorseImage();
        image.setCompId(5001);
        image.setImage(new byte[]{1, 2, 3});
        GearCheckStatus status = new GearCheckStatus();
        status.setCompID(5001);
        // The exact millisecond value must come back equal, so the date conversion keeps
        // milliseconds.
        status.setRecordedOn(new Date(1760000000000L));
        stored(db -> {
            db.getHorseImageDao().insertImage(image);
            db.gearCheckStatusDao().insert(status);
            return null;
        });
        HorseImage back = stored(db -> db.getHorseImageDao().getAll(5001, false)).get(0);
        assertArrayEquals(new byte[]{1, 2, 3}, back.getImage());
        // The second argument of getAll selects by this uploaded flag: after the update, the image
        // leaves the false list and appears in the true list.
        back.setUploaded(true);
        stored(db -> {
            db.getHorseImageDao().update(back);
            return null;
        });
        assertEquals(0, stored(db -> db.getHorseImageDao().getAll(5001, false)).size());
        assertEquals(1, stored(db -> db.getHorseImageDao().getAll(5001, true)).size());
        GearCheckStatus statusBack = stored(db -> db.gearCheckStatusDao().getByCompId(5001));
        assertEquals(new Date(1760000000000L), statusBack.getRecordedOn());
        // A date that was never set reads back as null.
        assertNull(statusBack.getCheckInDateTime());
    }
}
