/*
 * Starts a ship under the local supervisor, using the default ship descriptor from the coroutine
 * context. The host id, host params and ship params are serialized with the same serializers that
 * LocalShipHostSupervisor declares, so that supervisor can read them back.
 */
package fleet.localSupervisor.frontend

import fleet.api.WorkspaceId
import fleet.dock.api.ShipHandle
import fleet.dock.api.ShipScope
import fleet.dock.connectors.SupervisorShipArgs
import fleet.dock.connectors.getDefaultShipDescriptor
import fleet.dock.connectors.launchSupervisedShip
import fleet.util.UID
import fleet.util.openmap.SerializedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.serialization.builtins.serializer

/**
 * Completes with the ship's handle once it is launched.
 */
internal suspend fun CoroutineScope.launchLocalSupervisorShip(): Deferred<ShipHandle> {
    val defaultShipDescriptor = getDefaultShipDescriptor(coroutineContext)
    // Each call creates a new random WorkspaceId, so two launches never share a workspace, while
    // the host id stays fixed.
    return ShipScope.fromContext().launchSupervisedShip(
        "fleet.localSupervisor",
        "fleet.localSupervisor.supervisor",
        defaultShipDescriptor,
        SerializedValue.fromDeserializedValue(
            UID.fromString("local"),
            UID.serializer()
        ),
        SerializedValue.fromDeserializedValue(Unit, Unit.serializer()),
        SupervisorShipArgs.Params(
            SerializedValue.fromDeserializedValue(
                LocalSupervisorWorkspaceParams(WorkspaceId(UID.random())),
                LocalSupervisorWorkspaceParams.serializer()
            )
        )
    )
}
