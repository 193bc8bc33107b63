/*
 * Keeps app state in one private SharedPreferences store: battery readings, the gem count, a list
 * of bought animations, a mute flag and per-video unlock values. Battery getters fall back to zero
 * or an empty string when a key is missing. Most writers use apply, which returns before the disk
 * write, while putStringPref and putBooleanPref use commit, which blocks. saveGemCount writes
 * locally and then mirrors the count to a remote database entry keyed by the device id. The
 * video-unlock setter and getter build the same key from an animation path, so a value is only
 * read back through a path that yields the same key.
 */
package app.battery

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrinex.batterymotion.model.Gem

class AnimPreferences(var context: Context) {
    var prefs: SharedPreferences =
        context.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
    val sharedPreferences get() = prefs

    // The battery values that MainActivity's battery receiver stores
    val temperature get() = prefs.getFloat("EXTRA_TEMPERATURE", 0f)
    val capicity get() = prefs.getLong("CAPACITY", 0L)
    val health get() = getIntPref(0, "EXTRA_HEALTH")
    val level get() = getIntPref(0, "EXTRA_LEVEL")
    val plugged get() = getIntPref(0, "EXTRA_PLUGGED")
    val status get() = getIntPref(0, "EXTRA_STATUS")
    /**
     * The empty-string default means the non-null assertion holds when the key is absent.
     */
    val technology get() = prefs.getString("EXTRA_TECHNOLOGY", "")!!
    val extraVoltage get() = getIntPref(0, "EXTRA_VOLTAGE")

    fun getInt(default: Int, key: String) = getIntPref(default, key)

    /** A null [value] removes the key. */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Read-modify-write of a JSON array: a missing key starts an empty list, and entries are
     * appended without a duplicate check, so adding the same name twice stores it twice.
     */
    fun addToListBought(data: String) {
        var listBought =
            mutableListOf<String>()
        val strListAnimBought = prefs.getString("LIST_ANIM_BOUGHT", null)
        if (strListAnimBought != null) {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
            // list of strings.
            val type = object : TypeToken<MutableList<String>>() {}.type
            listBought = gson.fromJson(strListAnimBought, type)
        }

        listBought.add(data)
        val listStr = Gson().toJson(listBought)
        prefs.edit().putString("LIST_ANIM_BOUGHT", listStr).apply()
    }

    fun putIntPref(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getIntPref(default: Int, key: String): Int {
        return prefs.getInt(key, default)
    }

    fun getGemCount(): Int {
        return prefs.getInt("NUMBER_GEM", 0)
    }

    fun setMuteAnim(isMute: Boolean) {
        prefs.edit().putBoolean("IS_MUTE_ANIM", isMute).apply()
    }

    fun getBooleanPref(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun putStringPref(name: String, value: String) {
        // commit writes synchronously and blocks until the write finishes, unlike the apply calls
        // elsewhere.
        prefs.edit().putString(name, value).commit()
    }

    fun putBooleanPref(name: String, value: Boolean) {
        prefs.edit().putBoolean(name, value).commit()
    }

    fun saveGemCount(numberGem: Int) {
        prefs.edit().putInt("NUMBER_GEM", numberGem).apply()
        // The local value is already stored at this point, so it stays in place whatever the
        // remote write does.
        val database = FirebaseHelper(0).databaseHolder.getDatabase()
        val deviceId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // the gem count is also stored remotely under this device's id
        val reference = database.getReference(deviceId)
        val gem = Gem(numberGem)
        reference.setValue(gem)
            .addOnCompleteListener { }
            .addOnFailureListener { }
    }

    fun setVideoUnlock(value: Int, anim: String) {
        // Example: "/x/data/pack/fire.mp4" gives start index+6 past "/data/", cut "pack/fire", key
        // "VIDEO_UNLOCKpack_fire"; a path without a dot gives end -1 and substring throws.
        val videoCut = anim.substring(anim.indexOf("/data/") + 6, anim.lastIndexOf("."))
        val key = "VIDEO_UNLOCK${videoCut.replace("/", "_")}"
        putIntPref(value, key)
    }

    /**
     * Builds the key exactly as setVideoUnlock does; a video never unlocked reads as 0.
     */
    fun getVideoUnlock(anim: String): Int {
        val videoCut = anim.substring(anim.indexOf("/data/") + 6, anim.lastIndexOf("."))
        val key = "VIDEO_UNLOCK${videoCut.replace("/", "_")}"
        return getIntPref(0, key)
    }
}
