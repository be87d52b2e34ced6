/*
 * Wraps each server request in one static method that builds the path, query or JSON body and
 * passes it to call. call does the blocking HTTP exchange and parses the whole reply with one
 * shared Gson. Callers get null for an I/O failure or a status other than 200, so they must run
 * off the UI thread and check for null.
 */
package com.welnelin.livescoresteward.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welnelin.livescoresteward.modals.ClassModal;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.EventModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.modals.LoginModel;
import com.welnelin.livescoresteward.modals.ResponseModel;
import com.welnelin.livescoresteward.modals.SubmitModel;
import com.welnelin.livescoresteward.utils.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The scoring server's calls: synchronous HTTP with JSON bodies, to AppConstants.BaseUrl. Each
 * returns null when the server can't be reached or doesn't answer 200.
 */
public class NetworkCalls {
    /**
     * A single Gson serves every call; Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * The context argument is not read here.
     */
    public static LoginModel checkUserLogin(String userName, String password, int deviceId, Context context) {
        // Built as a JsonObject so the keys match the server's names exactly, whatever the Java
        // parameter names are.
        JsonObject body = new JsonObject();
        body.addProperty("UserName", userName);
        body.addProperty("Password", password);
        body.addProperty("DeviceId", deviceId);
        return call("Login", "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), LoginModel.class);
    }

    /**
     * A null body makes call use a GET; the anonymous TypeToken keeps EventModal as the element
     * type, so Data is filled with typed events.
     */
    public static ResponseModel<EventModal> getEvents(int userId) {
        return call("Events?UserId=" + userId, null, null, new TypeToken<ResponseModel<EventModal>>() {
        }.getType());
    }

    public static ResponseModel<ClassModal> getClasses(int userId, int eventId) {
        return call("Classes?UserId=" + userId + "&EventId=" + eventId, null, null, new TypeToken<ResponseModel<ClassModal>>() {
        }.getType());
    }

    public static ResponseModel<CompetitionEntryModal> loadRiders(int eventId, int classId) {
        return call("Riders?EventId=" + eventId + "&ClassId=" + classId, null, null, new TypeToken<ResponseModel<CompetitionEntryModal>>() {
        }.getType());
    }

    public static ResponseModel<GearCheckProblem> loadProblems(int eventId) {
        return call("Problems?EventId=" + eventId, null, null, new TypeToken<ResponseModel<GearCheckProblem>>() {
        }.getType());
    }

    /**
     * The body keys match the GearCheckStatus field names.
     */
    public static SubmitModel submitStatus(int compId, int problemId, boolean horseStatus, int userId, int ringId) {
        JsonObject body = new JsonObject();
        body.addProperty("CompID", compId);
        body.addProperty("GearCheckProblemID", problemId);
        body.addProperty("HorseStatus", horseStatus);
        body.addProperty("UserID", userId);
        body.addProperty("RingID", ringId);
        return call("SubmitStatus", "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), SubmitModel.class);
    }

    public static SubmitModel submitCheckInStatus(int compId, boolean checkIn, int userId, int ringId) {
        JsonObject body = new JsonObject();
        body.addProperty("CompID", compId);
        body.addProperty("CheckIn", checkIn);
        body.addProperty("UserID", userId);
        body.addProperty("RingID", ringId);
        return call("SubmitCheckIn", "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), SubmitModel.class);
    }

    /**
     * Sends one photo, zipped, for an entry.
     */
    public static ResponseModel uploadImage(byte[] zip, String compId, String ringId) {
        // The raw ResponseModel type gives Gson no element type for Data, so only the status
        // fields are reliably typed here.
        return call("UploadImage?CompId=" + compId + "&RingId=" + ringId, "application/zip", zip, ResponseModel.class);
    }

    /**
     * GET when body is null, else POST of body with the given content type.
     */
    private static <T> T call(String path, String contentType, byte[] body, Type type) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppConstants.BaseUrl + path).openConnection();
            // A 10-second connect and a 30-second read timeout; running out of either throws
            // SocketTimeoutException, an IOException, so the method returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (body != null) {
                // Sets POST explicitly; setDoOutput alone would already switch an HTTP GET to
                // POST.
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // The stream is closed before getResponseCode so that the whole body is sent
                // first.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // For a GET, this call sends the request; any code other than 200, such as 201 or 404,
            // returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Reads the reply in 8 KiB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // An empty reply parses to null, while malformed JSON throws JsonSyntaxException,
                // which is not an IOException and is not caught here.
                return GSON.fromJson(bytes.toString("UTF-8"), type);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including early returns and failures, so each call releases
                // its connection.
                connection.disconnect();
            }
        }
    }
}
