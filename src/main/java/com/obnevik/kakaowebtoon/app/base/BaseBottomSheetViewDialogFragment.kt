/*
 * Inflates a subclass's ViewBinding in onCreateView and returns its root as the sheet's content.
 * It drops the binding in onDestroyView so that the binding does not outlive its views.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

/**
 * Bottom sheet whose view is a ViewBinding made by inflateBinding.
 */
abstract class BaseBottomSheetViewDialogFragment<BINDING : ViewBinding> : BaseBottomSheetDialogFragment() {

    /**
     * This field is cleared before super.onDestroyView, so base teardown code already finds no
     * binding.
     */
    private var _binding: BINDING? = null

    /**
     * Non-null between onCreateView and onDestroyView.
     */
    protected val binding: BINDING?
        get() = _binding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BINDING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
