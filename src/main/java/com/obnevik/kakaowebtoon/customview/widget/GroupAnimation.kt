/*
 * Applies translation and alpha to the views a ConstraintLayout Group references, looking each id
 * up in the container passed to every call, since the group itself holds only ids. setAlpha skips
 * any ids registered through setExceptIds, while both translation setters change every referenced
 * view. getTranslationY reads the first referenced view as the group's value.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

class GroupAnimation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Group(context, attrs, defStyleAttr) {

    private var mExceptIds: IntArray? = null

    override fun updatePreLayout(container: ConstraintLayout?) {
        super.updatePreLayout(container)
    }

    fun setTranslationY(container: ConstraintLayout, translationY: Float) {
        // Only the first mCount entries of mIds are visited, since the id array can hold more
        // slots than ids in use.
        for (i in 0 until mCount) {
            val viewId = mIds[i]
            val view = container.getViewById(viewId)
            view?.translationY = translationY
        }
    }

    fun setTranslationX(container: ConstraintLayout, translationX: Float) {
        for (i in 0 until mCount) {
            val viewId = mIds[i]
            val view = container.getViewById(viewId)
            view?.translationX = translationX
        }
    }

    fun setAlpha(container: ConstraintLayout, alpha: Float) {
        val exceptIds = mExceptIds
        // Unlike the translation setters, this walks the whole mIds array; an id with no view in
        // the container gives null and is skipped by the safe call.
        val ids = mIds
            .filterNot { current ->
                exceptIds != null && exceptIds.contains(current)
            }
            .toList()
        ids
            .forEach { current ->
                val view = container.getViewById(current)
                view?.alpha = alpha
            }
    }

    fun getTranslationY(container: ConstraintLayout): Float {
        return if (mCount > 0) {
            val viewId = mIds[0]
            val view = container.getViewById(viewId)
            // Returns 0 when the first id has no view in the container, and also when the group
            // has no ids.
            view?.translationY ?: 0F
        } else {
            0F
        }
    }

    fun setExceptIds(exceptIds: IntArray?) {
        // Passing null removes all exclusions. The array is stored as given, so later changes to
        // it affect setAlpha.
        this.mExceptIds = exceptIds
    }
}
