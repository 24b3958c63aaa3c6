/*
 * Loads a rewarded video and plays it under a reward name chosen by the caller. playMedia_Relive
 * and playMedia_UnLock pass "callback_relive" or "callback_unlock" to playMedia, which stores the
 * name in _Reward before play. onVideoComplete later sends that name as the message. A play asked
 * for before the video is ready is only logged.
 */
package com.belsavo.parkingbuscn;

import android.app.Activity;
import android.content.Context;

import com.adsmogo.adview.AdsMogoVideo;

/**
 * Adsmogo rewarded video. Only a video watched to its end sends the reward that the play call
 * asked for to Unity's "AdsmogoMedia" object.
 */
public class AdsmogoMedia implements AdsMogoVideo.AdsMogoVideoListener {
	Context     _Context;
	AdsMogoVideo _AdsMogoVideo;
	/**
	 * Null until the first successful play; each successful play overwrites it.
	 */
	String _Reward;
	
	public AdsmogoMedia (Context context) {
		this._Context = context;
	}
	
	public void initMedia(){
		((Activity)_Context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_AdsMogoVideo = new AdsMogoVideo((Activity)_Context, SDKID.getInstance()._adsmogo,
						AdsmogoMedia.this);
				_AdsMogoVideo.load();
			}
		});
	}
	
	public void playMedia_Relive(){
		playMedia("callback_relive");
	}
	
	public void playMedia_UnLock(){
		playMedia("callback_unlock");
	}
	
	private void playMedia(final String reward){
		((Activity)_Context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_AdsMogoVideo != null && _AdsMogoVideo.isReady()) {
					XQU3D.Log("playMedia " + reward);
					// Stored before play so that the completion callback, which comes later on the
					// UI thread, sends this play's reward; for example playMedia_UnLock gives
					// "callback_unlock", and Unity receives AdsmogoMedia.callback_unlock.
					_Reward = reward;
					_AdsMogoVideo.play();
				} else {
					XQU3D.Log("playMedia: no video loaded");
				}
			}
		});
	}
	
	@Override
	public void onVideoReady() {
		XQU3D.Log("Media ready");
	}
	
	@Override
	public void onVideoComplete() {
		// Only completion sends a reward; onVideoClose, which also follows an early dismissal,
		// sends nothing.
		XQU3D.SendMessage("AdsmogoMedia", _Reward, "");
	}
	
	@Override
	public void onVideoClose() {
		XQU3D.Log("Media closed");
	}
}
