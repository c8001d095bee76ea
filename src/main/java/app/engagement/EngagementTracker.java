package app.engagement;

import android.util.Log;

import codec.StringDecoder;

import core.AppHolder;
import core.Prefs;

import events.EventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

public class EngagementTracker {

    private final String firstRunTimeKey = StringDecoder.decode("", "");
    public final String launchCountKey = StringDecoder.decode("", "");
    private Set<Integer> milestones;
    private final String logTag = StringDecoder.decode("", "");

    public EngagementTracker() {
        analytics = FirebaseAnalytics.getInstance(AppHolder.getInstance().context());
    }

    private FirebaseAnalytics analytics = null;

    private long daysSinceFirstRun() {
        long firstTime = Prefs.getLong(firstRunTimeKey, 0);
        if (firstTime == 0) return 0;
        long diff = System.currentTimeMillis() - firstTime;
        return diff / (60 * 60 * 1000 * 24);
    }

    private void initMilestones() {
        if (Prefs.getLong(firstRunTimeKey, 0) == 0) {
            Prefs.putLong(firstRunTimeKey, System.currentTimeMillis());
        }
        if (milestones == null) {
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(10);
            milestones.add(15);
            milestones.add(20);
            milestones.add(25);
            milestones.add(30);
        }
    }

    private void handleMilestone(int launchCount) {
        if (milestones == null) return;
        if (!milestones.contains(launchCount)) return;
        long days = daysSinceFirstRun();
        if (days == 0) {
            if (launchCount == 3) {
                if (analytics!=null) analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true,true,false);
            } else if (launchCount == 5) {
                if (analytics!=null)analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true, true, false);
            } else if (launchCount == 10) {
                if (analytics!=null)analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true, true, false);
            } else if (launchCount == 15) {
                if (analytics!=null)analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true, true, false);
            } else if (launchCount == 20) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
            } else if (launchCount == 25) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
            } else if (launchCount == 30) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
            }
        } else if (days == 2) {
            if (launchCount == 3) {
                if (analytics!=null)analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true, true, false);
            } else if (launchCount == 5) {
                if (analytics!=null)analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true, true, false);
            } else if (launchCount == 10) {
                if (analytics!=null)analytics.logEvent(StringDecoder.decode("", ""), null);
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), true, true, false);
            }
        }
    }

    private void reportFirstDayLaunches(boolean isLaunch) {
        long days = daysSinceFirstRun();
        if (days > 1) return;
        String firstDayLaunchesKey = StringDecoder.decode("", "");
        int launchCnt = Prefs.getInt(firstDayLaunchesKey, 0);
        if (days == 0 && isLaunch) {
            Prefs.putInt(firstDayLaunchesKey, launchCnt + 1);
            return;
        }
        if (launchCnt < 3) return;
        if (days != 1) return;
        String reportedKey = StringDecoder.decode("", "");
        if (Prefs.getBoolean(reportedKey, Boolean.FALSE)) return;
        // one event per threshold reached by the first-day count
        int[] counts = new int[]{3, 5, 8, 12, 15, 20, 25};
        for (int c = 0; c < counts.length; c++) {
            if (launchCnt < counts[c]) continue;
            String event = "";
            switch (c) {
                case 0: {
                    event = StringDecoder.decode("", "");
                    break;
                }
                case 1: {
                    event = StringDecoder.decode("", "");
                    break;
                }
                case 2: {
                    event = StringDecoder.decode("", "");
                    break;
                }
                case 3: {
                    event = StringDecoder.decode("", "");
                    break;
                }
                case 4: {
                    event = StringDecoder.decode("", "");
                    break;
                }
                case 5: {
                    event = StringDecoder.decode("", "");
                    break;
                }
                case 6: {
                    event = StringDecoder.decode("", "");
                    break;
                }
            }
            if (analytics!=null)analytics.logEvent(event, null);
            Analytics.getInstance().send(event, true, false, false);
        }
        Prefs.putBoolean(reportedKey, true);
    }

    private boolean isDayRolledOver() {
        String label = StringDecoder.decode("", "");
        long stored = Prefs.getLong(label, 0);
        long now = System.currentTimeMillis();
        int nowHrs = (int)(now/(1000*60*60));
        int storedHrs = (int)(stored/(1000*60*60));
        if ((nowHrs-storedHrs) >= 24) {
            // advance the stored time by whole days only
            int diffDay = (nowHrs-storedHrs)/24;
            long storedNow = stored+(diffDay*24*60*60*1000L);
            if (stored != 0) now = storedNow;
            Prefs.putLong(label, now);
            return true;
        }
        return false;
    }

    private void checkLateMilestones() {
        long days = daysSinceFirstRun();
        String firstDayLaunchesKey = StringDecoder.decode("", "");
        int launchCnt = Prefs.getInt(firstDayLaunchesKey, 0);
        if (days == 0) {
            Prefs.putInt(firstDayLaunchesKey, launchCnt+1);
            return;
        }
        if (days != 1) return;
        if (launchCnt < 10) return;
        String milestoneCountKey = StringDecoder.decode("", "");
        int mileCnt = Prefs.getInt(milestoneCountKey, 0);
        if (mileCnt > 20) return;
        mileCnt++;
        Prefs.putInt(milestoneCountKey, mileCnt);
        if (mileCnt == 10) {
            String label = StringDecoder.decode("", "");
            if (!Prefs.getBoolean(label, Boolean.FALSE)) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
                Prefs.putBoolean(label, true);
            }
        }
        if (mileCnt == 15 && launchCnt >= 15) {
            String label = StringDecoder.decode("", "");
            if (!Prefs.getBoolean(label, Boolean.FALSE)) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
                Prefs.putBoolean(label, true);
            }
        }
        if (mileCnt == 20 && launchCnt >= 20) {
            String label = StringDecoder.decode("", "");
            if (!Prefs.getBoolean(label, Boolean.FALSE)) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
                Prefs.putBoolean(label, true);
            }
        }
    }

    public void onAppLaunch() {
        try {
            Log.v(logTag, StringDecoder.decode("", ""));
            initMilestones();
            String prefKey = StringDecoder.decode("", "");
            boolean isDayRoll = isDayRolledOver();
            if (isDayRoll) Prefs.putInt(prefKey, 0);
            int countDay = Prefs.getInt(prefKey, 0);
            Prefs.putInt(prefKey, countDay + 1);
            int totalCount = Prefs.getInt(launchCountKey, 0);
            totalCount++;
            Prefs.putInt(launchCountKey, totalCount);
            if (countDay + 1 >= 5) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
            }
            if (countDay + 1 >= 8) {
                EventLogger.log(StringDecoder.decode("", ""));
                Analytics.getInstance().send(StringDecoder.decode("", ""), false, true, false);
            }
            handleMilestone(countDay + 1);
            reportFirstDayLaunches(true);
            checkLateMilestones();
        } catch (Exception e) {
            // Ignore
        }
    }

    public void onResume() {
        reportFirstDayLaunches(false);
    }

}
