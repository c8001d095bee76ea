/*
 * One shared Stats object counts ad events per placement key as persisted ints in Prefs. Each
 * public method picks a counter name, and count() adds one to "name:key". For example,
 * countRewardShow("shop") raises "reward_show:shop" from 0 to 1.
 */
package config;

import core.Prefs;

public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    private final Stats stats = new Stats();

    public static RemoteConfig getInstance() {
        return instance;
    }

    public Stats getStats() {
        return stats;
    }

    /** Ad counts per placement key, kept in Prefs as "count:key". */
    public static class Stats {
        public void countShow(String key) {
            count("show", key);
        }

        public void countClose(String key) {
            count("close", key);
        }

        public void countClick(String key) {
            count("click", key);
        }

        public void countReward(String key) {
            count("reward", key);
        }

        public void countRewardShow(String key) {
            count("reward_show", key);
        }

        public void countRewardClose(String key) {
            count("reward_close", key);
        }

        public void countRewardClick(String key) {
            count("reward_click", key);
        }

        /**
         * Synchronized, so two threads can't both read the same old value and lose an increment. A
         * missing value, or one of another type, reads as 0.
         */
        private synchronized void count(String name, String key) {
            String prefKey = name + ":" + key;
            // For example, a stored 2 under "close:menu" becomes 3. At Integer.MAX_VALUE the sum
            // wraps to a negative value.
            Prefs.putInt(prefKey, Prefs.getInt(prefKey, 0) + 1);
        }
    }
}
