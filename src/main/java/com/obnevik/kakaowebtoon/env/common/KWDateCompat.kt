/*
 * Decides whether server date strings fall before or after the current moment, and formats
 * remaining day, hour and minute counts into localized "time left" or charging labels. Below API
 * 26 the date checks use KWDate, and from API 26 on they use KWDateV26. Each check compares values
 * from only one helper. The formatters share one pattern: pick the largest unit band, round
 * leftover smaller units up into the shown unit, build the text from plural resources, and wrap it
 * in a format string. isToday reads the current calendar, and getRegionZoneCode maps the KWRegion
 * code to a zone suffix.
 */
package com.obnevik.kakaowebtoon.env.common

import android.content.Context
import android.os.Build
import com.obnevik.kakaowebtoon.env.R
import java.util.Calendar

object KWDateCompat {
	/**
	 * Returns true only when the string parses and lies strictly after now; a null, empty or
	 * unparseable value gives false.
	 */
	fun isInDate(date: String?) : Boolean {
		if (date.isNullOrEmpty()) {
			return false
		}

		// Each branch compares a parsed value only with the now value from the same helper,
		// because the two helpers return different types.
		return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			val serverDate = KWDate.getDateFromServerString(date)
			val nowDate = KWDate.nowDate
			(serverDate != null && serverDate.after(nowDate))
		} else {
			val serverDate = KWDateV26.getDateFromServerString(date)
			val nowDate = KWDateV26.nowDateTime
			(serverDate != null && serverDate.isAfter(nowDate))
		}
	}

	/**
	 * Returns true when date parses and lies strictly before criteriaDate, or before now when
	 * criteriaDate yields no parsed value; an unparseable date gives false.
	 */
	fun isPastDay(date: String?, criteriaDate: String? = null) : Boolean {
		if (date == null) {
			return false
		}

		return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			val now = KWDate.getDateFromServerString(criteriaDate) ?: KWDate.nowDate
			val myTime = KWDate.getDateFromServerString(date)
			(myTime?.before(now)?:false)
		} else {
			val now = KWDateV26.getDateFromServerString(criteriaDate) ?: KWDateV26.nowDateTime
			val myTime = KWDateV26.getDateFromServerString(date)
			(myTime?.isBefore(now)?:false)
		}
	}

	/**
	 * Rounds partial smaller units up into the largest unit shown, so the label never understates
	 * the time left, then wraps it in common_time_left.
	 */
	fun convertRemainTime(
		context: Context,
		day: Int,
		hour: Int,
		minute: Int
	): String {

		val res = context.resources
		var remainUnit: String
		var d = day
		var h = hour

		// From 3 days on, only days show and minutes are ignored: 3 d 2 h becomes 4 days, while 3
		// d 0 h 50 m stays 3 days.
		if (d >= 3) {
			if (h >= 1) {	// 현재 h 값이 없이 d 값만 노출 시, h 값이 있으면 +1
				d += 1
			}
			remainUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)

		} else if (d >= 1) {
			if (minute >= 1) {  // 현재 h 값이 없이 d 값만 노출 시, m 값이 있으면 h에 +1
				h += 1
				if (h == 24) {  // 현재 h 값이 없이 d 값만 노출 시, h 값이 있으면 증가--> 24 면 d +1 h는 초기화
					d += 1
					h = 0
				}
			}

			// For 1 d 23 h 5 m, h rolls to 24, so d becomes 2 and h becomes 0, and only 2 days
			// shows.
			if (h == 0) {
				remainUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)
			} else {
				val dayUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)
				val hourUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
				val dayStringBuilder = StringBuilder()
				dayStringBuilder.append(dayUnit).append(" ").append(hourUnit)
				remainUnit = dayStringBuilder.toString()
			}

		} else if (h >= 1) {
			if (minute == 0) {
				remainUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
			} else {
				val hourUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
				val minuteUnit = res.getQuantityString(R.plurals.common_period_minute_short, minute, minute)
				val hourStringBuilder = StringBuilder()
				hourStringBuilder.append(hourUnit).append(" ").append(minuteUnit)
				remainUnit = hourStringBuilder.toString()
			}

		} else {
			if (minute >= 1) {
				remainUnit = res.getQuantityString(R.plurals.common_period_minute_short, minute, minute)
			} else {
				// Zero or negative minutes still show 1 minute, so the label never reads as no
				// time left.
				remainUnit = res.getQuantityString(R.plurals.common_period_minute_short, 1, 1)
			}
		}

        return res.getString(R.string.common_time_left, remainUnit)
	}

	/**
	 * 3일 이상은 일수만 노출
	 * 1일 이상은 "d일 h시간"
	 * 1일 미만은 "h시간 m분" 또는 "m분"
	 */
	fun convertRemainTimeForHomeTicket(
		context: Context,
		day : Int,
		hour : Int,
		minute : Int
	): String {

		val res = context.resources
		val remainUnit : String
		var d = day
		var h = hour

		// Same banding and round-up as convertRemainTime, so a change to one should be checked
		// against the other: 2 d 5 h 30 m shows 2 days 6 hours.
		if (d >= 3) {
			if (h >= 1) {
				d += 1
			}

			remainUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)
		} else if (d >= 1) {
			//m이 0이 아니면 1시간 추가
			if (minute >= 1) {
				h += 1

				if (h == 24) {
					d += 1
					h = 0
				}
			}
			// 시간이 0이면 "일" 단위만 표시
			if (h == 0) {
				remainUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)
			} else {
				// 일, 시간 모두 있으면 "d일 h시간" 형태로
				val dayUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)
				val hourUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
				val dayStringBuilder = StringBuilder()
				dayStringBuilder.append(dayUnit).append(" ").append(hourUnit)
				remainUnit = dayStringBuilder.toString()
			}
		} else if (h >= 1) {
			// m이 0이 아니면 "h시간 m분" 형태로
			if (minute == 0) {
				// m이 0이면 "h시간"만
				remainUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
			} else {
				val hourUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
				val minuteUnit = res.getQuantityString(R.plurals.common_period_minute_short, minute, minute)
				val hourStringBuilder = StringBuilder()
				hourStringBuilder.append(hourUnit).append(" ").append(minuteUnit)
				remainUnit = hourStringBuilder.toString()
			}
		} else {
			// 시간 단위가 없으면 "m분"만 표시
			if (minute >= 1) {
				remainUnit = res.getQuantityString(R.plurals.common_period_minute_short, minute, minute)
			} else {
				remainUnit = res.getQuantityString(R.plurals.common_period_minute_short, 1, 1)
			}
		}

        return res.getString(R.string.common_time_left, remainUnit)
	}

	/**
	 * 24시간 이내는 시간까지만 노출
	 * 24시간 이상은 일수 노출
	 */
	fun convertRemainTimeForTicket(context: Context,
		day : Int,
		hour : Int,
		minute : Int
	): String{
		val res = context.resources
		val remainUnit : String

		// One day or more shows days only, rounding any hour up: 1 d 3 h shows 2 days; minutes are
		// not checked in this band.
		if (day >= 1) {
			var d = day
			if (hour >= 1) {
				d += 1
			}
			remainUnit = res.getQuantityString(R.plurals.common_period_day_short, d, d)
		} else {
			if (hour >= 1) {
				var h = hour
				if (minute >= 1) {
					h += 1
				}

				// 0 d 23 h 1 m rounds to 24 hours, which is shown as 1 day instead.
				if (h == 24) {
					remainUnit = res.getQuantityString(R.plurals.common_period_day_short, 1, 1)
				} else {
					remainUnit = res.getQuantityString(R.plurals.common_period_hour_short, h, h)
				}

			} else {
				// Under one hour the minutes show exactly, with the same 1-minute floor as the
				// other formatters.
				if (minute >= 1) {
					remainUnit = res.getQuantityString(R.plurals.common_period_minute_short, minute, minute)
				} else {
					remainUnit =
						res.getQuantityString(R.plurals.common_period_minute_short, 1, 1)
				}
			}
		}

        return res.getString(R.string.common_time_left, remainUnit)
	}

	/**
	 * 충전까지 남은 시간 표시
	 * 3일 이상은 일수만, 그 미만은 "d일 h시간", "h시간 m분" 또는 "m분"
	 */
	fun convertChargingTime(
		context: Context,
		remainingDays: Int,
		remainingHours: Int,
		remainingMinutes: Int
	): String {

		val res = context.resources

		// 3일 이상일때
		val time = if (remainingDays >= 3) {
			val day = if (remainingHours >= 1) {
				remainingDays + 1
			} else {
				remainingDays
			}
			res.getQuantityString(R.plurals.common_period_day_short, day, day)
		} else if(remainingDays >= 1) {
			// m holds hours, not minutes: remainingHours rounded up by one when any minute is
			// left.
			val m = if (remainingMinutes < 1) {
				remainingHours
			} else {
				val h = remainingHours + 1
				if (h == 24) {
					// The rollover returns early with whole days already in the charging format: 2
					// d 23 h 10 m yields 3 days.
					return res.getString(R.string.contenthome_ticketbar_charging, res.getQuantityString(R.plurals.common_period_day_short, remainingDays + 1, remainingDays+1))
					//여기서 리턴
				} else {
					h
				}
			}
			if (m == 0) {
				res.getQuantityString(R.plurals.common_period_day_short, remainingDays, remainingDays)
			} else {
				val dayUnit = res.getQuantityString(R.plurals.common_period_day_short, remainingDays, remainingDays)
				val hourUnit = res.getQuantityString(R.plurals.common_period_hour_short, m, m)
				val stringBuilder = StringBuilder()
				stringBuilder
					.append(dayUnit)
					.append(" ")
					.append(hourUnit)
				stringBuilder.toString()
			}
		} else {
			// Under a day nothing is rounded: 5 h 20 m shows both units as given.
			if (remainingHours >= 1) {
				if (remainingMinutes == 0) {
					res.getQuantityString(R.plurals.common_period_hour_short, remainingHours, remainingHours)
				} else {
					val hourUnit = res.getQuantityString(R.plurals.common_period_hour_short, remainingHours, remainingHours)
					val minuteUnit = res.getQuantityString(R.plurals.common_period_minute_short, remainingMinutes, remainingMinutes)
					val stringBuilder = StringBuilder()
					stringBuilder
						.append(hourUnit)
						.append(" ")
						.append(minuteUnit)
					stringBuilder.toString()
				}
			} else {
				if (remainingMinutes >= 1) {
					res.getQuantityString(R.plurals.common_period_minute_short, remainingMinutes, remainingMinutes)
				} else {
					res.getQuantityString(R.plurals.common_period_minute_short, 1, 1)
				}
			}
		}

		// Wraps the text in the charging string rather than common_time_left.
		return res.getString(R.string.contenthome_ticketbar_charging, time)
	}

	/**
	 * 존 이름 리턴
	 */
	fun getRegionZoneCode() : String {
		// Returns a suffix with a leading space, so it can be appended directly after a formatted
		// time; any other region gets an empty string.
		return when (KWRegion.getRegion()) {
			"idn" -> " WIB"       // Western Indonesia Time
			"kor" -> ""
			"fra" -> ""
			"tha" -> " ICT"       // Indochina Time
			"twn" -> " CST"       // China Standard Time
			else -> ""
		}
	}

	/**
	 * 오늘 날짜 여부 확인
	 */
	fun isToday(inputTime : Long) : Boolean {
		// The current year and day are read before the calendar is overwritten with inputTime, so
		// these reads must stay first.
		val calendar = KWDate.nowCalendar
		val nowYear = calendar.get(Calendar.YEAR)
		val nowDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

		calendar.timeInMillis = inputTime
		val targetDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
		// Both the year and the day of year must match, because a day-of-year number recurs every
		// year; both are read in the calendar's time zone.
		return (nowYear == calendar.get(Calendar.YEAR) && nowDayOfYear ==  targetDayOfYear)
	}
}
