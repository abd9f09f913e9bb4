// Stand-in for the host's API.
package fleet.frontend.icons

object IconKeys {
    const val terminal = "terminal"
}
