/*
 * Loads the signed-in employee's profile from the server and lists it in a RecyclerView, with a
 * floating button that opens EditProfileActivity. The adapter is built over the data list before
 * the request starts, so the response only has to append to that same list and notify the adapter.
 * The employee number sent is the user id kept in AppPrefrences, which PassActivity clears on
 * logout.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.soldator.dews.Adapter.ProfileAdapter;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.models.ProfileModel;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.response.GetProfileResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    RecyclerView rcv_profile;
    ProfileAdapter adapter;
    /**
     * Starts empty and is filled only by a profile response whose status is 1.
     */
    ArrayList<ProfileModel> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rcv_profile = (RecyclerView) findViewById(R.id.profile_recycle_view);
        data = new ArrayList<>();
        adapter = new ProfileAdapter(data);
        rcv_profile.setLayoutManager(new LinearLayoutManager(this));
        rcv_profile.setAdapter(adapter);
        // Runs once per onCreate. Returning from EditProfileActivity does not fetch again unless
        // the activity is recreated.
        fetchProfile(AppPrefrences.getUserId());

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ProfileActivity.this, EditProfileActivity.class);
                startActivity(i);


            }
        });
    }

    private void fetchProfile(String emp_no) {
        Call<GetProfileResponse> call = RestClient.get().getProfile(emp_no);
        // The dialog is shown before enqueue and hidden first in both callbacks, so every outcome
        // dismisses it.
        Dialogutils.showProgressDialog(this);
        call.enqueue(new Callback<GetProfileResponse>() {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                Dialogutils.hideProgressDialog(ProfileActivity.this);
                GetProfileResponse res = response.body();
                if (response.isSuccessful()) {
                    // A successful HTTP reply still carries an application status. Only 1 adds
                    // rows; any other status shows the server message.
                    if(res.getStatus()==1){
                        // Appends rather than replaces, so rows would accumulate if this ran twice
                        // on the same list.
                        data.addAll(res.getData());
                        adapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(ProfileActivity.this, "Error"+res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Reached on a non-2xx HTTP reply.
                    Toast.makeText(ProfileActivity.this, "Error Occured Try Again1", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(ProfileActivity.this);
                Toast.makeText(ProfileActivity.this, "Error Occured Try Again", Toast.LENGTH_SHORT).show();

            }
        });

    }


}
