package setup;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams;

/**
 * A traffic message that the client stamps with the setup parameters before sending it.
 */
public interface SetupParamsAware {
    void applySetupParams(SetupParams setupParams);
}
