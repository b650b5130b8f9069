// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (a fetched campaigns
// response); y() lists its campaigns.
package ie;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<Object> campaigns = new ArrayList<>();

    public List<Object> y() { return campaigns; }
}
