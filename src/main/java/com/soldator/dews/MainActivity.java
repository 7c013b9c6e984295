/*
 * Serves as the entry screen that offers login and sign-up buttons. onCreate first lays out and
 * wires the buttons, then checks the user id stored by AppPrefrences; a non-empty id skips to the
 * complaint dashboard. The activity itself handles both button clicks and picks the target by view
 * id.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.SignUp.Activity.SignUp;
import com.soldator.dews.app_utils.AppPrefrences;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Button home_login;
    Button home_signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();

        // Logout elsewhere stores an empty string, and TextUtils.isEmpty treats both null and
        // empty as no user.
        String userid = AppPrefrences.getUserId();
        // With a stored user id, this jumps straight to ComplainDashboardActivity and finishes,
        // so the buttons are only shown to a user who has none.
        if (!TextUtils.isEmpty(userid)) {
            Intent intent = new Intent(this, ComplainDashboardActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Looks up the two buttons; this activity handles their clicks.
     */
    private void initView() {
        home_login = (Button) findViewById(R.id.home_Login_but);
        home_signup = (Button) findViewById(R.id.home_signup_but);
        home_login.setOnClickListener(this);
        home_signup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; any other view that reaches this listener is ignored by the
        // default branch.
        switch (view.getId()) {
            case R.id.home_Login_but:
                Intent gotologin = new Intent(this, LogIn.class);
                startActivity(gotologin);
                break;

            case R.id.home_signup_but:
                Intent gotosignup = new Intent(this, SignUp.class);
                startActivity(gotosignup);
                break;

            default:
                break;

        }
    }
}
