/*
 * Reads the content id from any list item, and kinds without one give 0.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

fun MyPageListViewData.getSafeContentId(): Long =
    when(this){
        is MyPageContentViewData->{
            this.contentId
        }
        is MyPageRecommendContentViewData->{
            this.contentId
        }
        is MyPageEpisodeViewData->{
            this.contentId
        }else->{
            0
        }
    }
