package g.f.a;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * Stand-in for an unidentified third-party ViewPump interceptor that VidsumApplication adds. It
 * passes every inflation on unchanged.
 */
public final class d_2 implements Interceptor {
    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        return chain.proceed(chain.request());
    }
}
