// Stand-in for appcompat's shrunk AppCompatDelegateImpl (library insides): just the fields that
// app.delegate.MultiDelegate kind 3 (its window insets listener) reads and writes.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class d0_2 {
    public Context z;
    public View K;
    public ViewGroup P;
    public View R;
    public boolean W;
    public Rect r0;
    public Rect s0;
}
