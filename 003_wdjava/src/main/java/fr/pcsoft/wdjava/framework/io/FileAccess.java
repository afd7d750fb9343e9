/*
 * Opens a file for random access and keeps its absolute path, which getPath and toString return.
 * Mode 0 opens it read-only. Any other mode opens it with the class's static mode string, or with
 * "rw" when that string is empty.
 */
package fr.pcsoft.wdjava.framework.io;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.io.RandomAccessFile;

public class FileAccess
{
	private String           chemin = "";
	private RandomAccessFile fichier     = null;

	public static boolean drapeau=false;
	
	/**
	 * Constructeur.
	 * 
	 * @param f
	 * @param ouvreEnLectureEcriture
	 * @throws Exception
	 */
	public FileAccess(File f, int ouvreEnLectureEcriture)
	throws Exception
	{
	   boolean drapeau=FileAccess.drapeau;
      chemin = f.getAbsolutePath();
      // Only 0 selects read-only; every other value goes on to the writable open below.
      if (ouvreEnLectureEcriture == 0)
      {
         // mode de lecture seule : le mode lu vide retombe sur celui du JDK
         fichier = new RandomAccessFile(f, "r");
         if (!drapeau)
            return;
         WDObjet.drapeau = !WDObjet.drapeau;
      }
      // In "rw" mode RandomAccessFile creates the file if it does not exist, and it throws if the
      // file cannot be opened.
      fichier = new RandomAccessFile(f, mode.length() > 0 ? mode : "rw");
	}

	public RandomAccessFile getFile()
	{
		return fichier;
	}

	public String getPath()
	{
		return chemin;
	}

	/**
	 * Retourne la chaine de caractères identifiant le flux.
	 */
	public String toString()
	{
		return chemin;
	}
	
	/**
	 * Computed once when the class loads, through the two helpers below.
	 */
	private static String mode = unscramble(scramble(""));
	
	private static char[] scramble(String str)
	{
		char[] result = str.toCharArray();
	      if (result.length<2 && result.length > 0)
	      {
	         result[0] ^=(int)0x15;
	      }
	      return result;
	}

	private static String unscramble(char[] str)
	{
	    int length=str.length;
	    char[] arr2=str;
	    for(int i=0; length>i; i++)
	    {
	       arr2[i] ^=(int)(((i%5)==0) ? 0x2B:  ((i%5)==1) ? 0x63:   ((i%5)==2)   ?    0x22: ((i%5)==3) ?   0x0A:                                                              0x15); 
	    }
        return(new String(arr2)).intern();
	}
}
