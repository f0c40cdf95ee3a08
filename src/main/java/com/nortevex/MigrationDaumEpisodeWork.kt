/*
 * Background worker and helpers for episode migration that do nothing: the work always succeeds at
 * once, starting migration returns without effect, and the file check emits a fixed message.
 */
package com.nortevex

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class MigrationDaumEpisodeWork(context: Context, workerParams: WorkerParameters): RxWorker(context, workerParams) {
    override fun createWork(): Single<ListenableWorker.Result> {
        return Single.just(Result.success())
    }

    companion object {
        fun startEpisodeMigration(context: Context) {}

        fun checkMigrationContentFile(): Single<String> {
            return Single.just("not work in global")
        }
    }
}
