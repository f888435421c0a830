/*
 * An AndEngine texture source whose pixels come from a URL, fetched when the object is
 * constructed. The constructor blocks on getUrlBitMap, then sets the texture size from the bitmap,
 * or 0 x 0 when the load gave none. onLoadBitmap hands AndEngine a mutable copy in the requested
 * config, so the stored bitmap is never handed out directly.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UrlBitmapTexture extends org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource implements org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource {	 

    private int textureHeight;
    private int textureWidth;
    public Bitmap bitmap;
 
    public UrlBitmapTexture(Context context, String bitmapUrl) throws InterruptedException {
    	super(0, 0, 0, 0);
    	
    	// The wait inside getUrlBitMap can throw InterruptedException, which leaves the
    	// constructor unfinished.
    	bitmap = getUrlBitMap(context, bitmapUrl);
    	if (bitmap != null) {
    		textureHeight = bitmap.getHeight();
    		textureWidth = bitmap.getWidth();
    	}
    	
    	setTextureWidth(textureWidth);
        setTextureHeight(textureHeight);    	
    }
 
    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        // Needs a successfully loaded bitmap; when bitmap is null, this call throws
        // NullPointerException.
        return this.bitmap.copy(pBitmapConfig, true);
    }
    
	@Override
	public org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource deepCopy() {
		return null;
	} 		

    // Waits, off the main thread, for the library's load of the url; null when it fails or the
    // library gives no answer (a url none of its downloaders takes) within 30 s.
    private static Bitmap getUrlBitMap(final Context context, final String url) throws InterruptedException {
        // The one-element array lets the callback store its result for this method. The latch
        // makes that write visible once await returns.
        final Bitmap[] loaded = new Bitmap[1];
        final CountDownLatch done = new CountDownLatch(1);
        // The library call is posted to the main looper, so the blocking await below must run on
        // another thread or the callback could never run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UrlImageViewHelper.loadUrlDrawable(context, url, new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap bitmap, String loadedUrl, boolean fromCache) {
                        loaded[0] = bitmap;
                        done.countDown();
                    }
                });
            }
        });
        // The timeout result is not checked; on timeout, loaded[0] is still null and is returned.
        done.await(30, TimeUnit.SECONDS);
        return loaded[0];
    }
}
