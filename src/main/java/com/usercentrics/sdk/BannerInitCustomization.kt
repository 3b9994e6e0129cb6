/*
 * Holds optional banner styling overrides, from spacing and fonts to button sizes and colors;
 * every property defaults to null, so a caller sets only the fields it wants.
 */
package com.usercentrics.sdk

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer here; since each property has a default,
 * decoding input that omits a key yields null rather than failing, and colors stay plain strings
 * with no format check.
 */
@Serializable
data class BannerInitCustomization(
  // Padding & spacing
  val paddingTop: Int? = null,
  val paddingBottom: Int? = null,
  val paddingStart: Int? = null,
  val paddingEnd: Int? = null,
  val lineSpacingMultiplier: Float? = null,

  // Typography
  val titleFontSize: Int? = null,
  val bodyFontSize: Int? = null,
  val linkFontSize: Int? = null,
  val titleFontBold: Boolean? = null,

  // Header
  val headerPaddingTop: Int? = null,
  val headerPaddingSides: Int? = null,
  val headerPaddingBetweenElements: Int? = null,

  // Button border
  val buttonBorderColor: String? = null,
  val buttonBorderWidth: Int? = null,

  // Layout
  val purposeListStyle: PurposeListStyle? = null,
  val stickyHeader: Boolean? = null,
  val hideLanguageSwitcher: Boolean? = null,

  // Button sizing
  val buttonHeightDp: Int? = null,
  val buttonHorizontalPaddingDp: Int? = null,
  val buttonSpacingDp: Int? = null,

  // Visual
  val linkUnderline: Boolean? = null,
  val showSecondLayerCloseButton: Boolean? = null,

  // Tabs
  val tabFontSize: Int? = null,
  val tabActiveColor: String? = null,

  // Colors
  val denyAllButtonBackground: String? = null,
  val acceptAllButtonBackground: String? = null,
  val linkColor: String? = null,
)
