/*
 * Reply to addNewComplain, holding the server's status code and message text; a missing status
 * reads as 0.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.SerializedName;

public class AddNewComplainResponse {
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
