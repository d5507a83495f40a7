package result;

/** What a callback.ResultCallback is told on success or failure. */
public interface Result {
}
