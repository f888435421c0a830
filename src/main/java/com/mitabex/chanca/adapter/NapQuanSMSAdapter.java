/*
 * A RelativeLayout that inflates and scales a single SMS top-up panel with one button, whose
 * touches go to a listener tied to this view and the hosting BankActivity. showAmounts stores the
 * price and the quan received, and writes both, grouped by thousands, into the button and the
 * label.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.BankActivity;
import com.mitabex.chanca.util.ScreenScaler;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NapQuanSMSAdapter extends RelativeLayout {
	private ViewGroup container;
	Button button;
	private TextView label;
	/**
	 * Package-visible price last set by showAmounts, zero until then; the touch listener built
	 * with this view can read it.
	 */
	double amount;
	private double receivedQuan;
	
	@SuppressWarnings("deprecation")
	public NapQuanSMSAdapter(Context context) {
		super(context);
		initViews();
	}
		
	public NapQuanSMSAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	@SuppressWarnings("deprecation")
	public NapQuanSMSAdapter(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	private void initViews() {
		RelativeLayout.inflate(getContext(), R.layout.napquan_sms, this);

		container = (ViewGroup) findViewById(R.id.napquan_sms_adapter);
		ScreenScaler.applyScale(getContext(), container, false);
		
		button = (Button) findViewById(R.id.btn_napquan_sms);
		label = (TextView) findViewById(R.id.txt_napquan_sms);
		// Requires a BankActivity context; any other context throws ClassCastException here.
		BankActivity activity = (BankActivity) getContext();
		button.setOnTouchListener(new SmsTouchListener(this, activity));
	}
	
	public void showAmounts(double newAmount, double quan) {
		final NumberFormat numFormat = new DecimalFormat("#,###,###,###");
		amount = newAmount;
		receivedQuan = quan;
		// For newAmount 15000 and quan 12000, the button reads "Nạp 15,000Đ" and the label reads
		// "Nhận được 12,000 quan".
		button.setText("Nạp " + numFormat.format(newAmount) + "Đ");
		label.setText("Nhận được " + numFormat.format(quan) + " quan");
	}
}
