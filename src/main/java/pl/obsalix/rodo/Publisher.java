/*
 * Lists the two publishers. Each pairs a segment value string with default KeywordsData, built
 * from a fixed name, an address and two numeric identifier strings.
 */
package pl.obsalix.rodo;

import pl.obsalix.rodo.dynamic.KeywordsData;

/**
 * Represents publishers available on SDK, with their identifiers and default dynamic variables.
 */

public enum Publisher {
    OBSALIX("obsalix", new KeywordsData(
            "Example Publisher Ltd.",
            "1 Example Street, 00-000 Example City",
            "000000",
            "0000000000"
    )),
    MOBIEM("mobiem", new KeywordsData(
            "Sample Media Ltd.",
            "2 Sample Street, 00-001 Sample City",
            "0000000000",
            "000-000-00-0"
    ));

    private final String segmentValue;
    private final KeywordsData defaultKeywordsData;

    Publisher(String segmentValue, KeywordsData defaultKeywordsData) {
        this.segmentValue = segmentValue;
        this.defaultKeywordsData = defaultKeywordsData;
    }

    /**
     * Returns the lowercase identifier given at construction, for example "mobiem" for MOBIEM.
     */
    public String getSegmentValue() {
        return segmentValue;
    }
}
