package acquire.base.activity.callback;

/**
 * The result a fragment hands back to whoever started it.
 *
 * @param <T> the type of the result
 */
public interface FragmentCallback<T> {
    void onSuccess(T t);

    void onFail(int errorType, String errorMsg);
}
