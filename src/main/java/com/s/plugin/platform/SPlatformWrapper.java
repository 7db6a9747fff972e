/*
 * Connects the game's platform plugin calls to the external SDK. It starts the SDK, turns its
 * callbacks into the base class's notify and post results, and forwards login, account switch,
 * exit, payment, role data and activity lifecycle events. initSdk registers one listener and runs
 * SDK init at most once per wrapper, guarded by initStarted, and doLogin triggers it while
 * sdkInitialized is false. A successful auth stores userId and passes token and puid to
 * verifyAccount; userId later fills the puid extra. Most SDK calls are posted to the main or UI
 * thread and read the role and pay info held by the base class.
 */
package com.s.plugin.platform;

import android.content.DialogInterface;
import android.content.Intent;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.IBzSDKListener;
import com.bzsuper.sdk.InitResult;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.PayResult;
import com.bzsuper.sdk.UserExtraData;
import com.bzsuper.sdk.plugin.BzAnalytics;
import com.bzsuper.sdk.plugin.BzPay;
import com.bzsuper.sdk.plugin.BzUser;
import com.bzsuper.sdk.verify.UToken;
import com.s.plugin.platform.base.ExtendedPlatformBase;
import com.s.plugin.platform.data.PayOrder;
import com.s.plugin.platform.data.PlatformResultUtil;
import com.sy.framework.SYSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 平台插件包装
 */
public final class SPlatformWrapper extends ExtendedPlatformBase

{
    /**
     * Set only by a successful auth callback; it is null before that, and getExtraParams then puts
     * null for puid.
     */
    private String userId;

    /**
     * Builds role data for the given event type and submits it on the main thread. Types 2 and 3
     * come from setRoleInfo, 4 from a level up and 5 from exit.
     */
    private void submitRoleData(final int dataType) {
        BzSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UserExtraData data = new UserExtraData();
                data.setDataType(dataType);
                try {
                    data.setRoleID(roleInfo.roleId);								//角色id
                    data.setRoleName(roleInfo.roleName);							//角色名
                    data.setRoleLevel(roleInfo.roleLevel + "");						//角色等级
                    // parseInt throws for a server id such as "s1" or a null one, and that sends
                    // control to the catch below.
                    data.setServerID(Integer.parseInt(roleInfo.serverId));   			//服务器id
                    data.setServerName(roleInfo.serverName);							//服务器名

                    data.setMoneyNum(0);									//玩家拥有的货币数量
                } catch (Exception e) {
                    // On any failure every field is reset, including ones already set above, so
                    // the SDK gets blank role strings with server ID 1 instead of partly filled
                    // data.
                    data.setRoleID("");									//角色id
                    data.setRoleName("");								//角色名
                    data.setRoleLevel("");									//角色等级
                    data.setServerID(1);									//服务器id
                    data.setServerName("");								//服务器名

                    data.setMoneyNum(0);									//玩家拥有的货币数量
                }
                BzUser.getInstance().submitExtraData(data);
            }
        });
    }

    /**
     * Dialog button handler that dismisses the dialog, marks the SDK as initialized and reports
     * init success.
     */
    static class InitDialogClickListener implements DialogInterface.OnClickListener {
        final SPlatformWrapper wrapper;

        InitDialogClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            wrapper.sdkInitialized = true;
            wrapper.notifyInitSuccess();
        }
    }

    @Override
    public String getPlatformId() {
        return "7723a2";
    }

    @Override
    protected void initSdk() {
        // initStarted stays true after the first call, so repeated doLogin calls before init
        // finishes do not register a second listener or start init again.
        if (!initStarted) {
            initStarted = true;

            SYSDK.getInstance().setDebug(true);
            // The listener is set before init so that any result init reports already has a
            // receiver.
            BzSDK.getInstance().setSDKListener(new IBzSDKListener() {
                @Override
                public void onAuthResult(final UToken token) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A failed auth result is dropped without any notification.
                            if (token.isSuc()) {
                                Map<String, String> accountInfo = new HashMap<String, String>();

                                userId = token.getUserID();
                                accountInfo.put("token",token.getToken());
                                // The map carries the SDK token plus the user id under puid, which
                                // is what verifyAccount receives.
                                accountInfo.put("puid",userId);


                                verifyAccount(accountInfo);
                            }
                        }
                    });
                }

                @Override
                public void onInitResult(InitResult initResult) {

                }

                @Override
                public void onLoginResult(String loginResult) {

                }

                @Override
                public void onLogout() {
                    // A logout from the SDK side clears the platform session and immediately opens
                    // login again.
                    onPlatformLogout();
                    doLogin();

                }

                @Override
                public void onPayResult(PayResult payResult) {

                }

                @Override
                public void onResult(final int code, final String msg) {
                    BzSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            // Result codes map to base-class actions: 1 init success, 2 init
                            // failure, 5 login result, 8 account switch, 10 logout, 11 user center
                            // exit, 33 and 34 pay success and failure. Any other code is ignored.
                            switch (code) {
                                case 1:
                                    notifyInitSuccess();
                                    break;
                                case 2:
                                    // Clearing the flag means a later doLogin takes the initSdk
                                    // branch instead of calling the SDK login directly.
                                    sdkInitialized = false;
                                    notifyInitFailed(PlatformResultUtil.initFailedResult(msg));
                                    break;
                                case 5:
                                    notifyLoginResult(PlatformResultUtil.loginResult(msg));
                                    break;
                                case 8:
                                    // Analytics is logged out before the switch, and a fresh login
                                    // is opened right after it.
                                    BzAnalytics.getInstance().logout();
                                    doAccountSwitch();
                                    doLogin();
                                    break;
                                case 10:
                                    notifyLogout();
                                    break;
                                case 11:
                                    postResult(PlatformResultUtil.userCenterExitResult());
                                    break;
                                case 33:
                                    postResult(PlatformResultUtil.paySuccessResult());
                                    break;
                                case 34:
                                    postResult(PlatformResultUtil.payFailResult(msg));
                                    break;
                            }
                        }
                    });
                }

                // Both switch-account callbacks only clear the platform session; the old auth
                // result passed to the second one is ignored.
                @Override
                public void onSwitchAccount() {
                    onPlatformLogout();
                }

                @Override
                public void onSwitchAccount(String oldAuthResult) {
                    onPlatformLogout();
                }
            });
            BzSDK.getInstance().init(getActivity());
            BzSDK.getInstance().onCreate();
        }
    }

    @Override
    protected void onEnterGame() {
        submitGameEvent(2);
    }

    @Override
    protected Map<String, String> getExtraParams() {
        // Starts from the base class's extras and adds or replaces keys. puid is null until auth
        // succeeds, and rolelevel is the level turned into a string.
        Map<String, String> extras = super.getExtraParams();
        extras.put("puid", userId);
        extras.put("rolelevel", roleInfo.roleLevel + "");
        extras.put("productId", payInfo.productId);
        extras.put("productName", payInfo.productTitle);
        extras.put("productDesc", payInfo.productDesc);
        return extras;
    }

    /**
     * Copies product details from payInfo, role details from roleInfo, and orderID and extension
     * from the order into the SDK pay request, then starts payment on the main thread.
     */
    @Override
    protected void startPay(final PayOrder order) {
        BzSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PayParams payParams = new PayParams();
                payParams.setProductId(payInfo.productId); 		//商品id
                payParams.setProductName(payInfo.productName);   	//商品名称
                payParams.setProductDesc(payInfo.productDesc); 	//商品描述
                // The (int) cast drops any fractional part of the price, so a price of 6.5 would
                // be sent as 6.
                payParams.setPrice((int) payInfo.price);
                payParams.setRatio(0);
                payParams.setBuyNum(payInfo.buyNum);
                payParams.setCoinNum(1);


                payParams.setServerId(roleInfo.serverId); 		//服务器id
                payParams.setServerName(roleInfo.serverName); 	//服务器名

                payParams.setRoleId(roleInfo.roleId); 			//角色id
                payParams.setRoleName(roleInfo.roleName);		//角色名

                payParams.setRoleLevel(roleInfo.roleLevel);			//角色等级

                payParams.setPayNotifyUrl("");
                payParams.setVip(roleInfo.vipLevel + "");
                try {
                    // If reading orderInfo throws JSONException, the stack trace is printed and
                    // pay still runs with whatever was set before the failure.
                    payParams.setOrderID((String) order.orderInfo.get("orderID"));
                    payParams.setExtension((String) order.orderInfo.get("extension"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                BzPay.getInstance().pay(payParams);
            }
        });
    }

    @Override
    public void doAccountSwitch() {
        // The base handling runs first, then the SDK's switch-login screen is opened on the main
        // thread.
        super.doAccountSwitch();
        BzSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BzUser.getInstance().switchLogin();
            }
        });
    }

    @Override
    public void doExit() {
        super.doExit();
        BzSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Type 5 role data goes through submitRoleData, which posts its own main-thread
                // task, and then the SDK exit is called.
                submitRoleData(5);
                BzUser.getInstance().exit();
            }
        });
    }

    @Override
    public void doLogin() {
        super.doLogin();

        loginRequested = true;

        // When the SDK is not initialized, this call starts init, and notifyInitSuccess goes on
        // with the login that was asked for.
        if (!sdkInitialized) {
            initSdk();
        } else {
            // Once the SDK is initialized, login goes straight to the SDK on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BzUser.getInstance().login();
                }
            });
        }
    }

    @Override
    public String getPlatformSDKVersion() {
        return "1.0.0";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK gets the activity result before the base class handles it; the lifecycle
        // forwards below keep the same SDK-first order.
        BzSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() {

        BzSDK.getInstance().onDestroy();
        super.onDestroy();
    }
    @Override
    public void onNewIntent(Intent newIntent) {
        BzSDK.getInstance().onNewIntent(newIntent);
        super.onNewIntent(newIntent);
    }

    @Override
    public void onPause() {
        BzSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        BzSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onResume() {
        BzSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onRoleLevelUpgrade(int roleLevel) {
        super.onRoleLevelUpgrade(roleLevel);
        // The base class handles the new level first, and only then is type 4 role data read and
        // sent.
        submitRoleData(4);
    }

    @Override
    public void onStart() {
        BzSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        BzSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void setRoleInfo(Map<String, String> roleData) {
        super.setRoleInfo(roleData);
        // After the base class has taken the new role data, isRoleLogin picks type 2 for a role
        // login and type 3 otherwise.
        if (roleInfo.isRoleLogin) {
            submitRoleData(2);
        } else {
            submitRoleData(3);
        }
    }
}
