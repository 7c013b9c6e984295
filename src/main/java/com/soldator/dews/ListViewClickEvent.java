/*
 * Shows the activity_first start screen with four tappable sections and a login label. Three
 * sections start their own activities and the telephone directory opens PdfViewActivity with a PDF
 * file name in the "message" extra. The login label reads the stored user id, then opens LogIn and
 * finishes this screen.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.app_utils.AppPrefrences;

public class ListViewClickEvent extends AppCompatActivity {

    TextView tv_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The four section views are LinearLayouts in activity_first; a different view type there
        // would make these casts fail at runtime.
        LinearLayout ll_office_order= (LinearLayout) findViewById(R.id.office_order);
        LinearLayout ll_policy_circular= (LinearLayout) findViewById(R.id.policy_circular);
        LinearLayout ll_ques= (LinearLayout) findViewById(R.id.ques);
        LinearLayout ll_tel_dir= (LinearLayout) findViewById(R.id.tel_dir);

        ll_office_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ListViewClickEvent.this, OfficeOrderActivity.class);
                startActivity(i);
            }
        });
        ll_policy_circular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ListViewClickEvent.this, PolicyCircularActivity.class);
                startActivity(i);
            }
        });
        ll_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ListViewClickEvent.this, QuesActivity.class);
                startActivity(i);
            }
        });
        ll_tel_dir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tel.pdf is the file name PdfViewActivity receives under the "message" key, the
                // key the other PDF screens use as well.
                String message="tel.pdf";
                Intent myIntent = new Intent(ListViewClickEvent.this, PdfViewActivity.class);
                myIntent.putExtra("message", message);
                startActivity(myIntent);
            }
        });
        tv_login=(TextView) findViewById(R.id.login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null stored id means no session, as in MainActivity; in either
                // branch this opens LogIn and then finishes, so back does not return here.
                String userid = AppPrefrences.getUserId();
                if (TextUtils.isEmpty(userid)) {
                    Intent intent = new Intent(ListViewClickEvent.this, LogIn.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent i = new Intent(ListViewClickEvent.this, LogIn.class);
                    startActivity(i);
                    finish();
                }

            }
        });


    }

}
