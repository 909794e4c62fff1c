/*
 * Shows a list of menu items as RecyclerView cards with an icon and a name, and starts
 * TransActivity for the tapped item's trans type. The base adapter inflates the binding class
 * returned by getViewBindingClass. bindItemData then fills each position from the list passed to
 * the constructor.
 */
package acquire.app.fragment.main.menu;

import acquire.app.databinding.AppMenuItemQrProviderBinding;
import acquire.base.ActivityStackManager;
import acquire.base.activity.BaseActivity;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.core.TransActivity;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class QrProviderMenuAdapter extends BaseBindingRecyclerAdapter<AppMenuItemQrProviderBinding> {

    private final BaseActivity activity;
    /**
     * Held by reference, so later changes to the caller's list show up through getItemCount and
     * bindItemData.
     */
    private final List<MenuItem> items;

    public QrProviderMenuAdapter(BaseActivity activity, List<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void bindItemData(AppMenuItemQrProviderBinding itemBinding, int position) {
        MenuItem item = items.get(position);

        itemBinding.icon.setImageResource(item.getIcon());
        itemBinding.tvName.setText(item.getName());
        itemBinding.cvIcon.setOnClickListener(v -> {
            // Ignores taps while a TransActivity is already on top, so a double tap cannot stack a
            // second transaction screen.
            if (ActivityStackManager.getTopActivity() instanceof TransActivity)
                return;
            Intent intent = new Intent(activity, TransActivity.class);
            // Passes the type under the same "transType" key that MqttIntegration uses when it
            // starts a sale.
            intent.putExtra("transType", item.getTransType());
            ActivityCompat.startActivity(activity, intent, null);
        });

    }

    @Override
    protected Class<AppMenuItemQrProviderBinding> getViewBindingClass() {
        return AppMenuItemQrProviderBinding.class;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
