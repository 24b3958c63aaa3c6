/*
 * Forwards game analytics events to UMGameAgent using the stored Context and writes a log line for
 * most of them. updateOnLineConfig requests the online parameters and registers a listener. When
 * data arrives, the listener compares the "360_version" parameter with the installed app's version
 * name. If they differ, it sends every parameter to the Unity object "UMengMobclick" through
 * "SetConfigParams" as "key|value" strings. If they match, it sends only "INVIEW|true".
 */
package com.belsavo.parkingbuscn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UMengMoblick {
	/**
	 * Every UMGameAgent call and getVersion read this Context, so a null value passed to the
	 * constructor fails at the first use.
	 */
	Context     _Context;
	public UMengMoblick (Context context) {
		this._Context = context;
	}
	
	
	public void OnEvent(String eventID){
		UMGameAgent.onEvent(_Context, eventID);
	}
	public void OnEvent(String eventID,String label){
		UMGameAgent.onEvent(_Context, eventID,label);
	}
	
	public void updateOnLineConfig(){
		XQU3D.Log("Start updateOnLineConfig");
		UMGameAgent.updateOnlineConfig(_Context);
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
			
			@Override
			public void onDataReceived(JSONObject data) {
				XQU3D.Log("updateOnLineConfig Received");

				if (data == null) {
					XQU3D.Log("updateOnLineConfig data = null");
				}else{
				try {
		            // getString throws JSONException when the key is absent, so no Unity message
		            // is sent and only the stack trace is printed.
		            String onlineVersion = data.getString("360_version");
		            XQU3D.Log("online verifyVersion:"+onlineVersion+"Length="+onlineVersion.length());
		            XQU3D.Log("loc getVersion:" + getVersion() + "Length="+getVersion().length());
		            // Versions differ: pass every online parameter to Unity; same version: only report INVIEW
		            if (!onlineVersion.equals(getVersion())) {
		            	XQU3D.Log("verison  online != loc");
		                // For example, data {"360_version":"2.0","ads":"1"} with a local version
		                // of "1.0" sends "360_version|2.0" and "ads|1", in the iterator's order.
		                Iterator<String> keyIter = data.keys();
		                
		                String key;
						String value;
						while(keyIter.hasNext()) 
		                {
		                  key = keyIter.next(); 
		                  value = data.getString(key);
		                  UnityPlayer.UnitySendMessage("UMengMobclick", "SetConfigParams", key+"|"+value );
		                }
		            }else{
		            	UnityPlayer.UnitySendMessage("UMengMobclick", "SetConfigParams", "INVIEW|true" );
		            }
		        } catch (JSONException e) {
		                e.printStackTrace();
		        }
				}
			}
		});
	}
	
	
	
	
	
	/**
	 * Looks up this app's own package info and returns its versionName, or the empty string if the
	 * lookup throws NameNotFoundException.
	 */
	public String getVersion() {
        PackageManager pkManager = this._Context.getPackageManager();
        String versionName = "";
        try {
                PackageInfo pkInfo = pkManager.getPackageInfo(this._Context.getPackageName(), 0);
                versionName = pkInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
        }

        return versionName;

    }

	

	public void gamePay(float price,int source,int coin){
		XQU3D.Log("gamePay price="+price+"  channel="+source+"  coin="+coin);
		// The arguments are reordered here: the method takes price, source, coin, but
		// UMGameAgent.pay receives price, coin, source.
		UMGameAgent.pay(price, coin, source);
	}
	
	public void gameBuy(String item, int amount, int price){
		XQU3D.Log("gameBuy item="+item+"  amount="+amount+"  price="+price );
		UMGameAgent.buy(item, amount, price);
	}
	
	public void gameUse(String item, int amount, int price){
		XQU3D.Log("gameUse item="+item+"  amount="+amount+"  price="+price );
		UMGameAgent.use(item, amount, price);
	}
	
	public void gameBonus(int coin,int channel){
		XQU3D.Log("gameBonus coin="+coin+"  channel="+channel);
		UMGameAgent.bonus(coin, channel);
	}
	
	public void gameStartLevel(String level){
		XQU3D.Log("gameStartLevel level:"+level);
		UMGameAgent.startLevel(level);
	}
	
	public void gameFinishLevel(String level){
		XQU3D.Log("gameFinishLevel level:"+level);
		UMGameAgent.finishLevel(level);
	}
	public void gameFailLevel(String level){
		XQU3D.Log("gameFailLevel level:"+level);
		UMGameAgent.failLevel(level);
	}
	
	
}
