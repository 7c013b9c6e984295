/*
 * Body for registerUser, filled in one go by the constructor. The password can be replaced
 * afterwards, and pf is the only field that can be read back.
 */
package com.soldator.dews.restClient.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterRequest implements Serializable {

    @SerializedName("panId")
    String panId;
    @SerializedName("pf")
    String pf;
    @SerializedName("mobileNumber")
    String mobileNumber;
    @SerializedName("userEmail")
    String userEmail;
    @SerializedName("password")
    String password;

    public String getPf() {
        return pf;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Prints all five fields in declaration order, password included.
     */
    @Override
    public String toString() {
        return "RegisterRequest{" +
                "panId='" + panId + '\'' +
                ", pf='" + pf + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    /**
     * Arguments are stored as given, with no checks on null or empty values.
     */
    public RegisterRequest(String panId, String pf, String mobileNumber, String userEmail, String password) {
        this.panId = panId;
        this.pf = pf;
        this.mobileNumber = mobileNumber;
        this.userEmail = userEmail;
        this.password = password;
    }
}
