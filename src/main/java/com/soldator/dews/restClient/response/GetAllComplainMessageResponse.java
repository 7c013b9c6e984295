/*
 * Reply to getComplainMessage, carrying the thread's ChatMessage list under data alongside a
 * status and a message.
 */
package com.soldator.dews.restClient.response;

import com.soldator.dews.models.ChatMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllComplainMessageResponse {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when the reply has no data key, so callers must check before iterating; the
     * Integer status can be null in the same way.
     */
    @SerializedName("data")
    @Expose
    private List<ChatMessage> data = null;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public List<ChatMessage> getData() {
        return data;
    }
}
