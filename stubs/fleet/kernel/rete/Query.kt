// Stand-in for the host's API.
package fleet.kernel.rete

class Query<out T>(val value: T)
