package com.navercorp.nni;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.navercorp.nni.network.NNIConnectedData;
import com.navercorp.nni.network.NNINetworkController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide constants and lazily cached connection state. The static caches are not
 * synchronized, so concurrent first callers may each compute and write them.
 */
public class NNIConstants {
	static final public String NELO_INSTANCE_NAME = "NNI_NELO";
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms; the int product fits, well below Integer.MAX_VALUE.
	 */
	static final public long NELO_LOG_SEND_INTERVAL_MS = 1000 * 60 * 60 * 24; // NELO send interval 1 day / 24 hour
	
	static final public String TAG = "NNI";

	static final public boolean USE_ENCRYPTION=true;

	static final public int NETWORK_STATUS_READY					= 0;
	static final public int NETWORK_STATUS_SOCKET_EXCEPTION		    = -1;

	static final public int NETWORK_STATUS_CONNECTED_NPUSH	        =  2;
	static final public int NETWORK_STATUS_GRACEFULLY_CLOSED		=  3;
	static final public int NETWORK_STATUS_DISCONNECTED			    =  4;
	static final public int NETWORK_STATUS_CONNECTIONPENDING		=  5;
	static final public int NETWORK_STATUS_REFUSE				    =  6;
	static final public int NETWORK_STATUS_CONNECTED_SUBSCRIBE	    =  7;
	static final public int NETWORK_STATUS_CONNECTED_LOOKUP		    =  8;
	static final public int NETWORK_STATUS_SESSION_EXCHANGE			=  9;

	/**
	 * Cached after first resolution; initServerAddress() clears it so the next getServerHost()
	 * rebuilds it.
	 */
	static public InetSocketAddress nPushServerAddress         = null;
    static public InetSocketAddress lookupServerAddress        = null;

	static public final String SERVICE_CLASS = "com.navercorp.nni.NNIMessageService";

	static private String servicePackageName = "";

	static final public int VERSION_CODE      = 13;
	static final public String VERSION_NAME   = "13.0.1";

	public enum ClientType{
		REAL("real"),
		REAL_DEBUG("real_debug"),
		BETA("beta"),
		ALPHA("alpha");
		
		private String mName;
		ClientType(String name){
			mName = name;
		}
			
		@Override
		public String toString(){
			return mName;
		}
		
		/**
		 * Case-insensitive match on the lowercase names, so "BETA" and "beta" both give BETA; null
		 * or an unknown name gives null.
		 */
		static public ClientType fromString(String name){
			
			if(name == null)
				return null;
			
			for(ClientType type :ClientType.values()){
				
				if(name.equalsIgnoreCase(type.toString())){
					return type;
				}
			}
			return null;
		}
	}
	static private int targetSdkVersion = -1;
	
	static public int getTargetSdkVersion(Context context) {
		// A negative value means not yet read; the first context's target SDK is then cached for
		// the process.
		if (targetSdkVersion < 0) {
			ApplicationInfo info = context.getApplicationInfo();
			NNILogger.debug("ApplicationInfo targetSdkVersion : " + info.targetSdkVersion);
			targetSdkVersion = info.targetSdkVersion;
		}
		return targetSdkVersion;
	}
	
    static protected ClientType CLIENT_TYPE = null;
    
    /**
     * Resolution order: cached value, then the value shared through the content provider under
     * this package name, then the local preference. Any exception falls back to REAL. fromString
     * may still cache null for an unknown stored name, and a null cache is re-read on the next
     * call.
     */
    static public ClientType getClientType(Context context){
    	
    	if (CLIENT_TYPE != null){
    		return CLIENT_TYPE;
    	}
    	
    	try {
	    	NNIContentProvider.MultiprocessSharedPreferences prefs = NNIContentProvider.getDefaultSharedPreferences(context);
	    	String type = prefs.getString(context.getPackageName(), null);
	    	if(type == null){
	    		CLIENT_TYPE = NNIPreferences.loadLocalClientType(context);
	    	}else{
	    		CLIENT_TYPE = ClientType.fromString(type);
	    	}
    	} catch(Exception e){
    		CLIENT_TYPE = ClientType.REAL;
    	}
    	return CLIENT_TYPE;
	}
	
	/**
	 * Returns the previous value. A null argument leaves the current type unchanged, so it can be
	 * used to read the value without clearing it.
	 */
	static public ClientType setClientType(ClientType type){
		
		ClientType existing = CLIENT_TYPE;

		if(type != null){
			CLIENT_TYPE =	type;
		}
		
		return existing;
	}

	public static void initClientType() {
		CLIENT_TYPE = null;
	}

	public static void initServerAddress(){
		lookupServerAddress = null;
		nPushServerAddress = null;
	}

	public static String getServicePackageName() {
		// An empty string counts as unset, so the first call fills it from the service context,
		// which must already exist.
		if(servicePackageName == null || servicePackageName.length() == 0){
			servicePackageName = NNINetworkController.getInstance().getServiceContext().getPackageName();
		}
		return servicePackageName;
	}

	final static public int REQ_LOOKUP_CONNECT = 0;
	final static public int REQ_NPUSH_CONNECT  = 1;
	final static public int REQ_API_CALL       = 3;

	static public AtomicInteger wakeLockRefCount = new AtomicInteger(0);

	static public final int RES_CODE_SUCCESS           = 0;
	static public final int INT_CODE_ERRORLOGIN        = -1;
	static public final int INT_CODE_SOCKETCLOSED      = -2;

	static public final String KEY_RECONNECT_COUNT     = "reconnect.count";
	static public final String KEY_TYPE                = "client.type";

	static public final int    SLEEP_TIME              = 10000;

    public static InetSocketAddress getLookupServerHost(){
        Service mContext = NNINetworkController.getInstance().getServiceContext();
        if(lookupServerAddress == null){
            // A null client type makes the switch throw NullPointerException. The debug, beta and
            // alpha cases also show a toast, which needs a context that can display it.
            switch(getClientType(mContext)){
                case REAL:
                    lookupServerAddress = new InetSocketAddress("gateway.push-host.example",10201);
                    break;
                case REAL_DEBUG:
                    // servicePackageName is read directly here and may still be empty if
                    // getServicePackageName() has not run yet.
                    Toast.makeText(mContext, servicePackageName + " REAL_DEBUG 로 접속!!", Toast.LENGTH_LONG).show();

                    lookupServerAddress = new InetSocketAddress("gateway.push-host.example",10201);
                    break;
                case BETA:
                    lookupServerAddress = new InetSocketAddress("beta.gateway.push-host.example", 10102);
                    Toast.makeText(mContext, servicePackageName + " BETA 로 접속!!", Toast.LENGTH_LONG).show();
                    break;
                case ALPHA:
                    lookupServerAddress = new InetSocketAddress("alpha.gateway.push-host.example", 10228);
                    Toast.makeText(mContext, servicePackageName + " ALPHA 로 접속!!", Toast.LENGTH_LONG).show();
                    break;
            }
        }

        return lookupServerAddress;
    }
	public static InetSocketAddress getServerHost(){

		if(nPushServerAddress == null){

            byte[] ipAddr = NNIConnectedData.getInstance().getConnectIpAddress();
            int port = NNIConnectedData.getInstance().getConnectPort();

            // The alternative address is used only when the retry count equals RECONNECT_COUNT
            // exactly. It is also flagged in NNIConnectedData before its port is checked.
            if(NNINetworkController.getInstance().mRetryCount.get() == NNINetworkController.RECONNECT_COUNT){

                ipAddr = NNIConnectedData.getInstance().getAlternativeConnectIpAddress();
                port = NNIConnectedData.getInstance().getAlternativeConnectPort();
                NNIConnectedData.getInstance().setAlternativeConnect(true);

                NNILogger.d("Retry Count over, Therefore Alternative IP/Port Setting");

                // Port 0 means no alternative is configured. Returning null leaves the cache
                // empty, so a later call tries again.
                if(port == 0){
                    return null;
                }
            }

			try {
				// getByAddress accepts only 4- or 16-byte addresses; any other length is logged,
				// and null is returned without being cached.
				nPushServerAddress = new InetSocketAddress(InetAddress.getByAddress(ipAddr) , port);
			} catch (UnknownHostException e) {
				NNILogger.e(e);
			}
		}
		return nPushServerAddress;
	}

}
