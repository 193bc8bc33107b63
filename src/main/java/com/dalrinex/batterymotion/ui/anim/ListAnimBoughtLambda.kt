/*
 * Reads the list of bought animations, stored as a JSON string array in the app's private shared
 * preferences, using the adapter's context.
 */
package com.dalrinex.batterymotion.ui.anim

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListAnimBoughtLambda(private val adapter: FreeZoneAdapter) :() -> List<String> {
    override fun invoke(): List<String> {
        val sharedPreferences = adapter.context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("LIST_ANIM_BOUGHT", null)

        // A missing key yields an empty list; otherwise the TypeToken gives Gson the generic
        // List<String> type to parse into.
        return if (json != null) {
            val gson = Gson()
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson(json, type)
        } else {
            ArrayList()
        }
    }
}
