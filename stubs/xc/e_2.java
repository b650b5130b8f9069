// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (the owner of an emitter holder).
package xc;

public class e_2 {
    public Object c;
}
