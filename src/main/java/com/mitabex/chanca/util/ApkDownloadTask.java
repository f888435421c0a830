/*
 * Downloads a file from the URL passed as the task's first argument into the app's private files
 * directory, then asks the system to open it as an Android package. setContext must be called
 * before execute, because doInBackground uses the context for the directory, the FileProvider
 * authority and startActivity. Any failure along the way is printed and ends the task without
 * launching anything.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<String, Void, Void>{
	 
	private Context context;
	
    public void setContext(Context context){
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... arg0) {

        try {
            URL url = new URL(arg0[0]);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.connect();
            // Placing the download under getFilesDir keeps it private, so the installer reaches it
            // only through the content URI built below.
            String PATH = context.getFilesDir()+"/sixwin/";
            File file = new File(PATH);
            file.mkdirs();
            File outputFile = new File(file, "update.apk");
            if(outputFile.exists()){
                outputFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(outputFile);

            InputStream is = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            // read returns -1 only at end of stream, so each chunk of up to 1024 bytes is written
            // exactly as long as it was read.
            while ((len1 = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len1);
            }
            fos.close();
            is.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The package goes to the installer through the app's FileProvider (see the manifest).
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", outputFile), "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work from a non-activity context, and
            // GRANT_READ_URI_PERMISSION lets the installer read the FileProvider URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
