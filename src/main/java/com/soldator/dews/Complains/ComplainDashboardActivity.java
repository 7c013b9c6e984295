/*
 * Entry screen for complaints, driven entirely by clicks: the settings text opens SetBaseUrl, and
 * the two tiles share onClick, which tells them apart by view id and starts either SpinnerActivity
 * or ComplainsListActivity. Nothing is loaded here, so the screen has no state to restore.
 */
package com.soldator.dews.Complains;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldator.dews.R;
import com.soldator.dews.SetBaseUrl;
import com.soldator.dews.SpinnerActivity;

/**
 * Home screen for complaints: one tile starts a new complaint, the other lists the stored user's
 * complaints of every type (complain_type 0).
 */
public class ComplainDashboardActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_setting;
    /**
     * Mind the crossed names: ll_NewComplain is bound to ll_ComplainCreated and opens the list,
     * while ll_addNewComplain is bound to ll_AddComplain and starts a new complaint.
     */
    LinearLayout ll_NewComplain, ll_addNewComplain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_dashboard);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv_setting = (TextView) findViewById(R.id.tv_setting);
        // Lets the server address be changed from here; RestClient reads it on every call, so the
        // next request already uses the new address.
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ComplainDashboardActivity.this, SetBaseUrl.class);
                startActivity(intent);
            }
        });

        ll_addNewComplain = (LinearLayout) findViewById(R.id.ll_AddComplain);
        ll_NewComplain = (LinearLayout) findViewById(R.id.ll_ComplainCreated);
        ll_addNewComplain.setOnClickListener(this);
        ll_NewComplain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_AddComplain:
                Intent intent = new Intent(this, SpinnerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_ComplainCreated:
                Intent gotoldcomplaints = new Intent(this, ComplainsListActivity.class);
                // The key is a bare string literal, so the list screen must read exactly
                // "complain_type" to get this value.
                gotoldcomplaints.putExtra("complain_type", 0);
                startActivity(gotoldcomplaints);
                break;
        }
    }
}
