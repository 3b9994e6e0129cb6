// Stand-in for the Usercentrics SDK's ICacheBypassResolver: a is told whether version or tenant checks are skipped, b answers
// whether the settings cache is bypassed.
package com.usercentrics.sdk.v2.settings.service;

public interface ICacheBypassResolver {
    void a(boolean ignoreVersion, boolean ignoreTenant);

    boolean b();
}
