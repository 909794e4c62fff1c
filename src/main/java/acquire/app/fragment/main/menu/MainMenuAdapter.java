/*
 * Binds each menu item to a card button and decides what a tap does. The item's own listener comes
 * first, then its sub items, which open as a SubMenuFragment in the activity's container;
 * otherwise a TransActivity is started with the item's transType. Filler items are matched by
 * identity against FILL_PLACE_ITEM.
 */
package acquire.app.fragment.main.menu;

import acquire.app.databinding.ItemMenuButtonCardBinding;
import acquire.app.fragment.main.SubMenuFragment;
import acquire.base.ActivityStackManager;
import acquire.base.activity.BaseActivity;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.core.TransActivity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The buttons of a menu page. A click runs the item's listener, opens its sub menu, or starts
 * its transaction in {@link TransActivity}; {@link #FILL_PLACE_ITEM} fills a page and shows nothing.
 */
public class MainMenuAdapter extends BaseBindingRecyclerAdapter<ItemMenuButtonCardBinding> {
    /** An empty place that keeps a short page's grid in shape. */
    public static final MenuItem FILL_PLACE_ITEM = new MenuItem(null, 0, 0);

    private final BaseActivity activity;
    private final List<MenuItem> items;

    public MainMenuAdapter(BaseActivity activity, List<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void bindItemData(ItemMenuButtonCardBinding binding, int position) {
        MenuItem item = items.get(position);
        if (item == FILL_PLACE_ITEM) {
            // INVISIBLE rather than GONE keeps the cell's space in the grid. The listener is
            // cleared because a recycled view would otherwise still run the last item's click.
            binding.getRoot().setVisibility(View.INVISIBLE);
            binding.getRoot().setOnClickListener(null);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.ivButtonIcon.setImageResource(item.getIcon());
        binding.tvButtonText.setText(item.getName());
        // On the first bind of a card, its own background colour is saved in its tag so that an
        // item without a colour (colorId 0) can restore it. Otherwise a recycled card would keep
        // the colour of the item it showed before.
        if (binding.cardButton.getTag() == null) {
            binding.cardButton.setTag(binding.cardButton.getCardBackgroundColor());
        }
        if (item.getColorId() != 0) {
            binding.cardButton.setCardBackgroundColor(ContextCompat.getColor(activity, item.getColorId()));
        } else {
            binding.cardButton.setCardBackgroundColor((ColorStateList) binding.cardButton.getTag());
        }
        binding.getRoot().setOnClickListener(v -> onItemClick(item));
    }

    private void onItemClick(MenuItem item) {
        // While a TransActivity is the last created activity, a tap does nothing, so a second tap
        // cannot start another transaction on top of the first.
        if (ActivityStackManager.getTopActivity() instanceof TransActivity) {
            return;
        }
        if (item.getOnClickItemListener() != null) {
            item.getOnClickItemListener().onItemClick(activity);
        } else if (item.getSubItems() != null && !item.getSubItems().isEmpty()) {
            activity.mSupportDelegate.switchContent(SubMenuFragment.newInstance(item.getName(), item.getSubItems()));
        } else {
            Intent intent = new Intent(activity, TransActivity.class);
            intent.putExtra("transType", item.getTransType());
            ActivityCompat.startActivity(activity, intent, null);
        }
    }

    @Override
    protected Class<ItemMenuButtonCardBinding> getViewBindingClass() {
        return ItemMenuButtonCardBinding.class;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
