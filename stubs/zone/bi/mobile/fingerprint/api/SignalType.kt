// A stand-in for the BI.ZONE device-fingerprint API (zone.bi.mobile.fingerprint.api), not the real
// library: the signal types and settings app.device uses. Some names are the obfuscated ones the
// decompiled callers use.
package zone.bi.mobile.fingerprint.api

enum class SignalType(
    @JvmField val parent: SignalType? = null,
    @JvmField val valueClass: Class<*> = String::class.java,
    @JvmField val includeErrors: Boolean = true,
    @JvmField val fallbackOnError: Boolean = false,
) {
    AccessibilityServices, AgentAppInfo, AgentBootTime, AgentBrand, AgentSignalTypeCellular,
    AppSetIdScopeApp, AppSetIdScopeDeveloper, ApplicationMD5, GoogleAdvertisingID,
    BuildInfo, BuildBoard(BuildInfo), BuildBootloader(BuildInfo), BuildBrand(BuildInfo), BuildDevice(BuildInfo),
    BuildDisplay(BuildInfo), BuildFingerprint(BuildInfo), BuildHardware(BuildInfo), BuildId(BuildInfo),
    BuildManufacturer(BuildInfo), BuildProduct(BuildInfo), RADIO(BuildInfo),
    CellIdentities, CellTowerId, DeveloperTools, DeviceModel, DeviceSystemName, DeviceSystemVersion,
    /** Display metrics and their parts. */
    E, F(E), G(E), ScaledDensity(E),
    GoogleID, GoogleServicesParameters, HardwareID, InstallationSource, Languages,
    SimInfo, IMEI(SimInfo), IMSI(SimInfo), SIM(SimInfo),
    /** Location and its parts. */
    S, T(S), Latitude(S), V(S), W(S), X(S), Y(S), Z(S), a0(S), b0(S, fallbackOnError = true), Timestamp(S),
    LocationProvider, MNC, MultitaskingSupported, OSCodeName, OSFontsHash(valueClass = Int::class.javaObjectType), OS_ID,
    PhoneNumbers, ScreenSize, ScreenshotCounter, ShareScreen, ShareScreenInfo, SimCard, SupportedAPILevel,
    SystemFeatures, SystemAvailableFeatures(SystemFeatures), SystemSharedLibraryNames(SystemFeatures),
    TIMESTAMP, TimeZone, TimeZoneDSTOffset, UnknownSources, VpnApps, VpnConnection,
    /** Installed packages and their groups. */
    g, h(g), i(g),
    /** Wi-Fi and its parts. */
    v, w(v), x(v), y(v), SSID(v);

    /** The key a cache store keeps this signal's value under. */
    fun key(): String = "signal_$name"

    companion object {
        /** The obfuscated name of the latitude part of the location signal. */
        @JvmField
        val U = Latitude

        /** Packages whose install age is reported: package name to the label it is reported under. */
        @JvmStatic
        fun trackedPackages(): Map<String, String> = mapOf("com.android.vending" to "", "com.google.android.gms" to "")
    }
}

class SignalTypeComparator : Comparator<SignalType> {
    override fun compare(a: SignalType, b: SignalType) = a.name.compareTo(b.name)
}

/** How long a cached location part stays valid. */
class SignalConfig(@JvmField val locationMaxAge: Long) {
    companion object {
        @JvmField
        val TWO_DAYS = SignalConfig(2 * 24 * 60 * 60 * 1000L)
    }
}

class CollectorSettings(@JvmField val key: Long)

class CacheStoreException(message: String) : RuntimeException(message)

fun interface AsyncCompletion {
    fun complete()
}
