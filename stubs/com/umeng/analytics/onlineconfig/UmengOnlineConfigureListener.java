// Working replacement for UMeng's analytics SDK: receives the online parameters, or null.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

	void onDataReceived(JSONObject data);
}
