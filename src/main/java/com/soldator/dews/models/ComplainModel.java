/*
 * Holds one complaint record read by Gson. It is Serializable so it can travel in an intent or
 * bundle, and its getters are read-only.
 */
package com.soldator.dews.models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ComplainModel implements Serializable {
    @Expose
    String complainId;
    @Expose
    String subject;
    @Expose
    String createDate;
    @Expose
    int status;
    @Expose String userId;

    /**
     * Returns createDate, the date string exactly as received, with no parsing.
     */
    public String getDate() {
        return createDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getComplainId() {
        return complainId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Includes userId, which has no getter.
     */
    @Override
    public String toString() {
        return "ComplainModel{" +
                "userId=" + userId +
                ", subject=" + subject +
                ", complainId=" + complainId +
                ", status=" + status +
                ", date=" + createDate +
                '}';
    }
}
