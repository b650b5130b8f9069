/*
 * Describes a glyph by its shapes, character, size, font family and style. Its hash uses only the
 * character, style and font family, so glyphs that differ only in size or shapes hash alike.
 */
package app.text2;

import java.util.ArrayList;

public final class CharacterKey {

  public final double size;
  public final char character;
  public final String style;
  public final String fontFamily;
  public final ArrayList shapes;

  public CharacterKey(
      ArrayList shapes,
      char character,
      double size,
      String fontFamily,
      String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  /**
   * Being static, it gives the lookup hash without building an instance. For 'A', the result
   * starts at 65, becomes 31·65 plus the style hash, then 31 times that plus the family hash. A
   * null style or fontFamily throws NullPointerException.
   */
  public static int hashKey(char character, String style, String fontFamily) {
    int result = character;
    result = 31 * result + style.hashCode();
    result = 31 * result + fontFamily.hashCode();
    return result;
  }

  @Override
  public final int hashCode() {
    return hashKey(character, style, fontFamily);
  }
}
