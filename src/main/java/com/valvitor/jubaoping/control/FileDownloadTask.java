/*
 * Downloads the update package named by a VersionUpdateTask on the AsyncTask background thread,
 * into a file whose path is built from its versionId. Progress and outcome go to an optional
 * Handler: what=0 per chunk with arg1 downloaded bytes and arg2 total, then on the main thread
 * what=1 with the File, or what=-1 when no file remains.
 */
package com.valvitor.jubaoping.control;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.VersionUpdateTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloadTask extends AsyncTask
{
	private String url;
	private int totalBytes = 0;
	private int downloadedBytes = 0;
	private Handler handler;
	
	VersionUpdateTask info;
	public FileDownloadTask(VersionUpdateTask info)
	{
		super();
		this.info=info;
		url=info.downloadUrl;
	}
	
	File targetFile;
	void download()
	{
		
		// The path depends only on versionId, so fetching the same version again reuses the same
		// file.
		String path=AppUtils.buildApkPath(info.versionId+"");
		
		targetFile=new File(path);
		// Creating the file first lets targetFile.length() read 0 for a fresh download. A failed
		// create is only printed.
		if (!targetFile.exists())
		{
			try
			{
				targetFile.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		HttpURLConnection conn=null;
		RandomAccessFile saveFile=null;
		InputStream inStream = null;
		try
		{
			URL url1 = new URL(url);
			conn = (HttpURLConnection) url1.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			
			// getContentLength gives -1 when the length is unknown. The size check below then
			// never matches, and the body is always read.
			totalBytes=conn.getContentLength();
			downloadedBytes=0;
			
			// "rwd" writes the content synchronously to storage. Writing starts at position 0, so
			// a re-download overwrites from the start instead of appending.
			saveFile = new RandomAccessFile(targetFile, "rwd");						
			byte[] buffer = new byte[1024 * 4];
			int len = 0;
			// skip the download when the file already has the expected size
			if (targetFile.length()!=conn.getContentLength())
			{
				inStream = conn.getInputStream();
				while ((len = inStream.read(buffer)) != -1)
				{													
					saveFile.write(buffer, 0, len);
					downloadedBytes+=len;
					if (handler!= null)
					{
						{
							// One message goes out per read. After three full 4096-byte reads,
							// arg1 is 12288.
							Message message = handler.obtainMessage(0, downloadedBytes, totalBytes);
							handler.sendMessage(message);
						}
					}										
				}
			}
			
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			if (saveFile != null)
			{
				try
				{
					saveFile.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
				saveFile=null;
			}
			// Deleting the partial file makes onPostExecute see no file and send what=-1.
			if(targetFile.exists())targetFile.delete();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			if (saveFile != null)
			{
				try
				{
					saveFile.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
				saveFile=null;
			}
			if(targetFile.exists())targetFile.delete();
		}
		finally
		{
			try
			{
				if (inStream != null)
				{
					inStream.close();

				}
				if (conn != null)
				{
					conn.disconnect();
				}
				// saveFile was set to null in the catch blocks, so a file already closed there is
				// not closed again.
				if (saveFile != null)
				{
					saveFile.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}	
		
	}	
	
	
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}


	@Override
	protected Object doInBackground(Object... params)
	{
		// An empty url skips the download and leaves targetFile null, which leads to what=-1.
		if(url.length()>0)download();
		return null;
	}
	

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		// AsyncTask runs this on the main thread, so the Handler gets the final message after
		// every progress message.
		if (targetFile != null && targetFile.exists())
		{
			
			if (handler != null)
			{
				Message message = handler.obtainMessage(1, targetFile);
				handler.sendMessage(message);				
			}
		} else if (handler != null)
		{
			Message message = handler.obtainMessage(-1);
			handler.sendMessage(message);
			
		}
		
	}

}
