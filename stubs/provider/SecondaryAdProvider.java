/* Stand-in for the secondary ad network (rewarded ads); see StubAdProvider. */
package provider;

import track.AdListener;

public class SecondaryAdProvider extends StubAdProvider {
    public SecondaryAdProvider(AdListener listener) {
        super(listener);
    }

    @Override
    protected boolean rewards() {
        return true;
    }
}
