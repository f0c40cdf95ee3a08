/*
 * Carries one push notification's data (identifiers, display text and icon, link, download
 * progress and status, and content, episode and helix ids) so it can travel between Android
 * components as a Parcelable. Instances come from the nested Builder, which fills the private-set
 * properties, or from CREATOR, which rebuilds one from a Parcel through the private Parcel
 * constructor. writeToParcel and that constructor must handle the fields in the same order,
 * because a Parcel is read sequentially and carries no field names.
 */
package com.obnevik.kakaowebtoon.framework.notification

import android.os.Parcel
import android.os.Parcelable
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus

class Push private constructor() : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Push> = object : Parcelable.Creator<Push> {
            override fun createFromParcel(parcel: Parcel): Push = Push(parcel)
            override fun newArray(size: Int): Array<Push?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it, so reordering or adding a
     * field on only one side shifts every later read.
     */
    private constructor(parcel: Parcel) : this() {
        pushId = parcel.readString()
        topic = parcel.readString()
        pushType = parcel.readString()

        contentTitle = parcel.readString()
        contentText = parcel.readString()
        largeIcon = parcel.readString()

        url = parcel.readString()
        progress = parcel.readInt()
        // writeValue stores a type tag along with the value, and readValue needs a class loader
        // that can resolve the status class to rebuild it.
        episodeDownloadStatus = parcel.readValue(
            EpisodeDownloadStatus::class.java.classLoader
        ) as EpisodeDownloadStatus
        contentId = parcel.readString()
        episodeId = parcel.readString()
        helixId = parcel.readString()
    }

    var pushId: String? = null
        private set
    var topic: String? = null
        private set
    var pushType: String? = null
        private set

    var contentTitle: String? = null
        private set
    var contentText: String? = null
        private set
    var largeIcon: String? = null
        private set

    var url: String? = null
        private set
    var progress: Int = 0
        private set
    var episodeDownloadStatus: EpisodeDownloadStatus = EpisodeDownloadStatus.DOWNLOADABLE
        private set
    var contentId: String? = null
        private set
    var episodeId: String? = null
        private set
    var helixId: String? = null
        private set

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Push(pushId=$pushId, topic=$topic, pushType=$pushType, " +
                "contentTitle=$contentTitle, contentText=$contentText, largeIcon=$largeIcon, " +
                "url=$url, progress=$progress, episodeDownloadStatus=$episodeDownloadStatus, " +
                "contentId=$contentId, episodeId=$episodeId, helixId=$helixId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushId)
        parcel.writeString(topic)
        parcel.writeString(pushType)

        parcel.writeString(contentTitle)
        parcel.writeString(contentText)
        parcel.writeString(largeIcon)

        parcel.writeString(url)
        parcel.writeInt(progress)
        parcel.writeValue(episodeDownloadStatus)
        parcel.writeString(contentId)
        parcel.writeString(episodeId)
        parcel.writeString(helixId)
    }

    class Builder {

        /**
         * The Builder mutates one Push created up front, and build returns that same instance, so
         * setters called after build still change it.
         */
        private val push: Push = Push()

        fun setPushId(value: String?) = apply { push.pushId = value }
        fun setTopic(value: String?) = apply { push.topic = value }
        fun setPushType(value: String?) = apply { push.pushType = value }

        fun setContentTitle(value: String?) = apply { push.contentTitle = value }
        fun setContentText(value: String?) = apply { push.contentText = value }
        fun setLargeIcon(value: String?) = apply { push.largeIcon = value }

        fun setUrl(value: String?) = apply { push.url = value }
        fun setProgress(value: Int) = apply { push.progress = value }
        fun setEpisodeDownloadStatus(downloadStatus: EpisodeDownloadStatus) =
            apply { push.episodeDownloadStatus = downloadStatus }
        fun setContentId(value: String?) = apply { push.contentId = value }
        fun setEpisodeId(value: String?) = apply { push.episodeId = value }
        fun setHelixId(value: String?) = apply { push.helixId = value }

        fun build(): Push = push
    }
}
