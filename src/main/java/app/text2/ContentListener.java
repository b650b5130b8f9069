/*
 * A callback that receives a result paired with a reference object, and shape updates carrying an
 * index and a list of character containers.
 */
package app.text2;

import java.util.ArrayList;

public interface ContentListener {
    void onResult(io.reactivex.internal.operators.single.e_2 shapeContainer, Object ref);
    void onShapeUpdate(ShapeContainer shapeContainer, int i, ArrayList charContainers, ShapeContainer ref);
}
