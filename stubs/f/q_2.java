// Stand-in for a library inside renamed by the shrinker (a transport schedule callback, tagged by kind).
package f;

public class q_2 {
    public final int kind;

    public q_2(int kind) { this.kind = kind; }
}
