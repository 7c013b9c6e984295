/*
 * Covers the complaint flow: the dashboard, a three-spinner choice in SpinnerActivity, the subject
 * and message form, and the list of the user's complaints. A filing starts at the spinners, passes
 * the choices on to AddNewComplainActivity, and posts everything to addNewComplain before
 * returning to the dashboard. The list fetches getComplain for the stored user id and the type
 * extra, and a row click opens ChatActivity with that row's model. The other tests cover blocked
 * input, a negative type, server errors and a server that cannot be reached.
 */
package com.soldator.dews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.soldator.dews.Complains.AddNewComplainActivity;
import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.Complains.ComplainsListActivity;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.models.ComplainModel;
import com.soldator.dews.restClient.request.AddNewComplainRequest;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 15 to 17: the complaint dashboard, filing a complaint and the complaint list. */
public class ComplaintTest extends AppTest {

    /**
     * Selects by position. A spinner left at its first position counts as blank, as the blocking
     * test shows.
     */
    private static void choose(SpinnerActivity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
    }

    /**
     * Opens the form directly with an empty AddNewComplainRequest under COMPLAIN_OBJ, skipping the
     * spinner step.
     */
    private AddNewComplainActivity complaintForm() {
        return open(AddNewComplainActivity.class,
                new Intent().putExtra(Constants.COMPLAIN_OBJ, new AddNewComplainRequest()));
    }

    @Test
    public void dashboardOpensANewComplaintAndTheComplaintList() {
        ComplainDashboardActivity dashboard = open(ComplainDashboardActivity.class);
        click(dashboard, R.id.ll_AddComplain);
        started(dashboard, SpinnerActivity.class);
        click(dashboard, R.id.ll_ComplainCreated);
        // ComplainCreated opens the list with complain_type 0. The test's default of -1 shows when
        // the extra is missing.
        assertEquals(0, started(dashboard, ComplainsListActivity.class).getIntExtra("complain_type", -1));
    }

    @Test
    public void aComplaintIsFiledInTwoSteps() throws Exception {
        AppPrefrences.setUserId("10001");
        SpinnerActivity spinners = open(SpinnerActivity.class);
        // Positions 1, 2 and 3 map to "Pay and Allowances", "Accounts" and "Welfare", the values
        // checked in the request body.
        choose(spinners, R.id.spinner1, 1);
        choose(spinners, R.id.spinner2, 2);
        choose(spinners, R.id.spinner3, 3);
        click(spinners, R.id.btnNext);
        // Picks up the form activity that the spinner screen started.
        AddNewComplainActivity form = next(spinners, AddNewComplainActivity.class);
        type(form, R.id.ed_subject, "Pay");
        type(form, R.id.ed_message, "Salary is late");
        reply("{\"status\":1}");
        click(form, R.id.bt_submit);

        RecordedRequest request = answered();
        assertEquals("/soldator/addNewComplain", request.getPath());
        // The spinner choices and typed fields travel in one JSON body. It is compared as a
        // string, so the field order is fixed.
        assertEquals("{\"userId\":\"10001\",\"subject\":\"Pay\",\"message\":\"Salary is late\",\"typeOfComplain\":"
                + "\"Pay and Allowances\",\"typeOfDepartment\":\"Accounts\",\"typeOfSection\":\"Welfare\"}",
                request.getBody().readUtf8());
        started(form, ComplainDashboardActivity.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void theListShowsTheUsersComplaintsAndOpensTheirChat() throws Exception {
        AppPrefrences.setUserId("10001");
        reply("{\"status\":1,\"data\":[{\"complainId\":\"7\",\"subject\":\"Pay\",\"createDate\":\"2026-12-01\","
                + "\"status\":0,\"userId\":\"10001\"}]}");
        ComplainsListActivity list = open(ComplainsListActivity.class, new Intent().putExtra("complain_type", 0));
        // The query carries the stored user id and the type 0 from the intent.
        assertEquals("/soldator/getComplain?userId=10001&type=0", answered().getPath());

        View row = row((RecyclerView) list.findViewById(R.id.complainRcvView), 0);
        assertEquals("Pay", text(row, R.id.tv_first));
        assertEquals("2026-12-01", text(row, R.id.tv_second));
        // The status is shown as its raw number after "Status: ".
        assertEquals("Status: 0", text(row, R.id.tv_third));
        row.performClick();
        // The clicked row's model travels to the chat as the Serializable extra "chatModel".
        ComplainModel chosen = (ComplainModel) started(list, ChatActivity.class).getSerializableExtra("chatModel");
        assertEquals("7", chosen.getComplainId());
    }

    @Test
    public void aBlankChoiceOrAnEmptyFieldBlocksTheComplaint() {
        SpinnerActivity spinners = open(SpinnerActivity.class);
        choose(spinners, R.id.spinner1, 1);
        // spinner3 is left at its first position, so Next must be refused.
        choose(spinners, R.id.spinner2, 1);
        click(spinners, R.id.btnNext);
        assertEquals("Please Select All Spinner Values Correctly", toast());
        // No form is started after a refused Next.
        assertNull(shadowOf(spinners).getNextStartedActivity());

        AddNewComplainActivity form = complaintForm();
        type(form, R.id.ed_subject, "Pay");
        click(form, R.id.bt_submit);
        assertEquals("Please input subject and message", toast());
        // Clearing the subject while filling the message shows that either empty field alone
        // blocks the submit.
        type(form, R.id.ed_subject, "");
        type(form, R.id.ed_message, "Salary is late");
        click(form, R.id.bt_submit);
        assertEquals("Please input subject and message", toast());
        // None of the blocked attempts reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aNegativeComplainTypeClosesTheListWithoutARequest() {
        // complain_type -1 finishes the list at once, before any request.
        assertTrue(open(ComplainsListActivity.class, new Intent().putExtra("complain_type", -1)).isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void complaintServerErrorsAreToldAndKeepTheScreen() throws Exception {
        AddNewComplainActivity form = complaintForm();
        type(form, R.id.ed_subject, "Pay");
        type(form, R.id.ed_message, "Salary is late");
        reply("{\"status\":0,\"message\":\"too many open complaints\"}");
        click(form, R.id.bt_submit);
        answered();
        assertEquals("Error too many open complaints", toast());
        // An HTTP 500 gives the generic toast instead of a server message.
        server.enqueue(new MockResponse().setResponseCode(500));
        click(form, R.id.bt_submit);
        answered();
        assertEquals("Error Occured Try Again", toast());
        assertFalse(form.isFinishing());

        // The message starts with a space, so the expected toast has only one space after "Error".
        reply("{\"status\":0,\"message\":\" unknown user\"}");
        open(ComplainsListActivity.class, new Intent().putExtra("complain_type", 0));
        answered();
        assertEquals("Error unknown user", toast());
        // With the server down, the next list request fails to connect.
        server.shutdown();
        ComplainsListActivity list = open(ComplainsListActivity.class, new Intent().putExtra("complain_type", 0));
        // Waits until the progress dialog hides, which marks the failure as handled, before
        // reading the toast.
        await(() -> !Dialogutils.thisProgDialog.isShowing());
        assertEquals("Error Occured Try Again", toast());
        assertFalse(list.isFinishing());
    }
}
