/*
 * Turns each list of events coming from storage into an EventBatch. The builder held by
 * EventsSyncManager supplies the client info and the session fields, and the finished batch is
 * emitted to the wrapped downstream collector.
 */
package app.flow

import i.ClientMetadata
import i.EventBatch
import kotlinx.coroutines.flow.FlowCollector

internal class EventPackageMapper(
    private val collector: FlowCollector<EventBatch>,
    private val manager: EventsSyncManager
) : FlowCollector<List<Any?>> {

    override suspend fun emit(value: List<Any?>) {
        with(manager.eventsPackageBuilder) {
            // Client and session info are read again on every emit, so each batch carries the
            // values current when its list arrives.
            val clientInfo = this.platformHandler.clientInfo()
            val sessionInfo = this.eventsSessionInfo
            val clientMetadata = ClientMetadata(
                sessionInfo.deviceInfo.deviceName(),
                sessionInfo.clientId.value,
                sessionInfo.userAgent.value,
                sessionInfo.sessionId
            )
            val eventBatch = EventBatch(
                clientInfo,
                clientMetadata,
                value
            )
            collector.emit(eventBatch)
        }
    }
}
