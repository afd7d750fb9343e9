/*
 * Opens HF data access and loads an analysis file. openHF either creates a provider class by name
 * or uses a local WDHF, refreshes the analysis file on disk in the local case, then opens the
 * analysis and reports failures through the error manager. Fixed text pieces come from a table
 * decoded once at class load.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.database.hf.rmi.HFProvider;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;
import fr.pcsoft.wdjava.database.hf.rmi.InstanceFactory;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.File;

public class HFLoader {

	/**
	 * Entries by position: 0 and 5 wrap the analysis name into a class name, 2 is appended to the
	 * path, 1 and 4 are message formats, 3 is compared with a command-line parameter.
	 */
	private static final String[] strings =
	{ //
	
			/* 0x0000 */xorDecode(toXorChars("")), //
			/* 0x0001 */xorDecode(toXorChars("")), //
			/* 0x0002 */xorDecode(toXorChars("")), //
			/* 0x0003 */xorDecode(toXorChars("")), //
			/* 0x0004 */xorDecode(toXorChars("")), //
			/* 0x0005 */xorDecode(toXorChars(""))//
	};

	/**
	 * Ouvre l'accès HF et charge l'analyse
	 * @param sNomComplet
	 *           Le chemin complet de la base de donnée
	 * @param sNomAnalyse
	 *           Le nom de l'analyse
	 * @return Le HF
	 * @throws fr.pcsoft.wdjava.database.hf.rmi.HFRmiException
	 *            En cas d'erreur de chargement
	 * @throws fr.pcsoft.wdjava.jni.WDJNIException
	 */
	public static final IWDHF_RMI openHF(String sNomComplet, String sNomAnalyse) throws fr.pcsoft.wdjava.database.hf.rmi.HFRmiException, fr.pcsoft.wdjava.jni.WDJNIException {
		boolean bDejaRna = true;
		IWDHF_RMI hDistant = null;
		String sFicRna = sNomComplet + strings[2];
		File ficRNA;

		HFProvider alloc = null;
		// A non-empty analysis name selects the provider path; if creating the provider fails, an
		// error is shown and alloc stays null, so the local WDHF is used instead.
		if (!sNomAnalyse.equals("")) {
			String s = strings[0] + sNomAnalyse + "";

			try {
				alloc = (HFProvider) InstanceFactory.createInstance(s + strings[5]);
			}
			catch (NoSuchMethodError | Exception e) {
				WDErreurManager.showError(MessageFormatter.format(strings[1], s));
			}
		}

		if (alloc != null) {
			try {
				hDistant = alloc.getHF();
				bDejaRna = true;
			}
			catch (fr.pcsoft.wdjava.database.hf.rmi.HFRmiException e1) {
				WDErreurManager.handleException(e1);
			}
		}
		else {
			hDistant = new WDHF();

			if (!StringUtils.isEmpty(sNomComplet)) {
				ficRNA = new File(sFicRna);
				// In debug runs whose first command-line parameter matches table entry 3, an
				// existing file is kept; otherwise it is deleted and extracted again, and bDejaRna
				// takes the result of the extraction.
				if (ficRNA.exists()) {
					if (DebugLog.isDebug() && WDProjet.getInstance().getParametreLigneCommande(1).equals(strings[3])) {
						// le fichier existant est conservé
					}
					else {
						// If the delete fails, the old file is left in place and bDejaRna keeps
						// its value of true.
						if (ficRNA.delete())
							bDejaRna = FileHelper.extractFile(sFicRna);
					}
				}
				else {
					bDejaRna = FileHelper.extractFile(sFicRna);
				}
			}
		}

		if (bDejaRna) {
			// A remote HF opens the analysis without the local file having to exist.
			if (hDistant.isDistant() || new File(sFicRna).exists()) {
				if (!hDistant.HOuvreAnalyse(sFicRna, "")) {
					WDErreurManager.showError(new String[] {
							MessageFormatter.format(strings[4], sFicRna) + "\n" + hDistant.HErreurInfo(1070),
							hDistant.HErreurInfo(1089) });
				}
			}
		}
		else {
			WDErreurManager.showError(MessageFormatter.format(strings[4], sFicRna));
		}

		return hDistant;
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 'l';
		}
		return chars;
	}

	private static String xorDecode(char[] p) {
		for (int i = 0, len = p.length; i < len; i++) {
			int mask = 0;
			// The mask cycles with the position modulo 5 through five values; for example, the
			// character at index 7 gives 7 % 5 = 2 and is XORed with 105.
			switch (i % 5) {
				case 0:
					mask = 44;
					break;
				case 1:
					mask = 48;
					break;
				case 2:
					mask = 105;
					break;
				case 3:
					mask = 41;
					break;
				default:
					mask = 108;
					break;
			}
			p[i] = (char) (p[i] ^ mask);
		}
		String sChaineDecodee = new String(p).intern();
		return sChaineDecodee;
	}
}
