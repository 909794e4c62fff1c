/*
 * Inflates binding classes from several modules by name and checks that each root exists, so each
 * layout inflates with its custom widgets. It then drives BaseBindingRecyclerAdapter without a
 * RecyclerView, creating and binding one holder directly.
 */
package acquire.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import acquire.app.databinding.AppPageDotBinding;

/**
 * The bindings that hold the widgets inflate, and the binding adapter inflates its items by
 * reflection and binds them.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBindingsTest {

    @Test
    public void bindingsWithWidgetsInflate() throws Exception {
        LayoutInflater inflater = Robolectric.setupActivity(AppCompatActivity.class).getLayoutInflater();
        // Each name is prefixed with "acquire."; the static inflate(LayoutInflater) is invoked
        // with a null receiver, and an inflation failure surfaces as an exception that fails the
        // test.
        for (String name : new String[]{"base.databinding.BaseSpinnerDateBinding",
                "base.databinding.BaseSpinnerTimeBinding", "core.databinding.CoreFragmentSignatureBinding",
                "core.databinding.CoreActivityBluetoothBinding", "core.databinding.CoreBluetoothItemDeviceBinding",
                "core.databinding.CoreFragmentAmountBinding", "settings.databinding.SettingsFragmentMerchantBinding",
                "app.databinding.AppFragmentSubMenuBinding"}) {
            Object binding = Class.forName("acquire." + name)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, ((ViewBinding) binding).getRoot());
        }
    }

    @Test
    public void adapterInflatesAndBindsItems() {
        FrameLayout parent = new FrameLayout(Robolectric.setupActivity(AppCompatActivity.class));
        StringBuilder bound = new StringBuilder();
        BaseBindingRecyclerAdapter<AppPageDotBinding> adapter = new BaseBindingRecyclerAdapter<>() {
            protected void bindItemData(AppPageDotBinding binding, int position) {
                // Records the position and whether the binding found ivDot, giving "0true" for
                // item 0.
                bound.append(position).append(binding.ivDot.getId() != 0);
            }

            // The base adapter inflates this class by reflection when it creates a holder.
            protected Class<AppPageDotBinding> getViewBindingClass() {
                return AppPageDotBinding.class;
            }

            public int getItemCount() {
                return 1;
            }
        };
        // Creating then binding by hand runs the reflective inflate and bindItemData once.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);
        assertEquals("0true", bound.toString());
    }
}
