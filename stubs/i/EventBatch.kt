// A stand-in for the analytics SDK's serializable batch classes (obfuscated package i), not the
// real library: only the members app.flow calls.
package i

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class ClientInfo(val platform: String, val appVersion: String)

@Serializable
data class ClientMetadata(val deviceName: String, val clientId: String, val userAgent: String, val sessionId: String)

@Serializable
data class EventBatch(
    val clientInfo: ClientInfo,
    val clientMetadata: ClientMetadata,
    val events: List<@Serializable(with = EventAsString::class) Any?>,
)

/** Writes each stored event as its text. */
object EventAsString : KSerializer<Any?> {
    override val descriptor = PrimitiveSerialDescriptor("i.Event", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Any?) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): Any? = decoder.decodeString()
}
