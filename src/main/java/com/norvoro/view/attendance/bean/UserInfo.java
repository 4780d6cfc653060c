/*
 * A member flattened to a Parcel field by field, so it can travel in an Intent or Bundle. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.norvoro.view.attendance.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user picked as a group member; passed between the member screens as a Parcelable.
 * editTag is EDIT_FALSE for members that may not be removed.
 */
public class UserInfo implements Parcelable {

    public Long userId;
    public String userName;
    public String orgName;
    private String editTag;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        // readValue pairs with writeValue below and can return null, so a member without a userId
        // comes back with a null userId.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        userName = in.readString();
        orgName = in.readString();
        // Read last because editTag is written last. Changing one order without the other shifts
        // every string into the wrong field.
        editTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeString(userName);
        dest.writeString(orgName);
        dest.writeString(editTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel. It must stay public,
     * static and named CREATOR.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getEditTag() {
        return editTag;
    }

    public void setEditTag(String editTag) {
        this.editTag = editTag;
    }
}
