/*
 * Enumerates three discriminator modes: NONE, ALL_JSON_OBJECTS and POLYMORPHIC.
 */
package app.serialization2;

public enum DiscriminatorMode {
    NONE, ALL_JSON_OBJECTS, POLYMORPHIC
}
