package acquire.base.chain;

/**
 * One link of a chain of checks that run before a job: it lets the job go on by running
 * {@code next}, or stops it by not running it.
 *
 * @param <T> the data the check looks at
 */
public interface Interceptor<T> {
    void intercept(T data, Runnable next);
}
