/*
 * Captures the device details a load message reports, each read once when an instance is built:
 * the locale's language, the Android release, maker and model from Build, and the screen's dpi and
 * pixel size. setupParams is left null here.
 */
package setup;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import java.util.Locale;
import pl.obsalix.iwamobilesdk.traffic.datatype.send.SetupParams;

/**
 * The device details the load message reports, read from the system.
 */
public final class DeviceInfo {
    public SetupParams setupParams;
    public final String systemLanguage = Locale.getDefault().getLanguage();
    public final String systemName = "Android";
    public final String systemVersion = Build.VERSION.RELEASE;
    public final String systemProducer = Build.MANUFACTURER;
    public final String deviceModel = Build.MODEL;
    public final float displayXdpi;
    public final float displayYdpi;
    public final int displayPxWidth;
    public final int displayPxHeight;

    public DeviceInfo() {
        // System resources need no app context, and their metrics give the screen size as the
        // system reports it.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        displayXdpi = metrics.xdpi;
        displayYdpi = metrics.ydpi;
        displayPxWidth = metrics.widthPixels;
        displayPxHeight = metrics.heightPixels;
    }
}
