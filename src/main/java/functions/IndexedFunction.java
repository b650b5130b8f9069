package functions;

import kotlin.jvm.functions.Function1;

/** One-argument functions, chosen by kind: 7 answers that dark mode is off, whatever it is given. */
public final class IndexedFunction implements Function1<Object, Object> {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kind == 7 ? Boolean.FALSE : null;
    }
}
