/*
 * Builds the settings screen from several controls: a volume slider bound to the music stream,
 * checkboxes and a size radio group that start from the current GameState values, and preview
 * images drawn at each scale. Each toggle goes to its own listener class. onPause shows a
 * completion toast and writes the settings to the SETTING_PREFS shared preferences, so leaving the
 * screen by any route saves them.
 */
package jp.co.MIVITEC.calceuro.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.quiz.BaseActivity;

import app.ui.listener.RotationToggleListener;
import app.ui.listener.RandomPositionToggleListener;
import app.ui.listener.DullColorToggleListener;
import app.ui.listener.ImageSizeCheckedCallback;
import app.ui.listener.SoundToggleListener;
import app.ui.listener.VibrationToggleListener;

import coins.game.GameState;
import coins.game.SettingsStorage;

import androidx.core.content.res.ResourcesCompat;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.view.TableRadioGroup;

public class SettingActivity extends BaseActivity{

	// 音量調節シークバー
	public AudioManager audioManager;
    public static final int defaultValue = 0x000;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// --- 画面表示
		setContentView(R.layout.activity_setting);

		// --- テーマ向けBGの設定
		Resources resources = getResources();
		Drawable background = ResourcesCompat.getDrawable(resources, R.drawable.background_actionbar4, null);
		actionBar.containerView.setPrimaryBackground(background);

		// ActionBarでアクティビティタイトル表示
		String title = actionBar.context.getString(R.string.setting_label);
		actionBar.decorToolbar.setTitle(title);

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE);

		// --- 各種設定
		// 音量
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The slider spans 0 to the music stream's maximum and starts at the current level; the
		// listener is attached after setProgress, so the initial value sets no volume.
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int nowVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		SeekBar seekBar = findViewById(R.id.volume_seekbar);
		seekBar.setMax(maxVolume);
		seekBar.setProgress(nowVolume);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Each change applies the volume at once; flags 0 means no system volume panel and
				// no feedback sound.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}
		});
		// 判定音
		CheckBox check = findViewById(R.id.result_sound_on_check);
		// Each checkbox is set from its GameState flag before its toggle listener is attached.
		check.setChecked(GameState.resultSoundOn);
		check.setOnClickListener(new SoundToggleListener());
		// バイブ
		check = findViewById(R.id.vibrate_on_check);
		check.setChecked(GameState.vibratorOn);
		check.setOnClickListener(new VibrationToggleListener());
		// 彩度カット
		check = findViewById(R.id.dull_color_on_check);
		check.setChecked(GameState.dullColorOn);
		check.setOnClickListener(new DullColorToggleListener());
		// ランダム表示
		check = findViewById(R.id.random_position_on_check);
		check.setChecked(GameState.randomPositionOn);
		check.setOnClickListener(new RandomPositionToggleListener());
		// 回転
		check = findViewById(R.id.rotating_on_check);
		check.setChecked(GameState.rotatingAnimOn);
		check.setOnClickListener(new RotationToggleListener());

		// 貨幣画像サイズ ラジオボタン
		TableRadioGroup rg = findViewById(R.id.size_radiogroup);
		float sizeOfImg = GameState.currencyImgSize;
		// Exact float comparison: only 1.0f, 1.2f and 1.5f select a button, and any other stored
		// size leaves the group unchecked.
		if (sizeOfImg == 1.0f)
			rg.check(R.id.currency_img_size_normal);
		else if (sizeOfImg == 1.2f)
			rg.check(R.id.currency_img_sizeX);
		else if (sizeOfImg == 1.5f)
			rg.check(R.id.currency_img_sizeXL);
		// Attached after the initial check, so that selection is made before any callback is
		// registered.
		rg.setOnCheckedChangeListener(new ImageSizeCheckedCallback());

		TextView radioText;
		radioText = findViewById(R.id.currency_img_sizeX);
		// The scale factor is passed as a format argument to the label string.
		radioText.setText(getString(R.string.setting_currency_img_sizeL, 1.2f));

		radioText = findViewById(R.id.currency_img_sizeXL);
		radioText.setText(getString(R.string.setting_currency_img_sizeXL, 1.5f));

		View typeA;
		typeA = findViewById(R.id.typeA_sizeNormal_img);
		// Each preview is the base dimension times its scale, truncated to whole pixels: a 33 px
		// diameter gives 33, 39 and 49 at 1.0, 1.2 and 1.5.
		TableRow.LayoutParams params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.coin_1_diameter) * 1.0f), (int)(resources.getDimension(R.dimen.coin_1_diameter) * 1.0f));
		typeA.setLayoutParams(params);

		typeA = findViewById(R.id.typeA_sizeL_img);
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.coin_1_diameter) * 1.2f), (int)(resources.getDimension(R.dimen.coin_1_diameter) * 1.2f));
		typeA.setLayoutParams(params);

		typeA = findViewById(R.id.typeA_sizeXL_img);
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.coin_1_diameter) * 1.5f), (int)(resources.getDimension(R.dimen.coin_1_diameter) * 1.5f));
		typeA.setLayoutParams(params);


		View typeB;
		typeB = findViewById(R.id.typeB_sizeNormal_img);
		// The same three scales, applied to the coin_100 diameter.
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.coin_100_diameter) * 1.0f), (int)(resources.getDimension(R.dimen.coin_100_diameter) * 1.0f));
		typeB.setLayoutParams(params);

		typeB = findViewById(R.id.typeB_sizeL_img);
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.coin_100_diameter) * 1.2f), (int)(resources.getDimension(R.dimen.coin_100_diameter) * 1.2f));
		typeB.setLayoutParams(params);

		typeB = findViewById(R.id.typeB_sizeXL_img);
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.coin_100_diameter) * 1.5f), (int)(resources.getDimension(R.dimen.coin_100_diameter) * 1.5f));
		typeB.setLayoutParams(params);


		View typeC;
		typeC = findViewById(R.id.typeC_sizeNormal_img);
		// Bill previews scale width and height separately from the bill5 dimensions.
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.bill5_width) * 1.0f), (int)(resources.getDimension(R.dimen.bill5_height) * 1.0f));
		typeC.setLayoutParams(params);

		typeC = findViewById(R.id.typeC_sizeL_img);
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.bill5_width) * 1.2f), (int)(resources.getDimension(R.dimen.bill5_height) * 1.2f));
		typeC.setLayoutParams(params);

		typeC = findViewById(R.id.typeC_sizeXL_img);
		params = new TableRow.LayoutParams((int)(resources.getDimension(R.dimen.bill5_width) * 1.5f), (int)(resources.getDimension(R.dimen.bill5_height) * 1.5f));
		typeC.setLayoutParams(params);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting_menu, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// A null item is reported as not handled.
		if (item == null) {
			return false;
		}
		int itemId = item.getItemId();
        if (itemId == android.R.id.home 
        		|| itemId == R.id.setting_save_menu) {
        	// Home and save both just finish, and the save itself happens in onPause, so the two
        	// behave the same; the item is still passed to super afterwards.
        	finish();
        }
		return super.onOptionsItemSelected(item);
	}

	// メッセージを表示する
	@Override
	public final void onPause() {
		// Runs each time the screen loses the foreground, not only when it closes, so the toast
		// and the save happen on every pause.
		super.onPause();

		// トースト　
		Context context = getApplicationContext();
		// A custom-view toast built from the toast_settings_complete layout, shown for
		// LENGTH_LONG.
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_settings_complete,
				(ViewGroup) findViewById(R.id.setting_complete_toast_layout)
				);
		toast.setView(layout);
		toast.show();
		// Preferencesへ保存
		SettingsStorage.saveSettings(getSharedPreferences("SETTING_PREFS", Context.MODE_PRIVATE));
	}
}
