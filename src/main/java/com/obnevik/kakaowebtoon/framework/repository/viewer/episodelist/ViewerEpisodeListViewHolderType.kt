/*
 * Enumerates the episode list's row view holder types; NORMAL is the only one.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

enum class ViewerEpisodeListViewHolderType {
    NORMAL,
}
