package model

/** An option of the home screen: its icon and title. */
data class OptionItem(val iconRes: Int, val titleRes: Int)
