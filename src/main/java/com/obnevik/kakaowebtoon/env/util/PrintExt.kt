/*
 * Turns server date-time strings and Date values into display text, remaining-time labels,
 * millisecond counts and a seven-day flag, and passes file sizes through to KWFileSize. Almost
 * every function chooses its helper by API level: below Android O it parses with KWDate and works
 * on Date, and from O on it uses KWDateV26. A null input or a parse that yields null gives an
 * empty string, 0L, false or null instead of calling the formatter. Most date formatters send
 * their output through correctDate. The remaining-time helpers take an optional server response
 * time, and when it is missing they either fall back to the device clock or return an empty
 * result, depending on the function.
 */
package com.obnevik.kakaowebtoon.env.util

import android.content.Context
import android.os.Build
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWDateV26
import com.obnevik.kakaowebtoon.env.common.KWFileSize
import com.obnevik.kakaowebtoon.env.common.KWRegion
import java.time.ZonedDateTime
import java.util.Date

/**
 * Replaces every "Agt" with "Agu" in text that is already formatted; toNormalFormat and the
 * remaining-time helpers other than toMixedFormat do not apply it.
 */
private fun correctDate(str: String) = str.replace("Agt", "Agu")

/**
 * Only Korean builds produce a value; all other builds return null. The raw string is rendered
 * with toLongDateFormat, cut to the raw input's length minus six characters, and then given a
 * trailing "00". For example, a 20-character input keeps the first 14 formatted characters. If the
 * formatted text is too short, for example "" from a failed parse, substring throws and the result
 * is null.
 */
fun getLastModifiedDate(lastModifiedTime: String?): String? = if (KWRegion.isKorBuild()) {
    lastModifiedTime?.let {
        try {
            toLongDateFormat(it).substring(0, it.length - 6) + "00"
        } catch (e: Exception) {
            null
        }
    }
} else {
    null
}

/**
 * Returns false when the string is null or does not parse; the seven-day test itself is done by
 * KWDate or KWDateV26.
 */
fun isWithinSevenDays(date: String?) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    KWDate.getDateFromServerString(date)?.let { it1 ->
        KWDate.isWithinSevenDays(it1)
    } ?: false
} else {
    KWDateV26.getDateFromServerString(date)?.let { it1 ->
        KWDateV26.isWithinSevenDays(it1)
    } ?: false
}

/**
 * The receiver is the charge time. The server response time is parsed the same way and passed on
 * even when it parses to null, so the callee decides how to treat a missing reference. An
 * unparseable receiver gives "".
 */
fun String.toChargingTime(
    context: Context,
    serverResponseDateTime: String? = null): String
    = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        KWDate.getDateFromServerString(this)?.let { it1 ->
            KWDate.chargingTime(
                    context,
                    it1,
                    KWDate.getDateFromServerString(serverResponseDateTime))
        }
    } else {
        KWDateV26.getDateFromServerString(this)?.let { it1 ->
            KWDateV26.chargingTime(
                    context,
                    it1,
                    KWDateV26.getDateFromServerString(serverResponseDateTime))
        }
    }) ?: ""

/**
 * A null or unparseable input gives "". From API 26 the text comes from KWDateV26.getDatePattern
 * instead of a DateFormat instance.
 */
fun toDateFormat(strDate: String?): String {
    if (strDate == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(strDate)?.let { date ->
            KWDate.getDateFormat().format(date)
        }
        else -> KWDateV26.getDateFromServerString(strDate)?.let { date ->
            KWDateV26.getDatePattern(date)
        }
    }
    return correctDate(str ?: "")
}

fun toDateFormat(date: Date?): String {
    if (date == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFormat().format(date)
        else -> KWDateV26.getDatePattern(KWDateV26.dateToZonedDateTime(date))
    }
    // The formatted result is asserted non-null. There is no parse step here, and from API 26 the
    // Date is first converted to a ZonedDateTime.
    return correctDate(str!!)
}

/**
 * All three file-size variants forward directly to KWFileSize and differ only in which of its
 * methods they call.
 */
fun toFileSize(fileSize: Long) = KWFileSize.getFileSize(fileSize)

fun toFileSizeUntilPoint1(fileSize: Long) = KWFileSize.getFileSizeUntilPoint1(fileSize)

fun toFileSizeUntilPoint2(fileSize: Long) = KWFileSize.getFileSizeUntilPoint2(fileSize)

fun toLongDateFormat(strDate: String?): String {
    if (strDate == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(strDate)?.let { date ->
            KWDate.getDateLongFormat().format(date)
        }
        else -> KWDateV26.getDateFromServerString(strDate)?.let { date ->
            KWDateV26.getDatePatternLong(date)
        }
    }
    return correctDate(str ?: "")
}

/**
 * A null input gives 0L. The elvis covers the whole let, so it also catches a null result from
 * getMilliseconds.
 */
fun toMilliseconds(strDate: String?) = strDate?.let {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        KWDate.getMilliseconds(strDate)
    } else {
        KWDateV26.getMilliseconds(strDate)
    }
} ?: 0L

/**
 * mixedRemainTime receives only the context and the parsed date, with no server reference time.
 */
fun toMixedFormat(strDate: String?, context: Context): String {
    if (strDate == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(strDate)?.let { date ->
            KWDate.mixedRemainTime(context, date)
        }
        else -> KWDateV26.getDateFromServerString(strDate)?.let { date ->
            KWDateV26.mixedRemainTime(context, date)
        }
    }
    return correctDate(str ?: "")
}

/**
 * Works like toDateFormat, but from API 26 it uses getDatePatternNormal, and its output is not
 * passed through correctDate.
 */
fun toNormalFormat(strDate: String?): String {
    if (strDate == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(strDate)?.let { date ->
            KWDate.getDateFormat().format(date)
        }
        else -> KWDateV26.getDateFromServerString(strDate)?.let { date ->
            KWDateV26.getDatePatternNormal(date)
        }
    }
    return str ?: ""
}

/**
 * Below API 26 the parsed Date goes through the Date? extension, which ends in KWDate.pastDate.
 * From API 26, KWDateV26.pastDate is called directly with the same typeInt.
 */
fun String.toPastString(
    context: Context,
    typeInt: Int = 0
): String = when {
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(this)?.let { date ->
        date.toPastString(context, typeInt)
    }
    else -> KWDateV26.getDateFromServerString(this)?.let { date ->
        KWDateV26.pastDate(context, date, typeInt)
    }
} ?: ""

/**
 * Fixes typeInt at 0, which matches the default of the overload below.
 */
fun Date?.toPastString(context: Context): String {
    return toPastString(context, 0)
}

fun Date?.toPastString(
    context: Context,
    typeInt: Int = 0
): String = this?.let { date ->
    KWDate.pastDate(context, date, typeInt)
} ?: ""

/**
 * As in toChargingTime, the server time is passed on even when it parses to null. Below API 26 the
 * call goes through the Date? extension to KWDate.toRemainFreeDay.
 */
fun String.toRemainFreeDay(
    context: Context,
    serverResponseDateTime: String? = null
): String = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    KWDate.getDateFromServerString(this)?.let { to ->
        to.toRemainFreeDay(
                context,
                KWDate.getDateFromServerString(serverResponseDateTime))
    }
} else {
    KWDateV26.getDateFromServerString(this)?.let { to ->
        KWDateV26.toRemainFreeDay(
                context,
                to,
                KWDateV26.getDateFromServerString(serverResponseDateTime))
    }
}) ?: ""

fun Date?.toRemainFreeDay(
    context: Context,
    serverResponseDateTime: Date? = null
): String = this?.let { to ->
    KWDate.toRemainFreeDay(context, to, serverResponseDateTime)
} ?: ""

/**
 * The receiver is the query time and endTimeDate is the end. Both must parse, otherwise the result
 * is 0L. remainMinutesForTicket takes the query time first and the end time second.
 */
fun String.toRemainMinutesForTicket(
    endTimeDate: String?
) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    val from = KWDate.getDateFromServerString(endTimeDate)
    val queryTime = KWDate.getDateFromServerString(this)
    if (from != null && queryTime != null) {
        KWDate.remainMinutesForTicket(queryTime, from)
    } else {
        0L
    }
} else {
    val from = KWDateV26.getDateFromServerString(endTimeDate)
    val queryTime = KWDateV26.getDateFromServerString(this)
    if (from != null && queryTime != null) {
        KWDateV26.remainMinutesForTicket(queryTime, from)
    } else {
        0L
    }
}

/**
 * An unparseable receiver gives "". Below API 26 the call goes through the Date? extension to
 * KWDate.remainTime, with the parsed server time passed even when it is null.
 */
fun String.toRemainTime(
    context: Context,
    serverResponseDateTime: String? = null
): String = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    KWDate.getDateFromServerString(this)?.let { to ->
        to.toRemainTime(
                context,
                KWDate.getDateFromServerString(serverResponseDateTime))
    }
} else {
    KWDateV26.getDateFromServerString(this)?.let { to ->
        KWDateV26.remainTime(
                context,
                to,
                KWDateV26.getDateFromServerString(serverResponseDateTime))
    }
}) ?: ""

fun Date?.toRemainTime(
    context: Context,
    serverResponseDateTime: Date? = null
): String = this?.let { to ->
    KWDate.remainTime(context, to, serverResponseDateTime)
} ?: ""

/**
 * Needs a parseable server response time, otherwise it returns "". A missing or unparseable update
 * date falls back to the device clock. Each local serverResponseDateTime shadows the string
 * parameter with its parsed value.
 */
fun toRemainTimeForEpisode(
    strUpdateDate: String?,
    context: Context,
    serverResponseDateTime: String?
) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    val updateDate = KWDate.getDateFromServerString(strUpdateDate)
    val serverResponseDateTime = KWDate.getDateFromServerString(serverResponseDateTime)
    if (serverResponseDateTime != null) {
        KWDate.remainTimeForEpisode(context, updateDate ?: KWDate.getNowDate(),
            serverResponseDateTime
        )
    } else {
        ""
    }
} else {
    val updateDate = KWDateV26.getDateFromServerString(strUpdateDate)
    val serverResponseDateTime = KWDateV26.getDateFromServerString(serverResponseDateTime)
    if (serverResponseDateTime != null) {
        KWDateV26.remainTimeForEpisode(context, updateDate ?: KWDateV26.getNowDateTime(),
            serverResponseDateTime
        )
    } else {
        ""
    }
}

/**
 * Passes the device's current time where toRemainTimeForEpisode passes the update date, and the
 * parsed receiver where that function passes the server time.
 */
@Deprecated(message = "don't use device time, use server ResponseDateTime. use instead toRemainTimeForEpisode()")
fun String.toRemainTimeForEpisodeFromNow(
    context: Context) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    val date = KWDate.getDateFromServerString(this)
    val nowDate = KWDate.getNowDate()
    if (date != null) KWDate.remainTimeForEpisode(context, nowDate, date) else ""
} else {
    val date = KWDateV26.getDateFromServerString(this)
    val nowDateTime = KWDateV26.getNowDateTime()
    if (date != null) KWDateV26.remainTimeForEpisode(context, nowDateTime, date) else ""
}

/**
 * No reference time is passed. An unparseable receiver gives "".
 */
fun String.toRemainTimeForExpirationTime(context: Context): String {
    return (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        KWDate.getDateFromServerString(this)?.let { to ->
            KWDate.remainTimeForExpirationTime(context, to)
        }
    } else {
        KWDateV26.getDateFromServerString(this)?.let { to ->
            KWDateV26.remainTimeForExpirationTime(context, to)
        }
    }) ?: ""
}

/**
 * A null receiver or an unparseable expiry gives "". A missing or unparseable query time falls
 * back to the device clock, so in that case the result depends on local time.
 */
fun String?.toRemainTimeForHomeTicket(
    context: Context,
    queryTimeDate: String? = null
) = this?.let { expiredTimeDate ->
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val queryDate = (KWDate.getDateFromServerString(queryTimeDate) ?: KWDate.getNowDate())
        val expiredDate = KWDate.getDateFromServerString(expiredTimeDate)

        expiredDate?.let {
            KWDate.remainTimeForHomeTicket(context, queryDate, it)
        }
    } else {
        val queryDate = (KWDateV26.getDateFromServerString(queryTimeDate) ?: KWDateV26.getNowDateTime())
        val expiredDate = KWDateV26.getDateFromServerString(expiredTimeDate)

        expiredDate?.let {
            KWDateV26.remainTimeForHomeTicket(context, queryDate, it)
        }
    }
} ?: ""

/**
 * Plain form of String?.toRemainTimeForHomeTicket.
 */
@JvmName("toRemainTimeForHomeTicketOf")
fun toRemainTimeForHomeTicket(
    expiredTimeDate: String?,
    context: Context,
    queryTimeDate: String? = null
) = expiredTimeDate.toRemainTimeForHomeTicket(context, queryTimeDate)

/**
 * Both the server response time and the receiver, which is the end time, must parse. If either
 * fails, the result is "" and remainTimeForTicket is not called.
 */
fun String.toRemainTimeForTicket(
    context: Context,
    serverResponseDateTime: String?
) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    val responseDateTime = KWDate.getDateFromServerString(serverResponseDateTime)
    val to = KWDate.getDateFromServerString(this)
    if (responseDateTime == null || to == null) "" else KWDate.remainTimeForTicket(
        context,
        to,
        responseDateTime)
} else {
    val responseDateTime = KWDateV26.getDateFromServerString(serverResponseDateTime)
    val to = KWDateV26.getDateFromServerString(this)
    if (responseDateTime == null || to == null) "" else KWDateV26.remainTimeForTicket(
            context,
            to,
            responseDateTime)
}

/**
 * A null or unparseable input gives "". Otherwise it works like toDateFormat but uses the short
 * pattern.
 */
fun toShortFormat(strDate: String?): String {
    if (strDate == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(strDate)?.let { date ->
            KWDate.getDateShortFormat().format(date)
        }
        else -> KWDateV26.getDateFromServerString(strDate)?.let { date ->
            KWDateV26.getDatePatternShort(date)
        }
    }
    return correctDate(str ?: "")
}

/**
 * A null or unparseable input gives "". The output uses the short time pattern and is passed
 * through correctDate.
 */
fun toShortTimeFormat(strDate: String?): String {
    if (strDate == null) {
        return ""
    }

    val str = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> KWDate.getDateFromServerString(strDate)?.let { date ->
            KWDate.getDateShortTimeFormat().format(date)
        }
        else -> KWDateV26.getDateFromServerString(strDate)?.let { date ->
            KWDateV26.getDatePatternShortTime(date)
        }
    }
    return correctDate(str ?: "")
}
