package com.obnevik.kakaowebtoon.framework.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A named SharedPreferences file with typed reads and writes. Writes are applied in the
 * background unless commit is asked for, which writes before returning.
 */
open class BasePref(context: Context, prefName: String) {

    private val pref: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    private val gson = Gson()

    protected fun getBoolean(key: String, defValue: Boolean): Boolean = pref.getBoolean(key, defValue)

    protected fun putBoolean(key: String, value: Boolean, commit: Boolean = false) =
        write(commit) { putBoolean(key, value) }

    protected fun getString(key: String, defValue: String): String = pref.getString(key, defValue) ?: defValue

    protected fun putString(key: String, value: String?, commit: Boolean = false) =
        write(commit) { putString(key, value) }

    protected fun getInt(key: String, defValue: Int): Int = pref.getInt(key, defValue)

    protected fun putInt(key: String, value: Int, commit: Boolean = false) =
        write(commit) { putInt(key, value) }

    protected fun getLong(key: String, defValue: Long): Long = pref.getLong(key, defValue)

    protected fun putLong(key: String, value: Long, commit: Boolean = false) =
        write(commit) { putLong(key, value) }

    protected fun getFloat(key: String, defValue: Float): Float = pref.getFloat(key, defValue)

    protected fun putFloat(key: String, value: Float, commit: Boolean = false) =
        write(commit) { putFloat(key, value) }

    /**
     * A string list kept as JSON; null when nothing (or defValue's empty text) is stored.
     */
    protected fun getJsonToListValue(key: String, defValue: String): ArrayList<String>? {
        val json = getString(key, defValue)
        if (json.isEmpty()) return null
        return runCatching {
            gson.fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
        }.getOrNull()
    }

    /**
     * Stores the list as JSON; a null list removes the entry.
     */
    protected fun putJsonFromListValue(key: String, value: List<String>?) {
        if (value == null) {
            write(false) { remove(key) }
        } else {
            putString(key, gson.toJson(value))
        }
    }

    private inline fun write(commit: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = pref.edit()
        editor.block()
        if (commit) editor.commit() else editor.apply()
    }
}
