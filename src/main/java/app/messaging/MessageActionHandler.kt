/*
 * A fun interface, so a Kotlin lambda that takes the remove key can implement it.
 */
package app.messaging

/**
 * Removes a message by its remove key.
 */
fun interface MessageActionHandler {
    fun onRemoveUrl(removeUrl: String)
}
