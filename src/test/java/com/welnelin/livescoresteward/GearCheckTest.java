/*
 * Covers the gear check on rider rows: check-in, pass, fail with a reason, the confirmation when
 * checking out a passed rider, and rows reused by search. It also covers taps made offline, the
 * bulk upload and the history dialog. Each action is a tap followed by settle, and each result is
 * checked in up to three places: the row's text or background, the rider in the local store, and
 * the rider as a fresh loadRiders call returns it from the server. Store writes land after the
 * tap, so those checks poll with waitFor, while server checks come after them.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.network.NetworkCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GearCheckTest extends StewardTestSupport {

    private void tap(int position, int id) {
        // settle lets the queued work from the click run before the row is looked at again.
        row(R.id.recyclerView, position).findViewById(id).performClick();
        settle();
    }

    private String text(int position, int id) {
        return ((TextView) row(R.id.recyclerView, position).findViewById(id)).getText().toString();
    }

    private boolean yellow(int position) {
        // A checked-in row has a plain ColorDrawable background equal to colorYellow; any other
        // drawable type makes the cast throw.
        return ((ColorDrawable) row(R.id.recyclerView, position).findViewById(R.id.backgroundLy).getBackground()).getColor()
                == activity.getColor(R.color.colorYellow);
    }

    private CompetitionEntryModal storedRider(int compId) {
        return stored(db -> db.getCompetitionEntryModal().getById(compId));
    }

    /** The rider as the stand-in's next riders load gives it. */
    private CompetitionEntryModal onServer(int compId) {
        // Uses 301 and 11, the values saved as EventId and ClassId, and calls the network layer
        // directly; get() throws if the rider is not in the reply.
        List<CompetitionEntryModal> riders = NetworkCalls.loadRiders(301, 11).Data;
        return riders.stream().filter(r -> r.getCompID() == compId).findFirst().get();
    }

    private void failWithReason(int position, int reasonPosition) {
        // Fail opens the reason spinner. Index 0 of that spinner is the "-Select Reason-"
        // placeholder, so callers pass 1 or higher to pick a real reason before Update.
        tap(position, R.id.fail_btn);
        ((Spinner) row(R.id.recyclerView, position).findViewById(R.id.dropdown_menu)).setSelection(reasonPosition);
        settle();
        tap(position, R.id.updateBtn);
    }

    @Test
    public void checkInTurnsTheRowYellowStoresAndSendsIt() {
        openRiders(true);
        tap(0, R.id.checkInBtn);
        // Rows 0 and 2 are riders 5001 and 5003; row 1 (5002) is left alone, and the last server
        // check shows it stayed unchanged.
        tap(2, R.id.checkInBtn);
        assertEquals("Checked In", text(0, R.id.checkInBtn));
        assertTrue(yellow(0));
        assertFalse(yellow(1));
        waitFor(() -> storedRider(5001).isCheckedIn() && storedRider(5003).isCheckedIn());
        assertTrue(onServer(5001).isCheckedIn());
        assertTrue(onServer(5003).isCheckedIn());
        assertFalse(onServer(5002).isCheckedIn());
    }

    @Test
    public void checkingOutAPassedRiderAsksAndThenClearsTheStatus() {
        openRiders(true);
        tap(0, R.id.checkInBtn);
        tap(0, R.id.pass_btn);
        tap(0, R.id.checkInBtn);
        // Tapping check-in on a passed rider asks first; the negative button cancels, so the rider
        // stays checked in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("Checked In", text(0, R.id.checkInBtn));
        waitFor(() -> storedRider(5001).isCheckedIn());
        tap(0, R.id.checkInBtn);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the check-out also clears the pass, so both the store and the server show
        // horse status false afterwards.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Check In", text(0, R.id.checkInBtn));
        assertEquals("Pass", text(0, R.id.pass_btn));
        waitFor(() -> !storedRider(5001).isCheckedIn());
        assertFalse(storedRider(5001).isHorseStatus());
        assertFalse(onServer(5001).isCheckedIn());
        assertFalse(onServer(5001).isHorseStatus());
    }

    @Test
    public void passIsStoredAndSentAndASecondTapClearsIt() {
        openRiders(true);
        tap(1, R.id.pass_btn);
        assertEquals("Passed", text(1, R.id.pass_btn));
        waitFor(() -> storedRider(5002).isHorseStatus());
        assertTrue(onServer(5002).isHorseStatus());
        // A pass carries no reason, so the server's problem id stays 0.
        assertEquals(0, onServer(5002).getGearCheckProblemID());
        tap(1, R.id.pass_btn);
        assertEquals("Pass", text(1, R.id.pass_btn));
        waitFor(() -> !storedRider(5002).isHorseStatus());
        assertFalse(onServer(5002).isHorseStatus());
    }

    @Test
    public void failWithAReasonIsStoredAndSent() {
        openRiders(true);
        tap(2, R.id.fail_btn);
        // The reason row only becomes visible once Fail is tapped.
        assertEquals(View.VISIBLE, row(R.id.recyclerView, 2).findViewById(R.id.spinner_layout).getVisibility());
        ((Spinner) row(R.id.recyclerView, 2).findViewById(R.id.dropdown_menu)).setSelection(2);
        settle();
        tap(2, R.id.updateBtn);
        assertEquals("Failed", text(2, R.id.fail_btn));
        // With the seeded reasons, spinner position 2 is sent as problem id 57, and a fail keeps
        // horse status false.
        waitFor(() -> storedRider(5003).getGearCheckProblemID() == 57);
        assertFalse(storedRider(5003).isHorseStatus());
        assertEquals(57, onServer(5003).getGearCheckProblemID());
        assertFalse(onServer(5003).isHorseStatus());
    }

    @Test
    public void updateWithNoReasonAsksForOneAndSendsNothing() {
        openRiders(true);
        // Row 0 gets a reason first, so the toast below proves that a reason chosen on another row
        // does not count for row 1.
        failWithReason(0, 3);
        tap(1, R.id.fail_btn);
        tap(1, R.id.updateBtn);
        // Update with the placeholder still selected only shows this toast: the button keeps its
        // Fail text and nothing reaches the server.
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        assertEquals("Fail", text(1, R.id.fail_btn));
        assertEquals(0, onServer(5002).getGearCheckProblemID());
    }

    @Test
    public void aRowReusedBySearchShowsOnlyItsOwnRidersStatus() {
        openRiders(true);
        // Lena (row 0) is failed and Omar (row 1) passed. Searching "omar" puts his rider in the
        // first row view, which had shown Failed, so the checks prove the view shows his own
        // state.
        failWithReason(0, 3);
        tap(1, R.id.pass_btn);
        search("omar");
        assertEquals("Passed|", rows(R.id.recyclerView, R.id.pass_btn));
        assertEquals("Fail|", rows(R.id.recyclerView, R.id.fail_btn));
        search("");
        tap(0, R.id.pass_btn);
        // Now Lena is passed and Omar failed; his earlier pass reads Pass again, so a fail
        // replaces a pass.
        failWithReason(1, 2);
        search("omar");
        assertEquals("Pass|", rows(R.id.recyclerView, R.id.pass_btn));
        assertEquals("Failed|", rows(R.id.recyclerView, R.id.fail_btn));
    }

    @Test
    public void offlineTapsAreKeptInTheStoreAndShownOnReload() {
        openRiders(true);
        // All three riders must be stored before going offline, since offline taps only update
        // stored rows.
        waitFor(() -> stored(db -> db.getCompetitionEntryModal().getAll(11)).size() == 3);
        offline();
        tap(0, R.id.checkInBtn);
        tap(1, R.id.pass_btn);
        waitFor(() -> storedRider(5001).isCheckedIn() && storedRider(5002).isHorseStatus());
        // Offline taps reach only the store; the server still shows 5001 not checked in.
        assertFalse(onServer(5001).isCheckedIn());
        server.stop();
        // With the server stopped, the rows are rebuilt from the store, and they keep the offline
        // check-in and pass.
        openRiders(false);
        assertEquals("Checked In|Check In|Check In|", rows(R.id.recyclerView, R.id.checkInBtn));
        assertEquals("Pass|Passed|Pass|", rows(R.id.recyclerView, R.id.pass_btn));
    }

    @Test
    public void uploadSendsTheCheckedInRidersStatusesAndMarksEveryRiderUpdated() {
        openRiders(true);
        waitFor(() -> stored(db -> db.getCompetitionEntryModal().getAll(11)).size() == 3);
        offline();
        tap(0, R.id.checkInBtn);
        failWithReason(0, 3);
        tap(1, R.id.checkInBtn);
        tap(1, R.id.pass_btn);
        // Spinner position 3 maps to problem id 63 in the seeded reasons.
        waitFor(() -> storedRider(5001).getGearCheckProblemID() == 63 && storedRider(5002).isHorseStatus());
        online();
        menu(R.id.options_menu, R.id.upload);
        waitFor(() -> "Data uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(63, onServer(5001).getGearCheckProblemID());
        assertTrue(onServer(5002).isHorseStatus());
        assertFalse(onServer(5003).isHorseStatus());
        // After upload, the query with true returns all three riders of class 11, 5003 included,
        // though it was never tapped.
        assertEquals(3, stored(db -> db.getCompetitionEntryModal().getAll(11, true)).size());
    }

    @Test
    public void historyListsTheCheckedInRidersWithTheirPassOrFailReason() {
        openRiders(true);
        tap(0, R.id.checkInBtn);
        failWithReason(0, 3);
        tap(1, R.id.checkInBtn);
        tap(1, R.id.pass_btn);
        // The history dialog lists only checked-in riders, two here, in list order.
        activity.findViewById(R.id.folder_ly).performClick();
        settle();
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView riders = history.findViewById(R.id.completed_recyclerView);
        assertEquals(2, riders.getChildCount());
        assertEquals("Failed", ((TextView) riders.getChildAt(0).findViewById(R.id.fail_btn)).getText().toString());
        // The history row's spinner shows the saved reason text for position 3.
        assertEquals("Missing helmet tag", ((Spinner) riders.getChildAt(0).findViewById(R.id.dropdown_menu)).getSelectedItem());
        assertEquals("Passed", ((Button) riders.getChildAt(1).findViewById(R.id.pass_btn)).getText().toString());
        ((Filterable) riders.getAdapter()).getFilter().filter("Omar");
        settle();
        assertEquals(1, riders.getChildCount());
        assertEquals("Passed", ((Button) riders.getChildAt(0).findViewById(R.id.pass_btn)).getText().toString());
        assertEquals("Fail", ((Button) riders.getChildAt(0).findViewById(R.id.fail_btn)).getText().toString());
    }

    @Test
    public void historyOpensWhenTheReasonsCannotBeLoaded() {
        openRiders(true);
        tap(0, R.id.checkInBtn);
        // With the server stopped, loading the reasons fails, yet the dialog still opens with the
        // one checked-in rider.
        server.stop();
        activity.findViewById(R.id.folder_ly).performClick();
        settle();
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.completed_recyclerView)).getChildCount());
    }
}
