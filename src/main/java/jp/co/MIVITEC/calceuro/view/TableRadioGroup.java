package jp.co.MIVITEC.calceuro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import coins.game.GameState;
import jp.co.MIVITEC.calceuro.R;

/**
 * A radio group laid out as a table. Radio buttons sit inside TableRow children, and this class
 * keeps at most one of them checked.
 */
public class TableRadioGroup extends TableLayout {

	// holds the checked id; the selection is empty by default
	public int checkedId = View.NO_ID;
	// registers the checked listener on the radio buttons of added rows
	public HierarchyListener hierarchyListener;
	// optional checked listener; while it is set, a selection changes the currency image size
	public OnCheckedCallback checkedCallback;
	// tracks whether we are protecting against a recurrent state change
	// (resulting from a children addition or removal for example) in this
	// case we should not treat a child state change as a user action to
	// avoid overwriting the checkedId value that should have be set to the
	// next selected id
	public boolean ignoreChanges = false;
	/**
	 * The field initializer runs before the constructor body, so the listener exists before any
	 * row is added.
	 */
	public CheckedListener checkedListener = new CheckedListener();

	public TableRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calls super directly because the overridden setter only stores a delegate and would not
		// install the internal listener.
		super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyListener());
	}

	/**
	 * Sets the checked radio button.
	 *
	 * @param id
	 *            the unique id of the radio button to select in this group
	 */
	public final void check(int id) {
		// don't even bother
		if (id != View.NO_ID && (id == checkedId)) {
			return;
		}
		if (checkedId != View.NO_ID) {
			setRadioChecked(checkedId, false);
		}
		if (id != View.NO_ID) {
			setRadioChecked(id, true);
		}
		setCheckedId(id);
	}

	public final void setRadioChecked(int checkedId, boolean b) {
		View checkedView = findViewById(checkedId);
		if (checkedView instanceof RadioButton) {
			final RadioButton elem = (RadioButton) checkedView;
			elem.setChecked(b);
		}
	}

	/**
	 * Records the id first. The image scale changes only while a callback is set and the id is a
	 * size button: normal gives 1.0, X gives 1.2, XL gives 1.5.
	 */
	private void setCheckedId(int id) {
		checkedId = id;
		if (checkedCallback != null) {
			// applies the currency image size chosen by the checked button
			float size;
			if (id == R.id.currency_img_size_normal) {
				size = 1.0F;
			} else if (id == R.id.currency_img_sizeX) {
				size = 1.2F;
			} else {
				// For any other id, checkedId is still updated but the scale keeps its previous
				// value.
				if (id != R.id.currency_img_sizeXL) {
					return;
				}
				size = 1.5F;
			}
			GameState.currencyImgSize = size;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Reapplies the selection taken over in addView. ignoreChanges stops the checked listener
		// from treating this as a user action.
		if (checkedId != View.NO_ID) {
			ignoreChanges = true;
			setRadioChecked(checkedId, true);
			ignoreChanges = false;
			setCheckedId(checkedId);
		}
	}

	public void setOnCheckedChangeListener(OnCheckedCallback listener) {
		checkedCallback = listener;
	}

	@Override
	public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
		// Stores the caller's listener as a delegate, so the internal listener stays installed and
		// forwards events to it.
		hierarchyListener.delegate = listener;
	}

	/**
     * A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the table layout to set its own internal
     * hierarchy change listener without preventing the user to setup his.
	 */
	public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {

		public ViewGroup.OnHierarchyChangeListener delegate;

		/**
		 * Only RadioButtons that are direct children of a direct TableRow child get the listener.
		 * Deeper buttons are not grouped. A button without an id gets its hashCode as id, so
		 * checkedId can refer to it.
		 */
		public final void onChildViewAdded(View parent, View child) {
			//parentにbuttonグループのTableLayoutが指定される
			if (parent == TableRadioGroup.this) {
				if ((child instanceof TableRow)) {

					TableRow tableRow = (TableRow) child;

					for (int i = 0; i < tableRow.getChildCount(); i++) {

						View vv = tableRow.getChildAt(i);
						Log.d("TableRadioGroup", "vv : " + vv.getClass().getName() + ", index : " + i);

						//取得したウィジェットがRadioButtonの場合
						if ((vv instanceof RadioButton)) {
							int id = vv.getId();
							// gives the button an id if it has none
							if (id == View.NO_ID) {
								id = vv.hashCode();
								vv.setId(id);
							}
							RadioButton radioButton = (RadioButton) vv;
							radioButton.setOnCheckedChangeListener(checkedListener);

						}
					}
				}
			}
			if (delegate != null) {
				delegate.onChildViewAdded(parent, child);
			}
		}

		/**
		 * Detaches the group listener from the removed row's buttons. The caller's delegate is
		 * still notified.
		 */
		public final void onChildViewRemoved(View parent, View child) {
			//parentにbuttonグループのTableLayoutが指定される
			if (parent == TableRadioGroup.this) {
				if ((child instanceof TableRow)) {

					TableRow tableRow = (TableRow) child;

					for (int i = 0; i < tableRow.getChildCount(); i++) {

						View vv = tableRow.getChildAt(i);
						Log.d("TableRadioGroup", "vv : " + vv.getClass().getName() + ", index : " + i);

						//取得したウィジェットがRadioButtonの場合
						if ((vv instanceof RadioButton)) {

							int id = vv.getId();
							// gives the button an id if it has none
							if (id == View.NO_ID) {
								id = vv.hashCode();
								vv.setId(id);
							}
							RadioButton radioButton = (RadioButton) vv;
							radioButton.setOnCheckedChangeListener(null);

						}
					}
				}
			}

			if (delegate != null) {
				delegate.onChildViewRemoved(parent, child);
			}
		}
	}

	/**
	 * Reacts to both checking and unchecking, since isChecked is not consulted. ignoreChanges
	 * keeps the event from unchecking the previous button from re-entering and overwriting the new
	 * id.
	 */
	public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
		// unchecks the previous button and records the newly checked one
		public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (ignoreChanges) {
				return;
			}
			ignoreChanges = true;
			if (checkedId != View.NO_ID) {
				setRadioChecked(checkedId, false);
			}
			ignoreChanges = false;
			int id = buttonView.getId();
			setCheckedId(id);
		}
	}

	/**
	 * Takes over the checked radio button of an added row as the group's selection.
	 *
	 * @param child
	 * @param index
	 * @param params
	 */
	@Override
	public final void addView(View child, int index, ViewGroup.LayoutParams params) {

		// Runs before super.addView, so findViewById reaches only existing rows and unchecks the
		// old selection there. If a row has several checked buttons, the last one wins.
		if (child instanceof TableRow) {

			TableRow tableRow = (TableRow) child;

			for (int i = 0; i < tableRow.getChildCount(); i++) {

				View vv = tableRow.getChildAt(i);

				//取得したウィジェットがRadioButtonの場合
				if ((vv instanceof RadioButton)) {

					RadioButton radioButton = (RadioButton) vv;

					if (radioButton.isChecked()) {
						// keeps the checked listener from reacting while the previous button is unchecked
						this.ignoreChanges = true;
						if (this.checkedId != View.NO_ID) {
							setRadioChecked(this.checkedId, false);
						}
						this.ignoreChanges = false;

						// the same id that onChildViewAdded would give it, so checkedId can refer to it
						if (radioButton.getId() == View.NO_ID) {
							radioButton.setId(radioButton.hashCode());
						}
						//一つが選択されると他のRadioButtonのチェックが外れる
						setCheckedId(radioButton.getId());
					}

				}
			}

		}

		// This call fires onChildViewAdded, which attaches the checked listener to the new row's
		// buttons.
		super.addView(child, index, params);
	}

	/**
	 * <p>
	 * Interface definition for a callback to be invoked when the checked radio
	 * button changed in this group.
	 * </p>
	 */
	public interface OnCheckedCallback {
	}

}
