/*
 * Reads an Anim with Gson's plain adapter and returns a copy in which every content item's media
 * and thumbnail paths are made absolute. write goes straight to the plain adapter, so an Anim that
 * was read and then written stores the full addresses.
 */
package com.dalrinex.batterymotion.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The catalogue's Anim adapter (kind 29, the one that AnimTypeAdapterFactory asks for): reads a
 * category of res/raw/anim_file_json and gives each item's paths, which the file holds relative
 * to the content host, as addresses on paths.contentAddress. Writing keeps the paths as they are.
 */
class AnimTypeAdapter(val kind: Int) : TypeAdapter<Anim?>() {
    // Anim and Content read field by field, without this adapter
    private val plain = Gson().getAdapter(Anim::class.java)

    override fun read(reader: JsonReader): Anim? {
        // A JSON null reads as null and is returned at once, before any copy.
        val anim = plain.read(reader) ?: return null
        // Each path without "://" gets paths.contentAddress in front, so "thumb/1.png" becomes
        // that address followed by "thumb/1.png".
        return anim.copy(content = anim.content.map {
            it.copy(
                mediaLowQuality = resolve(it.mediaLowQuality),
                mediaOriginal = resolve(it.mediaOriginal),
                thumbnail = resolve(it.thumbnail)
            )
        })
    }

    override fun write(writer: JsonWriter, value: Anim?) {
        plain.write(writer, value)
    }

    // An address that names its scheme ("https://...") is kept.
    private fun resolve(path: String) = if (path.contains("://")) path else paths.contentAddress + path
}
