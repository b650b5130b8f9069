package weather;

/**
 * Stateless, empty type exposed as CAQILevel.Companion.
 */
public final class CAQILevelCompanion {
}
