package app.device;

/**
 * Background work that refreshes a signal's cached value.
 */
public abstract class BaseTask implements Runnable {
}
