/*
 * Asks the package manager for services that handle the android.net.VpnService intent and collects
 * their package names in a set, so an app with two such services appears once.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashSet;

/**
 * Finds the installed apps that offer a VPN service.
 */
public final class VpnPackageFinder {
    public final Context context;

    public VpnPackageFinder(Context context) {
        this.context = context;
    }

    public HashSet findVpnPackages() {
        HashSet<String> packages = new HashSet<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent("android.net.VpnService"), 0)) {
            packages.add(info.serviceInfo.packageName);
        }
        return packages;
    }
}
