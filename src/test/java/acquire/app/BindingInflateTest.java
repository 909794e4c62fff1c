/*
 * Inflates the settings-row binding with Robolectric's application context and checks that its
 * fields point at real views: the title keeps text set on it, the arrow view exists, and the
 * message view is a direct child of the root.
 */
package acquire.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import acquire.settings.databinding.SettingsItemTextBinding;

/**
 * A first-commit binding class inflates through its layout and binds its views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void settingsItemTextBindsItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsItemTextBinding binding = SettingsItemTextBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText("Port");
        assertEquals("Port", binding.tvTitle.getText().toString());
        assertNotNull(binding.ivArrow);
        assertEquals(binding.getRoot(), binding.tvMessage.getParent());
    }
}
