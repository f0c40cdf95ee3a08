/*
 * Provides date helpers: the current time in the region's zone, UTC parsing and formatting of
 * server timestamps, cached display formats and readable relative-time strings. Most relative-time
 * helpers build a DateTimePeriod between two instants, which splits the absolute difference into
 * fixed units (30-day months, 365-day years). They then pick text from its fields through
 * KWDateCompat or plural resources. Display formats are created on first read and kept in private
 * nullable fields, and clearFormat nulls some of them so the next read rebuilds them. Many string
 * helpers return an empty string when the period runs backwards.
 */
package com.obnevik.kakaowebtoon.env.common

import android.content.Context
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.ConcurrentDateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object KWDate {
    const val ONE_MIN = 60 * 1000L
    const val ONE_HOUR = ONE_MIN * 60
    const val ONE_DAY = ONE_HOUR * 24
    const val ONE_MONTH = ONE_DAY * 30
    const val ONE_YEAR = ONE_DAY * 365

    /**
     * Both take the time zone from KWRegion.timeZone and the locale from
     * KWRegion.getCurrentLocale(); the zone and locale shape the Calendar's fields, not the
     * instant the Date holds.
     */
    fun getNowDate(): Date = Calendar.getInstance(KWRegion.timeZone, KWRegion.getCurrentLocale()).time
    fun getNowCalendar(): Calendar = Calendar.getInstance(KWRegion.timeZone, KWRegion.getCurrentLocale())

    // Callers read these both as properties and in getter form.
    val nowDate: Date
        @JvmName("nowDate") get() = getNowDate()

    val nowCalendar: Calendar
        @JvmName("nowCalendar") get() = getNowCalendar()

    fun getDateFormat(): ConcurrentDateFormat = dateFormat

    fun getDateShortFormat(): ConcurrentDateFormat = dateShortFormat

    fun getDateShortTimeFormat(): ConcurrentDateFormat = dateShortTimeFormat

    /**
     * Yields epoch milliseconds, or 0 when the string is null or parsing gives null.
     */
    fun getMilliseconds(serverData:String): Long {
        return getDateFromServerString(serverData)?.time ?: 0
    }

    fun getDayOfWeek(): String {
        // Reads the device default calendar rather than the KWRegion zone, so the day follows the
        // device's own zone.
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "SUN"
            Calendar.MONDAY -> "MON"
            Calendar.TUESDAY -> "TUE"
            Calendar.WEDNESDAY -> "WED"
            Calendar.THURSDAY -> "THU"
            Calendar.FRIDAY -> "FRI"
            Calendar.SATURDAY -> "SAT"
            else -> ""
        }
    }

    private var _dateFormat: ConcurrentDateFormat? = null
    val dateFormat: ConcurrentDateFormat
        /**
         * Built on first read from the current locale and the device default time zone, then
         * reused until clearFormat nulls the backing field.
         */
        @JvmName("dateFormat") get() = _dateFormat ?: createConcurrentDateFormat(KWDateFormat.INSTANCE.defaultPattern).also {
            _dateFormat = it
        }

    /**
     * A null date gives an empty string; otherwise the formatted text passes through correctDate.
     */
    fun dateString(date:Date?) = date?.let {
        val dateText = dateFormat.format(it)
        correctDate(dateText)
    } ?: ""

    private var _dateShortFormat: ConcurrentDateFormat? = null
    val dateShortFormat: ConcurrentDateFormat
        @JvmName("dateShortFormat") get() = _dateShortFormat ?: createConcurrentDateFormat(KWDateFormat.INSTANCE.shortPattern).also {
            _dateShortFormat = it
        }

    private fun correctDate(text: String): String {
        // Replaces every occurrence of Agt with Agu in the formatted text.
        return text.replace("Agt", "Agu")
    }

    private var _dateTimeFormat: ConcurrentDateFormat? = null

    private var _dateHourMinFormat: ConcurrentDateFormat? = null

    private var _dateLongFormat: ConcurrentDateFormat? = null
    /**
     * Cached the same way as the other formats, from the long date and long time pattern.
     */
    fun getDateLongFormat() = _dateLongFormat ?: createConcurrentDateFormat(KWDateFormat.INSTANCE.longDateLongTimePattern).also {
        _dateLongFormat = it
    }

    private var _dateShortFormatTime: ConcurrentDateFormat? = null
    val dateShortTimeFormat: ConcurrentDateFormat
        @JvmName("dateShortTimeFormat") get() = _dateShortFormatTime ?: createConcurrentDateFormat(KWDateFormat.INSTANCE.shortDateLongTimePattern).also {
            _dateShortFormatTime = it
        }

    fun getDateFromServerString(serverString: String?): Date? {
        return serverString?.let {
            // The seconds-only server pattern produces 20 characters, and the millisecond pattern
            // adds four more, so any string over 20 characters is parsed with the millisecond
            // format.
            if (it.length > 20) {
                cashFriendsServerDateFormat
            } else {
                serverDateFormat
            }.parse(serverString)
        }
    }

    fun getDateToServerString(date:Date): String {
        return serverDateFormat.format(date)
    }

    val nowUtcDate: Date get() = Calendar.getInstance(timeZoneUTC).time

    fun isPastDay(date:Date?) = date?.let {
        getNowDate().after(it)
    } ?: false


    /**
     * GMT - Coordinated Universal Time
     * UTCและGMT จะเท่ากัน
     */
    private val timeZoneUTC: TimeZone = TimeZone.getTimeZone("GMT+00:00")
    /**
     * The Z is a literal, so parsing does not read a zone from the text; both server formats use
     * the fixed GMT+00:00 zone instead.
     */
    private val serverDateFormat = ConcurrentDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US, timeZoneUTC)
    private val cashFriendsServerDateFormat = ConcurrentDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US, timeZoneUTC)

    fun clearFormat() {
        _dateShortFormat = null
        _dateFormat = null
        _dateHourMinFormat = null
        _dateTimeFormat = null
    }

    private fun createConcurrentDateFormat(pattern:String): ConcurrentDateFormat {
        // Display formats use the device default time zone, while getNowDate uses
        // KWRegion.timeZone.
        return ConcurrentDateFormat(pattern, KWRegion.getCurrentLocale(), TimeZone.getDefault())
    }

    /**
     * date1 is the start and date2 the end, so a date2 earlier than date1 gives a period whose
     * before is true.
     */
    fun getPeriod(date1:Date, date2:Date): DateTimePeriod {
        return DateTimePeriod(date1.time, date2.time)
    }

    class DateTimePeriod(start: Long, end: Long) {
        /**
         * Signed end minus start in milliseconds; the unit fields below are built from its
         * absolute value.
         */
        private val period: Long

        /**
         * Whole days in the full span, unlike day, which is only what is left after years and
         * months are taken out.
         */
        var fullDay: Int = 0
        var year: Int = 0
        var month: Int = 0
        var day: Int = 0
        var hour: Int = 0
        var minute: Int = 0
        var second: Int = 0

        val after: Boolean

        val before: Boolean
            get() = !after

        val absPeriod: Long
            get() = Math.abs(period)

        val periodInMinutes: Long
            get() = Math.abs(period) / 1000 / 60

        val periodInSeconds: Long
            get() = Math.abs(period) / 1000

        init {
            period = end - start
            var periodLeft: Double = Math.abs(period).toDouble()
            // A zero period counts as after, so callers that test before treat equal instants as
            // not yet passed.
            after = period >= 0

            // The comparisons are inclusive, so exactly 24 hours gives fullDay 1 and hour 0.
            if (periodLeft >= ONE_DAY)
                fullDay = (periodLeft / ONE_DAY).toInt()


            // Example: 400 days gives fullDay 400, then year 1 leaves 35 days, month 1 leaves 5,
            // so day is 5; 90,061,000 ms gives fullDay 1, day 1, hour 1, minute 1 and second 1.
            if (periodLeft >= ONE_YEAR) {
                year = (periodLeft / ONE_YEAR).toInt()
                periodLeft %= ONE_YEAR
            }
            if (periodLeft >= ONE_MONTH) {
                month = (periodLeft / ONE_MONTH).toInt()
                periodLeft %= ONE_MONTH
            }
            if (periodLeft >= ONE_DAY) {
                day = (periodLeft / ONE_DAY).toInt()
                periodLeft %= ONE_DAY
            }
            if (periodLeft >= ONE_HOUR) {
                hour = (periodLeft / ONE_HOUR).toInt()
                periodLeft %= ONE_HOUR
            }
            if (periodLeft >= ONE_MIN) {
                minute = (periodLeft / ONE_MIN).toInt()
                periodLeft %= ONE_MIN
            }
            if (periodLeft >= 1000) {
                second = (periodLeft / 1000).toInt()
            }
        }
    }


    /**
     * fromDate defaults to now; a toDate already past gives an empty string, and otherwise whole
     * days, hours and minutes go to KWDateCompat.
     */
    fun remainTime(context: Context, toDate: Date, fromDate: Date? = null): String {
        val fromDate = fromDate ?: getNowDate()
        val dateTimePeriod = getPeriod(fromDate, toDate)
        return if (dateTimePeriod.before) {
            ""
        } else {
            dateTimePeriod.let {
                KWDateCompat.convertRemainTime(context, it.fullDay, it.hour, it.minute)
            }
        }
    }
    fun remainTimeForEpisode(context: Context, prevDate: Date, nextDate: Date): String {
        return remainTimeForTicket(context, prevDate, nextDate)
    }

    /**
     * Minutes are truncated, so 90 seconds gives 1, and an end earlier than the start gives 0.
     */
    fun remainMinutesForTicket(prevDate: Date, nextDate: Date): Long {
        val dateTimePeriod = getPeriod(prevDate, nextDate)
        return if (dateTimePeriod.after) {
            dateTimePeriod.periodInMinutes
        } else {
            0
        }
    }

    fun remainTimeForTicket(context: Context, prevDate: Date, nextDate: Date): String {
        val dateTimePeriod = getPeriod(prevDate, nextDate)
        return if (dateTimePeriod.before) {
            ""
        } else {
            dateTimePeriod.let {
                KWDateCompat.convertRemainTimeForTicket(context, it.fullDay, it.hour, it.minute)
            }
        }
    }

    fun remainTimeForHomeTicket(context: Context, prevDate: Date, nextDate: Date): String {
        val dateTimePeriod = getPeriod(prevDate, nextDate)
        return if (dateTimePeriod.before) {
            ""
        } else {
            dateTimePeriod.let {
                KWDateCompat.convertRemainTimeForHomeTicket(context, it.fullDay, it.hour, it.minute)
            }
        }
    }

    fun remainTimeForExpirationTime(context: Context, date: Date): String {
        val resources = context.resources
        val dateTimePeriod = getPeriod(getNowDate(), date)
        // With at least one whole day the day count is shown, then whole hours; under an hour,
        // including exactly now, it still reports 1 hour.
        return if (dateTimePeriod.after) {
            when {
                dateTimePeriod.fullDay >= 1 -> resources.getQuantityString(R.plurals.notification_expiry_bydate, dateTimePeriod.fullDay, dateTimePeriod.fullDay)
                dateTimePeriod.hour >= 1 -> resources.getQuantityString(R.plurals.notification_expiry_byhour, dateTimePeriod.hour, dateTimePeriod.hour)
                else -> resources.getQuantityString(R.plurals.notification_expiry_byhour, 1, 1)
            }
        } else ""
    }

    fun chargingTime(context: Context, toDate: Date, fromDate: Date? = null): String {
        val fromDate = fromDate ?: getNowDate()
        val dateTimePeriod = getPeriod(fromDate, toDate)
        return if (dateTimePeriod.before) {
            ""
        } else {
            dateTimePeriod.let {
                KWDateCompat.convertChargingTime(context, it.fullDay, it.hour, it.minute)
            }
        }
    }


    fun isWithinSevenDays(date: Date): Boolean {
        // fullDay comes from the absolute difference, so future dates up to seven whole days ahead
        // also count, and 7 days 23 hours still passes.
        val period = getPeriod(date, getNowDate())
        return 7 >= period.fullDay
    }

    fun mixedRemainTime(context: Context, date: Date): String {
        val period = getPeriod(date, getNowDate())
        // Also absolute, so a date one or more whole days away in either direction gets the full
        // date format; closer past dates go to pastDate, and closer future ones get an empty
        // string from it.
        return if (period.fullDay >= 1) {
            dateFormat.format(date)
        } else {
            pastDate(context, date)
        }
    }

    /**
     * A maxDays of 0 means no limit, and years or months are shown. A non-zero maxDays skips years
     * and months and switches to the short date once the whole days exceed maxDays.
     */
    fun pastDate(context: Context, date: Date, maxDays: Int = 0): String {
        val resources = context.resources
        // Measured from date to now, so only past dates are after; a future date gives an empty
        // string.
        val period = getPeriod(date, getNowDate())
        return if (period.after) {
            when {
                period.year > 0 && maxDays == 0 -> resources.getQuantityString(R.plurals.common_time_year_ago, period.year, period.year)

                period.month > 0 && maxDays == 0 -> resources.getQuantityString(R.plurals.common_time_month_ago, period.month, period.month)

                // With maxDays 7, ten days ago gives the short date while five days ago gives "5
                // days ago"; with maxDays 0, 400 days ago is caught earlier as 1 year.
                period.fullDay > 0 -> {
                    if (maxDays != 0 && period.fullDay > maxDays) {
                        dateShortFormat.format(date)
                    } else {
                        resources.getQuantityString(R.plurals.common_time_day_ago, period.fullDay, period.fullDay)
                    }
                }

                period.hour > 0 -> resources.getQuantityString(R.plurals.common_time_hour_ago, period.hour, period.hour)

                period.minute > 0 -> resources.getQuantityString(R.plurals.common_time_minute_ago, period.minute, period.minute)

                else -> resources.getString(R.string.common_time_second_ago)
            }
        } else ""
    }

    fun toRemainFreeDay(context: Context, toDate: Date, fromDate: Date? = null): String {
        val resources = context.resources
        val fromDate = fromDate ?: getNowDate()
        val period = getPeriod(fromDate, toDate)
        // Any days remaining are rounded up to whole days, and seconds are ignored.
        return if (period.after) {
            when {
                period.fullDay > 1 -> {
                    // A leftover minute bumps the hour, so 2 days 0 h 30 min becomes hour 1 and
                    // shows 3 days, while exactly 3 days keeps hour 0 and shows 3.
                    if (period.minute >= 1) {
                        period.hour += 1
                    }
                    // This return leaves the function directly with the plural text.
                    return if (period.fullDay == 2 && period.hour == 24) {
                        String.format(resources.getString(R.string.contenthome_preview_day_plural), 3)
                    } else {
                        if (period.hour == 0) {
                            String.format(resources.getString(R.string.contenthome_preview_day_plural), period.fullDay)
                        } else {
                            String.format(resources.getString(R.string.contenthome_preview_day_plural), period.fullDay + 1)
                        }
                    }
                }
                else -> {
                    // Under one whole day shows 1 and one to two whole days shows 2, both in the
                    // singular string.
                    String.format(resources.getString(R.string.contenthome_preview_day), if (period.fullDay == 0) 1 else 2)
                }
            }
        } else ""
    }

    /**
     * 현재 시간이 오후 9시 초과 또는 오전 8시 보다 작을 때 야간으로 판단함
     */
    val isNight: Boolean
        get() {
            val date = Date(System.currentTimeMillis())
            // Uses the device default time zone and locale, not KWRegion.
            val simpleDateFormat = SimpleDateFormat("HHmmss")
            val nowTime = simpleDateFormat.format(date)
            val currentTime: Int = Integer.parseInt(nowTime)
            // HHmmss read as a number compares clock times, so 21:00:00 (210000) is not night,
            // 21:00:01 is, and 07:59:59 (75959) is.
            return currentTime > 210000 || currentTime < 80000
        }
}
