/*
 * Lists the events assigned to the stored user, caches them in the local database and saves the
 * chosen event's ids before moving on. A request is issued from setUpViews on creation and again
 * on each pull to refresh. Each reply passes through setUpNetworkCalls, which replaces the list
 * and the cache, and then through setUpRecyclerView, which builds a fresh adapter. The chosen
 * event's "EventId" and "NominateEventId" go into shared preferences: a NominateEventId of 0 leads
 * to the classes screen, and any other value goes straight to the home screen. The options menu
 * offers sign-out, which clears every stored preference and returns to login.
 */
package com.welnelin.livescoresteward.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.adapters.EventsAdapter;
import com.welnelin.livescoresteward.db.StewardDatabase;
import com.welnelin.livescoresteward.modals.EventModal;
import com.welnelin.livescoresteward.modals.ResponseModel;
import com.welnelin.livescoresteward.network.BackgroundCall;
import com.welnelin.livescoresteward.network.NetworkCalls;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends BackgroundCall {

    List<EventModal> eventModalList;
    EventsAdapter eventsAdapter;
    SwipeRefreshLayout pullToRefresh;
    SearchView searchView;
    SharedPreferences pref;
    TextView emptyText;
    LinearLayout btnBackScreen;
    MainActivity mainActivity;
    RecyclerView eventsRecyclerView;
    ImageView optionsMenu;
    private StewardDatabase db;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.events_fragment, container, false);
        pref = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mainActivity = (MainActivity) getActivity();
        // Set before setUpViews, which already issues the first request; both the reply path and
        // the refresh path use db.
        db = StewardDatabase.getInstance(getContext());
        setUpViews(view);
        // Offline, all cached events are read off the main thread and shown from the main thread.
        // Unlike the classes screen, events are not filtered by any stored id.
        if (!mainActivity.isNetworkConnected()) {
            new Thread(() -> {
                eventModalList = db.getEventsDao().getEvents();
                mainActivity.runOnUiThread(this::setUpRecyclerView);
            }).start();
            if (eventModalList == null) {
                eventModalList = new ArrayList<>();
            }
        }
        return view;
    }

    private void setUpNetworkCalls(ResponseModel<EventModal> eventModalResponseModel) {

        // As on the classes screen, being offline still shows the cached events after the error
        // dialog.
        if (!mainActivity.isNetworkConnected()) {
            MainActivity.showErrorNetwork(getContext(), getContext().getResources().getString(R.string.dialog_error_not_connected_msg));
            new Thread(() -> {
                eventModalList = db.getEventsDao().getEvents();
                mainActivity.runOnUiThread(this::setUpRecyclerView);
            }).start();
            if (eventModalList == null) {
                eventModalList = new ArrayList<>();
            }
            return;
        }
        mainActivity.showProgressDlg(true);
        if (eventModalResponseModel != null) {
            eventModalList = eventModalResponseModel.Data;
            // The cache is replaced by the reply in one bulk insert on a worker thread.
            new Thread(() -> {
                db.getEventsDao().deleteEvents();
                db.getEventsDao().insert(eventModalResponseModel.Data);
            }).start();
            // A single event is selected automatically. For example, one event with EventID 12 and
            // NominateEventID 0 stores both ids and opens the classes screen, while
            // NominateEventID 5 opens the home screen instead.
            if (eventModalList.size() == 1) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("EventId", eventModalList.get(0).getEventID());
                editor.putInt("NominateEventId", eventModalList.get(0).getNominateEventID());
                editor.commit();
                if (eventModalList.get(0).getNominateEventID() == 0) {
                    ClassesFragment classesFragment = new ClassesFragment();
                    mainActivity.replaceFragment(classesFragment, true);
                } else {
                    HomeFragment homeFragment = new HomeFragment();
                    mainActivity.replaceFragment(homeFragment, true);
                }
            }
        } else {
            eventModalList = new ArrayList<>();
            Toast.makeText(mainActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        mainActivity.showProgressDlg(false);
    }

    private void setUpViews(View view) {
        eventsRecyclerView = view.findViewById(R.id.event_recyclerView);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        searchView = view.findViewById(R.id.search_view);
        optionsMenu = view.findViewById(R.id.option_menu);
        btnBackScreen = view.findViewById(R.id.btnBackScreen);
        emptyText = view.findViewById(R.id.swipeText);
        // The request is issued here, before the listeners are set, so loading starts as soon as
        // the view is created.
        postRequestLoadData(mainActivity);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Offline, a refresh reloads the cache; either way it issues a new request and clears
            // the spinner at once.
            public void onRefresh() {
                if (!mainActivity.isNetworkConnected()) {
                    new Thread(() -> {
                        eventModalList = db.getEventsDao().getEvents();
                        mainActivity.runOnUiThread(() -> setUpRecyclerView());
                    }).start();
                    if (eventModalList == null) {
                        eventModalList = new ArrayList<>();
                    }
                }
                postRequestLoadData(mainActivity);
                pullToRefresh.setRefreshing(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // eventsAdapter is null until the first list has arrived.
                if (eventsAdapter != null)
                    eventsAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (eventsAdapter != null)
                    eventsAdapter.getFilter().filter(s);
                return false;
            }
        });
        optionsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });


    }

    /**
     * Unlike the classes screen, an empty list shows only the empty-state text, with no toast.
     */
    private void setUpRecyclerView() {
        if (eventModalList.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh adapter wraps the current list on every call, and the search listener filters
        // whichever adapter was built last.
        eventsAdapter = new EventsAdapter(getContext(), eventModalList, new EventsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(EventModal eventModal) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("EventId", eventModal.getEventID());
                editor.putInt("NominateEventId", eventModal.getNominateEventID());
                // A NominateEventID of 0 routes to the classes screen, which reads the EventId
                // stored here; any other value routes to the home screen.
                if (eventModal.getNominateEventID() == 0) {
                    ClassesFragment classesFragment = new ClassesFragment();
                    mainActivity.replaceFragment(classesFragment, true);
                } else {
                    HomeFragment homeFragment = new HomeFragment();
                    mainActivity.replaceFragment(homeFragment, true);
                }
                editor.commit();
            }
        });
        eventsRecyclerView.setAdapter(eventsAdapter);
    }

    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_menu, popup.getMenu());
        popup.show();
        // Only the sign-out item is acted on, and the listener returns false for every item.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.signOut) {
                    SharedPreferences preferences = mainActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Clearing removes every key, including UserId, EventId and isLoggedIn, so
                    // later screens read their ids as 0 until the next login.
                    editor.clear();
                    editor.commit();
                    try {
                        // Each back-stack entry is popped so that the login screen does not sit on
                        // top of the earlier screens. popBackStack only enqueues each pop, and any
                        // exception is printed while sign-out carries on.
                        FragmentManager fm = mainActivity.getSupportFragmentManager();
                        int count = fm.getBackStackEntryCount();
                        for (int i = 0; i < count; ++i) {
                            fm.popBackStack();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoginFragment loginFragment = new LoginFragment();
                    mainActivity.replaceFragment(loginFragment, false);

                }

                return false;
            }
        });
    }

    @Override
    protected Object onRequestDataToServer() {
        // Only the user id is sent, and it reads as 0 if it was never stored.
        return NetworkCalls.getEvents(pref.getInt("UserId",0));
    }

    @Override
    protected void onReceviceDataFromServer(Object object) {
        setUpNetworkCalls((ResponseModel<EventModal>) object);
        setUpRecyclerView();
    }
}
