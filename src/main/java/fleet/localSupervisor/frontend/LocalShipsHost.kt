/*
 * Starts each ship as a separate OS process running the launcher file, with the descriptor and the
 * workspace uid string as its two arguments. The started Process is returned as the ship handle.
 */
package fleet.localSupervisor.frontend

import fleet.dock.api.ShipHandle
import fleet.supervisor.api.ShipsHost
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

internal class LocalShipsHost(private val shipLauncherPath: Path) : ShipsHost<LocalSupervisorWorkspaceParams> {

    override suspend fun launchShip(descriptor: String, shipParams: LocalSupervisorWorkspaceParams): ShipHandle =
        runInterruptible(Dispatchers.IO) {
            // inheritIO sends the child's standard streams to this process's own. runInterruptible
            // runs the blocking start on the IO dispatcher, and cancelling the caller interrupts
            // that thread.
            ProcessBuilder(shipLauncherPath.toString(), descriptor, shipParams.workspaceId.uid.id)
                .inheritIO()
                .start()
        }
}
