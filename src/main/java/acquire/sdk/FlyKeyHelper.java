package acquire.sdk;

import acquire.base.utils.LoggerUtils;
import acquire.sdk.emv.ysdk.HexUtil;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads the keys of a TMS key package (the map FlyParameterHelper parses) into the PIN pad. Each
 * entry named "KEY_&lt;index&gt;" holds a key in hex, optionally followed by ":" and its check value
 * (the first bytes of the key's encryption of zeros); the PIN pad refuses a key whose check value
 * differs.
 */
public class FlyKeyHelper {

    public static void loadCustomKeys(Context context, Map<String, Object> keys, FlyKeyListener listener) {
        try {
            List<Integer> slots = new ArrayList<>();
            for (Map.Entry<String, Object> entry : new TreeMap<>(keys).entrySet()) {
                if (!entry.getKey().startsWith("KEY_")) {
                    continue;
                }
                int index = Integer.parseInt(entry.getKey().substring(4));
                String[] parts = String.valueOf(entry.getValue()).split(":");
                byte[] kcv = parts.length > 1 ? HexUtil.hexStringToByte(parts[1]) : null;
                int ret = DeviceHelper.getPinpad().loadKey(index, HexUtil.hexStringToByte(parts[0]), kcv);
                LoggerUtils.d("Key " + index + " load result " + ret);
                if (ret != 0) {
                    listener.onFailed(new FlyKeyErrorBean("Key " + index + " not loaded (" + ret + ")"));
                    return;
                }
                slots.add(index);
            }
            if (slots.isEmpty()) {
                listener.onFailed(new FlyKeyErrorBean("No keys in the package"));
                return;
            }
            listener.onSuccess(slots.stream().mapToInt(Integer::intValue).toArray());
        } catch (Exception e) {
            listener.onException(e);
        }
    }

    /**
     * Result of a key load.
     */
    public interface FlyKeyListener {
        void onSuccess(int[] slots);

        void onFailed(FlyKeyErrorBean error);

        void onException(Exception e);
    }

    /**
     * Why a key load failed.
     */
    public static class FlyKeyErrorBean {
        private final String message;

        public FlyKeyErrorBean(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
