/*
 * Overlay, hidden by default, that hosts a WebView with JavaScript enabled and a Java object
 * exposed to page script. showUrl first asks the host activity, if it is a BankActivity or
 * ServerActivity, to show its loading indicator, then loads the page and makes the overlay
 * visible. Calls from page script go through PaymentBridge, which hands item ids and SMS codes to
 * a BankActivity host on its UI thread. resetY and shiftUp move only the WebView vertically, and
 * release clears listeners, backgrounds and images through the view tree.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.BankActivity;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.util.ScreenScaler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hộp thoại hiển thị webview, có cầu nối JavaScript cho thanh toán.
 */
public class DialogWebview extends FrameLayout {

	/** Webview ở đây */
	public WebView webView;

    /** Nút đóng dialog */
    public Button closeButton;
    public Button dismissButton;
	
	private Context context;

    public DialogWebview(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DialogWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
    	LayoutInflater.from(getContext()).inflate(R.layout.box_webview, this, true);
        ScreenScaler.applyScale(context, this, false);
		webView = (WebView)findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());

        PaymentBridge bridge = new PaymentBridge(context);
		// Page script reaches the bridge as window.android. Only methods marked
		// @JavascriptInterface can be called from it on current Android versions.
		webView.addJavascriptInterface(bridge,"android");
		
		webView.requestFocus(View.FOCUS_DOWN);

        webView.setOnTouchListener(new DialogWebviewTouchListener(this));

        DialogWebViewClient client = new DialogWebViewClient(this, context);
		webView.setWebViewClient(client);

        // Bind UI vào để xử lý
        closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new DialogWebviewCloseListener(this));

        dismissButton = (Button) findViewById(R.id.btn_dong);
        dismissButton.setOnClickListener(new DialogWebviewDismissListener(this));

        // From here both fields point at the dismiss button, so later code using closeButton acts
        // on it rather than on the btn_close view.
        closeButton = dismissButton;
        setOnTouchListener(new DialogWebviewTouchConsumer(this));
		hide();
    }
    
    /**
	 * Hide view
	 */
	public void hide(){
		setVisibility(View.GONE);
	}

	public void stop(){
		webView.stopLoading();
	}
	
	/**
	 * Recycle from root down to childs && remove all touchlisteners;
	 *
	 * @param view
	 */
	protected void recycleView(View view) {
		// Remove all click listeners & drawables from this view and child view
		view.setBackgroundDrawable(null);
		
		if(view instanceof ImageView) {
			((ImageView)view).setImageDrawable(null);
		}
		
		if(view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup)view;
			vg.setBackgroundDrawable(null);
			vg.setOnClickListener(null);
			
			for(int i=0; i<vg.getChildCount(); i++) {
				recycleView(vg.getChildAt(i));
			}
		}
        context = null;
	}
	
	/**
	 * Show URL
	 * 
	 * @param url
	 */
	public void showUrl( String url ){
	    // Bật loading up lên trước
        if (context instanceof BankActivity) {
			((BankActivity)context).showLoading();
		}

        if (context instanceof ServerActivity) {
            ((ServerActivity)context).showLoading();
        }

		// The overlay is made visible as soon as the load starts, not when the page finishes
		// loading.
		webView.loadUrl(url);
		setVisibility(View.VISIBLE);
	};
	
	/**
	 * Cleanup
	 */
	public void release(){
		// Remove listener , imageview
		setOnClickListener(null);
		if(getBackground() != null){
			getBackground().setCallback(null);
            setBackgroundDrawable(null);
        }
		
		recycleView(this);
    };

    /** Đặt lại vị trí dọc của webview */
    public void resetY() {
        webView.setY(0);
    }

    int scrollOffset = 0;
    /** Dịch webview lên theo scrollOffset */
    public void shiftUp() {
        // The WebView's top moves to 90 minus scrollOffset. With the default of 0 it sits at y 90;
        // with 200 it sits at y -110.
        webView.setY(-scrollOffset +90);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Bridge object exposed to page script. WebView calls its methods on a background thread,
     * which is why each call is posted to the activity's UI thread.
     */
    @SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
    class PaymentBridge {

        /** Java activity */
        Context activity;

        /** Hàm khởi tạo */
        public PaymentBridge(Context ctx) {
            this.activity = ctx;
        }

        /**
         * Nhận item_id từ trang web và xử lý trên UI thread.
         *
         * @param jsonItem {"item_id": aaa}
         */
        @JavascriptInterface
        public void startProcessIAP(String jsonItem) {
            // The argument must be a JSON object with an item_id key. Malformed JSON or a missing
            // key throws JSONException, which is only printed, so nothing is posted. Hosts other
            // than BankActivity are ignored.
            try {
                JSONObject json = new JSONObject(jsonItem);
                String value = json.getString("item_id");
                Log.e("Error","webview callback "+json.getString("item_id"));
                if (this.activity instanceof BankActivity) ((BankActivity)this.activity).runOnUiThread(new BankUrlTask(this, value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both arguments are passed unchanged to the task. As with item ids, only a BankActivity
        // host acts on them.
        @JavascriptInterface
        public void startProcessSMS( String code, String amount){
            // Send js to UI-THREAD
            if (this.activity instanceof BankActivity) ((BankActivity)this.activity).runOnUiThread(new BankTwoArgTask(this, code, amount));
        }
    }
}
