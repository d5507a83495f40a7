package com.naver.linewebtoon.setting.task;

/**
 * View callbacks for a loaded task list and for a reward result.
 */
interface ITaskView {
	void onLoadTaskResult(TaskResult taskResult);
	void onReward(RewardResult rewardResult);
}
