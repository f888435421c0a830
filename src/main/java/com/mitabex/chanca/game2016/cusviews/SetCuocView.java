/*
 * Custom LinearLayout form that inflates a bet-settings layout, wires two toggle images and two
 * radio-button groups, and converts between its state and a BetData. getCuoc reads the toggles,
 * the amount field and the checked radios into a new BetData. setCuoc writes one back, except for
 * the auto-play time. The ok and cancel images are exposed through getters so callers can attach
 * their own actions. Touches that no child handles are consumed by the form itself.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import app.buildconfig.model.BetData;

public class SetCuocView extends LinearLayout {

	private ImageView cancelButton;
	private ImageView okButton;
	private LinearLayout background;
	private ImageView advancedToggle;
	private ImageView timeToggle;
	private EditText amountInput;
	/**
	 * Two groups: radioAll, radio411 and radio417 pick the variant, and radioOff plus the three
	 * minute radios pick the auto-play time that getCuoc reads.
	 */
	RadioButton radioAll;
	RadioButton radio411;
	RadioButton radio417;
	RadioButton radioOff;
	RadioButton radio30Min;
	RadioButton radio45Min;
	RadioButton radio60Min;
	private Context context;
	
	public SetCuocView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public SetCuocView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		// Attaching the inflated layout to this form must happen before the findViewById calls
		// below, which search the inflated children.
		LayoutInflater.from(getContext()).inflate(R.layout.scuoclayout, this, true);
		// Scaling runs after inflation, so the inflated children are already in place when it is
		// applied.
		ScreenScaler.applyScale(context, this, false);
		
		background = (LinearLayout)findViewById(R.id.bgMain);
		timeToggle =(ImageView)findViewById(R.id.toggle_thoigian);
		timeToggle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onTimeToggle(v);
			}
		});
		advancedToggle =(ImageView)findViewById(R.id.toggle_nang_cao);
		advancedToggle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onAdvancedToggle(v);
			}
		});
		okButton =(ImageView)findViewById(R.id.btn_dongy);
		amountInput =(EditText)findViewById(R.id.txt_cuoc);
		radioAll = (RadioButton)findViewById(R.id.rdb_tudo);
		radio411 = (RadioButton)findViewById(R.id.rdb_411);
		radio417 = (RadioButton)findViewById(R.id.rdb_417);
		radioOff = (RadioButton)findViewById(R.id.rdb_tat);
		radio30Min= (RadioButton)findViewById(R.id.rdb_30p);
		radio45Min= (RadioButton)findViewById(R.id.rdb_45p);
		radio60Min= (RadioButton)findViewById(R.id.rdb_60p);
		
		// Each option in a group checks itself and unchecks the others in the same group, so
		// one option is checked per group, as getCuoc reads it.
		radioAll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radioAll.setChecked(true);
				radio411.setChecked(false);
				radio417.setChecked(false);
			}
		});
		
		radio411.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radio411.setChecked(true);
				radioAll.setChecked(false);
				radio417.setChecked(false);
			}
		});
		radio417.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radio417.setChecked(true);
				radioAll.setChecked(false);
				radio411.setChecked(false);
			}
		});
		radioOff.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radioOff.setChecked(true);
				radio30Min.setChecked(false);
				radio45Min.setChecked(false);
				radio60Min.setChecked(false);
			}
		});
		
		radio30Min.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radio30Min.setChecked(true);
				radio45Min.setChecked(false);
				radio60Min.setChecked(false);
				radioOff.setChecked(false);
			}
		});
		radio45Min.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radio45Min.setChecked(true);
				radio30Min.setChecked(false);
				radio60Min.setChecked(false);
				radioOff.setChecked(false);
			}
		});
		
		radio60Min.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				radio60Min.setChecked(true);
				radio30Min.setChecked(false);
				radio45Min.setChecked(false);
				radioOff.setChecked(false);
			}
		});
		cancelButton =(ImageView)findViewById(R.id.btn_huy);
		// Consumes any touch that no child handled, so it stops at the form.
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	/**
	 * Strips background and image drawables from the whole bgMain subtree through clearViewTree;
	 * click listeners are left attached.
	 */
	public void clearBackground() {
		clearViewTree(background);
	}
	/**
	 * Flips the advanced toggle's selected state and ignores its argument; getCuoc passes this
	 * state on as the advanced flag.
	 */
	public void onAdvancedToggle(View view) {
		if (advancedToggle.isSelected()) {
			advancedToggle.setSelected(false);
		} else {
			advancedToggle.setSelected(true);
		}
	}
	/**
	 * Flips the time toggle; getCuoc maps selected to a duration of 8 and unselected to 15.
	 */
	public void onTimeToggle(View view) {
		if (timeToggle.isSelected()) {
			timeToggle.setSelected(false);
		} else {
			timeToggle.setSelected(true);
		}		
	}
	
	/**
	 * Depth-first walk that nulls each view's background and each ImageView's image, recursing
	 * into every child of a ViewGroup.
	 */
	protected void clearViewTree(View root) {
		root.setBackgroundDrawable(null);

		if (root instanceof ImageView) {
			((ImageView) root).setImageDrawable(null);
		}

		if (root instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) root;
			for (int i = 0; i < vg.getChildCount(); i++) {
				clearViewTree(vg.getChildAt(i));
			}
		}
	}

	public ImageView getBtnOk() {
		return okButton;
	}
	
	public ImageView getButtonCancel() {
		return cancelButton;
	}
	
	/**
	 * The amount field is parsed as an int; empty or non-numeric text throws
	 * NumberFormatException, which is caught, so the amount stays 0.
	 */
	public BetData getCuoc() {
		boolean isAdvanced = advancedToggle.isSelected();
		int amount = 0;
		try {
			amount = Integer.parseInt(amountInput.getText().toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		int duration=8;
		// setCuoc reverses this mapping by checking for exactly 8, so the two methods round-trip.
		duration =  timeToggle.isSelected()? 8 : 15;
		boolean option411 = false;
		boolean option417= false;
		// If both radios were somehow checked, 411 wins; with only radioAll checked, both flags
		// are false.
		if(radio411.isChecked()){
			option411 = true;
			option417 = false;
		}else if (radio417.isChecked()){
			option411 = false;
			option417 = true;
		}else{
			option411 = false;
			option417 = false;
		}
		int autoPlayTime = 0;
		// Takes the first checked radio in the order 30, 45, 60; radioOff, or no radio checked,
		// gives 0.
		if(radio30Min.isChecked()){
			autoPlayTime = 30;
		}else if (radio45Min.isChecked()){
			autoPlayTime = 45;
		}else if (radio60Min.isChecked()){
			autoPlayTime = 60;
		}else{
			autoPlayTime = 0;
		}
		// The entered amount is scaled by 100, so 25 becomes 2500, and any entry above 21474836
		// wraps around in int arithmetic. The constructor arguments run in this order: 411 flag,
		// advanced, duration, amount, auto-play minutes, 417 flag.
		return new BetData(option411, isAdvanced, duration, amount * 100, autoPlayTime, option417);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}

	/**
	 * The amount is shown as getAmount()/100 with integer division, so a stored 2550 appears as 25
	 * and a later getCuoc returns 2500.
	 */
	public void setCuoc(BetData value) {
		advancedToggle.setSelected(value.isAdvanced());
		amountInput.setText(""+value.getAmount()/100);
		// Any duration other than 8 unselects the toggle, so a later getCuoc reports 15 whatever
		// the original value was.
		if(value.getDuration()==8){
			timeToggle.setSelected(true);
		}else{
			timeToggle.setSelected(false);
		}
		// The 411/417 radios are cleared first, so only the matching option stays checked, and the
		// free option is checked when neither is. The auto-play time keeps its current state.
		radioAll.setChecked(!value.is411() && !value.is417());
		radio411.setChecked(false);
		radio417.setChecked(false);
		if (value.is411()){
			radio411.setChecked(true);
		}else if (value.is417()){
			radio417.setChecked(true);
		}
		
	}
}
