/*
 * Room type converters that store dates as epoch milliseconds, booleans as 1 or 0, and badge maps
 * as Gson JSON strings.
 */
package com.jalvania.kakaowebtoon.localdb.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

class DataConverter {
    private val gson = Gson()

    @TypeConverter
    fun toDate(dateLong: Long): Date {
        // Truncates to whole seconds, e.g. 1234567 becomes 1234000.
        return Date(dateLong / 1000 * 1000)
    }

    @TypeConverter
    fun toLong(date: Date?): Long {
        // A null date is stored as 0, which reads back as the epoch, not null.
        return date?.time ?: 0L
    }

    @TypeConverter
    fun toBoolean(value: Int): Boolean {
        // Any value other than 1 reads as false.
        return value == 1
    }


    @TypeConverter
    fun toInt(value: Boolean): Int {
        return if(value) 1 else 0
    }

    @TypeConverter
    fun toBadgeMap(value: String?): Map<String, String>? {
        value ?: return null
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun badgeToString(badge: Map<String, String>?): String {
        if (badge == null) {
            return ""
        } else {
            val type = object : TypeToken<Map<String, String>>() {}.type
            return gson.toJson(badge, type)
        }
    }



}
