/*
 * A RelativeLayout for entering a top-up card: five carrier icons act as a single-choice selector
 * through their alpha, two text fields take the card code and the serial, and a submit icon sends
 * them. Each icon, the submit icon included, gets a TheCaoTouchListener bound to this view and
 * that icon. submitCard strips whitespace from both inputs, upper-cases the serial, and passes
 * both with the selected carrier code to the hosting BankActivity.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.BankActivity;
import com.mitabex.chanca.util.ScreenScaler;

public class NapQuanTheCaoAdapter extends RelativeLayout {
	ViewGroup container;
	ImageView vtIcon;
	ImageView vinaIcon;
	ImageView mobiIcon;
	ImageView fptIcon;
	ImageView vtcIcon;
	ImageView submitIcon;
	public EditText cardCodeInput;
	public EditText serialInput;
	/**
	 * Holds the carrier code last passed to setTelSelected; initViews overwrites the initial 0
	 * with 2, so the first icon starts selected.
	 */
	int selectedTelco = 0;
	
	@SuppressWarnings("deprecation")
	public NapQuanTheCaoAdapter(Context context) {
		super(context);
		initViews();
	}
		
	public NapQuanTheCaoAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	@SuppressWarnings("deprecation")
	public NapQuanTheCaoAdapter(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void bindTelcoClick(ImageView view) {
		view.setOnTouchListener(new TheCaoTouchListener(this, view));
	}
	
	private void initViews() {
		RelativeLayout.inflate(getContext(), R.layout.napquan_thecao, this);

		container = (ViewGroup) findViewById(R.id.napquan_theocao_adapter);
		ScreenScaler.applyScale(getContext(), container, false);
		
		vtIcon = (ImageView) findViewById(R.id.bgLogoSelected_vt);
		vinaIcon = (ImageView) findViewById(R.id.bgLogoSelected_vina);
		mobiIcon = (ImageView) findViewById(R.id.bgLogoSelected_mobi);
		fptIcon = (ImageView) findViewById(R.id.bgLogoSelected_fpt);
		vtcIcon = (ImageView) findViewById(R.id.bgLogoSelected_vtc);
		submitIcon = (ImageView) findViewById(R.id.btnNap);
		cardCodeInput = (EditText) findViewById(R.id.txtMaThe);
		serialInput = (EditText) findViewById(R.id.txtSeri);
		// Must run after the icons are found, since setTelSelected touches all five of them.
		setTelSelected(2);
		
		bindTelcoClick(vtIcon);
		bindTelcoClick(vinaIcon);
		bindTelcoClick(mobiIcon);
		bindTelcoClick(fptIcon);
		bindTelcoClick(vtcIcon);
		bindTelcoClick(submitIcon);
	}
	
	public void submitCard() {
		// Removes all whitespace and upper-cases the serial, so " ab 12 " becomes "AB12"; the card
		// code keeps its case.
		String serial = serialInput.getText().toString().replaceAll("\\s", "").toUpperCase();
		String cardcode = cardCodeInput.getText().toString().replaceAll("\\s", "");
		((BankActivity)getContext()).submitCard(serial, cardcode, selectedTelco);
	}
	
	/**
	 * Clears all five carrier highlights through alpha, then shows only the one matching the code:
	 * 2, 1, 0, 5 and 4 map to the five icons in field order. Any other code, such as 3, leaves
	 * every highlight hidden but is still stored in selectedTelco and later sent by submitCard.
	 */
	public void setTelSelected(int telco)
    {
        vtIcon.setAlpha(0f);
        vinaIcon.setAlpha(0f);
        mobiIcon.setAlpha(0f);
        fptIcon.setAlpha(0f);
        vtcIcon.setAlpha(0f);

        if (telco == 2)
        {
            vtIcon.setAlpha(1f);
        }
        if (telco == 1)
        {
            vinaIcon.setAlpha(1f);
        }
        if (telco == 0)
        {
            mobiIcon.setAlpha(1f);
        }
        if (telco == 5)
        {
            fptIcon.setAlpha(1f);
        }
        if (telco == 4)
        {
            vtcIcon.setAlpha(1f);
        }
        selectedTelco = telco;
    }
}
