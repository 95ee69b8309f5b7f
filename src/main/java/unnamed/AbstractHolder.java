/*
 * Abstract base joining ValueHolder and HolderMarker without adding any members of its own.
 */
package unnamed;

public abstract class AbstractHolder implements ValueHolder, HolderMarker {}
