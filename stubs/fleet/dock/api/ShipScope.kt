// Stand-in for the host's API.
package fleet.dock.api

import java.nio.file.Path
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext

typealias ShipHandle = Process

class ShipScope(
    val contributions: List<Any>,
    val launcherPath: Path?,
    val defaultShipDescriptor: String
) : AbstractCoroutineContextElement(ShipScope) {
    companion object : CoroutineContext.Key<ShipScope> {
        suspend fun fromContext() = currentCoroutineContext()[ShipScope]!!
    }
}
