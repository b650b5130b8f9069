/*
 * Starts the app with location allowed against the local backend, waits until the looked-up
 * country code is stored, then checks both that code and the coordinates the main activity keeps.
 */
package location;

import static org.junit.Assert.assertEquals;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.list.type.home.weather.WeatherCardTest;

/**
 * The device's location, once the user allows it, reaches the home screen, which keeps it and
 * looks up its country (whois).
 */
@RunWith(RobolectricTestRunner.class)
public class CountryLookupTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void allowedLocationStoresTheLookedUpCountry() throws Exception {
        MainActivity main = WeatherCardTest.startAllowingLocation();
        // idleUntil gives up quietly after its 150 rounds, so the assertion after it is what fails
        // when the lookup never stores the code.
        idleUntil(() -> "PL".equals(AppPreferences.INSTANCE.getCountryCode()));
        assertEquals("PL", AppPreferences.INSTANCE.getCountryCode());
        assertEquals(50.0647, main.getLocationData().getLatitude(), 1e-6);
        assertEquals(19.945, main.getLocationData().getLongitude(), 1e-6);
    }
}
