/*
 * Turns the server's special-list response into flat view data for the main special screen.
 * loadMainSpecialList runs the MainSpecialListResponse request through ApiHelper.checkResponse. A
 * success goes through convertApiDataToViewData, and a failure becomes an error Single. Conversion
 * walks sections, card groups and cards in order, maps each resource type string with
 * convertResourcesType, and sorts images into foreground, video and decoration lists.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.main.MainSpecialApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single

class MainSpecialRemoteDataSource {
    /**
     * ALPHA_IMAGE is treated as a plain IMAGE, and null or unrecognized strings become NONE.
     */
    private fun convertResourcesType(resourceType: String?): ResourceType {
        return when (resourceType) {
            "IMAGE" -> ResourceType.IMAGE
            "ALPHA_IMAGE" -> ResourceType.IMAGE
            "VIDEO" -> ResourceType.VIDEO
            "ALPHA_VIDEO" -> ResourceType.ALPHA_VIDEO
            "VECTOR_VIDEO" -> ResourceType.VECTOR_VIDEO
            else -> ResourceType.NONE
        }
    }

    // Flattens groups and cards into view data; position counts only cards that have an operation, starting at 1.
    @VisibleForTesting
    fun convertApiDataToViewData(list: List<MainSpecialApiData>?): List<MainSpecialViewData> {
        // The counter is local to each call, so numbering restarts at 1, and it rises only when a
        // card yields view data; for example, cards with, without and with an operation get 1 and
        // 2.
        var index = 1
        return list.orEmpty().flatMap { data ->
            data.cardGroups.orEmpty().flatMap { cardGroups ->
                cardGroups.cards.orEmpty().mapNotNull { cards ->
                    cards.operation?.let { operation ->
                        val foregroundList = mutableListOf<String>()
                        val backgroundVideoList = mutableListOf<String>()
                        // Records the type of every character resource, including VIDEO and NONE,
                        // so this list can be longer than foregroundList and is not index-aligned
                        // with it.
                        val foregroundTypeList = mutableListOf<ResourceType>()
                        operation.characterImages.orEmpty().forEach { image ->
                            val type = convertResourcesType(image.resourceType)
                            foregroundTypeList.add(type)
                            when (type) {
                                ResourceType.IMAGE -> {
                                    foregroundList.add(image.image.orEmpty())
                                }
                                // An alpha video shows its first frame as the foreground image and
                                // adds the video path with an .mp4 suffix to the video list.
                                ResourceType.ALPHA_VIDEO -> {
                                    foregroundList.add(image.videoFirstFrame.orEmpty())
                                    backgroundVideoList.add("${image.video}.mp4")
                                }
                                else -> {
                                }
                            }
                        }

                        val decoImageList = mutableListOf<String>()
                        // Only IMAGE decorations, which include ALPHA_IMAGE, are kept, and other
                        // types are dropped.
                        operation.decorationImages.orEmpty().forEach {
                            val type = convertResourcesType(it.resourceType)
                            when (type) {
                                ResourceType.IMAGE -> {
                                    decoImageList.add(it.image.orEmpty())
                                }
                                else -> {
                                }
                            }
                        }

                        MainSpecialViewData(
                                specialId = cards.id,
                                linkUrl = operation.url,
                                titleImageUrl = operation.titleImage,
                                labels = operation.labels?.map { it.text.orEmpty() },
                                labelEmphasizedIndex = operation.labels?.indexOfFirst {
                                    it.emphasized
                                } ?: -1,
                                bgImageUrl = operation.backgroundImage?.image,
                                characterResourceTypes = foregroundTypeList,
                                characterImageUrls = foregroundList,
                                characterVideoUrls = backgroundVideoList,
                                decoImageUrls = decoImageList,
                                sectionId = data.id,
                                index = index++,
                                cardGroupId = cards.operationId
                        )
                    }
                }
            }
        }
    }

    fun loadMainSpecialList(): Single<List<MainSpecialViewData>> {
        return ApiHelper.checkResponse(function = MainSpecialListResponse).flatMap {
            // The success result is cast to a nullable list, and a null result converts to an
            // empty list.
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as List<MainSpecialApiData>?)))
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }
}
