/*
 * Resizes a view tree against a base of 240 dpi and 600 px screen height. applyScale computes
 * scaleFactor once and keeps it for every later call, even if useDensityOnly differs.
 * scaleViewRecursive then scales children first, followed by text size, String-tagged fixed sizes,
 * margins and padding. It relies on scaleFactor already being set; while it is 0, every scaled
 * value becomes 0.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

public class ScreenScaler {
 	private static float BASE_DENSITY = 240f;
 	private static float BASE_HEIGHT = 600f;
 	
 	private static float scaleFactor;
 	
 	public static float dpToPixels(float dp, Context context) {	   
 		// Uses the physical xdpi rather than densityDpi, so 10 dp at xdpi 320 gives 10 * (320 /
 		// 160) = 20 px.
 		return (float) Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
 	}
 	
 	public static void applyScale(Context context, View view, boolean useDensityOnly) {	
 		if (context == null)
 			return;
 		
 		if (scaleFactor == 0) {
 			float density = context.getResources().getDisplayMetrics().densityDpi;
 	 	 	float height = context.getResources().getDisplayMetrics().heightPixels;
 			
 			// At densityDpi 480 and 1920 px height, this gives (240 / 480) * (1920 / 600) = 0.5 *
 			// 3.2 = 1.6, or 0.5 when density only is used.
 			scaleFactor = (!useDensityOnly) ? (BASE_DENSITY / density) * (height / BASE_HEIGHT) : BASE_DENSITY / density;	 	 
 		}
 		
 	 	scaleViewRecursive(view, context);
 	}
 	
 	public static void scaleViewRecursive(View view, Context context) {
 		if (view instanceof ViewGroup) {
 			ViewGroup viewGroup = (ViewGroup)view;
 			int totalViews = viewGroup.getChildCount();
 	 	 		
 	 	 	for (int i=0;i<totalViews;i++) {
 	 	 		View childView = viewGroup.getChildAt(i);
 	 	 		scaleViewRecursive(childView, context);
 	 	 	}
 	 	}
 	
 		if (view instanceof TextView) {
 			TextView text = (TextView) view;
 			// getTextSize is in pixels, so it is converted to dp before scaling. For example, 36
 			// px at 240 dpi is 24 dp, which times 1.6 gives 38.4 dp.
 			text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pxToDp(text.getTextSize(), context) * scaleFactor);
 		}
 		
 		// Only views tagged with a String get their width and height scaled. FILL_PARENT and
 		// WRAP_CONTENT are negative markers, not sizes, so they are skipped.
 		if (view.getTag() != null && view.getTag() instanceof String) {
 	 	 	LayoutParams params = view.getLayoutParams();
 	 	 	// This return leaves the whole method, so such a view also gets no margin or padding
 	 	 	// scaling.
 	 	 	if (params == null)
 	 	 		return;
 	 	 	
 	 	 	if (params.height != LayoutParams.FILL_PARENT && params.height != LayoutParams.WRAP_CONTENT)
 	 	 		params.height = (int) (scaleFactor * params.height);
 	 	 	
 	 	 	if (params.width != LayoutParams.FILL_PARENT && params.width != LayoutParams.WRAP_CONTENT)
 	 	 		params.width = (int) (scaleFactor * params.width);
 	 	}
 	 	 
 	 	// Padding is scaled only for views whose layout params are MarginLayoutParams, because
 	 	// this return comes before the padding step.
 	 	if (!(view.getLayoutParams() instanceof MarginLayoutParams))
 	 		return;
 	 	
 	 	MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
 	 	if (params == null)
 	 		return;
 	 	
 	 	params.leftMargin = (int) (params.leftMargin * scaleFactor);
 	 	params.rightMargin = (int) (params.rightMargin * scaleFactor);
 	 	params.topMargin = (int) (params.topMargin * scaleFactor);
 	 	params.bottomMargin = (int) (params.bottomMargin * scaleFactor);
 	 	
 	 	view.setLayoutParams(params);
 	 	view.setPadding((int)(view.getPaddingLeft() * scaleFactor), (int)(view.getPaddingTop() * scaleFactor), (int)(view.getPaddingRight() * scaleFactor), (int)(view.getPaddingBottom() * scaleFactor));
 	}
 	
 	public static float pxToDp(float dp, Context context) {	   
 		// Divides a pixel value by densityDpi / 160, so 36 at 240 dpi gives 24; pxToDpDensity
 		// performs the identical computation.
 		return (float) (dp / ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
 	}
 	
 	public static float pxToDpDensity(float dp, Context context) {	   
 		return (float) (dp / ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
 	}
}
