// A stand-in for the BI.ZONE fingerprint API's serialization helpers
// (zone.bi.mobile.fingerprint.api.serialize), not the real library: only the members app.device calls.
package zone.bi.mobile.fingerprint.api.serialize

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import zone.bi.mobile.fingerprint.api.SignalType
import zone.bi.mobile.fingerprint.api.serialize.model.SignalMap

class SerializationException(message: String?) : RuntimeException(message)

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** The element with every object's keys in sorted order, recursively. */
    @JvmStatic
    fun sort(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { out ->
            element.asJsonObject.entrySet().sortedBy { it.key }.forEach { out.add(it.key, sort(it.value)) }
        }
        element.isJsonArray -> JsonArray().also { out -> element.asJsonArray.forEach { out.add(sort(it)) } }
        else -> element
    }

    /** The element without null members. */
    @JvmStatic
    fun normalize(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { out ->
            element.asJsonObject.entrySet().filter { !it.value.isJsonNull }.forEach { out.add(it.key, normalize(it.value)) }
        }
        element.isJsonArray -> JsonArray().also { out -> element.asJsonArray.forEach { out.add(normalize(it)) } }
        else -> element
    }

    @JvmStatic
    fun canonicalize(element: JsonElement): JsonElement = sort(normalize(element))
}

object HashUtils {
    /** SHA-256 of salt + text, in lower-case hex. */
    @JvmStatic
    fun hash(text: String, salt: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + text).toByteArray()).joinToString("") { "%02x".format(it) }
}

object Crypto {
    /** AES of the text under a key derived from [key], in hex. */
    @JvmStatic
    fun encrypt(text: String, key: String): String {
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).copyOf(16), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, secret) }
        return cipher.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

object SignalGrouping {
    /**
     * Moves the entries of the [type] map up into [map], each key put through [format] (or kept when
     * the format is empty); with [remove] the grouped entry itself is dropped.
     */
    @JvmStatic
    fun group(map: SignalMap, type: SignalType, format: String, remove: Boolean) {
        val group = map[type.name] as? Map<*, *> ?: return
        if (remove) map.remove(type.name)
        group.forEach { (key, value) ->
            if (value is java.io.Serializable) map[if (format.isEmpty()) key.toString() else format.format(key)] = value
        }
    }
}
