// Stand-in for a Vungle ads SDK helper that DeferredTask kind 11 hands an error callback to;
// its step does nothing because the stand-in SDK loads no ads and so has no error to deliver.
package serialization

import java.io.Serializable

class SerializableCallbackUtils {
    companion object {
        @JvmStatic
        fun deliverError(utils: SerializableCallbackUtils, callback: Serializable) {}
    }
}
