/*
 * Follows a horse photo from the camera button to the server. The permission request is answered
 * by hand, the capture intent is checked, and the camera's part is done by writing a small JPEG
 * into the given file before the result is delivered. The app then stores the image and uploads
 * it, and a toast reports the outcome. Other tests cover an upload kept until a later bulk upload,
 * a refused permission, and the history dialog's photo grid with its zoomable preview.
 */
package com.welnelin.livescoresteward;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.dialogs.HorseImagesDialog;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.network.NetworkCalls;
import com.welnelin.livescoresteward.utils.AppConstants;
import com.welnelin.livescoresteward.utils.ZoomClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.ScoringServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest extends StewardTestSupport {

    /** FileProvider keeps the files folder of its first use; Robolectric gives each test a new one. */
    @Before
    public void forgetTheFileProvidersFolder() throws Exception {
        // sCache is FileProvider's private static map of path strategies; clearing it makes the
        // next URI lookup build its paths from this test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private ShadowActivity.PermissionsRequest tapCamera(int position) {
        row(R.id.recyclerView, position).findViewById(R.id.camera).performClick();
        settle();
        // The click asks for the camera permission, and the request is returned so the caller can
        // answer it.
        return shadowOf(activity).getLastRequestedPermission();
    }

    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // Hands back one result for the one requested permission, as the system would after its
        // dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        settle();
    }

    /** The camera app's part: it writes a JPEG to the file it was given and reports RESULT_OK. */
    private void takePhoto(int position, String toast) throws Exception {
        answer(tapCamera(position), PackageManager.PERMISSION_GRANTED);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI's file name is POST_IMAGE.jpg, the same name written into getFilesDir below, so
        // the app reads back what is written here.
        assertEquals("content://com.welnelin.livescoresteward.fileprovider/images/POST_IMAGE.jpg", output.toString());
        // A 64 by 48 picture with one pixel set, so the JPEG is not a single flat colour.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        ImageIO.write(image, "jpg", new File(activity.getFilesDir(), "POST_IMAGE.jpg"));
        // Clearing old toasts means the wait below can only match the toast raised by this result.
        ShadowToast.reset();
        // The data intent is null, so the app has to read the photo from the file it passed as
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private List<String> serverImages(int compId) {
        for (CompetitionEntryModal rider : NetworkCalls.loadRiders(301, 11).Data) {
            if (rider.getCompID() == compId) {
                return rider.getHorseImages();
            }
        }
        // Returns null when the rider is missing, and the caller then fails on the null.
        return null;
    }

    @Test
    public void aPhotoIsStoredAndUploadedToTheRider() throws Exception {
        openRiders(true);
        takePhoto(0, "Image Uploaded.");
        takePhoto(0, "Image Uploaded.");
        // Both photos of rider 5001 are held in the store with the false flag, and both reached
        // the server.
        assertEquals(2, stored(db -> db.getHorseImageDao().getAll(5001, false)).size());
        List<String> urls = serverImages(5001);
        assertEquals(2, urls.size());
        // Compares the first stored image with the first server URL's bytes, so the upload sends
        // the stored bytes unchanged.
        byte[] stored = stored(db -> db.getHorseImageDao().getAll(5001, false)).get(0).getImage();
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(stored, in.readAllBytes());
        }
    }

    @Test
    public void aPhotoTheServerDoesNotTakeIsKeptUntilAnUploadSendsIt() throws Exception {
        openRiders(true);
        row(R.id.recyclerView, 0).findViewById(R.id.checkInBtn).performClick();
        settle();
        // The server is down before the photo is taken, so the result ends in the error toast and
        // no dialog is left showing.
        server.stop();
        takePhoto(0, "Something went wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        menu(R.id.options_menu, R.id.upload);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored(db -> db.getHorseImageDao().getAll(5001, false)).size());
        // Starts a new server from the same seed file and points BaseUrl at it, since the stopped
        // server's address no longer answers.
        server = ScoringServer.start(0, Paths.get("stubs/seed.json"));
        AppConstants.BaseUrl = server.baseUrl();
        menu(R.id.options_menu, R.id.upload);
        waitFor(() -> "Data uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // Once the upload succeeds, the pending image leaves the store and the server holds
        // exactly one image for 5001.
        assertEquals(0, stored(db -> db.getHorseImageDao().getAll(5001, false)).size());
        assertEquals(1, serverImages(5001).size());
    }

    @Test
    public void refusingTheCameraOffersTheSettings() {
        openRiders(true);
        ShadowActivity.PermissionsRequest request = tapCamera(1);
        // Only CAMERA is requested, at index 0.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        answer(request, PackageManager.PERMISSION_DENIED);
        // The denial message is found by walking the decor view's text views for its exact text.
        assertNotNull(findText(activity.getWindow().getDecorView(),
                "Camera permission is needed to take pictures. Please grant the permission in settings."));
    }

    @Test
    public void historyShowsTheRidersServerAndStoredPhotosAndZoomsOne() throws Exception {
        openRiders(true);
        // Checking in row 0 puts it in the history dialog; the refresh afterwards reloads the rows
        // from the server.
        row(R.id.recyclerView, 0).findViewById(R.id.checkInBtn).performClick();
        takePhoto(0, "Image Uploaded.");
        refresh(R.id.swipeLayout);
        waitFor(() -> list(R.id.recyclerView).getChildCount() == 3);
        activity.findViewById(R.id.folder_ly).performClick();
        settle();
        Dialog riders = ShadowDialog.getLatestDialog();
        ((RecyclerView) riders.findViewById(R.id.completed_recyclerView)).getChildAt(0).findViewById(R.id.camera_layout).performClick();
        workersOnly();
        assertEquals(1, grid().getAdapter().getItemCount());
        waitFor(() -> grid().getChildCount() == 2);
        Dialog images = ShadowDialog.getLatestDialog();
        // Cell images are set after loading, so the first cell's drawable is polled for.
        waitFor(() -> ((ImageView) grid().getChildAt(0)).getDrawable() != null);

        grid().getChildAt(1).performClick();
        settle();
        Dialog preview = ShadowDialog.getLatestDialog();
        ZoomClass zoom = preview.findViewById(R.id.preview_image);
        assertNotNull(zoom.getDrawable());
        // The pinch widens the finger gap from 40 to 440 pixels, and ZoomClass must scale the view
        // past 1.5.
        pinch(zoom);
        assertTrue(zoom.getScaleX() > 1.5f);

        preview.findViewById(R.id.closeButton).performClick();
        waitFor(() -> grid() != null && grid().getChildCount() == 2);
        // Closing the preview shows a new images dialog, not the earlier instance, with both cells
        // filled again.
        assertTrue(ShadowDialog.getLatestDialog() != images && !preview.isShowing());
        assertNotNull(((ImageView) grid().getChildAt(1)).getDrawable());
        // The images dialog's close button brings back the history list with its one checked-in
        // rider.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();
        settle();
        RecyclerView back = ShadowDialog.getLatestDialog().findViewById(R.id.completed_recyclerView);
        assertEquals(1, back.getChildCount());
        assertNotNull(back.getChildAt(0).findViewById(R.id.camera_layout));
    }

    /** The photo grid of the showing HorseImagesDialog, if one shows. */
    private static RecyclerView grid() {
        // Returns null while the latest dialog is some other type or has closed, so waits can poll
        // it safely.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof HorseImagesDialog && dialog.isShowing() ? dialog.findViewById(R.id.completed_recyclerView) : null;
    }

    /** Two fingers put down close together and moved apart. */
    private static void pinch(View view) {
        // Step 0 puts the first pointer down and then the second; steps 1 to 10 send moves. Spread
        // is 20 + 20 * step, so the fingers, centred on x = 200, go from 40 to 440 pixels apart,
        // with events 20 ms apart.
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            float spread = 20 + step * 20;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = 200 - spread;
            coords[0].y = 200;
            coords[1].x = 200 + spread;
            coords[1].y = 200;
            // The pointer index is shifted into the action's upper bits so POINTER_DOWN names the
            // second pointer, index 1.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
