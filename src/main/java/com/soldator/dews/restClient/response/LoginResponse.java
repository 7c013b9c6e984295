/*
 * Reply to loginclient, holding the server status, a confirmation flag stored as an int, the user
 * id and a message; the JSON keys are the field names.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.Expose;

public class LoginResponse {
    @Expose
    int isConfirmed;
    @Expose
    int status;
    @Expose
    String message;
    @Expose
    String userid;

    public String getUserid() {
        return userid;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The label reads LoginBeanResponse rather than the class name, so log searches must use that
     * text.
     */
    @Override
    public String toString() {
        return "LoginBeanResponse{" +
                "userid=" + userid +
                ", isConfirmed=" + isConfirmed +
                ", status=" + status +
                ", message=" + message +
                '}';
    }

}
