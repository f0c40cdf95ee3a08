/*
 * Groups the app's configuration records (region, hosts, languages, app version, main tabs and
 * popups) as variants of one sealed type. Each variant exposes a string dataSourceKey. Some
 * variants return a constant key, while others build the key from their own fields. The sub-tab
 * info and the two content popups write and read themselves through Parcel by hand, so each
 * writeToParcel and its matching createFromParcel must handle the same fields in the same order.
 */
package com.obnevik.kakaowebtoon.framework.repository.main

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.obnevik.kakaowebtoon.framework.repository.ViewData

sealed class ConfigViewData : ViewData {

    /**
     * region
     */
    data class RegionInfo(
        val region: String,
        val exposeAdultBadge: Map<String, Boolean>? = null,
        val useIAP: Boolean = true,
        val firstPaymentEventCherryPicking: Boolean = false,
        val offlineModeAllowed: Boolean = true
    ) : ConfigViewData() {
        /**
         * The key is a constant, so every RegionInfo shares "config:region" whatever its region or
         * flags hold.
         */
        override val dataSourceKey
            get() = "config:region"
    }

    /**
     * host
     */
    data class HostInfo(
        val member: String,
        val service: String,
        val webview: String,
        val cdn: String
    ) : ConfigViewData() {
        override val dataSourceKey
            get() = "config:host"
    }

    /**
     * language
     */
    data class LanguageInfo(
        val languages: List<String>
    ) : ConfigViewData() {
        override val dataSourceKey
            get() = "config:languages"
    }

    /**
     * app version
     */
    data class AppVersionInfo(
        val minVersion: String?,
        val storeVersion: String?,
        val versionNotice: Boolean = false,
        val minSDKVersion: Int = 21
    ) : ConfigViewData() {
        override val dataSourceKey
            get() = "config:version"
    }

    /**
     * Keep tells androidx-aware code shrinking not to remove or rename this class.
     */
    @Keep
    data class MainContentViewData(
        val index: Int,
        val language: String,
        val mainViewId: String,
        val title: String,
        val contentType: MainContentType = MainContentType.KakaoWebtoon,
        val subTabInfo: List<MainContentSubTabInfo>? = null
    ): ConfigViewData() {
        /**
         * Only language and mainViewId shape the key, so language "ko" with mainViewId "home"
         * gives "ko:home". Index, title, contentType and sub-tabs do not change it.
         */
        override val dataSourceKey: String
            get() = "$language:$mainViewId"

        data class MainContentSubTabInfo(
            val subTabType: MainSubTabType,
            val title: String,
            val titleImageUrl: String?,
            val subTabWidth: Int,
            val titleBackgroundImageUrl: String?,
            val placement: String,
            val tag: String,
            val defaultSection: Boolean,
            val isBundle: Boolean
        ) : Parcelable {
            /**
             * Returning 0 means the parcel carries no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The enum is stored by name and restored with valueOf. Renaming a constant makes
                // older parcels throw IllegalArgumentException when read back.
                parcel.writeString(subTabType.name)
                parcel.writeString(title)
                parcel.writeString(titleImageUrl)
                parcel.writeInt(subTabWidth)
                parcel.writeString(titleBackgroundImageUrl)
                parcel.writeString(placement)
                parcel.writeString(tag)
                // Booleans travel as ints, 1 for true and 0 for false. The reader treats any
                // nonzero value as true.
                parcel.writeInt(if (defaultSection) 1 else 0)
                parcel.writeInt(if (isBundle) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<MainContentSubTabInfo> {
                override fun createFromParcel(parcel: Parcel): MainContentSubTabInfo {
                    // Arguments are read in exactly the order writeToParcel wrote them. The !! on
                    // the enum name, title, placement and tag relies on those non-null fields
                    // having been written as non-null strings.
                    return MainContentSubTabInfo(
                        MainSubTabType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        0 != parcel.readInt(),
                        0 != parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<MainContentSubTabInfo?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    data class MainPopupEventViewData(
        val id: Long = 0L,
        val title: String? = null,
        val subTitle: String? = null,
        val thumbnailImage: String? = null,
        val backgroundImage: String? = null,
        val buttonTitle: String? = null,
        val landingUrl: String? = null,
        val lastModifiedDateTime: String? = null
    ) : ConfigViewData(), Parcelable {
        /**
         * The id is appended directly, so id 42 yields "popupEvent42" and the default id 0 yields
         * "popupEvent0".
         */
        override val dataSourceKey: String
            get() = "popupEvent$id"

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The long id goes first and is followed by seven strings. createFromParcel reads them
         * back in this same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(thumbnailImage)
            parcel.writeString(backgroundImage)
            parcel.writeString(buttonTitle)
            parcel.writeString(landingUrl)
            parcel.writeString(lastModifiedDateTime)
        }

        companion object CREATOR : Parcelable.Creator<MainPopupEventViewData> {
            override fun createFromParcel(parcel: Parcel): MainPopupEventViewData {
                // The strings are read without !!, so a null title or URL survives the round trip
                // as null.
                return MainPopupEventViewData(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MainPopupEventViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MainPopupNoticeViewData(
        val id: Long = 0L,
        val title: String? = null,
        val subTitle: String? = null,
        val forceExit: Boolean = false,
        val buttonTitle: String? = null,
        val contents: String? = null,
        val lastModifiedDateTime: String? = null
    ) : ConfigViewData(), Parcelable {
        /**
         * The key is built like the event popup's but with a different prefix, so a notice and an
         * event with the same id still get distinct keys, for example "popupNotice7" versus
         * "popupEvent7".
         */
        override val dataSourceKey: String
            get() = "popupNotice$id"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            // forceExit sits between subTitle and buttonTitle as an int. Moving it here without
            // moving the readInt below would shift every later field.
            parcel.writeInt(if (forceExit) 1 else 0)
            parcel.writeString(buttonTitle)
            parcel.writeString(contents)
            parcel.writeString(lastModifiedDateTime)
        }

        companion object CREATOR : Parcelable.Creator<MainPopupNoticeViewData> {
            override fun createFromParcel(parcel: Parcel): MainPopupNoticeViewData {
                // The reader mirrors the writer's order: long, two strings, int flag, then three
                // strings.
                return MainPopupNoticeViewData(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MainPopupNoticeViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MainRecommendAppUpdatePopup(
        val id: Long = 0L
    ) : ConfigViewData() {
        /**
         * The id is not part of the key, so every instance maps to the same "popupAppUpdate"
         * entry, unlike the event and notice popups.
         */
        override val dataSourceKey: String
            get() = "popupAppUpdate"
    }

    data class MainMinimumSupportOSVersionPopup(
        val id: Long = 0L
    ) : ConfigViewData() {
        /**
         * The key is constant and ignores id, so all instances collapse to a single key.
         */
        override val dataSourceKey: String
            get() = "MainMinimumSupportOSVersionPopup"
    }

    /**
     * This re-declares the ViewData property as abstract, which forces every variant above to
     * supply its own key.
     */
    abstract override val dataSourceKey: String
}
