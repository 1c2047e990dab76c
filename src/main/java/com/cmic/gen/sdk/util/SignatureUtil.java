/*
 * Returns the raw bytes of the calling app's first signing certificate, but only when the
 * requested package name is the app's own; any other name or a failed lookup yields null.
 */
package com.cmic.gen.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;

public class SignatureUtil {
    @SuppressLint({"PackageManagerGetSignatures"})
    public static byte[] getSignatureBytes(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // This check ignores case, but the equals at the return does not, so a name differing only
        // in case still gets null.
        if (!context.getPackageName().equalsIgnoreCase(packageName)) {
            return null;
        }
        try {
            // the wrapper does not declare the checked exception it may rethrow
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // Without GET_SIGNATURES, signatures stays unfilled.
            PackageInfo packageInfo = PrivacyApiTransform.getPackageInfo("com.cmic.gen.sdk.e.l.a(android.content.Context,java.lang.String)", packageManager, context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature entry is returned.
            return packageInfo.packageName.equals(packageName) ? packageInfo.signatures[0].toByteArray() : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
