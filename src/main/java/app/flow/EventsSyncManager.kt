/*
 * On construction, starts a background pipeline that turns storage callbacks into a flow of event
 * lists. EventPackageMapper wraps each list into an EventBatch, which is then encoded as JSON and
 * posted through the network delegate, one batch at a time.
 */
package app.flow

import d.EventsStorage
import e.EventsPackageBuilder
import i.EventBatch
import j.NetworkDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class EventsSyncManager(
    val eventsStorage: EventsStorage,
    val networkDelegate: NetworkDelegate,
    val eventsPackageBuilder: EventsPackageBuilder,
) {
    init {
        CoroutineScope(Dispatchers.IO).launch {
            // flowOn below moves the upstream collection and batch building onto
            // Dispatchers.Default, while the encoding and posting in onEach stay on the IO scope
            // launched here.
            val events = callbackFlow(eventsStorage.eventsCallback)
            // Every stored events list is packed into a batch before sending
            flow<EventBatch> { events.collect(EventPackageMapper(this, this@EventsSyncManager)) }
                .flowOn(Dispatchers.Default)
                .onEach {
                    val body = Json.encodeToString(EventBatch.serializer(), it)
                    networkDelegate.postEvent(body)
                }.collect()
        }
    }
}
