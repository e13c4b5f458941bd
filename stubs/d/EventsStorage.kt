// A stand-in for the analytics SDK's event storage (obfuscated package d), not the real library:
// only the member app.flow calls.
package d

import kotlinx.coroutines.channels.ProducerScope

/** Hands each stored list of events to the producer scope it is given. */
interface EventsStorage {
    val eventsCallback: suspend ProducerScope<List<Any?>>.() -> Unit
}
