/*
 * Shows the contact list: onCreate wires an empty list to the adapter and recycler view, then
 * fetchContact fills that same list from the server. The list is filled in place after the
 * response and followed by notifyDataSetChanged, so no new adapter is needed.
 */
package com.soldator.dews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.soldator.dews.Adapter.ContactAdapter;
import com.soldator.dews.models.ContactModel;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.response.GetContactResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ContactActivity extends AppCompatActivity {
    RecyclerView rcv_contact;
    ArrayList<ContactModel> data;
    ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contact);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        rcv_contact = (RecyclerView) findViewById(R.id.contact_recycle_view);
        data = new ArrayList<ContactModel>();
        adapter = new ContactAdapter(data);
        rcv_contact.setLayoutManager(new LinearLayoutManager(this));
        rcv_contact.setAdapter(adapter);
        // Runs after the adapter is attached, so the list that fills on response is already bound
        // to the view.
        fetchContact();

    }

    /**
     * Shows the progress dialog, then requests the contacts; both callbacks hide the dialog first.
     * Only an HTTP success with status 1 adds the contacts; a non-1 status shows the server
     * message, and an HTTP error or a network failure shows a generic toast, leaving the list
     * empty while the screen stays open.
     */
    private void fetchContact() {
        Call<GetContactResponse> call = RestClient.get().getContact();
        Dialogutils.showProgressDialog(this);
        call.enqueue(new retrofit2.Callback<GetContactResponse>() {
            @Override
            public void onResponse(Call<GetContactResponse> call, Response<GetContactResponse> response) {
                Dialogutils.hideProgressDialog(ContactActivity.this);
                GetContactResponse res = response.body();
                if (response.isSuccessful()) {
                    if (res.getStatus() == 1) {
                        data.addAll(res.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ContactActivity.this, "Error" + res.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(ContactActivity.this, "Error Occured Try Again1", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetContactResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(ContactActivity.this);
                Toast.makeText(ContactActivity.this, "Error Occured Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
