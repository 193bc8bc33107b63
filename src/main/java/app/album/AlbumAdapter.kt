/*
 * Shows album entries in a RecyclerView grid, where adapter position 0 is always a camera tile and
 * every later position shows the image at its item's path. setItems replaces the whole list and
 * rebinds every row. onCreateViewHolder checks the inflated row for its three child views and
 * wraps them in a binding. onBindViewHolder then fills that binding, attaches a click handler
 * carrying the item, holder and adapter, and checks the radio button only on the row equal to
 * selectedPosition. Holders are recycled between the two row kinds, so each bind branch resets the
 * padding and visibility the other branch changes.
 */
package app.album

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import views.ViewLookup
import views.hide
import com.dalrinex.batterymotion.R

import app.listener.ClickListener
import model.AlbumItem
import app.ui.binding.ChargingAnimBinding

import java.util.UUID

class AlbumAdapter(
    val listener: (AlbumItem) -> Unit,
    val showVideo: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder. It is public and mutable, so changing it
     * without going through setItems leaves the RecyclerView unaware of the change.
     */
    val items = ArrayList<AlbumItem>()

    /**
     * The list is cleared before it is refilled, so items never holds old and new entries
     * together. notifyDataSetChanged rebinds every row because no finer change is computed.
     */
    fun setItems(newItems: List<AlbumItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Index of the checked row, compared with each holder's adapter position at the end of
     * onBindViewHolder. It starts at -1, so no row begins checked.
     */
    var selectedPosition: Int = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
        // missingId always holds the ID of the next view about to be looked up. For example, if
        // icVideo exists but image does not, the exception names R.id.image.
        var missingId = R.id.icVideo
        val icVideo = ViewLookup.findChildViewById(R.id.icVideo, view) as ImageView?
        if (icVideo != null) {
            missingId = R.id.image
            val image = ViewLookup.findChildViewById(R.id.image, view) as ImageView?
            if (image != null) {
                missingId = R.id.radioBtn
                val radioBtn = ViewLookup.findChildViewById(R.id.radioBtn, view) as RadioButton?
                if (radioBtn != null) {
                    // The inflated layout's root is assumed to be a ConstraintLayout. Any other
                    // root type fails this cast.
                    val root = view as ConstraintLayout
                    val binding = ChargingAnimBinding(root, icVideo, image, radioBtn, 2)
                    return AlbumHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val albumHolder = holder as AlbumHolder
        val item = items[position]
        val itemView = albumHolder.itemView
        val adapter = albumHolder.adapter

        // A fresh listener is set on every bind, so a recycled row never keeps the item of its
        // previous position.
        itemView.setOnClickListener(
            ClickListener(
                1,
                item,
                albumHolder,
                adapter
            )
        )

        val adapterPosition = albumHolder.adapterPosition
        val binding = albumHolder.binding
        // The camera tile is chosen by the holder's adapter position, not by the item's content.
        // items[0] is still read above and passed to the click listener.
        if (adapterPosition == 0) {
            val icVideo = binding.icVideo as ImageView
            icVideo.visibility = View.GONE
            val requestManager: RequestManager = Glide.with(albumHolder.itemView.context)
            val icon: Int = R.drawable.ic_camera
            val builder = requestManager.asDrawable()
            // Through load(Object): load(Int) would add a theme and a signature of its own. The
            // signature is set below.
            val iconRequest = builder.load(icon as Any)

            // Signature keyed by the app version and the night mode, so the icon is reloaded when either changes
            val context: Context = albumHolder.itemView.context
            val packageName = context.packageName
            val versionKeys = d4.b_2.a
            // The version key is cached per package name. putIfAbsent keeps whichever key was
            // stored first, so concurrent first binds share one key.
            var versionKey = versionKeys.get(packageName)
            if (versionKey == null) {
                var packageInfo: PackageInfo?
                try {
                    packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.packageName, e)
                    packageInfo = null
                }
                // If the package info cannot be read, a random UUID stands in for the version. It
                // is cached, so it stays fixed for the rest of the process.
                val version = if (packageInfo != null) packageInfo.versionCode.toString() else UUID.randomUUID().toString()
                val newKey = ObjectKey(version)
                versionKey = versionKeys.putIfAbsent(packageName, newKey)
                if (versionKey == null) {
                    versionKey = newKey
                }
            }
            // Only the night bits of uiMode are kept. A theme switch therefore changes the
            // signature and forces the icon to reload, while other uiMode bits do not.
            val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val signature = d4.a_2(nightMode, versionKey)
            val requestBuilder = iconRequest.apply(RequestOptions().signature(signature))

            val image = binding.image as ImageView
            requestBuilder.into(image)
            // This padding stays on the view after recycling, which is why the other branch resets
            // it to zero.
            image.setPadding(50, 50, 50, 50)
            val radioBtn = binding.radioBtn as RadioButton
            radioBtn.hide()
        } else {
            val icVideo = binding.icVideo as ImageView
            // This resets whatever the camera-tile branch hid. The video badge shows only when the
            // adapter was built with showVideo.
            icVideo.visibility = if (adapter.showVideo) View.VISIBLE else View.GONE
            val image = binding.image as ImageView
            image.setPadding(0, 0, 0, 0)

            val requestManager: RequestManager = Glide.with(albumHolder.itemView.context)
            requestManager.asDrawable()
                .load(item.path)
                .centerCrop()
                .dontAnimate()
                .clone()
                .listener(AlbumRequestListener(item, albumHolder))
                .into(image)

            val radioBtn = binding.radioBtn as RadioButton
            // This restores the radio button that the camera-tile branch hid with hide().
            radioBtn.visibility = View.VISIBLE
        }

        // The checked state is written on every bind, so a recycled holder cannot keep a stale
        // check from another position.
        if (albumHolder.adapterPosition != adapter.selectedPosition) {
            (binding.radioBtn as RadioButton).isChecked = false
        } else {
            (binding.radioBtn as RadioButton).isChecked = true
        }
    }
}
