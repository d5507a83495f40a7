package com.naver.linewebtoon.common.enums;

/**
 * API 에러 code및 메시지 Enum
 */
public enum WebtoonApiErrorCode {

    // 요청관련 오류
    REQUEST_ERROR(1000, "요청 오류"),
    NOT_LOGIN(1001, "로그인이 필요"),
    MISSING_PARAMETER(1002, "필수 파라미터가 존재하지 않음"),
    TYPE_MISMATCH(1003, "파라미터 값이 잘못 되었음"),

    // 데이터 처리 관련 오류
    DATA_VALIDATION_ERROR(2000, "데이터 유효성 오류"),
    NOT_EXIST_TITLE(2001, "작품이 없음"),
    NOT_EXIST_EPISODE(2002, "회차가 없음"),
    NOT_EXIST_DATA(2003, "특정 액션을 할 데이터가 없음"),
    OVER_LIMIT(2004, "제한 개수를 초과했음"),
    OVER_LIMIT_FAVORITE(2005, "관심 제한 개수를 초과했음"),
    DUPLICATED(2006, "중복된게 있음"),
    DUPLICATED_FAVORITE(2007, "중복 관심이 있음"),
    OUT_OF_RANGE(2008, "범위를 벗어났음"),
    
    // GENERAL_ERROR
    ETC(9000, "기타 오류"),
    
    // 잘못된 접근 오류
    ILLEGAL_ACCESS(9001, "잘못된 접근"),
        
    // 알수 없는 오류
    UNKNOWN_ERROR(9999, "알수 없는 오류");
    
    int mCode;
    String mDesc; // 에러 메시지
    
    /**
     * Codes are not checked for uniqueness. Adding a duplicate would make lookups by code
     * ambiguous.
     */
    private WebtoonApiErrorCode(int code, String desc) {
        mCode = code;
        mDesc = desc;
    }
    
    public int getCode(){
        return mCode;
    }
    
    /**
     * Gives the decimal text, for example DUPLICATED gives "2006".
     */
    public String getCodeToString(){
        return String.valueOf(mCode);
    }
    
    public String getDesc(){
        return mDesc;
    }

}
