package unnamed;

/** Base of SsmlElementNode; it keeps the context and config its subclass hands it, and no file built reads more of it. */
public class Json {
    public final SsmlContext context;
    public final ConfigHolder2 config;

    public Json(SsmlContext context, ConfigHolder2 config) {
        this.context = context;
        this.config = config;
    }
}
