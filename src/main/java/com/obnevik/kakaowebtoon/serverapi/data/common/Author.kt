/*
 * Describes credited people and joins their names into one comma-separated string. Each function
 * scans the list once per role, so names come out grouped by role order, not list order. An
 * insertion-ordered set drops repeated names.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

import android.text.TextUtils

data class Author(
    val name: String? = null,
    val type: String? = null,
    val order: Long = 0L,
)

/**
 * Roles are taken in the order AUTHOR, ILLUSTRATOR, ORIGINAL_STORY, and a null or empty list gives
 * "". Example: [ILLUSTRATOR B, AUTHOR A, AUTHOR A] gives "A, B".
 */
internal fun List<Author>?.convertArtistNames(): String {

    return this?.takeIf { it.isNotEmpty() }?.let { authors ->

        val artistList = mutableSetOf<String>()

        try {
            authors.forEach {
                if (it.type == "AUTHOR" && !it.name.isNullOrEmpty()) {
                    artistList.add(it.name!!)
                }
            }

            authors.forEach {
                if (it.type == "ILLUSTRATOR" && !it.name.isNullOrEmpty()) {
                    artistList.add(it.name!!)
                }
            }

            authors.forEach {
                if (it.type == "ORIGINAL_STORY" && !it.name.isNullOrEmpty()) {
                    artistList.add(it.name!!)
                }
            }

            return@let TextUtils.join(", ", artistList)
        } finally {
            // join has already built the result string, so clearing the set afterwards leaves the
            // returned value unchanged.
            artistList.clear()
        }
    } ?: ""
}

/**
 * Uses the same ordering but leaves out ORIGINAL_STORY names. Entries of other types or with empty
 * names are skipped.
 */
internal fun List<Author>?.convertArtistNamesExceptOriginal(): String {

    return this?.takeIf { it.isNotEmpty() }?.let { authors ->
        val artistList = mutableSetOf<String>()

        try {
            authors.forEach {
                if (it.type == "AUTHOR" && !it.name.isNullOrEmpty()) {
                    artistList.add(it.name!!)
                }
            }

            authors.forEach {
                if (it.type == "ILLUSTRATOR" && !it.name.isNullOrEmpty()) {
                    artistList.add(it.name!!)
                }
            }

            return@let TextUtils.join(", ", artistList)
        } finally {
            artistList.clear()
        }
    } ?: ""
}
