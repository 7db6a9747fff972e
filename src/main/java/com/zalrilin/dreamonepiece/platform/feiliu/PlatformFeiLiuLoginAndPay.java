/*
 * Connects the game's IPlatformLoginAndPay interface to SYSDK as a lazily created singleton. init
 * stores the activity and game info, overwrites the platform fields, starts SYSDK and installs a
 * listener that turns numeric result codes into login, logout, payment and exit handling. Login
 * state lives in isLogin and login_info, and pay_info is held from callPayRecharge until a payment
 * result code arrives. Results reach the game only through the three callbacks set by the setters.
 * unInit drops every reference and the singleton, and an auto-login flag is kept in
 * SharedPreferences.
 */
package com.zalrilin.dreamonepiece.platform.feiliu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;
import com.sy.framework.platform.SYSDKPlatform;
import com.zalrilin.IGameActivity;
import com.zalrilin.IPlatformLoginAndPay;
import com.zalrilin.PlatformAndGameInfo;
import com.zalrilin.dreamonepiece.FeedBackDialog;
import com.zalrilin.dreamonepiece.GameInterface;
import com.zalrilin.dreamonepiece.LastLoginHelp;
import com.zalrilin.dreamonepiece.ZalrilinConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PlatformFeiLiuLoginAndPay implements IPlatformLoginAndPay
{

	public static final String TAG = PlatformFeiLiuLoginAndPay.class.getSimpleName();
		
	/**
	 * Created on the first getInstance call and reset to null by unInit, so the next call after
	 * unInit builds a fresh object.
	 */
	private static PlatformFeiLiuLoginAndPay sInstance = null;
	
	private Activity game_ctx							= null;
	private PlatformAndGameInfo.GameInfo game_info		= null;
	/**
	 * Starts as an empty LoginInfo so getLoginInfo has an object before any login.
	 * notifyLoginResult replaces it, and unInit sets it to null.
	 */
	private PlatformAndGameInfo.LoginInfo login_info	= new PlatformAndGameInfo.LoginInfo();
	private PlatformAndGameInfo.VersionInfo version_info= null;
	private PlatformAndGameInfo.PayInfo pay_info		= null;
	
	private GameInterface.IPlatformSDKStateCallback mPlatformSDKStateCallback	= null;
	private GameInterface.IGameUpdateStateCallback  mGameUpdateStateCallback	= null;
	private GameInterface.IGameAppStateCallback 	mGameAppStateCallback	= null;
	
	private IGameActivity mGameActivity=null;
	/**
	 * Written by listener codes 1, 3 and 4 and by callLogout and onLogout; getLoginInfo derives
	 * login_result from it.
	 */
	public boolean isLogin = false;

	public static PlatformFeiLiuLoginAndPay getInstance()
	{
		if(sInstance == null)
		{
			sInstance = new PlatformFeiLiuLoginAndPay();
		}
		return sInstance;
	}
	
	@Override
	public void init(IGameActivity mGameActivity,PlatformAndGameInfo.GameInfo game_info) 
	{
		this.mGameActivity = mGameActivity;
		this.game_ctx	 = mGameActivity.getActivity();
		this.game_info = game_info;
		
		// game_info is the caller's own object, so these four assignments also change the GameInfo
		// the caller holds.
		this.game_info.debug_mode = 1;
		this.game_info.screen_orientation = 1;
		this.game_info.platform_type_str="Android_51";
		this.game_info.platform_type = 51;

		//============================第三方SDK接入初始化工作========================
		Map<String,String> params = new HashMap<String,String>();
		
		params.put("name", "海贼王的意志");
		params.put("shortName", "hzwdyz");
		// The same value 1 is stored in screen_orientation just above.
		params.put("direction", "1");
		SYSDK.getInstance().setDebug(false);
		SYSDK.getInstance().init(game_ctx, params);

		// Results arrive as numeric codes. Code 1 calls mPlatformSDKStateCallback, so
		// setPlatformSDKStateCallback must already have been called. Code 3 calls
		// mGameAppStateCallback through notifyLoginResult, so setGameAppStateCallback must also
		// come first.
		SYSDKPlatform.getInstance().setListener(new SYSDKListener() {
			public void onCallBack(int code,Map<String,String> result)
			{
				// Stays null for any code not listed below; it is only used in the log line at the
				// end.
				String msg = null;
				switch( code ){
				case 1:
					msg = "初始化成功回调";
					isLogin = false;
					mPlatformSDKStateCallback.notifyInitPlatformSDKComplete();
					break;
				case 2:
					msg = "初始化失败回调";
					break;
		        case 3:
					msg = "登录成功回调";	 //登录成功，获取用户ID和会话Session
					showMSGDialog(msg);
					String userId = result.get("userId");
					String token = result.get("token");
					SYSDKPlatform.getInstance().doAntiAddictionQuery();
					isLogin = true;
					// A new LoginInfo is built rather than editing login_info; notifyLoginResult
					// then replaces the stored one. For userId "u1" and token "t1",
					// account_uid_str becomes "u1,t1".
					PlatformAndGameInfo.LoginInfo info = new PlatformAndGameInfo.LoginInfo();
		        	info.login_result = 0;
		        	info.account_uid_str= userId+","+token;
					notifyLoginResult(info);
					break;
		        case 4:
		        	// The game is not notified here. Because isLogin is false, getLoginInfo
		        	// reports 1 anyway.
		        	isLogin = false;
		        	login_info.login_result = 1;
					msg = "登录失败回调";
					break;
		        case 5:
					msg = "账号注销成功回调";
					// onLogout chooses between a confirm dialog and an immediate logout.
					onLogout();
					break;
		        case 6:
					msg = "帐号切换失败回调";
					break;
				case 7:
					msg = "支付成功回调";
					showMSGDialog(msg);
			    	// Codes 7 and 8 write 0 or 1 into the pay_info kept by callPayRecharge, so a
			    	// payment must have been started first, and tell the game through
			    	// mGameAppStateCallback.
			    	PlatformFeiLiuLoginAndPay.getInstance().pay_info.result = 0;
			    	notifyPayRechargeRequestResult(pay_info);
					break;
				case 8:
					msg = "支付失败回调";	
					showMSGDialog(msg);
			    	PlatformFeiLiuLoginAndPay.getInstance().pay_info.result = 1;
			    	notifyPayRechargeRequestResult(pay_info);
					break;
				case 9:
					msg = "第三方平台退出，请直接退出游戏";
					showMSGDialog(msg);
					// Code 9 ends the JVM at once. Code 10 instead asks the player through
					// showGameExitDialog.
					System.exit(0);
					break;
				case 10:
					msg = "游戏自己退出，请调起自己的退出框";
					showMSGDialog(msg);
					showGameExitDialog();
					break;
				case 13:
					msg = "防成谜查询成功回调";
					showMSGDialog(msg);
					break;
				case 14:
					msg ="防成谜查询失败回调";
					break;
		        }
		        // Runs for every code, including unlisted ones; a null result map is logged as
		        // "null".
		        Log.d(TAG,"msg:"+msg+"\t result:"+((result!=null)?result.toString():null));
			}
		});
		//============================第三方SDK接入初始化工作完成====================
	}
	
	@Override
	public boolean isTryUser() {		
		return false;
	}
	
	@Override
	public void callBindTryToOkUser() 
	{
	}
	
	@Override
	public void receiveGameSvrBindTryToOkUserResult(int ret){
	}
	
	@Override
	public void callLogin()
	{
		// The outcome of doLogin arrives later through listener code 3 or 4, not as a return
		// value.
		if(isLogin){
			Toast.makeText(game_ctx, "已经登录", Toast.LENGTH_SHORT).show();
		}else{
			SYSDKPlatform.getInstance().doLogin();
		}		
	}
	
	@Override
	public void callAccountManage()
	{	
	}
	
	@Override
	public void callLogout()
	{
		// onGameExit below calls the same doExit but leaves isLogin unchanged.
		isLogin = false;
		SYSDKPlatform.getInstance().doExit();
	}

	@Override
	public void onLoginGame()
	{
	}

	@Override
	public void onGameExit()
	{
		SYSDKPlatform.getInstance().doExit();
	}
	
	
	public void showGameExitDialog()
	{
		 // The dialog is cancelable, so the back key dismisses it just as "继续游玩" does, because
		 // that button's handler is empty. Only the neutral button finishes the activity and
		 // exits.
		 AlertDialog.Builder builder = new AlertDialog.Builder(getInstance().game_ctx);
	        builder.setTitle("提示");
	        builder.setMessage("是否退出");
	        builder.setCancelable(true);
	        builder.setPositiveButton("继续游玩",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                    }
	                });
	        builder.setNeutralButton("退出",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,
	                                        int whichButton) 
	                    {
	                    	getInstance().game_ctx.finish();
	       	                System.exit(0);
	                    }
	                });
	        builder.show();
	}

	@Override
	public void onGamePause()
	{
	}

	@Override
	public void onGameResume()
	{
	}
	
	
	@Override
	public PlatformAndGameInfo.GameInfo getGameInfo()
	{ 
		return game_info; 
	}

	@Override
	public PlatformAndGameInfo.LoginInfo getLoginInfo()
	{ 
		// login_result is recomputed on every call: 0 while isLogin is true, 1 otherwise. After
		// unInit the method returns null.
		if (login_info != null)
		{
			if (isLogin)
				login_info.login_result = 0;
			else
				login_info.login_result = 1;
		}
		return login_info;
	}
	
	@Override
	public void notifyLoginResult(PlatformAndGameInfo.LoginInfo login_info)
	{
		// A null argument still replaces the stored info, but only a non-null one is forwarded to
		// the game.
		this.login_info = login_info;
		
		if(this.login_info != null)
		{
			mGameAppStateCallback.notifyLoginResut(login_info);
		}
	 }
	
	@Override
	public int callPayRecharge(PlatformAndGameInfo.PayInfo pay_info)
	{
		this.pay_info = pay_info;
		
		// login_info must be non-null here, so calling this after unInit fails.
		String app_user_gameuid = pay_info.description + "-" + pay_info.product_id + "-" + (login_info.account_uid_str);
		
		Map<String,String> map=new HashMap<String, String>();
        map.put("productId",pay_info.product_id);//商品ID
        map.put("productName",pay_info.product_name);//商品名称
        map.put("productDesc",pay_info.product_name);//商品描述
        // Float.toString gives the decimal text of the price, for example 6.0f becomes "6.0".
        map.put("productPrice", Float.toString(pay_info.price));//商品价格
        map.put("productCount", "1");//商品数量
        map.put("productType", "0");//商品类型
        map.put("coinName", "钻石");//游戏虚拟货币
        map.put("coinRate", "10");//虚拟货币兑换比例
        map.put("extendInfo", pay_info.product_id);//透传参数
        
        // Role and zone values are read from LastLoginHelp's static fields at call time, so they
        // reflect whatever was last stored there.
        map.put("roleId",Integer.toString(LastLoginHelp.mPlayerId)); // 玩家ID
        map.put("roleName",LastLoginHelp.mPlayerName); // 玩家姓名
        map.put("zoneId", Integer.toString(LastLoginHelp.mServerID));//游戏分区ID
        map.put("zoneName", LastLoginHelp.mServerName);//游戏分区名称
        map.put("partyName", "公会名称");//玩家公会名称
        map.put("roleLevel", Integer.toString(LastLoginHelp.mlv));//等级
        map.put("roleVipLevel", Integer.toString(LastLoginHelp.mVipLvl));//VIP等级
        map.put("balance", Integer.toString(LastLoginHelp.mGold));//游戏虚拟货币余额
        
        SYSDKPlatform.getInstance().doPay(map);
		// Returns 0 at once. The payment outcome comes later through listener code 7 or 8.
		return 0;
	}
	
	@Override 
	public void notifyPayRechargeRequestResult(PlatformAndGameInfo.PayInfo pay_info)
	{ 
		// Needs setGameAppStateCallback to have been called first.
		this.mGameAppStateCallback.notifyPayRechargeResult(pay_info);
	}
	
	@Override 
	public void setPlatformSDKStateCallback(GameInterface.IPlatformSDKStateCallback callback)
	{ 
		this.mPlatformSDKStateCallback = callback; 
	}
	
	@Override 
	public void setGameUpdateStateCallback(GameInterface.IGameUpdateStateCallback callback)
	{ 
		this.mGameUpdateStateCallback = callback; 
	}

	@Override 
	public void setGameAppStateCallback(GameInterface.IGameAppStateCallback callback)
	{
		this.mGameAppStateCallback = callback; 
	}
	
	@Override 	
	public void callCheckVersionUpate()
	{		
	}
	
	@Override
	public int isSupportInSDKGameUpdate(){
		return 0;
	}
	
	@Override
	public int getPlatformLogoLayoutId(){
		return -1;
	}
	
	@Override
	public void callToolBar(boolean is_assign_position) 
	{
	}
	
	@Override 
	public void notifyVersionUpateInfo(PlatformAndGameInfo.VersionInfo version_info)
	{ 
		// As in notifyLoginResult, a null argument clears the stored value and nothing is
		// forwarded.
		this.version_info = version_info;
		
		if(this.version_info != null)
		{
			mGameUpdateStateCallback.notifyVersionCheckResult(version_info);		
		}
	}
	
	@Override 
	public String generateNewOrderSerial()
	{
		// A random UUID in its standard 36-character hyphenated text form.
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}
	
	@Override
	public void callPlatformFeedback(){

		// Does nothing until the native side reports entering the main frame. Only the player name
		// is URI-encoded; the other values are appended as their plain text.
		if(Cocos2dxHelper.nativeHasEnterMainFrame()){
			StringBuilder url_buf=new StringBuilder();
			url_buf.append(ZalrilinConfig.UrlFeedBack).append("?puid=").append(LastLoginHelp.mPuid)
					.append("&gameId=").append(LastLoginHelp.mGameid).append("&serverId=").append(LastLoginHelp.mServerID)
					.append("&playerId=").append(LastLoginHelp.mPlayerId).append("&playerName=").append(Uri.encode(LastLoginHelp.mPlayerName))
					.append("&vipLvl=").append(LastLoginHelp.mVipLvl).append("&platformId=").append(LastLoginHelp.mPlatform);

			FeedBackDialog.getInstance(this.game_ctx, url_buf.toString()).show();
		}
	}
	
	@Override
	public void callPlatformGameBBS(){
		
	}
	
	@Override 
	public void unInit() 
	{
		// The listener installed by init still refers to this object after its fields are cleared.
		this.mGameActivity = null;
		this.mPlatformSDKStateCallback = null;
		this.mGameUpdateStateCallback = null;
		this.mGameAppStateCallback = null;
		
		this.game_ctx = null;
		this.game_info = null;
		this.login_info = null;
		this.version_info = null;
		this.pay_info = null;
		
		sInstance = null;
	}
		
	@Override
	public void callPlatformSupportThirdShare(com.zalrilin.PlatformAndGameInfo.ShareInfo shareInfo)
	{
	}
	
	
	private void showMSGDialog(String msg) {
	}
	
	public void onLogout() {
		// The login state is reset either way. Inside the main frame, confirming kills the process.
		// Before it, doExit is called through callLogout, and a toast is shown.
		if(Cocos2dxHelper.nativeHasEnterMainFrame()){
			isLogin = false;
			new AlertDialog.Builder(getInstance().game_ctx).
				setTitle("提示").
				setMessage("是否要注销!").
				setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}).
				create().show();
		}else{
			isLogin = false;
			callLogout();
			Toast.makeText(getInstance().game_ctx, "成功注销", Toast.LENGTH_LONG).show();
		}
	}
	
	
    /**
     * Both methods open this preferences file in private mode. isAutoLogin returns true until
     * setAutoLogin has stored a value, and commit writes synchronously.
     */
    private static final String SP_NAME = "fl_sdk_game_autologin_set";
    public static boolean isAutoLogin(Context context){
        SharedPreferences sp= context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("isAutoLogin", true);
    }
    public static void setAutoLogin(Context context,boolean isAutoLogin){
        SharedPreferences sp= context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isAutoLogin", isAutoLogin);
        editor.commit();
    }
}
