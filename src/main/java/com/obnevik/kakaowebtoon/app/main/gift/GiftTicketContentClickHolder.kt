/*
 * Callback contract for taps inside a gift ticket content row; each method receives that row's
 * data and its position.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData

interface GiftTicketContentClickHolder {

    fun onThumbnailClick(data:MainGiftTicketContentViewData, position : Int)

    fun onTicketNumTextClick(data:MainGiftTicketContentViewData, position : Int)

}
