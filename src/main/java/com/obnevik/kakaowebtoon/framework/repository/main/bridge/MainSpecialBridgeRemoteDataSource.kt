/*
 * Turns the server's special bridge page response into an ordered list of view data for a
 * multi-page bridge screen. loadMainSpecialBridgeList fetches the response through MainApi and
 * switches to the computation scheduler. It then hands a successful result to
 * convertApiDataToViewData, which builds one first-page item, one item per middle page and one
 * last-page item. convertResourcesType maps each resource's type string to a ResourceType, and
 * that type decides whether a video path gets an .mp4 or a .json suffix. An API failure becomes a
 * WebtoonException error instead of a list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.MainApi
import com.obnevik.kakaowebtoon.serverapi.data.main.MainSpecialBridgeApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class MainSpecialBridgeRemoteDataSource {
    /**
     * Null and any unlisted string map to NONE; ALPHA_IMAGE is folded into IMAGE, so callers
     * cannot tell those two apart, while the three video kinds stay distinct.
     */
    private fun convertResourcesType(resourcesType: String?): ResourceType {
        return when (resourcesType) {
            "IMAGE" -> ResourceType.IMAGE
            "ALPHA_IMAGE" -> ResourceType.IMAGE
            "VIDEO" -> ResourceType.VIDEO
            "VECTOR_VIDEO" -> ResourceType.VECTOR_VIDEO
            "ALPHA_VIDEO" -> ResourceType.ALPHA_VIDEO
            else -> ResourceType.NONE
        }
    }

    /**
     * Output order is fixed: first page, then the middle pages in server order, then the last
     * page. For example, three middle pages with one null give four items, with keys middlePage0
     * and middlePage1. Null data or null pages give an empty list.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: MainSpecialBridgeApiData?): List<MainSpecialBridgeViewData> {
        val viewDataList = ArrayList<MainSpecialBridgeViewData>()
        if (data == null) {
            return viewDataList
        }

        val pagesData = data.pages
        pagesData?.let { pageData ->
            //first page
            var pageStartResourceType = convertResourcesType(pageData.firstPage?.frontResource?.resourceType)
            // Only VIDEO and ALPHA_VIDEO get .mp4; every other type, including VECTOR_VIDEO, IMAGE
            // and NONE, gets .json.
            viewDataList.add(
                MainSpecialBridgeFirstPageViewData(
                    backgroundImage = pagesData.firstPage?.backgroundImage,
                    titleImageUrl = pagesData.firstPage?.titleImage,
                    frontVideoLoop = pagesData.firstPage?.frontResource?.videoLoop ?: false,
                    frontImage = pagesData.firstPage?.frontResource?.image,
                    frontVideo = if (pageStartResourceType == ResourceType.VIDEO || pageStartResourceType == ResourceType.ALPHA_VIDEO) pagesData.firstPage?.frontResource?.video + ".mp4" else pagesData.firstPage?.frontResource?.video + ".json",
                    frontVideoFirstFrame = pagesData.firstPage?.frontResource?.videoFirstFrame,
                    frontResourceType = pageStartResourceType
                )
            )

            pageData.middlePages?.let { middlePages ->
                middlePages.filterNotNull().forEachIndexed { index, mainSpecialBridgeMiddlePageApiData ->
                    val middleEndResourceType = convertResourcesType(mainSpecialBridgeMiddlePageApiData.backResource?.resourceType)
                    // pageStartResourceType is shared by every page's front resource, so it must
                    // be reassigned here before the front video suffix below is chosen, or the
                    // previous page's type would decide it.
                    pageStartResourceType = convertResourcesType(mainSpecialBridgeMiddlePageApiData.frontResource?.resourceType)
                    // Arguments are positional: the back resource's image, loop flag, video, first
                    // frame and type come first, then the same five for the front resource. The
                    // key counts only non-null pages, so keys stay contiguous.
                    viewDataList.add(
                        MainSpecialBridgeNPageViewData(
                            "middlePage$index",
                            mainSpecialBridgeMiddlePageApiData.backResource?.image,
                            mainSpecialBridgeMiddlePageApiData.backResource?.videoLoop ?: false,
                            if (middleEndResourceType == ResourceType.VIDEO || middleEndResourceType == ResourceType.ALPHA_VIDEO) mainSpecialBridgeMiddlePageApiData.backResource?.video + ".mp4" else mainSpecialBridgeMiddlePageApiData.backResource?.video + ".json",
                            mainSpecialBridgeMiddlePageApiData.backResource?.videoFirstFrame,
                            middleEndResourceType,
                            mainSpecialBridgeMiddlePageApiData.frontResource?.image,
                            mainSpecialBridgeMiddlePageApiData.frontResource?.videoLoop ?: false,
                            if (pageStartResourceType == ResourceType.VIDEO || pageStartResourceType == ResourceType.ALPHA_VIDEO) mainSpecialBridgeMiddlePageApiData.frontResource?.video + ".mp4" else mainSpecialBridgeMiddlePageApiData.frontResource?.video + ".json",
                            mainSpecialBridgeMiddlePageApiData.frontResource?.videoFirstFrame,
                            pageStartResourceType
                        )
                    )
                }
            }

            // The last page has both a back and a front resource, and each gets its own type for
            // the suffix choice.
            var pageEndResourceType = convertResourcesType(pageData.lastPage?.backResource?.resourceType)
            pageStartResourceType = convertResourcesType(pageData.lastPage?.frontResource?.resourceType)
            // hasEvent is true exactly when the server sent a button, even if its text, URL or
            // color are null.
            viewDataList.add(
                MainSpecialBridgeLastPageViewData(
                    contentId = data.contentId.toString(),
                    buttonDecorationImage = pageData.lastPage?.button?.decorationImage,
                    buttonText = pageData.lastPage?.button?.text,
                    buttonColor = pageData.lastPage?.button?.color.stringColorToInt(),
                    landingUrl = pageData.lastPage?.button?.url,
                    hasEvent = pageData.lastPage?.button != null,
                    backImage = pageData.lastPage?.backResource?.image,
                    backVideoLoop = pageData.lastPage?.backResource?.videoLoop ?: false,
                    backVideo = if (pageEndResourceType == ResourceType.VIDEO || pageEndResourceType == ResourceType.ALPHA_VIDEO) pageData.lastPage?.backResource?.video + ".mp4" else pageData.lastPage?.backResource?.video + ".json",
                    backVideoFirstFrame = pageData.lastPage?.backResource?.videoFirstFrame,
                    backResourceType = pageEndResourceType,
                    frontImage = pageData.lastPage?.frontResource?.image,
                    frontVideoLoop = pageData.lastPage?.frontResource?.videoLoop ?: false,
                    frontVideo = if (pageStartResourceType == ResourceType.VIDEO || pageStartResourceType == ResourceType.ALPHA_VIDEO) pageData.lastPage?.frontResource?.video + ".mp4" else pageData.lastPage?.frontResource?.video + ".json",
                    frontVideoFirstFrame = pageData.lastPage?.frontResource?.videoFirstFrame,
                    frontResourceType = pageStartResourceType
                )
            )
        }

        return viewDataList
    }

    fun loadMainSpecialBridgeList(pagesId: Long): Single<List<MainSpecialBridgeViewData>> {
        // MainApi is looked up from Koin on each call rather than held in a field.
        return ApiHelper.checkResponse { KoinJavaComponent.get<MainApi>(MainApi::class.java).getBridgePagesDataList(pagesId) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // A null success result becomes an empty list rather than an error, because the
                // cast is to a nullable type.
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as MainSpecialBridgeApiData?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorMessage))
                }
            }
    }
}
