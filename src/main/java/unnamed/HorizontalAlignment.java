package unnamed;

/** A horizontal alignment; LEFT, the default the settings holders name, is the one value the files use. */
public enum HorizontalAlignment {
    LEFT
}
