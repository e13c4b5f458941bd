/*
 * Hashes the app's installed package file with MD5 and stores the lowercase hex digest in the
 * signal's cache. It finds the file path through the package manager and streams the file in 1 KB
 * chunks; when the path cannot be resolved, nothing is cached.
 */
package app.device;

import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

public final class ApplicationMd5Task extends BaseTask {
    public final ApplicationMd5Signal signal;

    public ApplicationMd5Task(ApplicationMd5Signal applicationMd5Signal) {
        this.signal = applicationMd5Signal;
    }

    @Override
    public final void run() {
        Callable callable = () -> {
            try {
                // Any failure inside the callable, including a missing package, yields null, so
                // the hashing step is skipped.
                return new File(this.signal.context.getPackageManager().getPackageInfo(this.signal.context.getPackageName(), 128).applicationInfo.sourceDir);
            } catch (PackageManager.NameNotFoundException unused) {
                return null;
            }
        };
        File file;
        try {
            file = (File) callable.call();
        } catch (Exception unused) {
            file = null;
        }
        String md5 = null;
        if (file != null) {
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    messageDigest.update(bArr, 0, read);
                }
                byte[] digest = messageDigest.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 255 turns a signed byte into 0..255 before conversion, so byte
                    // -1 becomes "ff" rather than "ffffffff".
                    StringBuilder hex = new StringBuilder(Integer.toHexString(b & 255));
                    // Pads single digits, so 10 gives "a" and then "0a", and the 16-byte digest
                    // always yields 32 characters.
                    while (hex.length() < 2) {
                        hex.insert(0, "0");
                    }
                    sb.append(hex);
                }
                md5 = sb.toString();
            } catch (IOException | NoSuchAlgorithmException unused2) {
            }
            // Runs whenever the file was found, so null is passed when reading or hashing threw.
            this.signal.putCached(md5);
        }
    }
}
