package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

class MyRecentRepositoryUtil {
    companion object {

        // 최근 본 작품 로컬/원격 데이터 merge
        // 1. Local 과 Remote 작품 Merge 원칙 : contentId가 같을 경우 최신 readDate 적용
        // 2. 최신 readDate를 가지고 있는 데이터에 적용된 title, episodeId 사용
        fun mergeList(remoteData: List<MyRecentContentViewData>, localData:List<MyRecentContentViewData>) : List<MyRecentContentViewData> {
            // Remote 데이터 map에 넣기
            val contentDataMap:MutableMap<Long, MyRecentContentViewData> = hashMapOf()
            // Remote entries go in first and form the base. Among duplicate remote ids, the last
            // one wins.
            remoteData.forEach {
                contentDataMap[it.contentId] = it
            }

            // 로컬 데이터를 반복하면서 map에 적용하기
            localData.forEach { localContentData ->

                if (contentDataMap.containsKey(localContentData.contentId).not()) {
                    // A local-only entry is kept as is, even when its readDate is null.
                    contentDataMap[localContentData.contentId] = localContentData
                } else {

                    // 로컬 데이터 중 readDate가 있는 경우
                    localContentData.readDate?.let { localReadDate ->

                        // Map 에 있는 데이터를 가져와서 비교하기
                        contentDataMap[localContentData.contentId]?.let { mapData ->

                            // 로컬 데이터의 최신 봤으면 해당 정보 적용
                            if (localReadDate.time > (mapData.readDate?.time ?: 0L)) {
                                // Only title, episodeId and readDate come from local; every other
                                // field stays remote.
                                contentDataMap[localContentData.contentId] = mapData.copy(
                                    title = localContentData.title,
                                    episodeId = localContentData.episodeId,
                                    readDate = localReadDate
                                )
                            }
                        }
                    }
                }
            }

            // merge 된 map 을 list 로 변환
            val mergeList = contentDataMap.values.toMutableList()

            // 정렬 :: 최근일 수록 최신으로
            // readDate 가 없는 경우 0 (마지막으로)
            mergeList.sortWith { contentViewData1, contentViewData2 ->
                val time1 = contentViewData1.readDate?.time ?: 0
                val time2 = contentViewData2.readDate?.time ?: 0

                // Newest first, with a missing readDate counted as 0 so it sorts last. For
                // example, 300, null and 100 give 300, 100, null. Ties keep map order, which is
                // not defined.
                when {
                    time1 < time2 -> 1
                    time1 == time2 -> 0
                    else -> -1
                }
            }

            return mergeList
        }

    }
}
