// Stand-in for androidx.core's shrunk ContextCompat.getColor (library insides): hands on to it.
package i0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a_2 {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
