// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (a campaign trigger):
// v().w() is the name of the analytics event that triggers it.
package lc;

public class m_2 {
    public final Event event = new Event();

    public Event v() { return event; }

    public static class Event {
        public String name = "";

        public String w() { return name; }
    }
}
