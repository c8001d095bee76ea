package ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.engagement.Analytics;
import app.engagement.EngagementTracker;

import codec.StringDecoder;

import util.JsonUtils;
import util.Logger;

import env.Conditions;

import config.RemoteConfig;

import track.AdEvent;
import track.AdListener;
import track.AnalyticsTracker;

import provider.PrimaryAdProvider;
import provider.SecondaryAdProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static AdManager instance;

    private final Map<String, Boolean> flags = new HashMap<>();
    private final AdListener primaryListener = new AdListener() {
        @Override
        public void onShown(AdEvent event) {
            if (primaryAd.isRewardMode()) {
                Analytics.getInstance().log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event.getValue(), event.getPlacement());
                RemoteConfig.getInstance().getStats().countRewardShow(JsonUtils.toKey(event.getPlacement()));
            } else {
                RemoteConfig.getInstance().getStats().countShow(JsonUtils.toKey(event.getPlacement()));
            }
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onClosed(AdEvent event) {
            if (primaryAd.isRewardMode()) {
                Analytics.getInstance().log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event.getValue(), event.getPlacement());
                RemoteConfig.getInstance().getStats().countReward(JsonUtils.toKey(event.getPlacement()));
                RemoteConfig.getInstance().getStats().countRewardClose(JsonUtils.toKey(event.getPlacement()));
            } else {
                RemoteConfig.getInstance().getStats().countClose(JsonUtils.toKey(event.getPlacement()));
            }
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onClicked(AdEvent event) {
            if (primaryAd.isRewardMode()) {
                RemoteConfig.getInstance().getStats().countRewardClick(JsonUtils.toKey(event.getPlacement()));
            } else {
                RemoteConfig.getInstance().getStats().countClick(JsonUtils.toKey(event.getPlacement()));
            }
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onError(int i, String err) {
        }

        @Override
        public void onRewarded(AdEvent event) {
        }

        @Override
        public void onLoaded(AdEvent event) {
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onLoadFailed(AdEvent event) {
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onShowFailed(AdEvent event) {
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }
    };
    private final AdListener secondaryListener = new AdListener() {
        @Override
        public void onRewarded(AdEvent event) {
            RemoteConfig.getInstance().getStats().countReward(JsonUtils.toKey(event.getPlacement()));
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
            Analytics.getInstance().log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event.getValue(), event.getPlacement());
        }

        @Override
        public void onShown(AdEvent event) {
            RemoteConfig.getInstance().getStats().countRewardShow(JsonUtils.toKey(event.getPlacement()));
            new EngagementTracker().onAppLaunch();
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
            Analytics.getInstance().log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event.getValue(), event.getPlacement());
        }

        @Override
        public void onClosed(AdEvent event) {
            RemoteConfig.getInstance().getStats().countRewardClose(JsonUtils.toKey(event.getPlacement()));
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onClicked(AdEvent event) {
            RemoteConfig.getInstance().getStats().countRewardClick(JsonUtils.toKey(event.getPlacement()));
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onError(int i, String err) {
        }

        @Override
        public void onLoaded(AdEvent event) {
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onLoadFailed(AdEvent event) {
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }

        @Override
        public void onShowFailed(AdEvent event) {
            Analytics.getInstance().logAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""), event);
        }
    };
    private PrimaryAdProvider primaryAd = null;
    private SecondaryAdProvider secondaryAd = null;

    private AdManager() {
        primaryAd = new PrimaryAdProvider(primaryListener);
        primaryAd.setId(-1);
        secondaryAd = new SecondaryAdProvider(secondaryListener);
        secondaryAd.setId(-1);
        flags.put(StringDecoder.decode("", ""), false);
        flags.put(StringDecoder.decode("", ""), false);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    // Prefers the secondary provider when it is ready, otherwise falls back to the primary one in reward mode.
    public void show(Activity activity, String pos) {
        Analytics.getInstance().log(StringDecoder.decode("", ""), null, null, pos);
        if (secondaryAd != null && secondaryAd.isReady()) {
            secondaryAd.show(activity, pos);
        } else {
            if (primaryAd != null) {
                primaryAd.setRewardMode(true);
                primaryAd.show(activity, pos);
            }
        }
    }

    public void parsePrimaryConfig(String body) {
        if (TextUtils.isEmpty(body)) return;
        if (flags.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == flags.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + body);
        try {
            JSONObject json = new JSONObject(body);
            if (json.length() > 0 && json.has(StringDecoder.decode("", ""))) {
                JSONArray ad = json.optJSONArray(StringDecoder.decode("", ""));
                if (ad != null && json.length() > 0) {
                    for (int i = 0; i < ad.length(); i++) {
                        JSONObject obj = ad.optJSONObject(i);
                        if (obj == null) continue;
                        String provider = obj.optString(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(provider)) {
                            int pid = obj.optInt(StringDecoder.decode("", ""));
                            primaryAd = new PrimaryAdProvider(primaryListener);
                            primaryAd.setId(pid);
                        }
                    }
                }
            }
            if (canLoadAds() && primaryAd != null) primaryAd.load();
            flags.put(StringDecoder.decode("", ""), true);
        } catch (Exception e) {
            Logger.debug(StringDecoder.decode("", ""), String.valueOf(e));
        }
    }

    public void showPrimary(Activity activity, String pos) {
        if (primaryAd != null) {
            primaryAd.setRewardMode(false);
            primaryAd.show(activity, pos);
        }
    }

    public void logEvent(Map<String, String> params) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), ConfigStore.getInstance().getSource());
        bundle.putBoolean(StringDecoder.decode("", ""), Conditions.isMet());
        bundle.putString(StringDecoder.decode("", ""), JsonUtils.toJson(ConfigStore.getInstance().getExtras()));
        AnalyticsTracker.getInstance().log(bundle, params);
    }

    public void onMessage(String body) {
    }

    public void parseSecondaryConfig(String body) {
        if (TextUtils.isEmpty(body)) return;
        if (flags.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == flags.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + body);
        try {
            JSONObject json = new JSONObject(body);
            if (json.length() > 0 && json.has(StringDecoder.decode("", ""))) {
                JSONArray ad = json.optJSONArray(StringDecoder.decode("", ""));
                if (ad != null && json.length() > 0) {
                    for (int i = 0; i < ad.length(); i++) {
                        JSONObject obj = ad.optJSONObject(i);
                        if (obj == null) continue;
                        String provider = obj.optString(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(provider)) {
                            int pid = obj.optInt(StringDecoder.decode("", ""));
                            secondaryAd = new SecondaryAdProvider(secondaryListener);
                            secondaryAd.setId(pid);
                        }
                    }
                }
            }
            if (canLoadAds() && secondaryAd != null) secondaryAd.load();
            flags.put(StringDecoder.decode("", ""), true);
        } catch (Exception e) {
            Logger.debug(StringDecoder.decode("", ""), String.valueOf(e));
        }
    }

    private boolean canLoadAds() {
        return SessionState.isNewDay();
    }

    public void logMessage(String msg) {
        Analytics.getInstance().log(StringDecoder.decode("", ""), null, null, msg);
    }

    public boolean isReady() {
        if (secondaryAd != null && secondaryAd.isReady()) return true;
        if (primaryAd != null && primaryAd.isReady()) return true;
        return false;
    }

    public boolean isPrimaryReady() {
        if (primaryAd != null && primaryAd.isReady()) return true;
        return false;
    }

    public void preload() {
        AnalyticsTracker.getInstance().refresh();
    }
}
