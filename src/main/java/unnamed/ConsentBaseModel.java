/*
 * Abstract Rounding subclass whose subclasses must supply their ConsentSettings.
 */
package unnamed;

public abstract class ConsentBaseModel extends Rounding {
    public abstract ConsentSettings getSettings();
}
