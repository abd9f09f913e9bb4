/*
 * Serializable ship parameters naming the workspace whose uid LocalShipsHost passes to the
 * launcher.
 */
package fleet.localSupervisor.frontend

import fleet.api.WorkspaceId
import kotlinx.serialization.Serializable

@Serializable
internal data class LocalSupervisorWorkspaceParams(val workspaceId: WorkspaceId)
