/*
 * Builds a TrustManagerFactory whose key store holds only the certificates read from the raw
 * resources listed in certResources. Each resource is trimmed, stripped of PEM markers and
 * newlines, Base64-decoded, parsed as X.509, and stored under its paired alias.
 */
package app.spay

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import ru.evtatia.sdk.kassa.payments.R

val certResources = listOf(
    R.raw.spay_ift_test_ext_g2_phone_auth to "ift_test_ext_g2",
    R.raw.spay_r11 to "r11"
)

fun createTrustManagerFactory(context: Context): TrustManagerFactory {
    val cf = CertificateFactory.getInstance("X.509")

    // The streams keep the order of certResources, which lets the loop below take each alias by
    // index.
    val ciphertexts = certResources.map { (resId) ->
        val resourceBytes = context.resources.openRawResource(resId).use { it.readBytes() }
        val pem = String(resourceBytes, Charsets.ISO_8859_1)
            .trimIndent()
            .replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
        ByteArrayInputStream(Base64.decode(pem, Base64.NO_WRAP))
    }

    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        // Loading with null creates an empty key store, and it must be loaded before any entries
        // can be set.
        load(null, null)
    }

    ciphertexts.forEachIndexed { index, stream ->
        val cert = stream.use { cf.generateCertificate(it) }
        val (_, alias) = certResources[index]
        keyStore.setCertificateEntry(alias, cert)
    }

    return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
}
