package fr.pcsoft.wdjava.framework.chooser;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.widget.DisplayUtils;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Classe: Gallery pour Android<br>
 * Description: <br>
 * La classe propose ici un ensemble de méthodes permettant :<br>
 * <ul>
 * <li>de récupérer les chemins des dossiers des photo/video accessibles par l'application</li>
 * </ul>
 * En outre, la classe propose un ensemble de méthodes permettant d'enregistrer des fichiers externes dans un repertoire local.<br>
 */
public class GalleryBase
{
	
	/**
	 * Un type possible pour l'album ciblé : Le dossier des images.<br>
	 */
	public static final int ALBUM_IMAGE=1 ;
	
	/**
	 * Un type possible pour l'album ciblé : Le dossier des videos.<br>
	 */
	public static final int ALBUM_VIDEO=1<<1 ;
	
	/**
	 * Une valeur de média pour forcer la non recopie vers un dossier local.<br>
	 */
	public static final int ALBUM_NO_COPY=1<<31 ;
	
	private static final String[] strings=new String[]{decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))} ; 

	/**
	 * Methode qui permet de récupérer le chemin du dossier indiqué.<br>
	 * Cette méthode propose de récupérer les dossiers de stockage (public) des médias que ce soit des images ou des vidéos.<br>
	 * @param typeAlbum le code de l'album souhaité. 
	 * @see #ALBUM_IMAGE
	 * @see #ALBUM_VIDEO
	 * @return le chemin du dossier "virtuel" demande.
	 * @throws MediaException
	 */
	public static final String getAlbumPath(int typeAlbum)
		throws MediaException
	{
		Activity cnt=ActiviteContext.getActivity() ;
		ResultTask task=new AlbumPathTask(typeAlbum,cnt);
		try
		{
			task.execute(0,"",0);
		}catch(Exception e)
		{
			throw new MediaException(WDMSG.getMessage(strings[2]),e.getMessage()) ;
		}
		return (task.getResult().toString());
	}

	/**
	 * Méthode qui permet d'enregistrer un fichier en local pour exploitation par la suite.<br>
	 *
	 * @param context le contexte qui sert à accéder au content resolver.
	 * @param uri l'URI du fichier dans le stockage externe.
	 * @return le chemin du fichier en local.
	 * @throws IOException
	 */
	static final String copyToTempFile(Context context, Uri uri ) throws IOException, WDException {
		BufferedInputStream bis=null ;
		try
		{
			ContentResolver cr = context.getContentResolver();
			InputStream in = cr.openInputStream(uri);
			bis=new BufferedInputStream(in,8*1024) ;
			File dest=PathResolver.createTempFile(strings[4],"") ;
			PathResolver.copyStream(bis,dest) ;
			return(dest.getPath()) ;
		}
		finally
		{
			if(bis!=null)
				try{bis.close();}catch(IOException e){}
		}
	}
	
	/**
	 * Méthode qui permet d'enregistrer un fichier en local, nommé selon son type mime, pour exploitation par la suite.<br>
	 *
	 * @param context le contexte qui sert à accéder au content resolver.
	 * @param uri l'URI du fichier dans le stockage externe.
	 * @return le chemin du fichier en local.
	 * @throws IOException
	 */
	static final String copyToFile(Context context, Uri uri ) throws IOException, WDException {
		BufferedInputStream bis=null ;
		try
		{
			ContentResolver cr = context.getContentResolver();
			InputStream in = cr.openInputStream(uri);
			bis=new BufferedInputStream(in,8*1024) ;
			bis.mark(Integer.MAX_VALUE) ;
			String mimeType=DisplayUtils.getImageInfo(bis,1) ;
			if(StringUtils.isEmpty(mimeType))
			{
				throw new IOException(WDMSG.getMessage(strings[0])) ;
			}
			bis.reset() ;
			File dest=PathResolver.createFile(buildFileName(mimeType),false) ;
			PathResolver.copyStream(bis,dest) ;
			return(dest.getPath()) ;
		}
		finally
		{
			if(bis!=null)
				try{bis.close();}catch(IOException e){}
		}
	}
	
	/**
	 * Methode utilitaire permettant de construire un nom de fichier selon un type mime fourni.<br>
	 * @param mimeType le type mime de l'image ciblée.
	 * @return le nom de fichier construit.
	 */
	protected static final String buildFileName(String mimeType)
	{
		return(StringUtils.format(strings[3], new String[]{String.valueOf(System.currentTimeMillis()),mimeType.toLowerCase()}));
	}
	
	static String queryDisplayName(Context context, Uri contentUri)
	{
    final String[] project = { strings[1] };
    Cursor cursor = null;
    try
    {
      cursor = context.getContentResolver().query(contentUri, project, null, null, null);
      if (cursor == null || !cursor.moveToFirst())
      {
          return null ;
      }
      int columnIndex = cursor.getColumnIndex(strings[1]);
      
      if(columnIndex<0)
      {
      	return(null) ;
      }
      return cursor.getString(columnIndex);
    }
    finally
    {
      if (cursor != null && !cursor.isClosed())
      {
          cursor.close();
      }
    }
	}

	// Démasquage des chaînes
	private static char[] toChars(String s)
	{
		char[] cs=s.toCharArray() ;
		if(cs.length<2)
		{
			cs[0]^=0x2c ;
		}
		return cs ;
	}

	private static String decode(char[] cs)
	{
		for(int i=0;i<cs.length;i++)
		{
			int key ;
			switch(i%5)
			{
			case 0:
				key=42 ;
				break ;
			case 1:
				key=70 ;
				break ;
			case 2:
				key=124 ;
				break ;
			case 3:
				key=87 ;
				break ;
			default:
				key=44 ;
				break ;
			}
			cs[i]=(char)(cs[i]^key) ;
		}
		return new String(cs).intern() ;
	}

}
