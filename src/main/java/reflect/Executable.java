/*
 * Subtype of Callable2 that adds no members of its own.
 */
package reflect;

public interface Executable extends Callable2 {}
