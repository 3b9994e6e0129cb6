// Stand-in for the Usercentrics SDK's cookie information service, not rebuilt here: the type CookieServiceHolder
// keeps; no built file calls a member of it.
package com.usercentrics.sdk.v2.cookie.service;

public interface UsercentricsCookieInformationService {
}
