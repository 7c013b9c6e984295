/*
 * Edits the server base URL kept in AppPrefrences. The field is prefilled with the stored value,
 * and the button saves the current text and closes the screen.
 */
package com.soldator.dews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldator.dews.app_utils.AppPrefrences;

public class SetBaseUrl extends AppCompatActivity {
    Button button;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_base_url);

        editText = (EditText) findViewById(R.id.edt_url);
        editText.setText(AppPrefrences.getBaseUrl());
        button = (Button) findViewById(R.id.btn_enterOtp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves the text exactly as typed, including an empty string. finish then returns
                // to the screen that opened this one.
                AppPrefrences.setBaseUrl(editText.getText().toString());
                finish();
            }
        });
    }
}
