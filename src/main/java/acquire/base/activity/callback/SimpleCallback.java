package acquire.base.activity.callback;

/**
 * A {@link FragmentCallback} with no result: success and failure both end in {@link #result()}.
 */
public interface SimpleCallback extends FragmentCallback<Void> {
    void result();

    @Override
    default void onSuccess(Void v) {
        result();
    }

    @Override
    default void onFail(int errorType, String errorMsg) {
        result();
    }
}
