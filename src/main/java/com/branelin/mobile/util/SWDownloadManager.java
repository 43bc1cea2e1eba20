/*
 * Downloads a URL on a background task, either into memory or into a file, and reports progress,
 * errors and the finished stream to a delegate. It also offers a blocking static download that
 * unpacks a zip response into a folder under external storage. doInBackground picks the memory or
 * file variant of initWithURL by whether a file path was given. Each variant sets the mode, opens
 * the connection and hands off to connect, which checks the size and copies the body. The static
 * path shares the static size and read counters with progress updates it posts to the UI handler.
 */
package com.branelin.mobile.util;

import android.os.AsyncTask;
import android.util.Log;

import com.branelin.mobile.SWParkManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SWDownloadManager extends AsyncTask<ParamsList,Void,OutputStream> {
     /**
      * Set by initWithURL; path is set only by the file variant, and when it is null connect
      * writes into memory.
      */
     SWDownloadManagerEnum mode;
     String path;
       String tempPath;
	
       private SWDownloadManagerDelegate  m_delegate;
       private HttpURLConnection m_connection;
       private int expectedFileSize;        
       private OutputStream receivedData;
      /**
       * Byte cap for memory mode (1 MiB); in file mode there is no cap.
       */
      public final int SW_DOWNLOAD2MEM_SIZE = 1048576;
      /**
       * Shared by every caller of synchrounousDownloadURL and read by the Runnables it posts, so
       * concurrent downloads would mix their counts.
       */
      public static int size = 0;
      public static int read = 0;
       public SWDownloadManager() {};
     
    @Override
	protected OutputStream doInBackground(ParamsList... params) {
    	// Only the first ParamsList is used; the delegate is stored here and again by initWithURL.
    	ParamsList param= params[0];
    	this.m_delegate=param.getDelegate();
    	Log.d("branelin","*******SWDownloadManager:doInBg:Download url:"+param.getUrlRequest()+", param.getFile null? "+(param.getFile()==null));
    	    
    	
    	// No file means memory mode, which writes into a ByteArrayOutputStream.
    	if(param.getFile()==null){
    		initWithURL(param.getUrlRequest(),param.getDelegate());
    	}
    	else{
    	initWithURL(param.getUrlRequest(),param.getDelegate(),param.getFile());
    	}
    	
    	// Null when the delegate was null or no connection could be opened, because connect never
    	// ran; in memory mode the bytes stay readable after close, since closing a
    	// ByteArrayOutputStream has no effect.
    	return receivedData;
	}
		
	private void connect()
	{    
		// getContentLength returns -1 when the server sends no length; -1 passes this check but
		// never exceeds the cap, so bodies of unknown length are still downloaded in memory mode.
		this.expectedFileSize = this.m_connection.getContentLength();
		if(this.expectedFileSize != Integer.MIN_VALUE){
	
			long freeRAM = 0;
			// Example: a 2,000,000-byte body in memory mode exceeds 1,048,576 and ends with the
			// error callback; in file mode freeRAM stays 0 but the test below never applies.
			if(SWDownloadManagerEnum.SW_EN_SAVE2DATA == this.mode){
				freeRAM = SW_DOWNLOAD2MEM_SIZE;
				
			}
			// The delegate is told the file is too large, and nothing is downloaded.
			if(SWDownloadManagerEnum.SW_EN_SAVE2DATA == this.mode && freeRAM < this.expectedFileSize){
				// notify if size is too big
				Exception e= new Exception("File is too large");
				this.m_delegate.downloadManager(this,e);
				m_connection.disconnect();
				return;
				
			}
		}
		int i =0;
		BufferedInputStream br = null;
		
		try {
			receivedData = null;
			// An existing file is kept by createNewFile and then truncated by FileOutputStream.
			if(this.path!=null){
				File f = new File(path);
				f.createNewFile();				
				receivedData=new FileOutputStream(f);
			}
			else{
				receivedData = new ByteArrayOutputStream();
				
			}

			BufferedOutputStream bw = new BufferedOutputStream(receivedData);
			br = new BufferedInputStream(m_connection.getInputStream());
			int ch = 0;
			String s ="";
		
				// Data is copied one byte at a time. The delegate gets a progress call for every
				// byte.
				while( (ch = br.read()) != -1 ){
					bw.write(ch);
					// i counts the bytes before the one just written, so a 3-byte body reports 0,
					// 1, 2 against the total, which may be -1; all delegate calls run on the
					// worker thread.
					m_delegate.downloadManager(this,(long)i,(long)expectedFileSize);//inform about progress change
					i++;s += (char)ch;
				}
				Log.d("","");
				// Flushing before the stream reaches the delegate makes sure the buffered tail is
				// written to the file or array.
				bw.flush();
				bw.close();
				
				br.close();
				
				// In memory mode path is null, so the delegate tells the modes apart by that
				// argument.
				m_delegate.downloadManager(this,receivedData,path);  //inform that we have data
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			m_delegate.downloadManager(this,e);
		} 
		catch (IOException e) {
				e.printStackTrace();
				m_delegate.downloadManager(this,e);
				
		}
		finally {
			// Runs on success and on failure, so the streams are also closed when an exception
			// stops the copy part way.
			try { if (br != null) br.close(); } catch (IOException e) { e.printStackTrace(); }
			try { if (receivedData != null) receivedData.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}
	/**
	 * File variant: the body goes to the given path with no size cap.
	 */
	private void initWithURL(URL theURL,  SWDownloadManagerDelegate delegate,String file){
		
		this.mode = SWDownloadManagerEnum.SW_EN_SAVE2FILE;
		this.path=file;
		
		this.expectedFileSize = this.expectedFileSize = Integer.MIN_VALUE;       
		this.m_delegate=delegate;
		// With a null delegate nothing is downloaded and receivedData stays null.
		if(m_delegate!=null){
			
			HttpURLConnection request=null;
			try {
				request = (HttpURLConnection)theURL.openConnection();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
			// If openConnection threw, m_connection keeps its earlier value, null on first use,
			// and the delegate hears nothing.
			if(request!= null){
				this.m_connection=request;}
			
			if(this.m_connection!=null){
				this.connect();
			}
			}
		}
	/**
	 * Memory variant: same steps, but no path is set and the size cap applies.
	 */
	private void initWithURL(URL theURL,  SWDownloadManagerDelegate delegate){
		
		this.mode = SWDownloadManagerEnum.SW_EN_SAVE2DATA;
		this.expectedFileSize = this.expectedFileSize = Integer.MIN_VALUE;       
		this.m_delegate=delegate;
		if(m_delegate!=null){
			
			HttpURLConnection request=null;
			try {
				request = (HttpURLConnection)theURL.openConnection();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
			if(request!= null){
				this.m_connection=request;}
			
			if(this.m_connection!=null){
				this.connect();
			}
			}
		}
	     /**
	      * Canonical paths resolve ".." and symbolic links; the trailing separator stops
	      * "/data/app2" from counting as inside "/data/app", and the folder itself counts as
	      * inside.
	      */
	     private static boolean isInsideFolder(File base, File f) throws IOException
	     {
	    	 String basePath = base.getCanonicalPath();
	    	 String filePath = f.getCanonicalPath();
	    	 String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
	    	 return filePath.equals(basePath) || filePath.startsWith(prefix);
	     }

	     public enum SWDownloadManagerEnum {
	    		  SW_EN_SAVE2FILE, 
	    		  SW_EN_SAVE2DATA; 
	    		  
	    		 
	    		}
	     
	     /**
	      * Blocks until the whole archive is processed; returns false on the first existing entry
	      * when overwrite is off, a failed delete or mkdirs, or any exception, leaving entries
	      * already written in place.
	      */
	     public static boolean synchrounousDownloadURL(URL theURL,String folder, String mask, boolean overwrite)
	     {
	 		boolean status=true;
	 		try {
				// Rebuilds the URL from its own text; if that fails the original is used.
				theURL = new URL(theURL.toString());
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
	 		FileOutputStream fout = null;
		    ZipInputStream zis=null;
			try{
		    
		    	// The first connection's stream and the getContent stream are opened and closed
		    	// unread; only the third connection's stream is unzipped.
		    	HttpURLConnection con = (HttpURLConnection)theURL.openConnection();
		    	InputStream inputStream=con.getInputStream();
		   		if(inputStream!=null){
		    	inputStream.close();
		    	inputStream =(InputStream) theURL.getContent();
		       	
		    	if(inputStream!=null) inputStream.close();
		    	con = (HttpURLConnection)theURL.openConnection();
		    	inputStream= con.getInputStream();
		    	// -1 when the server sends no length, and passed to setMax as is.
		    	size = con.getContentLength();
		    	read = 0;
		    	SWParkManager.hud.setMax(size);
		    	System.out.println("Size = " + size);
		    	zis = new ZipInputStream(inputStream);
		    	ZipEntry ze=null;
		    	String fileName =  SWUtils.appendingPathComponent(SWUtils.EXTERNAL_STORAGE_BASE,folder);
				
		    	while( (ze = zis.getNextEntry())!=null){
		    		System.out.println(ze.getName());
		    		// skip entries that do not match the mask
		    		if (mask != null && mask.length() > 0 && !ze.getName().contains(mask))
	  					continue;
		    		// check if file/folder is already there, if so and we don't want to overwrite it just return from call
	 				File f = new File(fileName, ze.getName());
	 				// Skips entries whose resolved path leaves the target folder, such as "../x".
	 				if (!isInsideFolder(new File(fileName), f))
	 					continue;
	 				boolean fileExists = f.exists();
	 				boolean strPathIsDir = ze.getName().endsWith("/");
	 				// Existing directories are reused; only existing files are deleted, and only
	 				// when overwrite is on.
	 				if (fileExists) {
	 					if (!overwrite) {
	 						status = false;
	 						return status; // we really ran into trouble while processing files here...
	 					}
	 					else {
	 						if (!f.isDirectory()) {
	 							// we found a file we need to overwrite, and since we can't overwrite files, need to delete it first
	 							if (!f.delete()) {
	 								status = false;
	 								return status; // we really ran into trouble while processing files here...
	 							}
	 						}
	 					}
	 				}
	 				
					if ( !strPathIsDir ) {
						// The parent folders are created first, so nested entries can be written
						// even if the archive has no directory entries for them.
						f.getParentFile().mkdirs();
						f.createNewFile();
			    		fout = new FileOutputStream(f);
			    		byte[] buffer = new byte[1024];
				        // Copies in 1024-byte chunks; read keeps adding across all entries, so the
				        // bar shows progress over the whole archive.
				        int len = zis.read(buffer);
				        while (len >= 0) {
				            fout.write(buffer, 0, len);
				            read+=len;
				            len = zis.read(buffer);
				            // The Runnable reads the static read when it runs, so it shows the
				            // latest count, not the count at posting time.
				            SWParkManager.handler.post(new Runnable() {
								@Override
								public void run () {
									SWParkManager.hud.setProgress(read);
								}
							});
				        }
				        fout.close();
			        	} else {
			        		// A directory entry: false means it could not be created.
			        		if (!f.isDirectory() && !f.mkdirs()) {
			        			status = false;
			        			return status; // we really ran into trouble while processing files here...
			        		}
						}
		    	}
		    	
		    }}
			catch(Exception e){
				// The finally block still closes the streams, including on the early returns
				// above.
				e.printStackTrace();
				status=false;
		    }
			finally{try{
		    		if (fout != null)
		    			fout.close();
		    		if (zis != null)
						zis.close();
					
		    	}catch(Exception e){e.printStackTrace();
		   	 	}}
					return status;
			
		}
	    
	 
}
