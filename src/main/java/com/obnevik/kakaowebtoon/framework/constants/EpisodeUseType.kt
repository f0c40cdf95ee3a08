/*
 * Groups use-type strings into EpisodeUseType values and marks which groups can expire.
 */
package com.obnevik.kakaowebtoon.framework.constants

/**
 * Matching ignores case and folds several spellings into one group: EARLY_ACCESS becomes PREVIEW,
 * and both WAIT_FOR_FREE spellings become GIDAMOO. Null and any unmatched string give NONE, never
 * UNKNOWN.
 */
fun toUseType(useType:String?) : EpisodeUseType = when {
    "PAY".equals(useType, ignoreCase = true) -> EpisodeUseType.PAY
    "FREE".equals(useType, ignoreCase = true) -> EpisodeUseType.FREE
    "PREVIEW".equals(useType, ignoreCase = true)
        || "EARLY_ACCESS".equals(useType, ignoreCase = true) -> EpisodeUseType.PREVIEW
    "GIDAMOO".equals(useType, ignoreCase = true)
        || "WAIT_FOR_FREE_WAITING".equals(useType, ignoreCase = true)
        || "WAIT_FOR_FREE".equals(useType, ignoreCase = true) -> EpisodeUseType.GIDAMOO
    "RENTAL".equals(useType, ignoreCase = true) -> EpisodeUseType.RENTAL
    "POSSESSION".equals(useType, ignoreCase = true) -> EpisodeUseType.POSSESSION
    else -> EpisodeUseType.NONE
}
/**
 * 대여 또는 기다무 타입이면 true
 */
fun EpisodeUseType.canExpiredType() = (this == EpisodeUseType.RENTAL || this == EpisodeUseType.GIDAMOO)
/**
 * 사용타입 그루핑
 */
enum class EpisodeUseType {
    /** 정의되지않음 */
    NONE,
    UNKNOWN,
    FREE, PAY,
    /* 기다무*/
    GIDAMOO,
    /* 대여 */
    RENTAL,
    POSSESSION,
    /* 미리보기 */
    PREVIEW,
}
