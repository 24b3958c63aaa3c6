/*
 * Holds SDK key strings and the package name on one shared instance, which other code reaches
 * through getInstance.
 */
package com.belsavo.parkingbuscn;

public class SDKID {
	private static SDKID _instance;
	
	//Admogo
	public String _adsmogo = "YOUR_ADSMOGO_APP_KEY";
	//Package name
	public String _bundleid = "com.belsavo.parkingbuscn";
	
	public String _WX_appID = "YOUR_WX_APP_ID";
    public String _WX_appSecret = "YOUR_WX_APP_SECRET";
    
    public String _QQ_AppID  = "YOUR_QQ_APP_ID";
    public String _QQ_AppKey  = "YOUR_QQ_APP_KEY";
	
    
	/**
	 * Creates the instance on the first call and hands back that same object on every later call.
	 */
	public static SDKID getInstance(){
    	if (_instance == null) {
    		_instance = new SDKID();
		}
    	return _instance;
    }
	
	public void init_parking3d_limo_CN(){
		
	}

}
