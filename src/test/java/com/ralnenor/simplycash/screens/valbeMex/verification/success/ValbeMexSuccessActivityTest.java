package com.ralnenor.simplycash.screens.valbeMex.verification.success;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.Gson;
import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.LoanFlow;
import com.ralnenor.simplycash.R;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.app.model.AppInitData;
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 40: after the e-mandate, e-sign is generated and OK opens the e-sign service app-init names: click-wrap (GarreMex) or Digio, which signs and goes on to the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ValbeMexSuccessActivityTest extends AppTest {

    private static Intent eSign(LoanFlow s) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ValbeMexSuccessActivity screen = LoanFlow.open(ValbeMexSuccessActivity.class, s.intent(ValbeMexSuccessActivity.class).putExtra("message", "Otherdetails"));
        View ok = screen.findViewById(R.id.loanConfDetailsOkBt);
        android.widget.TextView congrats = screen.findViewById(R.id.txtHeaderCongo);
        waitFor(() -> congrats.getText().toString().contains("Asha Rao"));
        ok.performClick();
        return LoanFlow.next(screen);
    }

    @Test
    public void clickWrapServiceOpensGarreMex() {
        LoanFlow s = LoanFlow.loggedIn(backend).mandated();
        Intent next = eSign(s);
        assertEquals(GarreMexESignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DOC" + s.appId, LoanFlow.prefs().getEsignDocId());
    }

    @Test
    public void digioServiceOpensEDocument() {
        LoanFlow s = LoanFlow.loggedIn(backend).mandated();
        AppPreferences prefs = LoanFlow.prefs();
        Gson gson = new Gson();
        com.google.gson.JsonObject init = gson.toJsonTree(prefs.getAppInitPrefs()).getAsJsonObject();
        com.google.gson.JsonArray names = new com.google.gson.JsonArray();
        names.add("digio");
        init.add("esignServiceName", names);
        prefs.saveAppInitPrefs(gson.fromJson(init, AppInitData.class));
        Intent signing = eSign(s);
        assertEquals(EDocumentActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals(ObnoVoStatusActivity.class.getName(), LoanFlow.nextScreen(LoanFlow.open(EDocumentActivity.class, signing)));
        assertEquals("Success", s.poll("OBNOVO").get("status").getAsString());
    }
}
