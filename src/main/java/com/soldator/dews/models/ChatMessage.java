/*
 * Holds one chat message, mapped to and from JSON by Gson. Only isRead can change after
 * construction.
 */
package com.soldator.dews.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    /**
     * The constructor is the only way to set the message, user id, message id and complaint id.
     */
    public ChatMessage(String message, Integer isRead, String userid, String messageId, String complainId) {
        this.message = message;
        this.isRead = isRead;
        this.userid = userid;
        this.messageId = messageId;
        this.complainId = complainId;
    }

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("isRead")
    @Expose
    private Integer isRead;
    @SerializedName("userid")
    @Expose
    private String userid;
    @Expose
    private String messageId;
    private String complainId;

    public String getMessage() {
        return message;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getUserid() {
        return userid;
    }

    public String getMessageId() {
        return messageId;
    }
}
