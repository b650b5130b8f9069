package pl.obsalix.news.list.type.home.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.AnsweredStart.shown;

import android.widget.TextView;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.info.WeatherInfoFragment;
import pl.obsalix.news.list.type.home.HomeFragment;
import pl.obsalix.news.webview.WebBrowserFragment;
import start.Host;

/**
 * "Allow location" on the weather question, with the permission allowed, leads on, and
 * home's weather card shows the forecast of the place the device is in, from the weather API; its
 * "more" leads to the weather tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void cardShowsTheForecastOfTheDevicesPlace() throws Exception {
        MainActivity home = startAllowingLocation();
        idleUntil(() -> card(home) != null && temperature(card(home)).length() > 0);
        WeatherView card = card(home);
        assertEquals("Kraków", ((TextView) card.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals(home.getString(R.string.weather_temperature, 3), temperature(card));
        assertEquals(home.getString(R.string.chart_title_today), ((TextView) card.findViewById(R.id.weatherItem1).findViewById(R.id.tvTime)).getText().toString());

        assertNull(shown(home.getSupportFragmentManager(), WebBrowserFragment.class));
        card.findViewById(R.id.btnMore).performClick();
        idleUntil(() -> shown(home.getSupportFragmentManager(), WebBrowserFragment.class) != null);
        assertNotNull(shown(home.getSupportFragmentManager(), WebBrowserFragment.class));
    }

    /**
     * Starts the app as Android would once the board and the other two questions were answered:
     * the weather question follows the splash, and "Allow location", with the permission the system
     * then asks for allowed, leads on to home.
     */
    public static MainActivity startAllowingLocation() throws Exception {
        AnsweredStart.answer();
        AppPreferences.INSTANCE.setLocalizationQuestionShowed(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shown(main.getSupportFragmentManager(), WeatherInfoFragment.class) != null);
        shown(main.getSupportFragmentManager(), WeatherInfoFragment.class).requireView().findViewById(R.id.button).performClick();
        Host.allowPermissions(main);
        idleUntil(() -> shown(main.getSupportFragmentManager(), HomeFragment.class) != null);
        return main;
    }

    private static WeatherView card(MainActivity home) {
        HomeFragment list = shown(home.getSupportFragmentManager(), HomeFragment.class);
        return list == null ? null : AnsweredStart.find(list.requireView(), WeatherView.class);
    }

    private static String temperature(WeatherView card) {
        return ((TextView) card.findViewById(R.id.weatherItem1).findViewById(R.id.tvTemp)).getText().toString();
    }
}
