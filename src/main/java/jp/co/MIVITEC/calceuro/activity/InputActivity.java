/*
 * Lets the player type the total of the shown money on an on-screen keypad, then checks it.
 * onCreate hides the soft keyboard, binds the digit, separator, OK, erase and delete buttons to
 * onClick, and labels the separator key with the default locale's decimal separator. On OK,
 * onClick rewrites the locale-formatted text as a plain decimal string, padding a one-digit
 * fraction to two digits, then compares it with the quest total; other taps edit the field.
 * generateQuest clears the field and re-enables OK for each new quest.
 */
package jp.co.MIVITEC.calceuro.activity;

import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormatSymbols;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.quiz.QuizActivity;

import coins.game.GameState;

import androidx.core.content.res.ResourcesCompat;

import java.math.BigDecimal;
import java.util.Locale;

import jp.co.MIVITEC.calceuro.R;

public class InputActivity extends QuizActivity {

    /**
     * Holds eleven ids, ten digits followed by the separator key; onClick searches this array to
     * tell keypad taps from other clicks.
     */
    public int[] digitButtonIds;
    public Button[] digitButtons;
    public EditText inputField;
    public Button okButton;
    /**
     * Prepended when the separator is typed into an empty field.
     */
    public String zeroLabel;
    /**
     * A one-character string used both as the separator key's label and to split the input when
     * parsing.
     */
    public String decimalSeparator;
    public ViewGroup mainLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // キーボードが出ないようにする
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_input);
        GameState.modeId = R.id.input_main_layout;
        Drawable actionBarBackground = ResourcesCompat.getDrawable(this.getResources(), R.drawable.background_actionbar2, null);
        this.actionBar.containerView.setPrimaryBackground(actionBarBackground);
        this.setupDrawer();

        this.initViews();

        mainLayout = findViewById(R.id.input_main_layout);
        // カートンは表示しない
        findViewById(R.id.carton_area).setVisibility(View.GONE);

        // 数字ボタンを登録する
        digitButtonIds = new int[] { R.id.digit_btn_1, R.id.digit_btn_2, R.id.digit_btn_3, R.id.digit_btn_4, R.id.digit_btn_5, R.id.digit_btn_6, R.id.digit_btn_7, R.id.digit_btn_8, R.id.digit_btn_9, R.id.digit_btn_0, R.id.digit_btn_decimal_separator };
        digitButtons = new Button[digitButtonIds.length];
        for (int i = 0, numBtnId; i < digitButtonIds.length; i++) {
            numBtnId = digitButtonIds[i];
            digitButtons[i] = this.findViewById(numBtnId);
            digitButtons[i].setOnClickListener(this);
        }

        // テキストフィールドを登録
        inputField = this.findViewById(R.id.input_edittext);
        // TYPE_NULL, together with the hidden soft-input mode, keeps the system keyboard away, so
        // text enters only through the keypad.
        inputField.setRawInputType(InputType.TYPE_NULL);

        // 動作ボタンを登録する
        okButton = this.findViewById(R.id.input_ok_btn);
        okButton.setOnClickListener(this);
        this.findViewById(R.id.input_erase_btn).setOnClickListener(this);
        this.findViewById(R.id.input_del_btn)  .setOnClickListener(this);

        //「0」キーに表示される文字列
        zeroLabel = resources.getString(R.string.digit_btn_0_label);

        //ロケールの小数点記号に応じて小数点キーを表示させる
        char separatorChar;
        // The android.icu symbols need API 24 and java.text gives the same symbol below it; a
        // German locale yields ',' and a US locale '.'.
        if (Build.VERSION.SDK_INT >= 24) {
            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(ULocale.getDefault());
            separatorChar = dfs.getDecimalSeparator();
        } else {
            java.text.DecimalFormatSymbols dfs = new java.text.DecimalFormatSymbols(Locale.getDefault());
            separatorChar = dfs.getDecimalSeparator();
        }
        decimalSeparator = Character.toString(separatorChar);
        ((Button)this.findViewById(R.id.digit_btn_decimal_separator)).setText(decimalSeparator);
    }

    @Override
    public final void generateQuest(){

        // removeView comes before addView, because addView throws when the view already has a
        // parent.
        mainLayout.removeView(moneyArea);
        mainLayout.addView(moneyArea,0); //mainLayoutの一番上に追加

        super.generateQuest();
        // This clears the previous answer and undoes the OK disable done in onClick.
        inputField.setText("");
        okButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int tappedId = v.getId();
        if (tappedId == R.id.input_ok_btn) { // OKボタン
            String inputText = inputField.getText().toString();
            // Empty input returns before OK is disabled, so the player can still answer.
            if ("".equals(inputText) || inputText.length() == 0) return;

            okButton.setEnabled(false);

            BigDecimal inputNumber = new BigDecimal("0.00");
            try {
                //ロケールの小数点記号を.区切りの形式に変換
                String integerPart; //小数点以前
                String fractionPart; //小数点以降

                // Only the first separator splits the text; e.g. '12,5' with ',' gives '12' and
                // '5', later padded to '12.50'.
                int pos = inputText.indexOf(decimalSeparator);
                if (pos != -1) {
                    //入力されたテキストが小数を含む場合、
                    //小数点前は0番目からpos番目の1文字前、
                    //小数点後は+1の位置から末端まで
                    integerPart = inputText.substring(0, pos);
                    fractionPart = inputText.substring(pos + 1);
                } else {
                    //入力されたテキストが小数を含まなかった場合、
                    //小数点以下は00とする
                    integerPart = inputText;
                    fractionPart = "00";
                }

                //1文字の時だけ後ろに0を付与する
                //(入力欄に2桁入力していればfractionPartは2桁になる)
                if (fractionPart.length() == 1) {
                    // The padding gives a scale of 2, since BigDecimal.equals compares scale with
                    // the total; more than two typed fraction digits keep their longer scale.
                    fractionPart = fractionPart + "0";
                }
                inputNumber = new BigDecimal(integerPart + "." + fractionPart);
            } catch(NumberFormatException e) {
                // A second separator stays inside fractionPart, as in '1,2,3' becoming '1.2,3',
                // which the constructor rejects; this negative value then goes to the comparison.
                inputNumber = new BigDecimal("-99.99"); // ありえない値を入れる
            }
            showResult(quest.getTotal().equals(inputNumber));
        } else if (tappedId == R.id.input_erase_btn) { // 消去ボタン
            inputField.setText("");
        } else if (tappedId == R.id.input_del_btn) { // 削除ボタン
            final String editString = inputField.getText().toString();
            if (editString.length() != 0) {
                // Drops the last character and leaves an empty field as it is.
                inputField.setText(editString.substring(0, editString.length() - 1));
            }
        } else {
            for (int numBtnId : digitButtonIds) {
                if (tappedId == numBtnId) {
                    // Reads the tapped key's label, so the separator key inserts the locale's
                    // symbol rather than a fixed '.'.
                    TextView numBtn = findViewById(v.getId());
                    String existString = inputField.getText().toString();
                    String addedString = numBtn.getText().toString();

                    //入力済の文字数が0の時に小数点キーが押されたら
                    //0.と表示されるよう見映えを操作
                    if (existString.length() == 0 && addedString.equals(decimalSeparator)) {
                        inputField.append(zeroLabel);
                    }
                    inputField.append(addedString);
                    break;
                }
            }
        }
    }
}
