/*
 * Shows an amount of money and asks the player to pick its total from a row of choice buttons.
 * onCreate binds the buttons and makes this activity their click listener. generateQuest lets the
 * superclass build the quest, then derives wrong answers from the quest's total and coin counts,
 * filters and shuffles them, slots in the correct total and labels each button. onClick disables
 * every button and reports whether the tapped button's value equals the total. The button count
 * comes from GameState and must agree with the number of button ids and with the size of
 * choiceButtons, which is fixed when the activity is constructed.
 */
package jp.co.MIVITEC.calceuro.activity;

import android.graphics.drawable.Drawable;
import android.icu.text.NumberFormat;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.quiz.QuizActivity;

import coins.game.CoinDenomination;
import coins.game.GameState;

import androidx.core.content.res.ResourcesCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.BigDecimalButton;

public class ChoiceActivity extends QuizActivity
{
    /**
     * One entry per choice button, filled in onCreate in the order of GameState.choiceButtonIds;
     * each button carries the BigDecimal value it stands for.
     */
    public final BigDecimalButton[] choiceButtons;
    public ViewGroup mainLayout;

    public ChoiceActivity() {
        // The length is read from GameState.choiceButtonCount once, at construction, while every
        // later loop uses the same field as its bound, so the two must agree.
        choiceButtons = new BigDecimalButton[GameState.choiceButtonCount];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice);
        GameState.modeId = R.id.choice_main_layout;
        Drawable actionBarBackground = ResourcesCompat.getDrawable(this.getResources(), R.drawable.background_actionbar1, null);
        this.actionBar.containerView.setPrimaryBackground(actionBarBackground);
        this.setupDrawer();
        this.initViews();

        // Kept so that generateQuest can move moneyArea to the top of this layout.
        mainLayout = findViewById(R.id.choice_main_layout);
        // カートンは表示しない
        findViewById(R.id.carton_area).setVisibility(View.GONE);

        // Each button sends its taps to onClick below, and its id is taken from
        // GameState.choiceButtonIds at the same index as in choiceButtons.
        for (int i = 0; i < GameState.choiceButtonCount; i++) {
            choiceButtons[i] = findViewById(GameState.choiceButtonIds[i]);
            choiceButtons[i].setOnClickListener(this);
        }
    }

    @Override
    public final void generateQuest()
    {
        // お金の表示エリアを一番上に配置
        mainLayout.removeView(moneyArea);
        // removeView must come first, because Android's addView throws when the view still has a
        // parent; re-adding it at index 0 puts the money area above the other children.
        mainLayout.addView(moneyArea, 0);

        // The quest fields used below are read only after this call, so the superclass step has to
        // come before the choices are built.
        super.generateQuest();

        // 選択肢の作成
        List<BigDecimal> cl = new ArrayList<BigDecimal>();  //CoinList
        // Each distractor below is either this total shifted by a fixed amount or a swap value.
        BigDecimal total = quest.getTotal();

        switch (GameState.questLevel) {
            case R.id.quest_lvl_1:
                // The swap value counts only these two denominations, with each count priced at
                // the other denomination, and it is added only when the two counts differ.
                if (quest.coin10 != quest.coin20) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.COIN_10.multiplyBy(BigDecimal.valueOf(quest.coin20)))
                            .add(CoinDenomination.COIN_20.multiplyBy(BigDecimal.valueOf(quest.coin10)))
                    );
                }
                // With at least one of that coin, shifts of 0.30 to 0.50 either way are added; for
                // a total of 3.20 they give 2.70, 3.70, 2.80, 3.60, 2.90 and 3.50.
                if (quest.coin50 >= 1) { // 1枚満額-1枚ずつ
                    cl.add(total.subtract(new BigDecimal("0.50")));
                    cl.add(total.add(new BigDecimal("0.50")));
                    cl.add(total.subtract(new BigDecimal("0.40")));
                    cl.add(total.add(new BigDecimal("0.40")));
                    cl.add(total.subtract(new BigDecimal("0.30")));
                    cl.add(total.add(new BigDecimal("0.30")));
                }
                // The ±0.10 and ±0.20 shifts are added on every level-1 quest, so this level has
                // at least four candidates before filtering.
                cl.add(total.subtract(new BigDecimal("0.10"))); // 10cent減
                cl.add(total.add(new BigDecimal("0.10"))); // 10cent増
                cl.add(total.subtract(new BigDecimal("0.20"))); // 20cent減
                cl.add(total.add(new BigDecimal("0.20"))); // 20cent増
                break;
            // Level 2 repeats level 1 and adds ±0.05, ±1.00 and ±2.00 shifts, each only when the
            // matching count field is at least one.
            case R.id.quest_lvl_2:
                if (quest.coin10 != quest.coin20) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.COIN_10.multiplyBy(BigDecimal.valueOf(quest.coin20)))
                            .add(CoinDenomination.COIN_20.multiplyBy(BigDecimal.valueOf(quest.coin10)))
                    );
                }
                if (quest.coin50 >= 1) { // 1枚満額-1枚ずつ
                    cl.add(total.subtract(new BigDecimal("0.50")));
                    cl.add(total.add(new BigDecimal("0.50")));
                    cl.add(total.subtract(new BigDecimal("0.40")));
                    cl.add(total.add(new BigDecimal("0.40")));
                    cl.add(total.subtract(new BigDecimal("0.30")));
                    cl.add(total.add(new BigDecimal("0.30")));
                }
                if (quest.coin5 >= 1) { // 5cent増減
                    cl.add(total.subtract(new BigDecimal("0.05")));
                    cl.add(total.add(new BigDecimal("0.05")));
                }
                if (quest.coin100 >= 1) { // 1euro増減
                    cl.add(total.subtract(new BigDecimal("1.00")));
                    cl.add(total.add(new BigDecimal("1.00")));
                }
                if (quest.coin200 >= 1) { // 2euro増減
                    cl.add(total.subtract(new BigDecimal("2.00")));
                    cl.add(total.add(new BigDecimal("2.00")));
                }
                cl.add(total.subtract(new BigDecimal("0.10"))); // 10cent減
                cl.add(total.add(new BigDecimal("0.10"))); // 10cent増
                cl.add(total.subtract(new BigDecimal("0.20"))); // 20cent減
                cl.add(total.add(new BigDecimal("0.20"))); // 20cent増
                break;
            // Level 3 keeps the level-2 coin shifts but not the unconditional ±0.10 and ±0.20
            // shifts, and it adds a bill swap and ±5.00 and ±10.00 shifts that depend on the bill
            // counts.
            case R.id.quest_lvl_3:
                if (quest.coin10 != quest.coin20) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.COIN_10.multiplyBy(BigDecimal.valueOf(quest.coin20)))
                            .add(CoinDenomination.COIN_20.multiplyBy(BigDecimal.valueOf(quest.coin10)))
                    );
                }
                if (quest.coin50 >= 1) { // 1枚満額-1枚ずつ
                    cl.add(total.subtract(new BigDecimal("0.50")));
                    cl.add(total.add(new BigDecimal("0.50")));
                    cl.add(total.subtract(new BigDecimal("0.40")));
                    cl.add(total.add(new BigDecimal("0.40")));
                    cl.add(total.subtract(new BigDecimal("0.30")));
                    cl.add(total.add(new BigDecimal("0.30")));
                }
                if (quest.coin5 >= 1) { // 5cent増減
                    cl.add(total.subtract(new BigDecimal("0.05")));
                    cl.add(total.add(new BigDecimal("0.05")));
                }
                if (quest.coin100 >= 1) { // 1euro増減
                    cl.add(total.subtract(new BigDecimal("1.00")));
                    cl.add(total.add(new BigDecimal("1.00")));
                }
                if (quest.coin200 >= 1) { // 2euro増減
                    cl.add(total.subtract(new BigDecimal("2.00")));
                    cl.add(total.add(new BigDecimal("2.00")));
                }
                if (quest.bill10 != quest.bill5) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.BILL_5.multiplyBy(BigDecimal.valueOf(quest.bill10)))
                            .add(CoinDenomination.BILL_10.multiplyBy(BigDecimal.valueOf(quest.bill5)))
                    );
                }
                if (quest.bill10 >= 1) { // 5euro増減
                    cl.add(total.subtract(new BigDecimal("5.00")));
                    cl.add(total.add(new BigDecimal("5.00")));
                }
                if (quest.bill5 >= 1) { // 10euro増減
                    cl.add(total.subtract(new BigDecimal("10.00")));
                    cl.add(total.add(new BigDecimal("10.00")));
                }
                break;
            // Levels 4 to 6 share one list: the shifts from 0.05 to 2.00 and from 5.00 to 50.00
            // are always added, while the swaps and the 100.00 decrease depend on the counts.
            case R.id.quest_lvl_4:
            case R.id.quest_lvl_5:
            case R.id.quest_lvl_6:
                if (quest.coin100 != quest.coin200) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.COIN_100.multiplyBy(BigDecimal.valueOf(quest.coin200)))
                            .add(CoinDenomination.COIN_200.multiplyBy(BigDecimal.valueOf(quest.coin100)))
                    );
                }
                cl.add(total.subtract(new BigDecimal("0.50")));
                cl.add(total.add(new BigDecimal("0.50")));
                cl.add(total.subtract(new BigDecimal("0.40")));
                cl.add(total.add(new BigDecimal("0.40")));
                cl.add(total.subtract(new BigDecimal("0.30")));
                cl.add(total.add(new BigDecimal("0.30")));
                cl.add(total.subtract(new BigDecimal("2.00")));
                cl.add(total.add(new BigDecimal("2.00")));
                cl.add(total.subtract(new BigDecimal("1.00")));
                cl.add(total.add(new BigDecimal("1.00")));
                cl.add(total.subtract(new BigDecimal("0.05")));
                cl.add(total.add(new BigDecimal("0.05")));

                if (quest.bill10 != quest.bill5) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.BILL_5.multiplyBy(BigDecimal.valueOf(quest.bill10)))
                            .add(CoinDenomination.BILL_10.multiplyBy(BigDecimal.valueOf(quest.bill5)))
                    );
                }
                if (quest.bill5 != quest.bill20) { // スワップ
                    cl.add(new BigDecimal("0.00")
                            .add(CoinDenomination.BILL_10.multiplyBy(BigDecimal.valueOf(quest.bill20)))
                            .add(CoinDenomination.BILL_20.multiplyBy(BigDecimal.valueOf(quest.bill5)))
                    );
                }

                cl.add(total.subtract(new BigDecimal("5.00"))); // 5euro減
                cl.add(total.add(new BigDecimal("5.00"))); // 5euro増
                cl.add(total.subtract(new BigDecimal("10.00"))); // 10euro減
                cl.add(total.add(new BigDecimal("10.00"))); // 10euro増
                cl.add(total.subtract(new BigDecimal("20.00"))); // 20euro減
                cl.add(total.add(new BigDecimal("20.00"))); // 20euro増
                cl.add(total.subtract(new BigDecimal("50.00"))); // 50euro減
                cl.add(total.add(new BigDecimal("50.00"))); // 50euro増

                // Only the decrease is added, and only with at least two of that bill.
                if (quest.bill100 >= 2) {
                    cl.add(total.subtract(new BigDecimal("100.00"))); // 100euro減
                }
                break;
        }

        // 負になる選択肢の削除
        for (Iterator<BigDecimal> it = cl.iterator(); it.hasNext();) {
            BigDecimal curr = it.next();
            if (curr.doubleValue() <= 0.0d) it.remove();
        }

        // 重複した選択肢の削除
        Set<BigDecimal> rs = new HashSet<BigDecimal>(cl); //RemovedSet
        // A distractor equal to the answer (a swap value can be) would show it on two buttons.
        rs.remove(total);
        // HashSet uses BigDecimal.equals, which also compares scale, so 1.5 and 1.50 would stay as
        // two entries; the set's order is lost, but the shuffle below makes that irrelevant.
        cl.clear();
        cl.addAll(rs);

        // 候補をシャッフル
        Collections.shuffle(cl);

        // subList is a view of cl, so writes go into cl. cl must hold at least choiceButtonCount
        // entries, or subList throws IndexOutOfBoundsException.
        List<BigDecimal> selectedCl = cl.subList(0, GameState.choiceButtonCount); //出題数を超える候補を削除し、sCLを生成
        // The distractor in slot 0 is overwritten by the total; because the total was removed from
        // the set, the answer appears on exactly one button.
        selectedCl.set(0, total); // 正解(total)を切り取ったCLに追加
        // The second shuffle moves the answer away from position 0.
        Collections.shuffle(selectedCl); //選択肢をシャッフル
        BigDecimal[] choices = new BigDecimal[GameState.choiceButtonCount];
        // The values are copied out because selectedCl is backed by cl.
        for(int j=0; j<GameState.choiceButtonCount; j++) choices[j] = selectedCl.get(j); //BDBに追加

        // 選択肢のラベルをセットする
        for (int k=0; k<GameState.choiceButtonCount; k++) {
            String formatted;
            // The android.icu NumberFormat needs API 24, and older devices fall back to java.text;
            // both use the default locale, so grouping and the decimal mark follow the device,
            // e.g. 1234.5 as 1,234.5 or 1.234,5.
            if (Build.VERSION.SDK_INT >= 24) {
                formatted = NumberFormat.getNumberInstance(ULocale.getDefault()).format(choices[k]);
            }
            else {
                formatted = java.text.NumberFormat.getNumberInstance(Locale.getDefault()).format(choices[k]);
            }

            StringBuilder sb = new StringBuilder();
            if (GameState.hintShown)
                sb.append(currencySignOf()).append(formatted); // 記号を数値の前に表示
            else
                sb.append(formatted).append(currencySignOf()); // 記号を数値の後に表示
            choiceButtons[k].setText(sb.toString());
            // The label is only for display; onClick compares this stored value, not the text.
            choiceButtons[k].setChoiceNumber(choices[k]);
        }

        // This re-enables the buttons that onClick disabled after the previous answer.
        for (BigDecimalButton bdb : choiceButtons) {
            bdb.setEnabled(true);
        }
    }

    private static String currencySignOf() {
        return GameState.currencySign;
    }

    @Override
    public void onClick(View v) {

        // All buttons are disabled before judging, so further taps are ignored until the next
        // generateQuest.
        for (BigDecimalButton bdb : choiceButtons) {
            bdb.setEnabled(false);
        }

        for (int i = 0; i < GameState.choiceButtonCount; i++) {
            // Only a view whose id is one of the choice button ids is cast to BigDecimalButton and
            // judged.
            if (GameState.choiceButtonIds[i] == v.getId()) {
                BigDecimal choiceNumber = ((BigDecimalButton) v).getChoiceNumber();
                // BigDecimal.equals also compares scale, so the stored choice must have the same
                // scale as the total to count as correct.
                showResult(quest.getTotal().equals(choiceNumber));
                return;
            }
        }
    }
}
