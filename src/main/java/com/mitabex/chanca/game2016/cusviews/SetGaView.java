/*
 * Custom LinearLayout form with four two-option choices, each kept exclusive by click listeners
 * that check the clicked radio and uncheck its partner. getGa encodes the four choices as a list
 * of codes: 1 or 2, 3 or 4, 5 or 6, and 7 or 8. setGa decodes such a list back into checked
 * radios. The ok and cancel images are exposed for callers to wire, and touches no child handles
 * are consumed by the form.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.ArrayList;
import java.util.List;

public class SetGaView extends LinearLayout {

	private ImageView cancelButton;
	private ImageView okButton;
	private LinearLayout background;
	private Context context;
	
	/**
	 * The pairs are radio1Ga/radio2Ga, radioKGa/radioCoGa, radioKTom/radioCoTom and
	 * radioKLeo/radioCoLeo; the first of each pair maps to the odd code except in the Ga pair,
	 * where radioKGa gives 3.
	 */
	RadioButton radio1Ga;
	RadioButton radioKGa;
	RadioButton radioCoGa;
	RadioButton radio2Ga;
	RadioButton radioCoTom;
	RadioButton radioKTom;
	RadioButton radioKLeo;
	RadioButton radioCoLeo;

	public SetGaView (Context context) {
		super(context);	

		this.context = context;
		initViews();
	}

	public SetGaView (Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.sgalayout, this, true);
		ScreenScaler.applyScale(context, this, false);
		background = (LinearLayout)findViewById(R.id.bgMain);
		okButton =(ImageView)findViewById(R.id.btn_dongy);
		radio1Ga = (RadioButton)findViewById(R.id.rdb_1ga);
		// The listener reads radio2Ga when a click arrives, so it can be registered before
		// radio2Ga is looked up, as long as no click happens during initViews.
		radio1Ga.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radio1Ga.setChecked(true);
				radio2Ga.setChecked(false);
			}
		});
		radio2Ga = (RadioButton)findViewById(R.id.rdb_2ga);
		radio2Ga.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radio2Ga.setChecked(true);
				radio1Ga.setChecked(false);
			}
		});
		radioKGa = (RadioButton)findViewById(R.id.rdb_kga);
		radioKGa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radioKGa.setChecked(true);
				radioCoGa.setChecked(false);
			}
		});
		radioCoGa = (RadioButton)findViewById(R.id.rdb_coga);
		radioCoGa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radioCoGa.setChecked(true);
				radioKGa.setChecked(false);
			}
		});		
		radioKTom = (RadioButton)findViewById(R.id.rdb_ktom);
		radioCoTom = (RadioButton)findViewById(R.id.rdb_cotom);
		radioKLeo = (RadioButton)findViewById(R.id.rdb_kleo);
		radioCoLeo = (RadioButton)findViewById(R.id.rdb_coleo);
		radioKTom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radioKTom.setChecked(true);
				radioCoTom.setChecked(false);
			}
		});
		radioCoTom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radioKTom.setChecked(false);
				radioCoTom.setChecked(true);
			}
		});
		radioKLeo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radioKLeo.setChecked(true);
				radioCoLeo.setChecked(false);
			}
		});
		radioCoLeo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radioKLeo.setChecked(false);
				radioCoLeo.setChecked(true);
			}
		});
		cancelButton =(ImageView)findViewById(R.id.btn_huy);
		// Returning true swallows touches that reach the form itself, so they go no further.
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	/**
	 * Clears the drawables of the bgMain subtree only; the radios keep their listeners and checked
	 * states.
	 */
	public void clearBackground() {
		clearViewTree(background);
	}
	/**
	 * Recursively removes backgrounds, and images from ImageViews, down the whole subtree.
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
	 * Each code depends on one radio of its pair; for example, 1Ga, CoGa, CoTom and KLeo checked
	 * gives [1, 4, 5, 8], and a pair with neither radio checked gives the even code.
	 */
	public List<Integer> getGa(){
		List<Integer> codes = new ArrayList<Integer>();
		codes.add(radio1Ga.isChecked() ? 1 : 2);
		codes.add(radioKGa.isChecked() ? 3 : 4);
		codes.add(radioCoTom.isChecked() ? 5 : 6);
		codes.add(radioCoLeo.isChecked() ? 7 : 8);
		return codes;	
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

	public void setGa(List<Integer> value) {
		// Lists of any other length, including empty ones, are ignored and leave the form as it
		// was; a null list throws NullPointerException here.
		if(value.size()!=4){
			return;
		}
		int gaCountCode = value.get(0);
		int gaCode = value.get(1);
		int tomCode = value.get(2);
		int leoCode = value.get(3);
		// Only the exact codes 1, 3, 5 and 7 select the first branch, and any other value selects
		// the other option, so passing getGa's result back here reproduces the same state.
		if (gaCountCode==1){
			radio1Ga.setChecked(true);
			radio2Ga.setChecked(false);
		}else{
			radio1Ga.setChecked(false);
			radio2Ga.setChecked(true);
		}
		
		if (gaCode==3){
			radioCoGa.setChecked(false);
			radioKGa.setChecked(true);
		}else{
			radioCoGa.setChecked(true);
			radioKGa.setChecked(false);
		}
		if (tomCode==5){
			radioCoTom.setChecked(true);
			radioKTom.setChecked(false);
		}else{
			radioKTom.setChecked(true);
			radioCoTom.setChecked(false);
		}
		if (leoCode==7){
			radioCoLeo.setChecked(true);
			radioKLeo.setChecked(false);
		}else{
			radioKLeo.setChecked(true);
			radioCoLeo.setChecked(false);
		}
	}
}
