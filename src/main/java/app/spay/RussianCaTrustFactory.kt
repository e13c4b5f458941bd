/*
 * Builds a TrustManagerFactory whose trust anchors are the four certificates bundled as raw
 * resources. Each resource is read as text, stripped of PEM markers and whitespace, Base64-decoded
 * and parsed as X.509. It is then stored in an empty in-memory keystore under the alias paired
 * with it in certResources.
 */
package app.spay

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.RedirectActivity

abstract class RussianCaTrustFactory {
    companion object {
        val certResources = listOf(
            R.raw.spay_russian_trusted_sub_ca to "russian_trusted_sub_ca",
            R.raw.spay_russian_trusted_root_ca to "russian_trusted_root_ca",
            R.raw.spay_bank_cert to "bank_cert",
            R.raw.spay_r11 to "r11",
        )

        fun createTrustManagerFactory(
            activity: RedirectActivity,
        ): TrustManagerFactory {
            val cf = CertificateFactory.getInstance("X.509")
            val certStreamList = certResources.map {
                val certStream = activity.resources.openRawResource(it.first)
                // ISO-8859-1 maps each byte to one char, so reading the text never fails to
                // decode; removing the markers and all whitespace leaves bare Base64.
                val cleaned = certStream.use { s -> s.readBytes() }.toString(Charsets.ISO_8859_1)
                    .trimIndent()
                    .replace("\n", "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("-----BEGIN CERTIFICATE-----", "")
                    .replace("-----END CERTIFICATE-----", "")
                    .replace(Regex("\\s+"), "")
                val decoded = Base64.decode(cleaned, Base64.NO_WRAP)
                ByteArrayInputStream(decoded)
            }

            val keystore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with a null stream creates an empty keystore, which is needed before entries
            // can be set.
            keystore.load(null, null)
            certStreamList.forEachIndexed { index, certStream ->
                val ca = certStream.use { cf.generateCertificate(it) }
                // The index lines up with certResources, so each certificate gets its paired
                // alias.
                keystore.setCertificateEntry(certResources[index].second, ca)
            }
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(keystore)
            return tmf
        }
    }
}
