/*
 * Copies nine GameState settings to SharedPreferences and back under fixed string keys;
 * loadSettings uses each field's current value as its default, so it can run before any save has
 * happened.
 */
package coins.game;

import android.content.SharedPreferences;

public final class SettingsStorage {
    public static void saveSettings(final SharedPreferences sharedPreferences) {
        // All nine values go into one editor, so apply() commits them together.
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // Each key string must match loadSettings exactly, spelling included, or the saved value
        // is never read back.
        edit.putBoolean("FIRST_LAUNCH_SPK", GameState.firstLaunch);
        edit.putBoolean("FLAG_RESULT_SOUND_ON_SPK", GameState.resultSoundOn);
        edit.putBoolean("VIBRATOR_FALG_SPK", GameState.vibratorOn);
        edit.putBoolean("ROTATING_ANIM_FALG_SPK", GameState.rotatingAnimOn);
        edit.putBoolean("DULL_COLOR_FALG_SPK", GameState.dullColorOn);
        edit.putBoolean("RANDOM_POSITION_FLAG_SPK", GameState.randomPositionOn);
        edit.putFloat("CURRENCY_IMG_SIZE_SPK", GameState.currencyImgSize);
        edit.putInt("QUESTION_LEVEL_SPK", GameState.questLevel);
        edit.putInt("MODE_SPK", GameState.modeId);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this returns without waiting for I/O.
        edit.apply();
    }

    /**
     * Reads back every key saveSettings writes; a missing key keeps GameState's value.
     */
    public static void loadSettings(final SharedPreferences sharedPreferences) {
        // currencyName, earnedBadgeCount, hintShown and the other GameState fields not listed here
        // are never restored.
        GameState.firstLaunch = sharedPreferences.getBoolean("FIRST_LAUNCH_SPK", GameState.firstLaunch);
        GameState.resultSoundOn = sharedPreferences.getBoolean("FLAG_RESULT_SOUND_ON_SPK", GameState.resultSoundOn);
        GameState.vibratorOn = sharedPreferences.getBoolean("VIBRATOR_FALG_SPK", GameState.vibratorOn);
        GameState.rotatingAnimOn = sharedPreferences.getBoolean("ROTATING_ANIM_FALG_SPK", GameState.rotatingAnimOn);
        GameState.dullColorOn = sharedPreferences.getBoolean("DULL_COLOR_FALG_SPK", GameState.dullColorOn);
        GameState.randomPositionOn = sharedPreferences.getBoolean("RANDOM_POSITION_FLAG_SPK", GameState.randomPositionOn);
        GameState.currencyImgSize = sharedPreferences.getFloat("CURRENCY_IMG_SIZE_SPK", GameState.currencyImgSize);
        GameState.questLevel = sharedPreferences.getInt("QUESTION_LEVEL_SPK", GameState.questLevel);
        GameState.modeId = sharedPreferences.getInt("MODE_SPK", GameState.modeId);
    }
}
