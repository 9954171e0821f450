/*
 * Parcelable record of a request with a request id and branch id, optionally carrying a company
 * and a user. The constructor sets only the two ids; the status code starts at 0, and company and
 * user stay null until their setters run. Two requests are equal when their request ids match,
 * whatever their other fields, so sets and maps treat updated copies of one request as the same
 * entry.
 */
package com.syrorio.behive.data.model.clean.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.user.User;

public class Request implements Parcelable {

    private int requestId;
    private int statusCode;
    private int branchId;

    private Company company;
    private User user;

    public Request(int requestId, int branchId) {
        this.requestId = requestId;
        this.branchId = branchId;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    protected Request(Parcel in) {
        // Fields are read in the order writeToParcel writes them; changing either side alone
        // shifts every later value.
        requestId = in.readInt();
        statusCode = in.readInt();
        branchId = in.readInt();
        company = in.readParcelable(Company.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestId);
        dest.writeInt(statusCode);
        dest.writeInt(branchId);
        dest.writeParcelable(company, flags);
        dest.writeParcelable(user, flags);
    }

    @Nullable
    public User getUser() {
        return user;
    }

    public Company getCompany() {
        return company;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getUserId() {
        // Returns null when no user is attached, instead of failing.
        return user == null ? null : user.getUserId();
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getBranchId() {
        return branchId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Request request = (Request) o;

        return requestId == request.requestId;
    }

    @Override
    public int hashCode() {
        // The request id itself serves as the hash, matching equals, which compares only that id.
        return requestId;
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
