/*
 * Lists four question papers, each row showing a date and a paper name through CustomListAdapter.
 * Only the first row opens a PDF, paper.pdf, by handing its name to PdfViewActivity. The other
 * rows ignore taps.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class QuesActivity extends AppCompatActivity {
    ListView lView;
    CustomListAdapter lAdapter;
    /**
     * Holds one icon per row, and all four rows use the same drawable.
     */
    int[] images = {R.drawable.layers, R.drawable.layers, R.drawable.layers, R.drawable.layers};
    /**
     * Parallel arrays indexed by row: titles holds the date label, subtitles the paper name,
     * images the icon; keep all three the same length.
     */
    String[] titles = {"25.05.10", "25.05.10", "27.07.2009", "27.07.2009"};
    String[] subtitles = {"Paper I", "Paper II", "Paper I", "Paper II"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lView = (ListView)findViewById(R.id.ques_List);
        lAdapter = new CustomListAdapter(QuesActivity.this,titles,subtitles,images);
        lView.setAdapter(lAdapter);
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String message;
                // Rows 1 to 3 fall outside this test, so their taps are ignored.
                if(position==0){
                    message ="paper.pdf";
                    Intent myIntent = new Intent(view.getContext(), PdfViewActivity.class);
                    // Uses the same "message" key that PdfViewActivity reads. That activity
                    // resolves the value against external storage.
                    myIntent.putExtra("message",message );
                    startActivity(myIntent);
                }

            }
        });

    }
}
