package core;

import android.content.Context;

/** Holds the application context that the start hands in. */
public class AppHolder {
    private static final AppHolder instance = new AppHolder();
    private Context context;

    public static AppHolder getInstance() {
        return instance;
    }

    /**
     * The last call wins.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * This is null until setContext runs. Anything read before MainActivity.onCreate gets null.
     */
    public Context context() {
        return context;
    }
}
