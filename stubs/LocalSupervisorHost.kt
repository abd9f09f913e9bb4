// Example host: loads the plugin and performs its action once.
import fleet.dock.api.ShipScope
import fleet.frontend.actions.InternalAction
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.PluginScope
import fleet.localSupervisor.frontend.LocalSupervisorPlugin
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun main(args: Array<String>) = runBlocking {
    val contributionScope = ContributionScope()
    withContext(ShipScope(contributionScope.contributions, args.firstOrNull()?.let(Path::of), "ship")) {
        with(LocalSupervisorPlugin()) { contributionScope.load(PluginScope(this@withContext)) }
        contributionScope.contributions.filterIsInstance<InternalAction>().single().perform()
    }
}
