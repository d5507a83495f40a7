package com.naver.linewebtoon.setting.task;

/**
 * Answer to the task configuration request (api_app_task_config); no caller reads its fields.
 */
public class TaskConfigResult {
}
