/*
 * Runs once at launch. It loads the SETTING_PREFS preferences into GameState, stores the count of
 * rows with earned_flag 1 as earnedBadgeCount, and starts the quiz screen matching modeId. It then
 * finishes itself.
 */
package jp.co.MIVITEC.calceuro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import app.badge.BadgeDatabaseHelper;
import coins.game.GameState;
import coins.game.SettingsStorage;

import jp.co.MIVITEC.calceuro.R;

/**
 * The launcher: loads the saved settings and the earned-badge count, and opens the saved mode's quiz screen.
 */
public class LaunchActivity extends Activity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The settings must load first, since modeId below is read from GameState.
		SettingsStorage.loadSettings(getSharedPreferences("SETTING_PREFS", Context.MODE_PRIVATE));
		try (SQLiteDatabase db = new BadgeDatabaseHelper(this).getReadableDatabase()) {
			// queryNumEntries answers a long, which is cast to int.
			GameState.earnedBadgeCount = (int) DatabaseUtils.queryNumEntries(db, "earned_badge", "earned_flag = ?", new String[] { "1" });
		}
		// Any modeId other than the input and pay layouts opens ChoiceActivity.
		Class<?> mode = ChoiceActivity.class;
		if (GameState.modeId == R.id.input_main_layout) {
			mode = InputActivity.class;
		} else if (GameState.modeId == R.id.pay_main_layout) {
			mode = PayActivity.class;
		}
		startActivity(new Intent(this, mode));
		// Finishing removes the launcher, so Back from the quiz screen does not return to it.
		finish();
	}
}
