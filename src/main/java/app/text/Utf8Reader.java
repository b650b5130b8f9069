/*
 * Declares an abstract subtype of StringsBase that adds no members.
 */
package app.text;

public abstract class Utf8Reader extends StringsBase {
}
