/*
 * Declares four matching types, Special, AI, Today and Unknown, with no behaviour attached.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

enum class IpUniverseMatchingType {
    Special,
    AI,
    Today,
    Unknown,
}
