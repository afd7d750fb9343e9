/*
 * Places a media item in the device's shared Pictures or Movies folder, then asks the media
 * scanner to index it. saveToAlbum first requires the external storage state code to be 1. An
 * argument that passes the ImagePaintableHost type check is rendered and saved as an image under a
 * timestamped name from buildFileName. Anything else is read as a file path, classed by MIME type
 * and copied under a name that does not collide with an existing file. Both branches end by
 * handing the absolute path to MediaScanner.
 */
package fr.pcsoft.wdjava.framework.chooser;

import android.os.Environment;

import fr.pcsoft.wdandroid.file.FileOpener;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.encoding.FileUtils;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.exception.PaintException;
import fr.pcsoft.wdjava.framework.ihm.ImagePaintableHost;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.canvas.Image;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.storage.FileCopier;

import java.io.File;
import java.io.IOException;

/**
 * Classe: Gallery pour Android<br>
 * Description: <br>
 * La classe propose ici une méthode permettant d'enregistrer une image ou une vidéo dans la gallerie.<br>
 */
public class AlbumSaver
	extends GalleryBase
{
	/**
	 * Built once when the class loads; saveToAlbum reads the entries by index as message keys,
	 * MIME prefixes and the format of the saved picture.
	 */
	private static final String[] strings2=new String[]{decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))} ; 
	
	/**
	 * Méthode qui permet d'enregistrer l'image ou la vidéo indiquée dans l'album correspondant.<br>
	 * @param img le paintable contenant l'image à sauvegarder, ou le chemin du fichier.
	 * @throws MediaException
	 */
	public static final void saveToAlbum(WDObjet img)
		throws MediaException
	{
		// Any storage state other than 1 aborts before the file system is touched.
		if(DeviceUtils.getExternalStorageState()!=1)
		{
			throw new MediaException(WDMSG.getMessage(strings2[2])) ;
		}

		// A null result means the argument is not a paintable, so its string value is taken as a
		// file path.
		ImagePaintableHost paintable=(ImagePaintableHost)img.checkType(ImagePaintableHost.class ) ;
		String imagePath="";
		File fdest=null ;
		if(paintable==null)
		{
			File f=PathResolver.toFile(img.getString()) ;
			if(!f.exists())
			{
				throw new MediaException(WDMSG.formatMessage(strings2[3],f.getPath())) ;
			}
			// A file accepted by FileUtils.shouldSkip returns quietly, with no copy and no media
			// scan.
			if(FileUtils.shouldSkip(f))
			{
				return ;
			}
			String mime=FileOpener.getMimeType(f) ;
			boolean isPic=true ;
			String rep=null ;
			// The MIME prefix at index 5 selects Pictures and the one at index 4 selects Movies;
			// any other type is rejected with an error quoting part of the path.
			if(mime.startsWith(strings2[5]))
			{
				isPic=true ;
			}
			else if(mime.startsWith(strings2[4]))
			{
				isPic=false ;
			}
			else
			{
				throw new MediaException(WDMSG.formatMessage(strings2[0],PathResolver.getPathPart(f.getPath(),8))) ;
			}
			if(isPic)
			{
				rep=Environment.DIRECTORY_PICTURES ;
			}
			else
			{
				rep=Environment.DIRECTORY_MOVIES ;
			}
			File dossierPerso=Environment.getExternalStoragePublicDirectory(rep) ;
			String nomFichier=PathResolver.getPathPart(f.getPath(),4) ;
			String ext=PathResolver.getPathPart(f.getPath(),8) ;
			fdest=new File(dossierPerso,nomFichier) ;
			// Avoids overwriting: if the plain name is taken, the loop tries the name plus 1 plus
			// the extension, then plus 2, and so on, and keeps the first path that does not exist.
			int nI=1 ;
			while(fdest.exists())
			{
				fdest=new File(dossierPerso,nomFichier+""+(nI++)+ext) ;
			}
			imagePath=fdest.getAbsolutePath() ;
			try
			{
				FileCopier.copy(f,
				                fdest,
				                new WDBooleen(false),
				                false) ;
			}catch(IOException e)
			{
				throw new MediaException(e.getMessage()) ;
			}
		}
		else
		{
			File dossierPerso=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			imagePath=PathResolver.normalizePath(dossierPerso.getPath())+buildFileName(strings2[1]) ;
			
			Image img2=paintable.getImagePeintre(1) ;
			try
			{
				img2.save(imagePath,
				          0,
				          -9999,
				          strings2[1]) ;
			}catch(PaintException e)
			{
				throw new MediaException(e.getMessage(),e.getErrorCode()) ;
			}
		}
		MediaScanner ss=new MediaScanner(ActiviteContext.getActivity());
		ss.scan(imagePath) ;
	}

	// Démasquage des chaînes
	private static char[] toChars(String s)
	{
		char[] cs=s.toCharArray() ;
		if(cs.length<2)
		{
			cs[0]^=0x7b ;
		}
		return cs ;
	}

	/**
	 * XORs each character with one of five keys chosen by its position modulo 5, then interns the
	 * result.
	 */
	private static String decode(char[] cs)
	{
		for(int i=0;i<cs.length;i++)
		{
			int key ;
			switch(i%5)
			{
			case 0:
				key=97 ;
				break ;
			case 1:
				key=63 ;
				break ;
			case 2:
				key=31 ;
				break ;
			case 3:
				key=15 ;
				break ;
			default:
				key=123 ;
				break ;
			}
			cs[i]=(char)(cs[i]^key) ;
		}
		return new String(cs).intern() ;
	}
	
}
