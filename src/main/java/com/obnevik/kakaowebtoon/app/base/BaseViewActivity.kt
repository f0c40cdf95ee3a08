/*
 * Inflates a view binding in onCreate through inflateBinding, makes its root the content view, and
 * clears it in onDestroy.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseViewActivity<BINDING : ViewBinding> : BaseActivity() {
    private var _binding: BINDING? = null
    /**
     * Null before onCreate finishes and after onDestroy.
     */
    protected val binding get() = _binding

    abstract fun inflateBinding() : BINDING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding =inflateBinding()
        setContentView(binding?.root)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
