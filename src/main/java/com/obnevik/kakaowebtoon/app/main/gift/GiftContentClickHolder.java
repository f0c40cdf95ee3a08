/*
 * Callback contract with two click paths, one for event content and one for ticket content, each
 * given its view data and current item index.
 */
package com.obnevik.kakaowebtoon.app.main.gift;

import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData;
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData;

import org.jetbrains.annotations.NotNull;

public interface GiftContentClickHolder {

    public void onEventClick(@NotNull MainGiftContentViewData giftContentViewData, int currentItem);

    public void onTicketClick(@NotNull MainGiftTicketContentViewData giftContentViewData, int currentItem);

}
