package androidx.fragment.app;

import jp.co.MIVITEC.calceuro.view.TableRadioGroup;

/**
 * The callback SettingActivity sets on the size group: while one is set, a checked size button
 * changes the currency image size.
 */
public final class x0_2 implements TableRadioGroup.OnCheckedCallback {
}
