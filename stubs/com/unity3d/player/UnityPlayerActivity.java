// Stand-in for the Unity engine's UnityPlayerActivity: the plain Activity that hosts the game.
// The engine itself is not rebuilt; the game's calls are made on MainActivity by its host.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
