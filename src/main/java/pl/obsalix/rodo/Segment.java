package pl.obsalix.rodo;

/**
 * Represents segments available on SDK, with their identifiers.
 */

public enum Segment {
    /**
     * Value for no segment available
     */
    NOT_DEFINED(""),
    /**
     * Value for skul
     */
    SKUL("skul"),
    /**
     * Value for omnibus
     */
    OMNIBUS("omnibus"),
    /**
     * Value for poczta_int
     */
    POCZTA_INT("poczta_int"),
    /**
     * Value for poczta_next
     */
    POCZTA_NEXT("poczta_next"),
    /**
     * Value for poczta_next_teen
     */
    POCZTA_NEXT_TEEN("poczta_next_teen"),
    /**
     * Value for poczta_next_paid
     */
    POCZTA_NEXT_PAID("poczta_next_paid");

    /**
     * Returned unchanged by getSegmentValue. RodoDefaults uses NOT_DEFINED as the default segment.
     */
    private final String segmentValue;

    Segment(String segmentValue) {
        this.segmentValue = segmentValue;
    }

    public String getSegmentValue() {
        return segmentValue;
    }
}
