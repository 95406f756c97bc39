package app.data.mapping;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;

/**
 * The map step of the find-password confirm request (ResetPasswordPipeline): the screen only needs
 * to know that the new password was set, so the result becomes Unit.
 */
public final class ResultMapper implements Function {

    public static final ResultMapper INSTANCE_1 = new ResultMapper();

    @Override
    public final Object apply(Object result) {
        return Unit.INSTANCE;
    }
}
