/*
 * Reply to getContact, holding a status, a message and a list of ContactModel entries under data.
 */
package com.soldator.dews.restClient.response;

import com.soldator.dews.models.ContactModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetContactResponse {

    @SerializedName("message")
    String message;

    /**
     * With no SerializedName, Gson matches this field by its own name, status.
     */
    int status;

    @SerializedName("data")
    ArrayList<ContactModel> data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<ContactModel> getData() {
        return data;
    }
}
