package com.obnevik.kakaowebtoon.util

/**
 * A dotted version number ("5.3.11"), compared part by part as numbers; a missing part counts as
 * 0 and a part that is no number as 0.
 */
class Version private constructor(private val parts: List<Int>) : Comparable<Version> {

    override fun compareTo(other: Version): Int {
        val size = maxOf(parts.size, other.parts.size)
        for (i in 0 until size) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (compared != 0) return compared
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is Version && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")

    companion object {
        fun parse(version: String?): Version =
            Version(version.orEmpty().trim().split('.').filter { it.isNotEmpty() }.map { part ->
                part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
            })
    }
}
