// Stand-in for the host's API.
package fleet.util

import java.nio.file.Path
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class UID(val id: String) {
    companion object {
        fun fromString(id: String) = UID(id)

        fun random() = UID(UUID.randomUUID().toString())
    }
}

fun Path.setExecutable() = toFile().setExecutable(true)
