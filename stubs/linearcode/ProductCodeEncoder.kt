// Stand-in for zxing's EAN-13 writer: hands on to the served EAN13Writer.
package linearcode

import barcode.SymbolEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer

class ProductCodeEncoder(val kind: Int) : SymbolEncoder {
    @Suppress("UNCHECKED_CAST")
    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: MutableMap<Any?, Any?>?): BitMatrix? =
        EAN13Writer().encode(contents, format, width, height, hints as Map<EncodeHintType, *>?)
}
