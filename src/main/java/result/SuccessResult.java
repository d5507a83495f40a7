package result;

/** A successful outcome, for callback.SuccessCallback. */
public class SuccessResult implements Result {
}
