package setup;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams;

/**
 * The user details the load message reports: they come from the setup parameters.
 */
public final class UserDetails {
    public SetupParams setupParams;
}
