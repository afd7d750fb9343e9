package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Classe contenant les routines et constantes liées à la manipulation des
 * ressources et des fichiers.
 */
public final class ResourceUtils {
	public static final int ENCODAGE_UNDEF = 0;
	public static final int ENCODAGE_UNICODE_LE = 1;
	public static final int ENCODAGE_UNICODE_BE = 2;
	public static final int ENCODAGE_UTF_8 = 4;

	static Class loaderClass;

	private static String[] encodedStrings = {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	public static byte[] readFileBytes(File file) throws IOException {
		BufferedInputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			long length = file.length();
			if (length > Integer.MAX_VALUE) {
				// Fichier trop long
				throw new IOException(encodedStrings[0]);
			}
			byte[] bytes = new byte[(int) length];
			int offset = 0;
			int numRead = 0;
			while (offset < bytes.length && (numRead = in.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}
			return bytes;
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * Détection de l'encodage via BOM (byte order marker) au début du fichier.
	 *
	 * @return	format détecté ou {@link #ENCODAGE_UNDEF} si aucun format ne correspond 
	 */
	public static int detectBomEncoding(byte[] assData) {
		// UTF-8 ?
		// ef bb bf
		if (assData.length >= 3 &&
				(assData[0] & 0xff) == 0xef && (assData[1] & 0xff) == 0xbb && (assData[2] & 0xff) == 0xbf) {
			// UTF-8
			return ENCODAGE_UTF_8;
		}
		// UNICODE ?
		// fe ff (big endian)
		// ff fe (little endian)
		if (assData.length >= 2 && (assData[0] & 0xff) == 0xff && (assData[1] & 0xff) == 0xfe) {
			return ENCODAGE_UNICODE_LE;
		} else if (assData.length >= 2 && (assData[0] & 0xff) == 0xfe && (assData[1] & 0xff) == 0xff) {
			return ENCODAGE_UNICODE_BE;
		}
		return ENCODAGE_UNDEF;
	}
	
	/**
	 * Extraction des fichiers présents dans le JAR d'application.
	 *
	 * @param sJarPath	chemin du JAR à traiter
	 * @param sFiles	chemin des ressources à extraire
	 * @return	vrai en cas de succès
	 */
	public static boolean extractJarEntries(String sJarPath, String[] sFiles) {
		try {
			JarFile jarFile = new JarFile(WDAPIFichier.formaterChemin(sJarPath));
			// fichiers et répertoires du JAR
			Enumeration enumEntries = jarFile.entries();
			while (enumEntries.hasMoreElements()) {
				JarEntry file = (JarEntry) enumEntries.nextElement();
				File f = new File(file.getName());

				if(sFiles != null) {
					// On parcourt la liste des fichiers à extraire
					for(int i = 0;i<sFiles.length;i++) {
						// Si le ficher est répertorié comme à extraire
						if(f.getName().equalsIgnoreCase(sFiles[i])) {
							InputStream is = jarFile.getInputStream(file); // Get the InputStream for current entry
							FileOutputStream fos = new FileOutputStream(new File(sFiles[i])); // Open for output

							while (is.available() > 0) { // Write out entry
								fos.write(is.read());
							}

							fos.close();
							is.close();
						}
					}
				}
			}
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Extraction d'une ressource présente dans le JAR d'application.
	 *
	 * @param path	chemin de la ressource à extraire
	 * @return	vrai en cas de succès
	 */
	public static boolean extractResource(String path) {
		boolean resultat = false;
		
		path = WDAPIFichier.formaterChemin(path);
		
		ClassLoader loaders = ClassLoader.getSystemClassLoader();
		InputStream stream = loaders.getResourceAsStream (path);
		if (stream == null){
			// on essaie via un classloader de l'app
			if (loaderClass == null) loaderClass = loadClass(encodedStrings[1]);
			loaders = loaderClass.getClassLoader();
			stream = loaders.getResourceAsStream (path);
		}
		if (stream != null){ // ressource trouvée
			// On écrit le stream dans le fichier
			BufferedInputStream  in = new BufferedInputStream(stream);
			BufferedOutputStream out = null ;		  
			String filename=WDAPIFichier.fExtraitChemin(path,12).getString();
			try {

				out = new BufferedOutputStream(new FileOutputStream(filename));
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
				out.flush();
				resultat = true;
			} catch (IOException e) {
			} finally {
				try { 		
					in.close();
					if (out != null){
						out.close();
					}
				} catch (IOException e) {
				}
			}
		}
		return resultat;
	}

	static Class loadClass(String className)
	{
		Class result;
		try {
			result = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

  /**
   * Code à utiliser pour encoder les chaines de caractères
   *
   * @param encodeMe
   * 		chaine de caractères à encoder
   * @return la chaine obtenue après encodage
   */
  private static char[] encodeChars(String encodeMe) {
	  char[] charArray = encodeMe.toCharArray();
	  int length = charArray.length;
	  if(length < 2 && length > 0) charArray[0]^=95;
	  return charArray;
  }

  /**
   * Code à utiliser pour decoder les chaines de caractères
   *
   * @param charArray
   * 		chaine encodée
   * @return	chaine décodée
   */
  private static String decodeString(char[] charArray) {
	  int length = charArray.length;

	  for(int i = 0;length > i;i++){
		  charArray[i] = (char) (charArray[i] ^ ((i % 5) == 0 ? 110 : (i %5) == 1 ? 56 : ((i % 5) == 2 ? 101: ((i % 5) == 3 ? 97 : 95))));
	  }

	  return (new String(charArray)).intern();
  }

}
