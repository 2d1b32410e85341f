/*
 * Plain Serializable holder without Gson annotations; every String starts null and type starts at
 * 1.
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;

public class TurnPayEntity implements Serializable {
    public String zhifu;
    public int type = 1;
    public String starting;
    public String yuanjia;
    public String costs;
    public String platform_costs;
    public String jifen;
    public String allintegral;
    public String allprice;
}
