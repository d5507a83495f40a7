/*
 * Read-only holder filled when the answer is parsed; it has no setters, so both fields stay null
 * until the parser writes them.
 */
package com.naver.linewebtoon.setting.task;

/**
 * Answer to a task reward or sign-in claim (api_app_task_reward, api_app_task_signIn):
 * status "success" or an error status, with the message to show.
 */
public class RewardResult {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
