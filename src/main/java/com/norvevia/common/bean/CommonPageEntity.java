/*
 * Paging info for responses. canLoadMore is true while total exceeds the items covered by pagenum
 * full pages.
 */
package com.norvevia.common.bean;

import java.io.Serializable;

public class CommonPageEntity implements Serializable {
    public int pagesize;
    public int total;

    public boolean canLoadMore(int pagenum, int pagesize) {
        try {
            if (total > pagenum * pagesize) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public boolean canLoadMore(int pagenum) {
        try {
            // Assumes 10 items per page. With total 25: page 2 gives 25 > 20, so true; page 3
            // gives 25 > 30, so false.
            if (total > pagenum * 10) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }
}
