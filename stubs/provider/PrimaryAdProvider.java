/* Stand-in for the primary ad network (interstitial, or rewarded in reward mode); see StubAdProvider. */
package provider;

import track.AdListener;

public class PrimaryAdProvider extends StubAdProvider {
    private boolean rewardMode;

    public PrimaryAdProvider(AdListener listener) {
        super(listener);
    }

    public void setRewardMode(boolean rewardMode) {
        this.rewardMode = rewardMode;
    }

    public boolean isRewardMode() {
        return rewardMode;
    }

    @Override
    protected boolean rewards() {
        return rewardMode;
    }
}
