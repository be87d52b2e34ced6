/*
 * Lists the classes of the event whose id is stored under "EventId" in the shared preferences,
 * caches them in the local database and lets the user pick one, which is saved as "ClassId" before
 * the home screen opens. A load is requested on creation and on each pull to refresh. Its reply
 * goes through setUpNetworkCalls, which updates the list and the cache, and then through
 * setUpRecyclerView, which builds an adapter from that list. With no connection, the classes
 * cached for the stored event are read on a worker thread and shown. The search box filters
 * whichever adapter was built last.
 */
package com.welnelin.livescoresteward.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.adapters.ClasessAdapter;
import com.welnelin.livescoresteward.db.StewardDatabase;
import com.welnelin.livescoresteward.modals.ClassModal;
import com.welnelin.livescoresteward.modals.ResponseModel;
import com.welnelin.livescoresteward.network.BackgroundCall;
import com.welnelin.livescoresteward.network.NetworkCalls;

import java.util.ArrayList;
import java.util.List;

public class ClassesFragment extends BackgroundCall {

    /**
     * Worker threads replace this list, and setUpRecyclerView hands it to a new adapter on the
     * main thread.
     */
    List<ClassModal> classModalList;
    ClasessAdapter clasessAdapter;
    MainActivity mainActivity;
    SwipeRefreshLayout pullToRefresh;
    SearchView searchView;
    LinearLayout btnBackScreen;
    SharedPreferences pref;
    private StewardDatabase db;
    private TextView emptyText;
    RecyclerView classesRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classes, container, false);
        // Every preference read here uses getInt with a default, so a missing "EventId" or
        // "UserId" reads as 0.
        pref = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mainActivity = (MainActivity) getActivity();
        setUpViews(view);
        // Assigned after setUpViews; the refresh listener set up there reads db only when it
        // fires.
        db = StewardDatabase.getInstance(getContext());
        // Offline, the cache is read off the main thread, and the list is built back on the main
        // thread, since views may only be touched there.
        if (!mainActivity.isNetworkConnected()) {
            new Thread(() -> {
                classModalList = db.getClassesDao().getClasses(pref.getInt("EventId", 0));
                mainActivity.runOnUiThread(this::setUpRecyclerView);
            }).start();
            if (classModalList == null) {
                classModalList = new ArrayList<>();
            }
        }
        // The request is issued online and offline alike; setUpNetworkCalls checks the connection
        // again before using a reply.
        postRequestLoadData(mainActivity);
        return view;
    }

    /**
     * Handles the server reply. Offline keeps the classes read from the store and shows an error
     * dialog, and a null reply gives an empty list and a toast. Any other reply replaces the
     * cache, and if there is exactly one class it is selected automatically.
     */
    private void setUpNetworkCalls(ResponseModel<ClassModal> classModalResponseModel) {

        if (!mainActivity.isNetworkConnected()) {
            MainActivity.showErrorNetwork(getContext(), getContext().getResources().getString(R.string.dialog_error_not_connected_msg));
            return;
        }
        // The progress dialog is hidden again at the end of both the null and the non-null branch.
        mainActivity.showProgressDlg(true);
        if (classModalResponseModel != null) {
            classModalList = classModalResponseModel.Data;
            // The cache is cleared and refilled on a worker thread. Each class is stamped with the
            // stored EventId so that the offline read, which filters by that id, finds it again.
            new Thread(() -> {
                db.getClassesDao().deleteClasses();
                for (int i = 0; i < classModalResponseModel.Data.size(); i++) {
                    ClassModal classModal = classModalResponseModel.Data.get(i);
                    classModal.setEventId(pref.getInt("EventId", 0));
                    db.getClassesDao().insert(classModal);
                }
            }).start();
            // With exactly one class there is nothing to choose. For example, a reply holding a
            // single class with id 7 stores ClassId 7 and opens the home screen at once.
            if (classModalList.size() == 1) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("ClassId", classModalList.get(0).getClassID());
                editor.commit();
                HomeFragment homeFragment = new HomeFragment();
                mainActivity.replaceFragment(homeFragment, true);
            }
        } else {
            classModalList = new ArrayList<>();
            Toast.makeText(mainActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        mainActivity.showProgressDlg(false);
    }

    private void setUpViews(View view) {
        classesRecyclerView = view.findViewById(R.id.class_recyclerView);
        searchView = view.findViewById(R.id.search_view);
        btnBackScreen = view.findViewById(R.id.btnBackScreen);
        emptyText = view.findViewById(R.id.swipeText);
        pullToRefresh = view.findViewById(R.id.refreshLayout);
        // A refresh mirrors onCreateView: offline it reloads the cached classes, and in every case
        // it issues a new request. The spinner is stopped right away rather than when the reply
        // arrives.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                if (!mainActivity.isNetworkConnected()) {
                    new Thread(() -> {
                        classModalList = db.getClassesDao().getClasses(pref.getInt("EventId", 0));
                        mainActivity.runOnUiThread(() -> setUpRecyclerView());
                    }).start();
                    if (classModalList == null) {
                        classModalList = new ArrayList<>();
                    }
                }
                postRequestLoadData(mainActivity);
                pullToRefresh.setRefreshing(false);
            }
        });
        btnBackScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.onBackPressed();
            }
        });
        // Both submitting and each change of the text filter the list; returning false keeps the
        // search view's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (clasessAdapter != null)
                    clasessAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (clasessAdapter != null)
                    clasessAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    private void setUpRecyclerView() {
        // An empty list shows the empty-state text and a toast, and the adapter is still built so
        // the list view is reset.
        if (classModalList.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            Toast.makeText(mainActivity, "No classes found", Toast.LENGTH_SHORT).show();
        } else {
            emptyText.setVisibility(View.GONE);
        }
        classesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made on each call, so it always wraps the current list. Tapping a class
        // stores its id as ClassId and opens the home screen.
        clasessAdapter = new ClasessAdapter(getContext(), classModalList, new ClasessAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClassModal classModal) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("ClassId", classModal.getClassID());
                editor.commit();
                HomeFragment homeFragment = new HomeFragment();
                mainActivity.replaceFragment(homeFragment, true);
            }
        });
        classesRecyclerView.setAdapter(clasessAdapter);
    }

    @Override
    protected Object onRequestDataToServer() {
        // Asks for the classes of the stored user and event, where each id reads as 0 if it was
        // never stored.
        return NetworkCalls.getClasses(pref.getInt("UserId", 0), pref.getInt("EventId", 0));
    }

    @Override
    protected void onReceviceDataFromServer(Object object) {
        // Runs for every reply. Offline, the list read from the store is shown; a null reply
        // leaves an empty list, which the list view then shows.
        setUpNetworkCalls((ResponseModel<ClassModal>) object);
        setUpRecyclerView();
    }
}
