package x2;

/** Stand-in for a WorkManager constraint state the shrinker renamed (reached only from DispatchTask kind 20). */
public class e_2 {
    public Object e;
}
