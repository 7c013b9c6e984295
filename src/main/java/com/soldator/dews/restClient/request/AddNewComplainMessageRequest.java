/*
 * Body sent by addNewComplainMessage to post one chat message to a complaint; the serialized names
 * fix the JSON keys message, complainId and userId.
 */
package com.soldator.dews.restClient.request;

import com.google.gson.annotations.SerializedName;

public class AddNewComplainMessageRequest {
    @SerializedName("message")
    String message;

    @SerializedName("complainId")
    String complainId;

    @SerializedName("userId")
    String userId;

    public AddNewComplainMessageRequest(String message, String complainId, String userId) {
        this.message = message;
        this.complainId = complainId;
        this.userId = userId;
    }
}
