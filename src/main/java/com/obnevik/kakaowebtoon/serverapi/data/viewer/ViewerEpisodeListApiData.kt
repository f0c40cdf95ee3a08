/*
 * Flat holder for one episode entry in a viewer episode list, where every field has a default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

/**
 * Numeric fields default to 0 and flags to false rather than null, so an absent value cannot be
 * told apart from a real zero or false.
 */
data class ViewerEpisodeListApiData (
	val id : Long = 0L,
	val seoId : String? = null,
	val contentId : Long = 0L,
	val no : Int = 0,
	val seasonNo : Int = 0,
	val seasonEpisodeNo : Int = 0,
	val title : String? = null,
	val status : String? = null,
	val ageLimit : Int = 0,
	val adult : Boolean = false,
	val serialStartDateTime : String? = null,
	val asset : Asset? = null,
	val viewerAsset : ViewerAsset? = null,
	val useType : String? = null,
	val useStartDateTime : String? = null,
	val useEndDateTime : String? = null,
	val readable : Boolean = false,
	val read : Boolean = false
)
