/*
 * Drives the account screens end to end against AppTest's mock server: each test queues a JSON
 * reply, clicks, and then checks the path and body the app sent, the toast it showed and the
 * screen it started. Screens are chained by reopening the started intent, so extras such as the
 * RegisterRequest under Constants.KEY_USER travel as they would between real activities. The
 * helpers read the latest toast and the next started intent, so each check must follow the click
 * it belongs to.
 */
package com.soldator.dews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.soldator.dews.Complains.ComplainDashboardActivity;
import com.soldator.dews.LogIn.Acitvity.AddPasswordActivity;
import com.soldator.dews.LogIn.Acitvity.LogIn;
import com.soldator.dews.SignUp.Activity.SignUp;
import com.soldator.dews.app_utils.AppPrefrences;
import com.soldator.dews.app_utils.Constants;
import com.soldator.dews.restClient.request.RegisterRequest;

import org.junit.Test;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 4 to 9: the server address, sign-up, OTP, password, login and home. */
public class AccountTest extends AppTest {
    /**
     * The registration body must match this JSON exactly, key order included, with the password
     * left as a %s slot: sign-up sends it empty, and AddPasswordActivity sends the chosen one.
     */
    private static final String REGISTERED =
            "{\"panId\":\"ABCDE1234F\",\"pf\":\"10001\",\"mobileNumber\":\"9800000001\",\"userEmail\":\"ravi@example.in\",\"password\":\"%s\"}";

    /**
     * The extra that the OTP and password screens expect: the same details filledSignUp types,
     * with no password yet.
     */
    private static Intent withRequest() {
        return new Intent().putExtra(Constants.KEY_USER,
                new RegisterRequest("ABCDE1234F", "10001", "9800000001", "ravi@example.in", ""));
    }

    private SignUp filledSignUp() {
        SignUp signUp = open(SignUp.class);
        type(signUp, R.id.pan_no_signup, "ABCDE1234F");
        type(signUp, R.id.Pf_account_signup, "10001");
        type(signUp, R.id.mobile_no_signup, "9800000001");
        type(signUp, R.id.email_signup, "ravi@example.in");
        return signUp;
    }

    private LogIn filledLogIn() {
        LogIn login = open(LogIn.class);
        type(login, R.id.user_id_login, "10001");
        type(login, R.id.user_password_login, "pw");
        return login;
    }

    @Test
    public void theServerAddressSettingIsUsedByTheNextCall() throws Exception {
        // Emptied first, so a request can reach the mock server only if the address typed below is
        // saved.
        AppPrefrences.setBaseUrl("");
        LogIn login = open(LogIn.class);
        click(login, R.id.tv_setting);
        SetBaseUrl settings = next(login, SetBaseUrl.class);
        type(settings, R.id.edt_url, "http://127.0.0.1");
        click(settings, R.id.btn_enterOtp);
        assertTrue(settings.isFinishing());

        // Queued before the screen opens, because ContactActivity sends its request while it is
        // being created.
        reply("{\"status\":1,\"data\":[]}");
        open(ContactActivity.class);
        // The path shows the saved host followed by the fixed API prefix that RestClient appends.
        assertEquals("/soldator/getContact", answered().getPath());
    }

    @Test
    public void signUpRevealsItsFieldsThenRegistersAndAsksForTheOtp() throws Exception {
        SignUp signUp = filledSignUp();
        // Nine seconds after the form opens, the later fields are still hidden and the register
        // button is disabled; one more second reveals and enables them, so the reveal happens
        // between the ninth and tenth second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(signUp.findViewById(R.id.email_signup).isShown());
        assertFalse(signUp.findViewById(R.id.Resigter_but_onsignup).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(signUp.findViewById(R.id.email_signup).isShown());
        assertTrue(signUp.findViewById(R.id.mobile_no_signup).isShown());
        assertTrue(signUp.findViewById(R.id.Resigter_but_onsignup).isShown());
        assertTrue(signUp.findViewById(R.id.Resigter_but_onsignup).isEnabled());

        reply("{\"status\":1}");
        click(signUp, R.id.Resigter_but_onsignup);
        RecordedRequest request = answered();
        assertEquals("/soldator/registerUser", request.getPath());
        // Sign-up registers with an empty password, which is filled in later on the password
        // screen.
        assertEquals(String.format(REGISTERED, ""), request.getBody().readUtf8());
        Intent otp = started(signUp, OtpActivity.class);
        // The OTP screen receives the same RegisterRequest, checked here through its pf.
        assertEquals("10001", ((RegisterRequest) otp.getSerializableExtra(Constants.KEY_USER)).getPf());
    }

    @Test
    public void otpIsSentAndVerifiedThenThePasswordIsAsked() throws Exception {
        OtpActivity otp = open(OtpActivity.class, withRequest());
        reply("{\"status\":1}");
        click(otp, R.id.bt_getOtp);
        // Mind the casing: sendOtp takes userId while verifyOtp below takes userid, and both carry
        // the pf as the id.
        assertEquals("/soldator/sendOtp?userId=10001", answered().getPath());
        assertEquals("You will get message on your registered mobile number soon", toast());

        type(otp, R.id.ed_sendotp, "123456");
        reply("{\"status\":1}");
        click(otp, R.id.bt_sendOTP);
        assertEquals("/soldator/verifyOtp?userid=10001&otp=123456", answered().getPath());
        // A verified OTP passes the registration on to the password screen.
        Intent password = started(otp, AddPasswordActivity.class);
        assertEquals("10001", ((RegisterRequest) password.getSerializableExtra(Constants.KEY_USER)).getPf());
    }

    @Test
    public void thePasswordCompletesTheRegistration() throws Exception {
        AddPasswordActivity password = open(AddPasswordActivity.class, withRequest());
        type(password, R.id.Create_Password_signup, "s3cret");
        type(password, R.id.Confirm_Password_signup, "s3cret");
        reply("{\"status\":1}");
        click(password, R.id.Resigter_but_onsignup);
        // The same body as at sign-up, now with the password, after which the app goes back to
        // login.
        assertEquals(String.format(REGISTERED, "s3cret"), answered().getBody().readUtf8());
        started(password, LogIn.class);
    }

    @Test
    public void aConfirmedLoginStoresTheIdAndOpensTheMainView() throws Exception {
        LogIn login = filledLogIn();
        // Opening sign-up first takes that intent off the queue, so the check after the login
        // click sees MainViewActivity.
        click(login, R.id.here);
        started(login, SignUp.class);
        reply("{\"status\":1,\"isConfirmed\":1,\"userid\":\"10001\"}");
        click(login, R.id.login_but_loggin);
        RecordedRequest request = answered();
        assertEquals("/soldator/loginclient", request.getPath());
        assertEquals("{\"userId\":\"10001\",\"password\":\"pw\"}", request.getBody().readUtf8());
        // The stored id comes from the userid in the reply, and later calls such as a new
        // complaint use it.
        assertEquals("10001", AppPrefrences.getUserId());
        started(login, MainViewActivity.class);
    }

    @Test
    public void anUnconfirmedLoginVerifiesItsOtpAndComesHome() throws Exception {
        LogIn login = filledLogIn();
        reply("{\"status\":1,\"isConfirmed\":0,\"userid\":\"10001\"}");
        click(login, R.id.login_but_loggin);
        answered();
        // An unconfirmed account stores no id; the OTP has to be verified first.
        assertEquals("", AppPrefrences.getUserId());
        OtpActivity otp = next(login, OtpActivity.class);

        type(otp, R.id.ed_sendotp, "654321");
        reply("{\"status\":1}");
        click(otp, R.id.bt_sendOTP);
        assertEquals("/soldator/verifyOtp?userid=10001&otp=654321", answered().getPath());
        // After this verification the app goes to MainActivity, not MainViewActivity, and with no
        // stored id that screen offers login.
        MainActivity home = next(otp, MainActivity.class);
        assertTrue(home.findViewById(R.id.home_Login_but).isShown());
    }

    @Test
    public void homeWithAStoredIdGoesOnToTheComplaints() {
        AppPrefrences.setUserId("10001");
        MainActivity home = open(MainActivity.class);
        // With an id already stored, MainActivity forwards to the complaints and finishes itself.
        started(home, ComplainDashboardActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithoutAnIdOffersLoginAndSignUp() {
        MainActivity home = open(MainActivity.class);
        assertFalse(home.isFinishing());
        click(home, R.id.home_Login_but);
        started(home, LogIn.class);
        click(home, R.id.home_signup_but);
        started(home, SignUp.class);
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        LogIn login = open(LogIn.class);
        type(login, R.id.user_id_login, "10001");
        click(login, R.id.login_but_loggin);
        assertEquals("Please input both fields correctly", toast());

        SignUp signUp = open(SignUp.class);
        click(signUp, R.id.Resigter_but_onsignup);
        // Sign-up checks its fields in order and names the first empty one; with PAN and PF set,
        // the third refusal reads "Input user pass".
        assertEquals("Input user pan", toast());
        type(signUp, R.id.pan_no_signup, "ABCDE1234F");
        click(signUp, R.id.Resigter_but_onsignup);
        assertEquals("Input user pf", toast());
        type(signUp, R.id.Pf_account_signup, "10001");
        click(signUp, R.id.Resigter_but_onsignup);
        assertEquals("Input user pass", toast());

        // The extra here is a plain string, not a RegisterRequest; with the OTP empty the screen
        // refuses without sending anything.
        OtpActivity otp = open(OtpActivity.class, new Intent().putExtra(Constants.KEY_USER, "10001"));
        click(otp, R.id.bt_sendOTP);
        assertEquals("Otp Cannot be null", toast());

        AddPasswordActivity password = open(AddPasswordActivity.class, withRequest());
        click(password, R.id.Resigter_but_onsignup);
        assertEquals("Password not match or empty", toast());
        type(password, R.id.Create_Password_signup, "s3cret");
        // A one-letter mismatch gets the same refusal as empty fields.
        type(password, R.id.Confirm_Password_signup, "s3cre");
        click(password, R.id.Resigter_but_onsignup);
        assertEquals("Password not match or empty", toast());
        // None of the refusals above reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aStatusOtherThanOneIsToldAndGoesNowhere() throws Exception {
        LogIn login = filledLogIn();
        reply("{\"status\":0,\"message\":\"no\"}");
        click(login, R.id.login_but_loggin);
        answered();
        // Status 0 on login shows a fixed toast rather than the server's message, stores no id and
        // opens nothing.
        assertEquals("Password and Userid not match", toast());
        assertEquals("", AppPrefrences.getUserId());
        assertNull(shadowOf(login).getNextStartedActivity());

        SignUp signUp = filledSignUp();
        reply("{\"status\":0}");
        click(signUp, R.id.Resigter_but_onsignup);
        answered();
        assertEquals("Cannot Register user with given details", toast());

        OtpActivity otp = open(OtpActivity.class, withRequest());
        reply("{\"status\":0}");
        click(otp, R.id.bt_getOtp);
        answered();
        // Each call has its own toast for status 0, so these checks tell which request was
        // refused.
        assertEquals("Error registered number not found", toast());
        type(otp, R.id.ed_sendotp, "000000");
        reply("{\"status\":0}");
        click(otp, R.id.bt_sendOTP);
        answered();
        assertEquals("Otp And User id not match", toast());
        assertFalse(otp.isFinishing());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void aNon2xxReplyOrNoAnswerIsToldAsAnError() throws Exception {
        OtpActivity otp = open(OtpActivity.class, withRequest());
        type(otp, R.id.ed_sendotp, "123456");
        // A 500 reply is handled apart from status 0 and gets its own toast.
        server.enqueue(new MockResponse().setResponseCode(500));
        click(otp, R.id.bt_sendOTP);
        answered();
        assertEquals("Invalid Detail try again", toast());

        // With the server down no request is recorded, so answered cannot be used; waiting for the
        // dialog to close shows that the failure callback ran.
        server.shutdown();
        click(otp, R.id.bt_sendOTP);
        await(() -> !Dialogutils.thisProgDialog.isShowing());
        assertEquals("Error Occured try again", toast());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
