/*
 * Shows four policy circulars in a ListView, with CustomListAdapter building each row from an
 * English title, a Hindi subtitle and an icon. Tapping the first row opens Personnel.pdf through
 * PdfViewActivity. The other rows have no click action.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class PolicyCircularActivity extends AppCompatActivity{
    ListView lView;
    CustomListAdapter lAdapter;
    /**
     * images, titles and subtitles are parallel: index i of each describes row i, so all
     * three must keep the same length (four here).
     */
    int[] images = {R.drawable.layers, R.drawable.layers, R.drawable.layers, R.drawable.layers};
    /**
     * These are English circular names. Their order decides which row index the click handler maps
     * to a file.
     */
    String[] titles = {"Redressal of grievance of the RPF Personnel","Wearing of Uniform in Board's Office on Monday",
            "Prime Ministers Scholarship Scheme", "Processing of Works Programme 2017-18"};
    /**
     * Hindi counterparts, one for each title at the same index.
     */
    String[] subtitles ={"आरपीएफ कार्मिकों की शिकायतों का निवारण","बोर्ड के कार्यालय में सोमवार को वर्दी पहने",
            "प्रधान मंत्री छात्रवृत्ति योजना","वर्क्स प्रोग्राम 2017-18 की प्रसंस्करण"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_circular);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lView = (ListView)findViewById(R.id.policy_circular_List);
        lAdapter = new CustomListAdapter(PolicyCircularActivity.this,titles,subtitles,images);
        lView.setAdapter(lAdapter);
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String message;
             // Only position 0 has a file. Positions 1 to 3 match no branch, so tapping them does
             // nothing.
             if(position==0){
                    message ="Personnel.pdf";
                    Intent myIntent = new Intent(view.getContext(), PdfViewActivity.class);
                    // PdfViewActivity reads this name from the "message" extra and looks for it
                    // under external storage.
                    myIntent.putExtra("message", message);
                    startActivity(myIntent);
                }
            }


        });
    }
}
