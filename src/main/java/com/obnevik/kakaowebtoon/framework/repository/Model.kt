package com.obnevik.kakaowebtoon.framework.repository

/**
 * Anything kept in a repository cache. Items are stored and replaced by [dataSourceKey], so two
 * models with the same key stand for the same entry.
 */
interface Model {
    val dataSourceKey: String
}
