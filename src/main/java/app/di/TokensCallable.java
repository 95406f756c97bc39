/*
 * Callable that reads the current tokens from the AWSMobileClient singleton; one shared instance
 * serves every caller, and exceptions pass to the caller.
 */
package app.di;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.results.Tokens;

import java.util.concurrent.Callable;

public final class TokensCallable implements Callable<Tokens> {
    @Override
    public final Tokens call() throws Exception {
        return AWSMobileClient.getInstance().getTokens();
    }

    public static final TokensCallable instance = new TokensCallable();
}
