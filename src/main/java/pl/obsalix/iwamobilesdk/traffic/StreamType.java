package pl.obsalix.iwamobilesdk.traffic;

/**
 * The kind of stream a stream message reports (sent as its toString()).
 */
public enum StreamType {
}
