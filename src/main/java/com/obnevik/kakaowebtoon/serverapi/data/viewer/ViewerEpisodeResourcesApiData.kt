/*
 * Groups an episode, its media and its content for the viewer, each optional and null by default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerEpisodeResourcesApiData (
	val episode : ViewerEpisodeApiData.Episode? = null,
	val media : Media? = null,
	val content : ViewerEpisodeApiData.Content? = null
)
