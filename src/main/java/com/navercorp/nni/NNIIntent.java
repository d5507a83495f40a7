package com.navercorp.nni;

/**
 * 외부와 주고 받는 Extras를 정의
 *  
 */

public class NNIIntent {

    /**
     * 등록, 해제 결과가 포함되어있는 Action
     */
    public static final String ACTION_FROM_NNI_REGISTRATION = "com.nhn.nni.intent.REGISTRATION";

    /**
     * 메시지를 수신한 경우 전달되는 Action, intent안에 NPush에서 보내주는 data를 포함
     */
    public static final String ACTION_FROM_NNI_MESSAGE = "com.nhn.nni.intent.RECEIVE";

    /**
     * nni service에 이벤트를 발생 할때 사용되는 Action
     */
    public static final String ACTION_FROM_NNI_EVENT = "com.nhn.nni.intent.EVENT";

    /**
     * 등록을 위해 사용하는 Action
     */
    public static final String ACTION_REGISTER = "com.nhn.nni.intent.REGISTER";
    
    /**
     * 등록 해제를 위해 사용하는 Action
     */
    public static final String ACTION_UNREGISTER = "com.nhn.nni.intent.UNREGISTER";

    /** 
     * 발신자가 nni nniclient 자신인경우 포함되어있는 extras
     */
    public static final String Self = "nniclient_self";
    
    /**
     * 등록 및 등록해제 시 어떤 프로토콜 상태인지 보기위한 extras
     */
	public static final String EXTRA_EVENT = "event";

	/**
	 * 등록 및 등록해제 시 어떤 프로토콜 사용할 것인지 보기위한 extras
	 */
    public static final String PROTOCOL_PARAMETER = "parameter";

    /**
     * 등록 및 등록해제 시 어느 아이디의 등록을 해제할 것인지 보기 위한 extras
     */
    public static final String EXTRA_TARGET_ID = "targetId";

    // Extra tag for registraion result
    /**
     * 등록해제인지 확인하기 위해 intent에 포함된 extras
     */
    public static final String EXTRA_IS_UNREGISTERED = "isUnregistered";
    
    /**
     * 브로드 캐스트 되는 intent를 구분하기 위해 extras에 포함된 extras
     */
    public static final String EXTRA_EVENT_ID = "id";
    
    /**
     * 브로드 캐스트 되는 intent를 구분하기 위해 extras에 포함된 extras
     */
    public static final String EXTRA_EVENT_STATE = "state";
    
    /**
     * 인증키와 인증 type을 가져오기 위해 intent에 포함된 extras
     */
    public static final String EXTRA_APPLICATION_SERVICE_ID = "serviceid";

    /**
     * pendingintent를 저장하기 위해 intent에 포함된 extras
     */
    public static final String EXTRA_APPLICATION_PENDING_INTENT = "app";

    /**
     * pendingintent를 저장하기 위해 intent에 포함된 extras
     */
    public static final String EXTRA_APPLICATION_REQUESTCODE = "requestCode";

    /**
     * dead service를 구분하기 위해 intent에 포함된 extras
     */
    public static final String EXTRA_APPLICATION_PACKAGE_NAME = "packageName";

    /**
     * keepalive 를 받기 위해 intent에 포함된 extras
     */
    public static final String EXTRA_APPLICATION_KEEPALIVE = "keepalive";
    
    /**
     * client type을 전달하기 위한 extras
     */
    public static final String EXTRA_APPLICATION_CLIENT_TYPE = "clientType";

    
    // Special intent extras parameter
    // from nni intent
    /** 
     * service 아이디를 구분하기 위한 extras
     */
    public static final String PARAM_SERVICE_ID = "serviceId";
    
    /** 
     * message 를 구분하기 위한 extras
     */
    static public final String PARAM_MESSAGE = "message";
    
    /** 
     * 발신자를 구분하기 위한 extras
     */
    public static final String PARAM_FROM = "from";
    
    /** 
     * token 을 구분하기 위한 extras 
     * 인증키와 인증 type 으로 생성되어 msg에 꼭 포함되어 있어야하는 extras
     */
    public static final String PARAM_TOKEN = "token";
    
    /** 
     * event 아이디를 구분하기 위한 extras
     * 모든 Client의 event 아이디는 고유한 값을 사용하도록 서버에 등록해야함
     */
    public static final String PARAM_EVENT_ID = "eventId";
    
    /** 
     * Category의 아이디를 전달하기 위한 extras 
     * 같은 service id 안에서 분류를 나누고자 할때 사용
     */
    public static final String PARAM_CATEGORY_ID = "categoryId";
}
