/*
 * Reply to getProfile; the profile comes back as a list of ProfileModel under data rather than as
 * a single object.
 */
package com.soldator.dews.restClient.response;

import com.soldator.dews.models.ProfileModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetProfileResponse {
    @SerializedName("message")
    String message;

    /**
     * Read from the JSON key status, which comes from the field name.
     */
    int status;

    @SerializedName("data")
    ArrayList<ProfileModel> data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<ProfileModel> getData() {
        return data;
    }
}
