/*
 * Signs the user in and picks the first screen after login. The login button checks that both
 * fields are filled and then issues a request whose result is the server's login reply. loginNow
 * then stores the user id, the event id and a logged-in flag in shared preferences, fetches the
 * user's events, and opens the events screen when there are several events or the home screen when
 * there is one. The eye button toggles whether the password is shown, and the forgot-password
 * button opens a web page. validate performs a similar login directly, with a dialog for each
 * failure.
 */
package com.welnelin.livescoresteward.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.dialogs.InfoDialog;
import com.welnelin.livescoresteward.modals.EventModal;
import com.welnelin.livescoresteward.modals.LoginModel;
import com.welnelin.livescoresteward.modals.ResponseModel;
import com.welnelin.livescoresteward.network.BackgroundCall;
import com.welnelin.livescoresteward.network.NetworkCalls;
import com.welnelin.livescoresteward.utils.AppConstants;

import java.util.List;

public class LoginFragment extends BackgroundCall {


    private EditText txtUserName;
    private EditText txtPassword;
    private Button loginBtn;
    private TextView goBack;
    private Button btnForgotPassword;
    /**
     * userId holds the id from the last successful login.
     */
    private int eventId = 0, userId = 0;
    private ImageView toggleBtn;
    MainActivity mMainActivity;
    /**
     * Tracks which input type the toggle last gave the password field; true means the text is
     * hidden.
     */
    boolean isHidden = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mMainActivity = (MainActivity) getActivity();
        setUpView(view);
        setUpClickListeners();
        return view;
    }

    private void setUpView(View view) {
        loginBtn = view.findViewById(R.id.btnLogin);
        goBack = view.findViewById(R.id.goBack);
        txtUserName = view.findViewById(R.id.txtUserName);
        txtPassword = view.findViewById(R.id.txtPassword);
        btnForgotPassword = view.findViewById(R.id.btnForgotPassword);
        toggleBtn = view.findViewById(R.id.toggle_btn);
    }


    /**
     * Returns true only after a login reply with ErrorCode 0, having stored the same keys that
     * loginNow stores. Empty fields, no connection, a null reply or a non-zero error code each
     * show a dialog and return false. On success the progress dialog is left showing.
     */
    public boolean validate(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            (new InfoDialog(getContext(), 0, "", "Please enter username.", "OK", "")).show();
        } else if (TextUtils.isEmpty(password)) {
            (new InfoDialog(getContext(), 0, "", "Please enter password.", "OK", "")).show();
        } else {
            if (!mMainActivity.isNetworkConnected()) {
                MainActivity.showErrorNetwork(getContext(), getString(R.string.you_are_not_connected_to_internet_your_responses_still_saved_abd_whenever_you_connect_to_the_internet_upload_the_scores));
                return false;
            }
            mMainActivity.showProgressDlg(true);
            // The login call runs on whichever thread called validate, and its reply is handled
            // here rather than in loginNow.
            LoginModel loginModel = NetworkCalls.checkUserLogin(username, password, 1234567890, getContext());
            if (loginModel != null) {
                if (loginModel.ErrorCode == 0) {
                    SharedPreferences pref = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("UserId", loginModel.UserId);
                    editor.putInt("EventId", loginModel.EventID);
                    editor.putBoolean("isLoggedIn", true);
                    editor.commit();
                    userId = loginModel.UserId;
                    return true;
                } else {
                    mMainActivity.showProgressDlg(false);
                    (new InfoDialog(getContext(), 0, "", loginModel.ErrorMessage, "OK", "")).show();
                }
            } else {
                MainActivity.showErrorNetwork(getContext(), getContext().getResources().getString(R.string.dialog_error_not_connected_msg));
                mMainActivity.showProgressDlg(false);
            }
        }

        return false;
    }

    private void setUpClickListeners() {
        loginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // isValid only checks that both fields are non-empty; the login itself happens
                // through the request.
                if (isValid()) {
                    postRequestLoadData(mMainActivity);
                }
            }
        });
        btnForgotPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.ForgotPassword));
                mMainActivity.startActivity(browserIntent);
            }
        });
        toggleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHidden) {
                    // For example, while the password is hidden a tap switches to a
                    // visible-password input type and the open-eye icon, and a second tap restores
                    // the password type and the closed-eye icon.
                    txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    toggleBtn.setImageResource(R.drawable.icon_eyeopen);
                    isHidden = false;
                } else {
                    txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    toggleBtn.setImageResource(R.drawable.icon_eyeclose);
                    isHidden = true;
                }
            }
        });
        // The go-back link is hidden on this screen.
        goBack.setVisibility(View.GONE);
        goBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }

        });
    }

    @Override
    protected Object onRequestDataToServer() {
        // Sends whatever the two fields hold at the moment the request is built.
        return NetworkCalls.checkUserLogin(txtUserName.getText().toString(), txtPassword.getText().toString(), 123456789, getContext());
    }

    @Override
    protected void onReceviceDataFromServer(@NonNull Object object) {
        loginNow((LoginModel) object);
    }

    /**
     * A null reply is reported as a network error, and a non-zero ErrorCode shows the server's
     * message; both cases hide the progress dialog.
     */
    private void loginNow(LoginModel loginModel) {
        if (loginModel != null) {
            if (loginModel.ErrorCode == 0) {
                SharedPreferences pref = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("UserId", loginModel.UserId);
                editor.putInt("EventId", loginModel.EventID);
                editor.putBoolean("isLoggedIn", true);
                editor.commit();
                userId = loginModel.UserId;
                // The events are fetched right here, and the status code is compared as a string:
                // "200" picks the next screen, "400" reports that no events are assigned, and any
                // other code shows a generic error.
                ResponseModel<EventModal> response = NetworkCalls.getEvents(userId);
                if (response.StatusCode.equals("200")) {
                    mMainActivity.showProgressDlg(false);
                    // With status "200" but no Data, only the progress dialog is hidden, and the
                    // login screen stays.
                    if (response.Data != null) {
                        List<EventModal> events = response.Data;
                        // For example, no events gives a toast and stays here, and three events
                        // open the events screen to choose from. Exactly one event opens the home
                        // screen with the EventId the login reply stored, since the event's own
                        // ids are not written here.
                        if (events.isEmpty()) {
                            Toast.makeText(mMainActivity, "No events Assigned", Toast.LENGTH_SHORT).show();
                        } else if (events.size() > 1) {
                            EventsFragment eventsFragment = new EventsFragment();
                            mMainActivity.replaceFragment(eventsFragment, false);
                        } else {
                            HomeFragment homeFragment = new HomeFragment();
                            mMainActivity.replaceFragment(homeFragment, false);
                        }
                    }
                } else if (response.StatusCode.equals("400")) {
                    (new InfoDialog(getContext(), 0, "", "No events assigned.", "OK", "")).show();
                    mMainActivity.showProgressDlg(false);
                } else {
                    (new InfoDialog(getContext(), 0, "", "Something went wrong.", "OK", "")).show();
                    mMainActivity.showProgressDlg(false);
                }
            } else {
                mMainActivity.showProgressDlg(false);
                (new InfoDialog(getContext(), 0, "", loginModel.ErrorMessage, "OK", "")).show();
            }
        } else {
            MainActivity.showErrorNetwork(getContext(), getString(R.string.dialog_error_not_connected_msg));
            mMainActivity.showProgressDlg(false);
        }
    }

    /**
     * Shows an alert and moves focus to the first empty field; the username is checked before the
     * password.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(txtUserName.getText().toString())) {
            mMainActivity.showErrorMessage("Alert", "Enter your username");
            txtUserName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(txtPassword.getText().toString())) {
            mMainActivity.showErrorMessage("Alert", "Enter your password");
            txtPassword.requestFocus();
            return false;
        }
        return true;
    }
}
