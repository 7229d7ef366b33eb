package navi;

import android.graphics.Bitmap;

/**
 * One row of the navigation drawer: an icon and a label.
 */
public final class NaviItem {
	public final Bitmap icon;
	public final String label;

	public NaviItem(final Bitmap icon, final String label) {
		this.icon = icon;
		this.label = label;
	}
}
