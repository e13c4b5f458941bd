/*
 * Maps one signal type to the object that reads it, and hands each constructor only the services
 * and settings it takes. createProvider gets the telephony, location and Wi-Fi managers once per
 * call, before the switch, so they are fetched even for branches that use none of them. The
 * requested type set goes on to the composite signals, which take their parts from it. The store,
 * tracker, request and config go only to the signals that accept them. The default branch returns
 * an anonymous signal whose read always throws.
 */
package app.device;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.HashSet;

import app.spay.SignalRequest;
import zone.bi.mobile.fingerprint.api.CollectorSettings;
import zone.bi.mobile.fingerprint.api.SignalConfig;
import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * Builds the signal that reads one top-level signal type; its parts are taken from the requested
 * types. A type no signal class reads gives a signal that fails with a coded error.
 */
public abstract class ProviderFactory {
    public static BaseSignal createProvider(HashSet<SignalType> types, SignalType type, Context context, SignalRequest request,
                                            SignalSpec store, ErrorTracker tracker, SignalConfig config) {
        // Either manager may be null where the device lacks the service; the signals that take
        // them receive that null as it is.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The Wi-Fi manager comes from the application context, not the given one, because Android
        // warns that a WifiManager taken from a shorter-lived context can leak that context.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null type throws NullPointerException here; types is never read in this method, only
        // passed on.
        switch (type) {
            case AccessibilityServices: return new AccessibilityServicesSignal(context);
            case AgentAppInfo: return new OsAgentInfoSignal(context, request);
            case AgentBootTime: return new BootTimeSignal();
            case AgentBrand: return new DeviceBrandSignal();
            // This branch and the CellTowerId branch each build a fresh SubscriptionInfoCollector,
            // so no collector is shared between signals.
            case AgentSignalTypeCellular: return new CellTypeSignal(context, store, new SubscriptionInfoCollector(context), tracker);
            case AppSetIdScopeApp: return new AppSetIdAppSignal(context, store);
            case AppSetIdScopeDeveloper: return new AppSetIdDeveloperSignal(context, store);
            case ApplicationMD5: return new ApplicationMd5Signal(context, store, request);
            case GoogleAdvertisingID: return new AdvertisingIdSignal(context, store);
            // BuildInfo, E, SimInfo, v and S are the only branches given the whole requested set,
            // so their parts follow what was asked.
            case BuildInfo: return new BuildInfoField(types);
            case CellTowerId: return new CellTowerIdSignal(context, store, new SubscriptionInfoCollector(context), tracker);
            case DeveloperTools: return new DeveloperToolsCollector(context);
            case DeviceModel: return new DeviceModelField();
            case DeviceSystemName: return new DeviceSystemNameSignal();
            case DeviceSystemVersion: return new SystemVersionSignal();
            case E: return new DisplayMetricsSignal(types, context);
            case GoogleID: return new GoogleAccountSignal(context);
            case HardwareID: return new HardwareIdSignal(context, telephony);
            case InstallationSource: return new InstallerSourceCheck(context);
            case Languages: return new LanguagesCollector();
            case LocationProvider: return new LocationProviderSignal(context, store, location, config);
            case MNC: return new MncCollector(context, telephony);
            case MultitaskingSupported: return new MultitaskingSupportedSignal();
            case OSCodeName: return new OsCodeNameCollector();
            case OSFontsHash: return new OsFontsHashSignal(store);
            case OS_ID: return new AndroidIdSignal(context);
            case PhoneNumbers: return new PhoneNumbersSignal(context);
            case ScreenSize: return new ScreenSizeSignal(context);
            case ScreenshotCounter: return new ScreenshotMonitor();
            // ShareScreen and ShareScreenInfo each get their own DisplayShareSource over the same
            // context.
            case ShareScreen: return new ShareScreenSignal(new DisplayShareSource(context));
            case ShareScreenInfo: return new ScreenInfoField(new DisplayShareSource(context));
            case SimCard: return new SimCardCheck(store, telephony);
            case SimInfo: return new SimIdentitySignal(types, context);
            case SupportedAPILevel: return new SdkLevelSignal();
            case SystemFeatures: return new SystemFeaturesCheck(context, request);
            case TIMESTAMP: return new TimestampSignal();
            case TimeZone: return new TimeZoneSignal();
            case TimeZoneDSTOffset: return new TimeZoneDstOffsetField();
            case UnknownSources: return new UnknownSourcesCheck(context);
            case VpnApps: return new VpnAppsField(new VpnPackageFinder(context), store);
            case VpnConnection: return new VpnConnectionSignal(context);
            case g: return new InstalledPackagesSignal(context, request);
            // All four Wi-Fi parts share the one manager; if it is null, each part throws
            // SignalUnavailableException when it collects.
            case v: return new CompositeSignal(types, new WifiInfoSignal(wifi), new WifiRssiSignal(wifi), new WifiDetailsSignal(wifi), new WifiSsidSignal(wifi));
            case S: {
                // One CollectorSettings is built from config.locationMaxAge. Altitude, heading,
                // accuracy, speed and the timestamp collector take it, while longitude, latitude,
                // provider and bearing take config itself. A null config fails here, in this
                // branch only.
                CollectorSettings settings = new CollectorSettings(config.locationMaxAge);
                // The LocationProviderSignal built here is a separate object from the one the
                // LocationProvider branch returns.
                return new FingerprintCollector(types, context, store, settings, location,
                        new LongitudeSignal(context, store, location, config), new LatitudeSignal(context, store, location, config),
                        new LocationProviderSignal(context, store, location, config), new AltitudeProvider(context, store, location, settings),
                        new HeadingSignal(context, store, location, settings), new AccuracySignal(context, store, location, settings),
                        new LocationBearingSignal(context, store, location, config), new SpeedCollector(context, store, location, settings),
                        new GpsStateCollector(location), new TimestampCollector(context, store, location, settings));
            }
            default:
                // No signal class reads this type (CellIdentities, GoogleServicesParameters): it stands
                // in the fingerprint as its coded error.
                return new BaseSignal(type) {
                    @Override
                    public Serializable getValue() {
                        throw new SignalUnavailableException("No signal reads " + type.name());
                    }
                };
        }
    }
}
