/*
 * A concrete subclass of BaseHolder that adds no members or behaviour.
 */
package unnamed;

public class DefaultHolder extends BaseHolder {}
