package app.billing.state;

/**
 * A single readable and writable loading flag.
 */
public interface LoadingState {
    boolean isLoading();

    void setLoading(boolean loading);
}
