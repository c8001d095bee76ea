package track;

/** What an ad provider reports about its ad. */
public interface AdListener {
    void onShown(AdEvent event);

    void onClosed(AdEvent event);

    void onClicked(AdEvent event);

    /**
     * The only callback without an AdEvent: it gets a code and a message instead.
     */
    void onError(int code, String err);

    void onRewarded(AdEvent event);

    void onLoaded(AdEvent event);

    void onLoadFailed(AdEvent event);

    void onShowFailed(AdEvent event);
}
