/*
 * Hosts a Unity player activity and bridges it to Umeng analytics, Umeng social sharing and the ad
 * helper classes. onCreate keeps the screen on, publishes the activity through a static field and
 * builds the helper objects, handing both social services to the social helper. The public UM_,
 * AD_ and Pay_ methods forward to those helpers, some of them logging first. The lifecycle
 * overrides report resume and pause to MobclickAgent, pass sign-in results to the share service
 * and ask for confirmation before a back-button exit.
 */
package com.belsavo.parkingbuscn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	
	/**
	 * Assigned on every onCreate, so it points at the most recently created activity and lets
	 * other code reach the forwarding methods below.
	 */
	public static MainActivity instance;

	private AdsmogoInsert _AdsmogoInsert;
	
	private AdsmogoBanner _AdsmogoBanner;
	
	private AdsmogoMedia _AdsmogoMedia;
	
	private UMengMoblick m_UMengMoblick;
	
	private UMengSocial m_UMengSocial;
	
	// 首先在您的Activity中添加如下成员变量
	UMSocialService m_UMSocial_Controller = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);
	
	/**
	 * Second service, for login; it is handed to UMengSocial but not consulted in
	 * onActivityResult.
	 */
	UMSocialService m_UMSocial_LoginIn = UMServiceFactory.getUMSocialService(
			"com.umeng.login");
	
	private Context _Context;
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		instance = this;
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		_Context = this;
		// Every forwarding method below dereferences these helper fields, so none of them may be
		// called before onCreate has run or it will throw a NullPointerException.
		_AdsmogoInsert = new AdsmogoInsert(_Context);
		_AdsmogoBanner = new AdsmogoBanner(_Context);
		_AdsmogoMedia = new AdsmogoMedia(_Context);
		
		m_UMengMoblick = new UMengMoblick(this);
		
		// Both services built as field initializers are passed here, so the helper and
		// onActivityResult work on the same share controller instance.
		m_UMengSocial = new UMengSocial(this, m_UMSocial_Controller, m_UMSocial_LoginIn);
		
	}
	
	//点击返回按扭时触发的函数  
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )  {
		// Requiring a repeat count of zero means a held back key opens the dialog once rather than
		// on each auto-repeat, and returning true consumes the press so the default back handling
		// in super does not run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))  {
			ExitDialog(this).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//退出函数   
	private Dialog ExitDialog( Context context ) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.app_icon);
		builder.setTitle("提示");
		builder.setMessage("确定要退出游戏？");
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton)  {
				GameQuit();
			}
		});
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			// The listener is empty because the AlertDialog button dismisses the dialog by itself,
			// which leaves the game running.
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		return builder.create();
	}
	
	public void onResume() {
	    super.onResume();
	    // Paired with the call in onPause so the analytics agent sees each foreground session
	    // start and end.
	    MobclickAgent.onResume(this);
  	}

	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
	/***
	 * 使用SSO授权必须添加如下代码 
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SSO handler is looked up by request code on the share controller only; a null result
		// means the result did not come from one of its authorizations, and nothing more is done
		// with it.
		UMSsoHandler ssoHandler = m_UMSocial_Controller.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	 }

	//友盟统计
	 public void UM_OnEvent(String eventid){
		 m_UMengMoblick.OnEvent(eventid);
	 }
	 
	 public void UM_OnEventWithLabel(String eventid,String label){
		 m_UMengMoblick.OnEvent(eventid, label);
	 }
	 
	 public void UM_updateOnLineConfig(){
		 m_UMengMoblick.updateOnLineConfig();
	 }
	 
	 public void UM_gamePay(float price,int channel,int coin){
		 m_UMengMoblick.gamePay(price, channel, coin);
	 }
	 
	 public void UM_gameBuy(String item,int amount,int price){
		 m_UMengMoblick.gameBuy(item, amount, price);
	 }
	 
	 public void UM_gameUse(String item,int amount,int price){
		 m_UMengMoblick.gameUse(item, amount, price);
	 }
	 
	 public void UM_gameBonus(int coin,int channel){
		 m_UMengMoblick.gameBonus(coin, channel);
	 }
	 
	 public void UM_gameStartLevel(String level){
		 m_UMengMoblick.gameStartLevel(level);
	 }
	 
	 public void UM_gameFinishLevel(String level){
		 m_UMengMoblick.gameFinishLevel(level);
	 }
	 
	 public void UM_gameFailLevel(String level){
		 m_UMengMoblick.gameFailLevel(level);
	 }
	 
	 //友盟社交
	 public void UM_share(String info){
		 XQU3D.Log("UM_share-" + info);
		 m_UMengSocial.openShare(info);
	 }
	 
	 public void UM_shareWithType(int platform, String info){
		 XQU3D.Log("share-" + platform + ":" + info);
		 m_UMengSocial.shareWithType(platform, info);
	 }
	 
	 public void UM_setOauth(int platform){
		 XQU3D.Log("UM_setOauth-" + platform);
		 m_UMengSocial.setOauth(platform);
	 }
	 
	 public boolean UM_getOauth(int platform){
		 // Logs the helper and platform before and after the query, then returns the helper's
		 // answer unchanged.
		 XQU3D.Log("_UMengSocial = " + m_UMengSocial + "   type = " + platform);
		 boolean oauth = m_UMengSocial.getOauth(platform);
		 XQU3D.Log("_UMengSocial = " + m_UMengSocial + "   oauth = " + oauth);
		 return oauth;
	 }
	 
	 @SuppressLint("NewApi")
	public void AD_openWebCPA(){
	 }
	 
	//支付测试函数调用
	public void Pay_payGold(int i){
		XQU3D.Log("Pay_payGold index = " + i);
		XQU3D.Log("Pay_payGold index = " + i + "  -- end");
	}	
	
	public void Pay_init(){
		XQU3D.Log("Pay_init 0");
		XQU3D.Log("Pay_init 1");
	}

	@SuppressLint("NewApi")
	public void GameQuit(){
		// Reached from the exit dialog's confirm button; finishing the activity ends the game
		// screen.
		this.finish();
	}
	
	public void AD_initBanner(){
		_AdsmogoBanner.initBanner();
	}
	
	 public void AD_showBanner(){
		_AdsmogoBanner.showBanner();
	 }
	public void AD_hideBanner(){
		_AdsmogoBanner.hideBanner();
	}
	
	public void AD_initInsert(){
		_AdsmogoInsert.initInsert();
	}
	
	public void AD_showInsert(){
		_AdsmogoInsert.showInsert();
	}
	
	 public void AD_loadNative(){
	 }
	 
	 public void AD_clickNative(int index){
	 }
	 
	 public void AD_initMedia(){
		 XQU3D.Log("AD_initMedia");
		_AdsmogoMedia.initMedia();
		XQU3D.Log("AD_initMedia end");
	 }
	 
	 public void AD_playMedia_Relive() {
		_AdsmogoMedia.playMedia_Relive();
	 }
	 
	 public void AD_playMedia_UnLock() {
		_AdsmogoMedia.playMedia_UnLock();
	 }
	 
	 @Override
	 protected void onDestroy()
	 {
		 XQU3D.Log("onDestroy");
		super.onDestroy();
	 }
	
}
