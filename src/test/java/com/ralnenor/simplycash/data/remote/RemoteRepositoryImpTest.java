/*
 * Exercises the repository's calls end to end through a real Retrofit service. The profile test
 * queues two canned answers on a MockWebServer and makes two calls. It checks the path and header
 * of the first request, and how a 200 and a 400 become success and error responses. The face match
 * test starts the project's BackendServer and checks that its 400 refusal, with its error text,
 * comes back through the repository. Results arrive on LiveData, so each call is read through
 * await, which runs the main looper until a value is posted.
 */
package com.ralnenor.simplycash.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.ralnenor.simplycash.data.DataResponse;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import simplycash.backend.BackendServer;

/**
 * The profile screen's call, through Retrofit to a local server: a parsed body, then an HTTP error with its code;
 * the face match call's refusal reaches its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryImpTest {

    @Test
    public void userProfileSuccessThenHttpError() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer serves queued responses in order, so the first call gets the 200 and the
        // second the 400, whatever their paths.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"id\":\"7\",\"firstName\":\"Asha\"}"));
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"Unknown user\"}"));
        server.start();
        try {
            // The base URL ends in /api/rest/, so the recorded path below shows how the service's
            // relative path is joined onto it.
            ApiService api = new Retrofit.Builder()
                    .baseUrl(server.url("/api/rest/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            Application app = RuntimeEnvironment.getApplication();
            RemoteRepositoryImp repository = new RemoteRepositoryImp(api, new AppPreferences(app, new Gson()),
                    LocationPreferences.Companion.createNewInstance(app));

            // Of these arguments, the test checks only that the last one, user id 7, lands in the
            // path and that the token is sent as the Authorization header.
            DataResponse<ProfileData> ok = await(repository.getUserProfile(
                    "application/json", "MyProfile", "0,0", "token", "device", "1", "ANDROID", "7"));
            assertTrue(ok.isSuccess());
            assertEquals("Asha", ok.getPayload().getFirstName());
            // takeRequest returns requests in arrival order, so this is the first call's request.
            RecordedRequest request = server.takeRequest();
            assertEquals("/api/rest/user/7/profile", request.getPath());
            assertEquals("token", request.getHeader("Authorization"));

            DataResponse<ProfileData> error = await(repository.getUserProfile(
                    "application/json", "MyProfile", "0,0", "token", "device", "1", "ANDROID", "8"));
            assertTrue(error.isError());
            assertEquals(400, error.getStatusCode());
            // An HTTP error carries no parsed payload; the server's message field becomes the
            // single entry of getMessages.
            assertNull(error.getPayload());
            assertEquals(Collections.singletonList("Unknown user"), error.getMessages());
        } finally {
            // Shutting down in finally frees the server even when an assertion fails.
            server.shutdown();
        }
    }

    @Test
    public void faceMatchRefusalReachesTheCaller() throws Exception {
        BackendServer backend = new BackendServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Only a Gson converter is added here; unlike the profile test, there is no RxJava
            // call adapter.
            ApiService api = new Retrofit.Builder().baseUrl("https://api.example/api/rest/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            RemoteRepositoryImp repository = new RemoteRepositoryImp(api, new AppPreferences(app, new Gson()),
                    LocationPreferences.Companion.createNewInstance(app));

            // The face service wants both images as files, so this form-encoded pair is refused with 400.
            DataResponse<String> answer = await(repository.faceMatchAPI("appId", "appKey", "selfie", "idFace"));
            // Null is checked first because await gives up after its polling limit and then
            // returns null.
            assertTrue(answer != null && answer.isError());
            assertEquals(400, answer.getStatusCode());
            assertTrue(answer.getErrorString().contains("selfie and id images are both required"));
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper until the io thread's answer has been posted. */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about five seconds, each followed by running the
        // main looper so a value posted from a background thread is delivered; the loop ends early
        // once a value is set.
        for (int i = 0; i < 500 && liveData.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Null if nothing arrived within the limit.
        return liveData.getValue();
    }
}
