/*
 * Acts as a menu screen: a toolbar with an up arrow, a settings text that opens SetBaseUrl, two
 * layout tiles that open ApplyPassFragment and FamilyDetail, and an options menu for settings,
 * logout, contact and profile. onCreate wires everything once. Both tiles share this activity as
 * their click listener, and onClick tells them apart by view id. Logout clears the stored user id
 * before going to LogIn.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.app_utils.AppPrefrences;

public class PassActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_setting;
    /**
     * ll_applyPass is the view with id ll_AddComplain and ll_familyDetail is the one with id
     * ll_ComplainCreated; onClick switches on those ids, not on these field names.
     */
    LinearLayout ll_familyDetail, ll_applyPass;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so both calls
        // depend on setSupportActionBar running first.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        tv_setting = (TextView) findViewById(R.id.tv_setting);
        // Opens the same destination as the action_setting menu item.
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PassActivity.this, SetBaseUrl.class);
                startActivity(intent);
            }
        });

        // initViews must run before listener, since listener sets click listeners on the views
        // initViews looks up.
        initViews();
        listener();


    }

    private void listener() {
        ll_applyPass.setOnClickListener(this);
        ll_familyDetail.setOnClickListener(this);
    }

    private void initViews() {
        ll_applyPass = (LinearLayout) findViewById(R.id.ll_AddComplain);
        ll_familyDetail = (LinearLayout) findViewById(R.id.ll_ComplainCreated);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view id match no case and do nothing.
        switch (view.getId()) {
            case R.id.ll_AddComplain:
                Intent intent = new Intent(this, ApplyPassFragment.class);
                startActivity(intent);
                break;
            case R.id.ll_ComplainCreated:
                Intent gotoFamilyDetail = new Intent(this, FamilyDetail.class);
                startActivity(gotoFamilyDetail);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled stays true for the four items handled here, which tells the framework the
        // selection was consumed.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_setting: {
                startActivity(new Intent(this, SetBaseUrl.class));
                break;
            }
            case R.id.action_logout: {
                Logout();
                break;
            }
            case R.id.action_contact: {
                ContactDetail();
                break;
            }
            case R.id.action_profile: {
                Profile();
                break;
            }

            default:
                // Any other item goes to the superclass, and its result is returned in place of
                // true.
                handled = super.onOptionsItemSelected(item);

        }
        return handled;
    }


    private void Logout() {

        // Overwrites the stored user id with an empty string, which is the value ProfileActivity
        // later sends as emp_no.
        AppPrefrences.setUserId("");
        Intent intent = new Intent(this, LogIn.class);
        startActivity(intent);
        // finish removes this screen, so pressing Back from LogIn does not return to it.
        finish();

    }

    private void ContactDetail() {
        Intent i = new Intent(this, ContactActivity.class);
        startActivity(i);
    }


    private void Profile() {
        Intent i = new Intent(this, ProfileActivity.class);
        startActivity(i);
    }
}
