// Stand-in for zxing's shrunk bit matrix: the served BitMatrix.
package matrix

typealias BitGrid = com.google.zxing.common.BitMatrix
