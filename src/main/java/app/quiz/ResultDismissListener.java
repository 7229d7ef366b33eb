/*
 * Forwards a tap on whatever view it is set on to a new ActionClickListener built with kind 1 and
 * the animation view. That listener receives the result dialog's next_question_btn, so
 * resultDialog must already exist when the tap arrives.
 */
package app.quiz;

import android.view.View;

import app.ui.listener.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.MIVITEC.calceuro.R;

/**
 * A tap on the result dialog does what its next button does.
 */
public final class ResultDismissListener implements View.OnClickListener {
    public final QuizActivity quiz;
    public final LottieAnimationView animation;

    public ResultDismissListener(final QuizActivity quiz, final LottieAnimationView animation) {
        this.quiz = quiz;
        this.animation = animation;
    }

    @Override
    public void onClick(final View v) {
        new ActionClickListener(quiz, 1, animation).onClick(quiz.resultDialog.findViewById(R.id.next_question_btn));
    }
}
