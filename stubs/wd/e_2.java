// Stand-in for a Firebase inside renamed by the shrinker: the value a completed task carries.
package wd;

public class e_2 {
}
