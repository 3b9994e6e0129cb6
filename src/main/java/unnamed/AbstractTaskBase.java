/*
 * Declares an abstract subclass of BaseOperation that adds no members.
 */
package unnamed;

public abstract class AbstractTaskBase extends BaseOperation {}
