/*
 * Shows a full-width dialog whose WebView loads the about_app.html page from the app's assets. Its
 * close button is wired to DismissClickListener, which dismisses this dialog.
 */
package jp.co.MIVITEC.calceuro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import java.util.Objects;

import jp.co.MIVITEC.calceuro.R;

public final class AboutAppDialog extends Dialog {
	public AboutAppDialog(final Context context) {
		super(context, R.style.Theme_CustomDialog);
		this.setContentView(R.layout.dialog_about_app);

		final Window window = this.getWindow();
		// Throws NullPointerException right away if the dialog has no window, before setLayout
		// would need it.
		Objects.requireNonNull(window);
		window.setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// FLAG_NOT_FOCUSABLE keeps this window from taking input focus.
		window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		final WebView webView = this.findViewById(R.id.about_app_webview);
		webView.loadUrl("file:///android_asset/about_app.html");

		final Button closeButton = this.findViewById(R.id.dialog_close_button);
		closeButton.setOnClickListener(new DismissClickListener(this));
	}
}
