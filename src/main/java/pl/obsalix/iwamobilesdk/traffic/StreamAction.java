package pl.obsalix.iwamobilesdk.traffic;

/**
 * The player action a stream message reports (sent as its toString()).
 */
public enum StreamAction {
}
