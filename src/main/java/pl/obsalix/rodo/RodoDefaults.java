package pl.obsalix.rodo;

import java.util.Set;

import collections.ArrayUtils;

/**
 * Static utility class to hold various defaults
 */
public abstract class RodoDefaults {
    /**
     * Default required consents
     */
    public static final Set<ConsentType> requiredConsents = ArrayUtils.toSet(new ConsentType[]{
        ConsentType.ANALYTICS,
        ConsentType.ADS_OBSALIX,
        ConsentType.ADS_PARTNERS
    });
    /**
     * Default {@link Publisher}
     */
    public static final Publisher defaultPublisher = Publisher.OBSALIX;
    /**
     * Default {@link Segment}
     */
    public static final Segment defaultSegment = Segment.NOT_DEFINED;
}
