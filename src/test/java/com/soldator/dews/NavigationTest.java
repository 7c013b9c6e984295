/*
 * Covers the screens that only route between each other. MENU_SCREENS share an options menu whose
 * setting, profile, contact and logout items open fixed screens. LogIn shows only the setting
 * item. tilesOpen clicks each tile id in turn and expects the class at the same index to start.
 * Profile and contacts load from the REST server and show its errors, and the plain screens must
 * show their toolbar and name their parent for the up button.
 */
package com.soldator.dews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.app_utils.AppPrefrences;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/** Jobs 10 to 14 and 21 to 25: the hubs, menus, profile, contacts and the plain screens. */
public class NavigationTest extends AppTest {
    /**
     * The four screens that carry the full options menu.
     */
    private static final List<Class<? extends Activity>> MENU_SCREENS = Arrays.asList(
            MainViewActivity.class, EmployeeCornerActivity.class, PassActivity.class, LeaveActivity.class);

    /** Each tile of {@code hub} opens the screen at the same place in {@code screens}. */
    private static void tilesOpen(Activity hub, int[] tiles, Class<?>... screens) {
        // Tiles and screens are paired by index. A screens array shorter than tiles throws.
        for (int i = 0; i < tiles.length; i++) {
            click(hub, tiles[i]);
            started(hub, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void mainViewRowsOpenTheirSections() {
        MainViewActivity main = open(MainViewActivity.class);
        ListView list = main.findViewById(R.id.androidList);
        // Row 1 is Employee Corner. Rows 0 to 2 open the complaint dashboard, the employee corner
        // and the facility screen.
        assertEquals("Employee Corner", text(list.getChildAt(1), R.id.tv_title));
        Class<?>[] sections = {ComplainDashboardActivity.class, EmployeeCornerActivity.class, FacilityActivity.class};
        for (int i = 0; i < sections.length; i++) {
            clickRow(list, i);
            started(main, sections[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void optionsMenusOpenSettingProfileAndContact() {
        for (Class<? extends Activity> screen : MENU_SCREENS) {
            Activity a = open(screen);
            shadowOf(a).clickMenuItem(R.id.action_setting);
            started(a, SetBaseUrl.class);
            shadowOf(a).clickMenuItem(R.id.action_profile);
            started(a, ProfileActivity.class);
            shadowOf(a).clickMenuItem(R.id.action_contact);
            started(a, ContactActivity.class);
        }
        LogIn login = open(LogIn.class);
        // LogIn's menu is read from its toolbar. Of its items, only setting is visible.
        Menu menu = ((Toolbar) login.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_setting).isVisible());
        assertFalse(menu.findItem(R.id.action_contact).isVisible());
        assertFalse(menu.findItem(R.id.action_profile).isVisible());
        assertFalse(menu.findItem(R.id.action_logout).isVisible());
        shadowOf(login).clickMenuItem(R.id.action_setting);
        started(login, SetBaseUrl.class);
    }

    @Test
    public void logoutClearsTheStoredIdAndOpensLogin() {
        for (Class<? extends Activity> screen : MENU_SCREENS) {
            // Set again on every pass, because the logout before it cleared the id.
            AppPrefrences.setUserId("10001");
            Activity a = open(screen);
            shadowOf(a).clickMenuItem(R.id.action_logout);
            // Logout leaves an empty string, not null.
            assertEquals("", AppPrefrences.getUserId());
            started(a, LogIn.class);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void profileShowsEveryFieldOfTheStoredUser() throws Exception {
        // Each key is stored as "emp_" plus the key, with the value "<" + key + ">"; for example,
        // name becomes "emp_name":"<name>".
        String[] keys = {"pf_no", "name", "designation", "bu_no", "bill_unit_name", "date_of_birth",
                "date_of_appointment", "date_of_retirement", "aadhaar_number", "pan_number", "community",
                "religion", "sex", "mobile_no", "phone_no", "residential_address", "parmanent_address"};
        StringBuilder profile = new StringBuilder("{\"emp_id\":\"1\"");
        for (String key : keys) {
            profile.append(",\"emp_").append(key).append("\":\"<").append(key).append(">\"");
        }
        AppPrefrences.setUserId("10001");
        // The closing brace of the profile object is added here, after the built fields.
        reply("{\"status\":1,\"data\":[" + profile + "}]}");
        ProfileActivity screen = open(ProfileActivity.class);
        assertEquals("/soldator/getProfile?empPfNo=10001", answered().getPath());

        // All fields are shown in the one tv_second text of row 0, each as ": <key>".
        String shown = text(row(screen.findViewById(R.id.profile_recycle_view), 0), R.id.tv_second);
        for (String key : keys) {
            // The key is the assertion message, so a failure names the missing field.
            assertTrue(key, shown.contains(": <" + key + ">"));
        }
        click(screen, R.id.fab);
        started(screen, EditProfileActivity.class);
    }

    @Test
    public void contactsShowNameDesignationAndTelephone() throws Exception {
        reply("{\"status\":1,\"data\":[{\"contact_id\":\"1\",\"name\":\"A. Verma\","
                + "\"designation\":\"Personnel Officer\",\"address\":\"Office\",\"telephone\":\"0110001001\"}]}");
        ContactActivity contacts = open(ContactActivity.class);
        assertEquals("/soldator/getContact", answered().getPath());
        View row = row(contacts.findViewById(R.id.contact_recycle_view), 0);
        assertEquals("A. Verma", text(row, R.id.tv_first));
        assertEquals("Personnel Officer", text(row, R.id.tv_second));
        assertEquals("0110001001", text(row, R.id.tv_third));
    }

    @Test
    public void profileAndContactsTellServerErrors() throws Exception {
        reply("{\"status\":0,\"message\":\" no such PF\"}");
        open(ProfileActivity.class);
        answered();
        assertEquals("Error no such PF", toast());

        // A 404 gets "Error Occured Try Again1", which differs from the text shown when the
        // connection fails.
        server.enqueue(new MockResponse().setResponseCode(404));
        open(ProfileActivity.class);
        answered();
        assertEquals("Error Occured Try Again1", toast());

        // With the server down, contacts fail to connect. The test waits for the dialog to hide
        // before reading the toast, and the list stays empty.
        server.shutdown();
        ContactActivity contacts = open(ContactActivity.class);
        await(() -> !Dialogutils.thisProgDialog.isShowing());
        assertEquals("Error Occured Try Again", toast());
        assertEquals(0, ((android.support.v7.widget.RecyclerView) contacts.findViewById(R.id.contact_recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void employeeCornerTilesOpenTheirSections() {
        EmployeeCornerActivity corner = open(EmployeeCornerActivity.class);
        // The Message Box tile leads to the complaint dashboard.
        tilesOpen(corner, new int[]{R.id.ll_Office_Order, R.id.ll_Policy_Circular, R.id.ll_Message_Box, R.id.ll_Notification},
                OfficeOrderActivity.class, PolicyCircularActivity.class, ComplainDashboardActivity.class, NotificationActivity.class);
        click(corner, R.id.ll_Name_Noting);
        // Name Noting and Service Sheet both open PdfViewActivity and differ only in the "message"
        // extra.
        assertEquals("name_noting.pdf", started(corner, PdfViewActivity.class).getStringExtra("message"));
        click(corner, R.id.ll_Service_Sheet);
        assertEquals("service_sheet.pdf", started(corner, PdfViewActivity.class).getStringExtra("message"));
    }

    @Test
    public void facilityTilesOpenPassAndLeave() {
        tilesOpen(open(FacilityActivity.class), new int[]{R.id.ll_Pass, R.id.ll_Leave}, PassActivity.class, LeaveActivity.class);
    }

    @Test
    public void passTilesOpenTheApplicationWhoseSaveReturnsToPasses() {
        PassActivity passes = open(PassActivity.class);
        // On the pass screen, ll_ComplainCreated opens FamilyDetail and ll_AddComplain opens
        // ApplyPassFragment, whose save action returns to PassActivity.
        tilesOpen(passes, new int[]{R.id.ll_ComplainCreated}, FamilyDetail.class);
        click(passes, R.id.ll_AddComplain);
        ApplyPassFragment apply = next(passes, ApplyPassFragment.class);
        click(apply, R.id.action_save);
        started(apply, PassActivity.class);
    }

    @Test
    public void leaveShowsAndItsSettingsTextOpensTheServerAddress() {
        LeaveActivity leave = open(LeaveActivity.class);
        assertTrue(leave.findViewById(R.id.layout_tab).isShown());
        tilesOpen(leave, new int[]{R.id.tv_setting}, SetBaseUrl.class);
    }

    @Test
    public void plainScreensShowTheirToolbarAndGoUp() {
        // Each pair is a screen and the parent its up button must name.
        Class<?>[][] screens = {{NotificationActivity.class, EmployeeCornerActivity.class},
                {FamilyDetail.class, PassActivity.class}, {EditProfileActivity.class, ProfileActivity.class}};
        for (Class<?>[] pair : screens) {
            AppCompatActivity a = open(pair[0].asSubclass(AppCompatActivity.class));
            assertTrue(a.findViewById(R.id.layout_tab).isShown());
            // clickMenuItem returns true only when the home click was handled.
            assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
            assertEquals(pair[1].getName(), a.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
