/*
 * Adapts a list of NaviItem rows to the drawer. Each row uses the navi_item layout, showing the
 * item's bitmap as its icon and its label as its text.
 */
package navi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.MIVITEC.calceuro.R;

/**
 * Shows the drawer's items, each as an icon beside its label.
 */
public final class NaviAdapter extends ArrayAdapter<NaviItem> {
	public NaviAdapter(final Context context, final ArrayList<NaviItem> items) {
		super(context, R.layout.navi_item, items);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A recycled row is reused. A new one is inflated without attaching, since the list adds
		// it itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.navi_item, parent, false);
		}
		// Both views are set on every call, so a reused row never keeps the previous item's icon
		// or label.
		final NaviItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.navi_item_icon)).setImageBitmap(item.icon);
		((TextView) convertView.findViewById(R.id.navi_item_label)).setText(item.label);
		return convertView;
	}
}
