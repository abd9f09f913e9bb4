// Stand-in for the host's API.
package noria.model

data class ActionId(val id: String)
