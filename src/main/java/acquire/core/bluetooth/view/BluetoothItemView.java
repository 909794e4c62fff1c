package acquire.core.bluetooth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import acquire.core.databinding.CoreBluetoothItemViewBinding;

/**
 * One Bluetooth device row: type icon, device name and description, bonded mark.
 */
public class BluetoothItemView extends FrameLayout {

    public BluetoothItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CoreBluetoothItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
