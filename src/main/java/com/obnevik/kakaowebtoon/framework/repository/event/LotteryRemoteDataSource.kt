/*
 * Loads lottery (lucky draw) data and a claimed reward from MainGiftApi, which it resolves through
 * Koin, and turns the raw LotteryApiData into view data. loadLotteryData feeds
 * convertApiDataToViewData, which builds a mixed list: an info header, the prize entries, and a
 * trailing result entry when the server already drew one. getRewardData feeds
 * convertRewardApiDataToViewData, which yields only the result entry. The private convert helpers
 * map server strings to enums and build localized labels from AppContextHolder resources. The
 * isForTesting flag is the only state they share.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toNormalFormat
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.event.Expiration
import com.obnevik.kakaowebtoon.serverapi.data.event.LotteryApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class LotteryRemoteDataSource {
    /**
     * When set, convertExpiration, convertExpirationForNotice and convertItemName return fixed
     * strings instead of reading Android resources. The enum converters and the list assembly
     * still run as normal.
     */
    @VisibleForTesting
    var isForTesting = false

    /**
     * Builds the expiry label for the result popup. A null expiration or the NONE type gives an
     * empty string. The DURATION branch's inner return leaves the method directly.
     */
    private fun convertExpiration(expiration: Expiration?, type: ExpirationType): String {
        if (isForTesting) return "convertExpiration"
        if (expiration != null) {
            return when (type) {
                ExpirationType.DURATION -> {
                    // A null value leaves duration null, so both zero checks below fail and the
                    // else branch falls through to the hour plural with 0.
                    val duration = expiration.value?.let {
                        KWPeriodDuration.parse(it)
                    }

                    // Order matters: the zero-days check is tried before the zero-hours check, so
                    // a duration for which both are true gets the "today" label.
                    return when {
                        duration?.isZeroDays == true -> AppContextHolder.context.resources.getString(R.string.luckydraw_expiry_today)
                        duration?.isZeroHours == true -> AppContextHolder.context.resources.getString(R.string.luckydraw_expiry_hour_1)
                        else -> {
                            val day: Int = duration?.convertSecondsToDays() ?: 0
                            val time: Int = duration?.convertSecondsToHours() ?: 0

                            // A duration of at least one day uses the day plural. For example, day
                            // = 3 calls getQuantityString(luckydraw_expiry_date, 3, 3): the first
                            // 3 picks the plural form and the second fills the placeholder.
                            // Otherwise it uses the hour count.
                            if (day > 0)
                                AppContextHolder.context.resources.getQuantityString(R.plurals.luckydraw_expiry_date, day, day)
                            else
                                AppContextHolder.context.resources.getQuantityString(R.plurals.luckydraw_expiry_hour, time, time)
                        }
                    }
                }
                // The formatted date is wrapped in the luckydraw_expiry_specific string rather
                // than returned bare.
                ExpirationType.DATE -> {
                    return AppContextHolder.context.resources.getString(R.string.luckydraw_expiry_specific, expiration.value.toNormalFormat())
                }
                else -> {
                    ""
                }
            }
        }

        return ""
    }

    /**
     * Same branching as convertExpiration, but for the notice field: it uses the generic
     * common_period plurals, and a DATE returns only the formatted date with no surrounding text.
     */
    private fun convertExpirationForNotice(expiration: Expiration?, type: ExpirationType): String {
        if (isForTesting) return "convertExpiration"
        if (expiration != null) {
            return when (type) {
                ExpirationType.DURATION -> {
                    val duration = expiration.value?.let {
                        KWPeriodDuration.parse(it)
                    }

                    return when {
                        duration?.isZeroDays == true -> AppContextHolder.context.resources.getString(R.string.luckydraw_expiry_today)
                        duration?.isZeroHours == true -> AppContextHolder.context.resources.getString(R.string.luckydraw_expiry_hour_1)
                        else -> {
                            val day: Int = duration?.convertSecondsToDays() ?: 0
                            val time: Int = duration?.convertSecondsToHours() ?: 0

                            if (day > 0)
                                AppContextHolder.context.resources.getQuantityString(R.plurals.common_period_day, day, day)
                            else
                                AppContextHolder.context.resources.getQuantityString(R.plurals.common_period_hour, time, time)
                        }
                    }
                }
                ExpirationType.DATE -> {
                    return expiration.value.toNormalFormat()
                }
                else -> {
                    ""
                }
            }
        }

        return ""
    }

    /**
     * Both null and unrecognised type strings fall back to NONE, and the expiry converters then
     * return an empty string.
     */
    private fun convertExpirationType(_type: String?): ExpirationType {
        return when (_type) {
            "DURATION" -> ExpirationType.DURATION
            "DATE" -> ExpirationType.DATE
            "NONE" -> ExpirationType.NONE
            else -> ExpirationType.NONE
        }
    }

    /**
     * Builds the display name for a prize. PRESENT keeps the server's item name. CASH and TICKET
     * format the quantity passed in as value. LUCKY_DRAW uses a fixed label, and NONE gives an
     * empty string.
     */
    private fun convertItemName(type: LotteryType, itemName: String, value: Long): String {
        if (isForTesting) return "convertItemName"

        return when (type) {
            LotteryType.PRESENT -> {
                itemName
            }
            LotteryType.CASH -> {
                AppContextHolder.context.resources.getString(R.string.common_cash_amount, KWNumber.formatToThousandCommaString(value))
            }
            LotteryType.LUCKY_DRAW -> {
                AppContextHolder.context.resources.getString(R.string.common_crm_slot_ticket)
            }
            LotteryType.TICKET -> {
                // value is narrowed to Int because getQuantityString takes an Int quantity.
                AppContextHolder.context.resources.getQuantityString(R.plurals.common_ticket_gift_amount, value.toInt(), value.toInt())
            }
            else -> ""
        }
    }

    /**
     * Any string not listed here, null included, becomes NONE. convertItemName then yields an
     * empty name for it.
     */
    private fun convertItemType(_type: String?): LotteryType {
        return when (_type) {
            "LUCKY_DRAW" -> LotteryType.LUCKY_DRAW
            "PRESENT" -> LotteryType.PRESENT
            "TICKET" -> LotteryType.TICKET
            "CASH" -> LotteryType.CASH
            else -> LotteryType.NONE
        }
    }

    /**
     * Returns null when data, its result or the result's prize is missing, and getRewardData turns
     * that null into an error. Unlike the result built in convertApiDataToViewData, this one
     * passes no backgroundColor and requires a non-null prize.
     */
    private fun convertRewardApiDataToViewData(data: LotteryApiData?): LotteryResultViewData? {
        val result = data?.result ?: return null
        val prize = result.prize ?: return null

        val convertItemType = convertItemType(prize.type)
        val convertExpirationType = convertExpirationType(prize.expiration?.type)
        val popupMessage = result.additionalMessage
        val desc = result.message
        val prizeId = prize.id
        val itemId = prize.item?.id ?: 0L
        val expiresDate = convertExpiration(prize.expiration, convertExpirationType)
        val expiresDateTime = convertExpirationForNotice(prize.expiration, convertExpirationType)
        val quantity = prize.quantity
        // Formatted with toNormalFormat, the same as the list path.
        val obtainDate = prize.receivedDateTime.toNormalFormat()
        val scrollImage = prize.scrollImage
        val winningImage = prize.winningImage
        val modifiable = prize.item?.informationToReceive?.modifiable ?: false
        val itemName = convertItemName(convertItemType, prize.item?.name ?: "", prize.quantity)
        val contentName = prize.item?.relationship?.content?.title
        val contentId = prize.item?.relationship?.content?.id ?: 0L
        val adult = prize.item?.relationship?.content?.adult ?: false

        return LotteryResultViewData(
            additionalMessage = popupMessage,
            message = desc,
            expirationType = convertExpirationType,
            expiresDateTime = expiresDate,
            expiresDateTimeForNotice = expiresDateTime,
            quantity = quantity,
            receivedDateTime = obtainDate,
            scrollImage = scrollImage,
            winningImage = winningImage,
            itemType = convertItemType,
            prizeId = prizeId,
            itemId = itemId,
            itemName = itemName,
            contentTitle = contentName,
            contentId = contentId,
            isAdult = adult,
            modifiable = modifiable)
    }

    /**
     * Unknown or null theme strings map to NONE.
     */
    private fun convertTheme(theme: String?): ThemeType {
        return when (theme) {
            "SLOT_MACHINE" -> ThemeType.SLOT_MACHINE
            "GIFT_BOX" -> ThemeType.GIFT_BOX
            else -> ThemeType.NONE
        }
    }

    /**
     * Returns an empty list for null data. Otherwise index 0 is always a LotteryInfoViewData,
     * followed by one LotteryContentViewData per prize, plus a final LotteryResultViewData only
     * when data.result is present.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: LotteryApiData?): List<LotteryViewData> {
        val list = mutableListOf<LotteryViewData>()

        if(data == null) return list

        // Holds the previous prize's quantity so the loop can decide whether the next prize moves
        // to the front.
        var lastQuantity = 0L
        // true when there is no prize other than cash (also when the prize list is missing)
        val onlyBigPrize = (data.luckyDraw?.prizes?.count { convertItemType(it.type) != LotteryType.CASH } ?: 0) == 0

        data.luckyDraw?.prizes?.let {
            for (raw in it) {
                val convertItemType = convertItemType(raw.type)
                val viewData = LotteryContentViewData(
                    prizeId = raw.id,
                    expirationType = raw.expiration?.type,
                    expirationValue = raw.expiration?.value,
                    quantity = raw.quantity,
                    scrollImage = raw.scrollImage,
                    itemName = convertItemName(convertItemType, raw.item?.name ?: "", raw.quantity),
                    winningImage = raw.winningImage,
                    thumbnailImage = raw.item?.relationship?.content?.featuredCharacterImageA,
                    itemType = convertItemType
                )

                // In the cash-only case, a prize with a larger quantity than the one before it
                // goes to the front, and other prizes are appended. For example, quantities 100,
                // 500, 300 give [500, 100, 300]: 100 > 0 goes to the front, 500 > 100 goes to the
                // front, and 300 is not greater than 500, so it is appended.
                if (onlyBigPrize && viewData.quantity > lastQuantity) {
                    list.add(0, viewData)
                }else{
                    list.add(viewData)
                }

                lastQuantity = viewData.quantity
            }
        }

        // Inserted after the loop so that it sits at index 0, ahead of any prize that the loop
        // moved to the front.
        list.add(0, LotteryInfoViewData(
            expired = data.expired,
            expiresDateTime = data.expiresDateTime,
            received = data.received,
            rewardID = data.rewardID,
            theme = convertTheme(data.luckyDraw?.theme),
            isOnlyCash = onlyBigPrize
        ))

        // Each prize field is read null-safely and defaults to 0L, false or an empty name, so a
        // result without a prize still yields an entry.
        data.result?.let {
            val type = convertItemType(it.prize?.type)
            val expirationType = convertExpirationType(it.prize?.expiration?.type)
            val popupMessage = it.additionalMessage
            val desc = it.message
            val prizeId = it.prize?.id ?: 0L
            val itemId = it.prize?.item?.id ?: 0L
            val expiresDate = convertExpiration(it.prize?.expiration, expirationType)
            val expiresDateTime = convertExpirationForNotice(it.prize?.expiration, expirationType)
            val quantity = it.prize?.quantity ?: 0L
            val obtainDate = it.prize?.receivedDateTime.toNormalFormat()
            val scrollImage = it.prize?.scrollImage
            val winningImage = it.prize?.winningImage
            val modifiable = it.prize?.item?.informationToReceive?.modifiable ?: false
            val itemName = convertItemName(type, it.prize?.item?.name ?: "", it.prize?.quantity ?: 0L)
            val contentName = it.prize?.item?.relationship?.content?.title
            val contentId = it.prize?.item?.relationship?.content?.id ?: 0L
            val adult = it.prize?.item?.relationship?.content?.adult ?: false
            // Only this path sets a background color, taken from the related content's color
            // string.
            val backgroundColor =
                it.prize?.item?.relationship?.content?.backgroundColor.stringColorToInt()

            list.add(
                LotteryResultViewData(
                    additionalMessage = popupMessage,
                    message = desc,
                    expirationType = expirationType,
                    expiresDateTime = expiresDate,
                    expiresDateTimeForNotice = expiresDateTime,
                    quantity = quantity,
                    receivedDateTime = obtainDate,
                    scrollImage = scrollImage,
                    winningImage = winningImage,
                    itemType = type,
                    prizeId = prizeId,
                    itemId = itemId,
                    itemName = itemName,
                    contentTitle = contentName,
                    contentId = contentId,
                    isAdult = adult,
                    backgroundColor = backgroundColor,
                    modifiable = modifiable
                )
            )
        }

        return list
    }

    /**
     * A null placeholder or draw id is sent as an empty string, and the reward id goes in a JSON
     * body under "id". observeOn moves the parsing in flatMap onto the computation scheduler. The
     * Single fails with a WebtoonException either for an API failure or when the success payload
     * cannot be turned into a result.
     */
    fun getRewardData(drawId: String?, placeId: String?, rewardId: String?): Single<LotteryResultViewData> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<MainGiftApi>(MainGiftApi::class.java).getRewardLotteryDataList(placeId ?: "", drawId ?: "",
                JsonObject().apply {
                    addProperty("id",rewardId ?: "")
                }
            )
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        // The success payload is cast to a nullable LotteryApiData, so a missing
                        // result leads to the parsing error below instead of a cast failure.
                        val newDate = convertRewardApiDataToViewData((it.result as LotteryApiData?))
                        if (newDate != null) {
                            Single.just(newDate)
                        } else {
                            Single.error(WebtoonException("reward parsing error"))
                        }
                    }
                    is ApiResponse.ApiFailure -> {
                        // Carries the server's response code, error type and message through to
                        // subscribers.
                        Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                    }
                }
            }
    }

    /**
     * Unlike getRewardData, the reward id is passed as a call argument rather than in a JSON body,
     * with null ids again sent as empty strings. A success with no payload emits an empty list
     * rather than an error.
     */
    fun loadLotteryData(drawId: String?, placeId: String?, rewardId: String?): Single<List<LotteryViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<MainGiftApi>(MainGiftApi::class.java).getLotteryDataList(placeId ?: "", drawId ?: "", rewardId ?: "")
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(convertApiDataToViewData((it.result as LotteryApiData?)))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                    }
                }
            }
    }
}
