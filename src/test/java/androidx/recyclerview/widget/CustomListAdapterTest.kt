/*
 * Checks under Robolectric that CustomListAdapter turns a submitted list into the smallest set of
 * observer events and keeps its current list and change callback in step. It also checks that
 * submitListControl swaps the list without a diff. An observer logs each event into events as
 * text, and submitAndWait pumps the main looper until the submit callback fires.
 */
package androidx.recyclerview.widget

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomListAdapterTest {

    /**
     * Compared by id for identity and by both fields for contents, so a new text under the same id
     * counts as a change.
     */
    private data class Item(val id: Int, val text: String)

    private class Adapter : CustomListAdapter<Item, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }) {
        val changes = ArrayList<Pair<Int, Int>>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        // Logs the sizes before and after each list swap, so a test can count the swaps and check
        // their order.
        override fun onCurrentListChanged(previousList: MutableList<Item>, currentList: MutableList<Item>) {
            changes.add(previousList.size to currentList.size)
        }
    }

    private val events = ArrayList<String>()

    private fun observed(adapter: Adapter) = adapter.apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events.add("insert $positionStart $itemCount") }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events.add("remove $positionStart $itemCount") }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events.add("change $positionStart $itemCount") }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events.add("move $fromPosition $toPosition") }
        })
    }

    /**
     * Idles the main looper in 10 ms steps until the commit callback counts down or 5 s pass, so
     * that work the submit posts to the looper can run. The final assert fails the test if the
     * callback never ran.
     */
    private fun submitAndWait(adapter: Adapter, list: List<Item>) {
        val done = CountDownLatch(1)
        adapter.submitList(list) { done.countDown() }
        val end = System.currentTimeMillis() + 5000
        while (done.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(10, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, done.count)
    }

    @Test
    fun submitListDispatchesOnlyTheDifference() {
        val adapter = observed(Adapter())
        submitAndWait(adapter, listOf(Item(1, "a"), Item(2, "b"), Item(3, "c")))
        assertEquals(listOf("insert 0 3"), events)

        events.clear()
        // Against [1a, 2b, 3c], id 2 goes, id 3 keeps its id but changes text, and id 4 is new.
        // Each position refers to the list as it stands at that step. The insert at 3 comes before
        // id 2 is removed, so the old size still holds, and id 3 still sits at 2 when it is marked
        // changed.
        submitAndWait(adapter, listOf(Item(1, "a"), Item(3, "c2"), Item(4, "d")))

        // DiffUtil dispatches from the end of the list backwards
        assertEquals(listOf("insert 3 1", "change 2 1", "remove 1 1"), events)
        assertEquals(listOf(Item(1, "a"), Item(3, "c2"), Item(4, "d")), adapter.currentList)
        assertEquals(Item(3, "c2"), adapter.getItem(1))
        assertEquals(3, adapter.itemCount)
        // One entry per swap: 0 to 3 for the first submit, 3 to 3 for the second.
        assertEquals(listOf(0 to 3, 3 to 3), adapter.changes)
    }

    @Test
    fun submitListControlWithoutAnimationReplacesTheListAtOnce() {
        val adapter = observed(Adapter())
        submitAndWait(adapter, listOf(Item(1, "a"), Item(2, "b")))
        events.clear()

        // Called without waiting, yet the events are already logged on return; item 1 is in both
        // lists but is still removed and inserted again.
        adapter.submitListControl(listOf(Item(1, "a"), Item(5, "e")), true)

        // no diff: everything goes and the new list comes in, before any background work
        assertEquals(listOf("remove 0 2", "insert 0 2"), events)
        assertEquals(listOf(Item(1, "a"), Item(5, "e")), adapter.currentList)
    }
}
