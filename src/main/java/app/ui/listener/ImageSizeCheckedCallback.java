package app.ui.listener;

import jp.co.MIVITEC.calceuro.view.TableRadioGroup;

/**
 * The callback SettingActivity sets on the size group: while one is set, a checked size button
 * changes the currency image size.
 */
public final class ImageSizeCheckedCallback implements TableRadioGroup.OnCheckedCallback {
}
