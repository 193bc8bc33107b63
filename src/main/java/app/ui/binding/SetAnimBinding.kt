package app.ui.binding

/** The Lottie preview's binding under the name that the composition task casts to. */
typealias SetAnimBinding = databinding.FragmentSetAnimJsonBinding
