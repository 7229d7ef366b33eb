/*
 * Robolectric tests of PayActivity, each on an activity that Screens starts fresh after a reset.
 * The payment test uses pick to find visible pieces that add up to the quest total. payOnto then
 * drags a subset of them onto the carton and taps OK, and the test reads the result message. The
 * level test builds a subset-sum table over the visible pieces, so it never needs to choose actual
 * pieces. Both tests read PayActivity's fields directly: moneyViews, quest, cartonArea, okButton
 * and resultDialog.
 */
package jp.co.MIVITEC.calceuro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.quiz.Screens;
import coins.game.GameState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.MoneyImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    PayActivity pay;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        pay = Screens.<PayActivity>start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)).get();
    }

    /** Some shown pieces that add up to cents. */
    static boolean pick(List<MoneyImageView> pieces, int from, int cents, List<MoneyImageView> chosen) {
        // No cents are left, so the pieces now in chosen pay exactly. A zero target succeeds with
        // chosen empty.
        if (cents == 0) {
            return true;
        }
        // Each piece is tried at most once, and only pieces after the last one taken are
        // considered. For 40 cents from pieces 50, 20, 20, the 50 is skipped as too large and both
        // 20s are taken.
        for (int k = from; k < pieces.size(); k++) {
            // movePointRight(2) turns euros into cents: 0.20 becomes 20.
            int value = pieces.get(k).getKind().value.movePointRight(2).intValue();
            if (value <= cents) {
                chosen.add(pieces.get(k));
                if (pick(pieces, k + 1, cents - value, chosen)) {
                    return true;
                }
                // Backtrack: drop the piece when the rest cannot be paid from later pieces. On a
                // true return, chosen holds exactly the successful pieces.
                chosen.remove(chosen.size() - 1);
            }
        }
        return false;
    }

    void payOnto(List<MoneyImageView> pieces) {
        // Each piece is moved by its window offset to the carton plus 4 pixels, which lands it
        // just inside the carton's top-left corner.
        int[] carton = new int[2];
        pay.cartonArea.getLocationInWindow(carton);
        for (MoneyImageView piece : pieces) {
            int[] at = new int[2];
            piece.getLocationInWindow(at);
            Screens.drag(piece, carton[0] - at[0] + 4, carton[1] - at[1] + 4);
        }
        // OK is tapped only after every piece has been dragged.
        pay.okButton.performClick();
    }

    @Test
    public void piecesOnTheCartonAreAddedUpOnOk() {
        List<MoneyImageView> shown = new ArrayList<>();
        for (MoneyImageView[] row : pay.moneyViews) {
            for (MoneyImageView piece : row) {
                if (piece.getVisibility() == View.VISIBLE) {
                    shown.add(piece);
                }
            }
        }
        List<MoneyImageView> chosen = new ArrayList<>();
        BigDecimal total = pay.quest.getTotal();
        // A payable set must exist, because the test pays with chosen.
        assertTrue(pick(shown, 0, total.movePointRight(2).intValue(), chosen));
        assertEquals(java.text.NumberFormat.getNumberInstance().format(total) + "€", pay.okButton.getText().toString());

        // Without its first piece the payment falls short by that piece's value, so the result
        // must be a mistake.
        payOnto(chosen.subList(1, chosen.size()));
        assertEquals(pay.getString(R.string.result_mistake), Screens.resultMessage(pay));
        pay.resultDialog.dismiss();
        pay.okButton.setEnabled(true);
        // The earlier pieces stay on the carton, so adding the first chosen piece completes the
        // total and the result is right.
        payOnto(chosen.subList(0, 1));
        assertEquals(pay.getString(R.string.result_right), Screens.resultMessage(pay));
    }

    @Test
    public void aTapOnTheCartonCyclesItsBackground() {
        for (int i = 1; i <= pay.cartonDrawables.length; i++) {
            pay.cartonArea.performClick();
            // After i taps the index is i modulo the drawable count. With 3 drawables the taps
            // give 1, 2, 0, so the last tap wraps to the first background.
            assertEquals(i % pay.cartonDrawables.length, pay.cartonIndex);
        }
    }

    /** Every level, with random positions on and off, shows pieces that can pay its total. */
    @Test
    public void everyLevelShowsPiecesThatPayTheTotal() {
        for (boolean random : new boolean[] {false, true}) {
            // GameState fields are static, so the last values set here remain after the test.
            GameState.randomPositionOn = random;
            for (int level : GameState.questLevelViews) {
                GameState.questLevel = level;
                for (int i = 0; i < 60; i++) {
                    pay.generateQuest();
                    int total = pay.quest.getTotal().movePointRight(2).intValue();
                    // payable[s] becomes true when some visible pieces sum to s cents. payable[0]
                    // is the empty choice.
                    boolean[] payable = new boolean[total + 1];
                    payable[0] = true;
                    for (MoneyImageView[] row : pay.moneyViews) {
                        for (MoneyImageView piece : row) {
                            int value = piece.getKind().value.movePointRight(2).intValue();
                            // Sums run downward so each piece counts at most once. For example,
                            // one 20-cent piece with a 40-cent total sets payable[20] but not
                            // payable[40]. A hidden piece fails the visibility check and adds
                            // nothing.
                            for (int sum = total; piece.getVisibility() == View.VISIBLE && sum >= value; sum--) {
                                payable[sum] |= payable[sum - value];
                            }
                        }
                    }
                    assertTrue(payable[total]);
                }
            }
        }
    }
}
