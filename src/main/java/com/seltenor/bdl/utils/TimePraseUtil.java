/*
 * Formats time values as strings for display. The first group turns an epoch value into a calendar
 * string with a new SimpleDateFormat per call in the device's default time zone; getTimeMil
 * expects seconds and the others milliseconds. The second group splits a duration into days,
 * hours, minutes, seconds and milliseconds with integer division and zero-pads the parts it
 * returns; days are dropped from every result.
 */
package com.seltenor.bdl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePraseUtil {


    /**
     * 把13位时间戳转换为时间
     */
    public static String getTime(long millSec){
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    public static String getDayTime(long millSec){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millSec);
        return sdf.format(date);
    }
    public static String getTimeMil(long second){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are scaled to milliseconds: 90 becomes Date(90000), the same instant
        // getTime(90000) formats.
        Date date = new Date(second*1000);
        return sdf.format(date);
    }
    public static String getNoYear(long millSec){
        // SSS adds three-digit milliseconds, so 5 ms shows as .005.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        Date date = new Date(millSec);
        return sdf.format(date);
    }
    public static String getNewTime(long millSec){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(millSec);
        return sdf.format(date);
    }


    /**
     * 毫秒数格式化为 分、秒和两位毫秒
     */
    public static String formatTime(long ms) {
        // dd is 86,400,000, which still fits in int; products such as day * dd are computed as
        // long because day is long.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // For 83456 ms: day 0, hour 0, minute 1, second 23, milliSecond 456.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second
                * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        // Two-step padding makes milliSecond three digits (7 gives "007", 45 gives "045", 456
        // stays "456"), so substring(0, 2) yields hundredths of a second: "00", "04", "45".
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        // Days and hours are not shown, so 3,723,000 ms (1 h 2 min 3 s) gives "02分03秒00", and
        // 83456 ms gives "01分23秒45".
        return strMinute + "分" + strSecond + "秒" + strMilliSecond.substring(0, 2);
    }

    /**
     * 毫秒数格式化为 时、分、秒
     */
    public static String formatTimeMil(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second
                * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        // Only days are dropped: 90,061,000 ms (one day plus 1 h 1 min 1 s) gives "01时01分01秒".
        return strHour + "时" + strMinute + "分" + strSecond + "秒" ;
    }
    /**
     * 取毫秒数中不足一小时的分钟数
     */
    public static int formatTimeMinute(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;

        // Integer.parseInt removes the zero padding again, so 125,000 ms returns 2; ms must not be
        // negative, since a minute of -2 becomes "0-2" and parseInt throws NumberFormatException.
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        return Integer.parseInt(strMinute);
    }
    /**
     * 取毫秒数中不足一天的小时数
     */
    public static int formatTimeHour(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        // Returns 0 to 23 for non-negative ms, e.g. 7,200,000 gives 2; a negative hour is padded
        // to a string like "0-1" that parseInt rejects.
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        return Integer.parseInt(strHour);
    }
}
