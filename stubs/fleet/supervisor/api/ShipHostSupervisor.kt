// Stand-in for the host's API.
package fleet.supervisor.api

import fleet.dock.api.ShipHandle
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.rete.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

class SupervisorKey(val key: String)

interface SuperviseHostScope

interface ShipsHost<ShipParams> {
    suspend fun launchShip(descriptor: String, shipParams: ShipParams): ShipHandle
}

interface ShipHostSupervisor<HostId, HostParams, ShipParams> {
    val key: SupervisorKey
    val hostIdSerializer: KSerializer<HostId>
    val hostParamsSerializer: KSerializer<HostParams>
    val shipParamsSerializer: KSerializer<ShipParams>

    suspend fun SuperviseHostScope.supervise(
        hostId: HostId,
        hostParams: Query<HostParams>,
        hostShips: suspend CoroutineScope.(ShipsHost<ShipParams>) -> Unit
    )
}

enum class ShipHostSupervisorPriority { local }

// No host UI here: the renderer is run, not kept.
class RegisteredSupervisor(val supervisor: ShipHostSupervisor<*, *, *>) {
    lateinit var name: String
    lateinit var priority: ShipHostSupervisorPriority
    lateinit var icon: String

    fun hostRenderer(block: RegisteredSupervisor.() -> Unit) = block()

    fun displayName(render: (Any?, Any?) -> String) {}
}

fun ContributionScope.shipHostSupervisor(supervisor: ShipHostSupervisor<*, *, *>, block: RegisteredSupervisor.() -> Unit) {
    contributions.add(RegisteredSupervisor(supervisor).apply(block))
}
