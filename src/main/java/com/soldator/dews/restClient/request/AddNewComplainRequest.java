/*
 * Body for addNewComplain, created with the no-argument constructor and filled through setters
 * before sending. Any field left unset stays null.
 */
package com.soldator.dews.restClient.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AddNewComplainRequest implements Serializable {
    @Expose
    String userId;
    @Expose
    String subject;
    @Expose
    String message;
    @Expose
    String typeOfComplain;
    @Expose
    String typeOfDepartment;
    @Expose
    String typeOfSection;

    public void setTypeOfDepartment(String typeOfDepartment) {
        this.typeOfDepartment = typeOfDepartment;
    }

    public void setTypeOfSection(String typeOfSection) {
        this.typeOfSection = typeOfSection;
    }

    public AddNewComplainRequest() {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTypeOfComplain(String typeOfComplain) {
        this.typeOfComplain = typeOfComplain;
    }

    /**
     * Lists every field for logging, and unset fields print as the text null.
     */
    @Override
    public String toString() {
        return "AddNewComplainRequest{" +
                "userId='" + userId + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", typeOfComplain='" + typeOfComplain + '\'' +
                ", typeOfDepartment='" + typeOfDepartment + '\'' +
                ", typeOfSection='" + typeOfSection + '\'' +
                '}';
    }
}
