package com.mitabex.chanca.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapCache {
	public final static int THUMB_SIZE = 100;

	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
	
		if (height > reqHeight || width > reqWidth) {
			
			// Calculate ratios of height and width to requested height and width
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			
			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		
		return inSampleSize;
	}
	
	public static Bitmap decodeSampledBitmap(String file) {
		try{
			if (!new File(file).exists()) {
				return null;
			}
			
			// First decode with inJustDecodeBounds = true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file, options);
	
			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, 
					THUMB_SIZE, THUMB_SIZE);
	
			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(file, options);
		}
		catch(Exception ex) {return null;}		
	}
	
	public static String getCachePath() {
		return getStorageDir().getAbsolutePath() + "/cache.png";
	}

	public static void saveCacheImage(Bitmap cacheBitmap) {
		saveBitmapToFile(getCachePath(), cacheBitmap);
	}
	
	public static void saveBitmapToFile(String file, Bitmap bitmap) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap=Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
			
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		}
		catch(Exception ex) {}		
	}
	
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();		
	}
	
	public static File getStorageDir(){
		if (isExternalStorageMounted()) {
			File dir = new File(getExternalStoragePath() + "/sixwin/");
			dir.mkdir();
			return dir;
		}			 
		return Environment.getDataDirectory();		 
	}

	public static boolean isExternalStorageMounted() { 
		return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
	}

	public static Bitmap loadCacheImage() {
		return decodeSampledBitmap(getCachePath());
	}
}
