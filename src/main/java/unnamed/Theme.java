package unnamed;

/** The consent screens' theme (colours, fonts, list style); the built files only hand it on. */
public abstract class Theme {
}
