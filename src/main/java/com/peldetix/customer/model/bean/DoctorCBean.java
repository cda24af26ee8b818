/*
 * Holds four text facts about a doctor, read-only and filled from the reply; any key missing there
 * leaves its getter returning null.
 */
package com.peldetix.customer.model.bean;

/**
 * The doctor facts of a user (meta.doctor).
 */
public class DoctorCBean {
    private String gender;
    private String department;
    private String grade;
    private String hospital;

    public String getGender() {
        return gender;
    }

    public String getDepartment() {
        return department;
    }

    public String getGrade() {
        return grade;
    }

    public String getHospital() {
        return hospital;
    }
}
