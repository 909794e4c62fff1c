/*
 * Static helpers that read the system clock and render it in fixed compact patterns, compare times
 * of day, and turn millisecond timestamps into an age, a relative label or a countdown label. All
 * formatting uses a new SimpleDateFormat on each call, in the default time zone. Only
 * getFormatTime(long, String) sets a locale (Locale.CHINESE). The one shared state is the pair of
 * read-only arrays used by getConstellation. The hour/minute comparisons return 1 when the first
 * moment is earlier, the reverse of Comparable's order, while compareCalendarTime keeps Calendar's
 * normal order.
 */
package com.newland.sdk.emvl3.api.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Cutoff day for each month, indexed month-1; a day at or after the cutoff moves the result to
     * the next sign.
     */
    private static final int[] dayArr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Holds 13 entries, one more than dayArr, so a December day past its cutoff reads index 12,
     * which repeats entry 0.
     */
    private static final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public TimeUtils() {
    }

    /**
     * Unlike the hour/minute comparisons, this keeps Calendar.compareTo order: negative when the
     * first instant is earlier.
     */
    public static int compareCalendarTime(long miliSecond1, long miliSecond2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(miliSecond1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(miliSecond2);
        return calendar1.compareTo(calendar2);
    }

    public static int compareHourMinute(Calendar moment1, Calendar moment2) {
        // A null first argument wins over a null second one, so two nulls give 1.
        if (moment1 == null) {
            return 1;
        } else if (moment2 == null) {
            return -1;
        } else {
            // Only hour and minute are compared; date, seconds and time zone differences are
            // ignored.
            int hour1 = moment1.get(Calendar.HOUR_OF_DAY);
            int minute1 = moment1.get(Calendar.MINUTE);
            int hour2 = moment2.get(Calendar.HOUR_OF_DAY);
            int minute2 = moment2.get(Calendar.MINUTE);
            return compareHourMinute(hour1, minute1, hour2, minute2);
        }
    }

    public static int compareTime(String moment1, String moment2) {
        // Expects "H:mm"-style text: a value with no colon throws ArrayIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        if (StringUtils.isEmpty(moment1)) {
            return 1;
        } else if (StringUtils.isEmpty(moment2)) {
            return -1;
        } else {
            String[] array1 = moment1.split(":");
            String[] array2 = moment2.split(":");
            int hour1 = Integer.parseInt(array1[0]);
            int minute1 = Integer.parseInt(array1[1]);
            int hour2 = Integer.parseInt(array2[0]);
            int minute2 = Integer.parseInt(array2[1]);
            return compareHourMinute(hour1, minute1, hour2, minute2);
        }
    }

    public static String getAbsoluteTime() {
        Date date = new Date();

        String absTime;
        SimpleDateFormat dateFormat;
        Date parse = date;
        // Twelve digits with a two-digit year, e.g. "240315093000".
        dateFormat = new SimpleDateFormat("yyMMddHHmmss");
        absTime = dateFormat.format(parse);
        return absTime;
    }

    public static int getAge(long birthday) {
        Date birthDate = new Date(birthday);
        Calendar calendar = Calendar.getInstance();
        // A birth instant later than now is logged through LoggerUtils and gives 0 rather than a
        // negative age.
        if (calendar.getTime().before(birthDate)) {
            LoggerUtils.e("出生时间:" + getFormatTime(birthday) + "大于当前时间!");
            return 0;
        } else {
            int yearNow = calendar.get(Calendar.YEAR);
            int monthNow = calendar.get(Calendar.MONTH) + 1;
            int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(birthDate);
            int yearBirth = calendar.get(Calendar.YEAR);
            int monthBirth = calendar.get(Calendar.MONTH) + 1;
            int dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH);
            int age = yearNow - yearBirth;
            // Subtracts one when this year's birthday has not yet come: born 15 June 2000, checked
            // 10 June 2024, same month and 10 < 15, so 24 becomes 23.
            if (monthNow <= monthBirth && (monthNow != monthBirth || dayOfMonthNow < dayOfMonthBirth)) {
                --age;
            }

            return age;
        }
    }

    /**
     * month must be 1..12 or the array index throws; for month 3 day 25, 25 is not below
     * dayArr[2]=21, so constellationArr[3] is returned.
     */
    public static String getConstellation(int month, int day) {
        String result;
        if (day < dayArr[month - 1]) {
            result = constellationArr[month - 1];
        } else {
            result = constellationArr[month];
        }

        return result;
    }

    public static String getCurrentDate() {
        Date date = new Date();

        String currentDate;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("MMdd");
        currentDate = dateFormat.format(date);
        return currentDate;
    }

    public static String getCurrentTime() {
        Date date = new Date();

        String currentTime;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("HHmmss");
        currentTime = dateFormat.format(date);
        return currentTime;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getCurrentYearDate() {
        Date date = new Date();

        String currentDate;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyMMdd");
        currentDate = dateFormat.format(date);
        return currentDate;
    }

    /**
     * lastTime must match "yyMMddHHmmss"; the result re-renders it with two-digit year and spaced
     * date/time parts.
     */
    public static String getFormatTime(String lastTime) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");

        try {
            date = format.parse(lastTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat("yy年MM月dd日   HH:mm:ss");
        return format2.format(date);
    }

    public static String getMediaTime(int seconds) {
        // Widens to long and uses the long overload, so both give the same text.
        return getMediaTime((long)seconds);
    }

    public static String getRelativeTime(long miliSecond) {
        Date lastTime = new Date(miliSecond);
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int daysNow = calendar.get(Calendar.DAY_OF_MONTH);
        int hourNow = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteNow = calendar.get(Calendar.MINUTE);
        calendar.setTime(lastTime);
        int yearLast = calendar.get(Calendar.YEAR);
        int monthLast = calendar.get(Calendar.MONTH);
        int daysLast = calendar.get(Calendar.DAY_OF_MONTH);
        int hourLast = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteLast = calendar.get(Calendar.MINUTE);
        String relativeString = "";
        // Checks run from coarse to fine: another year or month gives a dated label, and only
        // same-month times reach the day, hour and minute logic.
        if (yearLast != yearNow) {
            relativeString = yearLast + "年" + (monthLast + 1) + "月" + daysLast;
        } else if (monthLast != monthNow) {
            relativeString = monthLast + 1 + "月" + daysLast + "日";
        } else if (daysLast == daysNow) {
            // Within the same hour, a minute at or after now's minute counts as just now;
            // otherwise the label is the minute gap.
            if (hourLast == hourNow) {
                if (minuteLast >= minuteNow) {
                    relativeString = "刚才";
                } else {
                    relativeString = minuteNow - minuteLast + "分钟前";
                }
            } else {
                int hourDiff = hourNow - hourLast;
                // With a one-hour gap the label is minutes when under an hour: now 10:05, last
                // 9:50, 5-50 is not positive, so 65-50 gives "15" minutes.
                if (hourDiff == 1) {
                    if (minuteNow - minuteLast > 0) {
                        relativeString = "1小时前";
                    } else {
                        minuteNow += 60;
                        relativeString = minuteNow - minuteLast + "分钟前";
                    }
                } else {
                    relativeString = hourDiff + "小时前";
                }
            }
        } else {
            // Only a one-day gap in the same month gets the yesterday label; larger gaps show
            // month and day.
            int daysDiff = daysNow - daysLast;
            if (daysDiff == 1) {
                relativeString = "昨天";
            } else {
                relativeString = monthLast + 1 + "月" + daysLast + "日";
            }
        }

        return relativeString;
    }

    public static String getSurplusTime(long miliSecond) {
        long currentTime = System.currentTimeMillis();
        int daysRemain = 0;
        int hourRemain = 0;
        int minuteRemain = 0;
        int secondRemain = 0;
        // Whole seconds left until miliSecond; days are taken only when this is positive, so a
        // past target keeps a negative remainder.
        long remain = (miliSecond - currentTime) / 1000L;
        if (remain > 0L) {
            daysRemain = (int)(remain / 86400L);
            remain %= 86400L;
        }

        // Example: 90061 s gives 1 day, then 3661 > 3600 gives 1 hour, then 61 > 60 gives 1 minute
        // and 1 second.
        if (remain > 3600L) {
            hourRemain = (int)(remain / 3600L);
            remain %= 3600L;
        }

        if (remain > 60L) {
            minuteRemain = (int)(remain / 60L);
            remain %= 60L;
        }

        secondRemain = (int)remain;

        String daysString;
        String hourString;
        String minuteString;
        String secondString;
        if (daysRemain <= 0) {
            daysString = "";
        } else {
            daysString = daysRemain + "天";
        }
        if (hourRemain <= 0) {
            hourString = "";
        } else {
            hourString = hourRemain + "小时";
        }
        if (minuteRemain <= 0) {
            minuteString = "";
        } else {
            minuteString = minuteRemain + "分";
        }
        // A non-positive seconds part swaps the seconds text for the expired message, and the "剩"
        // prefix is added only when seconds are positive.
        if (secondRemain <= 0) {
            secondString = "预约时间已过";
        } else {
            secondString = secondRemain + "秒";
        }
        String result;
        if (secondRemain > 0) {
            result = "剩" + daysString + hourString + minuteString + secondString;
        } else {
            result = daysString + hourString + minuteString + secondString;
        }

        return result;
    }

    public static String getTimeNow() {
        Date date = new Date();

        String timeNow;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeNow = dateFormat.format(date);
        return timeNow;
    }

    /**
     * 3725 gives hour 1, minute 2, second 5, so
     * "01:02:05". Without hours the result is "mm:ss", so 125 gives "02:05".
     */
    public static String getMediaTime(long seconds) {
        long minute = 0L;
        long second = 0L;
        long hour = 0L;
        // Hours are split out only from 3600 up; below that, minutes carry the whole count, so
        // 3599 gives "59:59".
        if (seconds >= 3600L) {
            hour = seconds / 3600L;
            int tempSecond = (int)(seconds % 3600L);
            if (tempSecond != 0) {
                if (tempSecond >= 60) {
                    minute = (long)(tempSecond / 60);
                    tempSecond %= 60;
                    if (tempSecond != 0) {
                        second = (long)tempSecond;
                    }
                } else {
                    second = (long)tempSecond;
                }
            } else {
                minute = 0L;
                second = 0L;
            }
        } else {
            minute = seconds / 60L;
            int tempSecond = (int)(seconds % 60L);
            if (tempSecond != 0) {
                second = (long)tempSecond;
            }
        }

        StringBuffer sb = new StringBuffer();
        // The hour field and its colon are written only when nonzero and padded to two digits;
        // minutes and seconds are always written, as "00" when zero.
        if (hour != 0L) {
            if (hour < 10L) {
                sb.append("0");
            }

            sb.append(hour).append(":");
        }

        if (minute != 0L) {
            if (minute < 10L) {
                sb.append("0");
            }

            sb.append(minute);
        } else {
            sb.append("00");
        }

        sb.append(":");
        if (second != 0L) {
            if (second < 10L) {
                sb.append("0");
            }

            sb.append(second);
        } else {
            sb.append("00");
        }

        return sb.toString();
    }

    /**
     * Same as getTimeNow(String): the caller's pattern goes straight to SimpleDateFormat, which
     * throws IllegalArgumentException on an invalid pattern.
     */
    public static String getCurrentTime(String timeFormat) {
        Date date = new Date();

        String currentTime;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat(timeFormat);
        currentTime = dateFormat.format(date);
        return currentTime;
    }

    public static String getTimeNow(String timeFormat) {
        Date date = new Date();

        String timeNow;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat(timeFormat);
        timeNow = dateFormat.format(date);
        return timeNow;
    }

    public static String getFormatTime(long lastTime) {
        // Zero is treated as no time and gives null, while the pattern overload below gives "" for
        // zero.
        if (lastTime == 0L) {
            return null;
        } else {
            SimpleDateFormat format2 = new SimpleDateFormat("yy年MM月dd日   HH:mm:ss");
            return format2.format(new Date(lastTime));
        }
    }

    public static String getFormatTime(long lastTime, String pattern) {
        if (lastTime == 0L) {
            return "";
        } else {
            SimpleDateFormat format2 = new SimpleDateFormat(pattern, Locale.CHINESE);
            return format2.format(new Date(lastTime));
        }
    }

    /**
     * Returns 1 when the first time is earlier: 9:30 against 10:00 gives 1, 10:00 against 9:30
     * gives -1, equal gives 0.
     */
    private static int compareHourMinute(int hour1, int minute1, int hour2, int minute2) {
        if (hour1 < hour2) {
            return 1;
        } else if (hour1 > hour2) {
            return -1;
        } else if (minute1 < minute2) {
            return 1;
        } else {
            return minute1 > minute2 ? -1 : 0;
        }
    }
}
