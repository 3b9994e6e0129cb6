/*
 * Static wrappers around the platform signing and version APIs. DoNotInline keeps each call in its
 * own method. Each wrapper passes its arguments to a single SigningInfo, PackageInfo or
 * PackageManager method and returns the result unchanged.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SigningInfoHelper {
   @DoNotInline
   @Nullable
   public static Signature[] apkContentsSigners(@NonNull SigningInfo signingInfo) {
      return signingInfo.getApkContentsSigners();
   }

   @DoNotInline
   public static long longVersionCode(PackageInfo packageInfo) {
      // Returns the full 64-bit version code, whose upper half comes from versionCodeMajor.
      return packageInfo.getLongVersionCode();
   }

   @DoNotInline
   @Nullable
   public static Signature[] signingCertificateHistory(@NonNull SigningInfo signingInfo) {
      return signingInfo.getSigningCertificateHistory();
   }

   @DoNotInline
   public static boolean hasMultipleSigners(@NonNull SigningInfo signingInfo) {
      return signingInfo.hasMultipleSigners();
   }

   @DoNotInline
   public static boolean hasSigningCertificate(@NonNull PackageManager packageManager, @NonNull String packageName, @NonNull byte[] bytes, int type) {
      return packageManager.hasSigningCertificate(packageName, bytes, type);
   }
}
