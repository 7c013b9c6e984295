/*
 * Reply to closeComplainMob, where status is a boolean rather than a numeric code.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.SerializedName;

public class WithdrawResponse {

    @SerializedName("status")
    boolean status;

    public boolean isStatus() {
        return status;
    }
}
