// Stand-in for zxing's bit matrix: the served BitMatrix.
package matrix

typealias BitGrid = com.google.zxing.common.BitMatrix
