package com.nhn.android.neoid;

import android.os.Handler;
import android.os.Message;

import com.nhn.android.neoid.data.NeoIdApiResponse;

/**
 * Base for result callbacks; each message's obj must be a NeoIdApiResponse, which may be null when
 * a request failed.
 */
public abstract class NeoIdHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		run((NeoIdApiResponse) msg.obj);
	}

	/**
	 * 메시지를 처리해야 하는 경우 해당 부분을 재정의 합니다.
	 * 
	 * @param response
	 *            인증 처리 결과
	 */
	protected abstract void run(NeoIdApiResponse response);
}
