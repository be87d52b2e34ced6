package com.welnelin.livescoresteward.network;

import androidx.fragment.app.Fragment;

import com.welnelin.livescoresteward.activities.MainActivity;

/**
 * A screen that loads from the server: onRequestDataToServer runs on a worker thread, and its
 * result is handed to onReceviceDataFromServer on the UI thread.
 */
public abstract class BackgroundCall extends Fragment {

    public void postRequestLoadData(MainActivity mainActivity) {
        new Thread(() -> {
            Object result = onRequestDataToServer();
            mainActivity.runOnUiThread(() -> onReceviceDataFromServer(result));
        }).start();
    }

    protected abstract Object onRequestDataToServer();

    protected abstract void onReceviceDataFromServer(Object object);
}
