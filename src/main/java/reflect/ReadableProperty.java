/*
 * Executable and Callback2 that reads its value from a given receiver.
 */
package reflect;

import app.functions.Callback2;

public interface ReadableProperty extends Executable, Callback2 {
    Object get(Object receiver);
}
