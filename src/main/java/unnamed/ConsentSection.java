package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The sections of the consent string, each with its key.
 */
public enum ConsentSection {
  CORE("core"),
  VENDORS_DISCLOSED("vendorsDisclosed"),
  VENDORS_ALLOWED("vendorsAllowed"),
  PUBLISHER_TC("publisherTC");

  @NotNull
  public static final ConsentSectionCompanion Companion = new ConsentSectionCompanion();

  /**
   * The key this section is stored under, separate from the constant's own name.
   */
  public final String jsonKey;

  ConsentSection(String jsonKey_) {
    this.jsonKey = jsonKey_;
  }
}
