/*
 * Drives the classes screen through the whole app under Robolectric. Each test logs in through the
 * saved preferences, starts the activity, taps the first event and waits for the two class rows.
 * It then checks listing, storing, search, refresh, going back, opening a class's riders and the
 * offline fallback. Expected texts come from the seeded scoring server, and stored ones come from
 * the local database read through stored.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnelin.livescoresteward.fragments.EventsFragment;
import com.welnelin.livescoresteward.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassesTest extends StewardTestSupport {

    /**
     * Shared path to the classes screen. The second wait checks for null first because the class
     * list is not in the view tree until the classes screen replaces the events screen.
     */
    private void openClasses() {
        loggedIn(7, 301);
        start();
        waitFor(() -> list(R.id.event_recyclerView).getChildCount() == 2);
        row(R.id.event_recyclerView, 0).performClick();
        waitFor(() -> list(R.id.class_recyclerView) != null && list(R.id.class_recyclerView).getChildCount() == 2);
    }

    @Test
    public void listsTheEventsClassesAndStoresThem() {
        openClasses();
        assertEquals("101|102|", rows(R.id.class_recyclerView, R.id.txtClassNumber));
        assertEquals("Junior Jumpers|Adult Hunters|", rows(R.id.class_recyclerView, R.id.txtClassTitle));
        // The classes reach the store only after the rows are drawn, so this polls instead of
        // asserting at once.
        waitFor(() -> stored(db -> db.getClassesDao().getClasses(301)).size() == 2);
    }

    @Test
    public void searchNarrowsRefreshReloadsAndBackReturns() throws Exception {
        openClasses();
        search("adult");
        assertEquals("Adult Hunters|", rows(R.id.class_recyclerView, R.id.txtClassTitle));
        refresh(R.id.refreshLayout);
        waitFor(() -> list(R.id.class_recyclerView).getChildCount() == 2);
        activity.findViewById(R.id.btnBackScreen).performClick();
        settle();
        assertTrue(screen() instanceof EventsFragment);
    }

    @Test
    public void pickingAClassOpensItsRiders() {
        openClasses();
        row(R.id.class_recyclerView, 0).performClick();
        waitFor(() -> screen() instanceof HomeFragment && list(R.id.recyclerView).getChildCount() == 3);
        // The first row is class 101, and tapping it saves 11 as ClassId, the value the riders
        // screen then loads by.
        assertEquals(11, activity.getSharedPreferences("MyPref", 0).getInt("ClassId", 0));
        assertEquals("Lena Park / Copper Penny|Omar Haddad / Blue Fjord|Greta Lind / Midnight Oak|", rows(R.id.recyclerView, R.id.riderName));
    }

    @Test
    public void offlineShowsTheStoredClassesOfThatEvent() {
        openClasses();
        // Both classes must be stored before going offline, or the fallback below would have
        // nothing to show.
        waitFor(() -> stored(db -> db.getClassesDao().getClasses(301)).size() == 2);
        offline();
        activity.onBackPressed();
        settle();
        row(R.id.event_recyclerView, 0).performClick();
        // Reopening the event without a connection first shows the not-connected dialog, and the
        // list is still filled from the classes stored for 301.
        waitFor(() -> activity.getString(R.string.dialog_error_not_connected_msg).equals(dialogMessage()));
        assertEquals("101|102|", rows(R.id.class_recyclerView, R.id.txtClassNumber));
    }
}
