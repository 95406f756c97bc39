package throwable.suppression;

/**
 * A {@link DelegatingProvider} allows setting a new delegate after its construction.
 *
 * @param <T> the type of result supplied by this supplier
 */
public final class DelegatingProvider<T> implements ValueSupplier<T> {
    /**
     * A provider which is used as the delegate and set after the construction.
     */
    public ValueSupplier<T> delegate;

    @Override
    public final T get() {
        // The field is read once, so the null check and the call use the same delegate.
        ValueSupplier<T> delegate = this.delegate;
        // Calling before a delegate is assigned fails here.
        if (delegate == null) throw new IllegalStateException();

        return delegate.get();
    }
}
