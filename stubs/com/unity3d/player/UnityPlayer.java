// Stand-in for the Unity engine's UnityPlayer: UnitySendMessage prints each message the game
// would receive as one line on standard output.
package com.unity3d.player;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}
}
