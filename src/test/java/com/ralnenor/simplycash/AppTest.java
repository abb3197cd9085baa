package com.ralnenor.simplycash;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import simplycash.backend.BackendServer;

/** Shared by the job tests: the backend stand-in for each class, closing the screens each test opened, and waiting for answers that arrive from the io threads. */
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendServer().start();
    }

    /** Closes the screens the test opened through LoanFlow, with their timers, so none runs on into the next test. */
    @After
    public void closeScreens() {
        LoanFlow.closeScreens();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper (and its delayed posts) until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        fail("condition not reached in 10 s");
    }

    /** The first value the LiveData gets, observed as a screen would. */
    protected static <T> T await(LiveData<T> data) {
        Object[] box = {null};
        boolean[] got = {false};
        data.observeForever(value -> {
            box[0] = value;
            got[0] = true;
        });
        waitFor(() -> got[0]);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }
}
