// Stand-in for the Usercentrics SDK's BaseTCFUserDecision: a user's TCF decision on one item (its id; b, the consent).
package com.usercentrics.sdk.services.tcf.interfaces;

public interface BaseTCFUserDecision {
    Boolean b();

    int getId();
}
