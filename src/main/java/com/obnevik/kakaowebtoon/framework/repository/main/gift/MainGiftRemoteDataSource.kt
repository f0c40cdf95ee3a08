/*
 * Builds the gift box's data for two sub-tabs, events and gift tickets, fetches red-dot flags and
 * claims a gift ticket. Each public request method runs its MainGiftApi call, looked up through
 * KoinHelper, inside ApiHelper.checkResponse and moves to the computation scheduler. It then turns
 * ApiSuccess into view data and ApiFailure into a WebtoonException error on the Single. The list
 * converters put a header item with the two last-read timestamps first, then either one
 * empty-state item or one item per event or gift. All strings and colors are read through the
 * shared AppContextHolder context.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import android.graphics.Color
import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForEpisode
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGiftApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGiftLastReadTimeApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt
import io.reactivex.Single

/**
 * Holds no state of its own, so calls can run in any order, and the API object is looked up again
 * on each request.
 */
class MainGiftRemoteDataSource {

    /**
     * Picks the reward text for an event card from the reward type. CASH shows the amount
     * formatted with thousand commas, while RAFFLE and ETC show the item name or an empty string.
     * TICKET and LUCKY_DRAW show fixed string resources. A null or unknown type gives an empty
     * string, so the card shows no reward text instead of failing.
     */
    private fun convertEventRewardToViewData(
        type: String?,
        cashAmount: String?,
        rewardItemName: String?
    ): String =
        when (type) {
            "CASH" -> KWNumber.formatToThousandCommaString(cashAmount)
            "RAFFLE" -> rewardItemName ?: ""
            "ETC" -> rewardItemName ?: ""
            "TICKET" -> AppContextHolder.context.resources.getString(
                R.string.common_ticket_gift
            )
            "LUCKY_DRAW" -> AppContextHolder.context.resources.getString(
                R.string.common_crm_slot_ticket
            )
            else -> ""
        }

    /**
     * Returns the single empty-state item for a tab; isEventTab picks the event or the ticket
     * message and defaults to the event tab. When company info is visible, the message goes into
     * the company-info variant, so no separate company-info item is needed in the empty case.
     */
    private fun getNoDataContent(isEventTab: Boolean = true): MainGiftViewData =
        AppContextHolder.context.resources.run {
            if (UiUtils.isVisibleCompanyInfo()) {
                MainGiftEmptyCompanyInfoViewData(
                    text =
                        getString(
                            if (isEventTab) {
                                R.string.giftbox_tab_event_empty
                            } else {
                                R.string.giftbox_tab_ticket_empty
                            }
                        )
                )
            } else {
                // The fixed textId "noTextId" is the same for both tabs; only the text differs.
                MainGiftTextViewData(
                    textId = "noTextId",
                    text =
                        getString(
                            if (isEventTab) {
                                R.string.giftbox_tab_event_empty
                            } else {
                                R.string.giftbox_tab_ticket_empty
                            }
                        ),
                    textType = TextType.HEADER
                )
            }
        }

    /**
     * Appends one content item per event, in the order the API returned them; a null list appends
     * nothing and leaves viewDataList unchanged.
     */
    private fun insertContentViewData(
        data: List<MainGiftApiData.Event>?,
        meta: ApiResult.Meta?,
        viewDataList: MutableList<MainGiftViewData>
    ) {
        AppContextHolder.context.resources.run {
            data?.forEach { eventData ->
                MainGiftContentViewData(
                    contentId = eventData.id,
                    bgColor =
                        if (eventData.completed) {
                            // Completed events get the grey background, while
                            // originBackgroundColor below still keeps the server color for later
                            // use.
                            getColorFromId(R.color.grey08)
                        } else {
                            // The server color is expected as hex digits without a leading '#'
                            // (RRGGBB or AARRGGBB), because Color.parseColor needs the '#' and
                            // throws on any other form.
                            Color.parseColor("#${eventData.backgroundColor}")
                        },
                    originBackgroundColor =
                        Color.parseColor(
                            "#${eventData.backgroundColor}"
                        ),
                    characterImageUrl = eventData.thumbnailImage,
                    deadline =
                        meta?.responseDateTime?.toRemainTimeForEpisode(
                            AppContextHolder.context,
                            eventData.availableToDateTime
                        ),
                    titleImageUrl = eventData.titleImage,
                    isCompleted = eventData.completed,
                    reward =
                        convertEventRewardToViewData(
                            eventData.reward?.type,
                            eventData.reward?.cashAmount,
                            eventData.reward?.rewardItemName
                        ),
                    rewardIsCash = (eventData.reward?.type == "CASH"),
                    iconImage = eventData.reward?.iconImage,
                    questCampaignId = eventData.questCampaignId,
                    eventId = eventData.eventId
                ).run { viewDataList.add(this) }
            }
        }
    }

    /**
     * Appends one ticket item per gift, in API order; a null list appends nothing. Missing ticket
     * or content fields fall back to 0, false, null or black. The top badge list keeps only Adult
     * badges from the converted content badges.
     */
    private fun insertTicketViewData(
        data: List<MainGiftApiData.Gift>?,
        viewDataList: MutableList<MainGiftViewData>
    ) {
        AppContextHolder.context.resources.run {
            data?.forEach { giftViewData ->
                MainGiftTicketContentViewData(
                    ticketId = giftViewData.id.toString(),
                    contentId = giftViewData.ticket?.content?.id ?: 0,
                    bgColor =
                        getColorFromId(
                            if (giftViewData.received) R.color.grey08 else R.color.purple
                        ),
                    ticketNum = giftViewData.ticket?.quantity ?: 0,
                    ticketStr =
                        if (giftViewData.received) {
                            // Received gifts show a fixed label instead of a quantity.
                            getString(R.string.giftbox_tab_ticket_received)
                        } else {
                            // The plural form is chosen from the quantity as an Int, and the
                            // comma-formatted quantity fills the text. For example, a quantity of
                            // 1200 picks the form for 1200 and shows "1,200". A null quantity
                            // picks the form for 0 and passes a null argument.
                            getQuantityString(
                                R.plurals.giftbox_tab_ticket_receive_button,
                                giftViewData.ticket?.quantity?.toInt() ?: 0,
                                giftViewData.ticket?.quantity?.let { quantity ->
                                    KWNumber.formatToThousandCommaString(quantity)
                                }
                            )
                        },
                    characterImageUrl = giftViewData.ticket?.content?.featuredCharacterImageB,
                    titleImageUrl = giftViewData.ticket?.content?.titleImageB,
                    titleText = giftViewData.ticket?.content?.title,
                    isCompleted = giftViewData.received,
                    isAdult = giftViewData.ticket?.content?.adult ?: false,
                    homeBgColor =
                        giftViewData.ticket?.content?.backgroundColor?.stringColorToInt()
                            ?: Color.BLACK,
                    topBadgeTypeList =
                        BadgeHelper.convertBadgeType(giftViewData.ticket?.content?.badges)
                            .filterIsInstance<BadgeType.Adult>()
                ).run { viewDataList.add(this) }
            }
        }
    }

    /**
     * Builds the event tab list. Null data gives an empty list with no header at all. Null or
     * empty events give exactly two items, the header and the empty state. Otherwise the list has
     * the header, one item per event, and a trailing company-info item when it is visible. For
     * example, three events with company info visible give five items.
     */
    @VisibleForTesting
    fun convertEventApiDataToViewData(
        data: MainGiftApiData?,
        meta: ApiResult.Meta?
    ): List<MainGiftViewData> =
        mutableListOf<MainGiftViewData>().apply {
            if (data == null) return@apply

            add(
                MainGiftHeaderViewData(
                    eventsLastReadDateTime = data.eventsLastReadDateTime ?: "",
                    giftsLastReadDateTime = data.giftsLastReadDateTime ?: ""
                )
            )

            if (data.events.isNullOrEmpty()) {
                add(
                    getNoDataContent(true)
                )
            } else {
                insertContentViewData(data.events, meta, this)
                if (UiUtils.isVisibleCompanyInfo())
                    add(
                        MainGiftCompanyInfoViewData()
                    )
            }
        }

    /**
     * Same layout as the event list but built from gifts and the ticket empty message, with no
     * meta, so ticket items carry no deadline.
     */
    @VisibleForTesting
    fun convertGiftApiDataToViewData(
        data: MainGiftApiData?
    ): List<MainGiftViewData> =
        mutableListOf<MainGiftViewData>().apply {
            if (data == null) return@apply

            add(
                MainGiftHeaderViewData(
                    eventsLastReadDateTime = data.eventsLastReadDateTime ?: "",
                    giftsLastReadDateTime = data.giftsLastReadDateTime ?: ""
                )
            )

            if (data.gifts.isNullOrEmpty()) {
                add(
                    getNoDataContent(false)
                )
            } else {
                insertTicketViewData(data.gifts, this)
                if (UiUtils.isVisibleCompanyInfo())
                    add(
                        MainGiftCompanyInfoViewData()
                    )
            }
        }

    /**
     * Sends the last-read times stored in CommonPref so the server can report whether either tab
     * has something newer. A null result or a missing flag turns off that red dot instead of
     * failing.
     */
    fun getGiftRedDotData(): Single<MainGiftRedDotViewData> =
        ApiHelper.checkResponse(false) {
            val api = KoinHelper.getObj(MainGiftApi::class.java)
            CommonPref.get().run {
                api.getGiftLastReadTime(
                    eventsLastReadDateTime = eventLastReadTime,
                    giftsLastReadDateTime = giftLastReadTime
                )
            }
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        val responseData = response.result as MainGiftLastReadTimeApiData?
                        Single.just(
                            MainGiftRedDotViewData(
                                isEventRedDot = responseData?.eventsRedDot ?: false,
                                isGiftRedDot = responseData?.giftsRedDot ?: false
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // Keeps the server's code, type and message so callers can tell failure
                        // kinds apart.
                        Single.error(
                            WebtoonException(
                                errorCode = response.responseCode,
                                errorType = response.errorType,
                                message = response.errorMessage
                            )
                        )
                    }
                }
            }

    /**
     * The tab picks both the endpoint and the converter below; the two when blocks must stay
     * matched, or one tab's response would be parsed by the other tab's converter.
     */
    fun loadMainGiftList(giftSubTabType: GiftSubTabType): Single<List<MainGiftViewData>> =
        ApiHelper.checkResponse {
            KoinHelper.getObj(MainGiftApi::class.java).run {
                when (giftSubTabType) {
                    GiftSubTabType.EVENT -> {
                        getGiftBoxEventsDataList()
                    }
                    GiftSubTabType.GIFT -> {
                        getGiftBoxGiftsDataList()
                    }
                }
            }
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            when (giftSubTabType) {
                                GiftSubTabType.EVENT -> {
                                    // Only the event converter gets response.meta, because event
                                    // deadlines are computed from the server's response time.
                                    convertEventApiDataToViewData((response.result as MainGiftApiData?), response.meta)
                                }
                                GiftSubTabType.GIFT -> {
                                    convertGiftApiDataToViewData((response.result as MainGiftApiData?))
                                }
                            }
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // Unlike the other two requests, this error carries only the message,
                        // without the response code or error type.
                        Single.error(WebtoonException(response.errorMessage))
                    }
                }
            }

    /**
     * Claims one gift by its id; the id passed in is the ticketId string built from the gift's id
     * in insertTicketViewData.
     */
    fun receiveGiftTickets(ticketId: String): Single<MainGiftReceivedTicketViewData> =
        ApiHelper.checkResponse {
            KoinHelper.getObj(MainGiftApi::class.java).receiveGiftTickets(giftId = ticketId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // The success body is ignored; the result is always the same validity
                        // popup text.
                        Single.just(
                            MainGiftReceivedTicketViewData(
                                AppContextHolder.context.getString(
                                    R.string.giftbox_tab_received_valid_within_popup
                                )
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(
                            WebtoonException(
                                errorCode = response.responseCode,
                                errorType = response.errorType,
                                message = response.errorMessage
                            )
                        )
                    }
                }
            }
}
