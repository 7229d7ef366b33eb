/*
 * Checks ElevationOverlayConfig against two themes. configFor applies one style to a new theme and
 * hands the config a context whose getTheme returns only that theme. AppTheme must turn the
 * overlay on and give nonzero colours. The platform Material Light theme must give false and zero
 * for every colour.
 */
package ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import jp.co.MIVITEC.calceuro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayConfigTest {
    private static ElevationOverlayConfig configFor(int style) {
        Context app = RuntimeEnvironment.getApplication();
        Resources.Theme theme = app.getResources().newTheme();
        // force true lets the style's values replace any already in the new theme.
        theme.applyStyle(style, true);
        // The wrapper's getTheme override makes the config read the test's theme instead of the
        // application's own theme.
        return new ElevationOverlayConfig(new ContextWrapper(app) {
            @Override
            public Resources.Theme getTheme() {
                return theme;
            }
        });
    }

    @Test
    public void readsTheThemeOrFallsBack() {
        ElevationOverlayConfig set = configFor(R.style.AppTheme);
        assertTrue(set.elevationOverlayEnabled);
        assertNotEquals(0, set.overlayColor);
        assertNotEquals(0, set.accentOverlayColor);
        assertNotEquals(0, set.surfaceColor);

        ElevationOverlayConfig unset = configFor(android.R.style.Theme_Material_Light);
        assertFalse(unset.elevationOverlayEnabled);
        assertEquals(0, unset.overlayColor);
        assertEquals(0, unset.accentOverlayColor);
        assertEquals(0, unset.surfaceColor);
    }
}
