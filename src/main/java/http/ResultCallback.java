package http;

/**
 * ResultCallback<ResultType>: callback to receive request results.
 */
public interface ResultCallback<ResultType> {

    /**
     * Receives the parsed result of a request.
     */
    void onSuccess(ResultType resultType);

    void onError(Throwable throwable);
}
