/*
 * Holds the fields of one push message and moves them between components as a Parcelable. The
 * setters are private, so values are filled only through the nested Builder. Builder writes into a
 * single Push it creates up front and hands that same object back from build. CREATOR rebuilds an
 * instance by reading the parcel in exactly the order writeToParcel wrote it.
 */
package com.obnevik.kakaowebtoon.app.notification

import android.os.Parcel
import android.os.Parcelable

class Push : Parcelable {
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
    var progress: Int = 0
        private set
    var url: String? = null
        private set

    /**
     * No-argument constructor used by Builder; progress starts at 0 and every string at null until
     * a setter fills it.
     */
    protected constructor()

    /**
     * Reads fields in the same order writeToParcel writes them, url before progress; changing one
     * order without the other shifts every later value.
     */
    protected constructor(`in`: Parcel) {
        this.pushId = `in`.readString()
        this.topic = `in`.readString()
        this.pushType = `in`.readString()
        this.contentTitle = `in`.readString()
        this.contentText = `in`.readString()
        this.largeIcon = `in`.readString()
        this.url = `in`.readString()
        this.progress = `in`.readInt()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pushId)
        dest.writeString(topic)
        dest.writeString(pushType)
        dest.writeString(contentTitle)
        dest.writeString(contentText)
        dest.writeString(largeIcon)
        dest.writeString(url)
        dest.writeInt(progress)
    }

    override fun toString(): String {
        return "Push(pushId=$pushId, topic=$topic, pushType=$pushType, contentTitle=$contentTitle, contentText=$contentText, largeIcon=$largeIcon, url=$url, progress=$progress)"
    }

    class Builder {

        private val push: Push = Push()

        fun setPushId(pushId: String?): Builder {
            push.pushId = pushId
            return this
        }

        fun setTopic(topic: String?): Builder {
            push.topic = topic
            return this
        }

        fun setPushType(pushType: String?): Builder {
            push.pushType = pushType
            return this
        }

        fun setContentTitle(contentTitle: String?): Builder {
            push.contentTitle = contentTitle
            return this
        }

        fun setContentText(contentText: String?): Builder {
            push.contentText = contentText
            return this
        }

        fun setLargeIcon(largeIcon: String?): Builder {
            push.largeIcon = largeIcon
            return this
        }

        fun setUrl(url: String?): Builder {
            push.url = url
            return this
        }

        fun setProgress(progress: Int): Builder {
            push.progress = progress
            return this
        }

        /**
         * Returns the builder's own instance, not a copy: a setter called after build changes the
         * Push already returned, and two build calls give the same object.
         */
        fun build(): Push {
            return push
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Push> = object : Parcelable.Creator<Push> {
            override fun createFromParcel(source: Parcel): Push {
                return Push(source)
            }

            override fun newArray(size: Int): Array<Push?> {
                return arrayOfNulls(size)
            }
        }
    }

}
