/*
 * Copies the clicked CheckBox's checked state into the shared GameState.dullColorOn flag; a view
 * that is not a CheckBox throws on the cast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.CheckBox;

import coins.game.GameState;

public final class DullColorToggleListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
        final CheckBox checkBox = (CheckBox) v;
        final boolean isChecked = checkBox.isChecked();
        GameState.dullColorOn = isChecked;
    }
}
