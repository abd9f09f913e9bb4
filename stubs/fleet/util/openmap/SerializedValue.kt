// Stand-in for the host's API.
package fleet.util.openmap

import kotlinx.serialization.KSerializer

class SerializedValue(val value: Any?) {
    companion object {
        fun <T> fromDeserializedValue(value: T, serializer: KSerializer<T>) = SerializedValue(value)
    }
}
