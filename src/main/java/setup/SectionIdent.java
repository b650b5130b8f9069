package setup;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams;

/**
 * Base of the messages that carry the setup parameters (the load message).
 */
public abstract class SectionIdent implements SetupParamsAware {
    protected transient SetupParams setupParams;
}
