package jp.co.MIVITEC.calceuro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioGroup;

import coins.game.GameState;

import jp.co.MIVITEC.calceuro.R;

/**
 * Lets the player pick the question level; the current level is checked when it opens.
 */
public final class QuestionLevelDialog extends Dialog {
	/**
	 * Set by RadioCheckedListener when a level is picked.
	 */
	public boolean questLevelChanged;

	public QuestionLevelDialog(final Context context) {
		super(context, R.style.Theme_CustomDialog);
		this.setContentView(R.layout.dialog_question_level);
		final RadioGroup radioGroup = this.findViewById(R.id.quest_lvl_radio_group);
		// Checked before the listener is attached, so opening saves nothing.
		radioGroup.check(GameState.questLevel);
		radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, context));
	}
}
