/*
 * Gson model for one province: a title, a value kept as text (the sample's 110000 becomes
 * "110000"), and a cities list of CitiesDTO holding the same two fields for each city.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceCityEntity implements Serializable {

    /**
     * title : 北京城区
     * value : 110000
     * cities : [{"title":"北京城区","value":"110000"}]
     */

    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
    @SerializedName("cities")
    public List<CitiesDTO> cities;

    public static class CitiesDTO implements Serializable{
        /**
         * title : 北京城区
         * value : 110000
         */

        @SerializedName("title")
        public String title;
        @SerializedName("value")
        public String value;
    }
}
