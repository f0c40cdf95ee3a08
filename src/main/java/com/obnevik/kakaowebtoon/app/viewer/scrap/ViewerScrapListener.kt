/*
 * Handles the two buttons of the viewer's image-scrap overlay: cancel closes it, and scrap crops
 * the selected region out of the viewer and saves it as a JPEG. onClickScrap logs the tap, removes
 * the overlay, and grabs the container's drawing cache. It then cuts the overlay's rectangle from
 * that cache, adds a watermark and passes the result to onScraped. onScraped writes the image
 * through MediaStore on Android Q and later, or to a public Pictures subfolder on older versions,
 * then opens ViewerScrapCreateActivity with the saved image. The caller sets the public fields
 * before a scrap so they reach that activity and the event logs.
 */
package com.obnevik.kakaowebtoon.app.viewer.scrap

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.StorageUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewerScrapListener(activity: FragmentActivity) : ViewerImageScrapView.ScrapViewListener {

    companion object {
        const val SCRAP_IMAGE_EXT = ".jpg"
    }

    /**
     * Held weakly so the listener does not keep the activity alive; each use drops its work
     * silently once the activity is gone.
     */
    private val activityWeakReference = WeakReference(activity)

    /**
     * This field and the three below are forwarded unchanged to ViewerScrapCreateActivity, and the
     * two ids also go into the event-log meta.
     */
    var isStopSelling = false

    var contentId = -1L

    var episodeId = 0L

    var episodeIsAdult = false

    /**
     * Older-version path only: the broadcast asks the media scanner to index the new file so it
     * shows up in the gallery.
     */
    private fun addToPhotoGallery(imageFile: File) {
        activityWeakReference.get()?.apply {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = Uri.fromFile(imageFile)
            sendBroadcast(mediaScanIntent)
        }
    }

    @Throws(IOException::class)
    private fun createTempImageFile(storageDir: File): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREAN).format(Date())
        val fileName = "kakaoWebtoon${timeStamp}_"
        // createTempFile puts generated characters between prefix and suffix, so two scraps in the
        // same second still get distinct files.
        return File.createTempFile(fileName, SCRAP_IMAGE_EXT, storageDir)
    }

    /**
     * Returns null only when the folder is missing and mkdirs fails; an existing folder is reused
     * as is.
     */
    private fun makeScrapDirectoryIfNotExists(): File? {
        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "kakaoWebtoon"
        )
        return if (!storageDir.exists()) {
            if (storageDir.mkdirs()) {
                storageDir
            } else {
                null
            }
        } else {
            storageDir
        }
    }

    /**
     * Returns the written file, or null after a directory failure (which also shows an error
     * toast) or an IOException.
     */
    private fun saveScrapImage(scrapBitmap: Bitmap): File? {
        var fos: FileOutputStream? = null
        try {
            val storageDir = makeScrapDirectoryIfNotExists()
            if (storageDir == null) {
                activityWeakReference.get()?.apply {
                    CustomToastView.showAtBottom(this, "스크랩 에러")
                }
                return null
            }

            val tempImage = createTempImageFile(storageDir)
            fos = FileOutputStream(tempImage)

            // The Boolean result of compress is ignored here, so a failed encode still returns the
            // file.
            scrapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            return tempImage
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return null
    }

    /**
     * The close event is posted before the overlay removes itself from its parent.
     */
    override fun onClickCancel(view: ViewerImageScrapView) {
        EventBus.post(KWEvent.ViewerScrapEvent("INTENT_ACTION_VIEWER_SCRAP_CLOSE"))
        UserEventLog.event(
            section = "viewer",
            page = "viewer",
            actionName = "popup_cancel",
            meta = UserEventMeta(
                contentHomeId = contentId.toString(),
                contentId = episodeId.toString(),
                modalId = "viewer_capture",
                recomPosition = "popup",
            )
        )
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun onClickScrap(view: ViewerImageScrapView) {
        UserEventLog.event(
            section = "viewer",
            page = "viewer",
            actionName = "popup_capture",
            meta = UserEventMeta(
                contentHomeId = contentId.toString(),
                contentId = episodeId.toString(),
                modalId = "viewer_capture",
                recomPosition = "popup",
            )
        )

        // Without the viewer container there is nothing to capture, so the method ends here,
        // before the save event in the finally block is posted.
        val container = view.rootView.findViewById<View>(R.id.viewerManagerContainerLayout) ?: return
        (view.parent as? ViewGroup)?.apply {
            // The overlay is detached first so its own frame and controls are not drawn into the
            // captured image.
            removeView(view)
            requestLayout()
        }

        try {
            container.isDrawingCacheEnabled = true
            container.buildDrawingCache()
            // A null or recycled cache skips the capture, but the cache is still switched off.
            container.drawingCache?.takeIf { !it.isRecycled }?.let {
                // The overlay's rectangle is cut from the container's bitmap, so both must share
                // one coordinate space; fractions are truncated by toInt.
                val scrapRect = view.getScrapRect()
                val scrapBitmap = Bitmap.createBitmap(
                    it,
                    scrapRect.left.toInt(),
                    scrapRect.top.toInt(),
                    scrapRect.width().toInt(),
                    scrapRect.height().toInt()
                )
                container.isDrawingCacheEnabled = false

                // The orientation constant is passed on as the idx argument.
                onScraped(view.addWaterMark(scrapBitmap), view.resources.configuration.orientation)
            } ?: run {
                container.isDrawingCacheEnabled = false
            }
        }
        catch (oom: OutOfMemoryError) {
            // Out-of-memory and runtime errors are only reported to Crashlytics; the user gets no
            // message, and the finally block still posts the save event.
            FirebaseCrashlytics.getInstance().recordException(oom)
        }
        catch (e: RuntimeException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        finally {
            val scrapBroadCastIntent = KWEvent.ViewerScrapEvent("INTENT_ACTION_VIEWER_SCRAP_SAVE")
            EventBus.post(scrapBroadCastIntent)
        }

    }

    /**
     * idx is forwarded unchanged to ViewerScrapCreateActivity.
     */
    fun onScraped(scrapImage: Bitmap, idx: Int) {
        val activity = activityWeakReference.get() ?: return

        // check storage state
        if (StorageUtils.getAvailableExternalStorageSize() <= 1024 * 1024 * 20L) {
            // The check fails at or below 20 × 1024 × 1024 = 20,971,520 free bytes, and nothing is
            // written.
            CustomToastView.showAtMiddle(activity, EnvR.string.contenthome_storage_full_popup_title)
            return
        }

        // On scoped storage the image goes through MediaStore, with no direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 29
            val resolver: ContentResolver = AppContextHolder.getContext().contentResolver
            val timeStamp = SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.KOREAN).format(Date())
            val fileName = "kakaoWebtoon$timeStamp$SCRAP_IMAGE_EXT"

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                // RELATIVE_PATH puts the file in the same Pictures/kakaoWebtoon folder that the
                // older path creates by hand.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/kakaoWebtoon")
            }

            // If insert yields no Uri, the method returns without a toast.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.also { uri ->

                var outputStream: OutputStream? = null
                try {
                    outputStream = resolver.openOutputStream(uri)
                    // compress() swallows a write error and returns false, so that is turned into
                    // the IOException handled below.
                    if (outputStream != null && !scrapImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw IOException()
                    }

                    // The next screen gets the content Uri; the older branch passes a file path
                    // instead.
                    ViewerScrapCreateActivity.startActivity(
                        activity,
                        uri,
                        idx,
                        isStopSelling,
                        contentId,
                        episodeId,
                        episodeIsAdult
                    )
                } catch (e: IOException) {
                    // Deleting the inserted row keeps a partial or empty entry out of the gallery.
                    resolver.delete(uri, null, null)
                    CustomToastView.showAtBottom(activity, "스크랩 에러")
                    return
                } finally {
                    outputStream?.close()
                }

            } ?: return
        }
        else {
            // A null result ends the flow quietly, apart from any toast shown inside
            // saveScrapImage.
            saveScrapImage(scrapImage)?.let {
                addToPhotoGallery(it)

                // If the path cannot be resolved, the method returns, but the file has already
                // been saved and scanned.
                val path = try {
                    it.canonicalPath
                } catch (e: IOException) {
                    return
                }
                ViewerScrapCreateActivity.startActivity(
                    activity,
                    path,
                    idx,
                    isStopSelling,
                    contentId,
                    episodeId,
                    episodeIsAdult
                )
            }
        }
    }
}
