package com.obnevik.kakaowebtoon.framework.repository.home.ticket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 홈 > 이용권화면의 ViewHolder 유형을 정의하는 enum class입니다.
 * <p>
 * 이용권 화면에서 사용되는 RecyclerView.ViewHolder의 타입을 결정하고 사용에 필요한 Enum 값을 제공하는 역할을 합니다.
 * 각각의 Type 별로 다른 ViewHolder 데이터로 변환합니다.
 *
 * TicketAdvertisement : 홈 > 이용권화면의 공지사항 영역 항목
 * TicketGiftInfo : 홈 > 이용권화면의 선물 영역 항목
 * TicketMyInfo : 홈 > 이용권화면의 나의 이용권 영역 항목
 * TicketListTop : 홈 > 이용권화면의 이용권 리스트 항목
 * TicketListUse : 홈 > 이용권화면의 이용권 사용 항목
 * TicketListCharge : 홈 > 이용권화면의 이용권 충전 항목
 * ReceiveTicketInfo : 이용권 수령 정보 항목
 *
 */
public enum HomeTicketHolderType {
    /**
     * Declaration order fixes ordinal() and the order of getEntries(). Inserting or reordering
     * constants changes both.
     */
    TicketAdvertisement,
    TicketGiftInfo,
    TicketMyInfo,
    TicketListTop,
    TicketListUse,
    TicketListCharge,
    ReceiveTicketInfo;

    /**
     * This is built once, because values() returns a fresh array copy on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeTicketHolderType> getEntries() {
        return $ENTRIES;
    }
}
