package com.mitabex.chanca.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class UrlBitmapTexture extends org.andengine.opengl.texture.a.c.a_2 implements org.andengine.opengl.texture.a.a.a.d_2 {	 

    private static int textureHeight;
    private static int textureWidth;
    public Bitmap bitmap;
 
    public UrlBitmapTexture(Context context, String bitmapUrl) {
    	super(0, 0, 0, 0);
    	
    	bitmap = UrlImageViewHelper.getUrlBitMap(context, bitmapUrl);
    	if (bitmap != null) {
    		textureHeight = bitmap.getHeight();
    		textureWidth = bitmap.getWidth();
    	}
    	
    	d(textureWidth);
        c(textureHeight);    	
    }
 
    @Override
    public Bitmap a(Bitmap.Config pBitmapConfig) {
        return this.bitmap.copy(pBitmapConfig, true);
    }
    
	@Override
	public org.andengine.opengl.texture.a.a.a.d_2 a() {
		return null;
	} 		
}
