// Stand-in for zxing's Writer type: encodes contents as a barcode of the given size.
package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix

interface SymbolEncoder {
    fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: MutableMap<Any?, Any?>?): BitMatrix?
}
