/*
 * Wraps each ViewEvent in an EventMessage and hands it to the owner's current event handler.
 */
package app.spay

class EventForwarder(private val owner: ViewModelHolder) : (ViewEvent) -> Unit {
    override fun invoke(event: ViewEvent) {
        val handler = owner.getEventHandler()
        (handler as EventHandler).handle(EventMessage(event))
    }
}
