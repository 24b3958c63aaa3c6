// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

	private static final Map<String, UMSocialService> SERVICES = new HashMap<>();

	public static UMSocialService getUMSocialService(String descriptor) {
		return getUMSocialService(descriptor, RequestType.SOCIAL);
	}

	/** One service per descriptor. */
	public static synchronized UMSocialService getUMSocialService(String descriptor, RequestType type) {
		UMSocialService service = SERVICES.get(descriptor);
		if (service == null) {
			service = new UMSocialService(descriptor);
			SERVICES.put(descriptor, service);
		}
		return service;
	}
}
