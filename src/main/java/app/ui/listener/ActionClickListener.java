/*
 * Handles clicks for two screens, chosen by kind. With kind 0 it re-enables the badge-clear menu
 * item and cancels the clear-badges dialog task. With any other kind, a click on the next-question
 * button hides the optional Lottie animation, closes the quiz result dialog and generates a new
 * question.
 */
package app.ui.listener;

import android.view.MenuItem;
import android.view.View;

import app.quiz.QuizActivity;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.MIVITEC.calceuro.R;
import jp.co.MIVITEC.calceuro.activity.BadgeActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * target and extra are cast by kind. For kind 0 they must be a ClearBadgeTask and a MenuItem.
     * For other kinds they must be a QuizActivity and a LottieAnimationView, which may be null.
     * Passing the wrong types throws ClassCastException on click.
     */
    public final Object target, extra;
    public final int kind;

    // kind:
    // 0 - cancel of the clear-all-badges dialog
    // otherwise - next question
    public ActionClickListener(final Object target, final int kind, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0 -> {
                final BadgeActivity.ClearBadgeTask task = (BadgeActivity.ClearBadgeTask) target;
                final MenuItem badgeClear = (MenuItem) extra;

                badgeClear.setEnabled(true);
                task.cancel();
            }
            default -> {
                final QuizActivity quiz = (QuizActivity) target;
                final LottieAnimationView animation = (LottieAnimationView) extra;

                final int questId = v.getId();

                // A click on any other view id does nothing.
                if (questId == R.id.next_question_btn) {

                    if (animation != null)
                        animation.setVisibility(View.GONE);

                    quiz.resultDialog.dismiss();
                    quiz.generateQuest();
                }
            }
        }
    }
}
