/*
 * Carries the labels, media and flags for a displayed item. Every field defaults to null or false,
 * so any of them may be left out.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

/**
 * The booleans default to false rather than null, so a flag that is left out reads as off.
 */
data class Additional(
    val titleText: String? = null,
    val anchor: Boolean = false,
    val mediaType: String? = null,
    val label: String? = null,
    val subLabel: String? = null,
    val labelBackgroundColor: String? = null,
    val video: String? = null,
    val adult: Boolean = false,
    val new: Boolean = false,
    val rest: Boolean = false,
    val up: Boolean = false,
    val landingType: String? = null,
    val url: String? = null,
    val isColoredLabelType: Boolean = false,
    val isSubscription: Boolean = false,
    val customBadges: List<String>? = null,
)
