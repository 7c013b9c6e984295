/*
 * Sets up a screen whose toolbar hides its title and shows the up arrow. Pressing the save button
 * only starts PassActivity: nothing is read from the layout, passed in the intent or stored, and
 * this screen stays on the back stack.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

public class ApplyPassFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_apply_pass);
        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button btSave = (Button) findViewById(R.id.action_save);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ApplyPassFragment.this, PassActivity.class);
                startActivity(i);
            }
        });

    }


}
