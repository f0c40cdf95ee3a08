/*
 * Holds an ad's click tracker URLs and five observer lists, most of which release themselves after
 * notifying once. A d list accepts observers until released and hands back a k handle whose a()
 * removes that observer at most once; an e list also releases itself after its first notification.
 * The secondary constructors wrap each non-empty URL list from a tracker in a callback registered
 * on a list, first releasing the lists whose events the timestamps already record.
 */
package com.kakao.adfit.policy

import android.content.Context
import com.kakao.adfit.n.k
import java.util.concurrent.CopyOnWriteArrayList

class c(
    val clickTrackers: List<String> = emptyList()
) {

    private val b = com.kakao.adfit.a.c.e()

    private val c = com.kakao.adfit.a.c.e()

    private val d = com.kakao.adfit.a.c.e()

    private val e = com.kakao.adfit.a.c.e()

    open class d {
        // Null means released; CopyOnWriteArrayList lets c() iterate a snapshot, so an observer
        // can unregister itself during notification without disturbing the loop.
        private var a: CopyOnWriteArrayList<() -> Unit>? = CopyOnWriteArrayList()

        private fun a(observer: () -> Unit): Boolean {
            val observers = a ?: return false
            observers.add(observer)
            return true
        }

        private fun c(observer: () -> Unit): Boolean {
            val observers = a ?: return false
            observers.remove(observer)
            return true
        }

        // 목록을 해제한다. 이후에는 관찰자를 추가할 수 없다.
        fun a() {
            a = null
        }

        fun b(): Boolean {
            return a == null
        }

        fun b(observer: () -> Unit): k {
            // On a released list no handle is built and k.a.a() is returned instead.
            return if (a(observer)) {
                object : k {
                    private var b: Boolean = false
                    private var list: d? = this@d

                    override fun a() {
                        if (b()) return

                        b = true
                        // Dropping the list reference after removal keeps a long-lived handle from
                        // holding the list.
                        list?.c(observer)
                        list = null
                    }

                    fun b(): Boolean = b
                }
            } else {
                k.a.a()
            }
        }

        open fun c() {
            val observers = a ?: return
            observers.forEach { observer -> observer() }
        }
    }

    // 한 번 알린 뒤 해제되는 목록
    class e : d() {
        override fun c() {
            super.c()
            a()
        }
    }

    private val f = com.kakao.adfit.a.c.d()

    fun a(): d = f

    fun c(): e = c

    fun d(): e = e

    fun e(): e = b

    fun f(): e = d

    constructor(context: Context, ad: a, timestamps: AdEventTimestamps? = null) :
            this(context, ad.a(), timestamps)

    constructor(context: Context, tracker: com.kakao.adfit.a.e, timestamps: AdEventTimestamps?) : this(tracker.a()) {
        if (timestamps != null) {
            // Releasing first makes the b(it) registrations below fall through to k.a.a(); e.g. an
            // already rendered ad never gets its RenderedUrlTracker added, and the list returned
            // by e() stays silent.
            if (timestamps.e()) this.b.a()
            if (timestamps.c()) this.c.a()
            if (timestamps.f()) this.d.a()
        }

        val appContext = context.applicationContext

        tracker.d().takeIf {

            it.isNotEmpty()
        }?.let { RenderedUrlTracker(appContext, it) }?.let {
            this.b.b(it)
        }

        tracker.e().takeIf {

            it.isNotEmpty()
        }?.let { ViewableUrlTracker(appContext, it) }?.let {
            this.d.b(it)
        }

        tracker.c().takeIf {

            it.isNotEmpty()
        }?.let { HideUrlTracker(appContext, it) }?.let {
            this.e.b(it)
        }

    }
}
