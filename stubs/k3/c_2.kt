// Stand-in for Glide's shrunk cache key type: an alias of Key.
package k3

typealias c_2 = com.bumptech.glide.load.Key
