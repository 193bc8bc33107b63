package p8

/** The media options under the name that SetAnimFileFragment uses. */
typealias s = m3.s
