/*
 * Runs a money-counting quiz screen. generateQuest draws a random count of each coin and note for
 * the current level, shows that many image views in the money area and places them at fixed or
 * random spots. The three touch listeners let the player drag each piece while keeping it inside
 * the area. showResult shows a result dialog; a correct answer marks a random unearned badge in
 * the badge database, and a wrong one starts a reset task; both play sound and animation. Call
 * order matters: initViews must fill moneyViews, zeroBill and twoHundredBill before onStart sizes
 * and wires them and before onResume calls generateQuest. Static GameState fields (level, mode,
 * feature switches, badge count) steer every path.
 */
package app.quiz;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.badge.BadgeDatabaseHelper;
import app.di.CoinInfo;
import app.ui.listener.ActionClickListener;
import coins.game.CoinViewIds;
import coins.game.GameState;
import coins.game.SettingsStorage;

import ads.client.AdClient;
import ads.client.AdClientHolder;
import ads.client.AdClientLog;
import ads.client.AdLoaderBuilderFactory;
import ads.client.AdapterCreator;
import ads.client.NativeAdListenerWrapper;
import ads.client.NativeAdLoader;
import ads.client.NativeAdLoaderBuilder;
import ads.client.NoAdListener;

import navi.NaviAdapter;
import navi.NaviItem;

import pattern.CoinCount;
import pattern.CoinPatternGenerator;

import task.BadgeResetTask;

import util.RandomGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.activity.BadgeActivity;
import jp.co.MIVITEC.calceuro.activity.ChoiceActivity;
import jp.co.MIVITEC.calceuro.activity.InputActivity;
import jp.co.MIVITEC.calceuro.activity.PayActivity;
import jp.co.MIVITEC.calceuro.activity.SettingActivity;
import jp.co.MIVITEC.calceuro.dialog.AboutAppDialog;
import jp.co.MIVITEC.calceuro.dialog.CurrencyListDialog;
import jp.co.MIVITEC.calceuro.dialog.InfoDialog;
import jp.co.MIVITEC.calceuro.dialog.QuestionLevelDialog;
import jp.co.MIVITEC.calceuro.view.MoneyAreaLayout;
import jp.co.MIVITEC.calceuro.view.MoneyImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Abstract base holding the question, views and dialogs for the quiz screens. It is also the level
 * dialog's dismiss listener, so closing that dialog starts a new question through onDismiss.
 */
public abstract class QuizActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener {
    public static final int NO_FLAG = 0;
    /**
     * Feeds the colour noise, the random margins and the badge draws; the coin and note counts
     * come from questGenerator's own random instead.
     */
    public RandomGenerator random = new RandomGenerator();
    /**
     * The question on screen. generateQuest keeps drawing until the new set is not equal to this
     * one; while it is null on the first call, the first draw is accepted.
     */
    public CoinCount quest;
    public CoinPatternGenerator questGenerator = CoinPatternGenerator.instance;
    /**
     * Per-view pixel positions indexed like CoinViewIds.allViewGroups. saveBillPositions refreshes
     * them from the views on every touch event, and MoneyTouchListener moves and clamps them.
     */
    public int[][] topPositions;
    public int[][] leftPositions;

    public MoneyImageView[][] moneyViews;
    /**
     * Last raw screen coordinate of the pointer for each view, so each move event adds only the
     * distance since the previous event.
     */
    public int[][] touchDownX;
    public int[][] touchDownY;
    /**
     * Pixel margins per column, converted in onCreate from the dimension ids in
     * CoinViewIds.marginDimens. When random positions are off, they serve as the fixed left
     * margin, or as the right margin for right-aligned kinds.
     */
    public int[] marginDimens;

    /**
     * Builds the next question and lays it out: draw counts for GameState.questLevel, roll the
     * zero note, show or hide each money view by its count, tint gold kinds, place every view,
     * then centre the two special notes. Needs initViews to have run, because it reads zeroBill,
     * twoHundredBill and moneyArea, and needs onCreate to have filled marginDimens.
     */
    public void generateQuest() {
        CoinPatternGenerator generator = questGenerator;
        CoinCount previous = quest;
        CoinCount next = new CoinCount();
        // Draw a coin set for the current level until it differs from the previous question
        do {
            // Every pass resets all counts, so a retried draw never keeps counts from the rejected
            // one.
            next.coin1 = 0;
            next.coin2 = 0;
            next.coin5 = 0;
            next.coin10 = 0;
            next.coin20 = 0;
            next.coin50 = 0;
            next.coin100 = 0;
            next.coin200 = 0;
            next.bill5 = 0;
            next.bill10 = 0;
            next.bill20 = 0;
            next.bill50 = 0;
            next.bill100 = 0;
            next.twoHundredBill = 0;
            next.spare = 0;
            next.zeroBill = 0;
            // Only levels 5 and 6 assign this. Inside a do-while, continue jumps straight to the
            // while test. Levels 1 to 4 and the default branch therefore skip the assignment at
            // the bottom and keep twoHundredBill as their own case left it.
            int twoHundred;
            switch (GameState.questLevel) {
                case R.id.quest_lvl_1:
                    // Level 1: coin50 is 0 or 1. With one 50, coin10 is 1 or 2 and there is no 20.
                    // Without a 50, coin10 is 1 to 3 and coin20 is 2 when coin10 is at most 2,
                    // else 1; for example coin10 = 3 gives coin20 = 1.
                    next.coin50 = generator.random.nextInt(2);
                    if (next.coin50 == 1) {
                        next.coin10 = generator.random.nextInt(2) + 1;
                        continue;
                    }
                    next.coin10 = generator.random.nextInt(3) + 1;
                    next.coin20 = (next.coin10 <= 2 ? 1 : 0) + 1;
                    continue;
                case R.id.quest_lvl_2: {
                    // Level 2 picks one of eight kinds per pass; picked counts coins added and
                    // kinds counts distinct kinds. 1, 2 and 200 are capped at one each and added
                    // only on a 1-in-50 roll; 100 is capped at one. A continue inside this switch
                    // restarts the while and skips the early-exit test below.
                    int picked = 0;
                    int kinds = 0;
                    while (picked < 5) {
                        switch (generator.random.nextInt(8)) {
                            case 0:
                                if (next.coin1 >= 1) {
                                    continue;
                                }
                                if (generator.random.nextInt(50) < 1) {
                                    picked++;
                                    if (++next.coin1 == 1) {
                                        kinds++;
                                    }
                                }
                                break;
                            case 1:
                                if (next.coin2 >= 1) {
                                    continue;
                                }
                                if (generator.random.nextInt(50) < 1) {
                                    picked++;
                                    if (++next.coin2 == 1) {
                                        kinds++;
                                    }
                                }
                                break;
                            case 2:
                                picked++;
                                if (++next.coin5 == 1) {
                                    kinds++;
                                }
                                break;
                            case 3:
                                picked++;
                                if (++next.coin10 == 1) {
                                    kinds++;
                                }
                                break;
                            case 4:
                                picked++;
                                if (++next.coin20 == 1) {
                                    kinds++;
                                }
                                break;
                            case 5:
                                picked++;
                                if (++next.coin50 == 1) {
                                    kinds++;
                                }
                                break;
                            case 6:
                                if (next.coin100 >= 1) {
                                    continue;
                                }
                                picked++;
                                if (++next.coin100 == 1) {
                                    kinds++;
                                }
                                break;
                            case 7:
                                if (next.coin200 >= 1) {
                                    continue;
                                }
                                if (generator.random.nextInt(50) < 1) {
                                    picked++;
                                    if (++next.coin200 == 1) {
                                        kinds++;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // Ends at four coins over four kinds, or at five coins whatever the
                        // spread. Example: 5, 5, 10, 20 give picked 4 and kinds 3, so the loop
                        // goes on; a further 50 makes picked 5 with kinds 3, which fails this test
                        // but ends the while by its own condition.
                        if (picked >= 4 && kinds >= 4) {
                            break;
                        }
                    }
                    continue;
                }
                case R.id.quest_lvl_3:
                    // Level 3 makes four draws over eight outcomes. Outcome 7 adds nothing, so
                    // zero to four coins result and a kind can repeat. Then every level-3 question
                    // holds three notes: one 5, one 10 and a second 5 or 10 by coin flip.
                    for (int k = 0; k < 4; k++) {
                        switch (generator.random.nextInt(8)) {
                            case 0:
                                next.coin1++;
                                break;
                            case 1:
                                next.coin2++;
                                break;
                            case 2:
                                next.coin5++;
                                break;
                            case 3:
                                next.coin10++;
                                break;
                            case 4:
                                next.coin20++;
                                break;
                            case 5:
                                next.coin50++;
                                break;
                            case 6:
                                next.coin100++;
                                break;
                            default:
                                break;
                        }
                    }
                    next.bill5++;
                    next.bill10++;
                    if (generator.random.nextBoolean()) {
                        next.bill5++;
                        continue;
                    }
                    next.bill10++;
                    continue;
                case R.id.quest_lvl_4: {
                    // Level 4 coins: coin5 is 0 or 1 and fifty is 0 to 2, which picks the 10 and
                    // 20 ranges. For example fifty = 2 with coin10 = 1 gives coin20 = 1, and with
                    // coin10 = 2 gives coin20 = 0. The last step gives exactly one of 100 or 200,
                    // because coin100 = 0 forces coin200 = 1.
                    next.coin5 = generator.random.nextInt(2);
                    int fifty = generator.random.nextInt(3);
                    next.coin50 = fifty;
                    if (fifty == 2) {
                        next.coin10 = generator.random.nextInt(2) + 1;
                        next.coin20 = next.coin10 <= 1 ? 1 : 0;
                    } else if (fifty == 1) {
                        next.coin10 = generator.random.nextInt(3) + 1;
                        next.coin20 = (next.coin10 <= 2 ? 1 : 0) + 1;
                    } else {
                        next.coin10 = generator.random.nextInt(4) + 1;
                        next.coin20 = (next.coin10 <= 3 ? 1 : 0) + 1;
                    }
                    next.coin100 = generator.random.nextInt(2);
                    if (next.coin100 == 0) {
                        next.coin200 = 1;
                    }
                    // Level 4 notes: each pass picks one of six kinds. 100 is capped at one. 200
                    // is added with chance 1 in twoHundredBillRarity per draw, which must be
                    // positive for nextInt, and it has no cap. Its count stays in the question,
                    // because the continue below skips the shared assignment.
                    int picked = 0;
                    int kinds = 0;
                    while (picked < 6) {
                        switch (generator.random.nextInt(6)) {
                            case 0:
                                picked++;
                                if (++next.bill5 == 1) {
                                    kinds++;
                                }
                                break;
                            case 1:
                                picked++;
                                if (++next.bill10 == 1) {
                                    kinds++;
                                }
                                break;
                            case 2:
                                picked++;
                                if (++next.bill20 == 1) {
                                    kinds++;
                                }
                                break;
                            case 3:
                                picked++;
                                if (++next.bill50 == 1) {
                                    kinds++;
                                }
                                break;
                            case 4:
                                if (next.bill100 >= 1) {
                                    continue;
                                }
                                picked++;
                                if (++next.bill100 == 1) {
                                    kinds++;
                                }
                                break;
                            case 5:
                                if (generator.random.nextInt(GameState.twoHundredBillRarity) < 1) {
                                    picked++;
                                    if (++next.twoHundredBill == 1) {
                                        kinds++;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // Ends at five notes spread over three to five kinds, or at six notes
                        // whatever the spread. For example 5, 5, 10, 20, 20 give picked 5 and
                        // kinds 3 and end here.
                        if (picked >= 5 && kinds >= 3 && kinds <= 5) {
                            break;
                        }
                    }
                    continue;
                }
                case R.id.quest_lvl_5:
                    // Level 5 takes each count from a bounded range. Each note count after the
                    // first gets one extra when the previous note count is small. For example
                    // bill5 = 0 gives bill10 of 2 or 3, and bill10 = 3 gives bill20 of 0 or 1.
                    next.coin1 = generator.random.nextInt(2);
                    next.coin2 = generator.random.nextInt(2);
                    next.coin5 = generator.random.nextInt(3) + 1;
                    next.coin10 = generator.random.nextInt(5) + 1;
                    next.coin20 = generator.random.nextInt(3) + 1;
                    next.coin50 = generator.random.nextInt(3) + 1;
                    next.coin100 = generator.random.nextInt(5) + 1;
                    next.coin200 = generator.random.nextInt(3) + 1;
                    next.bill5 = generator.random.nextInt(3);
                    next.bill10 = generator.random.nextInt(2) + 1 + (next.bill5 <= 1 ? 1 : 0);
                    next.bill20 = generator.random.nextInt(2) + (next.bill10 <= 2 ? 1 : 0);
                    next.bill50 = generator.random.nextInt(2) + 1 + (next.bill20 <= 1 ? 1 : 0);
                    next.bill100 = generator.random.nextInt(2) + (next.bill50 <= 2 ? 1 : 0);
                    // The 200 note appears only when nextInt returns exactly 1. For a rarity r of
                    // at least 2 the chance is 1 in r; with r = 1 it never appears. Level 6 uses
                    // the same test.
                    if (generator.random.nextInt(GameState.twoHundredBillRarity) == 1) {
                        twoHundred = 1;
                        break;
                    }
                    twoHundred = 0;
                    break;
                case R.id.quest_lvl_6:
                    // Level 6 uses the same chain with wider ranges. coin10, coin100, coin200 and
                    // every note start at 1 or more, and coin10, coin100 and coin200 start at 2.
                    // For example bill5 = 3 gives no extra, so bill10 is 1 to 7.
                    next.coin1 = generator.random.nextInt(4) + 1;
                    next.coin2 = generator.random.nextInt(4) + 1;
                    next.coin5 = generator.random.nextInt(5) + 1;
                    next.coin10 = generator.random.nextInt(7) + 2;
                    next.coin20 = generator.random.nextInt(5) + 1;
                    next.coin50 = generator.random.nextInt(4) + 1;
                    next.coin100 = generator.random.nextInt(6) + 2;
                    next.coin200 = generator.random.nextInt(4) + 2;
                    next.bill5 = generator.random.nextInt(3) + 1;
                    next.bill10 = generator.random.nextInt(7) + 1 + (next.bill5 <= 2 ? 1 : 0);
                    next.bill20 = generator.random.nextInt(6) + 1 + (next.bill10 <= 2 ? 1 : 0);
                    next.bill50 = generator.random.nextInt(6) + 1 + (next.bill20 <= 2 ? 1 : 0);
                    next.bill100 = generator.random.nextInt(3) + 1 + (next.bill50 <= 2 ? 1 : 0);
                    if (generator.random.nextInt(GameState.twoHundredBillRarity) == 1) {
                        twoHundred = 1;
                        break;
                    }
                    twoHundred = 0;
                    break;
                default:
                    // Unknown level: all counts stay zero and control goes to the while test.
                    continue;
            }
            next.twoHundredBill = twoHundred;
        } while (previous != null && previous.equals(next));
        // Rolled once per question at any level, with chance 1 in zeroBillRarity, which must be
        // positive.
        if (generator.random.nextInt(GameState.zeroBillRarity) == 0) {
            next.zeroBill = 1;
        }
        quest = next;
        // Reallocated per question so old pointer coordinates are dropped. The size comes from row
        // 0, so no row may be longer than row 0.
        touchDownX = new int[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];
        touchDownY = new int[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];
        // column is the view's position within its row. A view shows when that position is below
        // the count for its kind: a count of 3 shows positions 0, 1 and 2 and hides the rest.
        // Ordinals 0 to 12 map in order to coin1 through bill100; any other kind keeps 0 and is
        // hidden.
        for (int[] moneyViewIds : CoinViewIds.allViewGroups) {
            int column = 0;
            for (int id : moneyViewIds) {
                MoneyImageView moneyView = findViewById(id);
                int allowance = 0;
                switch (moneyView.getKind().ordinal()) {
                    case 0: allowance = quest.coin1; break;
                    case 1: allowance = quest.coin2; break;
                    case 2: allowance = quest.coin5; break;
                    case 3: allowance = quest.coin10; break;
                    case 4: allowance = quest.coin20; break;
                    case 5: allowance = quest.coin50; break;
                    case 6: allowance = quest.coin100; break;
                    case 7: allowance = quest.coin200; break;
                    case 8: allowance = quest.bill5; break;
                    case 9: allowance = quest.bill10; break;
                    case 10: allowance = quest.bill20; break;
                    case 11: allowance = quest.bill50; break;
                    case 12: allowance = quest.bill100; break;
                }
                if (column < allowance) {
                    moneyView.setVisibility(View.VISIBLE);
                    // Raising each visible view in row order makes later views draw over earlier
                    // ones.
                    moneyView.bringToFront();
                } else {
                    moneyView.setVisibility(View.INVISIBLE);
                }
                column++;
            }
        }
        for (int i = 0; i < CoinViewIds.allViewGroups.length; i++) {
            for (int j = 0; j < CoinViewIds.allViewGroups[i].length; j++) {
                MoneyImageView v = findViewById(CoinViewIds.allViewGroups[i][j]);
                // With dullColorOn, only kinds whose isGold is true get new values; other kinds
                // keep the filters they already had. With it off, every view is reset to neutral
                // 1.
                if (GameState.dullColorOn) {
                    if (v.getKind().isGold()) {
                        // delta lies in [0, 0.1). Example: noise 1234 has 4 digits, so fraction is
                        // 0.1^5 and delta is 0.01234, giving brightness 0.97532, contrast 1.01234
                        // and saturation between 1 and 2. Noise 0 gives delta 0.
                        int noise = random.nextInt(Integer.MAX_VALUE);
                        double fraction = Math.pow(0.1, String.valueOf(noise).length() + 1);
                        float delta = (float)(noise * fraction);
                        v.setBrightness(1 - 2 * delta);
                        v.setSaturation(1 + random.nextFloat());
                        v.setContrast(1 + delta);
                    }
                } else {
                    v.setBrightness(1);
                    v.setContrast(1);
                    v.setSaturation(1);
                }
                // The argument's static type is ViewGroup.LayoutParams, so this constructor copies
                // only width and height. Rules and margins from the previous question are
                // therefore dropped and set again below.
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(v.getLayoutParams());
                // marginDimens is indexed by column, so CoinViewIds.marginDimens needs at least
                // as many entries as the longest row.
                int leftMargin = marginDimens[j];
                // Kinds whose ordinals map to coin100 through bill50 are aligned to the right
                // edge, with the margin measured from the right. bill100 and the smaller coins
                // take the left-based branch.
                switch (v.getKind().ordinal()) {
                    // these kinds are placed from the right edge
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        // With random positions on, nextInt needs a positive bound. moneyAreaHeight
                        // must be at least 2 here, and moneyAreaWidth at least 3 here and at least
                        // 2 for the left margin below.
                        int topMargin = GameState.randomPositionOn ? random.nextInt(GameState.moneyAreaHeight /2) : (int) v.getMarginTop();
                        int rightMargin = GameState.randomPositionOn ? random.nextInt(GameState.moneyAreaWidth / 3) : leftMargin;
                        layoutParam.setMargins(0, topMargin,
                                rightMargin, 0);
                        break;
                    default:
                        int _leftMargin = GameState.randomPositionOn ? random.nextInt(GameState.moneyAreaWidth / 2) : leftMargin;
                        int _topMargin = GameState.randomPositionOn ? random.nextInt(GameState.moneyAreaHeight /2) : (int) v.getMarginTop();
                        layoutParam.setMargins(_leftMargin, _topMargin, 0, 0);
                }
                v.setLayoutParams(layoutParam);
            }
        }
        // When shown, both special notes are centred with zero margins, whatever the
        // random-position setting.
        if (quest.zeroBill == 1) {
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(zeroBill.getLayoutParams());
            layoutParam.setMargins(0, 0, 0, 0);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

            zeroBill.setLayoutParams(layoutParam);
            zeroBill.setVisibility(View.VISIBLE);
        } else {
            zeroBill.setVisibility(View.INVISIBLE);
        }

        if (quest.twoHundredBill == 1) {
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(twoHundredBill.getLayoutParams());
            layoutParam.setMargins(0, 0, 0, 0);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

            twoHundredBill.setLayoutParams(layoutParam);
            twoHundredBill.setVisibility(View.VISIBLE);
        } else {
            twoHundredBill.setVisibility(View.INVISIBLE);
        }

        // The area is made visible only after every view has its visibility and position.
        moneyArea.superRequestLayout();
        moneyArea.superInvalidate();
        moneyArea.setVisibility(View.VISIBLE);
    }

    /**
     * Current left and top of the zero note and the 200 note. saveBillPositions reads them from
     * the views, and their drag listeners move them.
     */
    public int zeroBillLeft;
    public int zeroBillTop;
    public int twoHundredLeft;
    public int twoHundredTop;
    /**
     * Last raw pointer position during a drag of the 200 note.
     */
    public int dragStartX;
    public int dragStartY;
    /**
     * Bounds used by all three drag clamps. They must hold the money area's size before a drag,
     * because a piece is kept between 0 and the bound minus its own size.
     */
    public int areaWidth;
    public int areaHeight;
    /**
     * Last raw pointer position during a drag of the zero note.
     */
    public int touchStartX;
    public int touchStartY;

    public CurrencyListDialog currencyListDialog;
    public AboutAppDialog aboutAppDialog;
    public InfoDialog infoDialog;
    public ActionBarDrawerToggle drawerToggle;
    public MoneyAreaLayout moneyArea;
    public Resources resources;
    public MoneyImageView zeroBill;
    public MoneyImageView twoHundredBill;
    /**
     * At most one player is held: showResult releases the old one before creating another, and
     * onDestroy releases the last.
     */
    public MediaPlayer resultSound;

    /**
     * A single instance shared by every money view; onStart attaches it.
     */
    public MoneyTouchListener moneyTouchListener;

    public QuestionLevelDialog levelDialog;
    public Vibrator vibrator;
    public DrawerLayout drawerLayout;
    public ResultDialog resultDialog;
    public ListView naviListView;

    @Override
    public final void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
        if (drawerToggle != null) {
            drawerToggle.activityImpl.getThemeUpIndicator();
            drawerToggle.syncState();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        resultDialog = new ResultDialog(this);
        levelDialog = new QuestionLevelDialog(this);
        levelDialog.setOnDismissListener(this);
        // The pages infoDialog shows, in this order; each holds a title, two texts and an image.
        CoinInfo[] coinInfos = new CoinInfo[] {
                new CoinInfo(resources.getString(R.string.info_1_title), resources.getString(R.string.info_1_text1),
                                R.drawable.info_0_image, resources.getString(R.string.info_1_text2)),
                new CoinInfo(resources.getString(R.string.info_2_title), resources.getString(R.string.info_2_text1),
                                R.drawable.info_1_image,resources.getString(R.string.info_2_text2)),
                new CoinInfo(resources.getString(R.string.info_3_title), resources.getString(R.string.info_3_text1),
                                R.drawable.info_2_image,resources.getString(R.string.info_3_text2)),
                new CoinInfo(resources.getString(R.string.info_4_title), resources.getString(R.string.info_4_text1),
                                R.drawable.carton_mini,resources.getString(R.string.info_4_text2)),
                new CoinInfo(resources.getString(R.string.info_5_title), resources.getString(R.string.info_5_text1),
                                R.drawable.view_badges, resources.getString(R.string.info_5_text2)),
                new CoinInfo(resources.getString(R.string.info_6_title), resources.getString(R.string.info_6_text1),
                                R.drawable.skip,resources.getString(R.string.info_6_text2)),
                new CoinInfo(resources.getString(R.string.info_7_title), resources.getString(R.string.info_7_text1),
                                R.drawable.question_level,resources.getString(R.string.info_7_text2)),
                new CoinInfo(resources.getString(R.string.info_8_title), resources.getString(R.string.info_8_text1),
                                R.drawable.setting,resources.getString(R.string.info_8_text2))
        };
        // getDimension returns pixels as a float, and the cast truncates, so 12.7 becomes 12.
        marginDimens = new int[CoinViewIds.marginDimens.length];
        for (int i = 0; i < marginDimens.length; i++) {
            marginDimens[i] = (int) resources.getDimension(CoinViewIds.marginDimens[i]);
        }
        infoDialog = new InfoDialog(this, coinInfos);
        currencyListDialog = new CurrencyListDialog(this);
        aboutAppDialog = new AboutAppDialog(this);

        moneyTouchListener = new MoneyTouchListener();

        // If adding the ad listener fails, the failure is logged and loading goes on without it.
        // If the build fails, a loader with NoAdListener is used instead, so loadAd still runs.
        AdClient adClient = AdClientHolder.instance.client;
        AdapterCreator adapterCreator = new AdapterCreator();
        NativeAdLoaderBuilder adLoaderBuilder = new AdLoaderBuilderFactory(adClient, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                .create(this, false);
        AdLoadListener adLoadListener = new AdLoadListener(this);
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(adLoadListener));
        } catch (RemoteException e) {
            AdClientLog.warn("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AdClientLog.error("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new NativeAdLoader(new NoAdListener()));
        }
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item == null) {
            return false;
        }
        // A result dialog that is still showing is dismissed and replaced by a fresh question
        // before any menu action, even for the home button.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
            generateQuest();
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                View drawer = drawerLayout.findDrawerWithGravity(GravityCompat.START);
                if (drawer != null && drawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.change_mode_menu:
                // Modes cycle choice, then input, then pay, then choice. This screen is finished
                // only when a new one starts; any other modeId leaves it as is.
                if (GameState.modeId == R.id.choice_main_layout) {
                    Intent intent = new Intent(getApplicationContext(), InputActivity.class);
                    startActivity(intent);
                    finish();
                } else if (GameState.modeId == R.id.input_main_layout) {
                    Intent intent = new Intent(getApplicationContext(), PayActivity.class);
                    startActivity(intent);
                    finish();
                } else if (GameState.modeId == R.id.pay_main_layout) {
                    Intent intent = new Intent(getApplicationContext(), ChoiceActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.show_badge_menu:
                // Badges and settings open on top without finish. When the user comes back,
                // onResume draws a new question.
                Intent intent = new Intent(getApplicationContext(), BadgeActivity.class);
                startActivity(intent);
                break;
            case R.id.skip_menu:
                // Skips to a new question without scoring the current one.
                generateQuest();
                break;
            case R.id.question_level_menu:
                levelDialog.show();
                break;
            case R.id.setting_menu:
                Intent intent2 = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run before onStart, generateQuest and any touch event, because they use moneyViews, the
     * position arrays, zeroBill and twoHundredBill.
     */
    public final void initViews() {
        moneyArea = findViewById(R.id.money_area_layout);
        // All four arrays are sized from row 0, like CoinViewIds.allViewGroups is read everywhere
        // else.
        moneyViews = new MoneyImageView[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];
        for (int i = 0; i < CoinViewIds.allViewGroups.length; i++) {
            for (int j = 0; j < CoinViewIds.allViewGroups[i].length; j++) {
                moneyViews[i][j] = findViewById(CoinViewIds.allViewGroups[i][j]);
            }
        }
        leftPositions = new int[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];
        topPositions = new int[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];
        touchDownX = new int[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];
        touchDownY = new int[CoinViewIds.allViewGroups.length][CoinViewIds.allViewGroups[0].length];

        // The two special notes are not part of moneyViews. Each has its own listener and its own
        // position fields.
        zeroBill = findViewById(R.id.bill_0_KarlMarx);
        zeroBill.setOnTouchListener(new ZeroBillTouchListener());
        twoHundredBill = findViewById(R.id.bill_200);
        twoHundredBill.setOnTouchListener(new TwoHundredBillTouchListener());
    }

    /**
     * Builds the navigation drawer and its toggle. It reads resources, so it must run after
     * onCreate.
     */
    public final void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
            }
            @Override
            public void onDrawerClosed(final View drawerView) {
            }
            @Override
            public void onDrawerOpened(final View drawerView) {
                // Opening the drawer, by swipe or by button, ends a showing result the same way as
                // the options menu.
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                    generateQuest();
                }
            }
            @Override
            public void onDrawerStateChanged(final int newState) {
            }
        });
        naviListView = findViewById(R.id.navi_drawer_listview);
        // The order of this list fixes the positions that NaviItemClickListener handles.
        NaviItem item1 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.change_mode),
                resources.getString(R.string.change_mode_menu_label));
        NaviItem item2 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.question_level),
                resources.getString(R.string.question_level_menu_label));
        NaviItem item3 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.view_badges),
                resources.getString(R.string.view_badge_menu_label));
        NaviItem item4 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.setting),
                resources.getString(R.string.setting_menu_label));
        NaviItem item5 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.howto),
                resources.getString(R.string.howto_menu_label));
        NaviItem item6 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.kind_currency_list_icon),
                resources.getString(R.string.kind_currency_list));
        NaviItem item7 = new NaviItem(BitmapFactory.decodeResource(
                resources, R.drawable.aboutapp),
                resources.getString(R.string.about_app));
        ArrayList<NaviItem> itemList = new ArrayList<NaviItem>(
                Arrays.asList(item1, item2, item3, item4, item5, item6, item7));
        NaviAdapter naviAdapter = new NaviAdapter(this, itemList);
        NaviItemClickListener itemClickListener = new NaviItemClickListener();
        naviListView.setAdapter(naviAdapter);
        naviListView.setOnItemClickListener(itemClickListener);
        // Added after the custom drawer listener; onPostCreate then syncs its indicator.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    private final class NaviItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Positions follow the list built in setupDrawer. Position 5 shows currencyListDialog
            // and position 6 shows aboutAppDialog.
            switch (position) {
                case 0:
                    // Same mode cycle as the options menu, but here finish runs in every case,
                    // including when modeId matches none of the three.
                    if (GameState.modeId == R.id.choice_main_layout) {
                        startActivity(new Intent(getApplicationContext(), InputActivity.class));
                    } else if (GameState.modeId == R.id.input_main_layout) {
                        startActivity(new Intent(getApplicationContext(), PayActivity.class));
                    } else if (GameState.modeId == R.id.pay_main_layout) {
                        startActivity(new Intent(getApplicationContext(), ChoiceActivity.class));
                    }
                    finish();
                    break;
                case 1:
                    levelDialog.show();
                    break;
                case 2:
                    // A 30 ms buzz plays only for the badge and setting items, and only while
                    // vibratorOn is set.
                    if (GameState.vibratorOn) {
                        vibrator.vibrate(30);
                    }
                    startActivity(new Intent(getApplicationContext(), BadgeActivity.class));
                    break;
                case 3:
                    if (GameState.vibratorOn) {
                        vibrator.vibrate(30);
                    }
                    startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                    break;
                case 4:
                    infoDialog.show();
                    break;
                case 5:
                    currencyListDialog.show();
                    break;
                case 6:
                    aboutAppDialog.show();
                    break;
                default:
                    break;
            }
            // The drawer closes after any position, including ones not handled above.
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Styles and fills the shared result dialog, updates the badge state, then shows the dialog
     * and plays the sound. Views are looked up on every call, and listeners are replaced each
     * time, so only the latest ones act.
     */
    public final void showResult(final boolean isCorrect) {
        resultDialog.window.setBackgroundDrawableResource(isCorrect
                ? R.drawable.background_correct
                : R.drawable.background_incorrect);
        TextView badgeEarnMessage = resultDialog.findViewById(R.id.badge_earn_massage);
        ImageView imageView = resultDialog.findViewById(R.id.badge_earn_image);
        if (isCorrect) {
            String badgeName = null;
            // earnedBadgeCount is raised once per awarded badge. At 1000, every name from
            // nextInt(1000) is taken, so no draw is attempted, badgeName stays null and the
            // all-earned message is shown.
            if (GameState.earnedBadgeCount != 1000) {
                // The try-with-resources block closes the database. The loop retries random names
                // until an update changes a row whose earned_flag is 0, so names already earned
                // are skipped. With k badges earned it takes about 1000/(1000-k) draws: 990 earned
                // means about 100. Draw 7 gives badge_007.
                try (SQLiteDatabase db = new BadgeDatabaseHelper(getApplicationContext()).getWritableDatabase()) {
                    int count = 0;
                    while (true) {
                        ContentValues values = new ContentValues();
                        badgeName = "badge_" + String.format(Locale.ROOT, "%03d", random.nextInt(1000));
                        values.put("earned_flag", 1);
                        count = db.update("earned_badge", values, "badge_name=? AND earned_flag=0",
                                new String[] { badgeName });
                        if (count != 0) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any database error is only logged. The count is still raised below, and
                    // badgeName keeps whatever the loop last set.
                    Log.e("ModeBaseActivity", e.getLocalizedMessage(), e);
                }
                GameState.earnedBadgeCount++;
            }

            if (badgeName == null) {
                badgeEarnMessage.setText(resources.getString(R.string.all_earn_badge_message));
            } else {
                // The drawable is found by the badge name, so each badge name needs a drawable
                // resource of the same name.
                imageView.setImageResource(
                        resources.getIdentifier(badgeName, "drawable", getPackageName()));
                badgeEarnMessage.setText(resources.getString(R.string.earn_badge_message));
            }
        } else {
            imageView.setImageResource(R.drawable.lost_badge);
            // The lost-badge message shows only if at least one badge was earned. BadgeResetTask
            // then runs on its own thread, away from the UI thread.
            badgeEarnMessage.setText((GameState.earnedBadgeCount > 0) ? resources.getString(R.string.lost_badge_message) : "");
            BadgeResetTask task = new BadgeResetTask(2, this);
            Thread thread = new Thread(task);
            thread.start();
            if (GameState.vibratorOn) {
                // A repeat index of -1 plays the vibration pattern once.
                vibrator.vibrate(GameState.vibrationPattern, -1);
            }
        }
        LottieAnimationView animationView = resultDialog.findViewById(R.id.anim_result);
        animationView.setAnimation(isCorrect ? R.raw.anim_correct : R.raw.anim_incorrect);
        animationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
        animationView.lottieDrawable.playAnimation();
        TextView message = resultDialog.findViewById(R.id.result_message);
        message.setText(isCorrect ? R.string.result_right : R.string.result_mistake);
        // Looked up in the activity's layout, which may not contain it; the null check handles
        // that case. It is shown only for a correct answer.
        LottieAnimationView congrAnimationView = findViewById(R.id.anim_congratulations);
        if (congrAnimationView != null && isCorrect) {
            congrAnimationView.setVisibility(View.VISIBLE);
            congrAnimationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
            congrAnimationView.lottieDrawable.playAnimation();
        }
        Button nextButton = resultDialog.findViewById(R.id.next_question_btn);
        View.OnClickListener listener = new ActionClickListener(this, 1, congrAnimationView);
        nextButton.setOnClickListener(listener);

        View layout = resultDialog.findViewById(R.id.result_dialog);
        layout.setOnClickListener(new ResultDismissListener(this, congrAnimationView));
        // Not cancelable, so the back key does not close it. It closes through the button or the
        // background listener set above.
        resultDialog.setCancelable(false);
        resultDialog.show();

        // The previous player is stopped and released first, so results in quick succession never
        // stack players.
        if (resultSound != null) {
            if (resultSound.isPlaying()) {
                resultSound.stop();
            }
            resultSound.release();
            resultSound = null;
        }

        if (GameState.resultSoundOn) {
            // A new player is made per result, with the sound chosen by isCorrect, only while
            // resultSoundOn is set.
            resultSound = MediaPlayer.create(
                    getApplicationContext(),
                    isCorrect ? R.raw.sound_correct : R.raw.sound_incorrect
            );
            resultSound.start();
        }
    }

    @Override
    public final void onPostCreate(final Bundle savedInstanceState) {
        // Syncs the toggle once the activity state is restored; it is skipped if setupDrawer has
        // not run.
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops listeners, drawables and references to the money views, releases the player and
        // clears two dialogs. moneyViews itself stays allocated with null entries.
        super.onDestroy();
        if (moneyViews != null) {
            for (int i = 0; i < CoinViewIds.allViewGroups.length; i++) {
                for (int j = 0; j < CoinViewIds.allViewGroups[i].length; j++) {
                    moneyViews[i][j].setOnTouchListener(null);
                    moneyViews[i][j].setImageDrawable(null);
                    moneyViews[i][j] = null;
                }
            }
        }
        if (zeroBill != null) {
            zeroBill.setOnClickListener(null);
            zeroBill.setImageDrawable(null);
            zeroBill = null;
        }
        if (twoHundredBill != null) {
            twoHundredBill.setOnClickListener(null);
            twoHundredBill.setImageDrawable(null);
            twoHundredBill = null;
        }
        if (resultSound != null) {
            resultSound.release();
            resultSound = null;
        }
        infoDialog = null;
        currencyListDialog = null;
    }

    @Override
    public final void onPause() {
        // Settings are written on every pause, to the private SETTING_PREFS preferences, so
        // changes survive the process ending.
        super.onPause();
        SettingsStorage.saveSettings(getSharedPreferences("SETTING_PREFS",
                Context.MODE_PRIVATE));
    }

    @Override
    public final void onResume() {
        // Adds a new global-layout listener on each resume. It shows the info dialog only on first
        // launch, then draws a new question every time, including after returning from badges or
        // settings.
        super.onResume();
        MoneyAreaLayout moneyArea = findViewById(R.id.money_area_layout);
        moneyArea.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, moneyArea));
        if (GameState.firstLaunch) {
            infoDialog.show();
            GameState.firstLaunch = false;
        }
        generateQuest();
    }

    /**
     * Drags a money view within the area. Each view's position and last pointer are tracked in the
     * arrays at its row and column in CoinViewIds.allViewGroups.
     */
    public final class MoneyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // The exact class must match, so subclasses are ignored. Returning false leaves the
            // event unhandled.
            if (v.getClass() != MoneyImageView.class) {
                return false;
            }
            MoneyImageView moneyImage = (MoneyImageView) v;
            // Every event starts from a snapshot of the laid-out positions, so a move adds its
            // delta to where the view actually is now.
            saveBillPositions();
            // テーブル上のIDからImageViewの位置を決定する
            int i = -1;
            int j = -1;
            loop1:
            for (int row = 0; row < CoinViewIds.allViewGroups.length; row++) {
                for (int k = 0; k < CoinViewIds.allViewGroups[row].length; k++) {
                    // A match gives the column j, and the row gives i. The touched view's id must
                    // appear in some row for the array accesses below.
                    j = CoinViewIds.allViewGroups[row][k] == moneyImage.getId() ? k : -1;
                    if (j > -1) {
                        i = row;
                        break loop1;
                    }
                }
            }
            // Raw screen coordinates are used, so the deltas do not shift as the view itself moves
            // under the finger.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            // getAction is not masked, so pointer events that carry an index fall to the default
            // branch and are consumed without effect.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moneyImage.setImageDrawable(moneyImage.backDrawable);
                    moneyImage.bringToFront();
                    touchDownX[i][j] = x;
                    touchDownY[i][j] = y;
                    break;
                case MotionEvent.ACTION_UP:
                    moneyImage.performClick();
                    // layout() in the move branch lasts only until the next layout pass. Writing
                    // the same position into margins on release keeps the drop there.
                    ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(moneyImage.getLayoutParams());
                    // タッチ完了後にImageViewの位置を配列に記憶した位置に移動する（保持する）
                    params.setMargins(leftPositions[i][j], topPositions[i][j], 0, 0);
                    moneyImage.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Example: left 100, down at raw x 300, move to x 320 gives left 120. The
                    // clamp then applies: with areaWidth 1000 and a view width of 200, a left of
                    // 850 becomes 800.
                    leftPositions[i][j] += (x - touchDownX[i][j]);
                    topPositions[i][j] += (y - touchDownY[i][j]);
                    // IDから決まったImageViewの位置を配列へ記憶する（画面外へ消すことを不可にする）
                    if (leftPositions[i][j] < 0) {
                        leftPositions[i][j] = 0;
                    }
                    if (topPositions[i][j] < 0) {
                        topPositions[i][j] = 0;
                    }
                    if (leftPositions[i][j] + moneyImage.getWidth() > areaWidth) {
                        leftPositions[i][j] = areaWidth - moneyImage.getWidth();
                    }
                    if (topPositions[i][j] + moneyImage.getHeight() > areaHeight) {
                        topPositions[i][j] = areaHeight - moneyImage.getHeight();
                    }
                    moneyImage.layout(leftPositions[i][j], topPositions[i][j],
                            leftPositions[i][j] + moneyImage.getWidth(),
                            topPositions[i][j] + moneyImage.getHeight());
                    touchDownX[i][j] = x;
                    touchDownY[i][j] = y;
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Drags the zero note the same way, using the shared fields touchStartX and touchStartY for
     * the pointer and zeroBillLeft and zeroBillTop for the position.
     */
    public final class ZeroBillTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            if (v.getClass() != MoneyImageView.class) {
                return false;
            }
            MoneyImageView moneyImage = (MoneyImageView) v;
            saveBillPositions();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moneyImage.setImageDrawable(moneyImage.backDrawable);
                    moneyImage.bringToFront();
                    touchStartX = x;
                    touchStartY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    moneyImage.performClick();
                    ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(moneyImage.getLayoutParams());
                    params.setMargins(zeroBillLeft, zeroBillTop, 0, 0);
                    moneyImage.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    zeroBillLeft += (x - touchStartX);
                    zeroBillTop += (y - touchStartY);
                    // 画面外へ消すことを不可にする
                    if (zeroBillLeft < 0) {
                        zeroBillLeft = 0;
                    }
                    if (zeroBillTop < 0) {
                        zeroBillTop = 0;
                    }
                    if (zeroBillLeft + moneyImage.getWidth() > areaWidth) {
                        // With areaWidth 900 and a note width 300, a left of 700 is pulled back to
                        // 600.
                        zeroBillLeft = areaWidth - moneyImage.getWidth();
                    }
                    if (zeroBillTop + moneyImage.getHeight() > areaHeight) {
                        zeroBillTop = areaHeight - moneyImage.getHeight();
                    }
                    moneyImage.layout(zeroBillLeft, zeroBillTop,
                            zeroBillLeft + moneyImage.getWidth(), zeroBillTop + moneyImage.getHeight());
                    touchStartX = x;
                    touchStartY = y;
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Drags the 200 note. The pointer is stored after the switch, so only down and move events
     * record it; up and every other action return before that.
     */
    public final class TwoHundredBillTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            if (v.getClass() != MoneyImageView.class) {
                return false;
            }
            MoneyImageView twoHundredMoney = (MoneyImageView) v;
            saveBillPositions();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    twoHundredMoney.setImageDrawable(twoHundredMoney.backDrawable);
                    twoHundredMoney.bringToFront();
                    break;
                case MotionEvent.ACTION_UP:
                    twoHundredMoney.performClick();
                    ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(twoHundredMoney.getLayoutParams());
                    params.setMargins(twoHundredLeft, twoHundredTop, 0, 0);
                    twoHundredMoney.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The delta uses the pointer stored by the previous down or move event.
                    twoHundredLeft += (x - dragStartX);
                    twoHundredTop += (y - dragStartY);
                    // 画面外へ消すことを不可にする
                    if (twoHundredLeft < 0) {
                        twoHundredLeft = 0;
                    }
                    if (twoHundredTop < 0) {
                        twoHundredTop = 0;
                    }
                    if ((twoHundredLeft + twoHundredMoney.getWidth()) > areaWidth) {
                        twoHundredLeft = areaWidth - twoHundredMoney.getWidth();
                    }
                    if ((twoHundredTop + twoHundredMoney.getHeight()) > areaHeight) {
                        twoHundredTop = areaHeight - twoHundredMoney.getHeight();
                    }
                    twoHundredMoney.layout(twoHundredLeft, twoHundredTop,
                            twoHundredLeft + twoHundredMoney.getWidth(), twoHundredTop + twoHundredMoney.getHeight());
                    break;
                default:
                    return true;
            }
            dragStartX = x;
            dragStartY = y;
            return true;
        }
    }

    /**
     * Copies every piece's current layout position into the position fields. Needs initViews to
     * have run and onDestroy not yet, since it reads all views without null checks.
     */
    public final void saveBillPositions() {
        zeroBillLeft = zeroBill.getLeft();
        zeroBillTop = zeroBill.getTop();
        twoHundredLeft = twoHundredBill.getLeft();
        twoHundredTop = twoHundredBill.getTop();
        for (int i = 0; i < moneyViews.length; i++) {
            for (int j = 0; j < moneyViews[i].length; j++) {
                leftPositions[i][j] = moneyViews[i][j].getLeft();
                topPositions[i][j] = moneyViews[i][j].getTop();
            }
        }
    }

    /**
     * Result dialog with a fixed layout and theme, built once per activity in onCreate.
     */
    public static final class ResultDialog extends Dialog {
        public final Window window;
        public ResultDialog(final Context context) {
            super(context, R.style.common_dialog_theme);
            setContentView(R.layout.dialog_result);
            // requireNonNull fails at once if the dialog has no window, instead of later in
            // showResult.
            window = Objects.requireNonNull(getWindow());
            // FLAG_NOT_FOCUSABLE also makes the window not touch-modal, so touches outside the
            // dialog reach the activity. A dimAmount of 0 leaves the money area undimmed.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0;
            window.setAttributes(params);
        }
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        generateQuest();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The cast truncates: a 40 px dimension times 1.5 gives 60, and 45 times 1.5 gives 67.5,
        // which becomes 67.
        int coin1_diameter = (int) (resources.getDimension(R.dimen.coin_1_diameter) * GameState.currencyImgSize);
        int coin2_diameter = (int) (resources.getDimension(R.dimen.coin_2_diameter) * GameState.currencyImgSize);
        int coin5_diameter = (int) (resources.getDimension(R.dimen.coin_5_diameter) * GameState.currencyImgSize);
        int coin10_diameter = (int) (resources.getDimension(R.dimen.coin_10_diameter) * GameState.currencyImgSize);
        int coin20_diameter = (int) (resources.getDimension(R.dimen.coin_20_diameter) * GameState.currencyImgSize);
        int coin50_diameter = (int) (resources.getDimension(R.dimen.coin_50_diameter) * GameState.currencyImgSize);
        int coin100_diameter = (int) (resources.getDimension(R.dimen.coin_100_diameter) * GameState.currencyImgSize);
        int coin200_diameter = (int) (resources.getDimension(R.dimen.coin_200_diameter) * GameState.currencyImgSize);
        // The length comes from the width dimension and the width from the height dimension; they
        // are passed as the view's width and height.
        int bill5_length = (int) (resources.getDimension(R.dimen.bill5_width) * GameState.currencyImgSize);
        int bill5_width = (int) (resources.getDimension(R.dimen.bill5_height) * GameState.currencyImgSize);
        int bill10_length = (int) (resources.getDimension(R.dimen.bill10_width) * GameState.currencyImgSize);
        int bill10_width = (int) (resources.getDimension(R.dimen.bill10_height) * GameState.currencyImgSize);
        int bill20_length = (int) (resources.getDimension(R.dimen.bill20_width) * GameState.currencyImgSize);
        int bill20_width = (int) (resources.getDimension(R.dimen.bill20_height) * GameState.currencyImgSize);
        int bill50_length = (int) (resources.getDimension(R.dimen.bill50_width) * GameState.currencyImgSize);
        int bill50_width = (int) (resources.getDimension(R.dimen.bill50_height) * GameState.currencyImgSize);
        int bill100_length = (int) (resources.getDimension(R.dimen.bill100_width) * GameState.currencyImgSize);
        int bill100_width = (int) (resources.getDimension(R.dimen.bill100_height) * GameState.currencyImgSize);

        // One params object is shared by all 11 views of a kind. generateQuest later gives each
        // view its own copy before setting margins. Every kind's id array needs at least 11
        // entries.
        RelativeLayout.LayoutParams coin1_layout = new RelativeLayout.LayoutParams(coin1_diameter, coin1_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin1Views[k]).setLayoutParams(coin1_layout);
        }
        RelativeLayout.LayoutParams coin2_layout = new RelativeLayout.LayoutParams(coin2_diameter, coin2_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin2Views[k]).setLayoutParams(coin2_layout);
        }
        RelativeLayout.LayoutParams coin5_layout = new RelativeLayout.LayoutParams(coin5_diameter, coin5_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin5Views[k]).setLayoutParams(coin5_layout);
        }
        RelativeLayout.LayoutParams coin10_layout = new RelativeLayout.LayoutParams(coin10_diameter, coin10_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin10Views[k]).setLayoutParams(coin10_layout);
        }
        RelativeLayout.LayoutParams coin20_layout = new RelativeLayout.LayoutParams(coin20_diameter, coin20_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin20Views[k]).setLayoutParams(coin20_layout);
        }

        RelativeLayout.LayoutParams coin50_layout = new RelativeLayout.LayoutParams(coin50_diameter, coin50_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin50Views[k]).setLayoutParams(coin50_layout);
        }
        RelativeLayout.LayoutParams coin100_layout = new RelativeLayout.LayoutParams(coin100_diameter, coin100_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin100Views[k]).setLayoutParams(coin100_layout);
        }
        RelativeLayout.LayoutParams coin200_layout = new RelativeLayout.LayoutParams(coin200_diameter, coin200_diameter);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.coin200Views[k]).setLayoutParams(coin200_layout);
        }
        RelativeLayout.LayoutParams bill5_layout = new RelativeLayout.LayoutParams(bill5_length, bill5_width);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.bill5Views[k]).setLayoutParams(bill5_layout);
        }
        RelativeLayout.LayoutParams bill10_layout = new RelativeLayout.LayoutParams(bill10_length, bill10_width);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.bill10Views[k]).setLayoutParams(bill10_layout);
        }
        RelativeLayout.LayoutParams bill20_layout = new RelativeLayout.LayoutParams(bill20_length, bill20_width);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.bill20Views[k]).setLayoutParams(bill20_layout);
        }
        RelativeLayout.LayoutParams bill50_layout = new RelativeLayout.LayoutParams(bill50_length, bill50_width);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.bill50Views[k]).setLayoutParams(bill50_layout);
        }
        RelativeLayout.LayoutParams bill100_layout = new RelativeLayout.LayoutParams(bill100_length, bill100_width);
        for (int k = 0; k < 11; k++) {
            findViewById(CoinViewIds.bill100Views[k]).setLayoutParams(bill100_layout);
        }

        // The special notes are sized the same way, from their own dimensions.
        RelativeLayout.LayoutParams bill0_layout = new RelativeLayout.LayoutParams(
                (int) (resources.getDimension(R.dimen.bill0_width) * GameState.currencyImgSize),
                (int) (resources.getDimension(R.dimen.bill0_height) * GameState.currencyImgSize));
        findViewById(R.id.bill_0_KarlMarx).setLayoutParams(bill0_layout);

        RelativeLayout.LayoutParams bill200_layout = new RelativeLayout.LayoutParams(
                (int) (resources.getDimension(R.dimen.bill200_width) * GameState.currencyImgSize),
                (int) (resources.getDimension(R.dimen.bill200_height) * GameState.currencyImgSize));
        findViewById(R.id.bill_200).setLayoutParams(bill200_layout);

        // Reattached on each start. moneyViews must already be filled by initViews.
        for (int i = 0; i < CoinViewIds.allViewGroups.length; i++) {
            for (int j = 0; j < CoinViewIds.allViewGroups[i].length; j++) {
                moneyViews[i][j].setOnTouchListener(moneyTouchListener);
            }
        }
    }
}
