/*
 * Frees disk space in four passes run from the background worker. It deletes download folders that
 * are reserved for deletion or belong to other users, trims the media cache by its oldest half
 * when it is over a size limit, keeps only the four newest viewer cache folders, and wipes the
 * temp folder. cleanDisk runs these passes in order and checks the worker's isStopped flag before
 * each one, and the two cache passes also check it per entry.
 */
package com.obnevik.kakaowebtoon.framework.disk

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbReserveDeleteInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.io.File
import java.io.IOException

class WebtoonDiskManager {

  /**
   * Pairs the reserved episode list with the logged-in user list, removes other users' folders and
   * the reserved episode folders, and then deletes database rows.
   */
  private fun cleanReserveDeleteDownloadedEpisodes() {
    val selectReserveDeleteEpisodes = LocalDBManager.getInstance().selectReserveDeleteDownloadedEpisodes()
    val currentUser = LocalDBManager.getInstance().getLoginUser()

    val procDelete = selectReserveDeleteEpisodes.zipWith(currentUser, {
      episodeInfoList, users ->
      val currentUid = users.firstOrNull()?.uid ?: ""

      // Remove download folders that do not belong to the logged-in user
      if (currentUid.isNotEmpty()) {
        // Per-user download folders are named by the absolute hash code of the uid, and any
        // top-level folder with another name is deleted; with no logged-in user the uid is empty
        // and this step is skipped.
        val currentUserHash = Math.abs(currentUid.hashCode()).toString()
        val folder = File(EpisodeFileHelper.getContentDownloadPath())
        if (folder.exists() && folder.isDirectory) {
          val deleteFolders = folder.listFiles()
          deleteFolders?.forEach { item ->
            if (currentUserHash != item.name) {
              FileUtils.deleteAll(item.absolutePath)
            }
          }
        }
      }
      episodeInfoList
    })
      .flatMap { deleteEpisodes ->
        val deleteEpisodeFiles: MutableList<String> = ArrayList()
        val deleteReservedDownloadedEpisodes: MutableList<DbReserveDeleteInfo> = ArrayList()
        val deleteMediaEpisodeList = mutableListOf<Long>()
        for (episodeInfo in deleteEpisodes) {
          val fullPath = EpisodeFileHelper.getEpisodeDownloadedPath(
            episodeInfo.contentId,
            episodeInfo.episodeId,
            episodeInfo.userId
          )
          val folder = File(fullPath)
          // An existing folder is deleted, but its episode is not added to the cleanup lists, so
          // only episodes whose folder is already missing get their rows deleted below.
          if (folder.exists() && folder.isDirectory) {
            deleteEpisodeFiles.add(folder.absolutePath)
            FileUtils.deleteAll(folder.path)
            try {
              val grandParentDir = folder.parentFile?.parentFile
              val parentFolder = folder.parentFile
              if (folder.deleteRecursively()) {
                val contentsInParent = parentFolder?.listFiles()?.size ?: 0
                var deletableParentFolder = false
                // The content folder counts as removable when it is empty or its only remaining
                // entry is content_thumbnail.webp; two leftover entries keep it.
                when (contentsInParent) {
                  0 -> deletableParentFolder = true
                  1 -> {
                    val fileName = parentFolder?.listFiles()?.get(0)?.name
                    deletableParentFolder = fileName == "content_thumbnail.webp"
                  }
                }
                if (deletableParentFolder && parentFolder != null && parentFolder.delete()) {
                  // The grandparent is deleted only after the parent delete succeeds and its
                  // listing is an empty array; a null listing leaves it in place.
                  if (grandParentDir != null && grandParentDir.listFiles()?.isNullOrEmpty() == true) {
                    grandParentDir.delete()
                  }
                }
              }
            } catch (e: InterruptedException) {
              Log.e(TAG, "cleanReserveDeleteDownloadedEpisodes >>> stop!")
            } catch (e: IOException) {
              Log.e(TAG, "cleanReserveDeleteDownloadedEpisodes >>> IOException! $e")
              FirebaseCrashlytics.getInstance().recordException(IOException("cleanReserveDeleteDownloadedEpisodes", e))
            }
          } else {
            deleteReservedDownloadedEpisodes.add(episodeInfo)
            deleteMediaEpisodeList.add(episodeInfo.episodeId)
          }
        }
        // Runs the media file row delete before the reservation row delete; lastOrError yields the
        // result of the second one.
        return@flatMap Single.concat(
          LocalDBManager.getInstance().deleteEpisodeMediaFiles(deleteMediaEpisodeList, KWRegion.mainLanguage),
          LocalDBManager.getInstance().deleteReservedDownloadedEpisode(deleteMediaEpisodeList)
        ).lastOrError()
      }

    // The chain runs on the io scheduler and is not awaited, so cleanDisk goes on to the cache
    // passes meanwhile and this chain never polls isStopped. Errors go to Crashlytics, and the
    // empty error handler means they are not rethrown.
    procDelete.subscribeOn(WebtoonScheduler.getInstance().io())
      .observeOn(WebtoonScheduler.getInstance().computation())
      .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }.subscribe({ }, { })
  }

  private fun cleanTempPath(context: Context) {
    // Deletes the temp folder and everything in it; a missing folder or a plain file is left
    // alone.
    val path = FileUtils.getCachePath(context) + "/temp"
    val folder = File(path)
    if (folder.exists()) {
      if (folder.isDirectory) {
        folder.deleteRecursively()
      }
    }
  }

  private fun cleanViewCache(context: Context, worker: DiskCleanWorker) {
    val cachePath = FileUtils.getCachePath(context)
    val mediaCacheFullPath = "$cachePath/media_cache"
    val folder = File(mediaCacheFullPath)
    if (folder.exists() && folder.isDirectory) {
      val files = folder.listFiles()
      if (files != null) {
        val fileList = files.toMutableList()
        if (fileList.size > 1) {
          fileList.sortBy { item -> item.lastModified() }
        }
        try {
          // 캐시 크기가 한계치를 넘으면 오래된 절반을 지운다
          var totalSize: Long = 0
          for (f in fileList) {
            totalSize += f.length()
          }
          // This is half the entry count, rounded down: 7 entries give 3 deletions, and 1 entry
          // gives 0.
          val deleteCount = (fileList.size / 2.0f).toInt()
          // The limit is 500 MiB (524,288,000 bytes), compared with the summed lengths of the
          // top-level entries, which are sorted oldest first.
          val cacheSize = (500 * 1024 * 1024).toLong()
          if (totalSize > cacheSize) {

            for (i in 0 until deleteCount) {
              // A stop ends the pass through the InterruptedException catch below and leaves the
              // remaining entries.
              if (worker.isStopped) {
                throw InterruptedException()
              }
              val f = fileList[i]
              f.deleteRecursively()
            }
          }
        } catch (e: InterruptedException) {
          Log.e(TAG, "cleanViewCache >>> stop!")
        } catch (e: IOException) {
          Log.e(TAG, "cleanViewCache >>> IOException! $e")
          FirebaseCrashlytics.getInstance().recordException(IOException("cleanViewCache", e))
        }
      }
    }
  }

  private fun cleanViewerCache(context: Context, worker: DiskCleanWorker) {
    val cachePath = FileUtils.getCachePath(context)
    val fullCachePath = "$cachePath/content"
    val folder = File(fullCachePath)
    if (folder.exists() && folder.isDirectory) {
      // Collects the second-level entries of every folder under content, so the keep-four rule
      // applies across all of them together.
      val everydayFolder = arrayListOf<File>()
      val rootFolders = folder.listFiles()
      rootFolders?.let {
        val list = rootFolders.toMutableList()
        list.forEach { item ->
          val innerFiles = item.listFiles()
          innerFiles?.let {
            everydayFolder.addAll(innerFiles)
          }
        }
        if (everydayFolder.size > 1) {
          // Sorted newest first, so indices 0 to 3 survive; roots holding 2, 2 and 3 entries lose
          // the 3 oldest of those 7.
          everydayFolder.sortByDescending { item -> item.lastModified() }
        }

        try {
          // Keep only the four most recently modified folders
          everydayFolder.forEachIndexed { index, item ->
            if (worker.isStopped) {
              throw InterruptedException()
            }
            if (index >= 4) {
              item.deleteRecursively()
            }
          }
        } catch (e: InterruptedException) {
          Log.e(TAG, "cleanViewerCache >>> stop!")
        } catch (e: IOException) {
          Log.e(TAG, "cleanViewerCache >>> IOException! $e")
          FirebaseCrashlytics.getInstance().recordException(IOException("cleanViewerCache", e))
        }

        // Still runs after a stop, because the catch above swallows it; any root whose listing is
        // empty or null is passed to delete.
        list.forEach { item ->
          val folderList = item.listFiles()
          if ((folderList?.size ?: 0) == 0) {
            item.delete()
          }
        }
      }
    }
  }

  /**
   * Called from DiskCleanWorker.doWork on the worker thread. After a stop, the passes not yet
   * started are skipped.
   */
  @WorkerThread
  internal fun cleanDisk(worker: DiskCleanWorker) {
    if (!worker.isStopped) {
      cleanReserveDeleteDownloadedEpisodes()
    }
    if (!worker.isStopped) {
      cleanViewCache(worker.applicationContext, worker)
    }
    if (!worker.isStopped) {
      cleanViewerCache(worker.applicationContext, worker)
    }
    if (!worker.isStopped) {
      cleanTempPath(worker.applicationContext)
    }
  }

  fun cleanWorkerStart(context: Context) {
    DiskCleanWorker.start(context)
  }

  fun cleanWorkerStop(context: Context) {
    DiskCleanWorker.stop(context)
  }

  /**
   * Its getInstance supplies the single instance that the worker calls.
   */
  companion object : SingletonHolder<WebtoonDiskManager>(::WebtoonDiskManager) {
    private const val TAG = "WebtoonDiskManager"
  }
}
