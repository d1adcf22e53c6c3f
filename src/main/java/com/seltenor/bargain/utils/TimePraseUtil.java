/*
 * Formats times as strings. The first four methods format an epoch value, using a new
 * SimpleDateFormat on each call and the default time zone; they take milliseconds, except
 * getTimeMil, which takes seconds. The last two split a duration in milliseconds into days, hours,
 * minutes, seconds and milliseconds, and print only some of those parts.
 */
package com.seltenor.bargain.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePraseUtil {

    //按yyyy-MM-dd HH:mm:ss的格式，日期转字符串
    public static String getTime(long time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return df.format(date);
    }

    //按yyyy-MM-dd 的格式，日期转字符串
    public static String getDayTime(long time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return df.format(date);
    }

    //秒（10位）取时间yyyy-MM-dd HH:mm:ss
    public static String getTimeMil(long time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are scaled to milliseconds, e.g. 1000 becomes 1000000.
        Date date = new Date(time * 1000);
        return df.format(date);
    }

    //按MM-dd HH:mm:ss.SSS的格式，日期转字符串
    public static String getNoYear(long time) {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        Date date = new Date(time);
        return df.format(date);
    }

    /**
     * 格式化时间
     *
     * @param ms
     * @return 时间
     */
    public static String formatTime(long ms) {

        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Each unit is what remains after the larger ones are removed, e.g. 125340 ms gives 0
        // days, 0 hours, 2 minutes, 5 seconds and 340 ms.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : ""+day; //天
        String strHour = hour < 10 ? "0" + hour : ""+hour;//小时
        String strMinute = minute < 10 ? "0" + minute : ""+minute;//分钟
        String strSecond = second < 10 ? "0" + second : ""+second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : ""+milliSecond;//毫秒
        // Pads milliseconds to three digits: 7 becomes 07 and then 007, 45 becomes 045, and 340
        // stays 340.
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : ""+strMilliSecond;

        // Only minutes, seconds and the first two millisecond digits are printed, so 125340 gives
        // 02分05秒34; hours are dropped, so 3725000 gives 02分05秒00.
        return strMinute + "分" + strSecond + "秒" + strMilliSecond.substring(0, 2);
    }

    /**
     * 格式化时间
     *
     * @param ms
     * @return 时间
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
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : ""+day; //天
        String strHour = hour < 10 ? "0" + hour : ""+hour;//小时
        String strMinute = minute < 10 ? "0" + minute : ""+minute;//分钟
        String strSecond = second < 10 ? "0" + second : ""+second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : ""+milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : ""+strMilliSecond;

        // Prints hours, minutes and seconds; days are dropped and milliseconds ignored, e.g.
        // 3725000 gives 01时02分05秒 and 90000000 (one day plus one hour) gives 01时00分00秒.
        return strHour + "时" + strMinute + "分" + strSecond + "秒";
    }

}
