package pl.obsalix.news.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.news.AnsweredStart.idleUntil;
import static pl.obsalix.news.news.OpenArticleTest.shownText;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;

import backend.LocalBackend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import pl.obsalix.news.AnsweredStart;
import pl.obsalix.news.MainActivity;
import pl.obsalix.news.R;
import settings.FontSize;

/** The font size chosen in the toolbar's dialog draws the articles' text at its scale once the screen is made again. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {
    @ClassRule
    public static final LocalBackend backend = new LocalBackend();

    private static final String TITLE = "Sejm przyjął ustawę o transporcie lokalnym";

    @Test
    public void chosenSizeScalesTheArticlesText() throws Exception {
        MainActivity main = AnsweredStart.start();
        idleUntil(() -> shownText(main.getWindow().getDecorView(), TITLE) != null && shownMore(main) != null);
        float normal = shownText(main.getWindow().getDecorView(), TITLE).getTextSize();
        shownMore(main).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuFontSize));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(FontSize.LARGE.ordinal());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        View recreated = recreated(main).getWindow().getDecorView();
        idleUntil(() -> shownText(recreated, TITLE) != null);
        assertEquals(normal * FontSize.LARGE.multiplier(), shownText(recreated, TITLE).getTextSize(), 0.01f);
    }

    /**
     * The activity that replaces this one once it recreates itself. Robolectric's recreation gives
     * the new window focus before its first frame, which runs here only as the clock moves, so that
     * last step alone fails.
     */
    static Activity recreated(Activity activity) throws InterruptedException {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        try {
            idleUntil(() -> controller.get() != activity);
        } catch (NullPointerException e) {
            if (!e.getStackTrace()[1].getMethodName().equals("windowFocusChanged")) throw e;
        }
        return controller.get();
    }

    static View shownMore(Activity activity) {
        View more = activity.findViewById(R.id.toolbarMore);
        return more != null && more.isShown() ? more : null;
    }
}
