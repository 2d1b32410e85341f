/*
 * Parses and formats wall-clock strings and places the current moment against a same-day auction
 * window. Each pattern lives in a ThreadLocal because SimpleDateFormat keeps mutable state and is
 * not thread-safe, so every thread gets its own instance. The countdown methods take the current
 * moment as a full timestamp string and graft two time-of-day strings onto that day. They return a
 * CalculateCountTimeEntity holding a state code, a remaining-seconds count and the three instants
 * in milliseconds.
 */
package com.norvevia.sellauction.utils;

import com.norvevia.sellauction.entity.CalculateCountTimeEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间计算
 */
public class DateFormaterUtils {
    private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    private final static ThreadLocal<SimpleDateFormat> dateFormater3 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };
    private final static ThreadLocal<SimpleDateFormat> dateFormaterHours = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm:ss");
        }
    };
    private final static ThreadLocal<SimpleDateFormat> dateFormaterDate = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd");
        }
    };

    public static int getHH(String timeStr) {
        try {
            Date date = dateFormaterHours.get().parse(timeStr);
            // getHours reads the hour in the default time zone. A parse failure also returns 0, so
            // it cannot be told apart from midnight.
            return date.getHours();
        } catch (ParseException e) {
            return 0;
        }
    }

    //获取开拍倒计时剩余时间
    public static CalculateCountTimeEntity getCalculateCountTime(String startTimeStr, String endTimeStr, String date) {
        //0 -> 没开始 待开始
        //1 -> 在竞拍   竞拍页面显示拍卖中
        //2 -> 当前拍卖结束
        //3 -> 30分钟内  调用计时器等待开始
        CalculateCountTimeEntity calculateCountTimeEntity = new CalculateCountTimeEntity();
        try {
            // All parsing happens before any field is written. A malformed input therefore leaves
            // the entity exactly as constructed, and the exception is only printed.
            Date currentDate = dateFormater.get().parse(date);
            String starDate = dateFormater2.get().format(currentDate);
            // startDate is built from endTimeStr and endDate from startTimeStr, so below,
            // startDate marks the close of the window and endDate its opening. Both are pinned to
            // the day of the current moment.
            Date startDate = dateFormater.get().parse(starDate + " " + endTimeStr);
            Date endDate = dateFormater.get().parse(starDate + " " + startTimeStr);
            // Checks run in order. Past the close gives 2, with a negative countTime. Inside the
            // window gives 1, counting down to the close. Within 30 minutes before the opening
            // gives 3, and anything earlier gives 0; both of these count down to the opening.
            if (currentDate.getTime() > startDate.getTime()) {
                calculateCountTimeEntity.type = 2;
                // countTime is in whole seconds: integer division truncates toward zero, so 1.9 s
                // reads as 1.
                calculateCountTimeEntity.countTime = (startDate.getTime() - currentDate.getTime()) / 1000;
            } else {
                if (endDate.getTime() <= currentDate.getTime() && currentDate.getTime() <= startDate.getTime()) {
                    calculateCountTimeEntity.type = 1;
                    calculateCountTimeEntity.countTime = (startDate.getTime() - currentDate.getTime()) / 1000;
                } else if ((endDate.getTime() - 30 * 60 * 1000) <= currentDate.getTime() && currentDate.getTime() <= startDate.getTime()) {
                    calculateCountTimeEntity.type = 3;
                    calculateCountTimeEntity.countTime = (endDate.getTime() - currentDate.getTime()) / 1000;
                } else {
                    calculateCountTimeEntity.type = 0;
                    calculateCountTimeEntity.countTime = (endDate.getTime() - currentDate.getTime()) / 1000;
                }
            }
            // startTime receives the opening and endTime the close.
            calculateCountTimeEntity.startTime = endDate.getTime();
            calculateCountTimeEntity.endTime = startDate.getTime();
            calculateCountTimeEntity.currentDate = currentDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calculateCountTimeEntity;
    }

    //获取开拍倒计时剩余时间
    public static CalculateCountTimeEntity getGoodCalculateCountTime(String startTimeStr, String endTimeStr, String date) {
        //0 -> 没开始 待开始
        //1 -> 在竞拍   竞拍页面显示拍卖中
        //2 -> 当前拍卖结束
        //3 -> 30分钟内  调用计时器等待开始
        CalculateCountTimeEntity calculateCountTimeEntity = new CalculateCountTimeEntity();
        try {
            // Same steps and state codes as getCalculateCountTime, with the time strings swapped
            // the same way.
            Date currentDate = dateFormater.get().parse(date);
            String starDate = dateFormater2.get().format(currentDate);
            Date startDate = dateFormater.get().parse(starDate + " " + endTimeStr);
            Date endDate = dateFormater.get().parse(starDate + " " + startTimeStr);
            if (currentDate.getTime() > startDate.getTime()) {
                calculateCountTimeEntity.type = 2;
                calculateCountTimeEntity.countTime = (startDate.getTime() - currentDate.getTime()) / 1000;
            } else {
                if (endDate.getTime() <= currentDate.getTime() && currentDate.getTime() <= startDate.getTime()) {
                    calculateCountTimeEntity.type = 1;
                    calculateCountTimeEntity.countTime = (startDate.getTime() - currentDate.getTime()) / 1000;
                } else if ((endDate.getTime() - 30 * 60 * 1000) <= currentDate.getTime() && currentDate.getTime() <= startDate.getTime()) {
                    calculateCountTimeEntity.type = 3;
                    calculateCountTimeEntity.countTime = (endDate.getTime() - currentDate.getTime()) / 1000;
                } else {
                    calculateCountTimeEntity.type = 0;
                    calculateCountTimeEntity.countTime = (endDate.getTime() - currentDate.getTime()) / 1000;
                }
            }
            calculateCountTimeEntity.startTime = endDate.getTime();
            calculateCountTimeEntity.endTime = startDate.getTime();
            calculateCountTimeEntity.currentDate = currentDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calculateCountTimeEntity;
    }

    public static String strToDateYMH(String timeStr){
        try {
            // Parsing is lenient and reads only the leading yyyy-MM-dd part. Trailing text such as
            // a time is dropped, and a single-digit month or day comes back zero-padded.
            // Unparseable input is returned unchanged.
            Date date =   dateFormater2.get().parse(timeStr);
            return dateFormater2.get().format(date);
        } catch (ParseException pe) {
        }
        return  timeStr;
    }

    public static Date toDate(String timeStr) {
        try {
            // Returns null instead of throwing when the text does not match yyyy-MM-dd HH:mm:ss.
            return dateFormater.get().parse(timeStr);
        } catch (ParseException pe) {
          return null;
        }
    }

    public static Date toDateYYMMDD(String timeStr) {
        try {
            return dateFormater2.get().parse(timeStr);
        } catch (ParseException pe) {
            return null;
        }
    }

    public static String longToDataStr(Long time) {
        // The Long is unboxed here, so null throws NullPointerException. The value is epoch
        // milliseconds, formatted in the default time zone.
        Date date = new Date(time);

        return dateFormater.get().format(date);
    }

    public static String getDate(Date date) {

        // Keeps only month and day, dropping year and time.
        return dateFormaterDate.get().format(date);
    }
}
