package com.dalrinex.batterymotion.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class AnimTypeAdapterFactory: TypeAdapterFactory {
    // Only Anim gets the custom adapter; any other type falls back to Gson's defaults.
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T>? {
        // Exact class match only; a null type token fails here and returns null.
        if (type?.rawType == Anim::class.java) {
            return AnimTypeAdapter(29) as TypeAdapter<T>
        }
        return null
    }
}
