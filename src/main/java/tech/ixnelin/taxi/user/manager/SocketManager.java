/*
 * Manages the app's Socket.IO connection. It creates the socket, connects only while the user is
 * logged in, logs in over the socket once connected, passes new messages to an OnSocketCallBack
 * and retries after failures. attach must supply an Activity and a callback before any socket
 * event arrives, because the listeners cast the context to Activity to reach its UI thread and
 * show a progress dialog. A connect error starts a 15-second timer that posts to a Handler, which
 * reconnects when the network is available. socketDisconnect stops the timer and removes the
 * listeners, and destorySocket also leaves the EventBus.
 */
package tech.ixnelin.taxi.user.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.support.SocketConnectEvent;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.common.SocketPersistor;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.NetworkUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;

public class SocketManager implements SocketPersistor {

	private static final String TAG = "SocketManager";

	private Socket mSocket;

	private Context context;

	private OnSocketCallBack onSocketCallBack;

	/**
	 * Socket 方式2，每隔指定时间去检测一次
	 */
	private Timer timer1;

	private TimerTask task1;

	/**
	 * Bound to the Looper of the thread that constructs this manager; timer ticks arrive as what
	 * == 1 and are dropped while no network is available.
	 */
	private Handler handler =  new Handler(){
		@Override
		public void handleMessage(Message msg) {
			LogUtils.i(TAG,"检测socket");
			if (msg.what == 1){
				if (!NetworkUtils.isAvailable(context)) {
					return;
				}
				reSocketConnect();
			}
			super.handleMessage(msg);
		}
	};


	public void attach(Context activity, OnSocketCallBack onSocketCallBack) {
		this.onSocketCallBack = onSocketCallBack;
		this.context = activity;
	}

	public Socket getSocket() {
		return mSocket;
	}

	@Inject
	public SocketManager() {
		// Registration lasts until destorySocket or unRegisterEvent, so a posted
		// SocketConnectEvent can trigger a reconnect at any point in between.
		EventBus.getDefault().register(this);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void socketEvent(SocketConnectEvent event) {
		LogUtils.i(TAG,"SocketConnectEvent");
		reSocketConnect();
	}

	/**
	 * Socket 初始化链接各个端口
	 */
	@Override
	public void initSocket() {
		LogUtils.i(TAG, "socket-host=" + Constant.GET_SOCKET_HOST);
		try {
			mSocket = IO.socket(Constant.GET_SOCKET_HOST);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		//socket监听新消息并处理的端口
		mSocket.on("new_msg", NewMessageListener);
		mSocket.on("message", LoginSuccess);
		mSocket.on("update_online_count", OnlineCountListener);
		//socket建立连接OnConnect以及建立连接错误时候的错误处理
		mSocket.on(Socket.EVENT_CONNECT, OnConnect);
		mSocket.on(Socket.EVENT_CONNECT_ERROR, OnConnectError);
		mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, OnConnectError);
		//socket建立连接
		socketConnect();
	}

	/**
	 * 连接socket服务器
	 */
	@Override
	public void socketConnect() {
		// When not logged in, neither the dialog nor a connection attempt happens; a later
		// reSocketConnect or timer tick tries again.
		if (CacheManager.getInstance().isLogin()) {
			showDialog();
			mSocket.connect();
		}
	}

	/**
	 * 重新连接socket
	 */
	@Override
	public void reSocketConnect() {
		// A null socket means initSocket has not run, so the socket is created and its listeners
		// attached; an existing socket is only reconnected while disconnected.
		if (mSocket != null) {
			if (!mSocket.connected()) {
				LogUtils.i(TAG, "reSocketConnect是否连接上socket=" + mSocket.connected());
				socketConnect();
			}
		} else {
			initSocket();
		}
	}

	@Override
	public void reConnect() {
		// The null check keeps a single timer however many connect errors arrive; only
		// socketDisconnect resets it.
		if (timer1 == null){
			timer1 = new Timer();
			task1 = new TimerTask() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			};
			// First tick after 1 ms, then every 15000 ms; ticks run on the timer thread, hence the
			// hand-off to the Handler.
			timer1.schedule(task1,1,15000);
		}
	}

	/**
	 * For SocketServer
	 */
	private Emitter.Listener OnConnect = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			if (args.length > 0)
				LogUtils.i(TAG, "OnConnect" + args[0].toString() );

			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Checks the state again on the UI thread, since the socket may have dropped
					// between the event and this runnable.
					if (mSocket.connected()) {
						dissmissDialog();
						LogUtils.i(TAG, "成功连接" + mSocket.connected());
						String cookie_id = "";
						SharedPrefsCookiePersistor cookies = new SharedPrefsCookiePersistor(context);
						for (int i = 0; i < cookies.loadAll().size(); i++) {
							String name = cookies.loadAll().get(i).name();
							cookies.loadAll().get(i).value();
							// If several cookies are named cookie_id, the last one wins; if none
							// is stored, user_key stays empty.
							if (name.equals("cookie_id")) {
								cookie_id = cookies.loadAll().get(i).value();
							}
						}
						LogUtils.i("cookie_id", cookie_id.isEmpty() ? "empty" : "set");
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("user_id", CacheManager.getInstance().getUserId());
							jsonObject.put("user_key", cookie_id);
							jsonObject.put("platform", "android");
							jsonObject.put("role", "1");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						mSocket.emit("login", jsonObject);
					}
				}
			});
		}
	};

	/**
	 * SocketServer错误回调
	 */
	private Emitter.Listener OnConnectError = new Emitter.Listener() {
		@Override
		public void call(Object... args) {

			if (args.length > 0)
				LogUtils.i(TAG, "OnConnectError" + args[0].toString());

			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only a socket that is still disconnected shows the dialog, shows the toast
					// and starts the retry timer.
					if (!mSocket.connected()) {
						showDialog();
						ToastUtils.showSingleToast("无法连接Socket服务器");
						reConnect();
					}
				}
			});
		}
	};
	/**
	 * Holds the last message passed on, so an immediate repeat is dropped: the sequence A, A, B
	 * forwards only A and B.
	 */
	private String messageTemp = "";
	/**
	 * SocketServer新消息回调
	 */
	private Emitter.Listener NewMessageListener = new Emitter.Listener() {
		@Override
		public void call(final Object... args) {
			if (args.length > 0)
				LogUtils.i(TAG, "NewMessageListener" + args[0].toString());

			String message = args[0].toString();

			// skip a message identical to the previous one
			if (!message.equals(messageTemp)) {
				messageTemp = message;
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The callback always runs on the activity's UI thread.
						String message = args[0].toString();
						onSocketCallBack.newMessageCallBack(message);
					}
				});
			}

		}
	};

	private Emitter.Listener OnlineCountListener = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			if (args.length > 0) {
				LogUtils.i(TAG, args[0].toString());
				LogUtils.i(TAG, "OnlineCountListener" + args[0].toString());
			}
		}
	};

	private Emitter.Listener LoginSuccess = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			LogUtils.i(TAG, "socketLogin" + args[0].toString());
		}
	};


	/**
	 * Socket 关闭socket
	 */
	public void destorySocket() {
		socketDisconnect();
		unRegisterEvent();
	}

	/**
	 * 断开Socket连接
	 */
	@Override
	public void socketDisconnect() {
		LogUtils.i(TAG,"socketDisconnect");
		dissmissDialog();
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
			task1 = null;
			// Removing queued messages stops a tick that is already posted from reconnecting after
			// the disconnect.
			handler.removeCallbacksAndMessages(null);
		}
		if (mSocket != null) {
			mSocket.disconnect();
			// Removes the listener objects that initSocket added for these events.
			mSocket.off("new_msg", NewMessageListener);
			mSocket.off("message", LoginSuccess);
			mSocket.off(Socket.EVENT_CONNECT, OnConnect);
			mSocket.off(Socket.EVENT_CONNECT_ERROR, OnConnectError);
			mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, OnConnectError);
		}
	}

	public void unRegisterEvent() {
		EventBus.getDefault().unregister(this);
	}

	private CustomDialog dialog;

	public CustomDialog getDialog() {
		// Created lazily on the attached activity; dissmissDialog nulls it, so each show after a
		// dismiss builds a new dialog.
		if (dialog == null) {
			dialog = CustomDialog.instance((Activity) context);
			dialog.setCancelable(true);
		}
		return dialog;
	}

	public void showDialog() {
		// A finishing activity gets no dialog.
		if (!((Activity)context).isFinishing()) {
			getDialog().show();
		}
	}

	public void dissmissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
