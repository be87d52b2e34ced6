/*
 * Opens MainActivity as a fresh launch and checks that the login fields are there. It then presses
 * login with both fields empty and checks that an info dialog asks for the username and closes
 * when OK is pressed.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.welnelin.livescoresteward.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheLoginScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.txtUserName));
        assertNotNull(activity.findViewById(R.id.txtPassword));
        assertNotNull(activity.findViewById(R.id.btnForgotPassword));
        activity.findViewById(R.id.btnLogin).performClick();
        // Runs the work posted by the click so that the dialog exists before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Enter your username", ((TextView) dialog.findViewById(R.id.info_dlg_msg)).getText().toString());
        dialog.findViewById(R.id.info_dlg_ok_btn).performClick();
        // The OK click closes the dialog with no further looper pass.
        assertTrue(!dialog.isShowing());
    }
}
