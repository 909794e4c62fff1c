package acquire.base.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView adapter whose items are view bindings: each item view is inflated through the static
 * {@code inflate(LayoutInflater, ViewGroup, boolean)} of {@link #getViewBindingClass()}, and
 * {@link #bindItemData} fills it.
 *
 * @param <VB> the item binding
 */
public abstract class BaseBindingRecyclerAdapter<VB extends ViewBinding>
        extends RecyclerView.Adapter<BaseBindingRecyclerAdapter.BindingHolder<VB>> {

    /**
     * Holds the binding of one item.
     */
    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Fills the item at position. */
    protected abstract void bindItemData(VB binding, int position);

    /** The item's binding class. */
    protected abstract Class<VB> getViewBindingClass();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            VB binding = (VB) getViewBindingClass()
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new BindingHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + getViewBindingClass(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        bindItemData(holder.binding, position);
    }
}
