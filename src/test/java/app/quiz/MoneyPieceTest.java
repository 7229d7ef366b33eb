/*
 * Checks dragging of money pieces on a launched QuizActivity. A piece and the two special notes
 * each show their back drawable while held and their front drawable once let go. Each is clamped
 * to the money area's edges when dragged far past either corner. The test also checks that the
 * area's size matches the activity's width and GameState's height, and that with rotating
 * animation off a drag leaves no animation on the piece.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import coins.game.GameState;

import jp.co.MIVITEC.calceuro.view.MoneyImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyPieceTest {
    QuizActivity quiz;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        quiz = Screens.<QuizActivity>launch().get();
    }

    /** Held, a piece shows its back; let go far past the area's corner, it stays inside, front up. */
    void assertDragsWithinTheArea(MoneyImageView piece) {
        piece.setVisibility(View.VISIBLE);
        assertSame(piece.backDrawable, Screens.drag(piece, 5000, 5000));
        assertSame(piece.frontDrawable, piece.getDrawable());
        // Dragged 5000 px right and down, left and top end at the area size minus the piece size;
        // an area 1000 wide with a piece 100 wide gives left 900.
        assertEquals(quiz.areaWidth - piece.getWidth(), piece.getLeft());
        assertEquals(quiz.areaHeight - piece.getHeight(), piece.getTop());
        Screens.drag(piece, -5000, -5000);
        // Dragged 5000 px back up and left, the piece stops at the area's origin rather than going
        // negative.
        assertEquals(0, piece.getLeft());
        assertEquals(0, piece.getTop());
    }

    @Test
    public void piecesAndBothSpecialNotesDragInsideTheMoneyArea() {
        assertEquals(quiz.moneyArea.getWidth(), quiz.areaWidth);
        assertEquals(quiz.moneyArea.getHeight(), GameState.moneyAreaHeight);
        assertDragsWithinTheArea(quiz.moneyViews[0][0]);
        assertNotNull(quiz.moneyViews[0][0].getAnimation());
        assertDragsWithinTheArea(quiz.zeroBill);
        assertDragsWithinTheArea(quiz.twoHundredBill);

        // GameState is static, so this switch lasts for the rest of the process; setUp's
        // Screens.reset turns it back on before the next test.
        GameState.rotatingAnimOn = false;
        MoneyImageView still = quiz.moneyViews[1][0];
        Screens.drag(still, 10, 10);
        assertNull(still.getAnimation());
    }
}
