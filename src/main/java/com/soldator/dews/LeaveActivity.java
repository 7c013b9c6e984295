/*
 * Shows the leave screen with a toolbar and the shared options menu, identical in its actions to
 * the one in EmployeeCornerActivity. A tv_setting label opens SetBaseUrl, which the Setting menu
 * item also opens. Logout clears the stored user id before opening LogIn and finishing.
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
import android.widget.TextView;

import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.app_utils.AppPrefrences;

public class LeaveActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_setting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The label gets its own anonymous listener, so it opens SetBaseUrl directly rather than
        // going through this activity's onClick.
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeaveActivity.this, SetBaseUrl.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same activity_main_actions menu used by the other menu-bearing screens, so
        // the item ids handled below match.
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true for the four known items; other ids, including the up arrow, fall to the
        // superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_setting:
                Setting();
                break;

            case R.id.action_logout:
                Logout();
                break;

            case R.id.action_profile:
                Profile();
                break;

            case R.id.action_contact:
                ContactDetail();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void Setting() {
        Intent intent = new Intent(this, SetBaseUrl.class);
        startActivity(intent);
    }

    /**
     * An empty user id is what MainActivity reads as logged out; finish keeps this screen from
     * staying under LogIn.
     */
    private void Logout() {
        AppPrefrences.setUserId("");
        Intent intent = new Intent(LeaveActivity.this, LogIn.class);
        startActivity(intent);
        finish();
    }

    private void ContactDetail() {
        Intent i = new Intent(LeaveActivity.this, ContactActivity.class);
        startActivity(i);
    }

    private void Profile() {
        Intent i = new Intent(LeaveActivity.this, ProfileActivity.class);
        startActivity(i);
    }


}
