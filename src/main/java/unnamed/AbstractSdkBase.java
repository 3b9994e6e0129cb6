/*
 * Abstract subclass of SdkBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSdkBase extends SdkBase {
}
