/*
 * Handles a pick in the question-level dialog's radio group. It stores the checked button's view
 * id in GameState.questLevel, marks the dialog as changed, saves the settings and closes the
 * dialog.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import coins.game.GameState;
import coins.game.SettingsStorage;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final QuestionLevelDialog dialog;
	public final Context context;

	public RadioCheckedListener(QuestionLevelDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		final RadioButton checkedRButton = dialog.findViewById(checkedId);
		// The stored level is the button's view id itself, not its position in the group.
		GameState.questLevel = checkedRButton.getId();
		dialog.questLevelChanged = true;

		final SharedPreferences preferences =
				context.getSharedPreferences("SETTING_PREFS", Context.MODE_PRIVATE);
		// Runs after questLevel is updated, so the save happens with the new level already set.
		// Dismissing comes last.
		SettingsStorage.saveSettings(preferences);
		dialog.dismiss();
	}
}
