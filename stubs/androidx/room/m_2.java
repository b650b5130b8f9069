package androidx.room;

import java.util.HashMap;

/**
 * Stand-in for ExoPlayer's HttpMediaDrmCallback as the shrinker renamed it (reached only from
 * TaggedHolder's DRM branch): the license url and the key request properties (t_3).
 */
public class m_2 {
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final Object dataSourceFactory;
    public final HashMap<String, String> t_3 = new HashMap<>();

    public m_2(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, Object dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }
}
