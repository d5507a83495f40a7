package callback;

import result.Result;

/**
 * 任务结果回调
 */
public interface ResultCallback<R extends Result> {
    /** 成功时回调 */
    void onSuccess(R result);

    /** 失败时回调 */
    void onFailure(R result);
}
