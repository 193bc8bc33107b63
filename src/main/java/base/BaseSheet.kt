/*
 * Unlike BaseDialog, it changes no window settings, so the sheet keeps BottomSheetDialog's own
 * look. createBinding runs in every onCreate, and reading binding before that throws, because it
 * is lateinit.
 */
package base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet whose content is the binding that [createBinding] makes; [binding] is set in
 * onCreate, so subclasses use it after super.onCreate.
 */
abstract class BaseSheet<VB : ViewBinding>(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: VB

    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
    }
}
