/*
 * Json subclass that adds no behavior and only passes its context and config to the parent
 * constructor.
 */
package unnamed;

public final class SsmlElementNode extends Json {
    public SsmlElementNode(SsmlContext context, ConfigHolder2 config) {
        super(context, config);
    }
}
