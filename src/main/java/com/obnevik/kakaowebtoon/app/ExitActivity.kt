/*
 * Ends the app. The companion starts ExitActivity in a fresh, cleared task hidden from recents,
 * and its onCreate stops Koin, removes the task and kills the process.
 */
package com.obnevik.kakaowebtoon.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.context.stopKoin
import kotlin.system.exitProcess

class ExitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        stopKoin()

        finishAndRemoveTask()
        // The process exits with status 2 here, so nothing after this line runs.
        exitProcess(2)
    }

    companion object {
        fun finishAndRemoveTask(context: Context?) {
            if (context == null) {
                return
            }

            context.startActivity(
                Intent(context, ExitActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK clears the task's existing activities before
                    // ExitActivity starts.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
            )
        }
    }
}
