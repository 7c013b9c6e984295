/*
 * Login screen. It checks that both fields are non-empty, posts a LoginRequest and branches on the
 * reply. With status 1 and isConfirmed 1, it saves the user id in AppPrefrences and opens
 * MainViewActivity. With status 1 but not confirmed, it sends the user id to OtpActivity instead.
 * A link opens SignUp, and both the settings text and the settings menu action open SetBaseUrl.
 * mState is set in onCreate so that menu inflation hides the first three action items.
 */
package com.soldator.dews.LogIn.Acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldator.dews.Dialogutils;
import com.soldator.dews.MainViewActivity;
import com.soldator.dews.OtpActivity;
import com.soldator.dews.R;
import com.soldator.dews.SetBaseUrl;
import com.soldator.dews.SignUp.Activity.SignUp;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.request.LoginRequest;
import com.soldator.dews.restClient.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogIn extends AppCompatActivity implements View.OnClickListener {

    TextView heretext;
    EditText userId, userPassword;
    Button but_login;
    /**
     * Starts at 0 and becomes 1 in onCreate. onCreateOptionsMenu hides the first three menu items
     * only while it is 1.
     */
    public int mState = 0;

    private TextView tv_setting;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logg_in);
        // Set before invalidateOptionsMenu so that the rebuilt menu already sees the value 1.
        mState = 1;
        invalidateOptionsMenu();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogIn.this, SetBaseUrl.class);
                startActivity(intent);
            }
        });
        // initViews must run before listener, because listener uses the views that initViews looks
        // up.
        initViews();
        listener();
    }

    private void listener() {
        but_login.setOnClickListener(this);
        heretext.setOnClickListener(this);
    }

    private void initViews() {
        userId = (EditText) findViewById(R.id.user_id_login);
        userPassword = (EditText) findViewById(R.id.user_password_login);
        but_login = (Button) findViewById(R.id.login_but_loggin);
        heretext = (TextView) findViewById(R.id.here);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Ids other than these two do nothing.
        switch (view.getId()) {
            case R.id.here:
                Intent gotoRegister = new Intent(this, SignUp.class);
                startActivity(gotoRegister);
                break;
            case R.id.login_but_loggin:
                validateLogin();
                break;
        }
    }

    private void validateLogin() {
        // TextUtils.isEmpty only rejects zero-length text. An entry of " " passes and is sent as
        // it is.
        if (TextUtils.isEmpty(userId.getText().toString()) || TextUtils.isEmpty(userPassword.getText().toString())) {
            Toast.makeText(this, "Please input both fields correctly", Toast.LENGTH_SHORT).show();
        } else {
            Dialogutils.showProgressDialog(this);
            // The entered user id and password are read again here and wrapped in a LoginRequest
            // for the call.
            Call<LoginResponse> call = RestClient.get()
                    .loginRequest(new LoginRequest(userId.getText().toString(), userPassword.getText().toString()));
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    Dialogutils.hideProgressDialog(LogIn.this);
                    if (response.isSuccessful()) {
                        LoginResponse res = response.body();
                        // Status 1 means the credentials were accepted. isConfirmed then picks
                        // between the main screen and OTP confirmation.
                        if (res.getStatus() == 1) {
                            if (res.getIsConfirmed() == 1) {
                                // The user id is saved only on the confirmed path. LogIn is not
                                // finished, so it stays beneath the next screen.
                                AppPrefrences.setUserId(res.getUserid());
                                Intent gotoMainView = new Intent(LogIn.this, MainViewActivity.class);
                                startActivity(gotoMainView);
                            } else {
                                Intent intent = new Intent(LogIn.this, OtpActivity.class);
                                // Here KEY_USER carries the user id, while AddPasswordActivity
                                // sends a RegisterRequest under the same key, so the value type
                                // depends on the sender.
                                intent.putExtra(Constants.KEY_USER, res.getUserid());
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(LogIn.this, "Password and Userid not match", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LogIn.this, "Error Occured Please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // onFailure covers network or conversion errors. The dialog is closed here as
                    // well so it is not left showing.
                    Dialogutils.hideProgressDialog(LogIn.this);
                    Toast.makeText(LogIn.this, "Error Occured Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        // Hides items by position, not by id, so the inflated menu must hold at least three items.
        // The first three in the menu resource's order are the ones hidden.
        if (mState == 1) {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only action_setting is handled here. Every other item falls through to the superclass,
        // which also handles the home-as-up button enabled in onCreate.
        switch (item.getItemId()) {
            case R.id.action_setting:
                Setting();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the same SetBaseUrl screen as the settings text click.
     */
    private void Setting() {
        Intent intent = new Intent(this, SetBaseUrl.class);
        startActivity(intent);
    }
}
