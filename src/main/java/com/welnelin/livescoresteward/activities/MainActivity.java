/*
 * Starts the app and hosts every screen: it picks the first screen from a stored login flag, swaps
 * screens in one frame, and shows the shared progress and error dialogs. Each progress dialog is
 * made on first use and then reused, so a later hide call dismisses the same dialog that an
 * earlier show call opened.
 */
package com.welnelin.livescoresteward.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.dialogs.InfoDialog;
import com.welnelin.livescoresteward.dialogs.ProgressDlg;
import com.welnelin.livescoresteward.fragments.EventsFragment;
import com.welnelin.livescoresteward.fragments.LoginFragment;

/**
 * The app's start. It holds the screens in R.id.frame_layout: the events screen when a login is
 * stored in "MyPref", the login screen otherwise.
 */
public class MainActivity extends AppCompatActivity {

    private ProgressDlg progressDlg;
    private ProgressDlg uploadingDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens call the server on the UI thread in places.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // screen that was showing, and replacing it here would send the user back to the first
        // screen.
        if (savedInstanceState == null) {
            // The flag defaults to false, so a first run with nothing stored gets the login
            // screen.
            if (getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
                // The first screen is not put on the back stack, so Back from it leaves the
                // activity instead of showing an empty frame.
                replaceFragment(new EventsFragment(), false);
            } else {
                replaceFragment(new LoginFragment(), false);
            }
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showErrorNetwork(Context context, String message) {
        new InfoDialog(context, 0, context.getString(R.string.dialog_error_not_connected_title), message,
                context.getString(R.string.dialog_btn_ok), "").show();
    }

    public void showProgressDlg(boolean show) {
        if (progressDlg == null) {
            progressDlg = new ProgressDlg(this);
        }
        showOrHide(progressDlg, show);
    }

    public void showProgressDlgUploading(boolean show) {
        if (uploadingDlg == null) {
            uploadingDlg = new ProgressDlg(this);
            // The title is set once, when the dialog is made, and later calls reuse the dialog
            // unchanged.
            uploadingDlg.setTitleLoading("Uploading...");
        }
        showOrHide(uploadingDlg, show);
    }

    private void showOrHide(ProgressDlg dlg, boolean show) {
        if (show) {
            dlg.show();
        } else {
            dlg.dismiss();
        }
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment);
        if (addToBackStack) {
            // Added with a null name, so Back pops this transaction and the replaced screen
            // returns.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showErrorMessage(String title, String message) {
        new InfoDialog(this, 0, title, message, getString(R.string.dialog_btn_ok), "").show();
    }
}
