/*
 * Builds a dialog whose view binding comes from the subclass's inflateBinding in onCreateView.
 * onDestroyView clears it, so binding is null before the view exists and after it is destroyed.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.obnevik.kakaowebtoon.log.Logger

abstract class BaseViewDialogFragment<BINDING : ViewBinding>: BaseDialogFragment() {

    private var _binding: BINDING? = null
    protected val binding: BINDING? get() = _binding


    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BINDING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(Logger.Tag.LIFECYCLE,"%s onCreateView",TAG_LIFECYCLE)
        _binding = inflateBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass runs, so no reference to the destroyed view hierarchy is
        // kept.
        _binding = null
        super.onDestroyView()
    }

}
