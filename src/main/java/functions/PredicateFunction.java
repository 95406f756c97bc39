package functions;

/** Tests a value and answers with a Boolean. */
public interface PredicateFunction {
    Object apply(Object value);
}
