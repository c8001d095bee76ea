package ads;

import core.Prefs;

import java.time.LocalDate;

/** Whether this process's session is the first of its calendar day, decided once per process. */
final class SessionState {
    static final String DAY_KEY = "session_day";
    private static Boolean newDay;

    private SessionState() {}

    /**
     * Only the first call in a process compares the stored day and then stores today. Later calls
     * keep that first answer.
     */
    static synchronized boolean isNewDay() {
        if (newDay == null) {
            long today = LocalDate.now().toEpochDay();
            // -1 means no day has been stored yet.
            newDay = Prefs.getLong(DAY_KEY, -1) != today;
            Prefs.putLong(DAY_KEY, today);
        }
        return newDay;
    }
}
