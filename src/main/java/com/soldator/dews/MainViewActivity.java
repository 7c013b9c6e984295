/*
 * Shows the main menu as a list of three rows, each built by CustomListAdapter from matching
 * entries of images, titles and subtitles. Tapping a row starts the activity for that row's index,
 * so the order of the arrays and the position checks must agree. The toolbar carries the shared
 * options menu, whose logout clears the stored user id, opens LogIn and finishes this screen.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.app_utils.AppPrefrences;

public class MainViewActivity extends AppCompatActivity {

    /**
     * images, titles and subtitles line up by index, so entry n of each describes row n. Add
     * or remove entries in all three together.
     */
    int[] images = {
            R.drawable.speech_bubble, R.drawable.group, R.drawable.document,};

    String[] titles = {"Employee Grievance Redressal ", "Employee Corner", "Employee Facilities"};

    /**
     * Hindi labels in the same order as titles.
     */
    String[] subtitles = {"कर्मचारी शिकायत निवारण", "कर्मचारी कॉर्नर", "कर्मचारी सुविधाएं " +
            ""};

    /**
     * Built once in onCreate from the three arrays and attached to lView.
     */
    CustomListAdapter lAdapter;
    ListView lView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lView = (ListView) findViewById(R.id.androidList);

        // The adapter gets the arrays in the order titles, subtitles, images, so each row shows
        // entry n of all three.
        lAdapter = new CustomListAdapter(this, titles, subtitles, images);
        lView.setAdapter(lAdapter);
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions match the titles array: 0 is grievance redressal, 1 is employee
                // corner, 2 is facilities. Reordering titles without changing these checks sends a
                // row to the wrong screen.
                if (position == 0) {
                    Intent myIntent = new Intent(view.getContext(), ComplainDashboardActivity.class);
                    startActivity(myIntent);
                }

                if (position == 1) {
                    Intent myIntent = new Intent(view.getContext(), EmployeeCornerActivity.class);
                    startActivity(myIntent);
                }

                if (position == 2) {
                    Intent myIntent = new Intent(view.getContext(), FacilityActivity.class);
                    startActivity(myIntent);
                }


            }


        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // handled stays true for the four known menu items; anything else is passed to the
        // superclass and its result returned.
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
     * Clearing the id to an empty string is the logout signal MainActivity checks; finish removes
     * this screen so the user is not returned to it.
     */
    private void Logout() {


        AppPrefrences.setUserId("");
        Intent intent = new Intent(MainViewActivity.this, LogIn.class);
        startActivity(intent);
        finish();

    }

    private void ContactDetail() {
        Intent i = new Intent(MainViewActivity.this, ContactActivity.class);
        startActivity(i);
    }

    private void Profile() {
        Intent i = new Intent(MainViewActivity.this, ProfileActivity.class);
        startActivity(i);

    }
}
