/*
 * Reply to addNewComplainMessage, holding a numeric status and a message; absent keys leave status
 * at 0 and message null.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.SerializedName;

public class AddNewComplainMessageResponse {
    @SerializedName("status")
    int status;
    @SerializedName("message")
    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
