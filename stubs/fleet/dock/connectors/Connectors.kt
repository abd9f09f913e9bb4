// Stand-in for the host's API.
package fleet.dock.connectors

import fleet.dock.api.ShipHandle
import fleet.dock.api.ShipScope
import fleet.kernel.rete.Query
import fleet.supervisor.api.RegisteredSupervisor
import fleet.supervisor.api.ShipHostSupervisor
import fleet.supervisor.api.SuperviseHostScope
import fleet.util.openmap.SerializedValue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

sealed interface SupervisorShipArgs {
    class Params(val shipParams: SerializedValue) : SupervisorShipArgs
}

fun getLauncherPath(context: CoroutineContext) = context[ShipScope]?.launcherPath

fun getDefaultShipDescriptor(context: CoroutineContext) = context[ShipScope]!!.defaultShipDescriptor

suspend fun ShipScope.launchSupervisedShip(
    pluginName: String, supervisorKey: String, descriptor: String,
    hostId: SerializedValue, hostParams: SerializedValue, args: SupervisorShipArgs
): Deferred<ShipHandle> {
    val supervisor = contributions.filterIsInstance<RegisteredSupervisor>()
        .single { it.supervisor.key.key == supervisorKey }.supervisor as ShipHostSupervisor<Any?, Any?, Any?>
    val ship = CompletableDeferred<ShipHandle>()
    with(supervisor) {
        object : SuperviseHostScope {}.supervise(hostId.value, Query(hostParams.value)) {
            ship.complete(it.launchShip(descriptor, (args as SupervisorShipArgs.Params).shipParams.value))
        }
    }
    return ship
}
