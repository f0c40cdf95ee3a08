package com.obnevik.kakaowebtoon.customview.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.obnevik.kakaowebtoon.app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingScrollViewTest {

    @Test
    fun theTopPageListShowsItsNewItemsAfterATapOnItsStrip() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val titles = List(3) { mutableListOf<String>() }
        val lists = List(3) { page ->
            RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = titles[page].size
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(activity)) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        (holder.itemView as TextView).text = titles[page][position]
                    }
                }
            }
        }
        val pages = PagingScrollView(activity).apply {
            setTopViewHeight(100)
            setAdapter(object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any = lists[position].also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            })
        }
        val root = FrameLayout(activity).apply { addView(pages) }
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()

        // The page above the first is the last one; 100 px of it show at the top.
        AppDriver.touch(root, 100f, 50f)
        titles[2] += "Monday"
        lists[2].adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, lists[2].childCount)
    }
}
