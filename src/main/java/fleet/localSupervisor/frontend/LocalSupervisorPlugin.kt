/*
 * Contributes an internal action and the local host supervisor when the plugin loads. The action
 * starts a local supervisor ship, whose supervisor key matches the one on the
 * LocalShipHostSupervisor registered here.
 */
package fleet.localSupervisor.frontend

import fleet.frontend.actions.InternalAction
import fleet.frontend.actions.actions
import fleet.frontend.icons.IconKeys
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginScope
import fleet.supervisor.api.ShipHostSupervisorPriority
import fleet.supervisor.api.shipHostSupervisor
import noria.model.ActionId

class LocalSupervisorPlugin : Plugin<Unit> {
    companion object : Plugin.Key<Unit>

    override val key: Plugin.Key<Unit> = Companion

    override fun ContributionScope.load(pluginScope: PluginScope) {
        actions(
            InternalAction(
                ActionId("development/launch-local-supervisor"),
                "Open Local Supervisor"
            ) {
                // The saga gets the ship's Deferred handle, which this action never awaits.
                pluginScope.saga { launchLocalSupervisorShip() }
            }
        )

        shipHostSupervisor(LocalShipHostSupervisor()) {
            name = "LocalTest"
            priority = ShipHostSupervisorPriority.local
            icon = IconKeys.terminal
            
            hostRenderer {
                // Every host renders with an empty display name, ignoring both arguments.
                displayName { _, _ -> "" }
            }
        }
    }
}
