// A stand-in for the analytics SDK's package builder (obfuscated package e), not the real library:
// only the members app.flow calls.
package e

import i.ClientInfo

class EventsPackageBuilder(val platformHandler: PlatformHandler, val eventsSessionInfo: SessionInfo) {

    fun interface PlatformHandler {
        fun clientInfo(): ClientInfo
    }

    fun interface DeviceInfo {
        fun deviceName(): String
    }

    class Value(val value: String)

    class SessionInfo(val deviceInfo: DeviceInfo, val clientId: Value, val userAgent: Value, val sessionId: String)
}
