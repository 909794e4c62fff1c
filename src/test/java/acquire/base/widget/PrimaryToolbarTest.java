/*
 * Inflates a password screen's binding into a plain activity and clicks the toolbar's back view;
 * finishing shows the toolbar goes back in whatever activity holds it.
 */
package acquire.base.widget;

import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import acquire.core.databinding.CoreFragmentPasswordBinding;

/**
 * A screen with the toolbar inflates, and the toolbar's back key goes back in its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryToolbarTest {

    @Test
    public void backKeyGoesBack() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CoreFragmentPasswordBinding binding = CoreFragmentPasswordBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        // The back view's id is in the base module's resources, though the layout belongs to the
        // core module.
        binding.toolbar.findViewById(acquire.base.R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
