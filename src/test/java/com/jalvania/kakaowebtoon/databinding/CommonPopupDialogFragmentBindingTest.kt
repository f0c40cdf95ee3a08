/*
 * Checks that inflating the common popup layout through DataBindingUtil yields the generated
 * binding class. Its view fields must point at the views in the inflated tree, and the root must
 * lead back to the binding.
 */
package com.jalvania.kakaowebtoon.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.shape.MaterialShapeDrawable
import com.jalvania.kakaowebtoon.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonPopupDialogFragmentBindingTest {

    @Test
    fun inflateThroughDataBindingUtilFillsTheFieldsAndRunsTheBindingAdapters() {
        val context = RuntimeEnvironment.getApplication()
        // With no parent and no attach, the binding's root is the layout's own top view.
        val binding = DataBindingUtil.inflate<CommonPopupDialogFragmentBinding>(
            LayoutInflater.from(context), R.layout.common_popup_dialog_fragment, null, false
        )

        assertTrue(binding is CommonPopupDialogFragmentBindingImpl)
        assertSame(binding.root.findViewById(R.id.titleTextView), binding.titleTextView)
        assertSame(binding.root.findViewById(R.id.leftButtonTextView), binding.leftButtonTextView)
        assertSame(binding.root.findViewById(R.id.rightButtonTextView), binding.rightButtonTextView)
        assertSame(binding, DataBindingUtil.getBinding(binding.root))

        // Runs the pending bindings now on this thread, so the binding adapters have set the
        // root's background before the check.
        binding.executePendingBindings()
        // setMaterialDrawable gave the root its rounded background
        assertTrue(binding.root.background is MaterialShapeDrawable)
    }
}
