/*
 * Holds an employee profile that Gson parses from snake_case JSON keys through @SerializedName.
 * Every field is a String, including dates and identity numbers, so any formatting or date parsing
 * is left to the caller. The class is Serializable so a whole profile can be passed between
 * screens, and it offers only getters, so its values stay as parsed.
 */
package com.soldator.dews.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileModel implements Serializable {
    /**
     * empId has no getter and only shows up in toString.
     */
    @SerializedName("emp_id")
    @Expose
    private String empId;
    /**
     * The JSON key is emp_pf_no, while toString labels this value "empNo".
     */
    @SerializedName("emp_pf_no")
    @Expose
    private String empPfNo;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("emp_designation")
    @Expose
    private String empDesignation;
    @SerializedName("emp_bu_no")
    @Expose
    private String empBuNo;
    @SerializedName("emp_bill_unit_name")
    @Expose
    private String empBillUnitName;
    /**
     * The three dates are raw strings in whatever format the server sends; nothing here checks or
     * converts them.
     */
    @SerializedName("emp_date_of_birth")
    @Expose
    private String empDateOfBirth;
    @SerializedName("emp_date_of_appointment")
    @Expose
    private String empDateOfAppointment;
    @SerializedName("emp_date_of_retirement")
    @Expose
    private String empDateOfRetirement;
    /**
     * Aadhaar and PAN numbers are stored as strings, so leading zeros and letters are kept exactly
     * as sent.
     */
    @SerializedName("emp_aadhaar_number")
    @Expose
    private String empAadhaarNumber;
    @SerializedName("emp_pan_number")
    @Expose
    private String empPanNumber;
    @SerializedName("emp_community")
    @Expose
    private String empCommunity;
    @SerializedName("emp_religion")
    @Expose
    private String empReligion;
    @SerializedName("emp_sex")
    @Expose
    private String empSex;
    /**
     * The mobile and phone numbers come from separate keys, so either may be null when the server
     * leaves it out.
     */
    @SerializedName("emp_mobile_no")
    @Expose
    private String empMobileNo;
    @SerializedName("emp_phone_no")
    @Expose
    private String empPhoneNo;
    @SerializedName("emp_residential_address")
    @Expose
    private String empResidentialAddress;
    /**
     * The key is spelled "emp_parmanent_address", and the JSON must use that exact spelling or
     * this field stays null.
     */
    @SerializedName("emp_parmanent_address")
    @Expose
    private String empParmanentAddress;

    public String getEmpPfNo() {
        return empPfNo;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpDesignation() {
        return empDesignation;
    }

    public String getEmpBuNo() {
        return empBuNo;
    }

    public String getEmpBillUnitName() {
        return empBillUnitName;
    }

    public String getEmpDateOfBirth() {
        return empDateOfBirth;
    }

    public String getEmpDateOfAppointment() {
        return empDateOfAppointment;
    }

    public String getEmpDateOfRetirement() {
        return empDateOfRetirement;
    }

    public String getEmpAadhaarNumber() {
        return empAadhaarNumber;
    }

    public String getEmpPanNumber() {
        return empPanNumber;
    }

    public String getEmpCommunity() {
        return empCommunity;
    }

    public String getEmpReligion() {
        return empReligion;
    }

    public String getEmpSex() {
        return empSex;
    }

    public String getEmpMobileNo() {
        return empMobileNo;
    }

    public String getEmpPhoneNo() {
        return empPhoneNo;
    }

    public String getEmpResidentialAddress() {
        return empResidentialAddress;
    }

    public String getEmpParmanentAddress() {
        return empParmanentAddress;
    }

    /**
     * Lists all eighteen fields in declaration order, each value quoted, and prints missing values
     * as null.
     */
    @Override
    public String toString() {
        return "ProfileModel{" +
                "empId='" + empId + '\'' +
                ", empNo='" + empPfNo + '\'' +
                ", empName='" + empName + '\'' +
                ", empDesignation='" + empDesignation + '\'' +
                ", empBuNo='" + empBuNo + '\'' +
                ", empBillUnitName='" + empBillUnitName + '\'' +
                ", empDateOfBirth='" + empDateOfBirth + '\'' +
                ", empDateOfAppointment='" + empDateOfAppointment + '\'' +
                ", empDateOfRetirement='" + empDateOfRetirement + '\'' +
                ", empAadhaarNumber='" + empAadhaarNumber + '\'' +
                ", empPanNumber='" + empPanNumber + '\'' +
                ", empCommunity='" + empCommunity + '\'' +
                ", empReligion='" + empReligion + '\'' +
                ", empSex='" + empSex + '\'' +
                ", empMobileNo='" + empMobileNo + '\'' +
                ", empPhoneNo='" + empPhoneNo + '\'' +
                ", empResidentialAddress='" + empResidentialAddress + '\'' +
                ", empParmanentAddress='" + empParmanentAddress + '\'' +
                '}';
    }
}
