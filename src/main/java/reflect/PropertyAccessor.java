/*
 * Combines Executable and Accessible into one type, adding no members.
 */
package reflect;

import function.Accessible;

public interface PropertyAccessor extends Executable, Accessible {}
