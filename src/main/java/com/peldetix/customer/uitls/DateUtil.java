/*
 * Converts between epoch milliseconds, formatted date strings and bracketed comma-separated field
 * lists such as [yyyy,MM,dd,HH,mm], which arrive as strings, String arrays or Integer lists. The
 * array and list helpers join their elements into that bracketed form and pick one of the shared
 * bracket formats by field count (four, five or six). They then parse it and either reformat it or
 * return milliseconds or seconds. On a parse error they print the stack trace and return null, 0
 * or "-1". getDateString labels a timestamp as today, yesterday, this year or older, measured from
 * the midnight that getCurrentDayTime yields. getSaleState checks the current time against an
 * opening range through getHtoMinute and getHandMinute.
 */
package com.peldetix.customer.uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date相关操作辅助类
 */
public class DateUtil {
    private static final long ONEDAY = 1000 * 60 * 60 * 24;
    /**
     * Only getDateString reads calendar fields in this fixed zone; none of the SimpleDateFormat
     * fields below has a zone set, so they format and parse in the JVM default zone.
     */
    public static final TimeZone tz = TimeZone.getTimeZone("GMT+8:00");
    /**
     * Shared by getCurrentDayTime, formatDate and getArrayToString.
     */
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat newYearFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * The bracketed formats match the joined arrays and lists below: ownYearFormat1 stops at the
     * hour, ownYearFormat at the minute and ownYearFormat6 at the second. SimpleDateFormat parses
     * leniently by default, so an out-of-range value such as minute 75 rolls over into the next
     * hour instead of failing.
     */
    public static final SimpleDateFormat ownYearFormat = new SimpleDateFormat("[yyyy,MM,dd,HH,mm]");
    public static final SimpleDateFormat ownYearFormat1 = new SimpleDateFormat("[yyyy,MM,dd,HH]");
    public static final SimpleDateFormat ownYearFormat6 = new SimpleDateFormat("[yyyy,MM,dd,HH,mm,ss]");

    /**
     * Yields midnight at the start of today in the default zone. Formatting now with yearFormat
     * drops the time of day, and parsing that text back gives the day's first millisecond. Returns
     * 0 if the parse fails.
     */
    public static long getCurrentDayTime() {
        String dateString;
        Date currentTime = new Date(System.currentTimeMillis());
        dateString = yearFormat.format(currentTime);
        long dateTime = 0;
        try {
            dateTime = yearFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Counts whole days from today's midnight to s, which must match yyyy/MM/dd HH:mm:ss. Division
     * truncates toward zero: a time 36 hours after midnight gives 129600000 / 86400000 = 1, and
     * one 12 hours before midnight gives 0, not -1. A parse failure returns "-1".
     */
    public static String getDay(String s) {
        int step = -1;
        long day = 0;
        try {
            Date d2 = newYearFormat.parse(s);
            long diff = d2.getTime() - getCurrentDayTime();

            day = (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
            return step + "";
        }
        return (int) day + "";
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String getAllString(Long string) {
        // Formats in the default zone. A null argument throws NullPointerException when it is
        // unboxed for the Date(long) constructor.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        @SuppressWarnings("deprecation")
        Date d = new Date(string);
        String allTime = sdf.format(d);
        return allTime;
    }

    /**
     * 根据年月日，返回 yyyy-MM-dd 格式的字符串
     */
    public static String formatDate(int year, int month, int day) {
        // month is zero-based, so 0 is January, and an out-of-range day rolls over, as the
        // deprecated Date constructor does. The result is that day's midnight in the default zone.
        @SuppressWarnings("deprecation")
        Date date = new Date(year - 1900, month, day);
        return yearFormat.format(date);
    }

    /**
     * 根据年月日，得到毫秒数
     */
    public static long getDateMills(int year, int month, int day) {
        // month is zero-based as in Calendar. set(year, month, day) leaves hour, minute, second
        // and millisecond at the current moment's values, so the result carries today's time of
        // day on the given date.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month, day);
        TimeZone tz = TimeZone.getDefault();//设置时区
        calendar.setTimeZone(tz);
        return calendar.getTimeInMillis();
    }

    // 按 type 指定的显示方式（SHOW_TYPE_*）格式化时间戳
    public static String getDateString(long dateTime, int type) {
        // subtime is the age of dateTime and currentSubtime is the time elapsed since today's
        // midnight from getCurrentDayTime. An age between zero and currentSubtime counts as today,
        // and one up to a day beyond that counts as yesterday. Calendar fields are read in tz
        // while that midnight comes from the default zone. Future timestamps and older ones fall
        // through to the same-year or other-year branches.
        String displayValue = "";
        Calendar.getInstance();
        Calendar c = Calendar.getInstance(tz);
        c.setTimeInMillis(dateTime);
        long currentTimeInMillis = System.currentTimeMillis();
        Calendar.getInstance();
        Calendar current_c = Calendar.getInstance(tz);
        current_c.setTimeInMillis(currentTimeInMillis);
        int currentYear = current_c.get(Calendar.YEAR);

        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        int th = c.get(Calendar.HOUR_OF_DAY);
        int tm = c.get(Calendar.MINUTE);
        int ts = c.get(Calendar.SECOND);
        long subtime = currentTimeInMillis - dateTime;
        long currentSubtime = currentTimeInMillis - getCurrentDayTime();


        // Example: at 10:00, a timestamp from 08:30 today has subtime 5400000, below
        // currentSubtime 36000000, so SHOW_TYPE_SIMPLE gives "08:30". Each ternary pads a single
        // digit with a leading zero.
        if (subtime < currentSubtime && subtime > 0) {
            if (type == SHOW_TYPE_SIMPLE) {
                displayValue = (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm);
            } else if (type == SHOW_TYPE_COMPLEX) {
                displayValue = "今天  " + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm);
            } else if (type == SHOW_TYPE_CALL_LOG) {
                displayValue = "今天  " + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm);
            } else if (type == SHOW_TYPE_CALL_DETAIL) {
                displayValue = "今天  ";
            } else {
                // SHOW_TYPE_ALL and any unrecognized type land in these final else branches, which
                // also show seconds.
                displayValue = (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm) + ":"
                        + (ts < 10 ? ("0" + ts) : ts);
            }
        } else if (subtime < currentSubtime + 24 * 60 * 60 * 1000
                && subtime > 0) {
            // Example: at 10:00, a timestamp from 23:00 yesterday has subtime 39600000. That is
            // past currentSubtime 36000000 but below 36000000 + 86400000, so it is shown as
            // yesterday.
            if (type == SHOW_TYPE_SIMPLE) {
                displayValue = "昨天  ";
            } else if (type == SHOW_TYPE_COMPLEX) {
                displayValue = "昨天  " + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm);
            } else if (type == SHOW_TYPE_CALL_LOG) {
                displayValue = "昨天  " + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm);
            } else if (type == SHOW_TYPE_CALL_DETAIL) {
                displayValue = "昨天  ";
            } else {
                displayValue = "昨天  " + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm) + ":"
                        + (ts < 10 ? ("0" + ts) : ts);
            }
        } else if (y == currentYear) {
            // Same calendar year as now, read in tz, but either older than yesterday or later than
            // now.
            if (type == SHOW_TYPE_SIMPLE) {
                displayValue = (m < 10 ? ("0" + m) : m) + "/"
                        + (d < 10 ? ("0" + d) : d);
            } else if (type == SHOW_TYPE_COMPLEX) {
                displayValue = (m < 10 ? ("0" + m) : m) + "月" + (d < 10 ? ("0" + d) : d) + "日";
            } else if (type == SHOW_TYPE_CALL_LOG || type == SHOW_TYPE_COMPLEX) {
                displayValue = (m < 10 ? ("0" + m) : m) + "/"
                        + (d < 10 ? ("0" + d) : d)
                        + " "
                        + ((th < 10 ? ("0" + th) : th) + ":" + (tm < 10 ? ("0" + tm)
                        : tm));
            } else if (type == SHOW_TYPE_CALL_DETAIL) {
                displayValue = y + "/" + (m < 10 ? ("0" + m) : m) + "/"
                        + (d < 10 ? ("0" + d) : d);
            } else {
                displayValue = (m < 10 ? ("0" + m) : m) + "月"
                        + (d < 10 ? ("0" + d) : d) + "日 "
                        + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm) + ":"
                        + (ts < 10 ? ("0" + ts) : ts);
            }
        } else {
            // Other years: the year appears in every variant.
            if (type == SHOW_TYPE_SIMPLE) {
                displayValue = y + "/" + (m < 10 ? ("0" + m) : m) + "/"
                        + (d < 10 ? ("0" + d) : d);
            } else if (type == SHOW_TYPE_COMPLEX) {
                displayValue = y + "年" + (m < 10 ? ("0" + m) : m) + "月" + (d < 10 ? ("0" + d) : d) + "日";
            } else if (type == SHOW_TYPE_CALL_LOG || type == SHOW_TYPE_COMPLEX) {
                displayValue = y + "/" + (m < 10 ? ("0" + m) : m) + "/"
                        + (d < 10 ? ("0" + d) : d) + "  ";
            } else if (type == SHOW_TYPE_CALL_DETAIL) {
                displayValue = y + "/" + (m < 10 ? ("0" + m) : m) + "/"
                        + (d < 10 ? ("0" + d) : d);
            } else {
                displayValue = y + "年"
                        + (m < 10 ? ("0" + m) : m) + "月"
                        + (d < 10 ? ("0" + d) : d) + "日 "
                        + (th < 10 ? ("0" + th) : th) + ":"
                        + (tm < 10 ? ("0" + tm) : tm) + ":"
                        + (ts < 10 ? ("0" + ts) : ts);
            }
        }

        return displayValue;
    }

    /**
     * @return 当前时间(秒数)
     */
    public static long getCurrentTime() {
        // Truncates to whole seconds since the epoch.
        return System.currentTimeMillis() / 1000;
    }

    //获取当前小时和分钟
    public static String getHtoMinute() {
        // Current hour and minute as zero-padded HH:mm in the default zone; getSaleState splits
        // this at the colon.
        String currentHM = "";
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        currentHM = simpleDateFormat.format(date);
        return currentHM;
    }

    //数组转化成时分的格式
    public static String getHandMinute(String[] time) {
        // Builds "[h,m]" from the first two elements only, using "00" as minutes when the array
        // has one element. It then parses with [HH,mm] and reformats so the result is padded:
        // ["9","5"] becomes "[9,5]" and then "09:05", and ["18"] becomes "18:00". The array needs
        // at least one element; a parse failure returns null.
        String currentHM = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("[HH,mm]");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int max = time.length;
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                stringBuilder.append(time[i] + ",");
            } else {
                if (max == 1) {
                    stringBuilder.append("00]");
                } else {
                    stringBuilder.append(time[i] + "]");
                }
            }
        }
        try {
            Date d2 = simpleDateFormat.parse(stringBuilder.toString());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
            currentHM = simpleDateFormat1.format(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            currentHM = null;
        }


        return currentHM;
    }


    /**
     * 从 [yyyy,MM,dd,HH,mm] 或 [yyyy,MM,dd,HH,mm,ss] 格式的字符串截取时分
     */
    public static String getHtoMinute(String mTimeSpan) {

        // The number of comma-separated parts selects the format: five use ownYearFormat and six
        // use ownYearFormat6. The string must keep its brackets to match either pattern. Returns
        // HH:mm in the default zone, or null if parsing fails.
        String currentHM = "";
        SimpleDateFormat simpleDateFormat = null;
        try {
            String[] timeSpare = mTimeSpan.split(",");
            int max = timeSpare.length;
            if (max == 5) {
                simpleDateFormat = ownYearFormat;
            } else if (max == 6) {
                simpleDateFormat = ownYearFormat6;
            }
            Date d2 = simpleDateFormat.parse(mTimeSpan);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
            currentHM = simpleDateFormat1.format(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            currentHM = null;
        }
        return currentHM;
    }

    //数组转化成毫秒数
    public static long getLongFromArray(String[] time) {
        // Joins every element into "[a,b,...]", picks the bracket format by element count (4, 5 or
        // 6) and returns epoch milliseconds in the default zone. A parse failure returns 0.
        // Unpadded values such as "9" still parse because the commas separate the fields.
        long currentTime = 0;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int max = time.length;
        for (int i = 0; i < max; i++) {
            if (i != max - 1) {
                stringBuilder.append(time[i] + ",");
            } else {
                stringBuilder.append(time[i] + "]");
            }
        }

        try {
            SimpleDateFormat simpleDateFormat = null;
            if (max == 4) {
                simpleDateFormat = ownYearFormat1;
            } else if (max == 5) {
                simpleDateFormat = ownYearFormat;
            } else if (max == 6) {
                simpleDateFormat = ownYearFormat6;
            }
            Date d2 = simpleDateFormat.parse(stringBuilder.toString());
            currentTime = d2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return currentTime;

    }


    //数组转化成 yyyy/MM/dd HH:mm:ss 格式
    public static String getHtoMinute1(String[] time) {
        // Uses the same joining and format choice as getLongFromArray, then reformats with
        // newYearFormat. Fields absent from the input, such as seconds for four or five elements,
        // come out as 00. Returns null on a parse failure.
        String currentHMS = "";
        SimpleDateFormat simpleDateFormat = null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int max = time.length;
        for (int i = 0; i < max; i++) {
            if (i != max - 1) {
                stringBuilder.append(time[i] + ",");
            } else {
                stringBuilder.append(time[i] + "]");
            }
        }
        try {
            if (max == 4) {
                simpleDateFormat = ownYearFormat1;
            } else if (max == 5) {
                simpleDateFormat = ownYearFormat;
            } else if (max == 6) {
                simpleDateFormat = ownYearFormat6;
            }
            Date d2 = simpleDateFormat.parse(stringBuilder.toString());
            currentHMS = newYearFormat.format(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            currentHMS = null;
        }
        return currentHMS;
    }

    /**
     * 数组转化成年月日
     */
    public static String getArrayToString(String[] timeSpare) {
        // Uses the same joining and format choice, then reduces the result to yyyy-MM-dd through
        // yearFormat; returns null on a parse failure.
        SimpleDateFormat simpleDateFormat = null;
        String currentString = "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int max = timeSpare.length;
        for (int i = 0; i < max; i++) {
            if (i != max - 1) {
                stringBuilder.append(timeSpare[i] + ",");
            } else {
                stringBuilder.append(timeSpare[i] + "]");
            }
        }
        try {
            if (max == 4) {
                simpleDateFormat = ownYearFormat1;
            } else if (max == 5) {
                simpleDateFormat = ownYearFormat;
            } else if (max == 6) {
                simpleDateFormat = ownYearFormat6;
            }
            Date d2 = simpleDateFormat.parse(stringBuilder.toString());
            currentString = yearFormat.format(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            currentString = null;
        }


        return currentString;
    }

    /**
     * 列表转化成秒数，并加上三天
     */
    public static long getHtoMinute2(List<Integer> mTimeSpan) {

        // Each Integer is joined without padding, so 9 becomes "9". After parsing, milliseconds
        // are cut to whole seconds and 3 * 24 * 60 * 60 = 259200 seconds are added, so a parse of
        // t ms returns t / 1000 + 259200. On a parse failure the addition is skipped and 0 is
        // returned.
        SimpleDateFormat simpleDateFormat = null;
        long currentTime = 0;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int max = mTimeSpan.size();
        for (int i = 0; i < max; i++) {
            if (i != max - 1) {
                stringBuilder.append(String.valueOf(mTimeSpan.get(i)) + ",");
            } else {
                stringBuilder.append(String.valueOf(mTimeSpan.get(i)) + "]");
            }
        }
        try {
            if (max == 4) {
                simpleDateFormat = ownYearFormat1;
            } else if (max == 5) {
                simpleDateFormat = ownYearFormat;
            } else if (max == 6) {
                simpleDateFormat = ownYearFormat6;
            }
            Date d2 = simpleDateFormat.parse(stringBuilder.toString());
            currentTime = d2.getTime() / 1000;
            currentTime = currentTime + (3 * 24 * 60 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }


    /**
     * 列表转化成 yyyy/MM/dd HH:mm:ss 格式
     */
    public static String getListtoString(List<Integer> mTimeSpan) {

        // Joins and picks the format as getHtoMinute2 does, but formats with newYearFormat;
        // returns null on a parse failure.
        SimpleDateFormat simpleDateFormat = null;
        String currentString = "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int max = mTimeSpan.size();
        for (int i = 0; i < max; i++) {
            if (i != max - 1) {
                stringBuilder.append(String.valueOf(mTimeSpan.get(i)) + ",");
            } else {
                stringBuilder.append(String.valueOf(mTimeSpan.get(i)) + "]");
            }
        }
        try {
            if (max == 4) {
                simpleDateFormat = ownYearFormat1;
            } else if (max == 5) {
                simpleDateFormat = ownYearFormat;
            } else if (max == 6) {
                simpleDateFormat = ownYearFormat6;
            }
            Date d2 = simpleDateFormat.parse(stringBuilder.toString());
            currentString = newYearFormat.format(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            currentString = null;
        }
        return currentString;
    }


    //截取年月日时分秒 成 2014年11月10日发布
    public static String getHtoMinute3(String mTimeSpan) {

        // Accepts only the six-field bracket form, through a local format with the same pattern as
        // ownYearFormat6; returns null on a parse failure.
        String currentY = "";
        try {
            SimpleDateFormat originFormat = new SimpleDateFormat("[yyyy,MM,dd,HH,mm,ss]");
            Date originDate = null;
            originDate = originFormat.parse(mTimeSpan);
            SimpleDateFormat finalFormat = new SimpleDateFormat("yyyy年MM月dd日发布");
            currentY = finalFormat.format(originDate);
        } catch (ParseException e) {
            e.printStackTrace();
            currentY = null;
        }

        return currentY;
    }

    //截取年月日时分 成 2014年11月10日发布
    public static String getHtoMinute4(String mTimeSpan) {

        // Five-field counterpart of getHtoMinute3, using the shared ownYearFormat; returns null on
        // a parse failure.
        String currentY = "";
        try {
            Date originDate = ownYearFormat.parse(mTimeSpan);
            SimpleDateFormat finalFormat = new SimpleDateFormat("yyyy年MM月dd日发布");
            currentY = finalFormat.format(originDate);
        } catch (ParseException e) {
            e.printStackTrace();
            currentY = null;
        }

        return currentY;
    }


    public static String getSaleState(String[] timeBegin, String[] timeEnd) {
        // Compares the current HH:mm with a range whose ends come from getHandMinute, so each
        // array holds an hour and an optional minute. Both ends are inclusive to the minute.
        // Example: begin ["9","30"] and end ["21"] give 09:30 to 21:00. At 09:15 the begin-hour
        // check finds 15 < 30, and at 21:05 the end-hour check finds 5 > 0; both give "(未营业)". A
        // range whose end hour comes before its begin hour never passes the outer hour check.
        String timeSale = "";
        String currentTime = getHtoMinute();
        String mTimeBegin = getHandMinute(timeBegin);
        String mTimeEnd = getHandMinute(timeEnd);
        int hNow = Integer.valueOf(currentTime.split(":", 2)[0]);
        int mNow = Integer.valueOf(currentTime.split(":", 2)[1]);
        int hBegin = Integer.valueOf(mTimeBegin.split(":", 2)[0]);
        int mBegin = Integer.valueOf(mTimeBegin.split(":", 2)[1]);
        int hEnd = Integer.valueOf(mTimeEnd.split(":", 2)[0]);
        int mEnd = Integer.valueOf(mTimeEnd.split(":", 2)[1]);

        if (hNow >= hBegin && hNow <= hEnd) {
            if (hNow == hBegin) {
                if (mNow < mBegin || (hNow == hEnd && mNow > mEnd)) {
                    timeSale = "(未营业)";
                } else {
                    timeSale = "(营业中)";
                }
            } else {
                if (hNow == hEnd) {
                    if (mNow > mEnd) {
                        timeSale = "(未营业)";
                    } else {
                        timeSale = "(营业中)";
                    }
                } else {
                    timeSale = "(营业中)";
                }
            }

        } else {
            timeSale = "(未营业)";
        }
        return timeSale;
    }


    //秒转化成分秒
    public static String toTimeBySecond(long val) {

        // Minutes are split into hours only once they reach 60, and the hour part is printed only
        // when non-zero. For example, 3725 gives min 62, then hour 1, min 2, sec 5, so "01:02:05";
        // 125 gives "02:05".
        long sec = 0, min = 0, hour = 0;
        min = (val / 60);
        if (min >= 60) {
            hour = (min / 60);
            min = (min % 60);
        }
        sec = (val % 60);
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, min, sec)
                : String.format("%02d:%02d", min, sec);
    }

    /**
     * 判断两个时间是否处于一分钟范围内
     *
     * @param dateTime1	时间1
     * @param dateTime2	时间2
     */
    public static boolean isCloseEnough(long dateTime1, long dateTime2) {
        // Uses the absolute difference in milliseconds; a gap of exactly 60000 does not count as
        // close enough.
        long subValue = dateTime1 - dateTime2;
        if (subValue < 0) {
            subValue = -subValue;
        }
        if (subValue < 1000 * 60) {
            // 小于1分钟
            return true;
        }
        return false;
    }

    public static final int SHOW_TYPE_SIMPLE = 0;// 简单格式,即为00/00
    public static final int SHOW_TYPE_COMPLEX = 1;// 复杂格式,即为00月00日
    /**
     * getDateString has no branch that names this value, so it and any other unlisted type get the
     * fullest layout, with seconds.
     */
    public static final int SHOW_TYPE_ALL = 2;
    public static final int SHOW_TYPE_CALL_LOG = 3;// 格式,即为00/00 00:00
    public static final int SHOW_TYPE_CALL_DETAIL = 4;// 格式,即为 今天、昨天 或 0000/00/00

    /**
     * 根据毫秒计算使用时长
     */

    public static String formatDuring(long mss) {
        // Each unit is the remainder below the next larger one: 90061000 ms gives 1 day, leaving
        // 3661000 ms for 1 hour, 1 minute and 1 second.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + " 天 " + hours + " 小时 " + minutes + " 分钟 "
                + seconds + " 秒 ";
    }

    /**
     * 根据毫秒计算天数
     */

    public static String formatDay(long mss) {
        // Division truncates toward zero, so anything under 86400000 ms in either direction
        // returns "当".
        long days = mss / (1000 * 60 * 60 * 24);
        return days == 0 ? "当" : String.valueOf(days);
    }

}
