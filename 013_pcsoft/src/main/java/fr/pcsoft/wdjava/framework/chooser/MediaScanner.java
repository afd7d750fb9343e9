/*
 * Submits one file path to the Android media scanner. scan stores the path and connects,
 * onMediaScannerConnected starts the scan, and onScanCompleted disconnects and clears both fields,
 * so each instance serves a single scan.
 */
package fr.pcsoft.wdjava.framework.chooser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanner
implements MediaScannerConnection.MediaScannerConnectionClient 
{
	private MediaScannerConnection ms2 ;
	private String file ;

	public MediaScanner(Context context)
	{
		ms2=new MediaScannerConnection(context,this) ; 
	}

	public final void release()
	{
		ms2=null ;
		file=null ;
	}

	public final void scan(String path)
	{
		file=path ;
		ms2.connect() ;
	}

	@Override
	public void onMediaScannerConnected()
	{
		ms2.scanFile(file,null);
	}

	@Override
	public void onScanCompleted(String path,Uri uri)
	{
		ms2.disconnect();
		release() ;
	}
}
