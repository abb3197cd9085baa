package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;
import com.torletec.offlinekyc.xsd.IPCData;
import com.torletec.offlinekyc.zip.api.DownloadKycZipAadhaarSiteActivity;
import com.torletec.offlinekyc.zip.xsd.ECSZipKycData;
import com.torletec.offlinekyc.zip.xsd.OfflineKycZipApiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * App side: the offline-KYC session comes from the server and goes to the download screen; the UIDAI site
 * can't be reached, so the download's result is handed back as that screen returns it (the data through IPCData).
 * The app sends it to the session's update URL and, with no face on record, face verification follows; the screen's saved
 * events show no toast.
 */
@RunWith(RobolectricTestRunner.class)
public class NewKYCInstructionActivtyTest extends AppTest {

    @Test
    public void offlineKycDataIsSentThenFaceVerificationFollows() {
        LoanFlow user = LoanFlow.loggedIn(backend).applied();
        NewKYCInstructionActivty a = Robolectric.buildActivity(NewKYCInstructionActivty.class,
                user.intent(NewKYCInstructionActivty.class).putExtra("comeFrom", "")).setup().get();
        waitFor(() -> a.findViewById(R.id.initiateAdharKYCBtn).isEnabled());

        a.findViewById(R.id.initiateAdharKYCBtn).performClick();
        Intent download = LoanFlow.next(a);
        assertEquals(DownloadKycZipAadhaarSiteActivity.class.getName(), download.getComponent().getClassName());
        OfflineKycZipApiParams params = (OfflineKycZipApiParams) download.getSerializableExtra("API_PARAMS");
        assertNotNull(params.getToken());

        ECSZipKycData kyc = new ECSZipKycData();
        kyc.setName("Asha Rao");
        kyc.setDob("15-08-1990");
        kyc.setGender("F");
        kyc.setMaskedAadhaarNumber("XXXXXXXX1234");
        kyc.setPincode("400001");
        kyc.setPhoto(new byte[] {1, 2, 3});
        int id = IPCData.getInstance().putIPCData(kyc);
        shadowOf(a).receiveResult(download, Activity.RESULT_OK, new Intent().putExtra("KYC_DATA_ID", id));

        Intent next = LoanFlow.next(a);
        assertEquals(FaceVerificationInstructionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OKYC", next.getStringExtra("kyctype"));
        assertEquals("OKYC", user.applicant().get("kycMode").getAsString());
        assertFalse(ShadowToast.showedToast("Event saved"));
    }
}
