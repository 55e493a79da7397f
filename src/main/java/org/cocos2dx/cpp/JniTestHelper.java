/*
 * Bridges the native game code and Android: native code calls these static methods, which read
 * device and package data, query SdkAPI, PaymentJoy and Umeng, and push results back through the
 * native methods declared below. init must run first, because it stores the handler, activity,
 * context and TelephonyManager that most methods read through static fields. KongZhiJieKouInit
 * turns a JSON string from SdkAPI.getPacksList, or fixed defaults, into feature flags for native
 * code. setSMS records the charge point in SIM_ID and posts to the handler, and UmengPay later
 * reads SIM_ID to report the purchase.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.gamecenter.sdk.offline.api.LogAPI;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the state that init sets is shared by every caller.
 */
public class JniTestHelper{
	/**
	 * Receives message codes from setSMS (1) and from showThanks through showThanks8 (6 to 13); it
	 * is null until init runs, so those methods need init first.
	 */
	private static Handler mJniHandler;
	/**
	 * Used to start intents, to reach PackageManager and WifiManager, and as the argument to
	 * PaymentJoy calls; set by init.
	 */
	static Activity instance;

	/**
	 * Shared by PhoneFunc and QQFunc; each call replaces it with a new intent.
	 */
	static Intent intent;
	/**
	 * Cached by init for getIMEI and getIMSI, while getPhoneIMEI and getNetworkOperator fetch
	 * their own from the context they are given.
	 */
	private static TelephonyManager tm;
	/**
	 * Context for Toasts and Umeng events; null until init, and getIMSI passes it to the IMSI
	 * fallbacks.
	 */
	public static Context this_context = null;

	// 计费点名称
	static final String[] JifeiXinXi_JNI = { "复活",
			"8000金币", "25000金币", "150钻石",
			"600钻石", "超级贵族", "战宝合体", "战宠合体", "特技合集", "道具礼包", "超值礼包",
			"超级觉醒", "小果战宝", "蜜桃战宝", "草莓战宝", "葡萄战宝", "生命守护", "点石成金",
			"超级火力", "完美升级", "觉醒" };

	// 计费点价格，按SIM_ID索引
	static final double[] TalkingData_sPrice = { 2.0, 5.0, 12.0, 3, 10, 29,
			30, 26, 20, 6, 0.1, 28, 8, 10, 15, 18, 12, 12, 12, 10, 6 };

	/**
	 * The same 21 prices as TalkingData_sPrice, written as strings, position for position.
	 */
	static final String[] TalkingData_JiaGe = { "2", "5", "12", "3", "10", "29",
			"30", "26", "20", "6", "0.1", "28", "8", "10", "15", "18", "12", "12", "12", "10", "6" };
	
	/**
	 * One code per charge point, in the same order as the tables above (21 entries).
	 */
	static final String[] BUTTONS = { "HBYY001", "HBYY002", "HBYY003",
			"HBYY004", "HBYY005","HBYY006","HBYY007","HBYY008","HBYY009","HBYY010",
			"HBYY011","HBYY012","HBYY013","HBYY014","HBYY015","HBYY016","HBYY017",
			"HBYY018","HBYY019","HBYY020","HBYY021"};
	
	//对应JNI计费拼音
	static final String[] JifeiXinXi_pinyin = { "FuHuo",
			"JinBi8000", "JinBi25000", "ZuanShi150",
			"ZuanShi600", "ChaoJiGuiZu", "ZhanBaoHeTi", "ZhanChongHeTi", "TeJiHeJi", "DaoJuLiBao", "ChaoZhiLiBao",
			"ChaoJiJueXing", "XiaoGuoZhanBao", "MiTaoZhanBao", "CaoMeiZhanBao", "PuTaoZhanBao", "ShengMingShouHu",
			"DianShiChengJin", "ChaoJiHuoLi", "WanMeiShengJi", "JueXing" };

	// **************************************************************************************************
	// 安卓通用上层接口
	// **************************************************************************************************

	public static void init(Context contexts, Activity _acty, Handler handler) {
		// Must be the first call, because every later method reads these statics.
		mJniHandler = handler;
		instance = _acty;
		this_context = contexts;
		// The cast is needed because getSystemService returns Object; this instance serves getIMEI
		// and getIMSI.
		tm = (TelephonyManager) _acty
				.getSystemService(Context.TELEPHONY_SERVICE);

		
	}

	/**
	 * Redeems a user-entered code via SdkAPI.getCDKey and tells native code the outcome through
	 * setDuiHuanMaSuccer (1 success, 0 failure); the second parameter is not read.
	 */
	public static void ShuRuDuiHuanMa(String _YongHuShuRu , int _null){ 
		String result = "";
		try {
			// If getCDKey throws, native code is told the code failed.
			result = SdkAPI.getCDKey(_YongHuShuRu);
		} catch (Exception localException) {
			setDuiHuanMaSuccer(0);
			return;
		}
		
		System.out.println("_____________________________________________DuiHuanMa1");
		System.out.println(result);
		System.out.println("_____________________________________________DuiHuanMa2");
		
		JSONObject object;
		try {
			// A result that is not JSON throws JSONException, which is caught below and only
			// printed, so native code then gets no setDuiHuanMaSuccer call.
			object = new JSONObject(result);
			// optInt returns 0 when status is absent or not a number, and 0 counts as failure.
			int YanZheng = object.optInt("status");
			
			
			if (YanZheng != 0) {
				// Success is reported before the rewards are parsed and sent.
				setDuiHuanMaSuccer(1);
				System.out.println("DuiHuanMa________________YanZhengChengGong");
				
				//处理奖励
				JSONArray arr = object.optJSONArray("data"); 
				int len = arr.length();
				System.out.println("data____"+arr);
				System.out.println("datalen___"+len);
				int[] propsID = new int[len];
				int[] propsNum = new int[len];
				for (int i = 0; i < len; i++)
				{
					// Each entry is split on underscores; field 1 is the prop id and field 2 the
					// count, so "a_3_100" gives id 3 and count 100.
					String str_FenGe = arr.getString(i);
					String[] str_FenGes = str_FenGe.split("_");
					propsID[i]= Integer.parseInt(str_FenGes[1]);
					propsNum[i]= Integer.parseInt(str_FenGes[2]);
				}
				
				System.out.println("________________zuanC");
				// Hands both parallel arrays to native code together with their shared length.
				putActivitiesPrize(len,propsID,propsNum);
				System.out.println("________________zuanCHHHHH");
			} else {
				setDuiHuanMaSuccer(0);
				System.out.println("DuiHuanMa________________YanZhengCuoWU");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	
	}
	
	/**
	 * Shows a Toast for a grant: index 1 for gold, 2 for diamonds, and any other index shows
	 * nothing; needs this_context from init.
	 */
	public static void HuoQuChengGong(int _index , int _num)
	{
		switch (_index) {
		case 1:
			Toast.makeText(this_context, "获得"+_num+"金币", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(this_context, "获得"+_num+"钻石", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Control by the JSON config applies only when there is internet and the channel is outside
	 * the four listed ids; in every other case the fixed defaults at the end are pushed.
	 */
	public static void KongZhiJieKouInit() {
		boolean GameJieKouKeKong = false;
		if (PaymentJoy.IsHaveInternet(instance)){
			// The channel id is compared as a string; only "2000000" gets LianTongGuiFan 1 here.
			if(SdkAPI.getChannelId().equals("2000000")) {
				setLianTongGuiFan(1);
			}
			else{
				setLianTongGuiFan(0);
			}
			
			// 这些渠道不走服务端控制
			if (SdkAPI.getChannelId().equals("0002160")||SdkAPI.getChannelId().equals("1000000")||SdkAPI.getChannelId().equals("2000000")||SdkAPI.getChannelId().equals("0001582")){
				// These channels leave GameJieKouKeKong false, so they also fall into the defaults
				// branch, which sets LianTongGuiFan to 1 and the pack flag to 0 again.
				setXuanRenQuanJiaoSePackHuaDong(0);
			}
			else{
				setXuanRenQuanJiaoSePackHuaDong(1);
				GameJieKouKeKong = true;
			}
		}
		else{
			GameJieKouKeKong = false;
		}
		
		if (GameJieKouKeKong){
		
			// The expected shape is a top-level "param" object holding every key read below.
			String str_Kz = SdkAPI.getPacksList();
			
			JSONObject object;
			try {
				object = new JSONObject(str_Kz);
				
				// getString throws JSONException on a missing key; the catch then ends parsing, so
				// flags already pushed stay and later ones are never sent.
				String _setBuyButton = object.getJSONObject("param").getString("setBuyButton");
				
				// A value other than one, two or three sends no setBuyButton call.
				if(_setBuyButton.equals("one")){
					setBuyButton(1);
				}
				else if(_setBuyButton.equals("two")){
					setBuyButton(2);
				}
				else if(_setBuyButton.equals("three")){
					setBuyButton(3);
				}
				
				String _setBuyButtonDaChuMo = object.getJSONObject("param").getString("setBuyButtonDaChuMo");
				if(_setBuyButtonDaChuMo.equals("open")){
					setBuyButtonDaChuMo(1);
				}
				else if(_setBuyButtonDaChuMo.equals("close")){
					setBuyButtonDaChuMo(0);
				}
				
				String _setBuyMenuYouDao = object.getJSONObject("param").getString("setBuyMenuYouDao");
				if(_setBuyMenuYouDao.equals("open")){
					setBuyMenuYouDao(1);
				}
				else if(_setBuyMenuYouDao.equals("close")){
					setBuyMenuYouDao(0);
				}
				
				String _setPayShow = object.getJSONObject("param").getString("setPayShow");
				
				// setPayShow takes zero to three; any other text skips the call but still reaches
				// the gift-pack block below, which then turns those packs on.
				if(_setPayShow.equals("zero")){
					setPayShow(0);
				}
				else if(_setPayShow.equals("one")){
					setPayShow(1);
				}
				else if(_setPayShow.equals("two")){
					setPayShow(2);
				}
				else if(_setPayShow.equals("three")){
					setPayShow(3);
				}
				
				// setPayShow为one时关闭免费礼包及胜利、选人弹礼包
				if(_setPayShow.equals("one")){
					// Only "one" turns off the free pack and the victory and character-select
					// packs; every other value turns them on.
					setMianFeiLiBao(0);
					setTanLiBaoShengLi(0);
					setTanLiBaoXuanRen(0);
				}
				else{
					setMianFeiLiBao(1);
					setTanLiBaoShengLi(1);
					setTanLiBaoXuanRen(1);
				}
				
				String _setCloseMenuShow = object.getJSONObject("param").getString("setCloseMenuShow");
				if(_setCloseMenuShow.equals("one")){
					setCloseMenuShow(1);
				}
				else if(_setCloseMenuShow.equals("two")){
					setCloseMenuShow(2);
				}
				else if(_setCloseMenuShow.equals("three")){
					setCloseMenuShow(3);
				}
				
				// setCloseMenuShow为one时关闭无尽结算、益智弹礼包
				if(_setCloseMenuShow.equals("one")){
					// Any value other than one, including two, three or unknown text, turns both
					// packs on.
					setTanLiBaoWuJinJieSuan(0);
					setTanLiBaoYiZhi(0);
				}
				else{
					setTanLiBaoWuJinJieSuan(1);
					setTanLiBaoYiZhi(1);
				}
				
				String _GeneralControl = object.getJSONObject("param").getString("GeneralControl");
				// GeneralControl switches six flags together, with setCloseMenuNormal moving
				// opposite to the others; values other than "0" or "1" send none of them.
				if(_GeneralControl.equals("0")){
					setCloseActivity(0);
					setZhiJieJiFei(0);
					setSanGuanQianTanLiBao(0);
					setCloseMenuNormal(1);
					setTanLiBaoXuYuanShu(0);
					setXuanRenHei(0);
				}
				else if(_GeneralControl.equals("1")){
					setCloseActivity(0);
					setZhiJieJiFei(1);
					setSanGuanQianTanLiBao(1);
					setCloseMenuNormal(0);
					setTanLiBaoXuYuanShu(1);
					setXuanRenHei(1);
				}
				
				String _GeneralControlone = object.getJSONObject("param").getString("GeneralControl1");
				// GeneralControl1 works the same way for four more gift-pack flags.
				if(_GeneralControlone.equals("0")){
					setTanLiBaoGuanKaJianJie(0);
					setTanLiBaoXuanCW(0);
					setTanLiBaoJueXing(0);
					setTanLiBaoZhanQianZhuangBei(0);
				}
				else if(_GeneralControlone.equals("1")){
					setTanLiBaoGuanKaJianJie(1);
					setTanLiBaoXuanCW(1);
					setTanLiBaoJueXing(1);
					setTanLiBaoZhanQianZhuangBei(1);
				}
				
			} catch (JSONException e) {
				// Parse errors are only printed; no defaults are applied in that case.
				e.printStackTrace();
			}
		}
		else {//不可控
			// Fixed defaults when the config is not used: pay show 1, buy button 1, close menu
			// show 1, normal close menu on, and every gift pack and direct charge off.
			setCloseMenuNormal(1);
			setCloseActivity(0);
			setZhiJieJiFei(0);
			setPayShow(1);
			setBuyButton(1);
			setBuyMenuYouDao(0);
			setBuyButtonDaChuMo(0);
			setCloseMenuShow(1);
			setSanGuanQianTanLiBao(0);
			
			setMianFeiLiBao(0);
			setTanLiBaoShengLi(0);
			setTanLiBaoWuJinJieSuan(0);
			setTanLiBaoGuanKaJianJie(0);
			setTanLiBaoXuanRen(0);
			setTanLiBaoXuanCW(0);
			setTanLiBaoJueXing(0);
			setTanLiBaoZhanQianZhuangBei(0);
			setTanLiBaoYiZhi(0);
			
			setTanLiBaoXuYuanShu(0);
			setXuanRenHei(0);
			
			setLianTongGuiFan(1);
			setXuanRenQuanJiaoSePackHuaDong(0);
		}
	}
	
	
	//友盟具体事件统计
	//友盟关卡统计
	public static void UmengLevelGuanKa(int _level , int _eventType)
	{
		// Event type 1 starts, 3 finishes and 4 fails the level in UMGameAgent, keyed by the level
		// number as text; other types are only logged.
		Log.e("GameLevel = "+_level, "EventType = "+_eventType);
		
		if (_eventType == 1)
		{
			String _thisLevel = String.valueOf(_level);
			UMGameAgent.startLevel(_thisLevel);
		}
		if (_eventType == 3)
		{
			String _thisLevel = String.valueOf(_level);
			UMGameAgent.finishLevel(_thisLevel);
		}
		if (_eventType == 4)
		{
			String _thisLevel = String.valueOf(_level);
			UMGameAgent.failLevel(_thisLevel);
		}
		
	}
	
	//友盟无尽统计
	public static void UmengLevelWuJin(int _Mu , int _eventType)
	{
		Log.e("WuJinLevel = "+_Mu, "EventType = "+_eventType);
		
		// Only the milestone values 1, 5, 10, 15, 20 and 25 with event type 1 send an event; all
		// others are only logged.
		if (_eventType == 1)
		{
			if (_Mu == 1)
			{
				MobclickAgent.onEvent(this_context, "WuJin1");
			}
			else if (_Mu == 5)
			{
				MobclickAgent.onEvent(this_context, "WuJin5");
			}
			else if (_Mu == 10)
			{
				MobclickAgent.onEvent(this_context, "WuJin10");
			}
			else if (_Mu == 15)
			{
				MobclickAgent.onEvent(this_context, "WuJin15");
			}
			else if (_Mu == 20)
			{
				MobclickAgent.onEvent(this_context, "WuJin20");
			}
			else if (_Mu == 25)
			{
				MobclickAgent.onEvent(this_context, "WuJin25");
			}

		}
		
	}
	
	//友盟最高分统计（niao）
	public static void UmengYiZhiNiao(int _ZuiGaoFen , int _eventType)
	{
		Log.e("NiaoZuiGaoFen = "+_ZuiGaoFen, "EventType = "+_eventType);
		
		// On event type 3 the best score is bucketed to the lower bound of its range: 37 sends
		// "niao30" and 250 sends "niao200"; negative scores send nothing.
		if (_eventType == 3)
		{
			if (_ZuiGaoFen == 0)
			{
				MobclickAgent.onEvent(this_context, "niao0");
			}
			else if (_ZuiGaoFen > 0 && _ZuiGaoFen <5)
			{
				MobclickAgent.onEvent(this_context, "niao1");
			}
			else if (_ZuiGaoFen > 4 && _ZuiGaoFen <10)
			{
				MobclickAgent.onEvent(this_context, "niao5");
			}
			else if (_ZuiGaoFen > 9 && _ZuiGaoFen <20)
			{
				MobclickAgent.onEvent(this_context, "niao10");
			}
			else if (_ZuiGaoFen > 19 && _ZuiGaoFen <30)
			{
				MobclickAgent.onEvent(this_context, "niao20");
			}
			else if (_ZuiGaoFen > 29 && _ZuiGaoFen <50)
			{
				MobclickAgent.onEvent(this_context, "niao30");
			}
			else if (_ZuiGaoFen > 49 && _ZuiGaoFen <80)
			{
				MobclickAgent.onEvent(this_context, "niao50");
			}
			else if (_ZuiGaoFen > 79 && _ZuiGaoFen <100)
			{
				MobclickAgent.onEvent(this_context, "niao80");
			}
			else if (_ZuiGaoFen > 99 && _ZuiGaoFen <200)
			{
				MobclickAgent.onEvent(this_context, "niao100");
			}
			else if (_ZuiGaoFen>199 && _ZuiGaoFen <300)
			{
				MobclickAgent.onEvent(this_context, "niao200");
			}
			else if (_ZuiGaoFen > 299)
			{
				MobclickAgent.onEvent(this_context, "niao300");
			}
		}
	}
	
	//友盟最高分统计（pintu）
	public static void UmengYiZhiPinTu(int _ZuiGaoFen , int _eventType)
	{
		Log.e("PinTuZuiGaoFen = "+_ZuiGaoFen, "EventType = "+_eventType);
		
		// Same bucketing as UmengYiZhiNiao, but with single buckets for 0 to 3 and ranges from 4
		// up: 7 sends "pintu5" and 1200 sends "pintu1000".
		if (_eventType == 3)
		{
			if (_ZuiGaoFen == 0)
			{
				MobclickAgent.onEvent(this_context, "pintu0");
			}
			else if (_ZuiGaoFen == 1)
			{
				MobclickAgent.onEvent(this_context, "pintu1");
			}
			else if (_ZuiGaoFen == 2)
			{
				MobclickAgent.onEvent(this_context, "pintu2");
			}
			else if (_ZuiGaoFen == 3)
			{
				MobclickAgent.onEvent(this_context, "pintu3");
			}
			else if (_ZuiGaoFen > 3 && _ZuiGaoFen < 10)
			{
				MobclickAgent.onEvent(this_context, "pintu5");
			}
			else if (_ZuiGaoFen > 9 && _ZuiGaoFen <20)
			{
				MobclickAgent.onEvent(this_context, "pintu10");
			}
			else if (_ZuiGaoFen > 19 && _ZuiGaoFen <30)
			{
				MobclickAgent.onEvent(this_context, "pintu20");
			}
			else if (_ZuiGaoFen > 29 && _ZuiGaoFen <50)
			{
				MobclickAgent.onEvent(this_context, "pintu30");
			}
			else if (_ZuiGaoFen > 49 && _ZuiGaoFen <80)
			{
				MobclickAgent.onEvent(this_context, "pintu50");
			}
			else if (_ZuiGaoFen > 79 && _ZuiGaoFen <100)
			{
				MobclickAgent.onEvent(this_context, "pintu80");
			}
			else if (_ZuiGaoFen > 99 && _ZuiGaoFen <200)
			{
				MobclickAgent.onEvent(this_context, "pintu100");
			}
			else if (_ZuiGaoFen>199 && _ZuiGaoFen <300)
			{
				MobclickAgent.onEvent(this_context, "pintu200");
			}
			else if (_ZuiGaoFen > 299 && _ZuiGaoFen <500)
			{
				MobclickAgent.onEvent(this_context, "pintu300");
			}
			else if (_ZuiGaoFen>499 && _ZuiGaoFen < 1000)
			{
				MobclickAgent.onEvent(this_context, "pintu500");
			}
			else if (_ZuiGaoFen > 999)
			{
				MobclickAgent.onEvent(this_context, "pintu1000");
			}
			
		}
		

	}
	
	//友盟道具使用统计 _typeOfPorps 1金币 2钻石 3冲刺 4护盾 5-10特技
	public static void UmengPropsStatistics(String _YongTu , int _typeOfPorps ,int _nums)
	{
		Log.e("DaoJuYongTu = "+_YongTu, " ");
		Log.e("XiaoHaoLeiXing = "+_typeOfPorps , "XiaoHaoNum = "+_nums);
		
		// The item id is the consumption type plus one, so type 2 (diamonds) reports item "3"; buy
		// is sent for every type, but use only for types 1 to 10.
		String _itemId = String.valueOf(_typeOfPorps+1);
		UMGameAgent.buy(_itemId, 1, _nums);
		
		switch (_typeOfPorps) {
		case 1:
			// use receives the consumed count and a fixed 1.0 as its third argument.
			UMGameAgent.use("XiaoHao_jinBi", _nums,1.0);
			break;
		case 2:
			UMGameAgent.use("XiaoHao_ZuanShi", _nums,1.0);
			break;
		case 3:
			UMGameAgent.use("XiaoHao_ChongCi", _nums,1.0);
			break;
		case 4:
			UMGameAgent.use("XiaoHao_HuDun", _nums,1.0);
			break;
		case 5:
			UMGameAgent.use("XiaoHao_TeJi1", _nums,1.0);
			break;
		case 6:
			UMGameAgent.use("XiaoHao_TeJi2", _nums,1.0);
			break;
		case 7:
			UMGameAgent.use("XiaoHao_TeJi3", _nums,1.0);
			break;
		case 8:
			UMGameAgent.use("XiaoHao_TeJi4", _nums,1.0);
			break;
		case 9:
			UMGameAgent.use("XiaoHao_TeJi5", _nums,1.0);
			break;
		case 10:
			UMGameAgent.use("XiaoHao_TeJi6", _nums,1.0);
			break;
		default:
			break;
		}
	}
	
	//友盟计费统计
	public static void UmengPayChuFa(String _WeiZhi , String _name , double _jiage ,int _buyMenuType ,int _closeMenuType ,int _payShowType)
	{
		Log.e("ChuFa_WeiZhi = "+_WeiZhi, "Name = "+_name);
		Log.e("ChuFa_JiaGe = "+_jiage , "GouMaiLeiXing = "+_buyMenuType);
		Log.e("ChuFa_GuanBiLeiXing = "+_closeMenuType , "ZiFeiLeiXing = "+_payShowType);
		// Only the event named _name reaches Umeng; the other arguments are only logged.
		MobclickAgent.onEvent(this_context, _name);
	}
	
	//记录当前关卡和最大关卡
	public static void UmengGetLevel(int _Leve1 , int _Leve2)
	{
		// The stored max never falls below the current level: (5, 3) stores 5 and (5, 8) stores 8;
		// UmengPay reports both values.
		GuanKa_DangQian = _Leve1;
		GuanKa_Max = _Leve2 < _Leve1 ? _Leve1 : _Leve2;
	}

	
	/**
	 * Reports a completed purchase to Umeng and LogAPI; SIM_ID must already hold the charge point
	 * from setSMS and lie in 0..20, since it indexes the 21-entry price table.
	 */
	public static void UmengPay(String _name , double _jiage)
	{
		Log.e("YiFaFangDaoJu = "+_name, "JiaGe = "+_jiage);
		
		// Defaults to 8 for non-SMS payment; with SMS it becomes 5 for a mobile user, 7 for
		// telecom, and 6 otherwise.
		int ZhiFuQuDao = 8;//支付渠道：5移动短信 6其他运营商短信 7电信短信 8非短信
			if(PaymentJoy.getPayType().equals("SMS")){//当前支付方式是SMS
				if(PaymentJoy.isCMuser()){//是否中国移动
					ZhiFuQuDao = 5;
				}else if(PaymentJoy.isCT()){//是否中国电信
					ZhiFuQuDao = 7;
				}
				else{
					ZhiFuQuDao =6;
				}
			}
		
		MobclickAgent.onEvent(this_context, _name);
		
		// Umeng gets the table price for SIM_ID, while LogAPI below gets the _jiage argument; for
		// example, SIM_ID 3 reports 3 to Umeng.
		UMGameAgent.pay(TalkingData_sPrice[SIM_ID], _name, 1, 50.0, ZhiFuQuDao);
		
		float _newjiage = (float)_jiage;
		// LogAPI charge ids are one-based, so SIM_ID 3 is sent as 4.
		int _newJifeiID = SIM_ID + 1;
		
		Log.e("LT_ZhifuJiaGe = "+_newjiage, "LT_ZhifuID = "+_newJifeiID);
		// The same 3 is passed to initLogT and sendLogT, with the setters called between them.
		LogAPI.initLogT(3);
		LogAPI.setChargeMoney(_newjiage);		// 设置充值的钱数
		LogAPI.setChargeId(_newJifeiID);			// 设置计费点id
		 
		Log.e("LT_GuanKa_DangQian = "+GuanKa_DangQian, "LT_GuanKa_Max = "+GuanKa_Max);
		LogAPI.setChargeLevel(GuanKa_DangQian);			// 设置用户当前关卡
		LogAPI.setChargeMaxLevel(GuanKa_Max);		// 设置用户最高关卡
		 
		LogAPI.sendLogT(3, "");			// 发送计费日志
	}
	
	//取消支付
	public static void UmengPayQuXiao(String _name , double _jiage)
	{
		// Only the event named _name is sent; the price is only logged.
		Log.e("ZhiFuQuXiaoDaoJu = "+_name, "JiaGe = "+_jiage);
		
		MobclickAgent.onEvent(this_context, _name);
	}
	
	//关闭付费菜单
	public static void UmengPayClose(String _WeiZhi , String _name , double _jiage ,int _buyMenuType ,int _closeMenuType ,int _payShowType)
	{
		// Only logs; no analytics event is sent.
		Log.e("GuanBi_WeiZhi = "+_WeiZhi, "Name = "+_name);
		Log.e("GuanBi_JiaGe = "+_jiage , "GouMaiLeiXing = "+_buyMenuType);
		Log.e("GuanBi_GuanBiLeiXing = "+_closeMenuType , "ZiFeiLeiXing = "+_payShowType);
	}
	
	
	//自定义事件统计
	public static void UmengLevel(int _index ,int _pass)
	{
		// From here through UmengEventD, each method only writes its arguments to the Android log.
		Log.e(""+_index, ""+_pass);
	}
	
	public static void UmengPay1(double _price ,String _name , int _count , int _gem)
	{
		Log.e(""+_price, "  "+_name+"  "+_count+"  "+_gem);
	}
	
	public static void UmengPay2(double _price ,int _gem)
	{
		Log.e(""+_price, ""+_gem);
	}
	
	public static void UmengBuyCoin(String _name ,int _count , int _gem)
	{
		Log.e(""+_name, _count+" "+_gem);
	}
	
	public static void UmengBuyDiamond(String _name ,int _count , int _gem)
	{
		Log.e(""+_name, _count+" "+_gem);
	}
	
	public static void UmengUse(String _name ,int _count , int _gem)
	{
		Log.e(""+_name, _count+" "+_gem);
	}
	
	public static void UmengEventA(String _id ,String _key , String _value)
	{
		Log.e(""+_id, _key+"  "+_value);
	}
	
	public static void UmengEventB(String _id ,String _key , String _value)
	{
		Log.e(""+_id, _key+"  "+_value);
	}
	
	public static void UmengEventC(String _id ,String _key , String _value)
	{
		Log.e(""+_id, _key+"  "+_value);
	}	
	
	public static void UmengEventD(String _id ,String _key , String _value)
	{
		Log.e(""+_id, _key+"  "+_value);
	}	
	
	public static void activityFunc() {
		Log.e("调用活动","aaaaaaaaaaaaaaaaa");
	}

	public static void PhoneFunc() {
		// Opens the dialer with a fixed number through the activity from init.
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("tel:" + "4000000000"));
		instance.startActivity(intent);
	}

	public static void QQFunc() {
		// Opens a chat through a custom URI scheme; startActivity throws ActivityNotFoundException
		// if no app handles it.
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
				+ "100000001"));
		instance.startActivity(intent);
	}

	public static void getGameHelp() {
		String result = "";
		try {
			// Exceptions and null both become an empty string, so writeGameHelp always receives a
			// non-null value.
			result = PaymentJoy.gethelpstr();
		} catch (Exception localException) {
		}
		if(result==null)
			result = "";
		writeGameHelp(result);
	}

	public static void getGameAbout() {
		String result = "";
		try {
			// Same handling as getGameHelp, so writeGameAbout also always gets a non-null string.
			result = PaymentJoy.getaboutstr();
		} catch (Exception localException) {
		}
		if(result==null)
			result = "";
		writeGameAbout(result);
	}
	
	public static void getIMEI() {
		String result = "";
		try {
			// Reads the device id from the TelephonyManager cached by init; failure or null yields
			// an empty string.
			result = tm.getDeviceId();
		} catch (Exception localException) {
		}
		if(result==null)
			result = "";
		writeIMEI(result);
	}
	
	/**
	 * Same lookup as getIMEI but on the given context, and it returns the value instead of sending
	 * it to native code.
	 */
	public static String getPhoneIMEI(Context context){
		String result="";
		try {
			TelephonyManager telphonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			result = telphonyManager.getDeviceId();
		} catch (Exception localException) {
		}
		if(result==null)
			result = "";
		return result;
	}

	/**
	 * Turns the IMEI into a digit string by replacing each non-digit with 0, so "12A4" becomes
	 * "1204"; an empty IMEI gives an empty string, and the literal is returned only if an
	 * exception occurs.
	 */
	public static String randomImsi(Context context) {
		String ret = "2561158629";
		try {
			String imei = getPhoneIMEI(context);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < imei.length(); i++) {
				char c = imei.charAt(i);
				if (Character.isDigit(c)) {
					sb.append(c);
				} else {
					sb.append("0");
				}
			}
			ret = sb.toString();
		} catch (Exception e) {
		}
		return ret;
	}

	public static String getNetworkOperator(Context context){
		String result = "";
		try {
			TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Returns the operator code, or an empty string on failure or null.
			result = telphonyManager.getNetworkOperator();
		} catch (Exception localException) {
		}
		if(result==null)
			result = "";
		return result;
	}
	
	public static void getIMSI() {
		String result = "";
		try {
			result = tm.getSubscriberId();
		} catch (Exception localException) {
		}
		try {
			// A subscriber id that is present and starts with 460 is kept as is; otherwise one is
			// built from the network operator or, failing that, from "46000".
			if (TextUtils.isEmpty(result) || !result.startsWith("460")) {
				result = getNetworkOperator(this_context);
				if (TextUtils.isEmpty(result) || !result.startsWith("460")) {
					result = "46000";
				}
				// 补齐或截断为15位
                result += randomImsi(this_context);
                // Padding with 15 zeros guarantees that substring(0, 15) has enough characters:
                // operator "46000" with IMEI digits "12345" gives "460001234500000".
                result += "000000000000000";
                result = result.substring(0, 15);
			}
		} catch (Exception e) {
			// Any exception while building the value sends an empty string.
			result = "";
		}
		if (result == null)
			result = "";
		writeIMSI(result);
	}
	
	public static void getMAC() {
		String result = "00000";
		try {
	        WifiManager wifi =(WifiManager)instance.getSystemService(Context.WIFI_SERVICE);   
	        WifiInfo info = wifi.getConnectionInfo();   
	        // getMacAddress may return null or an empty string; both become "00000".
	        result = info.getMacAddress();
	        if(result==null || result.equals(""))result = "00000";
	        // writeMAC is inside the try, so if any step throws, native code gets no MAC call at
	        // all.
	        writeMAC(result);
		} catch (Throwable localThrowable) {
		}
	}
	
	public static void getChannelID(){
		String result = "";
		try {
			ApplicationInfo appInfo = instance.getPackageManager().getApplicationInfo(instance.getPackageName(),PackageManager.GET_META_DATA);
			int id = appInfo.metaData.getInt("channelId");
			// Masking with 0xFFFFFFFFL reads the int as unsigned, so a stored -1 becomes
			// "4294967295"; a missing key gives 0, and a failure only prints the error and sends
			// an empty string.
			result = String.valueOf(id & 0xFFFFFFFFL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(result==null)
			result = "";
		writeChannelID(result);
	}
	
	public static void getVersionCode() {//返回null为错误
		String result = "";
		try {
			String pkName = instance.getPackageName();
			result = String.valueOf(instance.getPackageManager().getPackageInfo(pkName, 0).versionCode);
		} catch (Throwable localThrowable) {
			// Null, not an empty string, marks failure for native code.
			result = null;
		}
		writeVersionCode(result);
	}
	
	
	public static void showThanks() {
		// showThanks through showThanks8 each post a bare message code (6 to 13) to the handler
		// from init; the handler decides what each code does.
		Message message = mJniHandler.obtainMessage();
		message.what = 6;
		message.sendToTarget();
	}
	
	public static void showThanks2() {
		Message message = mJniHandler.obtainMessage();
		message.what = 7;
		message.sendToTarget();
	}
	
	public static void showThanks3() {
		Message message = mJniHandler.obtainMessage();
		message.what = 8;
		message.sendToTarget();
	}
	
	public static void showThanks4() {
		Message message = mJniHandler.obtainMessage();
		message.what = 9;
		message.sendToTarget();
	}
	
	public static void showThanks5() {
		Message message = mJniHandler.obtainMessage();
		message.what = 10;
		message.sendToTarget();
	}
	public static void showThanks6() {
		Message message = mJniHandler.obtainMessage();
		message.what = 11;
		message.sendToTarget();
	}
	public static void showThanks7() {
		Message message = mJniHandler.obtainMessage();
		message.what = 12;
		message.sendToTarget();
	}
	public static void showThanks8() {
		Message message = mJniHandler.obtainMessage();
		message.what = 13;
		message.sendToTarget();
	}
	
	public static void setSMS(int id) {
		// SIM_ID is stored before code 1 is posted, so both the handler and a later UmengPay see
		// the chosen charge point.
		SIM_ID = id;
		
		Message message = mJniHandler.obtainMessage();
		message.what = 1;
		message.sendToTarget();

	}

	//反馈
	public static void gameSmsPay_fankui(int id) {
	
	}
	

	
	//退出
	public static void exitAppFunc() {
		// Hands exit handling to PaymentJoy with the activity from init.
		PaymentJoy.exitGame(instance);
	}
	
	//更多
	public static void andiordDaTing(){
		PaymentJoy.startMoreGame(instance);
	}
	
	public static void CocosOnPause(){
	}
	
	public static void CocosOnResume(){
	}
	
	/**
	 * The methods below are implemented in native code; calling one before its library is loaded
	 * throws UnsatisfiedLinkError.
	 */
	public static native void showWeixinShop(boolean showWeixinShop);
	
	public static native void setDuiHuanMaSuccer(int _SUCC);
	/**
	 * num is the length of both arrays, as ShuRuDuiHuanMa passes it.
	 */
	public static native void putActivitiesPrize(int num ,int[] PropsID , int[] PropsNum);
	public static native void setJiFeiXiaoJieMianShow(int value);
	
	public static native void setSanGuanQianTanLiBao(int value);
	public static native void writeChannelID(String temp);
	public static native void writeGameAbout(String temp);
	public static native void writeGameHelp(String temp);
	public static native void writeIMEI(String temp);
	public static native void writeIMSI(String temp);
	public static native void writeMAC(String temp);
	/**
	 * Receives null when getVersionCode fails.
	 */
	public static native void writeVersionCode(String temp);
	public static native void writeDuiHuanMa(String temp);
	// Cocos调用支付
	public static native void CocosBuyProp();
	public static native void exitCocos();
	public static native void setGameZanTing(int value);
	public static native void setGameMusic(int value);
	public static native void GeFailure();//发送计费点失败
	public static native void GetBuy();//执行支付操作
	public static native void CancelBuy();//取消这次操作
	/**
	 * Of the flags KongZhiJieKouInit pushes, setBuyButton and setCloseMenuShow get 1 to 3,
	 * setPayShow gets 0 to 3, and the rest get 0 or 1.
	 */
	public static native void setLianTongGuiFan(int value);
	public static native void setBuyButton(int value);
	public static native void setBuyMenuYouDao(int value);
	public static native void setTanLiBaoGuanKaJianJie(int value);
	
	public static native void setTanLiBaoYiZhi(int value);
	public static native void setTanLiBaoWuJinJieSuan(int value);
	
	public static native void setTanLiBaoXuYuanShu(int value);
	public static native void setTanLiBaoShengLi(int value);
	public static native void setTanLiBaoJueXing(int value);
	public static native void setTanLiBaoXuanRen(int value);
	public static native void setTanLiBaoZhanQianZhuangBei(int value);
	public static native void setTanLiBaoXuanCW(int value);

	public static native void SoundOff();
	public static native void SoundOn();
	
	public static native void getActivity(int id,  int money);
	public static native void setMianFeiLiBao(int value);
	
	public static native void setZhiJieJiFei(int value);
	
	public static native void setJiFeiZheDang(int value);//计费遮挡

	public static native void setPayShow(int value);
	
	public static native void setCloseMenuNormal(int value);
	public static native void setCloseMenuShow(int value);
	public static native void setCloseActivity(int value);
	public static native void setDropPackA(int value);
	public static native void setDropPackB(int value);
	public static native void setDropPackC(int value);
	public static native void setJiFeiYanShi(float value);
	public static native void setMoreGameShow(int value);
	
	public static native void setPayErJi(int value);

	public static native void setBuyButtonDaChuMo(int value);
	

	public static native void setXuanRenHei(int value);

	public static native void setXuanRenQuanJiaoSePackHuaDong(int value);
	
	
	/**
	 * Written by UmengGetLevel and read by UmengPay for LogAPI; both start at 0.
	 */
	public static int GuanKa_DangQian = 0;
	public static int GuanKa_Max = 0;
	
	/**
	 * Charge-point index set by setSMS; UmengPay uses it to index TalkingData_sPrice, so it must
	 * stay within 0..20.
	 */
	public static int SIM_ID = 0;
	public static int jifen = 0;
	
}
