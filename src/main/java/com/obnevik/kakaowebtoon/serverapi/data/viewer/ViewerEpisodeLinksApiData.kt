/*
 * Models the previous and next episode links and an offset position for the viewer.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerEpisodeLinksApiData (
	val prev : ViewerEpisodeApiData.Episode? = null,
	val next : ViewerEpisodeApiData.Episode? = null,
	val position : Position? = null
){

	data class Position (
		val currentOffset : Int? = -1,
		val lastOffset : Int? = -1

	){

		fun newIndex(): Int {
			// Null offsets count as 0, e.g. lastOffset 10 and currentOffset 3 give 7.
			return (lastOffset ?: 0) - (currentOffset ?: 0)
		}
	}
}
