/*
 * Holds one contact entry parsed from JSON. Each field is mapped from a lowercase or snake_case
 * key by @SerializedName, and the class is Serializable so it can be passed between screens.
 */
package com.soldator.dews.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactModel implements Serializable{

    /**
     * contactId and address have no getters, so outside this class they only show up in toString.
     */
    @SerializedName("contact_id")
    @Expose
    private String contactId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("telephone")
    @Expose
    private String telephone;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Prints every field, including the two without getters, each value in single quotes.
     */
    @Override
    public String toString() {
        return "ContactModel{" +
                "contactId='" + contactId + '\'' +
                ", name='" + name + '\'' +
                ", designation='" + designation + '\'' +
                ", address='" + address + '\'' +
                ", telephone='" + telephone + '\'' +
                '}';
    }
}
