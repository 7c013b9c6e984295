/*
 * Reply to registerUser; only the numeric status is read, and it is 0 when absent.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterResponse  implements Serializable {

    @SerializedName("status")
    int status;

    public int getStatus() {
        return status;
    }
}
