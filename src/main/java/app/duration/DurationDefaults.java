package app.duration;

import app.platform.PlatformVersion;

public abstract class DurationDefaults
{
    public static final int zero;

    /**
     * Loading this class also forces PlatformVersion to initialize.
     */
    static
    {
        zero = 0;
        // Reading the value makes sure its holder is initialized.
        Integer valueOf = PlatformVersion.value;
    }
}
