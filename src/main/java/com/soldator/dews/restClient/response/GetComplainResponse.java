/*
 * Gson target for the complaint-list reply: a message, a numeric status and the complaints under
 * data.
 */
package com.soldator.dews.restClient.response;

import com.soldator.dews.models.ComplainModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetComplainResponse {

    @SerializedName("message")
    String message;

    /**
     * Has no annotation, so Gson matches it by the field name, and a missing key leaves 0.
     */
    int status;

    @SerializedName("data")
    ArrayList<ComplainModel> data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<ComplainModel> getData() {
        return data;
    }
}
