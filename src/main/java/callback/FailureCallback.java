package callback;

import result.FailureResult;

/**
 * Fixes the callback result type to FailureResult; both methods stay abstract.
 */
public abstract class FailureCallback implements ResultCallback<FailureResult> {


}
