/*
 * Connects a Cocos2d-x Lua game to the login and payment SDK held in YDSDK. Lua calls the static
 * methods with a function handle, and login, logout and pay do their work on the Android UI thread
 * through runOnUiThread. Each result string goes back through recallLua, which queues the call
 * onto the GL thread. initPlatform must run first, because it stores the activity that login,
 * logout, pay, readAppid and the account dialog all use. The handle is kept in one shared field,
 * so a reply goes to whichever handle was set last. Login answers "success|name|token" or
 * "fail|reason", and pay answers "success" or "fail".
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.evdalin.sdk.Account;
import com.evdalin.sdk.Order;
import com.evdalin.sdk.YDApi;
import com.evdalin.sdk.YDApiFactory;
import com.evdalin.sdk.YDConfig;
import com.evdalin.sdk.util.YDApiCallback;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformEvdalin {
    //jni log
    private static final String TAG = "JNI_GameSdk";

    /**
     * Filled by initPlatform and fetched again from the factory in login; pay uses it as it
     * stands, so initPlatform must have run.
     */
    public static YDApi YDSDK = null;
    /** 游戏所属的activity */
    private static Activity _gameActivity=null;

    /**
     * Lua function handle for the next reply; 0 until setLuaFunc runs, and released by the queued
     * task in recallLua once used.
     */
    private static int _luaFunc=0;

    public static void setLuaFunc(int luaFunc) {
        Log.e(TAG, "setLuaFunc calling...luaFunc="+luaFunc);
        _luaFunc = luaFunc;
    }

    /**
     * Calls the stored callback once and then releases it, so each handle answers one request; a
     * new one must be set before the next reply. Both run on the GL thread, where the Lua state lives.
     */
    public static void recallLua(final String data) {
        Log.e(TAG, "recallLua calling...luaFunc="+_luaFunc+";data="+data);
        // Copied now so that a setLuaFunc call made before the queued task runs does not change
        // which function gets this reply.
        final int luaFunc = _luaFunc;
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
            }
        });
    }

    /**
     * Targets a global Lua function by name rather than a handle, so nothing is released and it
     * can be called repeatedly; bridge errors are logged, not thrown.
     */
    public static void javaCallLuaFunc(final String luaFunctionName, final String value) {

        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "javaCallLuaFunc calling...;luaFunctionName="+luaFunctionName+";value="+value);

                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName,value);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        });
    }
	/**
	 * Builds and shows a dialog directly, so it must run on the UI thread; it cannot be dismissed
	 * except by its button, which calls Lua's global switchAccount with an empty value.
	 */
	public static void changeAccountTip() {

        AlertDialog.Builder ab = new AlertDialog.Builder(_gameActivity);
        ab.setMessage("请重新登录游戏！");
        ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                javaCallLuaFunc("switchAccount", "");
            }
        });
        ab.setCancelable( false  );
        ab.show();
    }

    public static Activity getGameActivity() {
        return _gameActivity;
    }

    /**
     * 读取text文件
     */

    public static String readFileByLines(String fileName) {
        // Returns only the first line without its line break; a file that cannot be read gives "",
        // while an empty file gives null because readLine returns null at end of stream.
        File file = new File(fileName);
        BufferedReader reader = null;
        String appid="";
        try {
            System.out.println("以行为单位读取文件内容，一次读一整行：");
            reader = new BufferedReader(new FileReader(file));
            //需要的只是一个appid
            appid=reader.readLine();
            reader.close();

            return appid;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return appid;

    }
    public static String readAppid(String fileName) {

        InputStream is = null;
        // Reads from the APK's assets through the stored activity, so initPlatform must have set
        // it first.
        AssetManager assetManager =_gameActivity.getAssets();
        try {
            is = assetManager.open(fileName);
        } catch (IOException e) {
            Log.e("TAG", e.getMessage());
        }
        return readTextFile(is);
    }

    /**
     * 获取文件中的appid
     */
    private static String readTextFile(InputStream inputStream) {

        // Copies the stream in 1024-byte chunks until read returns -1, then decodes all of it with
        // the default charset; nothing is trimmed, so a trailing newline in the asset stays in the
        // result.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {

        }
        return outputStream.toString();
    }

    /**
     * 初始化
     * @param gameActivity 游戏Activity
     */
    public static void initPlatform(Activity gameActivity) {
        // Stored before the SDK call because readAppid, used in the next statement, reads assets
        // through this field.
        _gameActivity = gameActivity ;
        try {

            YDSDK = YDApiFactory.getInstance();
            YDSDK.init(_gameActivity,readAppid("muta/ydappid"),YDConfig.screenOrientationPortrait, new YDApiCallback() {
                @Override
                public void onResult(int code, Object obj)
                {
                    Log.e(TAG, "code="+code);

                    // Any code other than success closes the game activity after the toast.
                    if(YDConfig.resultCodeSuccess==code){
                        Toast.makeText(_gameActivity, "init success",Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(_gameActivity, "init fail",Toast.LENGTH_LONG).show();
                        _gameActivity.finish();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
    }


    /**
     * On success the reply joins name and token with '|', so user "a" with token "t" gives
     * "success|a|t"; otherwise it is "fail|" followed by the SDK's result object.
     */
    public static void login(final int luaFunc){
        Log.e(TAG, "login calling...");

        _gameActivity.runOnUiThread(new Runnable() {



            @Override
            public void run() {
            try {
                Log.e(TAG, "login run calling...");

                setLuaFunc(luaFunc);
                YDSDK = YDApiFactory.getInstance();

                YDSDK.doLogin(_gameActivity,new YDApiCallback() {
                    @Override
                    public void onResult(int code, Object obj)
                    {
                        Log.e(TAG, "code="+code+";data="+obj);

                        String res="";
                        if(YDConfig.resultCodeSuccess==code){
                            res="success|"+ Account.getUsername()+"|"+Account.getToken();
                        }else{
                            res="fail|"+obj;
                        }
                        recallLua(res);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage(), e);
            }

           }

      });

    }

    public static void switchAccount(final int luaFunc){
        Log.e(TAG, "switchAccount calling...");
        login(luaFunc);
    }

    /**
     * Makes no SDK call; it only answers the Lua handle with "success" from the UI thread.
     */
    public static void logout(final int luaFunc){
        Log.e(TAG, "logout calling...luaFunc="+luaFunc);

        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    Log.e(TAG, "logout run calling...");
                    setLuaFunc(luaFunc);

                    recallLua("success");

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        });



    }

    /**
     * money is in whole units and goes to the SDK in hundredths, so 6 becomes 600; the game's
     * order id rides in the extra info to tie the SDK result to it.
     */
    public static void pay(final int luaFunc, final String orderId,final int money, final String rid, final String sid, final String productname) {

        // Set on the calling thread before posting, unlike login, which sets it inside the
        // UI-thread task.
        setLuaFunc(luaFunc);

        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Order order = new Order();
                order.setAmount(money * 100);//金额单位是分
                order.setDesc(productname);//产品描述
                order.setProductname(productname);//产品名称
                order.setRoleid(rid);//角色ID
                order.setServerid(sid);//区服ID
                order.setExtrainfo(orderId);//透传信息，务必为此游戏中的订单id号
                YDSDK.doPay(_gameActivity, order, new YDApiCallback() {

                    @Override
                    public void onResult(int code, Object obj) {
                        Log.e(TAG, "code="+code+";data="+obj);

                        // Every non-success code is reported as plain "fail", with no detail from
                        // the SDK.
                        String res="fail";
                        if(YDConfig.resultCodeSuccess==code){
                            res="success";
                        }
                        recallLua(res);

                    }
                });

            }
        });

	}

    public static void exitGame(final int luaFunc){
        Log.e(TAG, "exitGame calling...");
        Log.e(TAG, "luaFunc="+luaFunc);

        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    Log.e(TAG, "exitGame run calling...");

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        });


    }

	public static void onResume(){

	}

	public static void onPause(){

	}

	public static void onDestroy(){

	}
}
