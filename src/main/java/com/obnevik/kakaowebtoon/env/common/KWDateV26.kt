/*
 * Converts java.util.Date values and server timestamp strings to ZonedDateTime in the device's
 * default zone, formats them with patterns taken from KWDateFormat.INSTANCE, and turns the gap
 * between two instants into localized text. The remaining-time and elapsed-time methods share one
 * shape. They first compare calendar dates with Period.between, then exact instants with
 * Duration.between, and return an empty or fallback string when either is negative. Otherwise they
 * split the duration into whole days, hours within the day and minutes within the hour, and hand
 * those to KWDateCompat or to plural resources. The current moment is read afresh from the default
 * zone on each call, so results follow the device clock and zone at call time.
 */
package com.obnevik.kakaowebtoon.env.common

import android.content.Context
import com.obnevik.kakaowebtoon.env.R
import java.time.Duration
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Date
import java.util.TimeZone

/**
 * 基于 java.time (API 26+) 的日期时间工具
 */
object KWDateV26 {

    /**
     * The default zone is looked up on every call, not cached, so a change of the device zone
     * affects the next call.
     */
    private fun getZoneId(): ZoneId {
        return TimeZone.getDefault().toZoneId()
    }

    /**
     * 指定日期と現在の日時との差
     */
    fun chargingTime(context: Context, toDate: ZonedDateTime, time: ZonedDateTime? = null): String {
        // A non-null time is used as the start instead of the current moment.
        val now = (time) ?: getNowDateTime()

        // This compares local dates only, so a toDate on an earlier calendar day returns empty
        // before any exact comparison.
        val between = java.time.Period.between(now.toLocalDate(), toDate.toLocalDate())
        if (between.isNegative) {
            return ""
        }

        // This catches a toDate earlier on the same calendar day, which the date-only check lets
        // through.
        val duration = Duration.between(now, toDate)
        if (duration.isNegative) {
            return ""
        }
        // For 1645 minutes (1 day 3 h 25 m): toDays is 1, toHours is 27 so hours are 27 - 24 = 3,
        // and minutes are 1645 - 27 * 60 = 25.
        val remainDays = duration.toDays()
        val remainHours = duration.toHours() - 24 * remainDays
        val remainMins = duration.toMinutes() - duration.toHours() * 60

        return KWDateCompat.convertChargingTime(context, remainDays.toInt(), remainHours.toInt(), remainMins.toInt())
    }

    fun dateToZonedDateTime(date: Date): ZonedDateTime {
        val instance = date.toInstant()
        return instance.atZone(getZoneId())
    }

    /**
     * 解析服务器时间字串并转换为本地时区
     */
    fun getDateFromServerString(s: String?): ZonedDateTime? {
        if (s == null) {
            return null
        }

        // ZonedDateTime.parse expects ISO zoned text and throws DateTimeParseException on anything
        // else; nothing here catches it.
        val date = ZonedDateTime.parse(s)

        // The same instant is re-expressed in the default zone, so formatted fields show local
        // wall-clock time.
        return date.withZoneSameInstant(getZoneId())
    }

    fun getDatePattern(date: ZonedDateTime): String {
        // A new formatter is built from the current pattern on each call; ofPattern throws
        // IllegalArgumentException if the pattern string is invalid.
        val formatter = DateTimeFormatter.ofPattern(KWDateFormat.INSTANCE.defaultPattern)
        return date.format(formatter);
    }

    fun getDatePatternLong(date: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern(KWDateFormat.INSTANCE.longDateLongTimePattern)
        return date.format(formatter);
    }

    /**
     * This uses defaultPattern, the same as getDatePattern, so both give identical output.
     */
    fun getDatePatternNormal(date: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern(KWDateFormat.INSTANCE.defaultPattern)
        return date.format(formatter);
    }

    fun getDatePatternShort(date: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern(KWDateFormat.INSTANCE.shortPattern)
        return date.format(formatter);
    }

    fun getDatePatternShortTime(date: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern(KWDateFormat.INSTANCE.shortDateLongTimePattern)
        return date.format(formatter);
    }

    fun getMilliseconds(serverData: String): Long {
        val serverDate = getDateFromServerString(serverData) ?: return 0L
        // Epoch milliseconds are whole seconds times 1000 plus the millisecond of the second, e.g.
        // 1.250 s after the epoch gives 1000 + 250 = 1250.
        return serverDate.getLong(ChronoField.INSTANT_SECONDS) * 1000L + serverDate.getLong(ChronoField.MILLI_OF_SECOND)
    }

    val nowDateTime: ZonedDateTime
        /**
         * The JVM getter is renamed because its default name, getNowDateTime, would clash with the
         * function below.
         */
        @JvmName("nowDateTime") get() = getNowDateTime()

    fun getNowDateTime(): ZonedDateTime {
        return ZonedDateTime.now(getZoneId())
    }

    /**
     * Any date on a later day, or later on the same day, counts as within seven days. Past dates
     * count while toDays is at most 7, so 7 days 23 h ago is true and 8 days ago is false.
     */
    fun isWithinSevenDays(date: ZonedDateTime): Boolean {
        val between = java.time.Period.between(date.toLocalDate(), getNowDateTime().toLocalDate())
        if (between.isNegative) {
            return true
        }
        val duration = Duration.between(date, getNowDateTime())
        if (duration.isNegative) {
            return true
        }
        return duration.toDays() <= 7
    }

    /**
     * 超过一天显示日期，否则显示距今的相对时间
     */
    fun mixedRemainTime(context: Context, date: ZonedDateTime): String {
        // A future date gives an empty string. A past date at least 24 h old shows the default
        // pattern. A younger one goes to pastDate with limitDays 0, where days are 0, so it ends
        // as hours, minutes or seconds ago.
        val between = java.time.Period.between(date.toLocalDate(), getNowDateTime().toLocalDate())
        if (between.isNegative) {
            return ""
        }
        val duration = Duration.between(date, getNowDateTime())
        if (duration.isNegative) {
            return ""
        }

        // 1일 이상이면
        if (duration.toDays() >= 1) {
            return getDatePattern(date)
        } else {
            // 기타
            return pastDate(context, date)
        }
    }

    /**
     * With limitDays 0, years (365-day blocks) and months (30-day blocks) are tried first: 400
     * days gives 1 year and 45 days gives 1 month. A non-zero limitDays skips both. With limitDays
     * 7, 10 days shows the short-pattern date and 5 days shows 5 days ago.
     */
    fun pastDate(context: Context, date: ZonedDateTime, limitDays: Int = 0): String {
        val res = context.resources

        val FORMAT = DateTimeFormatter.ofPattern(KWDateFormat.INSTANCE.shortPattern)

        val between = java.time.Period.between(date.toLocalDate(), getNowDateTime().toLocalDate())
        if (between.isNegative) {
            // A date in the future yields the seconds-ago text, the same as an elapsed time under
            // one minute.
            return res.getString(R.string.common_time_second_ago)
        }
        val duration = Duration.between(date, getNowDateTime())
        if (duration.isNegative) {
            return res.getString(R.string.common_time_second_ago)
        }

        val remainDays = duration.toDays()
        val remainHours = duration.toHours() - 24 * remainDays
        val remainMins = duration.toMinutes() - duration.toHours() * 60
        val remainYears = duration.toDays() / 365
        val remainMonths = duration.toDays() / 30

        if (remainYears > 0 && limitDays == 0) {
            // The count picks the plural form, and the same value fills the format argument.
            return res.getQuantityString(R.plurals.common_time_year_ago, remainYears.toInt(), remainYears)
        } else if (remainMonths > 0 && limitDays == 0) {
            return res.getQuantityString(R.plurals.common_time_month_ago, remainMonths.toInt(), remainMonths)
        } else if (remainDays > 0) {
            if (limitDays != 0 && remainDays > limitDays)
                return date.format(FORMAT)

            return res.getQuantityString(R.plurals.common_time_day_ago, remainDays.toInt(), remainDays)
        } else if (remainHours > 0) {
            return res.getQuantityString(R.plurals.common_time_hour_ago, remainHours.toInt(), remainHours)
        } else if (remainMins > 0) {
            return res.getQuantityString(R.plurals.common_time_minute_ago, remainMins.toInt(), remainMins)
        } else
            return res.getString(R.string.common_time_second_ago)
    }

    /**
     * 计算两个时间之间剩余的分钟数
     */
    fun remainMinutesForTicket(prevDate: ZonedDateTime, nextDate: ZonedDateTime): Long {
        // Returns 0 when nextDate precedes prevDate. Partial minutes are dropped, so 90 s gives 1.
        val between = java.time.Period.between(prevDate.toLocalDate(), nextDate.toLocalDate())
        if (between.isNegative) {
            return 0L
        }
        val duration = Duration.between(prevDate, nextDate)
        if (duration.isNegative) {
            return 0L
        }
        return duration.toMinutes()
    }

    fun remainTime(context: Context, toDate: ZonedDateTime, time: ZonedDateTime? = null): String {
        val now = (time) ?: getNowDateTime()

        val between = java.time.Period.between(now.toLocalDate(), toDate.toLocalDate())
        if (between.isNegative) {
            return ""
        }

        val duration = Duration.between(now, toDate)
        if (duration.isNegative) {
            return ""
        }
        val remainDays = duration.toDays()
        val remainHours = duration.toHours() - 24 * remainDays
        val remainMins = duration.toMinutes() - duration.toHours() * 60

        return KWDateCompat.convertRemainTime(context, remainDays.toInt(), remainHours.toInt(), remainMins.toInt())
    }

    fun remainTimeForEpisode(context: Context, prevDate: ZonedDateTime, nextDate: ZonedDateTime): String {
        // Delegates unchanged, so episodes and tickets share one text.
        return remainTimeForTicket(context, prevDate, nextDate)
    }

    /**
     * 현재시간부터 만료시간까지 남은 시간을 계산
     */
    fun remainTimeForExpirationTime(context: Context, date: ZonedDateTime): String {
        val res = context.resources

        var between = Period.between(getNowDateTime().toLocalDate(), date.toLocalDate())
        if (between.isNegative) {
            return ""
        }

        var duration = Duration.between(getNowDateTime(), date)
        if (duration.isNegative) {
            return ""
        }

        var remainDays = duration.toDays()
        val remainHours = duration.toHours() - 24 * remainDays

        // One day or more is shown in whole days only, so any leftover hours are dropped.
        if (remainDays >= 1) {
            return res.getQuantityString(R.plurals.notification_expiry_bydate, remainDays.toInt(), remainDays)
        }

        // Under one hour is shown as 1 hour, e.g. 40 minutes gives 1 hour. Above that, hours are
        // truncated, so 5 h 50 m shows 5.
        if (remainHours < 1) {
            return res.getQuantityString(R.plurals.notification_expiry_byhour, 1, 1)
        }

        return res.getQuantityString(R.plurals.notification_expiry_byhour, remainHours.toInt(), remainHours)
    }

    /**
     * The computation matches remainTimeForTicket; only the KWDateCompat formatter called at the
     * end differs.
     */
    fun remainTimeForHomeTicket(context: Context, prevDate: ZonedDateTime, nextDate: ZonedDateTime): String {
        val between = java.time.Period.between(prevDate.toLocalDate(), nextDate.toLocalDate())
        if (between.isNegative) {
            return ""
        }
        val duration = Duration.between(prevDate, nextDate)
        if (duration.isNegative) {
            return ""
        }

        val remainDays = duration.toDays()
        val remainHours = duration.toHours() - 24 * remainDays
        val remainMins = duration.toMinutes() - duration.toHours() * 60

        return KWDateCompat.convertRemainTime(context, remainDays.toInt(), remainHours.toInt(), remainMins.toInt())
    }

    fun remainTimeForTicket(context: Context, prevDate: ZonedDateTime, nextDate: ZonedDateTime): String {
        val between = java.time.Period.between(prevDate.toLocalDate(), nextDate.toLocalDate())
        if (between.isNegative) {
            return ""
        }
        val duration = Duration.between(prevDate, nextDate)
        if (duration.isNegative) {
            return ""
        }

        val remainDays = duration.toDays()
        val remainHours = duration.toHours() - 24 * remainDays
        val remainMins = duration.toMinutes() - duration.toHours() * 60

        return KWDateCompat.convertRemainTimeForTicket(context, remainDays.toInt(), remainHours.toInt(), remainMins.toInt())
    }

    /**
     * 현재시간과 시작 시간을 계산
     */
    fun toRemainFreeDay(context: Context, toDate: ZonedDateTime, time: ZonedDateTime? = null): String {
        val res = context.resources

        val now = (time) ?: getNowDateTime()

        val between = java.time.Period.between(now.toLocalDate(), toDate.toLocalDate())
        if (between.isNegative) {
            return ""
        }

        val duration = Duration.between(now, toDate)
        if (duration.isNegative) {
            return ""
        }

        var remainDays = duration.toDays().toInt()
        val remainHours = (duration.toHours() - remainDays * 24).toInt()
        val remainMins = duration.toMinutes() - duration.toHours() * 60

        // Two or more whole days: one day is added whenever an hour or a minute is left over, e.g.
        // 3d 2h 10m and 3d 2h 0m show 4, and 3d 0h 0m shows 3, as in KWDate.
        if (remainDays > 1) {
            if (remainMins >= 1 || remainHours >= 1) {
                remainDays += 1
            }

            // String.format formats with the default locale.
            return String.format(res.getString(R.string.contenthome_preview_day_plural), remainDays)
        } else {
            // Below two whole days the hours are ignored: 0 days (for example 5 h) shows 1, and 1
            // day (for example 1 d 0 h or 1 d 20 h) shows 2.
            return String.format(res.getString(R.string.contenthome_preview_day), if (remainDays == 0) 1 else 2)
        }
    }
}
