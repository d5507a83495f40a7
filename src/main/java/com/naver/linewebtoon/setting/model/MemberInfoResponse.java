package com.naver.linewebtoon.setting.model;

import com.naver.linewebtoon.common.network.model.ResponseMessage;

/**
 * 用户信息查询数据
 * 
 */
public class MemberInfoResponse extends
		ResponseMessage<String> {

	/**
	 * 消息属性封装类
	 *
	 */
	public static class ResultWrapper {
		/**
		 * Package-private field, so deserializers or same-package code can set it directly.
		 */
		MemberInfoResponse message;

		public MemberInfoResponse getMessage() {
			return message;
		}

		public void setMessage(MemberInfoResponse message) {
			this.message = message;
		}
	}

}
