// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (a campaign): B() lists
// its triggers, y() tells a test campaign.
package he;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<lc.m_2> triggers = new ArrayList<>();
    public boolean testCampaign;

    public List<lc.m_2> B() { return triggers; }

    public boolean y() { return testCampaign; }
}
