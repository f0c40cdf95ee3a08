/*
 * Turns the server's ticket purchase data for one content into the list of rows the purchase
 * screen shows, and sends ticket purchase requests; both calls return RxJava Singles.
 * getPurchasedTicketList fetches through ApiHelper.checkResponse and the Koin-provided TicketApi,
 * then passes a successful result to convertApiDataToViewData. That method emits a header row,
 * then a rental block and a possession block, each made of a title row, package rows and trailing
 * notice or regulation rows. postTicketPurchase builds a JSON body from parallel package id and
 * quantity lists and flattens the response into a view object. In both calls a failure becomes a
 * WebtoonException carrying the server's response code and message.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

import androidx.annotation.VisibleForTesting

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.TicketApi
import com.obnevik.kakaowebtoon.serverapi.data.home.more.TicketPurchaseApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.more.TicketPurchaseResponseApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent.get

/**
 * Holds no fields, so each call resolves the API and the context again and calls can be made in
 * any order.
 */
class TicketPurchaseRemoteDataSource : TicketPurchaseRemoteDataSourceInterface {

    /**
     * A null input returns an empty list. Otherwise the header row always comes first, followed by
     * only those product blocks whose package list is non-empty.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: TicketPurchaseApiData?) : MutableList<TicketPurchaseViewData> {
        val dataList = mutableListOf<TicketPurchaseViewData>()

        data ?: return dataList

        // Resources come from the app-wide context, so the labels follow the app's current locale
        // rather than a screen's.
        val res = AppContextHolder.getContext().resources

        // Missing counts default to 0, so the plural lookups below still get a valid quantity. The
        // Int form picks the plural category, while the Long value is the one formatted.
        val rentalTicketsAll =  data.my?.tickets?.rentalTicketCount ?: 0
        val possessTicketAll = data.my?.tickets?.possessionTicketCount ?: 0
        val featuredCount = data.my?.unreadLockedEpisodeCount ?: 0

        // sellRental and sellPossession are true only when that product has at least one package,
        // even a null or zero-count one. This is the same test that decides whether each block
        // below is built.
        val headerData = TicketPurchaseHeaderViewData(
            titleText = data.content?.title,

            cashText = res.getString(R.string.common_cash_amount, data.my?.cash?.amount?.let { KWNumber.formatToThousandCommaString(it) }),
            cash = data.my?.cash?.amount ?: 0,

            rentalTicketCountText = res.getQuantityString(
                R.plurals.common_ticket_amount,
                rentalTicketsAll.toInt(),
                rentalTicketsAll
            ),
            possessionTicketCountText = res.getQuantityString(
                R.plurals.common_ticket_amount,
                possessTicketAll.toInt(),
                possessTicketAll
            ),
            unreadLockedEpisodeCountText = res.getQuantityString(
                R.plurals.common_episode_count,
                featuredCount.toInt(),
                featuredCount
            ),
            rentalTicketCount = rentalTicketsAll,
            possessionTicketCount = possessTicketAll,
            unreadLockedEpisodeCount = featuredCount,
            sellRental = data.products?.rentalTicket?.packages?.isNotEmpty() ?: false,
            sellPossession = data.products?.possessionTicket?.packages?.isNotEmpty() ?: false,
        )

        // Added before any product row, so the header is always at index 0 when the input is
        // non-null.
        dataList.add(headerData)

        data.products?.rentalTicket?.let { rentalTicket ->
            if (rentalTicket.packages?.isNotEmpty() == true) {

                // This flag only means a discount object exists. `noPriceDiscount` separately marks
                // the case where the discounted price equals the normal price.
                val discount = rentalTicket.discount != null
                // The remaining time is computed only when the discount has a toDateTime. With no
                // discount, or no end time, it is null.
                dataList.add(
                    TicketPurchaseTitleViewData(
                        1,
                        TicketType.RENTAL,
                        discount,
                        rentalTicket.discount?.toDateTime?.toRemainTime(AppContextHolder.getContext())
                    )
                )

                // This is a count of packages with allTicketCount above 0, not an index. For
                // packages of 5, 10 and 20 tickets the count is 3, so isLast becomes true for the
                // package at loop index 2.
                val lastItemIndex = rentalTicket.packages?.filter { (it?.allTicketCount ?: 0) > 0 }?.size?: 0

                // The labeled return acts as continue. Null entries produce no row but still use
                // up an index from forEachIndexed.
                rentalTicket.packages?.forEachIndexed innerLoop@ { index, item ->
                    val rvTicketPackage = item ?: return@innerLoop

                    // ticketPackageId and quantity are parallel lists: the same position pairs an
                    // included package id with its quantity. postTicketPurchase later reads them
                    // in that pairing.
                    val ticketPackageId = arrayListOf<Long>()
                    val quantity = arrayListOf<Long>()

                    rvTicketPackage.included?.filterNotNull()?.forEach {
                        ticketPackageId.add(it.ticketPackageId)
                        quantity.add(it.quantity)
                    }

                    // Packages with no tickets are dropped here, after their included lists were
                    // built. This matches the > 0 filter used for lastItemIndex.
                    if(rvTicketPackage.allTicketCount == 0L)
                        return@innerLoop

                    // Totals are the unit price times ticketCount. For example, price 100,
                    // ticketCount 10 and discountedPrice 70 give originalPrice 1000 and
                    // discountedPrice 700. Without a discount, all discounted values are 0. atOnce
                    // is true only for package id 0.
                    dataList.add(
                        TicketPurchaseContentViewData(
                            contentId = rvTicketPackage.id,
                            type = TicketType.RENTAL,
                            isDiscount = discount,
                            singlePrice = rentalTicket.price,
                            discountedSinglePrice = rentalTicket.discount?.discountedPrice?: 0,
                            originalPriceText = KWNumber.formatToThousandCommaString(rentalTicket.price * rvTicketPackage.ticketCount),
                            discountedPriceText = KWNumber.formatToThousandCommaString((rentalTicket.discount?.discountedPrice?: 0) * rvTicketPackage.ticketCount),
                            originalPrice = rentalTicket.price * rvTicketPackage.ticketCount,
                            discountedPrice = (rentalTicket.discount?.discountedPrice?: 0) * rvTicketPackage.ticketCount,
                            atOnce = rvTicketPackage.id == 0L,
                            ticketCountText = res.getQuantityString(
                                R.plurals.ticket_purchase_bonus_1,
                                rvTicketPackage.ticketCount.toInt(),
                                rvTicketPackage.ticketCount.toInt()
                            ),
                            ticketCount = rvTicketPackage.ticketCount,
                            bonusTicketCount = rvTicketPackage.bonusTicketCount,
                            allTicketCountText = res.getQuantityString(
                                R.plurals.common_ticket_amount,
                                rvTicketPackage.allTicketCount.toInt(),
                                rvTicketPackage.allTicketCount.toInt()
                            ),
                            allTicketCount = rvTicketPackage.allTicketCount,
                            noPriceDiscount = (rentalTicket.discount?.discountedPrice == rentalTicket.price),
                            ticketPackageId = ticketPackageId,
                            quantity = quantity,
                            isFirst = index == 0,
                            isLast = index == lastItemIndex-1
                        )
                    )
                }

                // The notice row follows the rental packages even when every package was skipped
                // for having zero tickets.
                dataList.add(
                    TicketPurchaseNoticeRentalViewData()
                )

                // The regulation row goes after the rental block only when there is no possession
                // product at all. Otherwise the possession block adds it, with `noPossession`
                // set to false.
                if (data.products?.possessionTicket == null)
                    // hasBanner depends only on KWRegion.isKorea(), not on the ticket data.
                    dataList.add(
                        TicketPurchaseRegulationViewData(
                            hasBanner = KWRegion.isKorea(),
                            noPossession = true
                        )
                    )
            }
        }

        // Mirrors the rental block but adds no notice row. If a possession product exists with an
        // empty package list, neither block adds a regulation row.
        data.products?.possessionTicket?.let { possessionTicket ->
            if (possessionTicket.packages?.isNotEmpty() == true) {

                // The content rows below recompute the same test inline for isDiscount, so both
                // hold the same value.
                val discount = possessionTicket.discount != null

                dataList.add(
                    TicketPurchaseTitleViewData(
                        2,
                        TicketType.POSSESS,
                        discount,
                        possessionTicket.discount?.toDateTime?.toRemainTime(AppContextHolder.getContext())
                    )
                )

                // Same count rule as the rental block. isLast matches the raw forEachIndexed index
                // against count minus one.
                val lastItemIndex = possessionTicket.packages?.filter { (it?.allTicketCount ?: 0) > 0 }?.size?: 0

                possessionTicket.packages?.forEachIndexed innerLoop@{ index, item ->
                    val rvTicketPackage = item ?: return@innerLoop

                    val ticketPackageId = arrayListOf<Long>()
                    val quantity = arrayListOf<Long>()

                    rvTicketPackage.included?.filterNotNull()?.forEach {
                        ticketPackageId.add(it.ticketPackageId)
                        quantity.add(it.quantity)
                    }

                    if(rvTicketPackage.allTicketCount == 0L)
                        return@innerLoop

                    dataList.add(
                        TicketPurchaseContentViewData(
                            contentId = rvTicketPackage.id,
                            type = TicketType.POSSESS,
                            isDiscount = possessionTicket.discount != null,

                            singlePrice = possessionTicket.price,
                            discountedSinglePrice = possessionTicket.discount?.discountedPrice ?: 0,
                            originalPriceText = KWNumber.formatToThousandCommaString(possessionTicket.price * rvTicketPackage.ticketCount),
                            discountedPriceText = KWNumber.formatToThousandCommaString((possessionTicket.discount?.discountedPrice ?: 0) * rvTicketPackage.ticketCount),

                            originalPrice = possessionTicket.price * rvTicketPackage.ticketCount,
                            discountedPrice = (possessionTicket.discount?.discountedPrice ?: 0) * rvTicketPackage.ticketCount,
                            atOnce = rvTicketPackage.id==0L,
                            ticketCountText = res.getQuantityString(
                                R.plurals.ticket_purchase_bonus_1,
                                rvTicketPackage.ticketCount.toInt(),
                                rvTicketPackage.ticketCount.toInt()
                            ),
                            ticketCount = rvTicketPackage.ticketCount,
                            bonusTicketCount = rvTicketPackage.bonusTicketCount,
                            allTicketCountText = res.getQuantityString(
                                R.plurals.common_ticket_amount,
                                rvTicketPackage.allTicketCount.toInt(),
                                rvTicketPackage.allTicketCount.toInt()
                            ),
                            allTicketCount = rvTicketPackage.allTicketCount,
                            noPriceDiscount = (possessionTicket.discount?.discountedPrice == possessionTicket.price),

                            ticketPackageId = ticketPackageId,
                            quantity = quantity,

                            isFirst = index == 0,
                            isLast = index == lastItemIndex-1
                        )
                    )
                }
                // The regulation row closes the possession block and is the last row in the list.
                dataList.add(
                    TicketPurchaseRegulationViewData(
                        hasBanner = KWRegion.isKorea(),
                        noPossession = false
                    )
                )

            }
        }
        // Callers receive a MutableList they may change; a new list is built on every call.
        return dataList
    }

    /**
     * Maps ApiSuccess to the converted row list and ApiFailure to a WebtoonException error. The
     * conversion runs inside flatMap on whatever scheduler delivered the response.
     */
    override fun getPurchasedTicketList(contentId: String): Single<MutableList<TicketPurchaseViewData>> {
        return ApiHelper.checkResponse {
            // TicketApi is looked up from Koin on each call, not cached.
            get<TicketApi>(TicketApi::class.java).getTicketPurchase(contentId)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // A null result passes through the cast and becomes an empty list through the
                    // null guard in convertApiDataToViewData.
                    Single.just(
                        convertApiDataToViewData(it.result as TicketPurchaseApiData?)
                    )
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(
                        WebtoonException(
                            it.responseCode,
                            it.errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * quantity must have an entry for every ticketPackageId index, and no entry in either list may
     * be null; otherwise the !! or the index access throws inside the request lambda. ticketType
     * is not sent to the server and is only copied into the result.
     */
    override fun postTicketPurchase(contentId: String, cnt: Int, ticketPackageId: List<Long?>, quantity: List<Long?>, ticketPrice: Long, ticketType: TicketType
    ): Single<TicketPurchaseResponseViewData> {
        return ApiHelper.checkResponse {
            // The body carries contentId, the included package list and ticketPrice. ticketPrice
            // is sent as given and is not multiplied by cnt.
            val jsonObject = JsonObject()
            jsonObject.addProperty("contentId", contentId)

            // each package quantity is multiplied by the purchase count
            val tempList = arrayListOf<TicketPurchaseApiData.Included>()
            // For example, ids [11, 12], quantities [1, 2] and cnt 3 give included entries with
            // quantities 3 and 6 for packages 11 and 12. Included takes the quantity first and the
            // id second.
            ticketPackageId.forEachIndexed { index, l ->
                tempList.add(TicketPurchaseApiData.Included(cnt * quantity[index]!!, l!!))
            }

            // Serialized with the Koin-provided Gson, so the JSON field names follow that Gson's
            // mapping of Included.
            jsonObject.add("included", KoinHelper.gson.toJsonTree(tempList))
            jsonObject.addProperty("ticketPrice", ticketPrice)

            get<TicketApi>(TicketApi::class.java).postTicketPurchase(jsonObject)

        }.observeOn(WebtoonScheduler.getInstance().computation()).flatMap { response ->
            when (response) {
                is ApiResponse.ApiSuccess -> {
                    // Because of the observeOn call, this mapping runs on the computation
                    // scheduler. Missing fields default to 0 or false, so a null result yields
                    // success = false rather than an error.
                    val data = (response.result as TicketPurchaseResponseApiData?)
                    Single.just(
                        TicketPurchaseResponseViewData(
                            cashPrice = data?.cashPrice ?: 0,
                            chargeCash =  data?.chargeCash ?: 0,
                            insufficientCash = data?.insufficientCash ?: 0,
                            myCash = data?.myCash ?: 0,
                            productPrice = data?.productPrice ?: 0,
                            success = data?.success ?: false,
                            ticketCount = data?.ticketCount ?: 0,
                            ticketType = ticketType
                        )
                    )
                }
                is ApiResponse.ApiFailure -> {
                    // Failures carry the server's response code and message unchanged, the same as
                    // in getPurchasedTicketList.
                    Single.error(
                        WebtoonException(
                            response.responseCode,
                            response.errorMessage
                        )
                    )
                }
            }
        }
    }
}
