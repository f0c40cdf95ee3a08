/*
 * Moves logged actions off the caller's thread. A process-wide instance queues entries, and one
 * background thread drains them into an ActionLogSender, flushing whenever the queue runs dry. The
 * thread waits up to DISCARD_INTERVAL seconds for more entries before it exits, and a later
 * enqueue starts a new thread. startWorker and shouldStop both lock the instance, so a new thread
 * is never started while another is still registered.
 */
package com.kakao.adfit.actionlog

import android.content.Context
import com.kakao.adfit.common.AdLogger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

internal class ActionLogWorker private constructor(context: Context) {

    /**
     * Created on first use, which happens on the worker thread.
     */
    private val sender = lazy { ActionLogSender(context) }

    private val queue = LinkedBlockingQueue<ActionLogEntry>()

    private var worker: Thread? = null

    private fun getSender(): ActionLogSender {
        return sender.value
    }

    private fun startWorker(): Thread? {
        synchronized(this) {
            if (worker != null) {
                return null
            }
            return thread(start = false, priority = Thread.MAX_PRIORITY, block = ::work).also {
                worker = it
            }
        }
    }

    /**
     * worker is cleared under the same lock startWorker takes. An entry offered after this check
     * therefore starts a new thread, and one offered before it keeps this thread running.
     */
    private fun shouldStop(): Boolean {
        val thread = Thread.currentThread()
        synchronized(this) {
            if (queue.isEmpty() || thread.isInterrupted) {
                worker = null
                return true
            }
        }
        return false
    }

    /**
     * Keeps appending while entries arrive. Each time the queue is empty, it flushes the sender
     * and then waits up to DISCARD_INTERVAL seconds, and a wait that yields nothing ends the call.
     */
    private fun flushQueue() {
        val firstEntry = queue.poll() ?: return
        var entry: ActionLogEntry? = firstEntry
        do {
            if (entry != null) {
                getSender().append(entry)
            }
            entry = queue.poll()
            if (entry == null) {
                AdLogger.debug("flush ActionLog")
                getSender().flush()
                try {
                    entry = queue.poll(DISCARD_INTERVAL, TimeUnit.SECONDS)
                } catch (ignored: Exception) {
                    // 대기 실패는 무시.
                }
            }
        } while (entry != null)
    }

    private fun work() {
        do {
            flushQueue()
        } while (!shouldStop())
    }

    fun enqueue(adUnitId: String, actionId: String) {
        queue.offer(ActionLogEntry(adUnitId, actionId))
        startWorker()?.start()
    }

    companion object {
        private const val DISCARD_INTERVAL = 20L

        @Volatile
        private var instance: ActionLogWorker? = null

        fun getOrCreate(context: Context): ActionLogWorker {
            return instance ?: synchronized(this) {
                instance ?: ActionLogWorker(context.applicationContext).also { instance = it }
            }
        }

        /**
         * Does nothing until init or getOrCreate has created the instance, so actions logged
         * before then are dropped.
         */
        fun log(adUnitId: String, actionId: String) {
            instance?.enqueue(adUnitId, actionId)
        }

        fun init(context: Context) {
            getOrCreate(context)
        }
    }

}
