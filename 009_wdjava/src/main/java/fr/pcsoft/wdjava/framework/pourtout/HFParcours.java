/*
 * Walks the records of a Fichier along one Rubrique, forward or in reverse. Every constructor
 * stores the file, key and direction, then saves the current file position. Some constructors also
 * apply a filter before the walk starts. The caller then calls testParcours once per step: the
 * first call reads through lireRecord and later calls through lireSuivant. Finally finParcours
 * restores the saved position.
 */
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.Fichier;
import fr.pcsoft.wdjava.framework.hf.Rubrique;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class HFParcours implements IWDParcours {

	private Fichier contexte;

	private Rubrique critere;

	private boolean inverse = false;

	/**
	 * -1 means no position was saved, either because none was taken or because sauvegarderPosition
	 * failed. finParcours then skips the restore.
	 */
	private int position = -1;

	/**
	 * Tells testParcours whether the first read has already been done.
	 */
	private boolean premierParcours = false;

	public static boolean parcoursActif = false;

	/**
	 * Decoded once at class load; testParcours uses it as the format for its read-error message.
	 */
	private static String titreErreur = dechiffrer(convertirEnChars(""));

	/**
	 * The position is saved before critere is resolved, so a null depuisRubrique is saved as null.
	 * It is then replaced by the rubrique that getRubriqueNormalisee returns for the filter
	 * result.
	 */
	public HFParcours(Fichier fichier, Rubrique depuisRubrique, String valeurNav, boolean sens) {
		contexte = fichier;
		critere = depuisRubrique;
		inverse = sens;
		initPosition();
		String s = contexte.filtrer(null, null, null, valeurNav);
		if (critere == null) {
			critere = contexte.getRubriqueNormalisee(s);
		}
	}

	public HFParcours(Fichier fichier, Rubrique depuisRubrique, WDObjet valeurNav, int mode, boolean sens) {
		contexte = fichier;
		critere = depuisRubrique;
		inverse = sens;
		initPosition();
		// An empty value in mode 2 skips filtering, so the walk covers the file unfiltered.
		if (valeurNav.getString().equals("") && mode == 2) {
			return;
		}
		contexte.filtrerIdentique(depuisRubrique, mode, new String[] { valeurNav.getString() });
	}

	/**
	 * Turns every value into a string and applies all of them in a single filtrerIdentique call.
	 */
	public HFParcours(Fichier fichier, Rubrique depuisRubrique, WDObjet[] valeurNav, int mode, boolean sens) {
		contexte = fichier;
		critere = depuisRubrique;
		inverse = sens;
		initPosition();
		String[] str = new String[valeurNav.length];
		for (int i = 0; i < valeurNav.length; i++) {
			str[i] = valeurNav[i].getString();
		}
		contexte.filtrerIdentique(depuisRubrique, mode, str);
	}

	public HFParcours(Fichier fichier, Rubrique depuisRubrique, boolean sens) {
		contexte = fichier;
		critere = depuisRubrique;
		inverse = sens;
		initPosition();
	}

	private void initPosition() {
		try {
			position = contexte.sauvegarderPosition(critere);
		} catch (WDException e) {
		}
	}

	public void finParcours() {
		try {
			if (position != -1) {
				WDAPIHF.hRetourPosition(position, 8);
			}
		} catch (WDException e) {
		}
	}

	/**
	 * Each call advances one record and returns what contexte.isDebut reports after the read.
	 */
	public boolean testParcours() {
		try {
			if (!premierParcours) {
				premierParcours = true;
				contexte.lireRecord(critere, inverse, true, 16384);
			} else {
				contexte.lireSuivant(critere, inverse, true, 1L, 0);
			}
			return contexte.isDebut();
		} catch (WDException e) {
			// A failed read reports the file and key names followed by the exception text, then
			// returns false.
			WDAPIJava.afficherErreur(WDMSG.formaterMessage(titreErreur, contexte.getName(), critere.getNom()) + "\n" + e.getMessage());
			return false;
		}
	}

	/**
	 * When the array is shorter than two characters, the first character is XORed with 0x53 before
	 * dechiffrer.
	 */
	private static char[] convertirEnChars(final String chaine) {
		char[] chaineConvertie = chaine.toCharArray();
		if (chaineConvertie.length < 2) {
			chaineConvertie[0] ^= 0x53;
		}
		return chaineConvertie;
	}

	// Déchiffre une chaîne par un XOR avec une clé de 5 octets
	private static String dechiffrer(final char[] chaineChiffree) {
		// Decodes in place with a key that cycles with i % 5: index 3 uses 2, and index 9 (9 % 5 =
		// 4) uses 83.
		char[] chaineDechiffree = chaineChiffree;
		char[] tmp;
		for (int i = 0, c = chaineDechiffree.length; i < c; i++) {
			tmp = chaineDechiffree;
			int j = i;
			char c2 = chaineDechiffree[i];
			int cleDechiffrement;
			switch (i % 5) {
				case 0:
					cleDechiffrement = 90;
					break;
				case 1:
					cleDechiffrement = 122;
					break;
				case 2:
					cleDechiffrement = 83;
					break;
				case 3:
					cleDechiffrement = 2;
					break;
				default:
					cleDechiffrement = 83;
					break;
			}
			tmp[j] = (char) (c2 ^ cleDechiffrement);
		}
		return new String(chaineDechiffree).intern();
	}

}
