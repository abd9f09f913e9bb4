// Stand-in for the host's API.
package fleet.kernel.plugins

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface Plugin<T> {
    interface Key<T>

    val key: Key<T>

    fun ContributionScope.load(pluginScope: PluginScope)
}

class ContributionScope {
    val contributions = mutableListOf<Any>()
}

class PluginScope(private val scope: CoroutineScope) {
    fun saga(body: suspend CoroutineScope.() -> Unit) = scope.launch(block = body)
}
