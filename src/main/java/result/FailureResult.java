package result;

/** A failed outcome, for callback.FailureCallback. */
public class FailureResult implements Result {
}
