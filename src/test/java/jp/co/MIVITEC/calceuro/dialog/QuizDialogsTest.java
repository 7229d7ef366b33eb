/*
 * Robolectric tests of the how-to, currency list and about dialogs owned by a QuizActivity that
 * Screens launches fresh. Each test shows a dialog, drives it by clicks or raw touch events, then
 * closes it with its close button and checks that it is no longer showing.
 */
package jp.co.MIVITEC.calceuro.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.quiz.QuizActivity;
import app.quiz.Screens;

import jp.co.MIVITEC.calceuro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizDialogsTest {
    QuizActivity quiz;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        quiz = Screens.<QuizActivity>launch().get();
    }

    @Test
    public void howToPagesWrapBothWays() {
        InfoDialog info = quiz.infoDialog;
        info.show();
        // Prev from the first page wraps to the last one, index 7, whose title is the eighth.
        info.findViewById(R.id.dialog_prev_button).performClick();
        assertEquals(7, info.index);
        assertEquals(quiz.getString(R.string.info_8_title), ((TextView) info.findViewById(R.id.dialog_title)).getText());
        // Next twice from index 7 wraps to 0 and then to 1, the second page's title.
        info.findViewById(R.id.dialog_next_button).performClick();
        info.findViewById(R.id.dialog_next_button).performClick();
        assertEquals(quiz.getString(R.string.info_2_title), ((TextView) info.findViewById(R.id.dialog_title)).getText());
        info.findViewById(R.id.dialog_close_button).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void currencyListTurnsANoteAndSpinsAFlungCoin() {
        CurrencyListDialog list = quiz.currencyListDialog;
        list.show();
        // Clicking a note must start that note's animator.
        list.billImages[0].performClick();
        assertTrue(list.billAnimators[0].isStarted());
        View coin = list.coinImages[0];
        // Down, move and up events 40 ms apart across 190 pixels make a fast horizontal swipe,
        // which must start the coin's spin animator.
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 10, 0));
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 200, 10, 0));
        assertTrue(list.coinAnimators[0].isStarted());
        list.findViewById(R.id.kind_currency_list_dialog_close_btn).performClick();
        assertFalse(list.isShowing());
    }

    @Test
    public void aboutShowsTheBundledPage() throws Exception {
        AboutAppDialog about = quiz.aboutAppDialog;
        about.show();
        WebView page = about.findViewById(R.id.about_app_webview);
        assertEquals("file:///android_asset/about_app.html", shadowOf(page).getLastLoadedUrl());
        // open throws IOException when the asset is missing, so this proves the page file the
        // WebView loads is bundled.
        quiz.getAssets().open("about_app.html").close();
        about.findViewById(R.id.dialog_close_button).performClick();
        assertFalse(about.isShowing());
    }
}
