/*
 * Runtime-retained annotation with no members; being present is all it records.
 */
package app.serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentalMarker {
}
