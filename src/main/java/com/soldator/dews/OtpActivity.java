/*
 * Checks a one-time password for a user id, which comes either from a RegisterRequest passed in
 * the intent or from a plain string under the same key. One button asks the server to send an OTP
 * and the other submits the typed OTP; both calls go through RestClient asynchronously and show a
 * progress dialog until the callback runs. A response with status 1 counts as success. After
 * verification, a sign-up flow carrying a request continues to AddPasswordActivity with that
 * request, while the plain user id path returns to MainActivity.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldator.dews.LogIn.Acitvity.AddPasswordActivity;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.request.RegisterRequest;
import com.soldator.dews.restClient.response.OtpResponse;

import retrofit2.Call;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * sendOtp submits the typed code for checking; getOtp asks the server to send a new one.
     */
    EditText ed_otp;
    Button sendOtp, getOtp;
    /**
     * Set only when the intent carries a RegisterRequest; it stays null on the string path, and
     * verifyOtp uses that to choose the next screen.
     */
    RegisterRequest request;
    String userId;

    TextView tv_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        ed_otp = (EditText) findViewById(R.id.ed_sendotp);
        sendOtp = (Button) findViewById(R.id.bt_sendOTP);
        getOtp = (Button) findViewById(R.id.bt_getOtp);

        sendOtp.setOnClickListener(this);
        getOtp.setOnClickListener(this);

        // Constants.KEY_USER may hold either a RegisterRequest or a String; the cast throws
        // ClassCastException for a String before request is assigned, so request stays null and
        // the catch reads the id as a string.
        try {
            request = (RegisterRequest) getIntent().getSerializableExtra(Constants.KEY_USER);
            userId = request.getPf();
        } catch (ClassCastException e) {
            e.printStackTrace();
            userId = getIntent().getStringExtra(Constants.KEY_USER);
        }

        tv_setting= (TextView) findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OtpActivity.this, SetBaseUrl.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared by reference to the two buttons this activity registered in
        // onCreate.
        if (view == sendOtp) {

            String otp = ed_otp.getText().toString();
            // Only a non-empty code is sent; an empty field shows a toast and makes no network
            // call.
            if (!TextUtils.isEmpty(otp)) {
                verifyOtp(userId, otp);
            } else
                Toast.makeText(this, "Otp Cannot be null", Toast.LENGTH_SHORT).show();
        } else if (view == getOtp) {
            getOtpFor(userId);
        }
    }

    private void verifyOtp(String userId, String otp) {
        // Sends userId and otp to the verifyOTP endpoint; enqueue runs it off the main thread and
        // delivers the callbacks on it.
        Call<OtpResponse> call = RestClient.get().verifyOTP(userId, otp);
        // The dialog is hidden first in both onResponse and onFailure, so it closes whatever the
        // outcome.
        Dialogutils.showProgressDialog(this);
        call.enqueue(new retrofit2.Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                Dialogutils.hideProgressDialog(OtpActivity.this);
                OtpResponse otpResponse = response.body();
                // An HTTP error status gives the "Invalid Detail" toast; a successful call with a
                // status other than 1 means the code and user id did not match.
                if (response.isSuccessful()) {
                    if (otpResponse.getStatus() == 1) {
                        Toast.makeText(OtpActivity.this, "Successfully Verified", Toast.LENGTH_LONG).show();
                        // A non-null request means a sign-up flow, so the request goes on to
                        // AddPasswordActivity under the same key; otherwise the user returns to
                        // MainActivity.
                        if (request != null) {
                            Intent intent = new Intent(OtpActivity.this, AddPasswordActivity.class);
                            intent.putExtra(Constants.KEY_USER, request);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(OtpActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        // Finishing after either branch removes this screen, so back does not
                        // return to OTP entry once verified.
                        finish();

                    } else
                        Toast.makeText(OtpActivity.this, "Otp And User id not match", Toast.LENGTH_LONG).show();

                } else
                    Toast.makeText(OtpActivity.this, "Invalid Detail try again", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(OtpActivity.this);
                Toast.makeText(OtpActivity.this, "Error Occured try again", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Asks the sendOTP endpoint to message the user's registered mobile; nothing is stored
     * locally, and the user then types the received code and taps sendOtp.
     */
    private void getOtpFor(String userId) {
        Call<OtpResponse> call = RestClient.get().sendOTP(userId);
        Dialogutils.showProgressDialog(this);
        call.enqueue(new retrofit2.Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                Dialogutils.hideProgressDialog(OtpActivity.this);
                OtpResponse otpResponse = response.body();
                if (response.isSuccessful()) {
                    // Status 1 means the message was sent; any other status in a successful
                    // response is reported as no registered number.
                    if (otpResponse.getStatus() == 1) {
                        Toast.makeText(OtpActivity.this, "You will get message on your registered mobile number soon", Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(OtpActivity.this, "Error registered number not found", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(OtpActivity.this, "Invalid Detail try again", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network or parsing failure closes the dialog and only shows a toast, so the
                // user can tap getOtp again.
                Dialogutils.hideProgressDialog(OtpActivity.this);
                Toast.makeText(OtpActivity.this, "Error Occured try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
