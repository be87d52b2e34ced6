/*
 * Drives the login screen against the seeded scoring server. Three users land on different screens
 * depending on how many events they have. Bad credentials, an empty password and an unreachable
 * server each end in a dialog. The screen's own pieces are also tested directly: validate, the
 * password eye and the forgot-password link. MyPref is where a successful login leaves its state,
 * and where a failed one must leave none.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.welnelin.livescoresteward.fragments.EventsFragment;
import com.welnelin.livescoresteward.fragments.HomeFragment;
import com.welnelin.livescoresteward.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StewardTestSupport {

    @Test
    public void userWithSeveralEventsLandsOnTheEventsScreen() {
        login("anna", "saddle1");
        waitFor(() -> screen() instanceof EventsFragment && list(R.id.event_recyclerView).getChildCount() == 2);
        assertEquals("Spring Classic|Summer Derby|", rows(R.id.event_recyclerView, R.id.txtEventTitle));
        // A successful login writes both the user id and the isLoggedIn flag.
        assertEquals(7, activity.getSharedPreferences("MyPref", 0).getInt("UserId", 0));
        assertTrue(activity.getSharedPreferences("MyPref", 0).getBoolean("isLoggedIn", false));
    }

    @Test
    public void userWithOneEventLandsOnItsRiders() {
        login("ben", "bridle2");
        // ben has a single event, so the events list is skipped and that event's two riders are
        // shown.
        waitFor(() -> screen() instanceof HomeFragment && list(R.id.recyclerView).getChildCount() == 2);
        assertEquals("Paul Berg / Red Clover|Nina Vos / Silver Birch|", rows(R.id.recyclerView, R.id.riderName));
    }

    @Test
    public void userWithNoEventsIsToldSo() {
        login("cara", "girth3");
        // cara has no events: a message dialog shows and the login screen stays.
        waitFor(() -> "No events assigned.".equals(dialogMessage()));
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        login("anna", "wrong");
        // The dialog shows the server's own message text, and the flag stays false, which also
        // holds if the key was never written.
        waitFor(() -> "Invalid username or password.".equals(dialogMessage()));
        assertFalse(activity.getSharedPreferences("MyPref", 0).getBoolean("isLoggedIn", false));
    }

    @Test
    public void unreachableServerShowsTheNetworkError() {
        server.stop();
        login("anna", "saddle1");
        waitFor(() -> activity.getString(R.string.dialog_error_not_connected_msg).equals(dialogMessage()));
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void emptyPasswordIsAskedFor() {
        login("anna", "");
        // No waitFor here: an empty password is refused at once, before anything is sent.
        assertEquals("Enter your password", dialogMessage());
    }

    @Test
    public void validateLogsInTheSameWay() {
        start();
        LoginFragment loginFragment = (LoginFragment) screen();
        // validate takes the same path as the button: false for a wrong password, true for the
        // right one, which also saves EventId 301.
        assertFalse(loginFragment.validate("anna", "wrong"));
        assertTrue(loginFragment.validate("anna", "saddle1"));
        assertEquals(301, activity.getSharedPreferences("MyPref", 0).getInt("EventId", 0));
    }

    @Test
    public void eyeIconTogglesThePasswordsVisibility() {
        start();
        EditText password = activity.findViewById(R.id.txtPassword);
        activity.findViewById(R.id.toggle_btn).performClick();
        // Each tap flips the input variation between visible and hidden password, and
        // TYPE_CLASS_TEXT stays set both ways.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        activity.findViewById(R.id.toggle_btn).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void forgotPasswordOpensTheServersPage() {
        start();
        // Checks that the link's text colour is not white.
        assertNotEquals(Color.WHITE, ((Button) activity.findViewById(R.id.btnForgotPassword)).getCurrentTextColor());
        activity.findViewById(R.id.btnForgotPassword).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link opens a VIEW intent at the server's base URL plus ForgotPassword, so it follows
        // whatever base URL the tests point the app at.
        assertEquals(server.baseUrl() + "ForgotPassword", intent.getData().toString());
    }
}
