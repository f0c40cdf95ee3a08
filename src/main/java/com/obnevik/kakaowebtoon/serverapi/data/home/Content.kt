/*
 * Describes one content item in the home package; unlike the event models, no field is nullable.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

/**
 * Construction needs all fifteen values, since no parameter has a default.
 */
data class Content(
    val id: Int,
    val seoId: String,
    val language: String,
    val status: String,
    val ageLimit: Int,
    val adult: Boolean,
    val defaultView: String,
    val scrollView: Boolean,
    val turningPageView: Boolean,
    val turningPageDirection: Boolean,
    val hasMargin: Boolean,
    val title: String,
    val featuredCharacterImageA: String,
    val synopsis: String,
    val serialWeekdays: Int
)
