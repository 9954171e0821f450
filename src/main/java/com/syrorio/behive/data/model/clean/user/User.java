package com.syrorio.behive.data.model.clean.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.stfalcon.chatkit.commons.models.IUser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A member of a company. Identity is the userId alone; see equals and hashCode.
 * <p>
 * The role is kept as the server's branch role id; getType reads it as a UserType and setType
 * writes it back, so the two never disagree.
 */
public class User implements IUser, Parcelable {

    private String userId;
    private String firstName;
    private String lastName;
    private String userName;
    private String email;
    private String phoneNumber;
    private String avatarUrl;
    private boolean emailConfirmed;
    /**
     * Branch role id (see UserType); -1 while unknown.
     */
    private int roleId = UserType.NONE.getId();
    /**
     * True for the list entry that is the signed-in user.
     */
    private boolean isCurrent;
    /**
     * Selection state in member pickers.
     */
    private boolean isChecked;
    /**
     * When the user was last seen online; null when unknown.
     */
    private Date disconnectedAt;

    public User() {
    }

    private User(@NonNull UserBuilder builder) {
        userId = builder.userId;
        firstName = builder.firstName;
        lastName = builder.lastName;
        userName = builder.userName;
        email = builder.email;
        phoneNumber = builder.phoneNumber;
        avatarUrl = builder.avatarUrl;
        emailConfirmed = builder.emailConfirmed;
        roleId = builder.roleId;
        disconnectedAt = builder.disconnectedAt;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected User(Parcel in) {
        userId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        userName = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        avatarUrl = in.readString();
        emailConfirmed = in.readByte() != 0;
        roleId = in.readInt();
        isCurrent = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        long tmpDisconnectedAt = in.readLong();
        disconnectedAt = tmpDisconnectedAt == -1 ? null : new Date(tmpDisconnectedAt);
    }

    // IUser

    @Override
    public String getId() {
        return userId;
    }

    @Override
    public String getName() {
        return getFullName();
    }

    @Override
    public String getAvatar() {
        return avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Never null: a missing first name reads as "".
     */
    @NonNull
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    /**
     * Never null: a missing last name reads as "".
     */
    @NonNull
    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    /**
     * First and last name joined by a space, without blanks at either end when one is missing.
     */
    @NonNull
    public String getFullName() {
        return (getFirstName() + " " + getLastName()).trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The email, or "" when there is none, so a view can hide the row on blank text.
     */
    @NonNull
    public String getEmailOrPlaceHolderText() {
        return isBlank(email) ? "" : email;
    }

    /**
     * Never null: a missing phone number reads as "".
     */
    @NonNull
    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    /**
     * The phone number, or "" when there is none, so a view can hide the row on blank text.
     */
    @NonNull
    public String getPhoneNumberOrPlaceHolderText() {
        return isBlank(phoneNumber) ? "" : phoneNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * The role read from the role id; NONE while the role is unknown.
     */
    @NonNull
    public UserType getType() {
        return UserType.getTypeById(roleId);
    }

    /**
     * Sets the role id to the type's id; a null type counts as NONE.
     */
    public void setType(@Nullable UserType type) {
        this.roleId = type == null ? UserType.NONE.getId() : type.getId();
    }

    /**
     * Owners have every admin right, so they count as admins too.
     */
    public boolean isAdmin() {
        UserType type = getType();
        return type == UserType.ADMIN || type == UserType.OWNER;
    }

    public boolean isOwner() {
        return getType() == UserType.OWNER;
    }

    public boolean isSupervisor() {
        return getType() == UserType.SUPERVISOR;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Nullable
    public Date getDisconnectedAt() {
        return disconnectedAt;
    }

    public void setDisconnectedAt(@Nullable Date disconnectedAt) {
        this.disconnectedAt = disconnectedAt;
    }

    /**
     * True for a user without an id (the placeholder built when the server sent no data) or
     * without profile data (neither first nor last name), e.g. an account whose sign-up ended
     * before the profile step.
     */
    public boolean isEmpty() {
        return isBlank(userId) || (isBlank(firstName) && isBlank(lastName));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return userId != null ? userId.equals(user.userId) : user.userId == null;
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuffer("User{")
                .append("userId='").append(userId).append('\'')
                .append(", firstName='").append(firstName).append('\'')
                .append(", lastName='").append(lastName).append('\'')
                .append(", userName='").append(userName).append('\'')
                .append(", email='").append(email).append('\'')
                .append(", phoneNumber='").append(phoneNumber).append('\'')
                .append(", avatarUrl='").append(avatarUrl).append('\'')
                .append(", emailConfirmed=").append(emailConfirmed)
                .append(", roleId=").append(roleId)
                .append(", isCurrent=").append(isCurrent)
                .append(", isChecked=").append(isChecked)
                .append(", disconnectedAt=").append(disconnectedAt)
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(avatarUrl);
        dest.writeByte((byte) (emailConfirmed ? 1 : 0));
        dest.writeInt(roleId);
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeLong(disconnectedAt != null ? disconnectedAt.getTime() : -1);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Builds a User; every setter returns the builder, and one builder may build several users.
     */
    public static class UserBuilder {

        private String userId;
        private String firstName;
        private String lastName;
        private String userName;
        private String email;
        private String phoneNumber;
        private String avatarUrl;
        private boolean emailConfirmed;
        private int roleId = UserType.NONE.getId();
        private Date disconnectedAt;

        public UserBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public UserBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public UserBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public UserBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public UserBuilder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public UserBuilder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public UserBuilder setEmailConfirmed(boolean emailConfirmed) {
            this.emailConfirmed = emailConfirmed;
            return this;
        }

        public UserBuilder setRoleId(int roleId) {
            this.roleId = roleId;
            return this;
        }

        public UserBuilder setType(@Nullable UserType type) {
            this.roleId = type == null ? UserType.NONE.getId() : type.getId();
            return this;
        }

        public UserBuilder setDisconnectedAt(@Nullable Date disconnectedAt) {
            this.disconnectedAt = disconnectedAt;
            return this;
        }

        /**
         * Reads the server's UTC time "yyyy-MM-dd'T'HH:mm:ss" (trailing fractions or zone marks
         * are ignored). A null or unreadable string leaves the date unset.
         */
        public UserBuilder setDisconnectedAt(@Nullable String disconnectedAt) {
            this.disconnectedAt = parseServerDate(disconnectedAt);
            return this;
        }

        public User build() {
            return new User(this);
        }

        @Nullable
        private static Date parseServerDate(@Nullable String value) {
            if (value == null || value.isEmpty()) return null;
            // A new format per call: SimpleDateFormat is not thread-safe and mapping runs on Rx
            // worker threads.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return df.parse(value);
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
