/*
 * Shows the complaints of one type for the current user, fetched from the server when the screen
 * opens. The type comes from the launching Intent's "complain_type" extra. A missing or negative
 * type closes the screen before any request is made. A successful reply replaces the contents of
 * the list that the adapter shares, and tapping an entry opens ChatActivity for that complaint.
 * The settings text opens SetBaseUrl.
 */
package com.soldator.dews.Complains;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldator.dews.Adapter.ComplainListAdapter;
import com.soldator.dews.ChatActivity;
import com.soldator.dews.Dialogutils;
import com.soldator.dews.R;
import com.soldator.dews.SetBaseUrl;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.listener.OnComplainClickListener;
import com.soldator.dews.models.ComplainModel;
import com.soldator.dews.restClient.RestClient;
import com.soldator.dews.restClient.response.GetComplainResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainsListActivity extends AppCompatActivity implements OnComplainClickListener{
    RecyclerView rcv_complains;
    /**
     * The adapter is built on this same list instance, so it has to be changed in place with clear
     * and addAll rather than reassigned. A new list would leave the adapter showing the old one.
     */
    ArrayList<ComplainModel>data;
    ComplainListAdapter adapter;
    private TextView tv_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complains_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ComplainsListActivity.this, SetBaseUrl.class);
                startActivity(intent);
            }
        });
        rcv_complains = (RecyclerView)findViewById(R.id.complainRcvView);
        data = new ArrayList<>();
        // The activity is passed along with the list, and it implements OnComplainClickListener,
        // which is how onComplainClick can be reached.
        adapter = new ComplainListAdapter(data,this);
        rcv_complains.setLayoutManager(new LinearLayoutManager(this));
        rcv_complains.setAdapter(adapter);
        // The default -1 marks a missing extra. Any negative value, for example -1, finishes the
        // activity with no request, while 0 counts as a valid type and is fetched.
        int type = getIntent().getIntExtra("complain_type",-1);
        if (type>=0){
            fetchComplain(type);
        }else {
            finish();
        }
    }
    /**
     * Builds the request from the stored user id and the type, then runs it asynchronously.
     * Retrofit delivers the callbacks on the main thread, so the list and the adapter can be
     * updated directly.
     */
    private void fetchComplain(final int type){
        Call<GetComplainResponse> call = RestClient.get().getNewComplain(AppPrefrences.getUserId(),type);
        Dialogutils.showProgressDialog(this);
        call.enqueue(new Callback<GetComplainResponse>() {
            @Override
            public void onResponse(Call<GetComplainResponse> call, Response<GetComplainResponse> response) {
                // The progress dialog is closed first in both callbacks, so it never stays up
                // whatever the outcome.
                Dialogutils.hideProgressDialog(ComplainsListActivity.this);
                GetComplainResponse res = response.body();
                // isSuccessful only means an HTTP 2xx reply. The body's status must also equal 1
                // before it counts as success, and any other status shows the server's message.
                if (response.isSuccessful()){
                    if (res.getStatus()==1){
                        // Clearing before addAll replaces the old entries instead of appending to
                        // them, so a repeat fetch does not duplicate rows.
                        data.clear();
                        data.addAll(res.getData());
                        adapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(ComplainsListActivity.this,"Error"+res.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(ComplainsListActivity.this,"Error Occured Try Again",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetComplainResponse> call, Throwable t) {
                Dialogutils.hideProgressDialog(ComplainsListActivity.this);
                Toast.makeText(ComplainsListActivity.this,"Error Occured Try Again",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onComplainClick(ComplainModel model) {
        // putExtra with an object only compiles for Serializable or Parcelable values, so
        // ComplainModel must be one of them. The receiving screen reads it under the "chatModel"
        // key.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatModel",model);
        startActivity(intent);
    }
}
