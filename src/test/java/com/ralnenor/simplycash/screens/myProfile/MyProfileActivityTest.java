/*
 * Opens the profile screen through its own launcher for a logged-in user, waits for the server
 * profile to load, and checks the fields it shows. One test opens the edit screen from it; the
 * other posts a profile holding only a current-residence address and checks the address
 * placeholder.
 */
package com.ralnenor.simplycash.screens.myProfile;

import static com.ralnenor.simplycash.LoanFlow.startedBy;
import static com.ralnenor.simplycash.LoanFlow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonParser;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile screen shows the registered user's mobile and e-mail, and edit opens the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest extends AppTest {

    @Test
    public void showsTheServersProfileAndOpensEdit() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        // startedBy runs the screen's launcher against a host and builds the screen from the
        // intent it produced, so the test opens the screen the way the app does.
        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class,
                startedBy(host -> MyProfileActivity.Launcher.launch(host))).setup().get();
        String phone = user.mobile;
        // The mobile number appears only after the server profile has loaded, so it also serves as
        // the signal that loading has finished.
        waitFor(() -> phone.equals(text(screen, R.id.mobileNumberTv)));
        assertEquals(user.email, text(screen, R.id.emailIdTv));
        // With no first name on the profile, the greeting falls back to the generic "user".
        assertEquals("Hello user !", text(screen, R.id.userNameTv));

        // Tapping the edit row is what starts the edit screen.
        screen.findViewById(R.id.editProfileRL).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyACurrentAddressShowsTheAddAddressPlaceholder() {
        LoanFlow user = LoanFlow.loggedIn(backend);
        // The only address posted has type "CURRES".
        user.call("POST", "user/" + user.userId + "/profile", JsonParser.parseString("{\"address\":[{\"id\":7,"
                + "\"addressTypeId\":\"CURRES\",\"house\":\"12\",\"street\":\"MG Road\",\"pincodeId\":\"400001\"}]}").getAsJsonObject());
        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class,
                startedBy(host -> MyProfileActivity.Launcher.launch(host))).setup().get();
        waitFor(() -> user.mobile.equals(text(screen, R.id.mobileNumberTv)));
        // Even though an address is stored, the communication field still shows the "no address"
        // placeholder.
        assertEquals("No Address added yet ,Edit profile to add your address", text(screen, R.id.communicationAddressTv));
    }
}
