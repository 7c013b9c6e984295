/*
 * Shows the employee corner screen, where six tappable panels each start another activity; two of
 * them open PdfViewActivity with a PDF file name in the "message" extra. A toolbar installed as
 * the action bar carries the shared options menu, whose four items lead to base-URL settings,
 * profile, contact details or logout. Logout empties the stored user id through AppPrefrences,
 * opens LogIn and finishes this screen. The click handlers only start activities, so nothing is
 * kept between clicks.
 */
package com.soldator.dews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.app_utils.AppPrefrences;

public class EmployeeCornerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_corner);

        // Installing the toolbar first gives getSupportActionBar a bar to configure; the next two
        // calls hide its title and show the up arrow.
        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Three panels are LinearLayouts and three are RelativeLayouts, and each cast must match
        // the view type in activity_employee_corner or the cast fails at runtime.
        LinearLayout ll_Office_Order = (LinearLayout) findViewById(R.id.ll_Office_Order);
        LinearLayout ll_Name_Noting = (LinearLayout) findViewById(R.id.ll_Name_Noting);
        LinearLayout ll_Policy_Circular = (LinearLayout) findViewById(R.id.ll_Policy_Circular);

        RelativeLayout ll_Message_Box = (RelativeLayout) findViewById(R.id.ll_Message_Box);
        RelativeLayout ll_Notification = (RelativeLayout) findViewById(R.id.ll_Notification);
        RelativeLayout ll_Service_Sheet = (RelativeLayout) findViewById(R.id.ll_Service_Sheet);


        ll_Office_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent office_intent = new Intent(EmployeeCornerActivity.this, OfficeOrderActivity.class);
                startActivity(office_intent);
            }
        });

        ll_Name_Noting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name goes to PdfViewActivity under the "message" key, the same key
                // every PDF-opening screen in this package uses.
                String message="name_noting.pdf";
                Intent myIntent = new Intent(EmployeeCornerActivity.this, PdfViewActivity.class).putExtra("message", message);
                startActivity(myIntent);
            }
        });

        ll_Service_Sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message="service_sheet.pdf";
                Intent myIntent = new Intent(EmployeeCornerActivity.this, PdfViewActivity.class).putExtra("message", message);
                startActivity(myIntent);
            }
        });

        ll_Policy_Circular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent policy_intent = new Intent(EmployeeCornerActivity.this, PolicyCircularActivity.class);
                startActivity(policy_intent);
            }
        });

        // The message box panel leads to the complaint dashboard, the same screen MainActivity
        // opens directly for a user with a stored id.
        ll_Message_Box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent message_intent = new Intent(EmployeeCornerActivity.this, ComplainDashboardActivity.class);
                startActivity(message_intent);
            }
        });


        ll_Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notification_intent = new Intent(EmployeeCornerActivity.this,NotificationActivity.class);
                startActivity(notification_intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared activity_main_actions menu; LeaveActivity and MainViewActivity
        // inflate the same menu and handle it the same way.
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled starts true so the four known items report the event as consumed; any other id,
        // such as the up arrow enabled in onCreate, goes to the superclass and its result is
        // returned instead.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_setting:
                Setting();
                break;

            case R.id.action_logout:
                Logout();
                break;

            case R.id.action_profile:
                Profile();
                break;

            case R.id.action_contact:
                ContactDetail();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Opens SetBaseUrl, the same screen the tv_setting label opens in LeaveActivity and
     * OtpActivity.
     */
    private void Setting() {
        Intent intent = new Intent(this, SetBaseUrl.class);
        startActivity(intent);
    }

    /**
     * Storing an empty id marks the user as logged out, because MainActivity treats an empty id as
     * no session; finish removes this screen so the user does not come back to it.
     */
    private void Logout() {
        AppPrefrences.setUserId("");
        Intent intent = new Intent(EmployeeCornerActivity.this, LogIn.class);
        startActivity(intent);
        finish();
    }

    private void ContactDetail() {
        Intent i = new Intent(EmployeeCornerActivity.this, ContactActivity.class);
        startActivity(i);
    }

    private void Profile() {
        Intent i = new Intent(EmployeeCornerActivity.this, ProfileActivity.class);
        startActivity(i);

    }
}
