// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
package com.umeng.socialize.bean;

public enum RequestType {
	SOCIAL
}
