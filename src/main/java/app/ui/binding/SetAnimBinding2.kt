package app.ui.binding

/** The display options sheet's binding under the name that SetAnimDialog uses. */
typealias SetAnimBinding2 = databinding.DialogSetAnimBinding
