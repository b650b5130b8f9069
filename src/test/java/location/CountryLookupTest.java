package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static pl.obsalix.news.AnsweredStart.idleUntil;

import android.location.Location;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.backend.AppPreferences;

/** J44: a new location reaches the home screen, which keeps it and looks up its country (whois). */
@RunWith(RobolectricTestRunner.class)
public class CountryLookupTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void locationUpdateStoresTheLookedUpCountry() throws Exception {
        MainActivity main = AnsweredStart.start();
        Location location = new Location("fused");
        location.setLatitude(50.06);
        location.setLongitude(19.94);
        LocationTracker.INSTANCE.dispatchEvent(new WeatherUpdateEvent(LocationEventType.LOCATION_UPDATED, location));
        idleUntil(() -> "PL".equals(AppPreferences.INSTANCE.getCountryCode()));
        assertEquals("PL", AppPreferences.INSTANCE.getCountryCode());
        assertSame(location, main.getLocationData());
    }
}
