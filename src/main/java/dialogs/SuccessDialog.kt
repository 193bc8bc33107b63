/*
 * BaseDialog gets its binding from createBinding, and the tap handler is set in onCreate after the
 * base setup has run.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import base.BaseDialog
import binding.NativeAdSmallBinding
import extensions.onClick

/** Tells that a reward was received (with a small native ad); OK closes it and runs [onOk]. */
class SuccessDialog(
    context: Context,
    private val onOk: () -> Unit
) : BaseDialog<NativeAdSmallBinding>(context) {

    override fun createBinding(): NativeAdSmallBinding = NativeAdSmallBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imageView.onClick {
            // Dismisses before onOk, so the callback runs with the dialog already closing.
            dismiss()
            onOk()
        }
    }
}
