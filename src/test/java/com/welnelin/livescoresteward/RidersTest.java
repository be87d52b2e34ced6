/*
 * Checks the riders list of class 11. Rows merge the server's riders with what the store already
 * holds, and the reason spinner is filled from the gear check problems. Search matches body
 * number, rider name or horse name, and the checkbox hides checked-in riders. The large layout
 * gives each field its own column, the list falls back to stored riders and problems once the
 * server stops, and sign-out from this screen clears the preferences.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.welnelin.livescoresteward.fragments.LoginFragment;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RidersTest extends StewardTestSupport {

    @Test
    public void listsTheRidersOfTheClassMergedWithTheStore() {
        // Rider 5002 is stored as checked in before the load; the row shows Checked In, so the
        // stored flag is kept when the server's riders arrive.
        CompetitionEntryModal checkedIn = new CompetitionEntryModal();
        checkedIn.setCompID(5002);
        checkedIn.setClassId(11);
        checkedIn.setCheckedIn(true);
        stored(db -> {
            // stored returns whatever the lambda returns, and insert returns nothing, so the
            // lambda returns null.
            db.getCompetitionEntryModal().insert(checkedIn);
            return null;
        });
        openRiders(true);
        // The phone layout puts body number, ring and time in one text joined by " / ".
        assertEquals("112 / Ring A / 09:30|147 / Ring A / 09:45|203 / Ring B / 10:00|", rows(R.id.recyclerView, R.id.bodyNo));
        assertEquals("Check In|Checked In|Check In|", rows(R.id.recyclerView, R.id.checkInBtn));
        Spinner reasons = row(R.id.recyclerView, 0).findViewById(R.id.dropdown_menu);
        // Four entries: the placeholder plus three problems, the same count the offline test waits
        // to see stored.
        assertEquals(4, reasons.getAdapter().getCount());
        assertEquals("-Select Reason-", reasons.getAdapter().getItem(0));
        assertEquals("Missing helmet tag", reasons.getAdapter().getItem(3));
        waitFor(() -> stored(db -> db.getCompetitionEntryModal().getAll(11)).size() == 3);
        // The stored 5002 had no horse name before; after the load it has the server's, so the
        // merge writes server fields back to the store.
        assertEquals("Blue Fjord", stored(db -> db.getCompetitionEntryModal().getById(5002)).getHorseName());
    }

    @Test
    public void searchFindsByBodyNumberRiderOrHorseAndTheBoxKeepsThoseNotCheckedIn() {
        openRiders(true);
        search("203");
        assertEquals("Greta Lind / Midnight Oak|", rows(R.id.recyclerView, R.id.riderName));
        search("omar");
        assertEquals("Omar Haddad / Blue Fjord|", rows(R.id.recyclerView, R.id.riderName));
        search("penny");
        assertEquals("Lena Park / Copper Penny|", rows(R.id.recyclerView, R.id.riderName));
        search("");
        // Lena is checked in; ticking the box then leaves only Omar and Greta.
        row(R.id.recyclerView, 0).findViewById(R.id.checkInBtn).performClick();
        settle();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        settle();
        assertEquals("Omar Haddad / Blue Fjord|Greta Lind / Midnight Oak|", rows(R.id.recyclerView, R.id.riderName));
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletRowsShowEachFieldInItsOwnColumn() {
        openRiders(true);
        assertEquals("112|147|203|", rows(R.id.recyclerView, R.id.bodyNo));
        assertEquals("Copper Penny|Blue Fjord|Midnight Oak|", rows(R.id.recyclerView, R.id.horseName));
        assertEquals("Ring A|Ring A|Ring B|", rows(R.id.recyclerView, R.id.ringId));
    }

    @Test
    public void offlineShowsTheStoredRidersAndProblems() {
        openRiders(true);
        // Both the riders and the three problems must be stored before the server stops, or the
        // offline spinner would have no reasons.
        waitFor(() -> stored(db -> db.getCompetitionEntryModal().getAll(11)).size() == 3
                && stored(db -> db.getGearCheckProblemDao().getAll()).size() == 3);
        server.stop();
        openRiders(false);
        assertEquals("Lena Park / Copper Penny|Omar Haddad / Blue Fjord|Greta Lind / Midnight Oak|", rows(R.id.recyclerView, R.id.riderName));
        Spinner reasons = row(R.id.recyclerView, 0).findViewById(R.id.dropdown_menu);
        assertEquals("Illegal bit", reasons.getAdapter().getItem(1));
    }

    @Test
    public void signOutFromTheRidersMenu() {
        openRiders(true);
        // This screen's menu id is options_menu, not the option_menu of the events screen.
        menu(R.id.options_menu, R.id.signOut);
        assertTrue(screen() instanceof LoginFragment);
        assertTrue(activity.getSharedPreferences("MyPref", 0).getAll().isEmpty());
    }
}
