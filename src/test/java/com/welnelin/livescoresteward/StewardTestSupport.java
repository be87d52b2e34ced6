package com.welnelin.livescoresteward;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.db.StewardDatabase;
import com.welnelin.livescoresteward.fragments.HomeFragment;
import com.welnelin.livescoresteward.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubs.ScoringServer;

/**
 * Starts the scoring server's stand-in on a free loopback port for each test, points the app at
 * it and gives each test a new local store; helpers drive MainActivity the way a person would.
 */
public abstract class StewardTestSupport {
    protected ScoringServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = ScoringServer.start(0, Paths.get("stubs/seed.json"));
        AppConstants.BaseUrl = server.baseUrl();
        AppConstants.ForgotPassword = server.baseUrl() + "ForgotPassword";
        Field instance = StewardDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected MainActivity start() {
        return start(true);
    }

    /** Starts the app as a person opens it, with or without a network. */
    protected MainActivity start(boolean online) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        if (!online) {
            offline();
        }
        controller.start().resume().visible();
        settle();
        return activity;
    }

    protected void offline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected void online() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A stored login, as the login screen leaves it. */
    protected void loggedIn(int userId, int eventId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit()
                .putInt("UserId", userId).putInt("EventId", eventId).putBoolean("isLoggedIn", true).commit();
    }

    /** The riders screen of class 101 of the Spring Classic, as picked on the classes screen. */
    protected void openRiders(boolean online) {
        loggedIn(7, 301);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("ClassId", 11).commit();
        start(online);
        activity.replaceFragment(new HomeFragment(), true);
        waitFor(() -> list(R.id.recyclerView) != null && list(R.id.recyclerView).getChildCount() == 3);
    }

    /** Pulls the list of this SwipeRefreshLayout down. */
    protected void refresh(int id) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(id))).onRefresh();
        settle();
    }

    /** Opens the popup menu of this view and picks an item. */
    protected void menu(int viewId, int itemId) {
        activity.findViewById(viewId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        settle();
    }

    protected void search(String query) {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(query, false);
        settle();
    }

    protected void login(String user, String password) {
        start();
        ((EditText) activity.findViewById(R.id.txtUserName)).setText(user);
        ((EditText) activity.findViewById(R.id.txtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        settle();
    }

    /** Runs the UI thread until the worker threads have nothing left for it. */
    protected void settle() {
        waitFor(() -> false, 600);
    }

    /** Lets worker threads run for a second without running what they hand to the UI thread. */
    protected static void workersOnly() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
        settle();
    }

    private void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (millis > 600) {
            fail("timed out");
        }
    }

    /** Reads the local store as the app does: off the UI thread, which Room requires. */
    protected <T> T stored(Function<StewardDatabase, T> read) {
        AtomicReference<T> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(read.apply(StewardDatabase.getInstance(RuntimeEnvironment.getApplication()))));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return result.get();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    protected RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** The text of the view with this id in each row of the list. */
    protected String rows(int listId, int textId) {
        RecyclerView list = list(listId);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(textId)).getText()).append('|');
        }
        return texts.toString();
    }

    protected View row(int listId, int position) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.info_dlg_msg)).getText().toString() : null;
    }
}
