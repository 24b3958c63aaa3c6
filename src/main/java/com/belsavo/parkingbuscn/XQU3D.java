/*
 * Provides static helpers that send messages to Unity objects through
 * UnityPlayer.UnitySendMessage.
 */
package com.belsavo.parkingbuscn;

import com.unity3d.player.UnityPlayer;

public class XQU3D {
	
	static void Log(String log){
		// Prefixes the text with "Java -- " so Unity's GUILog shows which side it came from.
		UnityPlayer.UnitySendMessage("GUILog", "Log", "Java -- "+log);
	}
	
	static void SendMessage(String gameObject,String method,String message){
		UnityPlayer.UnitySendMessage(gameObject, method, message);
	}
	
}
