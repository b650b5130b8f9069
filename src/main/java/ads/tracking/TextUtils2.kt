/*
 * String helpers that turn ids and labels into diacritic-free analytics names.
 */
package ads.tracking

import strings.toSlug
import java.text.Normalizer

object TextUtils {
    val diacriticsPattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /** Extracts slug from the page id.
     * Also replaces polish diacritics, "ł" and "Ł".
     */
    fun slugFromPageId(pageId: String): String {
        // Only the part before the first colon is kept, e.g. "news:42" gives the slug of "news".
        return stripDiacritics(pageId.split(":").first()).toSlug()
    }

    fun toEventName(text: String): String {
        return text
            .replace(" ", "_")
            .replace(".", "_")
            .let(TextUtils::stripDiacritics)
    }

    fun stripDiacritics(text: String): String {
        if (text.isEmpty()) return text
        // NFD splits accented letters into a base letter plus combining marks, which the regex
        // removes. Because ł and Ł do not decompose, they need explicit replacements, so "Żółć"
        // becomes "Zolc".
        return Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(diacriticsPattern, "")
            .replace("ł", "l")
            .replace("Ł", "L")
    }
}
