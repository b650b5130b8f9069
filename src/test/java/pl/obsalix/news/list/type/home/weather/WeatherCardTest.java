package pl.obsalix.news.list.type.home.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;


import app.install.WeatherRepository;
import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.list.type.home.HomeFragment;
import pl.obsalix.news.webview.WebBrowserFragment;

/**
 * J13: the home page's weather card, bound as the home list binds its weather row (with home as
 * its listener and the installed service), shows the forecast of the user's city from the weather
 * API, and its "more" leads to the weather tab. (The card is placed by hand.)
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    @Test
    public void cardShowsTheCitysForecast() throws Exception {
        MainActivity home = AnsweredStart.start();
        // The city the card found earlier, as the card stores it.
        AppPreferences.INSTANCE.setWeatherCityId("2142");
        AppPreferences.INSTANCE.setWeatherCityName("Kraków");
        AppPreferences.INSTANCE.setWeatherZoneId("Europe/Warsaw");
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), HomeFragment.class) != null);
        HomeFragment list = AnsweredStart.shown(home.getSupportFragmentManager(), HomeFragment.class);
        WeatherView card = new WeatherView(home, null);
        ((ViewGroup) list.requireView()).addView(card);
        card.bind(list, WeatherRepository.Companion.getInstance());
        TextView firstDay = card.findViewById(R.id.weatherItem1).findViewById(R.id.tvTemp);
        AnsweredStart.idleUntil(() -> firstDay.getText().length() > 0);
        assertEquals("Kraków", ((TextView) card.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals(home.getString(R.string.weather_temperature, 3), firstDay.getText().toString());
        assertEquals(home.getString(R.string.chart_title_today), ((TextView) card.findViewById(R.id.weatherItem1).findViewById(R.id.tvTime)).getText().toString());

        // Its "more" leads to the weather tab.
        assertNull(AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class));
        card.findViewById(R.id.btnMore).performClick();
        AnsweredStart.idleUntil(() -> AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class) != null);
        assertNotNull(AnsweredStart.shown(home.getSupportFragmentManager(), WebBrowserFragment.class));
    }
}
