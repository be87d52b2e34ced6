/*
 * Exercises the events screen that follows login: listing and storing the user's events, search
 * and pull-to-refresh, and the branch a tapped event takes, either to its classes or straight to
 * its riders. It also covers the automatic pick when the user has one event, the fallback to
 * stored events when the server is gone, and sign-out. Setup goes through loggedIn and start, and
 * each waitFor polls until the asynchronous load has drawn the expected number of rows.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.welnelin.livescoresteward.fragments.ClassesFragment;
import com.welnelin.livescoresteward.fragments.EventsFragment;
import com.welnelin.livescoresteward.fragments.HomeFragment;
import com.welnelin.livescoresteward.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest extends StewardTestSupport {

    private void openEvents() {
        // These are the same values that logging in as anna saves as UserId and EventId in
        // LoginTest.
        loggedIn(7, 301);
        start();
        waitFor(() -> list(R.id.event_recyclerView).getChildCount() == 2);
    }

    @Test
    public void listsTheUsersEventsAndStoresThem() {
        openEvents();
        assertEquals("Spring Classic|Summer Derby|", rows(R.id.event_recyclerView, R.id.txtEventTitle));
        // Each row shows the start and end dates joined by " - ".
        assertEquals("2026-04-10 - 2026-04-12|2026-07-03 - 2026-07-05|", rows(R.id.event_recyclerView, R.id.startDateEndDate));
        waitFor(() -> stored(db -> db.getEventsDao().getEvents()).size() == 2);
    }

    @Test
    public void searchNarrowsAndRefreshReloads() throws Exception {
        openEvents();
        search("summer");
        assertEquals("Summer Derby|", rows(R.id.event_recyclerView, R.id.txtEventTitle));
        refresh(R.id.pullToRefresh);
        waitFor(() -> list(R.id.event_recyclerView).getChildCount() == 2);
    }

    /** The stand-in answers under its own lock, so holding it keeps each screen's list back. */
    @Test
    public void searchingBeforeAListArrivesWaitsForTheList() {
        loggedIn(7, 301);
        synchronized (server) {
            start();
            search("summer");
        }
        // The query was typed while the list was still empty, yet both events show once the reply
        // arrives, so an early search does not narrow the list that arrives later.
        waitFor(() -> list(R.id.event_recyclerView).getChildCount() == 2);
        synchronized (server) {
            // Same pattern one screen deeper: open the first event and search its classes while
            // the classes reply is held back.
            row(R.id.event_recyclerView, 0).performClick();
            settle();
            search("adult");
        }
        waitFor(() -> list(R.id.class_recyclerView).getChildCount() == 2);
        // Third round: the riders reply is held while a search is typed and the box is ticked, and
        // the later wait still expects all three riders.
        synchronized (server) {
            row(R.id.class_recyclerView, 0).performClick();
            settle();
            search("omar");
            ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        }
        waitFor(() -> list(R.id.recyclerView) != null && list(R.id.recyclerView).getChildCount() == 3);
    }

    @Test
    public void eventWithClassesOpensTheClassesScreen() {
        openEvents();
        row(R.id.event_recyclerView, 0).performClick();
        waitFor(() -> screen() instanceof ClassesFragment);
        // The first event has classes, so its id 301 is saved as EventId before the classes screen
        // opens.
        assertEquals(301, activity.getSharedPreferences("MyPref", 0).getInt("EventId", 0));
    }

    @Test
    public void nominatedEventOpensItsRiders() {
        openEvents();
        // The second event is a nominated one: it skips the classes screen and lists its single
        // rider.
        row(R.id.event_recyclerView, 1).performClick();
        waitFor(() -> screen() instanceof HomeFragment && list(R.id.recyclerView).getChildCount() == 1);
        assertEquals("Iris Novak / Harbor Light|", rows(R.id.recyclerView, R.id.riderName));
    }

    @Test
    public void aSingleEventIsPickedByItself() {
        // With these login values there is one event, so no list is shown: the screen picks it,
        // saves 88 as NominateEventId and opens its riders.
        loggedIn(8, 303);
        start();
        waitFor(() -> screen() instanceof HomeFragment);
        assertEquals(88, activity.getSharedPreferences("MyPref", 0).getInt("NominateEventId", 0));
    }

    @Test
    public void offlineShowsTheStoredEventsAfterTheNetworkError() {
        openEvents();
        waitFor(() -> stored(db -> db.getEventsDao().getEvents()).size() == 2);
        // The server is stopped only after both events are stored, so the failed reload can fall
        // back to them once the not-connected dialog shows.
        server.stop();
        start(false);
        waitFor(() -> list(R.id.event_recyclerView).getChildCount() == 2);
        assertEquals(activity.getString(R.string.dialog_error_not_connected_msg), dialogMessage());
        assertEquals("Spring Classic|Summer Derby|", rows(R.id.event_recyclerView, R.id.txtEventTitle));
    }

    @Test
    public void signOutClearsTheLoginAndShowsTheLoginScreen() {
        openEvents();
        menu(R.id.option_menu, R.id.signOut);
        assertTrue(screen() instanceof LoginFragment);
        // Sign-out removes every key in MyPref, not just the login flag.
        assertTrue(activity.getSharedPreferences("MyPref", 0).getAll().isEmpty());
    }
}
