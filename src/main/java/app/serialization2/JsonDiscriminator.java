package app.serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the serialized property used for class discrimination.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDiscriminator {
    /**
     * Runtime retention lets reflection read the property name at run time.
     */
    String discriminator();
}
