/*
 * Holds one company: its branchId, name, code, image URL, whether it is the current one, a badge
 * count and a join request id. It is Parcelable, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. equals and
 * hashCode use only branchId, so two instances with the same id are equal even if their other
 * fields differ.
 */
package com.syrorio.behive.data.model.clean.company;

import android.os.Parcel;
import android.os.Parcelable;

public class Company implements Parcelable {

    // Unique identifier of a company
    private int branchId;
    private String name;
    private String code;
    private String imageUrl;
    private boolean isCurrent;
    private int badgesTotalCount;
    /**
     * -1 means there is no join request; isPending treats only positive ids as pending, so 0 also
     * counts as none.
     */
    private int joinRequestId = -1;

    public Company(int branchId){
        this.branchId = branchId;
    }

    public Company(int branchId, String name, String code) {
        this.branchId = branchId;
        this.name = name;
        this.code = code;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with joinRequestId before
     * badgesTotalCount in both, which is not the order the fields are declared in.
     */
    protected Company(Parcel in) {
        branchId = in.readInt();
        name = in.readString();
        code = in.readString();
        imageUrl = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isCurrent = in.readByte() != 0;
        joinRequestId = in.readInt();
        badgesTotalCount = in.readInt();
    }

    public int getBranchId() {
        return branchId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public int getJoinRequestId() {
        return joinRequestId;
    }

    public void setJoinRequestId(int joinRequestId) {
        this.joinRequestId = joinRequestId;
    }

    public boolean isPending() {
        return joinRequestId > 0;
    }

    public int getBadgesTotalCount() {
        return badgesTotalCount;
    }

    public void setBadgesTotalCount(int badgesTotalCount) {
        this.badgesTotalCount = badgesTotalCount;
    }

    public void setName(String name){
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Company company = (Company) o;

        // Only branchId is compared, matching hashCode. branchId has no setter, so a Company used
        // as a set or map key keeps the same hash while its other fields change.
        return branchId == company.branchId;
    }

    @Override
    public int hashCode() {
        return branchId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(branchId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeInt(joinRequestId);
        dest.writeInt(badgesTotalCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public String toString() {
        return "Company{" +
                "branchId=" + branchId +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isCurrent=" + isCurrent +
                ", badgesTotalCount=" + badgesTotalCount +
                ", joinRequestId=" + joinRequestId +
                '}';
    }
}
