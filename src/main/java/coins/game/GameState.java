/*
 * Process-wide mutable settings and layout ids shared through static fields; SettingsStorage
 * persists some of them, and the rest start from these initial values on each class load.
 */
package coins.game;

import jp.co.MIVITEC.calceuro.R;

public final class GameState {
    public static Integer zeroBillRarity;
    public static Integer twoHundredBillRarity;
    public static boolean resultSoundOn;
    public static String currencyName;
    public static int earnedBadgeCount;
    /**
     * Default sign shown until changed; SettingsStorage does not save it.
     */
    public static String currencySign = "€";
    public static int moneyAreaHeight;
    public static boolean hintShown = false;
    public static boolean vibratorOn = true;
    public static final long[] vibrationPattern = {0, 30, 30, 30, 30, 30, 30, 30};
    public static int moneyAreaWidth;
    public static boolean rotatingAnimOn = true;
    public static boolean dullColorOn = true;
    public static boolean randomPositionOn = false;
    public static float currencyImgSize = 1.0F;
    /**
     * modeId and questLevel hold view resource ids rather than small numbers, so comparisons are
     * against R.id values.
     */
    public static int modeId = R.id.choice_main_layout;
    public static int[] choiceButtonIds;
    /**
     * Fixed at class init to the length of choiceButtonIds, which is 4; reassigning that array
     * later does not change it.
     */
    public static final int choiceButtonCount;
    public static boolean firstLaunch = true;
    public static final int[] questLevelViews = new int[]{
            R.id.quest_lvl_1,
            R.id.quest_lvl_2,
            R.id.quest_lvl_3,
            R.id.quest_lvl_4,
            R.id.quest_lvl_5,
            R.id.quest_lvl_6
    };
    public static int questLevel = R.id.quest_lvl_1;
    static {
        // The odds, one in n, of the zero note and of the 200 note, stored as boxed Integers.
        GameState.zeroBillRarity = 2018;
        GameState.twoHundredBillRarity = 2000;
        GameState.choiceButtonIds = new int[]{
                R.id.choice_btn_1,
                R.id.choice_btn_2,
                R.id.choice_btn_3,
                R.id.choice_btn_4
        };
        choiceButtonCount = (GameState.choiceButtonIds).length;
    }
}
