package acquire.core.bean;

/**
 * A value handed along a chain, e.g. the text that the settings' password interceptors check.
 *
 * @param <T> type of the value
 */
public class CommonBean<T> {
    private T data;

    public CommonBean() {
    }

    public CommonBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
