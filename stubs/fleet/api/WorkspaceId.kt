// Stand-in for the host's API.
package fleet.api

import fleet.util.UID
import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceId(val uid: UID)
