/*
 * Region record with an id, a parent id, names, an initial letter and coordinates that can be
 * passed between Android components as a Parcelable.
 */
package com.norvevia.sellauction.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区ID
 */

public class AddressBean implements Parcelable {
    public String id;       //id
    public String pid;      //父级ID
    public String name;     //名字
    public String fullname; //全称
    public String first;    //首字母
    public double lng;      //经度
    public double lat;      //纬度

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly: five strings, then
        // longitude and latitude as doubles. Reordering one side without the other misreads every
        // later field.
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.fullname);
        dest.writeString(this.first);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
    }

    public AddressBean() {
    }

    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.fullname = in.readString();
        this.first = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object from a parcel, and
     * each rebuild goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
