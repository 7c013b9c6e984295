/*
 * Collects a complaint type, department and section from three spinners and forwards them to
 * AddNewComplainActivity inside an AddNewComplainRequest, stored in the intent under
 * Constants.COMPLAIN_OBJ. The request is created once in onCreate and captured by the Next button
 * listener. On each tap, that listener refreshes the request's three fields from the spinners'
 * current selections. This activity also listens for selection changes on all three spinners and
 * keeps each choice in its own field.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.soldator.dews.Complains.AddNewComplainActivity;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.request.AddNewComplainRequest;

public class SpinnerActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner spnComplainType,spnDepartment,spnSection;
    /**
     * onItemSelected sets these, one for each spinner. The Next handler reads the spinners
     * directly, not these fields.
     */
    String selectedComplainType,selectedDepartment,selectedSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Declared final so the anonymous click listener can capture it. The same instance is
        // reused and overwritten on every Next tap.
        final  AddNewComplainRequest complainRequest= new AddNewComplainRequest() ;
        Button btNext = (Button)findViewById(R.id.btnNext);
        spnComplainType = (Spinner)findViewById(R.id.spinner1);
        spnDepartment = (Spinner)findViewById(R.id.spinner2);
        spnSection = (Spinner)findViewById(R.id.spinner3);


        spnComplainType.setOnItemSelectedListener(this);
        spnDepartment.setOnItemSelectedListener(this);
        spnSection.setOnItemSelectedListener(this);


        // Seeds the request with the selections present at creation. The first tap on Next
        // replaces these values.
        complainRequest.setTypeOfComplain(spnComplainType.getSelectedItem().toString());
        complainRequest.setTypeOfDepartment(spnDepartment.getSelectedItem().toString());
        complainRequest.setTypeOfSection(spnSection.getSelectedItem().toString());



        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Each selection is converted with toString, so an item whose text is empty
                 // counts as not chosen and blocks navigation.
                 if(TextUtils.isEmpty(spnComplainType.getSelectedItem().toString()) ||
                         TextUtils.isEmpty(spnDepartment.getSelectedItem().toString()) || TextUtils.isEmpty(spnSection.getSelectedItem().toString()))
                     Toast.makeText(SpinnerActivity.this,"Please Select All Spinner Values Correctly",Toast.LENGTH_SHORT).show();
                 else{
                     Intent complainIntent = new Intent(SpinnerActivity.this,AddNewComplainActivity.class);
                     complainRequest.setTypeOfComplain(spnComplainType.getSelectedItem().toString());
                     complainRequest.setTypeOfDepartment(spnDepartment.getSelectedItem().toString());
                     complainRequest.setTypeOfSection(spnSection.getSelectedItem().toString());

                     // The request is stored under Constants.COMPLAIN_OBJ. putExtra accepts it
                     // only as a Serializable or Parcelable.
                     complainIntent.putExtra(Constants.COMPLAIN_OBJ,complainRequest);
                     startActivity(complainIntent);


                 }


            }
        });



    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // One listener serves all three spinners, so the parent is compared by identity to decide
        // which field to update.
        if(parent == spnComplainType)
        {
            // Remember selected spinner item
          selectedComplainType = parent.getItemAtPosition(pos).toString();
        }
         else if(parent == spnDepartment)
        {
            // Remember selected spinner item
         selectedDepartment = parent.getItemAtPosition(pos).toString();
        }
         else if(parent == spnSection)
        {
            // Remember selected spinner item
        selectedSection = parent.getItemAtPosition(pos).toString();
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }
}
