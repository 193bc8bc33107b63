// Stand-in for the shrunk names of Kotlin's unsigned types and their arrays.
package fe

typealias g_2 = ULong
typealias h_2 = ULongArray
typealias i_2 = UByte
typealias j_2 = UByteArray
typealias k_2 = UInt
typealias l_2 = UIntArray
typealias m_2 = UShort
typealias n_2 = UShortArray
