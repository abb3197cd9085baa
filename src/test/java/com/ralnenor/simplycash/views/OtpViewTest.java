/*
 * Feeds two six-digit codes with leading zeros to the view, clearing it in between, and expects
 * both to be emitted exactly as typed. If a code were emitted as a number, 012345 would reach
 * String.valueOf as 12345 and fail the comparison.
 */
package com.ralnenor.simplycash.views;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A complete code leaves the view as typed, zeros included. */
@RunWith(RobolectricTestRunner.class)
public class OtpViewTest {

    @Test
    public void codesWithZerosAreEmittedWhole() {
        OtpView view = new OtpView(RuntimeEnvironment.getApplication());
        List<String> emitted = new ArrayList<>();
        view.getOtpListener().subscribe(otp -> emitted.add(String.valueOf(otp)));

        view.setReadOtp("000000");
        // Clearing makes the second code a fresh complete entry, not a continuation of the first.
        view.clearFields();
        view.setReadOtp("012345");

        assertEquals(List.of("000000", "012345"), emitted);
    }
}
