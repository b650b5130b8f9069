package app.api;

/**
 * Implemented by objects that check themselves and return the outcome as a String.
 */
public interface Validatable {

    /**
     * Processes and validates this object.
     */
    String processAndValidate();

}
