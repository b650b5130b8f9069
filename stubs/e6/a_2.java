// Stand-in for a Google datatransport inside renamed by the shrinker (an event: payload, priority,
// product data).
package e6;

public class a_2 {
    public final Object payload;
    public final d_2 priority;
    public final Object productData;

    public a_2(Object payload, d_2 priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
