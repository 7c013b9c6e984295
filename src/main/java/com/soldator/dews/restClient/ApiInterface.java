/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, whose implementation Retrofit
 * generates. Each method returns an unsent Call that runs only when executed or enqueued. Bodies
 * and replies pass through the configured Retrofit converter, into and out of the request and
 * response classes. Paths are relative to the Retrofit base URL.
 */
package com.soldator.dews.restClient;

import com.soldator.dews.restClient.request.AddNewComplainMessageRequest;
import com.soldator.dews.restClient.request.AddNewComplainRequest;
import com.soldator.dews.restClient.request.LoginRequest;
import com.soldator.dews.restClient.request.RegisterRequest;
import com.soldator.dews.restClient.response.AddNewComplainMessageResponse;
import com.soldator.dews.restClient.response.AddNewComplainResponse;
import com.soldator.dews.restClient.response.GetAllComplainMessageResponse;
import com.soldator.dews.restClient.response.GetComplainResponse;
import com.soldator.dews.restClient.response.GetContactResponse;
import com.soldator.dews.restClient.response.GetProfileResponse;
import com.soldator.dews.restClient.response.LoginResponse;
import com.soldator.dews.restClient.response.OtpResponse;
import com.soldator.dews.restClient.response.RegisterResponse;
import com.soldator.dews.restClient.response.UploadFileResponse;
import com.soldator.dews.restClient.response.WithdrawResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST("registerUser")
    Call<RegisterResponse> registerResponse(@Body RegisterRequest registerRequest);

    /**
     * Query keys are sent exactly as written: this endpoint takes lowercase userid, while sendOTP
     * below sends userId.
     */
    @GET("verifyOtp")
    Call<OtpResponse> verifyOTP(@Query("userid") String userid, @Query("otp") String otp);

    @GET("sendOtp")
    Call<OtpResponse> sendOTP(@Query("userId") String userid);

    @POST("loginclient")
    Call<LoginResponse> loginRequest(@Body LoginRequest loginRequest);

    /**
     * Although this is a POST, the PF number travels as the URL query parameter empPfNo rather
     * than in the body; getComplain and getComplainMessage work the same way.
     */
    @POST("getProfile")
    Call<GetProfileResponse> getProfile(@Query("empPfNo") String pfNumber);

    @POST("addNewComplain")
    Call<AddNewComplainResponse> addNewComplain(@Body AddNewComplainRequest addNewComplainRequest);

    /**
     * The int type goes into the query string as its decimal text, so 2 becomes type=2.
     */
    @POST("getComplain")
    Call<GetComplainResponse> getNewComplain(@Query("userId") String userId, @Query("type") int type);

    @POST("addNewComplainMessage")
    Call<AddNewComplainMessageResponse> addNewComplainMessage(@Body AddNewComplainMessageRequest addNewComplainMessageRequest);

    @POST("getComplainMessage")
    Call<GetAllComplainMessageResponse> getAllComplainResponse(@Query("complainId") String complainId);

    /**
     * A multipart form: the file part carries its own name and headers inside MultipartBody.Part,
     * so its annotation has no name, while the extension, complaint id and admin id are named text
     * parts.
     */
    @Multipart
    @POST("uploadImageFile")
    Call<UploadFileResponse> uploadFile(@Part MultipartBody.Part file, @Part("extFile") RequestBody ext, @Part("complainId") RequestBody complainId, @Part("adminId") RequestBody adminId);

    @GET("closeComplainMob")
    Call<WithdrawResponse> withDrawnComplain(@Query("complainId") String complainId);

    @GET("getContact")
    Call<GetContactResponse> getContact();
}
