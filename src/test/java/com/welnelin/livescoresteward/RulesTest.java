/*
 * Calls HomeFragment.addUpdateCompetitor and RiderAdapter's filter directly on riders built in the
 * test, with no server or local store involved. The merge test checks which fields the server's
 * riders take from their stored copies. The filter test pumps the main looper after each query
 * until the adapter's count stops changing.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnelin.livescoresteward.adapters.RiderAdapter;
import com.welnelin.livescoresteward.fragments.HomeFragment;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the riders screen rests on: merging the server's riders with the stored ones, and filtering. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Sets only the id, body number and names, so every flag and problem ID keeps the value a new
     * CompetitionEntryModal starts with.
     */
    private static CompetitionEntryModal rider(int compId, int bodyNo, String riderName, String horseName) {
        CompetitionEntryModal rider = new CompetitionEntryModal();
        rider.setCompID(compId);
        rider.setBodyNo(bodyNo);
        rider.setRiderName(riderName);
        rider.setHorseName(horseName);
        return rider;
    }

    @Test
    public void mergeKeepsTheStoredCheckInAndStatusOfTheServersRiders() {
        CompetitionEntryModal live1 = rider(5001, 112, "Lena Park", "Copper Penny");
        CompetitionEntryModal live2 = rider(5002, 147, "Omar Haddad", "Blue Fjord");
        CompetitionEntryModal live3 = rider(5003, 203, "Greta Lind", "Midnight Oak");
        live3.setGearCheckProblemID(41);
        // The stored copy of 5001 differs in name and horse, yet live1 keeps "Lena Park", so the
        // stored copy lends only its check-in and problem ID.
        CompetitionEntryModal stored1 = rider(5001, 112, "Old name", "Old horse");
        stored1.setCheckedIn(true);
        stored1.setGearCheckProblemID(57);
        CompetitionEntryModal stored3 = rider(5003, 203, "Greta Lind", "Midnight Oak");
        stored3.setHorseStatus(true);
        // Live3 already holds problem 41, and 41 survives over the stored 63, while live1, with no
        // problem ID of its own, takes the stored 57.
        stored3.setGearCheckProblemID(63);
        // Not in the server's list, so it is dropped: the result holds exactly the three live
        // riders in server order.
        CompetitionEntryModal storedOnly = rider(5999, 999, "Gone", "Gone");
        List<CompetitionEntryModal> local = new ArrayList<>(Arrays.asList(stored1, stored3, storedOnly));

        List<CompetitionEntryModal> merged = new HomeFragment().addUpdateCompetitor(Arrays.asList(live1, live2, live3), local);

        // The merge fills and returns the same list object it was given as local.
        assertSame(local, merged);
        assertEquals(Arrays.asList(live1, live2, live3), merged);
        assertEquals("Lena Park", live1.getRiderName());
        assertTrue(live1.isCheckedIn());
        assertEquals(57, live1.getGearCheckProblemID());
        assertFalse(live2.isCheckedIn());
        assertTrue(live3.isHorseStatus());
        assertEquals(41, live3.getGearCheckProblemID());
    }

    @Test
    public void filterMatchesBodyRiderOrHorseAndAnUnderscoreKeepsThoseNotCheckedIn() {
        CompetitionEntryModal checkedIn = rider(5001, 112, "Lena Park", "Copper Penny");
        checkedIn.setCheckedIn(true);
        List<CompetitionEntryModal> riders = new ArrayList<>(Arrays.asList(checkedIn, rider(5002, 147, "Omar Haddad", "Blue Fjord"),
                rider(5003, 203, "Greta Lind", "Midnight Oak")));
        RiderAdapter adapter = new RiderAdapter(RuntimeEnvironment.getApplication(), riders, new String[]{"-Select Reason-"}, new ArrayList<>(), null);

        // Only body number 147 contains "14"; no name or horse does.
        assertEquals(1, filter(adapter, "14"));
        // Matching ignores case: "LIND" finds only Greta Lind.
        assertEquals(1, filter(adapter, "LIND"));
        assertEquals(1, filter(adapter, "fjord"));
        // The query holds an underscore, and the two riders left are the two not checked in, not
        // any that match the text.
        assertEquals(2, filter(adapter, "type_filter"));
        assertEquals(0, filter(adapter, "zebra"));
        // An empty query brings all three riders back.
        assertEquals(3, filter(adapter, ""));
    }

    /**
     * The filter runs off the UI thread and posts its result to the main looper, so the count is
     * polled until two reads in a row agree, or for at most 5 s. Starting at -1 forces at least
     * two passes: for counts 3, 1, 1 the loop stops on the third pass with 1.
     */
    private static int filter(RiderAdapter adapter, String query) {
        adapter.getFilter().filter(query);
        long end = System.currentTimeMillis() + 5000;
        int before = -1;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (adapter.getItemCount() == before) {
                break;
            }
            before = adapter.getItemCount();
        }
        return adapter.getItemCount();
    }
}
