package com.torletec.offlinekyc.zip.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnenor.simplycash.R;
import com.torletec.offlinekyc.faceapi.FaceTrackerActivity;
import com.torletec.offlinekyc.utilities.Base64;
import com.torletec.offlinekyc.xsd.FaceAuthResponse;
import com.torletec.offlinekyc.xsd.IPCData;
import com.torletec.offlinekyc.zip.xsd.ECSZipKycData;
import com.torletec.offlinekyc.zip.xsd.Messages;
import com.torletec.offlinekyc.zip.xsd.OfflineKycZipApiParams;
import com.torletec.offlinekyc.zip.xsd.ZipCCCaptchaResponse;
import com.torletec.offlinekyc.zip.xsd.ZipCCInitializeResponse;
import com.torletec.offlinekyc.zip.xsd.ZipCCOtpResponse;
import com.torletec.offlinekyc.zip.xsd.ZipCCValidateOtpResponse;
import com.torletec.offlinekyc.zip.xsd.ZipKycv2ExtractResponse;

import java.util.UUID;

/**
 * Gets the resident's offline Aadhaar zip through the KYC server and returns the KYC data read
 * from it. Takes OfflineKycZipApiParams in the "API_PARAMS" extra. The user enters the Aadhaar
 * number and the captcha (an OTP is sent), then the OTP and a share code; the server drives the
 * Aadhaar site (Messages), the zip is extracted with the share code as password and, when the
 * params ask for photo verification, a face is captured with the params' face-capture activity
 * and compared with the zip's photo.
 * Result intent: "ERROR" false and "KYC_DATA_ID" (IPCData id of the ECSZipKycData), or "ERROR"
 * true with "ERROR_CODE" and "ERROR_MESSAGE". A result intent is always set, also on back.
 */
public class DownloadKycZipAadhaarSiteActivity extends Activity {
    private static final int REQUEST_FACE_CAPTURE = 1002;

    private OfflineKycZipApiParams params;
    private final String requestId = UUID.randomUUID().toString();
    private ImageView captchaIV;
    private EditText aadhaarNumberEt, captchaEt, otpEt, shareCodeEt;
    private View otpLL, progressBar;
    private TextView statusTv;
    private ECSZipKycData kycData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, errorIntent("USER_CANCELLED", "Cancelled by the user"));
        params = (OfflineKycZipApiParams) getIntent().getSerializableExtra("API_PARAMS");
        if (params == null || params.getOkycServerUrl() == null || params.getToken() == null) {
            finishWithError("INVALID_PARAMS", "API_PARAMS with server url and token needed");
            return;
        }
        setContentView(R.layout.activity_download_kyc_zip);
        captchaIV = findViewById(R.id.okycCaptchaIV);
        aadhaarNumberEt = findViewById(R.id.okycAadhaarNumberEt);
        captchaEt = findViewById(R.id.okycCaptchaEt);
        otpEt = findViewById(R.id.okycOtpEt);
        shareCodeEt = findViewById(R.id.okycShareCodeEt);
        otpLL = findViewById(R.id.okycOtpLL);
        progressBar = findViewById(R.id.okycProgressBar);
        statusTv = findViewById(R.id.okycStatusTv);
        captchaIV.setOnClickListener(v -> loadCaptcha());
        findViewById(R.id.okycGetOtpBt).setOnClickListener(v -> generateOtp());
        findViewById(R.id.okycSubmitBt).setOnClickListener(v -> submit());
        loadCaptcha();
    }

    /** Opens a session on the Aadhaar site and shows its captcha. */
    private void loadCaptcha() {
        run(() -> {
            ZipCCInitializeResponse init = Messages.initializeZip(serverUrl(), params.getToken(), requestId, siteUrl());
            if (init.isErr()) {
                return () -> showError(init.getErrCode(), init.getErrMsg());
            }
            ZipCCCaptchaResponse captcha = Messages.getZipCaptcha(serverUrl(), params.getToken(), requestId, siteUrl());
            if (captcha.isErr()) {
                return () -> showError(captcha.getErrCode(), captcha.getErrMsg());
            }
            byte[] image = captcha.getCaptchaImage() == null ? null : Base64.decode(captcha.getCaptchaImage());
            Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
            return () -> captchaIV.setImageBitmap(bitmap);
        });
    }

    /** Asks the Aadhaar site to send an OTP for the number, with the captcha shown. */
    private void generateOtp() {
        String aadhaarNumber = aadhaarNumberEt.getText().toString().trim();
        String captcha = captchaEt.getText().toString().trim();
        if (aadhaarNumber.isEmpty() || captcha.isEmpty()) {
            statusTv.setText(R.string.okyc_enter_aadhaar_and_captcha);
            return;
        }
        run(() -> {
            ZipCCOtpResponse otp = Messages.generateZipOtp(serverUrl(), params.getToken(), requestId, siteUrl(),
                    aadhaarNumber, captcha);
            if (otp.isErr()) {
                return () -> {
                    showError(otp.getErrCode(), otp.getErrMsg());
                    loadCaptcha();
                };
            }
            return () -> {
                otpLL.setVisibility(View.VISIBLE);
                statusTv.setText(R.string.okyc_otp_sent);
            };
        });
    }

    /** Downloads the zip with the OTP and share code and reads the KYC data from it. */
    private void submit() {
        String otpNo = otpEt.getText().toString().trim();
        String shareCode = shareCodeEt.getText().toString().trim();
        if (otpNo.isEmpty() || shareCode.isEmpty()) {
            statusTv.setText(R.string.okyc_enter_otp_and_share_code);
            return;
        }
        run(() -> {
            ZipCCValidateOtpResponse zip = Messages.zipValidateOtp(serverUrl(), params.getToken(), requestId, siteUrl(),
                    otpNo, shareCode);
            if (zip.isErr() || zip.getZipContents() == null) {
                return () -> showError(zip.getErrCode(), zip.getErrMsg());
            }
            ZipKycv2ExtractResponse extract = Messages.extractKycData(serverUrl(), params.getToken(), requestId,
                    siteUrl(), zip.getZipContents(), shareCode, false);
            if (extract.isErr() || extract.getKycData() == null) {
                return () -> showError(extract.getErrCode(), extract.getErrMsg());
            }
            kycData = extract.getKycData();
            if (params.isSendSourceDataInResponse()) {
                kycData.setSourceData(zip.getZipContents());
                kycData.setSourceDataPassword(shareCode);
            }
            return this::afterDownload;
        });
    }

    private void afterDownload() {
        Class<?> faceCapture = params.getFaceCaptureActivityClass();
        if (params.isVerifyPhoto() && faceCapture != null) {
            startActivityForResult(new Intent(this, faceCapture), REQUEST_FACE_CAPTURE);
        } else {
            finishWithData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FACE_CAPTURE) {
            return;
        }
        int imageId = data == null ? -1 : data.getIntExtra(FaceTrackerActivity.FACE_IMAGE_ID, -1);
        byte[] face = resultCode == RESULT_OK && imageId != -1 ? (byte[]) IPCData.getInstance().getIPCData(imageId) : null;
        if (face == null) {
            finishWithError("FACE_CAPTURE_CANCELLED", "No face was captured");
            return;
        }
        run(() -> {
            FaceAuthResponse auth = Messages.performFaceAuth(serverUrl(), params.getToken(), requestId, siteUrl(),
                    kycData.getPhoto(), face);
            kycData.setFaceAuthImage(face);
            kycData.setFaceAuthStatus(auth.isErr() ? "Failed" : "Success");
            return this::finishWithData;
        });
    }

    private String serverUrl() {
        return params.getOkycServerUrl();
    }

    private String siteUrl() {
        return params.getAadhaarZipFileWebSiteUrl();
    }

    /** A step run off the main thread; it answers with what to do next on the main thread. */
    private interface Step {
        Runnable call();
    }

    /** Runs the step in the background with the progress bar shown; any failure is shown as an error. */
    private void run(Step step) {
        progressBar.setVisibility(View.VISIBLE);
        statusTv.setText("");
        new Thread(() -> {
            Runnable next;
            try {
                next = step.call();
            } catch (Throwable ex) {
                next = () -> showError("EXCEPTION", String.valueOf(ex));
            }
            Runnable then = next;
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                if (!isFinishing()) {
                    then.run();
                }
            });
        }).start();
    }

    private void showError(String code, String message) {
        statusTv.setText(code + ": " + message);
    }

    private void finishWithData() {
        Intent result = new Intent();
        result.putExtra("ERROR", false);
        result.putExtra("KYC_DATA_ID", IPCData.getInstance().putIPCData(kycData));
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(String code, String message) {
        setResult(RESULT_CANCELED, errorIntent(code, message));
        finish();
    }

    private static Intent errorIntent(String code, String message) {
        Intent result = new Intent();
        result.putExtra("ERROR", true);
        result.putExtra("ERROR_CODE", code);
        result.putExtra("ERROR_MESSAGE", message);
        return result;
    }
}
