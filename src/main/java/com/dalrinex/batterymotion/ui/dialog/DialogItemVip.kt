/*
 * Shows a locked animation's thumbnail with ways to unlock it: the coin balance from NUMBER_GEM,
 * the per-animation video progress as "(n/2)", and buttons that each pass this dialog to its own
 * click handler. Both counters are read once in onCreate, and updateCount refreshes the progress
 * text afterwards.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog
import databinding.DialogItemVipBinding
import extensions.onClick
import imageloader.loadImage
import app.battery.AnimPreferences

class DialogItemVip(
    context: Context,
    private val thumbnail: String,
    private val anim: String,
    val onUnlock: () -> Unit
) : BaseDialog<DialogItemVipBinding>(context) {

    /**
     * Nullable hook with no default; nothing in this class invokes it, so whoever sets it also
     * decides when it runs.
     */
    var onClose: (() -> Unit)? = null

    override fun createBinding(): DialogItemVipBinding = DialogItemVipBinding.inflate(layoutInflater)

    /**
     * Refreshes tvCount after a reward, reading through AnimPreferences with the full anim path
     * rather than the key that onCreate builds itself.
     */
    fun updateCount() {
        binding.tvCount.text = "(${AnimPreferences(context).getVideoUnlock(anim)}/2)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPref = context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)

        binding.tvGem.text = sharedPref.getInt("NUMBER_GEM", 0).toString()

        binding.tvGem.onClick(VipBuyCoinClick(this))

        // Key is the animation path below "/data/", without extension, with "/" replaced by "_"
        val packageName = anim.substring(anim.indexOf("/data/") + 6, anim.lastIndexOf("."))
        // For example "x/data/fire/blue.json" gives "fire/blue", so id becomes
        // "VIDEO_UNLOCKfire_blue".
        val id = "VIDEO_UNLOCK" + packageName.replace("/", "_")
        binding.tvCount.text =
            "(${sharedPref.getInt(id, 0)}/2)"

        // Watches a reward video (onClose) and stays open, so updateCount can show the new "(n/2)".
        binding.btnVideoUnLock.onClick(VipOptionalClick(this))

        binding.btnUnLockAll.onClick(VipSubscribeClick(this))

        binding.btnUnLockIt.onClick(VipUnlockClick(this))

        binding.imgClose.onClick(VipCloseImageClick(this))

        binding.lottie.loadImage(thumbnail)
    }
}
