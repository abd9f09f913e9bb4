/*
 * Runs the local ship host: it takes the launcher path from the coroutine context, marks that file
 * executable on the IO dispatcher, and only then hands a LocalShipsHost built on that path to the
 * hostShips callback. Host ids are UIDs, host params are Unit and ship params are
 * LocalSupervisorWorkspaceParams, each with the serializer declared below.
 */
package fleet.localSupervisor.frontend

import fleet.dock.connectors.getLauncherPath
import fleet.kernel.rete.Query
import fleet.supervisor.api.ShipHostSupervisor
import fleet.supervisor.api.ShipsHost
import fleet.supervisor.api.SuperviseHostScope
import fleet.supervisor.api.SupervisorKey
import fleet.util.UID
import fleet.util.setExecutable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

internal class LocalShipHostSupervisor :
    ShipHostSupervisor<UID, Unit, LocalSupervisorWorkspaceParams> {

    /**
     * Same string that launchLocalSupervisorShip passes as its second argument, which ties
     * launched ships to this supervisor.
     */
    override val key: SupervisorKey = SupervisorKey("fleet.localSupervisor.supervisor")
    override val hostIdSerializer: KSerializer<UID> = UID.serializer()
    override val hostParamsSerializer: KSerializer<Unit> = Unit.serializer()
    override val shipParamsSerializer: KSerializer<LocalSupervisorWorkspaceParams> =
        LocalSupervisorWorkspaceParams.serializer()

    override suspend fun SuperviseHostScope.supervise(
        hostId: UID,
        hostParams: Query<Unit>,
        hostShips: suspend CoroutineScope.(ShipsHost<LocalSupervisorWorkspaceParams>) -> Unit
    ) {
        // supervise returns only once hostShips and any children it launches have finished.
        coroutineScope {
            // Throws IllegalArgumentException when the context has no launcher path, so
            // supervision fails before any ship host exists.
            val shipLauncherPath = requireNotNull(getLauncherPath(coroutineContext))

            // The launcher must be executable before any ship can be started from it
            runInterruptible(Dispatchers.IO) {
                shipLauncherPath.setExecutable()
            }

            // Not reached if setExecutable throws.
            hostShips(LocalShipsHost(shipLauncherPath))
        }
    }
}
