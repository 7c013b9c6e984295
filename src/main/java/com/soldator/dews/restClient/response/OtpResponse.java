/*
 * Reply to both sendOtp and verifyOtp, reduced to the numeric status alone.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("status")
    int status;

    public int getStatus() {
        return status;
    }
}
