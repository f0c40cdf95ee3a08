/*
 * Initializes the shared TaskStateManager and registers an exit listener that starts the webtoon
 * disk-cleaning worker. With no dependencies, its order relative to Koin is not fixed.
 */
package com.obnevik.kakaowebtoon.app.init

import android.content.Context
import androidx.startup.Initializer
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.framework.disk.WebtoonDiskManager

class TaskStateManagerInitializer : Initializer<TaskStateManager> {
    override fun create(context: Context): TaskStateManager {
        val manager = TaskStateManager.getInstance()
        manager.init()
        // Assigning the property replaces any listener set before.
        manager.onExitAppListener =
            object : TaskStateManager.OnExitAppListener {
                // The worker gets the application context, not the startup context captured here.
                override fun onExitApp() {
                    // 디스크 정리 워커 시작
                    WebtoonDiskManager.getInstance().cleanWorkerStart(context.applicationContext)
                }

            }

        return manager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
