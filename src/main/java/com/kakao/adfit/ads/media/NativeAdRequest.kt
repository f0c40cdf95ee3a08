/*
 * Describes a native ad request as immutable objects built through nested fluent builders.
 * Content.Builder and User.Builder each produce a value object, and the top-level Builder takes
 * those through setContent and setUser before its own build. Every constructor is private, so a
 * builder is the only way to create these objects. Each setter returns the same builder so calls
 * can be chained, and each getter reads back the value that build would use. Because a builder
 * keeps its fields after build, it can be adjusted and built again.
 */
package com.kakao.adfit.ads.media

import com.kakao.adfit.n.Keep

/**
 * Native 광고 요청 모델
 */
@Keep
class NativeAdRequest private constructor(
    val adCount: Int,
    val keyword: String?,
    val excludeKeyword: String?,
    val content: Content?,
    val user: User?
) {
    /**
     * 페이지 혹은 콘텐츠 단위 요청 정보
     */
    @Keep
    class Content private constructor(
        val id: String?,
        val url: String?,
        val title: String?,
        val searchKeyword: String?,
        val keywords: List<String>?,
        val categoryTaxonomies: Int?,
        val categories: List<String>?,
        val sectionCategories: List<String>?
    ) {

        /**
         * Every field starts as null, so calling build with nothing set gives a Content whose
         * properties are all null. The List setters store the given list reference itself, so
         * later changes to a mutable list made by the caller show up in the pending value.
         */
        @Keep
        class Builder {
            private var id: String? = null
            private var url: String? = null
            private var title: String? = null
            private var searchKeyword: String? = null
            private var keywords: List<String>? = null
            private var categoryTaxonomies: Int? = null
            private var categories: List<String>? = null
            private var sectionCategories: List<String>? = null

            /**
             * Getters return the pending values exactly as stored, including null when nothing has
             * been set yet.
             */
            fun getId(): String? {
                return id
            }

            /**
             * 광고를 노출할 웹/앱페이지의 고유 식별자
             */
            @Suppress("unused")
            fun setId(id: String?): Builder {
                this.id = id
                return this
            }

            fun getUrl(): String? {
                return url
            }

            @Suppress("unused")
            fun setUrl(url: String?): Builder {
                this.url = url
                return this
            }


            /**
             * 광고를 노출할 페이지의 제목
             */
            fun getTitle(): String? {
                return title
            }

            fun setTitle(title: String?): Builder {
                this.title = title
                return this
            }

            /**
             * 사용자가 입력한 검색어를 기반으로 검색해서 진입한 페이지에서의 검색어
             */
            fun getSearchKeyword(): String? {
                return searchKeyword
            }

            /**
             * Unlike the other setters, this one takes a non-null String, so once a search keyword
             * has been set it cannot be set back to null through the builder.
             */
            fun setSearchKeyword(keyword: String): Builder {
                searchKeyword = keyword
                return this
            }

            /**
             * 페이지 키워드
             */
            fun getKeywords(): List<String>? {
                return keywords
            }

            /**
             * Passing null clears any keywords set earlier, including ones set through the vararg
             * overload.
             */
            fun setKeywords(keywords: List<String>?): Builder {
                this.keywords = keywords
                return this
            }

            /**
             * The vararg array is turned into a new list, so calling this with no arguments stores
             * an empty list rather than null.
             */
            fun setKeywords(vararg keywords: String): Builder {
                this.keywords = keywords.toList()
                return this
            }

            /**
             * 광고를 노출할 페이지가 속한 카테고리의 텍소노미 버전
             */
            fun getCategoryTaxonomies(): Int? {
                return categoryTaxonomies
            }

            /**
             * Any Int is stored as given, and null clears the value; there is no range check here.
             */
            fun setCategoryTaxonomies(value: Int?): Builder {
                categoryTaxonomies = value
                return this
            }

            /**
             * 광고를 노출할 페이지가 속한 카테고리
             */
            fun getCategories(): List<String>? {
                return categories
            }

            fun setCategories(categories: List<String>?): Builder {
                this.categories = categories
                return this
            }

            /**
             * As with the keyword overload, an empty argument list gives an empty list, not null.
             */
            fun setCategories(vararg categories: String): Builder {
                this.categories = categories.toList()
                return this
            }

            /**
             * 페이지 내의 섹션카테고리 정보
             */
            fun getSectionCategories(): List<String>? {
                return sectionCategories
            }

            fun setSectionCategories(sectionCategories: List<String>?): Builder {
                this.sectionCategories = sectionCategories
                return this
            }

            /**
             * The arguments are copied into a fresh list, so later changes to the array don't
             * reach the builder.
             */
            fun setSectionCategories(vararg sectionCategories: String): Builder {
                this.sectionCategories = sectionCategories.toList()
                return this
            }

            /**
             * Hands the current field values, list references included, to the private
             * constructor. Later setter calls don't change a Content that has already been built,
             * because its properties are vals.
             */
            fun build(): Content {
                return Content(
                    id = id,
                    url = url,
                    title = title,
                    searchKeyword = searchKeyword,
                    keywords = keywords,
                    categoryTaxonomies = categoryTaxonomies,
                    categories = categories,
                    sectionCategories = sectionCategories
                )
            }
        }
    }

    /**
     * 사용자 단위 요청 정보
     */
    @Keep
    class User private constructor(
        val keywords: List<String>?,
    ) {
        /**
         * Uses the same pattern as Content.Builder, with keywords as its only field; it is null
         * until set.
         */
        @Keep
        class Builder {
            private var keywords: List<String>? = null

            fun getKeywords(): List<String>? {
                return keywords
            }

            /**
             * 광고를 노출할 사용자의 관심 키워드 정보
             */
            fun setKeywords(keywords: List<String>?): Builder {
                this.keywords = keywords
                return this
            }

            /**
             * Calling this with no arguments stores an empty list, which differs from the null
             * left by setKeywords(null).
             */
            fun setKeywords(vararg keywords: String): Builder {
                this.keywords = keywords.toList()
                return this
            }

            fun build(): User {
                return User(
                    keywords = keywords,
                )
            }
        }
    }

    /**
     * Top-level builder whose build is the only path to a NativeAdRequest.
     */
    @Keep
    class Builder {
        /**
         * Defaults to requesting one ad. setAdCount stores any Int as given, so zero or negative
         * counts pass through to build.
         */
        private var adCount: Int = 1
        private var keyword: String? = null
        private var excludeKeyword: String? = null
        private var content: Content? = null
        private var user: User? = null

        fun getAdCount(): Int {
            return adCount
        }

        /**
         * 요청하고자 하는 광고 개수
         */
        fun setAdCount(count: Int): Builder {
            adCount = count
            return this
        }

        fun getKeyword(): String? {
            return keyword
        }

        /**
         * 광고를 노출할 페이지 키워드
         */
        fun setKeyword(keyword: String?): Builder {
            this.keyword = keyword
            return this
        }

        fun getExcludeKeyword(): String? {
            return excludeKeyword
        }

        /**
         * 광고를 노출하지 않을 페이지 키워드
         */
        fun setExcludeKeyword(keyword: String?): Builder {
            excludeKeyword = keyword
            return this
        }

        fun getContent(): Content? {
            return content
        }

        /**
         * 페이지 혹은 콘텐츠 단위 요청 정보
         */
        fun setContent(content: Content): Builder {
            this.content = content
            return this
        }

        fun getUser(): User? {
            return user
        }

        /**
         * 사용자 단위 요청 정보
         */
        fun setUser(user: User): Builder {
            this.user = user
            return this
        }

        /**
         * The Content and User objects are passed by reference, so one built instance can be
         * shared by several requests.
         */
        fun build(): NativeAdRequest {
            return NativeAdRequest(
                adCount = adCount,
                keyword = keyword,
                excludeKeyword = excludeKeyword,
                content = content,
                user = user
            )
        }
    }
}
