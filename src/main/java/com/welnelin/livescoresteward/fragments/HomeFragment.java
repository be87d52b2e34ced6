/*
 * Runs a steward's rider list for one class: it loads riders and gear-check reasons from the
 * server when the device is online, or from the local database when it is not, and shows them
 * through a RiderAdapter. Server riders are merged with the check-in, pass and fail state already
 * stored on the device. Each steward action is saved locally first and sent to the server only
 * when a connection exists. Adapter callbacks share state through fields: compId and ringId name
 * the rider last acted on, and problemId holds the reason picked in the spinner; the camera
 * result, the fail update and the confirmation dialog read these later. setUpViews must run first,
 * since it sets mainActivity and reads eventId and userId; the upload menu later resends stored
 * statuses and any images not yet uploaded.
 */
package com.welnelin.livescoresteward.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.adapters.RiderAdapter;
import com.welnelin.livescoresteward.db.CompetitionEntryModalDao;
import com.welnelin.livescoresteward.db.GearCheckStatusDao;
import com.welnelin.livescoresteward.db.IncreaseCursorWindowSize;
import com.welnelin.livescoresteward.db.StewardDatabase;
import com.welnelin.livescoresteward.dialogs.SubmittedRidersDialog;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.modals.HorseImage;
import com.welnelin.livescoresteward.modals.ResponseModel;
import com.welnelin.livescoresteward.modals.SubmitModel;
import com.welnelin.livescoresteward.network.BackgroundCall;
import com.welnelin.livescoresteward.network.NetworkCalls;
import com.welnelin.livescoresteward.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Extends BackgroundCall; its onRequestDataToServer and onReceviceDataFromServer hooks are
 * overridden near the end to fetch riders and then display them.
 */
public class HomeFragment extends BackgroundCall {

    /**
     * Both are read from preferences in setUpViews: eventId scopes the reason and rider loads, and
     * userId goes with every status submission.
     */
    int eventId, userId;
    /**
     * Holds the last rider response fetched by onRequestDataToServer; the history folder click
     * reuses it instead of fetching riders again.
     */
    ResponseModel<CompetitionEntryModal> competitionEntryModalResponseModel;
    /**
     * Content URI of the fixed capture file made in openCamera; the camera app writes the photo
     * there and onActivityResult decodes it.
     */
    private Uri imageToUploadUri;
    Bitmap photo;
    /**
     * Competitor id of the rider last touched by an adapter action. The photo upload and the
     * confirmation dialog read it after the callback has returned, so each action sets it first.
     */
    int compId;
    /**
     * Set together with compId and sent along with the photo upload.
     */
    private int ringId;

    SwipeRefreshLayout pullToRefresh;
    Spinner problemsSpinner;
    SearchView searchView;
    RecyclerView recyclerView;
    /**
     * The list handed to the adapter; each load replaces it as a whole rather than editing it.
     */
    List<CompetitionEntryModal> competitionEntryModals;
    /**
     * Spinner labels: index 0 is the placeholder and index i holds the name of problemModals entry
     * i-1, so the array is one longer than problemModals.
     */
    String[] problems;
    /**
     * Reasons in spinner order; the id of the entry picked becomes problemId.
     */
    List<GearCheckProblem> problemModals;
    /**
     * A problemId of 0 means no reason chosen; classId comes from preferences and scopes every
     * rider query and the server load.
     */
    int problemId = 0, classId = 0;
    SharedPreferences pref;
    RiderAdapter riderAdapter;
    ImageView optionsMenu, folderIcon;
    ResponseModel<GearCheckProblem> problemModalResponseModel;
    /**
     * Matched only in onRequestPermissionsResult; the launcher below reports its result through
     * its own callback instead.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    TextView emptyText;
    CheckBox checkBox;
    RelativeLayout folderHistory;

    /**
     * Reassigned from db in several callbacks; the worker threads below use whatever value the
     * field holds when they run.
     */
    private CompetitionEntryModalDao competitionEntryModalDao;
    private GearCheckStatusDao gearCheckStatusDao;

    /**
     * Assigned in setUpViews and used by most methods, so nothing may touch it before setUpViews
     * has run.
     */
    MainActivity mainActivity;
    private StewardDatabase db;
    LinearLayout btnBackScreen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Every preference this fragment reads lives in the private file named MyPref; sign-out
        // clears that whole file.
        pref = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        db = StewardDatabase.getInstance(getContext());

        // A missing ClassId yields 0, which then becomes the class used for both local queries and
        // the server load.
        classId = pref.getInt("ClassId", 0);

        // Must come before the network check below, because setUpViews is where mainActivity is
        // assigned.
        setUpViews(view);

        // Offline, riders and reasons come only from the database and are read on a worker thread;
        // online, control passes to postRequestLoadData.
        if (!mainActivity.isNetworkConnected()) {
            new Thread(() -> {
                problemModalResponseModel = new ResponseModel<>();
                competitionEntryModals = db.getCompetitionEntryModal().getAll(classId);
                problemModals = db.getGearCheckProblemDao().getAll();
                // A null from the reason DAO becomes an empty list, so the array below still gets
                // its placeholder slot.
                if (problemModals == null) {
                    problemModals = new ArrayList<>();
                }
                // Example: three stored reasons give a four-slot array, with the placeholder first
                // and the three names after it.
                problems = new String[problemModals.size() + 1];
                problems[0] = "-Select Reason-";
                for (int i = 0; i < problemModals.size(); i++) {
                    problems[i + 1] = problemModals.get(i).getProblemName();
                }


                // setUpRecyclerView touches views, so it is posted to the UI thread once the
                // fields are filled.
                mainActivity.runOnUiThread(() -> setUpRecyclerView());
            }).start();
        } else {
            postRequestLoadData(mainActivity);
        }
        return view;
    }


    /**
     * Takes a rider response, shows the server riders, merges them with stored state in the
     * background, then loads and stores the gear-check reasons. It returns early with an empty
     * rider list when offline or when the response is null.
     */
    private void setUpNetworkCalls(ResponseModel<CompetitionEntryModal> competitionEntryModalResponseModel) {


        // Offline, this path leaves empty lists and shows only an error dialog; stored riders are
        // not read here.
        if (!mainActivity.isNetworkConnected()) {
            competitionEntryModals = new ArrayList<>();
            problemModalResponseModel = new ResponseModel<>();

            MainActivity.showErrorNetwork(getContext(), getContext().getResources().getString(R.string.dialog_error_not_connected_msg));
            return;
        }

        // Each path that gets past this line hides the progress dialog again, including the
        // null-response path.
        mainActivity.showProgressDlg(true);

        if (competitionEntryModalResponseModel == null) {
            Toast.makeText(mainActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            mainActivity.showProgressDlg(false);
            competitionEntryModals = new ArrayList<>();
            return;
        }

        // The server list goes on show first. onReceviceDataFromServer calls setUpRecyclerView
        // right after this method, so the unmerged list may be displayed until the merged one
        // replaces it.
        competitionEntryModals = competitionEntryModalResponseModel.Data;

        competitionEntryModalDao = db.getCompetitionEntryModal();
        // The merge with locally stored state and the write back both run on a worker thread, off
        // the UI thread. The merged riders then replace the shown ones on the UI thread.
        new Thread(() -> {
            // Example: a rider stored as checked in keeps that flag even though the server copy
            // arrives without it, because the merge copies local state onto the live objects.
            List<CompetitionEntryModal> localData = competitionEntryModalDao.getAll(classId);
            List<CompetitionEntryModal> mergedData = addUpdateCompetitor(competitionEntryModalResponseModel.Data, localData);

            // The merged list is written back so the offline paths and the upload menu see the
            // server riders together with local state.
            competitionEntryModalDao.insertOrUpdate(mergedData);
            // Swapping the field and rebuilding the adapter on the UI thread replaces whatever
            // list was shown before.
            mainActivity.runOnUiThread(() -> {
                competitionEntryModals = mergedData;
                setUpRecyclerView();
            });

        }).start();
        // An empty server list only adds a notice; the merge and the reason load still go ahead.
        if (competitionEntryModals.isEmpty()) {
            Toast.makeText(mainActivity, "No Riders.", Toast.LENGTH_SHORT).show();
        }

        // Reasons are fetched per event, not per class.
        problemModalResponseModel = NetworkCalls.loadProblems(eventId);

        // A null response yields an empty reason list, so the spinner shows only the placeholder.
        problemModals = problemModalResponseModel != null ? problemModalResponseModel.Data : new ArrayList<>();


        // Clearing and then refilling the reason table keeps it an exact copy of the latest server
        // list rather than appending to it.
        new Thread(() -> {

            db.getGearCheckProblemDao().delete();

            db.getGearCheckProblemDao().insert(problemModals);

        }).start();

        if (problemModalResponseModel == null) {
            problemModalResponseModel = new ResponseModel<>();
        }

        // Built exactly as on the offline path, so spinner position p maps to problemModals entry
        // p-1.
        problems = new String[problemModals.size() + 1];
        problems[0] = "-Select Reason-";
        for (int i = 0; i < problemModals.size(); i++) {
            problems[i + 1] = problemModals.get(i).getProblemName();
        }
        mainActivity.showProgressDlg(false);
    }

    /**
     * Shows the overflow menu and handles its sign-out and upload items.
     */
    private void showPopup(View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater().inflate(R.menu.home_menu, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Sign-out wipes every preference, including the user, event and class ids, before
                // showing the login screen.
                if (item.getItemId() == R.id.signOut) {
                    SharedPreferences pref = mainActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.clear();
                    // commit writes synchronously, so the ids are already gone when LoginFragment
                    // is created.
                    editor.commit();
                    LoginFragment loginFragment = new LoginFragment();
                    mainActivity.replaceFragment(loginFragment, false);
                } else if (item.getItemId() == R.id.upload) {
                    // Upload needs a connection; returning here leaves every stored flag
                    // untouched.
                    if (!mainActivity.isNetworkConnected()) {
                        MainActivity.showErrorNetwork(getContext(), getContext().getResources().getString(R.string.dialog_error_not_connected_msg));
                        return false;
                    }
                    mainActivity.showProgressDlg(true);
                    // The whole upload runs on one worker thread, making one status call per
                    // checked-in rider plus one call per pending image; only the final toast
                    // returns to the UI thread.
                    new Thread(() -> {
                        List<CompetitionEntryModal> competitionEntryModals = db.getCompetitionEntryModal().getAll(classId, false);
                        boolean allSent = true;
                        // Walks the fragment's shown list. HomeFragment.this is needed because a
                        // local variable with the same name shadows the field.
                        for (int i = 0; i < HomeFragment.this.competitionEntryModals.size(); i++) {
                            CompetitionEntryModal entryModal = HomeFragment.this.competitionEntryModals.get(i);

                            // Every shown rider is flagged updated and saved, whether checked in
                            // or not.
                            entryModal.setUpdated(true);

                            db.getCompetitionEntryModal().update(entryModal);

                            // Only checked-in riders have their status and photos sent; a rider
                            // who was never checked in sends nothing.
                            if (entryModal.isCheckedIn()) {
                                SubmitModel submitCheckInStatus = NetworkCalls.submitStatus(entryModal.getCompID(), entryModal.getGearCheckProblemID(),
                                        entryModal.isHorseStatus(), userId, entryModal.getRingID());
                                // allSent starts true and is ANDed with each result, so one failed
                                // status or image turns the final message into the error text.
                                // Example: two riders with one rejected status end with allSent
                                // false.
                                allSent &= submitCheckInStatus != null && submitCheckInStatus.StatusCode.equals("200");

                                List<HorseImage> horseImages = db.getHorseImageDao().getAll(entryModal.getCompID(), false);

                                for (int j = 0; j < horseImages.size(); j++) {
                                    byte[] zipBytes = null;
                                    try {
                                        // Each image is wrapped in a one-entry zip named by the
                                        // current millisecond time before it is sent.
                                        zipBytes = createZipFile(String.valueOf(System.currentTimeMillis()), horseImages.get(j).getImage());
                                    } catch (IOException e) {
                                        // A zip failure is rethrown unchecked, which ends this
                                        // worker thread at that point.
                                        throw new RuntimeException(e);
                                    }
                                    ResponseModel imageResponse = NetworkCalls.uploadImage(zipBytes, String.valueOf(entryModal.getCompID()), String.valueOf(entryModal.getRingID()));
                                    // The image is flagged uploaded and saved once the server has
                                    // taken it; otherwise the next upload sends it again.
                                    if (imageResponse != null && imageResponse.errorCode == 200) {
                                        horseImages.get(j).setUploaded(true);
                                        db.getHorseImageDao().update(horseImages.get(j));
                                    } else {
                                        allSent = false;
                                    }
                                }
                            }

                        }

                        // Decided once after the loop, so the steward sees a single toast however
                        // many riders were sent.
                        String message = allSent ? "Data uploaded" : "Something went wrong";
                        mainActivity.runOnUiThread(() -> {
                            Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
                            mainActivity.showProgressDlg(false);
                        });

                    }).start();

                }
                // Returning false reports the item as not consumed; the chosen action has already
                // started by then.
                return false;
            }
        });

    }


    /**
     * Binds the views and wires every listener. It also assigns mainActivity and loads eventId and
     * userId, so it must run before any network or database work.
     */
    private void setUpViews(View view) {
        // The cast assumes the host activity is a MainActivity; the rest of the fragment reaches
        // the activity through this field.
        mainActivity = (MainActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerView);
        searchView = view.findViewById(R.id.search_view);
        optionsMenu = view.findViewById(R.id.options_menu);
        pullToRefresh = view.findViewById(R.id.swipeLayout);
        folderIcon = view.findViewById(R.id.folder_icon);
        checkBox = view.findViewById(R.id.checkbox);
        folderHistory = view.findViewById(R.id.folder_ly);
        btnBackScreen = view.findViewById(R.id.btnBackScreen);
        emptyText = view.findViewById(R.id.swipeText);


        // The back control appears only when the activity's back stack holds more than one entry.
        if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            btnBackScreen.setVisibility(View.VISIBLE);
        } else {
            btnBackScreen.setVisibility(View.GONE);
        }

        btnBackScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.onBackPressed();
            }
        });

        SharedPreferences pref = mainActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // A missing value yields 0 for either id.
        eventId = pref.getInt("EventId", 0);

        userId = pref.getInt("UserId", 0);


        // Pull-to-refresh repeats the load from onCreateView: from the database when offline and
        // from the server when online.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mainActivity.isNetworkConnected()) {
                    new Thread(() -> {
                        problemModalResponseModel = new ResponseModel<>();
                        competitionEntryModals = db.getCompetitionEntryModal().getAll(classId);
                        problemModals = db.getGearCheckProblemDao().getAll();
                        if (problemModals == null) {
                            problemModals = new ArrayList<>();
                        }
                        problems = new String[problemModals.size() + 1];
                        problems[0] = "-Select Reason-";
                        for (int i = 0; i < problemModals.size(); i++) {
                            problems[i + 1] = problemModals.get(i).getProblemName();
                        }

                        mainActivity.runOnUiThread(() -> setUpRecyclerView());
                    }).start();
                } else {
                    // With the checkbox ticked, an online refresh does nothing and the filtered
                    // list stays as it is.
                    if (!checkBox.isChecked())
                        postRequestLoadData(mainActivity);
                }
                // Runs straight after the work is started, so the refresh spinner stops without
                // waiting for the load to finish.
                pullToRefresh.setRefreshing(false);
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter exists only after the first setUpRecyclerView, so a tick before that
                // is ignored.
                if (riderAdapter == null) {
                    return;
                }
                if (isChecked) {
                    // The adapter's filter receives the literal text type_filter when the box is
                    // ticked and an empty query when it is cleared; RiderAdapter decides what each
                    // one selects.
                    riderAdapter.getFilter().filter("type_filter");
                } else {
                    riderAdapter.getFilter().filter("");
                }
            }
        });

        // Refreshes the lists and then opens the submitted-riders dialog. Online, it re-runs
        // setUpNetworkCalls on the last fetched response instead of asking the server for riders
        // again.
        folderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mainActivity.isNetworkConnected()) {
                    new Thread(() -> {
                        problemModalResponseModel = new ResponseModel<>();
                        competitionEntryModals = db.getCompetitionEntryModal().getAll(classId);
                        problemModals = db.getGearCheckProblemDao().getAll();
                        if (problemModals == null) {
                            problemModals = new ArrayList<>();
                        }
                        problems = new String[problemModals.size() + 1];
                        problems[0] = "-Select Reason-";
                        for (int i = 0; i < problemModals.size(); i++) {
                            problems[i + 1] = problemModals.get(i).getProblemName();
                        }


                        mainActivity.runOnUiThread(() -> setUpRecyclerView());
                    }).start();
                } else {
                    // This still fetches the reasons anew and restarts the merge worker.
                    setUpNetworkCalls(competitionEntryModalResponseModel);
                }

                // Built from the fields as they stand at this moment; on the offline path the
                // database read above may finish after the dialog already has its lists.
                new SubmittedRidersDialog(mainActivity, competitionEntryModals, problems, problemModals, mainActivity).show();

            }
        });

        optionsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        // A vertical list; setUpRecyclerView attaches the adapter later.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Filtering runs on every keystroke as well as on submit; returning false leaves the
        // search view's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // riderAdapter is null until the riders have arrived.
                if (riderAdapter != null)
                    riderAdapter.getFilter().filter(query);
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {

                if (riderAdapter != null)
                    riderAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Builds a new RiderAdapter from the current riders, labels and reasons on every call, so it
     * must run only after those fields are set.
     */
    private void setUpRecyclerView() {

        // The placeholder text is visible only when the rider list is empty.
        if (competitionEntryModals.isEmpty())
            emptyText.setVisibility(View.VISIBLE);
        else
            emptyText.setVisibility(View.GONE);


        // The camera, check-in, update, pass and fail callbacks below each store the rider's
        // compId and ringId first, because later steps read those fields.
        riderAdapter = new RiderAdapter(getContext(), competitionEntryModals, problems, problemModals, new RiderAdapter.OnClickListener() {

            @Override
            public void onViewClick(CompetitionEntryModal competitionEntryModal) {
            }

            @Override
            public void onCameraClick(CompetitionEntryModal competitionEntryModal) {

                // Stored before asking for permission, because the photo comes back later in
                // onActivityResult, which reads these fields to label the upload.
                compId = competitionEntryModal.getCompID();
                ringId = competitionEntryModal.getRingID();

                // Goes straight to the permission request; if permission is already held, the
                // launcher callback receives a grant and opens the camera.
                requestCameraPermission();

            }

            @Override
            public void onSpinnerItemClicked(int position) {

                // Position 0 is the placeholder and leaves problemId unchanged; position 3, for
                // example, selects problemModals entry 2.
                if (position > 0)
                    problemId = problemModals.get(position - 1).getGearCheckProblemID();
            }

            @Override
            public void onCheckInClicked(CompetitionEntryModal riderModal, Button checkIn, ImageView checkInIcon, ProgressBar checkInProgressBar, int pos, RelativeLayout backgroundLy, Button passBtn, ImageView passIcon, ImageView failIcon) {

                compId = riderModal.getCompID();
                ringId = riderModal.getRingID();

                // The check-in icon shows the current state, so a press toggles it: a visible icon
                // means the rider is checked in, and this press checks them out.
                boolean checkInStatus = checkInIcon.getVisibility() != View.VISIBLE;


                riderModal.setCheckedIn(checkInStatus);
                // The database instance is fetched again here instead of reusing the field.
                db = StewardDatabase.getInstance(getContext());

                IncreaseCursorWindowSize.increaseCursorWindowSize(db);
                competitionEntryModalDao = db.getCompetitionEntryModal();

                // The save works as an upsert: the outer worker looks the rider up by compId, and
                // a second worker then updates or inserts it.
                new Thread(() -> {
                    CompetitionEntryModal data = competitionEntryModalDao.getById(compId);
                    if (data != null) {
                        new Thread(() -> competitionEntryModalDao.update(riderModal)).start();
                    } else {
                        new Thread(() -> competitionEntryModalDao.insert(riderModal)).start();
                    }
                }).start();


                // The row shows the new state before any server call, so the screen matches the
                // stored state even when offline.
                if (riderModal.isCheckedIn()) {
                    checkIn.setText(getResources().getString(R.string.checked_in));
                    alignStart(checkIn);
                    backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                    checkInProgressBar.setVisibility(View.GONE);
                    checkInIcon.setVisibility(View.VISIBLE);
                } else {
                    backgroundLy.setBackgroundColor(getResources().getColor(R.color.white));
                    checkIn.setText(getResources().getString(R.string.check_in));
                    checkInProgressBar.setVisibility(View.GONE);
                    checkInIcon.setVisibility(View.GONE);
                    checkIn.setAlpha(1);

                    Toast.makeText(mainActivity, "Horse check in updated", Toast.LENGTH_SHORT).show();

                }

                // Logs every stored rider of the class to the error log after the change.
                new Thread(() -> {
                    List<CompetitionEntryModal> local  = competitionEntryModalDao.getAll(classId);
                    for (int i = 0; i <local.size(); i++) {
                        Log.e("TAG", "onCheckInClicked:---> "+local.get(i).toString() );
                    }
                }).start();

                // Offline, the change stays local; the upload menu sends it later for checked-in
                // riders.
                if (!mainActivity.isNetworkConnected()) {
                    return;
                }


                // The check-in spinner is shown on tablets only.
                if(Utils.isTablet(getContext()))
                    checkInProgressBar.setVisibility(View.VISIBLE);
                else
                    checkInProgressBar.setVisibility(View.GONE);

                // A visible pass or fail icon means the rider already has a horse status. Changing
                // check-in then asks for confirmation first, because showAlert clears that status.
                if (passIcon.getVisibility() == View.VISIBLE || failIcon.getVisibility() == View.VISIBLE) {

                    showAlert(riderModal, checkIn, checkInIcon, checkInProgressBar, pos, backgroundLy, checkInStatus, passBtn, passIcon);

                } else {
                    // Success means a non-null reply whose StatusCode string equals 200; anything
                    // else keeps the local change and shows the error toast.
                    SubmitModel submitCheckInStatus = NetworkCalls.submitCheckInStatus(riderModal.getCompID(), checkInStatus, userId, riderModal.getRingID());
                    if (submitCheckInStatus != null && submitCheckInStatus.StatusCode.equals("200")) {
                        if (checkInStatus) {
                            checkIn.setText(getResources().getString(R.string.checked_in));
                            alignStart(checkIn);
                            backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                            checkInProgressBar.setVisibility(View.GONE);
                            checkInIcon.setVisibility(View.VISIBLE);
                            Toast.makeText(mainActivity, "Horse checked in updated", Toast.LENGTH_SHORT).show();

                        } else {
                            backgroundLy.setBackgroundColor(getResources().getColor(R.color.white));
                            checkIn.setText(getResources().getString(R.string.check_in));
                            checkInProgressBar.setVisibility(View.GONE);
                            checkInIcon.setVisibility(View.GONE);
                            checkIn.setAlpha(1);

                            Toast.makeText(mainActivity, "Horse check in updated", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        checkInProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                    }
                }

            }

            // Records a fail using the reason chosen in the spinner, saves it locally and then
            // sends it when online.
            @Override
            public void onUpdateClicked(CompetitionEntryModal riderModal, Button fail, Button pass, ImageView failIcon, ProgressBar failProgressBar, ImageView passIcon, ProgressBar passProgressBar, RelativeLayout statusLayout, Button checkIn, ImageView checkInIcon, ProgressBar checkInProgressBar, int pos, RelativeLayout backgroundLy, ImageView passIconAgain) {


                compId = riderModal.getCompID();
                ringId = riderModal.getRingID();

                // With no reason picked, nothing is saved or sent; only a prompt is shown.
                if (problemId == 0) {
                    Toast.makeText(mainActivity, "Please select reason", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A false horse status with a nonzero problem id is how a fail is stored; the
                // merge in addUpdateCompetitor keeps the problem id for such riders.
                riderModal.setGearCheckProblemID(problemId);
                riderModal.setHorseStatus(false);

                db = StewardDatabase.getInstance(getContext());
                competitionEntryModalDao = db.getCompetitionEntryModal();

                new Thread(() -> {
                    CompetitionEntryModal data = competitionEntryModalDao.getById(compId);
                    if (data != null) {
                        new Thread(() -> competitionEntryModalDao.update(riderModal)).start();
                    } else {
                        new Thread(() -> competitionEntryModalDao.insert(riderModal)).start();
                    }
                }).start();

                // The row is shown as failed before the server is asked, and the same changes are
                // applied again on success.
                fail.setText(getResources().getString(R.string.failed));
                backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                statusLayout.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                failProgressBar.setVisibility(View.GONE);
                failIcon.setVisibility(View.VISIBLE);


                checkInIcon.setVisibility(View.VISIBLE);
                pass.setText(getResources().getString(R.string.pass));
                pass.setAlpha(1);
                passProgressBar.setVisibility(View.GONE);
                passIcon.setVisibility(View.GONE);

                // alignCenter followed by alignStart leaves the fail button uncentred, because the
                // second call removes the rule the first one added.
                alignCenter(fail);
                checkIn.setText(getResources().getString(R.string.checked_in));
                checkInProgressBar.setVisibility(View.GONE);
                alignStart(fail);
                alignCenter(pass);

                Toast.makeText(getContext(), "Horse status updated", Toast.LENGTH_SHORT).show();
                if (problemId == 0) {
                    Toast.makeText(mainActivity, "Please select reason", Toast.LENGTH_SHORT).show();
                } else {

                    failProgressBar.setVisibility(View.VISIBLE);

                    // Offline, the fail stays local with its reason, and the upload menu sends it
                    // later if the rider is checked in.
                    if (!mainActivity.isNetworkConnected()) {
                        failProgressBar.setVisibility(View.GONE);
                        return;
                    }

                    // The reason id goes with a false status; the pass path sends reason 0
                    // instead.
                    SubmitModel submitStatus = NetworkCalls.submitStatus(riderModal.getCompID(), problemId, false, userId, riderModal.getRingID());
                    if (submitStatus != null && submitStatus.StatusCode.equals("200")) {

                        fail.setText(getResources().getString(R.string.failed));
                        backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                        statusLayout.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                        failProgressBar.setVisibility(View.GONE);
                        failIcon.setVisibility(View.VISIBLE);

                        checkInIcon.setVisibility(View.VISIBLE);
                        pass.setText(getResources().getString(R.string.pass));
                        pass.setAlpha(1);
                        passProgressBar.setVisibility(View.GONE);
                        passIcon.setVisibility(View.GONE);

                        alignCenter(fail);
                        checkIn.setText(getResources().getString(R.string.checked_in));
                        checkInProgressBar.setVisibility(View.GONE);
                        alignStart(fail);
                        alignCenter(pass);

                        Toast.makeText(getContext(), "Horse status updated", Toast.LENGTH_SHORT).show();
                    } else {
                        failProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onPassClicked(CompetitionEntryModal riderModal, Button pass, Button fail, ImageView passIcon, ProgressBar passProgressBar, ImageView failIcon, ProgressBar failProgressBar, Button checkIn, ImageView checkInIcon, ProgressBar checkInProgressBar, int pos, RelativeLayout statusLayout, RelativeLayout backgroundLy, ImageView passStatusIcon) {


                if(Utils.isTablet(getContext()))
                    passProgressBar.setVisibility(View.VISIBLE);
                else
                    passProgressBar.setVisibility(View.GONE);

                compId = riderModal.getCompID();
                ringId = riderModal.getRingID();

                // Toggles like check-in: a visible pass icon means the horse has already passed,
                // so this press clears the pass.
                boolean horseStatus = passStatusIcon.getVisibility() != View.VISIBLE;


                // The stored problem id is left as it was; only the pass flag changes.
                riderModal.setHorseStatus(horseStatus);


                db = StewardDatabase.getInstance(getContext());

                competitionEntryModalDao = db.getCompetitionEntryModal();

                new Thread(() -> {
                    CompetitionEntryModal data = competitionEntryModalDao.getById(compId);
                    if (data != null) {
                        new Thread(() -> competitionEntryModalDao.update(riderModal)).start();
                    } else {
                        new Thread(() -> competitionEntryModalDao.insert(riderModal)).start();
                    }
                }).start();
                // Passing hides the reason panel and resets the fail button; clearing a pass
                // resets only the pass button and the row colour.
                if (horseStatus) {
                    pass.setText(getResources().getString(R.string.passed));
                    backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                    statusLayout.setVisibility(View.GONE);
                    alignCenter(fail);
                    passProgressBar.setVisibility(View.GONE);
                    passIcon.setVisibility(View.VISIBLE);

                    alignCenter(pass);
                    checkInIcon.setVisibility(View.VISIBLE);
                    alignStart(pass);
                    fail.setText(getResources().getString(R.string.fail));
                    fail.setAlpha(1);
                    failProgressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);

                    checkIn.setText(getResources().getString(R.string.checked_in));
                    checkInProgressBar.setVisibility(View.GONE);
                    alignStart(checkIn);
                    Toast.makeText(mainActivity, "Horse status updated", Toast.LENGTH_SHORT).show();
                } else {


                    backgroundLy.setBackgroundColor(getResources().getColor(R.color.white));
                    pass.setText(getResources().getString(R.string.pass));
                    alignCenter(pass);

                    passProgressBar.setVisibility(View.GONE);
                    passIcon.setVisibility(View.GONE);
                    pass.setAlpha(1);
                }

                // Offline, the pass stays local until the upload menu sends it.
                if (!mainActivity.isNetworkConnected()) {
                    return;
                }

                // Reason 0 is sent both with a pass and with a cleared pass.
                SubmitModel submitStatus = NetworkCalls.submitStatus(riderModal.getCompID(), 0, horseStatus, userId, riderModal.getRingID());
                if (submitStatus != null && submitStatus.StatusCode.equals("200")) {
                    alignCenter(fail);
                    if (horseStatus) {
                        pass.setText(getResources().getString(R.string.passed));
                        backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                        statusLayout.setVisibility(View.GONE);
                        alignCenter(fail);
                        passProgressBar.setVisibility(View.GONE);
                        passIcon.setVisibility(View.VISIBLE);

                        alignCenter(pass);
                        checkInIcon.setVisibility(View.VISIBLE);
                        alignStart(pass);
                        fail.setText(getResources().getString(R.string.fail));
                        fail.setAlpha(1);
                        failProgressBar.setVisibility(View.GONE);
                        failIcon.setVisibility(View.GONE);

                        checkIn.setText(getResources().getString(R.string.checked_in));
                        checkInProgressBar.setVisibility(View.GONE);
                        alignStart(checkIn);
                        Toast.makeText(mainActivity, "Horse status updated", Toast.LENGTH_SHORT).show();
                    } else {


                        backgroundLy.setBackgroundColor(getResources().getColor(R.color.white));
                        pass.setText(getResources().getString(R.string.pass));
                        alignCenter(pass);

                        passProgressBar.setVisibility(View.GONE);
                        passIcon.setVisibility(View.GONE);
                        pass.setAlpha(1);
                    }


                } else {
                    passProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailClicked(CompetitionEntryModal riderModal, Button fail, Button pass, ImageView failIcon, ProgressBar failProgressBar, ImageView passIcon, ProgressBar passProgressBar, RelativeLayout statusLayout, Spinner problemsSpinner) {

                compId = riderModal.getCompID();
                ringId = riderModal.getRingID();

                // Resets the reason spinner to the placeholder, and the picked reason with it, each
                // time the fail control is pressed. The reason panel visibility toggles on every
                // press.
                problemsSpinner.setSelection(0);
                problemId = 0;

                // Sent with reason 0 and a false status as soon as fail is pressed, with no
                // network check; the panel toggle below runs whatever this call returns.
                SubmitModel submitStatus = NetworkCalls.submitStatus(riderModal.getCompID(), 0, false, userId, riderModal.getRingID());

                if (statusLayout.getVisibility() == View.GONE) {
                    statusLayout.setVisibility(View.VISIBLE);
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setAdapter(riderAdapter);
    }

    /**
     * Opens the camera directly when permission is held and otherwise goes through
     * requestCameraPermission; the camera callback above calls requestCameraPermission itself
     * instead.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    /**
     * The OK action repeats the request through the same launcher, so its result arrives at the
     * launcher callback.
     */
    private void showSnackbarExplainingPermission() {
        Snackbar.make(getView(), "Camera permission is needed to take pictures.", 3000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermissionLauncher.launch(android.Manifest.permission.CAMERA);
                    }
                })
                .show();
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as AndroidX requires before the fragment is created. A grant opens the camera;
     * a refusal points the user to settings.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            openCamera();
        } else {
            showSnackbarToOpenSettings();
        }
    });


    /**
     * The system asks for a rationale after an earlier refusal; in that case a snackbar explains
     * first, and its OK action requests the permission again.
     */
    private void requestCameraPermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

            showSnackbarExplainingPermission();
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    private void showSnackbarToOpenSettings() {
        Snackbar.make(getView(), "Camera permission is needed to take pictures. Please grant the permission in settings.", 3000)
                .setAction("Settings", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAppSettings();
                    }
                })
                .show();
    }

    /**
     * Opens this app's details page in system settings, identified by a package URI.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mainActivity.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Handles only request code 100 from the framework's older permission API; requests made
     * through the launcher report to its callback instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // A denial here only shows a toast, while the launcher path offers the settings
                // page.
                Toast.makeText(mainActivity, "Permission needed to use camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prepares a fixed file in the app's private files directory and asks a camera app to write
     * the full-size photo there.
     */
    private void openCamera() {
        File directory = mainActivity.getFilesDir();
        // The same file name is used every time, so each capture replaces the previous one;
        // createNewFile leaves an existing file as it is.
        File imageFile = new File(directory, "POST_IMAGE.jpg");
        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        imageToUploadUri = FileProvider.getUriForFile(mainActivity, "com.welnelin.livescoresteward.fileprovider", imageFile);
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri);
        // Request code 100 is the value onActivityResult checks for.
        startActivityForResult(imageIntent, 100);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 100 is handled; a cancelled capture does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (imageToUploadUri != null) {
                // Decoding, storing and uploading run off the UI thread, and each view change is
                // posted back through runOnUiThread.
                new Thread(() -> {
                    try {

                        mainActivity.runOnUiThread(() -> mainActivity.showProgressDlgUploading(true));

                        // Reads the full photo from the capture file through its content URI.
                        photo = MediaStore.Images.Media.getBitmap(mainActivity.getContentResolver(), imageToUploadUri);

                        if (photo != null) {
                            // Re-encoded as JPEG at quality 50; the same bytes are both stored and
                            // uploaded.
                            byte[] imageData = getImageData(photo);
                            // Stored on its own worker thread under the rider's compId, so the
                            // save does not wait for the upload.
                            new Thread(() -> {
                                HorseImage horseImage = new HorseImage();

                                horseImage.setImage(imageData);
                                horseImage.setCompId(compId);

                                db.getHorseImageDao().insertImage(horseImage);
                            }).start();


                            // compId and ringId are read now, so they name the rider whose camera
                            // button was pressed last.
                            ResponseModel response = NetworkCalls.uploadImage(createZipFile(String.valueOf(System.currentTimeMillis()), imageData), String.valueOf(compId), String.valueOf(ringId));


                            // Here success means errorCode 200, unlike the StatusCode string check
                            // used for status submissions.
                            if (response != null && response.errorCode == 200) {
                                mainActivity.runOnUiThread(() -> {
                                    Toast.makeText(mainActivity, "Image Uploaded.", Toast.LENGTH_SHORT).show();
                                    mainActivity.showProgressDlgUploading(false);
                                });
                            } else {
                                mainActivity.runOnUiThread(() -> {
                                    mainActivity.showProgressDlgUploading(false);
                                    Toast.makeText(mainActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                });
                            }

                        } else {
                            mainActivity.runOnUiThread(() -> {
                                mainActivity.showProgressDlgUploading(false);
                                Toast.makeText(mainActivity, "Failed to retrieve image bitmap", Toast.LENGTH_SHORT).show();
                            });

                        }
                    } catch (IOException e) {
                        // An IOException from decoding or zipping is reported in a toast, and the
                        // progress dialog is hidden.
                        e.printStackTrace();
                        mainActivity.runOnUiThread(() -> {
                            mainActivity.showProgressDlgUploading(false);
                            Toast.makeText(mainActivity, "Failed to retrieve image bitmap: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
                    }
                }).start();

            } else {
                Toast.makeText(mainActivity, "No image data received", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Compresses the bitmap to JPEG at quality 50 in memory and returns the bytes.
     */
    private static byte[] getImageData(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return baos.toByteArray();
    }

    /**
     * Builds an in-memory zip archive holding a single entry named fileName that contains the
     * given bytes.
     */
    private static byte[] createZipFile(String fileName, byte[] imageBytes) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);

        ZipEntry zipEntry = new ZipEntry(fileName);
        zos.putNextEntry(zipEntry);
        zos.write(imageBytes, 0, imageBytes.length);

        // Closing the stream writes the archive's central directory, so the bytes are read only
        // after close; read any earlier, they would not form a complete zip.
        zos.closeEntry();
        zos.close();

        return baos.toByteArray();
    }


    /**
     * Confirms a check-in change for a rider who already has a horse status. Yes clears that
     * status locally and on the server; Cancel restores the previous check-in flag.
     */
    public void showAlert(CompetitionEntryModal riderModal, Button checkIn, ImageView checkInIcon, ProgressBar checkInProgressBar, int pos, RelativeLayout backgroundLy, boolean checkInStatus, Button passBtn, ImageView passIcon) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("Confirmation");
        builder.setMessage("Are you sure you want to proceed ? This will clear the horse status.");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The horse status and the problem id are reset along with the check-in flag, so
                // the rider goes back to having no status.
                riderModal.setCheckedIn(checkInStatus);
                riderModal.setHorseStatus(false);
                riderModal.setGearCheckProblemID(0);
                db = StewardDatabase.getInstance(getContext());
                competitionEntryModalDao = db.getCompetitionEntryModal();

                new Thread(() -> {
                    // Uses the compId field, which onCheckInClicked set for this rider before
                    // opening the dialog.
                    CompetitionEntryModal data = competitionEntryModalDao.getById(compId);
                    if (data != null) {
                        new Thread(() -> competitionEntryModalDao.update(riderModal)).start();
                    } else {
                        new Thread(() -> competitionEntryModalDao.insert(riderModal)).start();
                    }
                }).start();

                // The status reset is sent before the check-in change, and only the check-in reply
                // decides the toast.
                NetworkCalls.submitStatus(riderModal.getCompID(), 0, false, userId, riderModal.getRingID());
                SubmitModel submitCheckInStatus = NetworkCalls.submitCheckInStatus(riderModal.getCompID(), checkInStatus, userId, riderModal.getRingID());
                if (submitCheckInStatus != null && submitCheckInStatus.StatusCode.equals("200")) {
                    if (checkInStatus) {
                        checkIn.setText(getResources().getString(R.string.checked_in));
                        backgroundLy.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                        checkInProgressBar.setVisibility(View.GONE);
                        checkInIcon.setVisibility(View.VISIBLE);
                        alignStart(checkIn);
                        Toast.makeText(mainActivity, "Horse checked in updated", Toast.LENGTH_SHORT).show();

                    } else {
                        backgroundLy.setBackgroundColor(getResources().getColor(R.color.white));
                        checkIn.setText(getResources().getString(R.string.check_in));
                        passBtn.setText(getResources().getString(R.string.pass));
                        passIcon.setVisibility(View.GONE);
                        checkInProgressBar.setVisibility(View.GONE);
                        checkInIcon.setVisibility(View.GONE);
                        checkIn.setAlpha(1);

                        alignCenter(checkIn);
                        alignCenter(passBtn);
                        Toast.makeText(mainActivity, "Horse check in updated", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    checkInProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                }

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Cancelling, by the button or by leaving the dialog, puts back the check-in state that
        // the click had already stored and shown.
        builder.setOnCancelListener(dialog -> {
            riderModal.setCheckedIn(!checkInStatus);
            new Thread(() -> competitionEntryModalDao.update(riderModal)).start();
            checkInProgressBar.setVisibility(View.GONE);
            // Asks the adapter to rebind row pos, so the row is redrawn from the rider object with
            // its restored flag.
            riderAdapter.notifyItemChanged(pos);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Adds CENTER_IN_PARENT to the button's params; the cast requires the button to sit inside a
     * RelativeLayout.
     */
    public void alignCenter(Button button) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Setting the params again makes the layout apply the changed rule.
        button.setLayoutParams(params);
    }

    public void alignStart(Button button) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        // A value of 0 removes the CENTER_IN_PARENT rule rather than setting it.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        button.setLayoutParams(params);
    }


    /**
     * Encodes the bitmap as lossless PNG, where the quality value 100 is ignored, and returns
     * Base64 text; the DEFAULT flag inserts line breaks into long output.
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }


    /**
     * Merges live riders with stored ones by competitor id and returns them in live order.
     * Example: live rider 12 arrives plain while stored rider 12 is checked in and failed with
     * problem 4; the result has rider 12 checked in, not passed, with problem 4.
     */
    public List<CompetitionEntryModal> addUpdateCompetitor(List<CompetitionEntryModal> liveData, List<CompetitionEntryModal> localData) {
        List<CompetitionEntryModal> updatedList = new ArrayList<>();
        for (CompetitionEntryModal liveDataCompetitor : liveData) {
            // Each live rider is stamped with the current classId, so class-scoped queries find it
            // after it is stored.
            liveDataCompetitor.setClassId(classId);
            CompetitionEntryModal localDataCompetitor = findLocalDataEntry(liveDataCompetitor.getCompID(), localData);
            if (localDataCompetitor != null) {
                liveDataCompetitor.setCheckedIn(localDataCompetitor.isCheckedIn());
                liveDataCompetitor.setHorseStatus(localDataCompetitor.isHorseStatus());
                // The problem id is copied only for riders who did not pass; a passed rider keeps
                // the problem id from the server.
                if (!liveDataCompetitor.isHorseStatus())
                    liveDataCompetitor.setGearCheckProblemID(localDataCompetitor.getGearCheckProblemID());
                updatedList.add(liveDataCompetitor);
            } else {
                updatedList.add(liveDataCompetitor);
            }
        }

        // Adds live entries that are missing from the local list.
        for (CompetitionEntryModal liveDataItem : liveData) {
            CompetitionEntryModal localDataItem = findLocalDataEntry(liveDataItem.getCompID(), localData);
            if (localDataItem == null) {
                localData.add(liveDataItem);
            }

        }

        // Clearing and refilling with updatedList means the result holds only the live riders,
        // with local state copied in; riders stored locally but absent from the server are not
        // returned. localData must be modifiable, because it is cleared, refilled and returned.
        localData.clear();
        localData.addAll(updatedList);

        return localData;
    }

    /**
     * Linear search that returns the first entry with this competitor id, or null; the merge
     * therefore costs the live count times the local count.
     */
    private CompetitionEntryModal findLocalDataEntry(int id, List<CompetitionEntryModal> localData) {
        for (CompetitionEntryModal entry : localData) {
            if (entry.getCompID() == id) {
                return entry;
            }
        }
        return null;
    }


    @Override
    protected Object onRequestDataToServer() {
        // Kept in the field as well as returned, so the history folder click can reuse the last
        // response.
        competitionEntryModalResponseModel = NetworkCalls.loadRiders(eventId, classId);
        return competitionEntryModalResponseModel;
    }

    @Override
    protected void onReceviceDataFromServer(Object o) {
        // The object is cast unchecked to a rider response; a null one is handled inside
        // setUpNetworkCalls.
        setUpNetworkCalls((ResponseModel<CompetitionEntryModal>) o);
        // Shows the server list at once; the merge worker started inside setUpNetworkCalls
        // rebuilds the adapter again when it finishes.
        setUpRecyclerView();
    }

    /**
     * Returns the zip bytes of a quality-50 JPEG.
     */
    public byte[] convertBitmapToZip(Bitmap bitmap) {
        try {
            byte[] imageData = getImageData(bitmap);
            // The single zip entry is named after the current millisecond time, as on the other
            // upload paths.
            return createZipFile(String.valueOf(System.currentTimeMillis()), imageData);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
