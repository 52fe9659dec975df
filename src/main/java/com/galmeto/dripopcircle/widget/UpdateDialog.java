/*
 * Downloads an APK in the background while a horizontal progress dialog shows the percentage done.
 * It saves the file as update.apk in a given directory, then opens the system package installer
 * and finishes the parent activity. Call execute with the download URL first and the destination
 * directory second. onPreExecute creates the dialog before doInBackground runs. filePath is set
 * during the download and read later by the cancel handler and by install.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.SessionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDialog extends AsyncTask<String, Integer, String> {

    private static final String TAG = "AsyncTask-UpdateDialog";
    public UpdateDialog(Activity context,boolean isCancelable){
        mParentActivity = context;
        this.isCancelable = isCancelable;
    }
    private ProgressDialog barProgressDialog;
    /**
     * Returned on success; any non-null result makes onPostExecute install the file.
     */
    private String doInReturn = "ok";
    private Activity mParentActivity;
    private String fileName = "update.apk";
    private String filePath;
    private boolean isCancelable = false;

    @Override
    protected String doInBackground(String... sUrl)
    {
        try
        {
            String stringUrl = sUrl[0];
            URL url = new URL(stringUrl);
            HttpURLConnection connection;
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Asking for an uncompressed body keeps the count of received bytes in step with the
            // Content-Length used for the percentage.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setDoOutput(false);
            connection.connect();
            long filesize = connection.getContentLength();
            long downloadSize = 0;
            int read;
            // Progress is published as a percentage, so the bar's maximum is 100.
            barProgressDialog.setMax(100);
            if (stringUrl.lastIndexOf("/") < 0)
            {
            }

            LogUtils.debug(TAG,"saveTofile=" + fileName);
            // The second argument is the destination directory, which is also where the cancel
            // handler and install look for the file.
            filePath = sUrl[1];
            File newxmlfile = new File(sUrl[1], fileName);
            newxmlfile.mkdirs();
            // A file left over from an earlier download is deleted before writing.
            if (newxmlfile.exists())
            {
                LogUtils.print(TAG,"file exists");
                newxmlfile.delete();
            }else {
                LogUtils.print(TAG,"file DDDDDDDDD exists");
            }
            // download the file
            FileOutputStream output = new FileOutputStream(newxmlfile);
            InputStream input = null;
            try
            {
                input = connection.getInputStream();
                byte data[] = new byte[1024];
                while ((read = input.read(data)) > 0)
                {
                    // Publishing the progress....
                    downloadSize += read;
                    // Bytes received so far as a percentage of Content-Length; for example, 512000
                    // of 2048000 bytes gives 512000*100/2048000 = 25.
                    publishProgress((int) (downloadSize * 100 / (1 * filesize)));
                    output.write(data, 0, read);
                }
            } finally
            {
                // The streams and the connection are closed whether the copy finishes or throws.
                output.close();
                if (input != null) {
                    input.close();
                }
                connection.disconnect();
            }
            return doInReturn;
        } catch (Exception e)
        {
            // Any failure is logged, the dialog is closed and null is returned, so onPostExecute
            // skips the install.
            LogUtils.print(TAG,e.getMessage());
            // Dismiss dialog
            barProgressDialog.dismiss();
        }
        return null;
    }


    @Override
    protected void onPreExecute ()
    {
        LogUtils.debug(TAG,"UpdateDialog onPreExecute().");
        barProgressDialog = new ProgressDialog(mParentActivity);
        barProgressDialog.setTitle("下载");
        barProgressDialog.setMessage(mParentActivity.getString(R.string.txt_wait));
        barProgressDialog.setProgressStyle(barProgressDialog.STYLE_HORIZONTAL);
        barProgressDialog.setProgress(0);
        barProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog)
            {
                // Cancelling deletes whatever part of the file has been written, but only once the
                // download has recorded its directory.
                if(filePath!=null && filePath.length()>0){
                    File file = new File(filePath,fileName);
                    file.delete();
                }

            }
        });
        // Whether the user can cancel the dialog comes from the constructor flag.
        barProgressDialog.setCancelable(this.isCancelable);
        barProgressDialog.show();
        super.onPreExecute();
    }


    @Override
    protected void onProgressUpdate(Integer... progress)
    {
        LogUtils.debug(TAG,"UpdateDialog onProgressUpdate() " + progress[0]);
        barProgressDialog.setProgress(progress[0]);
        super.onProgressUpdate(progress);

    }


    @Override
    protected void onPostExecute(String result)
    {
        LogUtils.debug(TAG,"DownloaderTask onPostExecute().");
        super.onPostExecute(result);

        // On failure only the dialog is closed, and the activity stays open.
        if (result == null) {
            barProgressDialog.dismiss();
            return;
        }
        install();
        barProgressDialog.dismiss();
        // Download done, shutdown app/update
        mParentActivity.finish();
    }

    private void install(){
        File file = new File(filePath, fileName);
        if(file.exists()){
            // Mode 705 lets other users enter the directory and 604 lets them read the file, so
            // the installer, which runs as a separate app, can read the APK.
            SessionUtils.execCommand(new String[]{"chmod", "705", filePath });
            SessionUtils.execCommand(new String[]{"chmod", "604", filePath + File.separator + fileName });
            Intent intent = new Intent();
            // Required because the intent is started from the application object, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            App.getInstance().startActivity(intent);
        }

    }

}
