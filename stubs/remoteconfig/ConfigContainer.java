package remoteconfig;

/** Stand-in for Firebase Remote Config's config container (library insides, not served). */
public class ConfigContainer {
}
