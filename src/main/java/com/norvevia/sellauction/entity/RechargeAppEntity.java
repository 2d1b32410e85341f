/*
 * Gson model for a paged summary: total, lastPage, currentPage and a data list of date and amount
 * pairs. In the sample, total is 67 over last_page 2, with 20 items on page 1.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RechargeAppEntity implements Serializable {

    /**
     * total : 67
     * last_page : 2
     * current_page : 1
     * data : [{"datetime":"10-11","money":"+513"},{"datetime":"10-10","money":"+296"},{"datetime":"10-09","money":"+700"},{"datetime":"10-08","money":"+547"},{"datetime":"10-07","money":"+896"},{"datetime":"10-06","money":"+159"},{"datetime":"10-05","money":"+913"},{"datetime":"10-04","money":"+955"},{"datetime":"10-03","money":"+199"},{"datetime":"10-02","money":"+987"},{"datetime":"10-01","money":"+731"},{"datetime":"09-30","money":"+901"},{"datetime":"09-29","money":"+907"},{"datetime":"09-28","money":"+659"},{"datetime":"09-27","money":"+482"},{"datetime":"09-26","money":"+324"},{"datetime":"09-25","money":"+560"},{"datetime":"09-24","money":"+243"},{"datetime":"09-23","money":"+506"},{"datetime":"09-22","money":"+555"}]
     */

    @SerializedName("total")
    public int total;
    @SerializedName("last_page")
    public int lastPage;
    /**
     * A String while total and lastPage are ints, so the sample's 1 arrives as "1" and must be
     * parsed before it is compared with lastPage.
     */
    @SerializedName("current_page")
    public String currentPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * datetime : 10-11
         * money : +513
         */

        @SerializedName("datetime")
        public String datetime;
        /**
         * Kept as text with its sign, as in "+513"; Integer.parseInt accepts a leading plus, so
         * parsing it gives 513.
         */
        @SerializedName("money")
        public String money;
    }
}
