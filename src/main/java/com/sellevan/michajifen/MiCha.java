/*
 * Static entry points that a host app calls to start the offer wall, check a stored initialization
 * state, and launch background tasks or broadcasts. initialize checks the network and, if it is
 * up, starts Micha_initialize_biz on the thread pool. Most feature methods first call
 * MiCha_Initialize_State. It reads "state" from the micha_initialize_state preferences and reruns
 * the live device checks only when that value is "999". Features do their work only on a "999"
 * result, and then read appid and related keys from the micha_BaseData preferences. Until "999" is
 * stored under that key, gated calls do no real work.
 */
package com.sellevan.michajifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.sellevan.biz.Micha_customVariables_biz;
import com.sellevan.biz.Micha_getmsg_biz;
import com.sellevan.biz.Micha_initialize_biz;
import com.sellevan.utils.Micha_check;

import micha_interface.CustomVariablesListener;
import micha_interface.OperationIntegralListtener;

/**
 * 接口
 */
public class MiCha {
	/**
	 * Cached from the latest checkStates or initialize call. They are static, so every caller in
	 * the process shares them, and each check overwrites them.
	 */
	private static boolean hasSimCard = false;
	private static boolean hasNetwork = false;
	private static boolean isVirtualMachine = false;
	
	/*
	 * 初始化状态
	 * 
	 * 0   网络连接失败
	 * 2   请插入SIM卡或者不要在虚拟机上运行应用
	 * 999 通过，此时重新检查设备状态
	 * */
	public static String MiCha_Initialize_State(Context context){
		SharedPreferences  sp = context.getSharedPreferences
				("micha_initialize_state", Context.MODE_PRIVATE);
		// An absent key yields "", which is not "999". Before initialization succeeds, callers get
		// "" back and every gated feature skips its work.
		String state = sp.getString("state", "");
		// Only a stored pass is re-verified live, so a device that passed earlier can fail now if
		// the SIM is removed or the network drops. Any other stored code is returned without
		// rechecking.
		if (state.equals("999")) {
			return checkStates(context);
		}else {
			return state;
		}
	}

	/**
	 * 
	 * 0	网络连接失败
	 * 2	没有手机卡或在虚拟机上运行
	 * 999	通过
	 * @return
	 */
	public static String checkStates(Context context){
		String reString = "";
		hasNetwork = Micha_check.isNetworkConnected(context);
		hasSimCard = Micha_check.hasSimCard(context);
		isVirtualMachine=Micha_check.CheckisXuNiJi(context);
		// Order sets priority: a missing SIM is reported before a virtual machine, and both before
		// the network. So a virtual machine with no network returns "2" and shows only that toast.
		// Every failing check also shows a toast, so repeated gated calls repeat it.
		if (!hasSimCard) {
			reString = "2";
			Toast.makeText(context, "请插入SIM卡", Toast.LENGTH_SHORT).show();
		}else if (isVirtualMachine) {
			reString = "2";
			Toast.makeText(context, "请不要在虚拟机上运行", Toast.LENGTH_SHORT).show();
		}else if (!hasNetwork) {
			reString = "0";
			Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
		}else {
			reString = "999";
		}
		return reString;
	}
	/*
	 * 初始化
	 * appid
	 * secret
	 * */
	public static void initialize(Context context, String appid, String secret){
		hasNetwork = Micha_check.isNetworkConnected(context);
	    // Without a network no task starts, so the stored initialization state keeps its earlier
	    // value.
	    if (!hasNetwork) {
	         Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
	     }else {
	     Micha_initialize_biz initializeBiz = new Micha_initialize_biz(context, appid, secret);
  		// The thread-pool executor lets this task run alongside the other SDK AsyncTasks instead
  		// of queuing behind them on the default serial executor.
  		initializeBiz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	     }
	};

	
	
	/**
	 * 设置积分值，托管模式下不能设置
	 */
	public static void TrusteeshipSetIntegral(Context context,int integral){
		// Goes through the full state check, so a failing device also gets that check's toast.
		String state = MiCha_Initialize_State(context);
		if (state.equals("999")) {
			MichaAplication mapplication=(MichaAplication) context.getApplicationContext();
			SharedPreferences sharedPreferences_basedata = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE); 
			String score_servertype = sharedPreferences_basedata.getString("score_servertype", "");
			// Mode "1" rejects the value; any other value, including an unset "", accepts it.
			if (score_servertype.equals("1")) {
				Toast.makeText(context, "托管模式不能设置积分", Toast.LENGTH_SHORT).show();
			}else {
				// Kept as a string in memory on the Application object, then announced through
				// action.upIntegral, an action the offer-wall activity registers for.
				mapplication.setIntegral(integral+"");
				Intent intent=new Intent();
				intent.setAction("action.upIntegral");
				context.sendBroadcast(intent);
			}
		}else {
			Log.i("TAG", "state"+state);
		}
	}
	
	/**
	 * 积分加减
	 */
	public static void  optIntegral(Context context,String netstatus,int changevalue,OperationIntegralListtener operationIntegralListtener){
		// If the state check fails, the listener is never called, so callers must not wait on it.
		// In any mode other than "1", the listener's Failed receives a message instead.
		String state = MiCha_Initialize_State(context);
		if (state.equals("999")) {
			SharedPreferences sharedPreferences_basedata = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE); 
			String appid = sharedPreferences_basedata.getString("appid", "");
			String userid = sharedPreferences_basedata.getString("userid", "");
			String score_servertype = sharedPreferences_basedata.getString("score_servertype", "");	
			if (score_servertype.equals("1")) {
				SharedPreferences phonecharacteristic = context.getSharedPreferences("phonecharacteristic", Context.MODE_PRIVATE);
				String deviceid = phonecharacteristic.getString("deviceid", "");
			}else {				
				operationIntegralListtener.Failed("当前模式是非托管模式，不能操作积分");
				Log.i("TAG", "非托管模式不能加积分");
			}
		}else {
			Log.i("TAG", "state"+state);
		}
	}

	/**
	 * 显示积分墙
	 */
	public static void showOffers(Context context){
		String state = MiCha_Initialize_State(context);
		if (state.equals("0")) {
		}else if (state.equals("1")) {
		}else if (state.equals("2")) {
		}else if (state.equals("3")) {
		}else if (state.equals("999")) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE); 
		String appid = sharedPreferences.getString("appid", "");

		// The appid and the type "showOffers" are handed to the shared Micha_getmsg_biz task;
		// Interstitial builds the same task with the type "Interstitial".
		Micha_getmsg_biz getmsgBiz = new Micha_getmsg_biz(context,appid,"showOffers");
		getmsgBiz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	/**
	 * 插屏
	 */
	public static void Interstitial(Context context){
		String state = MiCha_Initialize_State(context);
		if (state.equals("999")) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE); 
			String appid = sharedPreferences.getString("appid", "");
			String msgType="Interstitial";
			Micha_getmsg_biz		 getmsgBiz = new Micha_getmsg_biz(context,appid,msgType);
			getmsgBiz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else {
			Log.i("TAG", "state"+state);
		}
		
		
	}
	
	
	
	/**
	 * 设置用户id
	 */
	public static void setUserId(Context context,String userid){
		// Not gated by the state, so the id can be set before initialization. commit writes
		// synchronously, so later reads of "userid" in this process, such as in
		// MichaService.onStart, see it.
		SharedPreferences sp = context.getSharedPreferences
				("micha_BaseData",
				(Context.MODE_PRIVATE));
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("userid", userid);
		edit.commit();
	}


	public static void customVariables(Context context,String variableKey,CustomVariablesListener customVariablesListener){
		String state = MiCha_Initialize_State(context);
		if (state.equals("999")) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("micha_BaseData", Context.MODE_PRIVATE); 
			String appid = sharedPreferences.getString("appid", "");
			// The result comes back through the listener from the background task. If the state
			// check fails, the listener is not called.
			Micha_customVariables_biz customVariablesBiz = new Micha_customVariables_biz(appid, variableKey, customVariablesListener);
			customVariablesBiz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else {
			Log.i("TAG", "state"+state);
		}
	}

	
	public static  void startHTML(Context context,String developerid){
	}
	
	/**
	 * Stopping the service runs its onDestroy, which unregisters its package receiver.
	 */
	public static void closeService(Context context){
		Intent taskManagerIntent = new Intent(context, MichaService.class);
		context.stopService(taskManagerIntent);
	}
	
}
