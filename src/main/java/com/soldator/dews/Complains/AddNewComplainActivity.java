/*
 * Reads the partly filled request once in onCreate, completes it when submit is tapped, and posts
 * it asynchronously with Retrofit while a progress dialog covers the screen. The callback closes
 * the dialog and then either moves on to the complaint dashboard or leaves the form as it was, so
 * the user can try again.
 */
package com.soldator.dews.Complains;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soldator.dews.Dialogutils;
import com.soldator.dews.R;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.request.AddNewComplainRequest;
import com.soldator.dews.restClient.response.AddNewComplainResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of a new complaint. It takes the request that SpinnerActivity filled under
 * Constants.COMPLAIN_OBJ, adds subject, message and the stored user id, and sends it.
 */
public class AddNewComplainActivity extends AppCompatActivity implements View.OnClickListener {
    EditText edSubject, edMessage;
    Button btSubmit;
    /**
     * Deserialized from the intent extra; onClick writes into it and addNewComplain sends it as
     * the request body.
     */
    AddNewComplainRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_complain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edSubject = (EditText) findViewById(R.id.ed_subject);
        edMessage = (EditText) findViewById(R.id.ed_message);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        request = (AddNewComplainRequest) getIntent().getSerializableExtra(Constants.COMPLAIN_OBJ);
    }

    @Override
    public void onClick(View view) {
        String subject = edSubject.getText().toString();
        String message = edMessage.getText().toString();
        // Both fields are required; if either is empty, only a toast is shown and nothing is sent,
        // so the user can correct it and tap again.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            Toast.makeText(this, "Please input subject and message", Toast.LENGTH_SHORT).show();
        } else {
            request.setSubject(subject);
            request.setMessage(message);
            // The id is read from preferences at the moment of the tap, not when the screen
            // opened.
            request.setUserId(AppPrefrences.getUserId());
            addNewComplain();
        }
    }

    private void addNewComplain() {
        // RestClient builds a new service here, so the call goes to whatever base URL is stored
        // right now.
        Call<AddNewComplainResponse> call = RestClient.get().addNewComplain(request);
        Dialogutils.showProgressDialog(this);
        call.enqueue(new Callback<AddNewComplainResponse>() {
            @Override
            public void onResponse(Call<AddNewComplainResponse> call, Response<AddNewComplainResponse> response) {
                // Hidden first on every path, so no outcome leaves the dialog on screen.
                Dialogutils.hideProgressDialog(AddNewComplainActivity.this);
                AddNewComplainResponse res = response.body();
                // A 2xx reply counts as success only with status 1 in its body; any other status
                // shows the server's message and keeps the form for another try.
                if (response.isSuccessful()) {
                    if (res.getStatus() == 1) {
                        Toast.makeText(AddNewComplainActivity.this, "Complain Added Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddNewComplainActivity.this, ComplainDashboardActivity.class);
                        startActivity(intent);
                        // Finishing means Back from the dashboard does not return to the form that
                        // was just submitted.
                        finish();
                    } else {
                        Toast.makeText(AddNewComplainActivity.this, "Error " + res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddNewComplainActivity.this, "Error Occured Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddNewComplainResponse> call, Throwable t) {
                // Reached when no reply arrives at all, such as when the server cannot be reached;
                // the typed text stays.
                Dialogutils.hideProgressDialog(AddNewComplainActivity.this);
                Toast.makeText(AddNewComplainActivity.this, "Error Occured Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
