package com.naver.linewebtoon.setting.model.bean;

import com.naver.linewebtoon.common.network.model.ResponseMessage;

/**
 * ResultWrapper adds one level of nesting, so code that reads it goes through getMessage() twice.
 */
public class MemberInfoResponse extends ResponseMessage<String> {
    public static class ResultWrapper {
        MemberInfoResponse message;

        public MemberInfoResponse getMessage() {
            return message;
        }

        public void setMessage(MemberInfoResponse message) {
            this.message = message;
        }
    }
}
