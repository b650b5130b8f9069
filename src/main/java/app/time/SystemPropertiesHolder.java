/*
 * Looks up android.os.SystemProperties by reflection once, at class initialization.
 */
package app.time;

public abstract class SystemPropertiesHolder
{
    // Null where the platform class is not available.
    public static final Class<?> systemPropertiesClass;

    static
    {
        Class<?> foundClass = null;
        try
        {
            foundClass = Class.forName("android.os.SystemProperties");
        }
        catch (ClassNotFoundException ex)
        {
        }
        systemPropertiesClass = foundClass;
    }
}
