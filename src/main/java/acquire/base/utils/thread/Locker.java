package acquire.base.utils.thread;

/**
 * Lets one thread wait for a result that another thread hands in.
 *
 * @param <T> the type of the result
 */
public class Locker<T> {
    private T result;
    private boolean awake;

    public Locker(T initResult) {
        this.result = initResult;
    }

    public synchronized void setResult(T result) {
        this.result = result;
    }

    public synchronized T getResult() {
        return result;
    }

    /**
     * Ends a {@link #waiting(long)}, or the next one if none runs yet.
     */
    public synchronized void wakeUp() {
        awake = true;
        notifyAll();
    }

    /**
     * Waits until {@link #wakeUp()} or until the timeout passes.
     *
     * @param timeoutMillis the most to wait; 0 waits with no limit
     */
    public synchronized void waiting(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!awake) {
            long left = end - System.currentTimeMillis();
            if (timeoutMillis > 0 && left <= 0) {
                break;
            }
            wait(timeoutMillis > 0 ? left : 0);
        }
        awake = false;
    }
}
