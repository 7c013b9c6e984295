/*
 * Lists office order categories, each row built by CustomListAdapter from the matching index of
 * images, titles and subtitles. Tapping row 0 opens PdfViewActivity with the file name ic.pdf in
 * the "message" extra. The layout's toolbar becomes the action bar with the title hidden and an up
 * arrow, and no options menu is inflated here.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class OfficeOrderActivity extends AppCompatActivity {

    /**
     * Same length and order as titles and subtitles, so row n uses entry n of each.
     */
    int[] images = {
            R.drawable.layers, R.drawable.layers, R.drawable.layers, R.drawable.layers, R.drawable.layers
    };

    String[] titles = {"Vacancy Circulars", "Recruitment Rules", "Promotion/Posting Orders", "Training Circulars", "Classified List"};


    String[] subtitles = {"रिक्ति परिपत्र", "भर्ती नियम", "पदोन्नति / पोस्टिंग ऑर्डर ", "प्रशिक्षण परिपत्र", "वर्गीकृत सूची"};


    CustomListAdapter lAdapter;
    ListView lView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_order);

        // This layout's toolbar has the id toolbar, not layout_tab as in the other screens.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lView = (ListView) findViewById(R.id.office_order_List);

        // The adapter takes titles, subtitles and images in that order; all five rows share the
        // layers icon.
        lAdapter = new CustomListAdapter(this, titles, subtitles, images);
        lView.setAdapter(lAdapter);

        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is Vacancy Circulars; no other position starts an activity in this
                // listener.
                if (position == 0) {

                    String message = "ic.pdf";
                    Intent myIntent = new Intent(view.getContext(), PdfViewActivity.class);
                    myIntent.putExtra("message", message);
                    startActivity(myIntent);

                }
            }
        });
    }
}
