/*
 * Dialog click listener that sets the given file's URI and a MIME type from a four-entry table on
 * a shared Intent. The clicked index picks the type through a fixed reordering: 0 takes names[3],
 * 1 takes names[0], 2 takes names[2] and 3 takes names[1].
 */
package fr.pcsoft.wdandroid.file;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class ChooserListener implements DialogInterface.OnClickListener{

	final Intent intent;

	final File fichier;

	ChooserListener(Intent intent,File fichier){
		this.intent=intent;
		this.fichier=fichier;
	}

	@Override
	public void onClick(DialogInterface dialog,int which){
		String extension="";
		// Any other index leaves the type as the empty string.
		switch(which){				
			case 0:
				extension=names[3];
				break;
			case 1:
				extension=names[0];
				break;
			case 2:
				extension=names[2];
				break;
			case 3:
				extension=names[1];
				break;
		}
		intent.setDataAndType(Uri.fromFile(fichier),extension);			
	}
	
	//Table des types MIME chiffrés
	private static final String[] names=new String[]{decode(encode("")),decode(encode("")),decode(encode("")),decode(encode(""))};
	
	private static char[] encode(String s){
		final char[] chaine=s.toCharArray();
		if(chaine.length<2){
			chaine[0]^='F';
		}
		return chaine;
	}

	
	//Déchiffrement XOR avec une clé tournante de 5 caractères
	private static String decode(char[] s){
		char t;
		for(int i=0,len=s.length;i<len;i++){
			t=s[i];
			// Each char is XORed with a key char picked by its position mod 5; e.g. position 7
			// uses the third key.
			switch(i%5){
				case 0:
					t^='^';
					break;
				case 1:
					t^='%';
					break;
				case 2:
					t^='q';
					break;
				case 3:
					t^='5';
					break;
				default:
					t^='F';
					break;
			}
			s[i]=t;
		}
		// intern() returns the pooled canonical instance of the result.
		return (new String(s)).intern();
	}

	
}
