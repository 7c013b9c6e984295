/*
 * Lays out the facility tiles under a toolbar and gives each tile a listener that starts its own
 * screen, passing no extras, so PassActivity and LeaveActivity always start from a plain intent.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Employee Facilities hub opened from row 2 of MainViewActivity; its tiles open the pass and leave
 * screens.
 */
public class FacilityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility);

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        // The title is hidden so the layout supplies its own heading, and the Up arrow is shown in
        // the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout ll_Pass = (LinearLayout) findViewById(R.id.ll_Pass);
        LinearLayout ll_Leave = (LinearLayout) findViewById(R.id.ll_Leave);

        // Each tap starts a new activity on top of this one, which stays beneath it, so Back
        // returns here.
        ll_Pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pass_intent = new Intent(FacilityActivity.this, PassActivity.class);
                startActivity(pass_intent);
            }
        });

        ll_Leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent leave_intent = new Intent(FacilityActivity.this, LeaveActivity.class);
                startActivity(leave_intent);
            }
        });
    }
}
