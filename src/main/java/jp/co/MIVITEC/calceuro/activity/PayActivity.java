/*
 * Runs the payment quiz: each question shows a target amount on the OK button and lays out a
 * random set of coins and bills, and the player places the right pieces onto a carton tray.
 * generateQuest builds the set in several steps. It splits the target into a tens part and a
 * remainder and picks one coin combination for each from CoinPatternGenerator. It then reshapes
 * the counts by GameState.questLevel, adds spare pieces and shows that many views per
 * denomination. onClick sums the pieces lying inside the carton's window bounds and passes whether
 * that sum equals the target to showResult; generateQuest re-enables the button that onClick
 * disables.
 */
package jp.co.MIVITEC.calceuro.activity;

import android.graphics.drawable.Drawable;
import android.icu.text.NumberFormat;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.quiz.QuizActivity;
import app.ui.listener.BackgroundCycleClickListener;

import pattern.CoinCount;
import pattern.CoinPatternGenerator;
import coins.game.CoinDenomination;
import coins.game.CoinViewIds;
import coins.game.GameState;

import androidx.core.content.res.ResourcesCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Format;
import java.util.ArrayList;
import java.util.Locale;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.MoneyImageView;

public class PayActivity extends QuizActivity {

	// カルトンの画像
	public final int[] cartonDrawables = {
			R.drawable.carton0,
			R.drawable.carton1,
			R.drawable.carton2,
			R.drawable.carton3,
			R.drawable.carton4,
			R.drawable.carton5
	};
	public int cartonIndex = 0;

	public ViewGroup moneyContainer;

    public Button okButton;
    public LinearLayout cartonArea;
    /**
     * Window-coordinate bounds of the carton, recomputed from cartonArea on each OK tap; areaTop
     * is raised above the view's top edge by a tenth of its height.
     */
    public int areaLeft;
    public int areaTop;
    public int areaRight;
    public int areaBottom;

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// --- 画面表示
		setContentView(R.layout.activity_pay);

		// --- テーマ向けBGの設定
		GameState.modeId = R.id.pay_main_layout;
		Drawable background = ResourcesCompat.getDrawable(resources, R.drawable.background_actionbar3, null);
		actionBar.containerView.setPrimaryBackground(background);

		setupDrawer();
		initViews();

		moneyContainer= findViewById(R.id.pay_main_layout);

		// ○ボタン
	    this.okButton = findViewById(R.id.pay_ok_btn);
	    // The activity itself handles the OK tap in onClick.
	    okButton.setOnClickListener(this);

	    // 紙幣エリア
		cartonArea = findViewById(R.id.carton_area);
		// The carton area gets its own click handler, built with this activity.
		cartonArea.setOnClickListener(new BackgroundCycleClickListener(this));
	}

	@Override
	public final void generateQuest() {
		// 貨幣エリアを最背面へ
		moneyContainer.removeView(moneyArea);
		// Removing moneyArea and re-adding it at child index 0 puts it behind every other child of
		// the layout, so the pieces made visible below draw above it.
		moneyContainer.addView(moneyArea, 0);

		super.generateQuest();

		// ICU NumberFormat exists only from API 24 (N), so older devices fall back to java.text;
		// both group digits for the default locale and are used through the common Format type.
		Format numberFormat = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? NumberFormat.getNumberInstance(ULocale.getDefault()) :
			java.text.NumberFormat.getNumberInstance(Locale.getDefault());
		String num = numberFormat.format(quest.getTotal());

		// hintShown decides whether the currency sign goes before the number or after it.
		okButton.setText((GameState.hintShown ? GameState.currencySign + num : (num + GameState.currencySign)));

		CoinPatternGenerator generator = CoinPatternGenerator.INSTANCE;
		CoinCount coinCount = new CoinCount();
		CoinCount question = quest;

		// Splits the total into a multiple of ten and the rest: for 37.45, truncating gives 37,
		// integer division by ten gives 3 and times ten gives 30, so onesPart is 7.45.
		BigDecimal tensPart = BigDecimal.valueOf(question.getTotal().doubleValue()).setScale(0, RoundingMode.DOWN)
				.divide(BigDecimal.TEN, 0, RoundingMode.DOWN).multiply(BigDecimal.TEN);
		BigDecimal onesPart = question.getTotal().subtract(tensPart);

		ArrayList<ArrayList<CoinDenomination>> tensCombinations = new ArrayList<>();

		int[] tensExpectedCoins10 = CoinPatternGenerator.tensValues;
		// Targets are passed as ints in hundredths: 30 becomes 3000 and 7.45 becomes 745.
		int targetTensValue10 = tensPart.multiply(BigDecimal.valueOf(100)).intValue();

		// Each finder gets an empty partial list, a zeroed counter array the length of its value
		// table and start index 0, and collects into the list passed last.
		CoinPatternGenerator.findTensCombinations(targetTensValue10, new ArrayList<CoinDenomination>(), new int[tensExpectedCoins10.length], 0, tensCombinations);

		ArrayList<ArrayList<CoinDenomination>> onesCombinations = new ArrayList<>();
		int[] onesExpectedCoins = CoinPatternGenerator.onesValues;
		int targetOnesValue = onesPart.multiply(BigDecimal.valueOf(100)).intValue();

		CoinPatternGenerator.findOnesCombinations(targetOnesValue, new ArrayList<CoinDenomination>(), new int[onesExpectedCoins.length], 0, onesCombinations);

		// 組み合わせをランダムに選ぶ
		ArrayList<CoinDenomination> combination = new ArrayList<>();
		// One combination is drawn from each list; each list must hold at least one entry, since
		// Random.nextInt(0) throws IllegalArgumentException.
		combination.addAll(tensCombinations.get(generator.random.nextInt(tensCombinations.size())));
		combination.addAll(onesCombinations.get(generator.random.nextInt(onesCombinations.size())));
		// Tallies the chosen pieces into coinCount, one field per denomination.
		for (CoinDenomination coinDenom : combination) {
			switch (coinDenom) {
			case COIN_1:
				coinCount.coin1++;
				break;
			case COIN_2:
				coinCount.coin2++;
				break;
			case COIN_5:
				coinCount.coin5++;
				break;
			case COIN_10:
				coinCount.coin10++;
				break;
			case COIN_20:
				coinCount.coin20++;
				break;
			case COIN_50:
				coinCount.coin50++;
				break;
			case COIN_100:
				coinCount.coin100++;
				break;
			case COIN_200:
				coinCount.coin200++;
				break;
			case BILL_5:
				coinCount.bill5++;
				break;
			case BILL_10:
				coinCount.bill10++;
				break;
			case BILL_20:
				coinCount.bill20++;
				break;
			case BILL_50:
				coinCount.bill50++;
				break;
			case BILL_100:
				coinCount.bill100++;
				break;
			case BILL_200:
				coinCount.bill200++;
				break;
			case BILL_500:
				coinCount.bill500++;
				break;
			}
		}

		// レベルごとに枚数を調整
		switch (GameState.questLevel) {
		// Level 1 replaces each coin100 with two coin50 and each coin200 with four coin50; for
		// example, two coin200 become eight coin50.
		case R.id.quest_lvl_1:
			if(coinCount.coin100>0){
				coinCount.coin50+=coinCount.coin100*2; // 100を50*2に
				coinCount.coin100=0;
			}
			if(coinCount.coin200>0){
				coinCount.coin50+=coinCount.coin200*4; // 200を50*4に
				coinCount.coin200=0;
			}
			break;
		// Level 2 replaces all coin200 in one of two ways, chosen by a single coin flip: three
		// coin200 become either six coin100, or three coin100 plus six coin50. Each bill5 becomes
		// five coin100, and zero or one extra coin5 is added.
		case R.id.quest_lvl_2:
			// 200 works as 100*2 or 100+50*2
			if(coinCount.coin200>0){
				if(generator.random.nextBoolean()) {
					coinCount.coin100+=coinCount.coin200*2;
				}else{
					coinCount.coin100+=coinCount.coin200;
					coinCount.coin50+=coinCount.coin200*2;
				}
				coinCount.coin200=0;
			}
			// 500 works as 100*5
			if(coinCount.bill5>0){
				coinCount.coin100+=coinCount.bill5*5;
				coinCount.bill5=0;
			}
			// マージン調整
			coinCount.coin5+=generator.random.nextInt(2);
			break;
		// Level 3 applies one flip per kind. Each bill20 becomes two bill10, or one bill10 plus
		// two bill5. Each bill50 becomes five bill10, or four bill10 plus two bill5. It then adds
		// zero or one each of coin1, coin2 and coin5.
		case R.id.quest_lvl_3:
			// 2000 works as 1000*2 or 1000+500*2
			if(coinCount.bill20>0){
				if(generator.random.nextBoolean()) {
					coinCount.bill10+=coinCount.bill20*2;
				}else{
					for(int i=0; i<coinCount.bill20; i++){
						coinCount.bill10+=1;
						coinCount.bill5+=2;
					}
				}
				coinCount.bill20=0;
			}
			// 5000 works as 1000*5 or 1000*4+500*2
			if(coinCount.bill50>0){
				if(generator.random.nextBoolean()) {
					coinCount.bill10+=coinCount.bill50*5;
				}else{
					for(int i=0; i<coinCount.bill50; i++){
						coinCount.bill10+=4;
						coinCount.bill5+=2;
					}
				}
				coinCount.bill50=0;
			}
			// マージン調整
			coinCount.coin1+=generator.random.nextInt(2);
			coinCount.coin2+=generator.random.nextInt(2);
			coinCount.coin5+=generator.random.nextInt(2);
			break;
		// With no break, level 4 runs its own extras and then falls into the level 5 and level 6
		// cases, so level 4 gets three rounds of extras, level 5 two and level 6 one.
		case R.id.quest_lvl_4:
			// マージン
			coinCount.coin100+=generator.random.nextInt(2);
			coinCount.coin200+=generator.random.nextInt(2);
			coinCount.coin5+=generator.random.nextInt(2);

		case R.id.quest_lvl_5:
			// マージン
			coinCount.coin100+=generator.random.nextInt(2);
			coinCount.coin200+=generator.random.nextInt(2);
			coinCount.coin5+=generator.random.nextInt(2);

		case R.id.quest_lvl_6:
			// マージン
			coinCount.coin1+=generator.random.nextInt(2);
			coinCount.coin2+=generator.random.nextInt(2);
			coinCount.coin5+=generator.random.nextInt(2);
			coinCount.coin100+=generator.random.nextInt(2);
			coinCount.coin200+=generator.random.nextInt(2);
			coinCount.bill5+=generator.random.nextInt(2);
			coinCount.bill10+=generator.random.nextInt(2);
			coinCount.bill20+=generator.random.nextInt(2);
			coinCount.bill50+=generator.random.nextInt(2);
			// The 200 bill appears with a chance of one in GameState.twoHundredBillRarity. With a
			// value of 1, nextInt(1) is always 0, so it never appears.
			coinCount.bill200=generator.random.nextInt(GameState.twoHundredBillRarity.intValue())==1?1:0;
			break;
		}

		// default 50までの
		coinCount.coin50+=generator.random.nextInt(2);
		coinCount.coin20+=generator.random.nextInt(2);
		coinCount.coin10+=generator.random.nextInt(2);

		// Within each group, the first allowance views that exist and have a kind are shown and
		// the rest are hidden, so an allowance of 3 shows positions 0 to 2.
		int[][] allViewGroups = CoinViewIds.allViewGroups;
		for (int[] viewGroup : allViewGroups) {
			int column = 0;
			for (int id : viewGroup) {

				MoneyImageView coin = findViewById(id);
				// Missing views and views without a kind are skipped without advancing column.
				if(coin==null || coin.getKind() == null){
					continue;
				}
				int allowance = 0;
				switch (coin.getKind()) {
				case COIN_1:
					allowance = coinCount.coin1;
					break;
				case COIN_2:
					allowance = coinCount.coin2;
					break;
				case COIN_5:
					allowance = coinCount.coin5;
					break;
				case COIN_10:
					allowance = coinCount.coin10;
					break;
				case COIN_20:
					allowance = coinCount.coin20;
					break;
				case COIN_50:
					allowance = coinCount.coin50;
					break;
				case COIN_100:
					allowance = coinCount.coin100;
					break;
				case COIN_200:
					allowance = coinCount.coin200;
					break;
				case BILL_5:
					allowance = coinCount.bill5;
					break;
				case BILL_10:
					allowance = coinCount.bill10;
					break;
				case BILL_20:
					allowance = coinCount.bill20;
					break;
				case BILL_50:
					allowance = coinCount.bill50;
					break;
				case BILL_100:
					allowance = coinCount.bill100;
					break;
				// Kinds not listed here, BILL_200 and BILL_500 among them, keep allowance 0 and
				// are hidden.
				default:
				}

				if(column < allowance){
					coin.setVisibility(View.VISIBLE);
					// bringToFront keeps the visible pieces drawn above the others in their
					// parent.
					coin.bringToFront();
				}else{
					coin.setVisibility(View.INVISIBLE);
				}
				column++;
			}
		}
		// 出題ごとに、ボタン再び押せるように。
		this.okButton.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pay_ok_btn) {
			// Stays disabled until the next generateQuest, so a second tap cannot call showResult
			// again for the same question.
			this.okButton.setEnabled(false);

			int[] viewXYLocation = new int[2];
			if(cartonArea==null){
		        cartonArea = findViewById(R.id.carton_area);
			}
	        cartonArea.getLocationInWindow(viewXYLocation);

			areaRight= viewXYLocation[0] + cartonArea.getWidth();
			areaBottom = viewXYLocation[1] + cartonArea.getHeight();
			areaLeft = viewXYLocation[0];
			// Example: a carton at y 400 with height 200 gives areaBottom 600 and areaTop 400 - 20
			// = 380, so pieces may stick out slightly above the tray.
			areaTop = viewXYLocation[1] - ((areaBottom - viewXYLocation[1]) / 10);
			// ◎判定 カルトンにあるかどうか確認。全部ないと×
			BigDecimal totalAmount = new BigDecimal("0.00");
			MoneyImageView[][] groups = moneyViews;
			for (MoneyImageView[] moneyViews : groups) {
				for (MoneyImageView moneyView : moneyViews) {
					viewXYLocation = new int[2];
					moneyView.getLocationInWindow(viewXYLocation);
					// A piece counts only if its whole bounding box is inside the area; the right
					// and bottom edges get one pixel of slack.
					if(viewXYLocation[1] < areaTop
							|| viewXYLocation[0] < areaLeft
							|| viewXYLocation[1] + moneyView.getHeight() > areaBottom +1
							|| viewXYLocation[0] + moneyView.getWidth() > areaRight +1){
						continue;
					}
					totalAmount = totalAmount.add( moneyView.getKind().value);
				}
			}

			// 200問題だけ特別処理のため。
			CoinCount question = quest;
			// bill_200 is looked up by its own id and checked only when the question's
			// twoHundredBill flag is 1.
			if(question.twoHundredBill==1){
				viewXYLocation = new int[2];
				MoneyImageView moneyView = findViewById(R.id.bill_200);
				moneyView.getLocationInWindow(viewXYLocation);
				if(viewXYLocation[1] < areaTop
						|| viewXYLocation[0] < areaLeft
						|| viewXYLocation[1] + moneyView.getHeight() > areaBottom + 1
						|| viewXYLocation[0] + moneyView.getWidth() > areaRight +1){
					// If it lies outside the carton, the answer is judged on the sum without it.
					showResult(quest.getTotal().equals(totalAmount));
					return;
				}
				totalAmount = totalAmount.add(CoinDenomination.BILL_200.value);
			}

			showResult(quest.getTotal().equals(totalAmount));
		}
	}

}
