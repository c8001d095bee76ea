package track;

/** One report of an ad: the placement it is for and its value. */
public class AdEvent {
    private final String placement;
    private final String value;

    /**
     * Neither field is checked, so either may be null.
     */
    public AdEvent(String placement, String value) {
        this.placement = placement;
        this.value = value;
    }

    public String getPlacement() {
        return placement;
    }

    public String getValue() {
        return value;
    }
}
