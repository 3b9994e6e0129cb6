package com.usercentrics.sdk

/**
 * How the purpose list is drawn. BOXED (each purpose in its own card) is the one style the code
 * names; it is serialized by constant name inside BannerInitCustomization.
 */
enum class PurposeListStyle {
    BOXED
}
