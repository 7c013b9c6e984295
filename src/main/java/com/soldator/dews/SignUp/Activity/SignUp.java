/*
 * Runs a registration screen that shows the extra fields and enables the register button ten
 * seconds after the PAN text first changes. When the user taps register, the PAN, PF and mobile
 * fields must be filled; the form is then sent through RestClient. On status 1 the app opens
 * OtpActivity with the request attached and closes this screen. The "here" text opens LogIn
 * instead.
 */
package com.soldator.dews.SignUp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldator.dews.Dialogutils;
import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.OtpActivity;
import com.soldator.dews.R;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.request.RegisterRequest;
import com.soldator.dews.restClient.response.RegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity implements View.OnClickListener {
    /**
     * Input fields read when the request is built; initView fills them, so they are null until
     * onCreate runs.
     */
    EditText userPan,userPfaccount,userMobile,userEmail;
    LinearLayout linearLayout;
    Button bt_SignUp;
    TextView heretext_on_signup;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
         initView();
         listener();
    }

    /**
     * Only the "here" text is wired here; the register button gets its listener in initView.
     */
    private void listener() {
        heretext_on_signup.setOnClickListener(this);
    }

    private void initView() {
        // The bottom layout, email, mobile and register button stay as the layout defines them
        // until the delayed runnable below reveals them.
        linearLayout=(LinearLayout)findViewById(R.id.bottom_register_layout);
         userPan=(EditText)findViewById(R.id.pan_no_signup);
         userPfaccount=(EditText)findViewById(R.id.Pf_account_signup);
        userMobile=(EditText)findViewById(R.id.mobile_no_signup);
        userEmail=(EditText)findViewById(R.id.email_signup);
        heretext_on_signup=(TextView) findViewById(R.id.here_on_sighunp);
        bt_SignUp=(Button)findViewById(R.id.Resigter_but_onsignup);
        bt_SignUp.setOnClickListener(this);
        userPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reveal the remaining fields and enable registration 10 seconds after the PAN changes
                Handler handler=new Handler();
                // Each change posts another runnable and none is cancelled, so edits at 0s and 3s
                // schedule reveals at 10s and 13s; the first one shows everything and later ones
                // repeat the same calls.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        userEmail.setVisibility(View.VISIBLE);
                        userMobile.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                        bt_SignUp.setEnabled(true);
                    }
                },10000);

            }
        });
    }

    @Override
    public void onClick(View view) {
        // One listener serves both views, so the view id picks the action.
        switch(view.getId()){
            case R.id.Resigter_but_onsignup:
                    initSignUp();
                 break;
            case R.id.here_on_sighunp:
                    // LogIn is started without finish(), so Back returns to this form.
                    Intent  gotologin=new Intent(SignUp.this,LogIn.class);
                    startActivity(gotologin);
                 break;
        }
    }

    private void initSignUp() {
        // The network call runs only when validation passes; validateUser shows its own toast
        // otherwise.
        if(validateUser()) {
            updateUser();
        }
    }
    private void updateUser() {
        // Field text is sent exactly as typed, with no trimming; the fifth argument is always "".
        final RegisterRequest request =new RegisterRequest(userPan.getText().toString(), userPfaccount.getText().toString(),
        userMobile.getText().toString(),userEmail.getText().toString(),"");
        Call<RegisterResponse> call= RestClient.get().registerResponse(request);
        // The dialog is shown before enqueue, and both onResponse and onFailure hide it, so it
        // closes on every outcome.
        Dialogutils.showProgressDialog(this);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                Dialogutils.hideProgressDialog(SignUp.this);
                // The body is read before the success check, but it is only used inside the
                // successful branch.
                RegisterResponse res=response.body();
                if(response.isSuccessful()) {
                    // Only status 1 counts as registered; any other value shows the rejection
                    // toast.
                    if(res.getStatus() == 1) {
                        Toast.makeText(SignUp.this,"Successfully Registered Login to Continue",Toast.LENGTH_SHORT).show();
                        Intent intent =new Intent(SignUp.this, OtpActivity.class);
                        // The request object itself goes to OtpActivity under Constants.KEY_USER.
                        intent.putExtra(Constants.KEY_USER,request);
                        startActivity(intent);
                        // finish() removes this screen, so Back from OtpActivity does not return
                        // to the form.
                        finish();
                    } else {
                        Toast.makeText(SignUp.this,"Cannot Register user with given details",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(SignUp.this,"Error Occured Please Try Again",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(SignUp.this);
                Toast.makeText(SignUp.this,"Error Occured Please Try Again",Toast.LENGTH_SHORT).show();
            }
        });
    }
    private boolean validateUser() {
        // Checks PAN, then PF, then mobile, stopping at the first empty one with a toast; email is
        // not checked. TextUtils.isEmpty counts only a zero-length string as empty, so a PAN of "
        // " passes.
        boolean valid=false;

        if (TextUtils.isEmpty(userPan.getText().toString())) {
            Toast.makeText(this,"Input user pan",Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(userPfaccount.getText().toString())) {
            Toast.makeText(this,"Input user pf",Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(userMobile.getText().toString())) {
            Toast.makeText(this,"Input user pass",Toast.LENGTH_SHORT).show();
        }
        else {
            valid=true;
        }
        return valid;
    }
}
