/*
 * Province, city and district region records used by a picker. All three return their short name
 * as picker text through IPickerViewData, and all three can travel in a Parcel. A province parcels
 * its city list along with its own fields, while cities and districts parcel only their own seven
 * fields. The levels link to each other through the parent id.
 */
package com.norvevia.sellauction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvevia.sellauction.widget.pickview.model.IPickerViewData;

import java.util.List;

/**
 * 地区 省
 */

public class AddressProvince implements IPickerViewData, Parcelable {
    public String id;       //id
    public String pid;      //父级ID
    public String name;     //名字
    public String fullname; //全称
    public String first;    //首字母
    public double lng;      //经度
    public double lat;      //纬度

    public List<AddressCity> cities; //市

    @Override
    public String getPickerViewText() {
        // The picker shows name rather than fullname.
        return this.name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly: five strings, two
        // doubles, then the city list last.
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.fullname);
        dest.writeString(this.first);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        // Each city is flattened through AddressCity.writeToParcel, and a null list is written as
        // null and comes back as null.
        dest.writeTypedList(this.cities);
    }

    public AddressProvince() {
    }

    protected AddressProvince(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.fullname = in.readString();
        this.first = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        // Reads the city list last to mirror writeToParcel, and rebuilds each element with
        // AddressCity.CREATOR.
        this.cities = in.createTypedArrayList(AddressCity.CREATOR);
    }

    /**
     * Android finds this field by name when unparceling a province, and each rebuild goes through
     * the protected constructor.
     */
    public static final Creator<AddressProvince> CREATOR = new Creator<AddressProvince>() {
        @Override
        public AddressProvince createFromParcel(Parcel source) {
            return new AddressProvince(source);
        }

        @Override
        public AddressProvince[] newArray(int size) {
            return new AddressProvince[size];
        }
    };

    /**
     * 地区 市
     */
    public static class AddressCity implements IPickerViewData, Parcelable {
        public String id;       //id
        public String pid;      //父级ID
        public String name;     //名字
        public String fullname; //全称
        public String first;    //首字母
        public double lng;      //经度
        public double lat;      //纬度

        @Override
        public String getPickerViewText() {
            return this.name;
        }

        @Override
        public String toString() {
            // Covers all seven fields of the city, which is useful in logs because a city holds no
            // nested list.
            return "AddressCity{" +
                    "id='" + id + '\'' +
                    ", pid='" + pid + '\'' +
                    ", name='" + name + '\'' +
                    ", fullname='" + fullname + '\'' +
                    ", first='" + first + '\'' +
                    ", lng=" + lng +
                    ", lat=" + lat +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same layout as a province without the city list; the constructor below reads in this
            // same order.
            dest.writeString(this.id);
            dest.writeString(this.pid);
            dest.writeString(this.name);
            dest.writeString(this.fullname);
            dest.writeString(this.first);
            dest.writeDouble(this.lng);
            dest.writeDouble(this.lat);
        }

        public AddressCity() {
        }

        protected AddressCity(Parcel in) {
            this.id = in.readString();
            this.pid = in.readString();
            this.name = in.readString();
            this.fullname = in.readString();
            this.first = in.readString();
            this.lng = in.readDouble();
            this.lat = in.readDouble();
        }

        /**
         * The province's createTypedArrayList uses this to rebuild each parceled city.
         */
        public static final Creator<AddressCity> CREATOR = new Creator<AddressCity>() {
            @Override
            public AddressCity createFromParcel(Parcel source) {
                return new AddressCity(source);
            }

            @Override
            public AddressCity[] newArray(int size) {
                return new AddressCity[size];
            }
        };
    }

    /**
     * 地区 区
     */
    public static class AddressDis implements IPickerViewData, Parcelable {
        public String id;       //id
        public String pid;      //父级ID
        public String name;     //名字
        public String fullname; //全称
        public String first;    //首字母
        public double lng;      //经度
        public double lat;      //纬度


        @Override
        public String getPickerViewText() {
            // As with the other levels, the picker shows the short name.
            return this.name;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay in step with the Parcel constructor: five strings, then
            // longitude and latitude.
            dest.writeString(this.id);
            dest.writeString(this.pid);
            dest.writeString(this.name);
            dest.writeString(this.fullname);
            dest.writeString(this.first);
            dest.writeDouble(this.lng);
            dest.writeDouble(this.lat);
        }

        public AddressDis() {
        }

        protected AddressDis(Parcel in) {
            this.id = in.readString();
            this.pid = in.readString();
            this.name = in.readString();
            this.fullname = in.readString();
            this.first = in.readString();
            this.lng = in.readDouble();
            this.lat = in.readDouble();
        }

        /**
         * Rebuilds a district whenever an AddressDis is read from a parcel, either alone or in a
         * typed list.
         */
        public static final Creator<AddressDis> CREATOR = new Creator<AddressDis>() {
            @Override
            public AddressDis createFromParcel(Parcel source) {
                return new AddressDis(source);
            }

            @Override
            public AddressDis[] newArray(int size) {
                return new AddressDis[size];
            }
        };
    }

}
