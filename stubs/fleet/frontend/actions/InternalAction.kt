// Stand-in for the host's API.
package fleet.frontend.actions

import fleet.kernel.plugins.ContributionScope
import noria.model.ActionId

class InternalAction(id: ActionId, name: String, val perform: () -> Unit)

fun ContributionScope.actions(vararg actions: InternalAction) {
    contributions.addAll(actions)
}
