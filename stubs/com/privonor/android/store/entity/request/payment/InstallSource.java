// Stand-in for the Privonor Store SDK's InstallSource (order request entity): which store installed the app, from the package manager.
package com.privonor.android.store.entity.request.payment;

import android.content.Context;

public final class InstallSource {
    private final String value;

    InstallSource(String value) {
        this.value = value;
    }

    /** The installer package name, or null when the system names none. */
    public static InstallSource detect(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer != null ? new InstallSource(installer) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getValue() {
        return value;
    }
}
