// Stand-in for the Usercentrics SDK's PredefinedUITabContent (a tab's content in its predefined UI; no member is called).
package com.usercentrics.sdk.models.settings;

public interface PredefinedUITabContent {
}
