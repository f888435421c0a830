/*
 * A RelativeLayout that inflates a two-slot purchase panel, scales it, and attaches a touch
 * listener to each slot's button; both listeners are bound to this view and to the hosting
 * BankActivity. showItems fills each slot from an IapProduct, or hides the slot when its product
 * is null. The products shown are kept in package-visible fields, which the touch listeners built
 * with this view can reach.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.BankActivity;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.client.model.IapProduct;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NapQuanIAPAdapter extends RelativeLayout {
	private ViewGroup container;
	Button firstButton;
	private TextView firstLabel;
	Button secondButton;
	private TextView secondLabel;
	IapProduct firstItem;
	IapProduct secondItem;
	
	@SuppressWarnings("deprecation")
	public NapQuanIAPAdapter(Context context) {
		super(context);
		initViews();
	}
		
	public NapQuanIAPAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	@SuppressWarnings("deprecation")
	public NapQuanIAPAdapter(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	private void initViews() {
		RelativeLayout.inflate(getContext(), R.layout.napquan_iap, this);

		container = (ViewGroup) findViewById(R.id.napquan_iap_adapter);
		// Scaling applies to the inflated container once, at construction.
		ScreenScaler.applyScale(getContext(), container, false);
		
		firstButton = (Button) findViewById(R.id.btn_napquan_iap1);
		secondButton = (Button) findViewById(R.id.btn_napquan_iap2);
		firstLabel = (TextView) findViewById(R.id.txt_napquan_iap1);
		secondLabel = (TextView) findViewById(R.id.txt_napquan_iap2);
		// The view must be created with a BankActivity as its context, or this cast throws
		// ClassCastException.
		BankActivity activity = (BankActivity) getContext();
		firstButton.setOnTouchListener(new IapFirstTouchListener(this, activity));
		secondButton.setOnTouchListener(new IapSecondTouchListener(this, activity));
	}
	
	public void showItems(IapProduct first, IapProduct second) {
		final NumberFormat numFormat = new DecimalFormat("#,###,###,###");
		if(first != null) {
			// Price and quan are parsed as doubles, so decimal strings are accepted and the
			// pattern rounds them to whole units; a price of "20000" shows "Nạp 20,000Đ".
			firstButton.setText("Nạp " + numFormat.format(Double.parseDouble(first.price)) + "Đ");
			firstLabel.setText(numFormat.format(Double.parseDouble(first.quan)) + " Quan");
			firstItem = first;
		} else {
			// INVISIBLE keeps the slot's layout space. This method does not reset visibility when
			// a product is given later, and firstItem keeps any earlier value.
			firstButton.setVisibility(View.INVISIBLE);
			firstLabel.setVisibility(View.INVISIBLE);
		}
		
		if(second != null) {
			secondButton.setText("Nạp " + numFormat.format(Double.parseDouble(second.price)) + "Đ");
			secondLabel.setText(numFormat.format(Double.parseDouble(second.quan)) + " Quan");
			secondItem = second;
		} else {
			secondButton.setVisibility(View.INVISIBLE);
			secondLabel.setVisibility(View.INVISIBLE);
		}
	}
}
