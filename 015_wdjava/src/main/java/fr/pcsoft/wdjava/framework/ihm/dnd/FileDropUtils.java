package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

/**
 * Classe utilitaire pour le traitement des événements de Drop de fichier.
 * 
 */
public class FileDropUtils {

	private static final String logTag = decrypt(xorChars(""));

	/**
	 * Vérifie si la liste de DataFlavor donnée possède un DataFlavor de
	 * {@link DataFlavor#javaFileListFlavor}.
	 * 
	 * @param dataFlavors
	 *            liste de DataFlavor.
	 * @return un booléen.
	 */
	public static boolean containsFileList(DataFlavor[] dataFlavors) {
		if (dataFlavors == null) {
			return false;
		}
		for (int i = 0; i < dataFlavors.length; i++) {
			if (DataFlavor.javaFileListFlavor.equals(dataFlavors[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Récupère la liste des fichiers sous forme de tableau de String.
	 * 
	 * @return un tableau de String.
	 */
	@SuppressWarnings("unchecked")
	public static String[] getFilePaths(Transferable transferable) {
		String[] files = null;
		if (transferable != null) {
			try {
				List<File> fileList = (List<File>) (transferable
						.getTransferData(DataFlavor.javaFileListFlavor));
				files = new String[fileList.size()];
				for (int i = 0; i < fileList.size(); i++) {
					files[i] = fileList.get(i).getPath();
				}
			} catch (Exception e) {
				DebugLog.printException(logTag, e);
				files = null;
			}
		}
		return files;
	}

	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 0x47);
		return chars;
	}

	private static String decrypt(char[] chars) {
		char[] res = chars;
		for (int i = 0, end = res.length; i < end; i++) {
			res[i] = (char) (res[i] ^ ((char) (i % 5) == 0 ? 0x64 : (char) (i % 5) == 1 ? 0x1d : (char) (i % 5) == 2 ? 0x71
					: (char) (i % 5) == 3 ? 0x6b : 0x47));
		}
		return new String(res).intern();
	}
}
