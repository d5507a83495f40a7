package callback;

import result.SuccessResult;

/**
 * Fixes the callback result type to SuccessResult; both methods stay abstract.
 */
public abstract class SuccessCallback implements ResultCallback<SuccessResult> {


}
