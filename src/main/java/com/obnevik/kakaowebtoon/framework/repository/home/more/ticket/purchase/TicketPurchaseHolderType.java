package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 유료회차뷰의 ViewHolder 유형을 정의하는 enum class입니다.
 * <p>
 * 유료회차 화면에서 사용되는 RecyclerView.ViewHolder의 타입을 결정하고 사용에 필요한 Enum 값을 제공하는 역할을 합니다.
 * 각각의 Type 별로 다른 ViewHolder 데이터로 변환합니다.
 *
 */
public enum TicketPurchaseHolderType {
    /**
     * Declaration order fixes ordinal() and the order of getEntries(). Reordering or inserting
     * constants changes both.
     */
    HEADER,
    CONTENT,
    NOTICE_RENTAL,
    REGULATION,
    TITLE;

    /**
     * This is built once, because values() returns a new array copy on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TicketPurchaseHolderType> getEntries() {
        return $ENTRIES;
    }
}
