/*
 * Immutable holder of one int code, fixed when the object is built.
 */
package unnamed;

public final class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
