/*
 * Finds the base direction at the start and at the end of a text, and wraps text for placement in
 * a surrounding LTR or RTL context. entryDirection scans forward and exitDirection scans backward
 * through a DirectionScanner. Both classify chars by Java's Character directionality codes and
 * track embedding and override controls. unicodeWrap combines their results with the j0 objects
 * from TextDirectionHeuristics to pick a mark before the text, a mark after it and, when needed,
 * an embedding around it.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

import androidx.appcompat.app.j0;

public final class TextDirectionFormatter {

    public static final String LRM_STRING = Character.toString((char) 8206);

    public static final String RLM_STRING = Character.toString((char) 8207);

    public static final TextDirectionFormatter LTR_INSTANCE = new TextDirectionFormatter(false);

    public static final TextDirectionFormatter RTL_INSTANCE = new TextDirectionFormatter(true);

    /**
     * Whether the surrounding context is RTL; LTR_INSTANCE and RTL_INSTANCE cover the two values.
     */
    public final boolean rtlContext;

    public TextDirectionFormatter(boolean rtlContext) {
        this.rtlContext = rtlContext;
    }

    // Direction of the text start: -1 rtl, 1 ltr, 0 unknown
    public static int entryDirection(CharSequence charSequence) {
        // Returns -1 for a first strong char of DIRECTIONALITY_LEFT_TO_RIGHT (0) met outside any
        // embedding, and 1 for RIGHT_TO_LEFT or RIGHT_TO_LEFT_ARABIC (1, 2). Empty text, or text
        // that is all neutral at level 0, gives 0.
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        directionScanner.position = 0;
        // Stays 0 until a non-control char is met inside an embedding; a nonzero value ends the
        // forward scan.
        int firstEmbeddingLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int position = directionScanner.position;
            if (position >= directionScanner.length || firstEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = directionScanner.text;
            char charAt = text.charAt(position);
            directionScanner.current = charAt;
            byte directionality;
            // A high surrogate is read as a full code point, so the position moves past both chars
            // of the pair.
            if (Character.isHighSurrogate(charAt)) {
                int codePoint = Character.codePointAt(text, directionScanner.position);
                directionScanner.position = Character.charCount(codePoint) + directionScanner.position;
                directionality = Character.getDirectionality(codePoint);
            } else {
                directionScanner.position++;
                char current = directionScanner.current;
                // Chars below 1792 are looked up in the scanner's precomputed table; all others go
                // through Character.getDirectionality.
                if (current < 1792) {
                    directionality = DirectionScanner.DIRECTIONALITY_CACHE[current];
                } else {
                    directionality = Character.getDirectionality(current);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    // Boundary neutrals (9) are skipped without ending the scan.
                    if (directionality == 9) {
                        continue;
                    }
                    // LRE/LRO (14, 15) and RLE/RLO (16, 17) open a level and remember its
                    // direction; PDF (18) closes a level and clears the remembered direction.
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Any other char, or a strong char inside an embedding, lands here; at level 0
            // scanning goes on, above it the scan stops. Example: codes 16 then 0 give level 1, so
            // the scan stops and embeddingDirection 1 is returned.
            firstEmbeddingLevel = embeddingLevel;
        }
        if (firstEmbeddingLevel != 0) {
            // The latest opener decides the result unless a later PDF has cleared it to 0.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to find the embedding that opened the first strong run
            while (directionScanner.position > 0) {
                // Read backward, a PDF raises the level and each opener not at firstEmbeddingLevel
                // lowers it, so the first opener found at that level decides.
                switch (directionScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    // Direction of the text end: -1 rtl, 1 ltr, 0 unknown
    public static int exitDirection(CharSequence charSequence) {
        // Scans backward from the end. A strong char at level 0 decides at once (0 gives -1, 1 or
        // 2 give 1). Otherwise the embedding that encloses the last non-control char decides.
        DirectionScanner directionScanner = new DirectionScanner(charSequence);
        directionScanner.position = directionScanner.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // Level of the last non-control char seen; it is refreshed through continue scan only
            // while it is still 0, then stays fixed.
            int lastEmbeddingLevel = embeddingLevel;
            // Example: codes 0, 16, 13, 18 read from the end. 18 sets the level to 1, 13 records
            // lastEmbeddingLevel 1, and 16 is at that level, so 1 is returned.
            while (directionScanner.position > 0) {
                byte directionality = directionScanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                // An opener at the recorded level encloses the text's last char:
                                // LRE/LRO give -1 and RLE/RLO give 1. An opener at any other level
                                // closes one level instead.
                                case 14:
                                case 15:
                                    if (lastEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                // Read backward, a PDF (18) marks entry into an embedding, so the
                                // level rises.
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastEmbeddingLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastEmbeddingLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastEmbeddingLevel == 0) {
                    continue scan;
                }
            }
            // Empty text, or reaching position 0 with no deciding char, gives 0.
            return 0;
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new SpannableStringBuilder holding an
     * optional leading mark, the text (embedded when its judged direction differs from rtlContext)
     * and an optional trailing mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        j0 heuristic = TextDirectionHeuristics.strongLtr;
        String rlm = RLM_STRING;
        if (charSequence == null) {
            return null;
        }
        // isRtl is strongLtr's g result over the whole text. It selects defaultRtl or defaultLtr
        // for the edge checks and decides the embedding below.
        boolean isRtl = heuristic.g(charSequence, charSequence.length());
        int length = charSequence.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean entryRtl = (isRtl ? TextDirectionHeuristics.defaultRtl : TextDirectionHeuristics.defaultLtr).g(charSequence, length);
        boolean rtlContext = this.rtlContext;
        String lrm = LRM_STRING;
        // In an LTR context an LRM goes first if entryRtl holds or entryDirection returns 1. In an
        // RTL context an RLM goes first if entryRtl is false or entryDirection returns -1.
        // Otherwise nothing goes first. entryDirection runs only when the first test leaves the
        // answer open.
        spannableStringBuilder.append((rtlContext || !(entryRtl || entryDirection(charSequence) == 1)) ? rtlContext && (!entryRtl || entryDirection(charSequence) == -1) ? rlm : "" : lrm);
        if (isRtl != rtlContext) {
            // An opening char (8235 when isRtl, else 8234) and the closing 8236 surround the text
            // only when its direction differs from the context.
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitRtl = (isRtl ? TextDirectionHeuristics.defaultRtl : TextDirectionHeuristics.defaultLtr).g(charSequence, charSequence.length());
        // Same choice as the leading mark, but using exitRtl and exitDirection for the end of the
        // text.
        spannableStringBuilder.append((rtlContext || !(exitRtl || exitDirection(charSequence) == 1)) ? rtlContext && (!exitRtl || exitDirection(charSequence) == -1) ? rlm : "" : lrm);
        return spannableStringBuilder;
    }
}
