package app.favorite;

/**
 * Carries an event type string and a boolean result to observers.
 */
public class StateEvent {
    public String type;
    public boolean value;

    public StateEvent(String type, boolean value) {
        this.type = type;
        this.value = value;
    }
}
