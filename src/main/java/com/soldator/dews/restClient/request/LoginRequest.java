/*
 * Carries the login credentials for Gson to write out as the JSON body.
 */
package com.soldator.dews.restClient.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of loginclient; the fields serialize under the keys userId and password.
 */
public class LoginRequest {
    /**
     * These keys, not the field names, are what the server receives.
     */
    @SerializedName("userId")
    String userId;

    @SerializedName("password")
    String password;

    public LoginRequest(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
