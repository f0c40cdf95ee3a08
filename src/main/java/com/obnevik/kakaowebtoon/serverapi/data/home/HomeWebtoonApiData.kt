package com.obnevik.kakaowebtoon.serverapi.data.home

import android.text.TextUtils

/**
 * Joins the distinct non-empty artist names, authors first, then illustrators, then original story writers.
 */
fun List<HomeWebtoonApiData.Artist>?.getArtistsNameFromArtistList(): String {
    if (this.isNullOrEmpty()) return ""

    // LinkedHashSet keeps first-added order and drops repeats, so a person listed under several
    // roles appears once, at their earliest role.
    val artists = LinkedHashSet<String>()
    try {
        for (artist in this) {
            if (artist.type == "AUTHOR") {
                if (artist.name != null && artist.name!!.isNotEmpty()) {
                    artists.add(artist.name!!)
                }
            }
        }

        for (artist in this) {
            if (artist.type == "ILLUSTRATOR") {
                if (artist.name != null && artist.name!!.isNotEmpty()) {
                    artists.add(artist.name!!)
                }
            }
        }

        for (artist in this) {
            if (artist.type == "ORIGINAL_STORY") {
                if (artist.name != null && artist.name!!.isNotEmpty()) {
                    artists.add(artist.name!!)
                }
            }
        }

        // Example: AUTHOR A, ILLUSTRATOR B, ILLUSTRATOR A gives "A, B"; no matching names gives
        // "".
        return TextUtils.join(", ", artists)
    } finally {
        artists.clear()
    }
}
