package com.naver.linewebtoon.setting.task;

/**
 * Presenter side of the task page; loads the task list for the view.
 */
interface ITaskPresenter {
	void requestTaskList();
}
