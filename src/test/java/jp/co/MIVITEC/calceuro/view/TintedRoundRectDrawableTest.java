/*
 * Tests MoneyImageView.TintedRoundRectDrawable by drawing it into a fresh 40 by 40 bitmap and
 * reading single pixels. The centre must show the colour for the current state, then the tint once
 * one is set, then an explicit colour filter. The corner stays transparent because the corners are
 * rounded with radius 12.
 */
package jp.co.MIVITEC.calceuro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TintedRoundRectDrawableTest {
    static Bitmap draw(MoneyImageView.TintedRoundRectDrawable drawable) {
        // A new ARGB_8888 bitmap starts fully transparent, so any pixel the drawable does not
        // paint reads as Color.TRANSPARENT.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void fillsARoundRectInTheStateColourThenTheTint() {
        // The pressed state maps to red. The empty state set matches any state, so every other
        // state gives blue.
        ColorStateList colors = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        MoneyImageView.TintedRoundRectDrawable drawable = new MoneyImageView.TintedRoundRectDrawable(12, colors);
        drawable.setBounds(0, 0, 40, 40);
        assertEquals(Color.BLUE, draw(drawable).getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, draw(drawable).getPixel(0, 0));

        // setState returns true because the pressed state changes the fill colour.
        assertTrue(drawable.setState(new int[] {android.R.attr.state_pressed}));
        assertEquals(Color.RED, draw(drawable).getPixel(20, 20));

        drawable.setTintList(ColorStateList.valueOf(Color.GREEN));
        // A tint replaces the state colour, so a pressed drawable now draws green.
        assertEquals(Color.GREEN, draw(drawable).getPixel(20, 20));
        // An explicit filter wins over the tint.
        drawable.setColorFilter(new android.graphics.PorterDuffColorFilter(Color.BLACK,
                android.graphics.PorterDuff.Mode.SRC_IN));
        assertEquals(Color.BLACK, draw(drawable).getPixel(20, 20));
    }
}
