/*
 * Keeps the app-wide region and language as a singleton and derives the locale, time zone and
 * currency from them through the KWLocale table. Region strings are RegionCode enum names, and any
 * unknown region falls back to the Korean entry. initRegion sets the first state, then
 * changeRegion or changeLanguage update it. Only the region path, through changeLocale, also
 * replaces the process-wide default locale; changeLanguage updates currentLocale, timeZone and
 * currency but leaves the default locale alone.
 */
package com.obnevik.kakaowebtoon.env.common

import android.content.Context
import android.os.Build
import android.os.LocaleList

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.log.Logger

import java.util.Locale
import java.util.TimeZone

/**
 * App Region
 */
object KWRegion {
    val TAIWAN = Locale("zht", "TW")
    val THAILAND = Locale("th", "TH")
    val INDONESIA = Locale("id", "ID")

    private var languageList: List<String>? = null

    var region: String = ""
        @JvmName("region") get
        private set

    var mainLanguage = ""
        @JvmName("mainLanguage") get
        private set

    var defaultLocale : Locale = Locale.getDefault()
        private set

    /**
     * Computed once from the startup default locale, using the same Indonesia rule as
     * KWLocale.lan.
     */
    var defaultLanguage : String = if (defaultLocale.country == "ID") "id" else defaultLocale.language

    var currentLocale: Locale = Locale.getDefault()
        @JvmName("currentLocale") get
        private set

    // Callers read these both as properties and in getter form.
    fun getRegion(): String = region

    fun getMainLanguage(): String = mainLanguage

    fun getCurrentLocale(): Locale = currentLocale

    val isKorea: Boolean
        /**
         * A Boolean property named isKorea would compile to isKorea(), clashing with the function,
         * hence the renamed getter.
         */
        @JvmName("isKoreaRegion") get() = isKorea()

    val isFrance: Boolean
        @JvmName("isFranceRegion") get() = isFrance()

    val isIndonesia: Boolean
        @JvmName("isIndonesiaRegion") get() = isIndonesia()

    val isKorBuild: Boolean
        @JvmName("isKorBuildRegion") get() = isKorBuild()

    var timeZone: TimeZone = TimeZone.getDefault()
        private set

    var currency: String = ""
        private set

    var kwLocale: KWLocale = KWLocale.Kor
        private set

    fun getLanguageList() : List<String>? {
        return languageList
    }

    /**
     * App locale init
     */
    fun initRegion(region: String, languageList: List<String>?) {
        this.region = region

        // A null or empty list keeps the previous mainLanguage, while languageList is still
        // replaced.
        if (languageList != null && languageList.isNotEmpty()) {
            this.mainLanguage = languageList[0]
        }

        this.languageList = languageList

        changeLocale(region)
    }

    /**
     * region change
     */
    fun changeRegion(region: String) {
        Logger.info("changeRegion ${this.region} to ${region}")
        this.region = region
        changeLocale(region)
        // The region decides the language, e.g. "tha" maps to Th and sets mainLanguage to "th".
        this.mainLanguage = kwLocale.lan
    }

    fun changeLanguage(language: String) {
        this.mainLanguage = language

        var kwLocaleVar : KWLocale? = null
        run out@ {
            KWLocale.values().forEach {
                // The first enum entry whose language or lan matches wins; for Indonesia the lan
                // value "id" is compared.
                if (it.locale.language == language || it.lan == language) {
                    kwLocaleVar = it
                    return@out
                }
            }
        }

        // mainLanguage was already assigned above, so it keeps the new value when this throws.
        kwLocaleVar ?: throw IllegalAccessException("Not support Language : $language")
        kwLocale = kwLocaleVar!!
        currentLocale = kwLocale.locale
        // E.g. "th" resolves to Th, giving GMT+07:00 and THB.
        timeZone = TimeZone.getTimeZone(kwLocale.timeZone)
        currency = kwLocale.currency
    }

    private fun changeLocale(region: String) {
        // The kor branch and else give the same result, so empty or unexpected codes behave as
        // Korea.
        kwLocale = when(region) {
            RegionCode.twn.name -> KWLocale.Tw
            RegionCode.tha.name -> KWLocale.Th
            RegionCode.idn.name -> KWLocale.Idn
            RegionCode.fra.name -> KWLocale.Fra
            RegionCode.kor.name -> KWLocale.Kor
            else -> KWLocale.Kor
        }
        currentLocale = kwLocale.locale

        updateDefaultLocale(currentLocale)
        timeZone = TimeZone.getTimeZone(kwLocale.timeZone)
        currency = kwLocale.currency
    }

    /**
     * is korea region
     */
    fun isKorea(): Boolean {
        return region == RegionCode.kor.name
    }

    /**
     * is taiwan region
     */
    fun isTaiwan(): Boolean {
        return region == RegionCode.twn.name
    }

    /**
     * is thailand region
     */
    fun isThailand(): Boolean {
        return region == RegionCode.tha.name
    }

    /**
     * is indonesia
     */
    fun isIndonesia(): Boolean {
        return region == RegionCode.idn.name
    }

    /**
     * Adult content is confirmed by the user's own yes (kept for the day) rather than by an
     * identity check; every region but Korea works this way.
     */
    fun isDefaultAdultConfirm(): Boolean = !isKorea()

    /**
     * is france
     */
    fun isFrance(): Boolean {
        return region == RegionCode.fra.name
    }

    fun isSameLanguage(lan: String?): Boolean {
        return mainLanguage == lan
    }

    /**
     * get locale
     * @param currency : KRW, THB, TWD ..
     */
    fun getLocale(currency: String?): Locale {
        // Null or unrecognised currencies resolve to the Korean locale.
        return when (currency) {
            KWLocale.Th.currency -> KWLocale.Th.locale
            KWLocale.Tw.currency -> KWLocale.Tw.locale
            KWLocale.Fra.currency -> KWLocale.Fra.locale
            KWLocale.Idn.currency -> KWLocale.Idn.locale
            else -> KWLocale.Kor.locale
        }
    }

    /**
     * get site code using region
     */
    fun getSiteCode(region: String = this.region) : String {
        // The default argument reads the current region at call time.
        return when(region) {
            RegionCode.twn.name -> "KW_TW"
            RegionCode.tha.name -> "KW_TH"
            RegionCode.idn.name -> "KW_ID"
            RegionCode.fra.name -> "KW_FR"
            else -> "KW_KR"
        }
    }

    /**
     * region name string resource
     */
    @StringRes
    fun getRegionString(region: String? = this.region) : Int {
        return when (region) {
            RegionCode.twn.name -> R.string.region_country_select_taiwan
            RegionCode.tha.name -> R.string.region_country_select_thailand
            RegionCode.idn.name -> R.string.region_country_select_indonesia
            RegionCode.fra.name -> R.string.region_country_select_france
            else -> R.string.region_country_select_korea
        }
    }

    fun updateDefaultLocale(locale : Locale) {
        // On Android N and later, LocaleList.setDefault is used with a one-entry list; older
        // versions set only Locale's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(LocaleList(locale))
        } else {
            Locale.setDefault(locale)
        }
    }

    @VisibleForTesting
    fun setKorRegion() {
        // Only the region string changes; locale, time zone, currency and language stay as they
        // were.
        this.region = "kor"
    }

    @VisibleForTesting
    fun setGlobalRegion() {
        this.region = "twn"
    }

    /**
     * Null context yields "no lang"; any code not listed here, including null or French, maps to
     * the English label.
     */
    fun languageCodeToString(context: Context?, lan : String?) : String {
        if (context == null) {
            return "no lang"
        }

        return if (lan == KWLocale.Kor.lan) {
            context.getString(R.string.common_language_korean)
        } else if (lan == KWLocale.Th.lan) {
            context.getString(R.string.common_language_thai)
        } else if (lan == KWLocale.Tw.lan) {
            context.getString(R.string.common_language_zh_hant)
        } else if (lan == KWLocale.Idn.lan) {
            context.getString(R.string.common_language_indonesia)
        } else {
            context.getString(R.string.common_language_english)
        }
    }

    fun isKorBuild() : Boolean {
        // Returns false unconditionally, so isKorBuild does too.
        return false
    }

    enum class RegionCode {
        kor,
        idn,
        tha,
        twn,
        fra
    }

    enum class KWLocale(val locale: Locale, val timeZone : String, val currency : String) {
        Kor(locale = Locale.KOREA, timeZone = "GMT+09:00", currency = "KRW"),
        Th(locale = THAILAND, timeZone = "GMT+07:00", currency = "THB"),
        Tw(locale = TAIWAN, timeZone = "GMT+08:00", currency = "TWD"),
        Fra(locale = Locale.FRANCE, timeZone = "GMT+01:00", currency = "EUR"),
        Idn(locale = INDONESIA, timeZone = "GMT+07:00", currency = "IDR");

        val lan : String
            get() {
                // Indonesia is matched by country and reports "id"; other entries report the
                // locale's own language code.
                return if (locale.country == "ID") "id" else locale.language
            }
    }
}
