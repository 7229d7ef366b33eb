package coins.game;

import jp.co.MIVITEC.calceuro.R;

/**
 * Shared mutable game settings held in statics for the whole process.
 */
public final class GameState {
    public static Integer maxYear;
    public static Integer minYear;
    public static boolean resultSoundOn;
    public static String currencyName;
    public static int lastScreen;
    public static String currencySign = "€";
    public static int attemptCount;
    public static boolean hintShown = false;
    public static boolean vibratorOn = true;
    public static final long[] vibrationPattern = {0, 30, 30, 30, 30, 30, 30, 30};
    public static int playerScore;
    public static boolean rotatingAnimOn = true;
    public static boolean dullColorOn = true;
    public static boolean randomPositionOn = false;
    public static float currencyImgSize = 1.0F;
    /**
     * modeId and questLevel hold resource ids, which can change between builds.
     */
    public static int modeId = R.id.choice_main_layout;
    public static int[] choiceButtonIds;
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
    /**
     * Starts at the first entry of questLevelViews.
     */
    public static int questLevel = R.id.quest_lvl_1;
    static {
        // The year range is 2000 to 2018, stored as boxed Integers.
        GameState.maxYear = 2018;
        GameState.minYear = 2000;
        GameState.choiceButtonIds = new int[]{
                R.id.choice_btn_1,
                R.id.choice_btn_2,
                R.id.choice_btn_3,
                R.id.choice_btn_4
        };
        // Assigned after choiceButtonIds, so it is 4.
        choiceButtonCount = (GameState.choiceButtonIds).length;
    }
}
