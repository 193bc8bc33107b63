package model

/** A row of the language screen: its locale code ("" for the device default), flag and name. */
class LanguageItem(var code: String, val flagResId: Int, val name: String) {
    val languageName get() = name
}
