package app.ui.binding

/** The subscription screen's binding under the name that the price task casts to. */
typealias SettingsBinding = databinding.ActivitySubsciptionBinding
