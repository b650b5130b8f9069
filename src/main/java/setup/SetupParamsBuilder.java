package setup;

/**
 * Collects the setup parameters: the advertising id the client fetches before connecting.
 */
public final class SetupParamsBuilder {
    public String userIdfa;
}
