package unnamed;

/** The text sizes of a UCFontTheme; no built file reads a member of it. */
public final class FontSizes {
}
