// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (a holder filled from a
// component provider).
package vc;

public class f0_2 {
    public Object a;
}
