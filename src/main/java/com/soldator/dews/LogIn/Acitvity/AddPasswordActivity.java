/*
 * Last step of sign-up. It receives a RegisterRequest through the launching Intent, asks for the
 * password twice and, when both entries match, stores the password on that request and posts it to
 * the register endpoint. When the reply's status is 1, it forwards the completed request to LogIn
 * and closes itself. Other replies and network failures only show a toast.
 */
package com.soldator.dews.LogIn.Acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soldator.dews.Dialogutils;
import com.soldator.dews.R;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.request.RegisterRequest;
import com.soldator.dews.restClient.response.RegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPasswordActivity extends AppCompatActivity implements View.OnClickListener{
    TextView tvAddPassword, tvConfirmPassword;
    RegisterRequest request;
    Button buttonRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_password);
        tvAddPassword = (TextView)findViewById(R.id.Create_Password_signup);
        tvConfirmPassword = (TextView)findViewById(R.id.Confirm_Password_signup);
        buttonRegister = (Button)findViewById(R.id.Resigter_but_onsignup);
        buttonRegister.setOnClickListener(this);
        // The request comes in under Constants.KEY_USER. This screen only sets its password before
        // sending it.
        request = (RegisterRequest) getIntent().getSerializableExtra(Constants.KEY_USER);
    }
    @Override
    public void onClick(View view) {
        // Compares by reference, so only clicks on the register button are handled.
        if (view==buttonRegister){
            String spass = tvAddPassword.getText().toString();
            String scpass = tvConfirmPassword.getText().toString();
            // Both entries must match exactly, with no trimming or case folding. For example,
            // "abc" and "abd" are rejected, and "" with "" is rejected by the empty check. A
            // confirm entry that differs from the first also fails.
            if (spass.equals("")||!scpass.equals(spass)){
                Toast.makeText(this,"Password not match or empty",Toast.LENGTH_SHORT).show();
            }else {
                // At this point scpass equals spass, so either one gives the same password.
                request.setPassword(scpass);
                updateUser();
            }
        }
    }
    /**
     * Sends the completed request. The progress dialog is opened before enqueueing and closed
     * first in each callback.
     */
    private void updateUser(){
        Call<RegisterResponse> call = RestClient.get().registerResponse(request);
        Dialogutils.showProgressDialog(this);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                Dialogutils.hideProgressDialog(AddPasswordActivity.this);
                RegisterResponse res = response.body();
                if (response.isSuccessful()){
                    // An HTTP 2xx reply is not enough; the body's status of 1 is what marks the
                    // registration as accepted.
                    if (res.getStatus()==1){
                        Toast.makeText(AddPasswordActivity.this,"Successfully Registered Login to Continue",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddPasswordActivity.this,LogIn.class);
                        // Passes on the whole request, including the password just set, under the
                        // same key. finish() removes this screen so that Back does not return to
                        // password entry.
                        intent.putExtra(Constants.KEY_USER,request);
                        startActivity(intent);
                        finish();
                    }else {
                        Toast.makeText(AddPasswordActivity.this,"Cannot Register user with given details",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(AddPasswordActivity.this,"Error Occured Please Try Again",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(AddPasswordActivity.this);
                Toast.makeText(AddPasswordActivity.this,"Error Occured Please Try Again",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
