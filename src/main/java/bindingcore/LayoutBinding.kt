package bindingcore

/** ViewBinding under the name that SecureActivity gives its binding's type. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
