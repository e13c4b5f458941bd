// A stand-in for the BI.ZONE mobile SDK's configuration types (zone.bi.mobile.sdk), not the real
// library: only the names app.device and app.spay use.
package zone.bi.mobile.sdk

/** The SDK's settings (server address). */
class SdkConfig(val serverUrl: String)

/** The obfuscated interface of an HTTP client the SDK is handed. */
interface a_2
