/*
 * Tests the typed-answer screen under the German locale, where the keypad's separator key shows a
 * comma. A helper maps characters to keypad clicks. The test checks that OK on an empty field
 * judges nothing, that the exact total typed after a cleared entry and a deleted extra digit is
 * right, and that the total plus one is wrong. The default locale is saved when the test object is
 * built and restored after each test.
 */
package jp.co.MIVITEC.calceuro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import app.quiz.Screens;

import java.util.Locale;

import jp.co.MIVITEC.calceuro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
    final Locale locale = Locale.getDefault();
    InputActivity input;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // A comma as the decimal separator
        Locale.setDefault(Locale.GERMANY);
        input = Screens.<InputActivity>start(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), InputActivity.class)).get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Types on the keypad: digits, the separator key, '<' for delete and 'x' for erase. */
    void type(String keys) {
        for (char key : keys.toCharArray()) {
            int id = key == ',' ? R.id.digit_btn_decimal_separator
                    : key == '<' ? R.id.input_del_btn
                    : key == 'x' ? R.id.input_erase_btn
                    : input.digitButtonIds[key == '0' ? 9 : key - '1'];
            input.findViewById(id).performClick();
        }
    }

    @Test
    public void okJudgesTheTypedTotal() {
        assertEquals(",", ((Button) input.findViewById(R.id.digit_btn_decimal_separator)).getText().toString());
        // An empty field judges nothing, and OK stays usable.
        input.okButton.performClick();
        assertFalse(input.resultDialog.isShowing());
        // OK stays enabled after the empty press, so a later answer can still be judged.
        assertTrue(input.okButton.isEnabled());

        // "12" is typed and then erased, the total is typed with a comma (12.35 as 12,35), and an
        // extra 9 is typed and deleted, leaving exactly the total.
        type("12x" + input.quest.getTotal().toPlainString().replace('.', ',') + "9<");
        input.okButton.performClick();
        assertEquals(input.getString(R.string.result_right), Screens.resultMessage(input));
        input.resultDialog.findViewById(R.id.next_question_btn).performClick();

        // The total plus 1, for example 12,35 becoming 13,35, must be judged a mistake.
        type(input.quest.getTotal().add(java.math.BigDecimal.ONE).toPlainString().replace('.', ','));
        input.okButton.performClick();
        assertEquals(input.getString(R.string.result_mistake), Screens.resultMessage(input));
    }
}
