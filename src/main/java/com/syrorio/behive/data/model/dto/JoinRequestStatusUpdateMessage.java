/*
 * Carries an update to a join request: its id and a status code, along with a User, a Company and
 * a separate user id string. The constructor sets all five values once, and they are read through
 * getters with no setters. The constructor does not check the user id string against the User
 * object.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.user.User;

public class JoinRequestStatusUpdateMessage {

    private int joinRequestId;
    private int statusCode;
    private User user;
    private Company company;
    private String userId;

    public JoinRequestStatusUpdateMessage(int joinRequestId, int statusCode, User user, Company company, String userId) {
        this.joinRequestId = joinRequestId;
        this.statusCode = statusCode;
        this.user = user;
        this.company = company;
        this.userId = userId;
    }

    public int getJoinRequestId() {
        return joinRequestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public User getUser() {
        return user;
    }

    public Company getCompany() {
        return company;
    }

    public String getUserId() {
        return userId;
    }

}
