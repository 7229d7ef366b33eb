package jp.co.MIVITEC.calceuro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.math.BigDecimal;

/**
 * A choice button that keeps the exact amount its label shows.
 */
public class BigDecimalButton extends Button {
	public BigDecimal choiceNumber;

	public BigDecimalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BigDecimal getChoiceNumber() {
		return choiceNumber;
	}

	public void setChoiceNumber(BigDecimal choiceNumber) {
		this.choiceNumber = choiceNumber;
	}
}
