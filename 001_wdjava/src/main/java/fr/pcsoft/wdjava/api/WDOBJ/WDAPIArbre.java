package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe regroupant les methodes de l'API relatives à l'objet "arbre"<br>
 * <br>
 */

public class WDAPIArbre
{
	public static final String SYNT_ESC_ID;

	/*
	 * liste des chaines chiffrées utilisées par cette classe
	 */
	private static String[] strings;

	static {
		String[] ss = new String[25];
		SYNT_ESC_ID = fromChar(toChar(""));
		ss[0] = fromChar(toChar(""));
		ss[1] = fromChar(toChar(""));
		ss[2] = fromChar(toChar(""));
		ss[3] = fromChar(toChar(""));
		ss[4] = fromChar(toChar(""));
		ss[5] = fromChar(toChar(""));
		ss[6] = fromChar(toChar(""));
		ss[7] = fromChar(toChar(""));
		ss[8] = fromChar(toChar(""));
		ss[9] = fromChar(toChar(""));
		ss[10] = fromChar(toChar(""));
		ss[11] = fromChar(toChar(""));
		ss[12] = fromChar(toChar(""));
		ss[13] = fromChar(toChar(""));
		ss[14] = fromChar(toChar(""));
		ss[15] = fromChar(toChar(""));
		ss[16] = fromChar(toChar(""));
		ss[17] = fromChar(toChar(""));
		ss[18] = fromChar(toChar(""));
		ss[19] = fromChar(toChar(""));
		ss[20] = fromChar(toChar(""));
		ss[21] = fromChar(toChar(""));
		ss[22] = fromChar(toChar(""));
		ss[23] = fromChar(toChar(""));
		ss[24] = fromChar(toChar(""));
		strings = ss;
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, "", "", "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, "", "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), "", "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, pIMAGE, "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final String pIMAGE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), pIMAGE, "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final int pENTIE2) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), String.valueOf(pENTIE2), "", 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final String pPRFIL, final String pIMAGE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), pPRFIL, pIMAGE, 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final int pENTIE2, final String pPRFIL) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), String.valueOf(pENTIE2), pPRFIL, 0, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final int pENTIE) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, pENTIE, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final int pENTIE2) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pENTIE2, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final String pPRFIL, final String pIMAGE, final int pENTIE2) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), pPRFIL, pIMAGE, pENTIE2, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final int pENTIE2, final String pPRFIL, final int pENTIE3) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), String.valueOf(pENTIE2), pPRFIL, pENTIE3, "");
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final int pENTIE2, final String pCLEF) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pENTIE2, pCLEF);
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final String pPRFIL, final String pIMAGE, final int pENTIE2, final String pCLEF) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), pPRFIL, pIMAGE, pENTIE2, pCLEF);
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final int pENTIE, final int pENTIE2, final String pPRFIL, final int pENTIE3, final String pCLEF) {
		return WDAPIArbre.arbreAjoute(pCHEMI, pTEXTE, String.valueOf(pENTIE), String.valueOf(pENTIE2), pPRFIL, pENTIE3, pCLEF);
	}

	/*
	 * Permet d'ajouter une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreAjoute(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final int pENTIE, final String pCLEF) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[3]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDBooleen(wdArbre.ajouterNoeud(pTEXTE, pPRFIL, pIMAGE, pINFOB, pCLEF, pENTIE));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de copier un noeud d'un chemin à un autre.<br>
	 */
	public static WDBooleen arbreCopieElement(final WDObjet pPFIL1, final String pPFIL2, final String pPFIL3, final int pTYPEC) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[4]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pPFIL1);
			return new WDBooleen(wdArbre.copierNoeud(pPFIL2, pPFIL3, pTYPEC, true));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de copier un noeud d'un chemin à un autre.<br>
	 */
	public static WDBooleen arbreCopieElement(final WDObjet pPFIL1, final String pPFIL2, final String pPFIL3) {
		return WDAPIArbre.arbreCopieElement(pPFIL1, pPFIL2, pPFIL3, 0);
	}

	/*
	 * Permet de déplacer un noeud d'un chemin à un autre.<br>
	 * La méthode retourne false en cas d'erreur<br>
	 */
	public static WDBooleen arbreDeplaceElement(final WDObjet pPRFIL, final String pCHEMIN, final String pDESTC, final int pTYPEC) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[23]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pPRFIL);
			// on Déplace
			return new WDBooleen(wdArbre.copierNoeud(pCHEMIN, pDESTC, pTYPEC, false));
		} catch (WDException e) {
			return new WDBooleen(false);
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de déplacer un noeud d'un chemin à un autre.<br>
	 */
	public static WDBooleen arbreDeplaceElement(final WDObjet pPRFIL, final String pCHEMIN, final String pDESTC) {
		return WDAPIArbre.arbreDeplaceElement(pPRFIL, pCHEMIN, pDESTC, 0);
	}

	/*
	 * Permet de dérouler un noeud.<br>
	 */
	public static WDBooleen arbreDeroule(final WDObjet pCHEMI, final String pDERTF) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[1]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.deroulerNoeud(pDERTF)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de dérouler tous les sous noeuds de ce chemin.
	 */
	public static WDBooleen arbreDerouleTout(final WDObjet pCHEMI, final String pDFIC) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[0]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.deroulerTout(pDFIC)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de dérouler tous les noeuds
	 */
	public static WDBooleen arbreDerouleTout(final WDObjet pCHEMI) {
		return WDAPIArbre.arbreDerouleTout(pCHEMI, "");
	}

	/*
	 * Permet d'enrouler un noeud.<br>
	 */
	public static WDBooleen arbreEnroule(final WDObjet pCHEMI, final String pCHEFC) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[15]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.enroulerNoeud(pCHEFC)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet d'enrouler tous les sous noeuds de ce chemin.
	 */
	public static WDBooleen arbreEnrouleTout(final WDObjet pCHEMI, final String pENTER) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[22]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.enroulerTout(pENTER)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet d'enrouler tous les noeuds
	 */
	public static WDBooleen arbreEnrouleTout(final WDObjet pCHEMI) {
		return (WDAPIArbre.arbreEnrouleTout(pCHEMI, ""));
	}

	/*
	 * Permet de savoir si un noeud est déroulé ou enroulé.<br>
	 */
	public static WDEntier arbreEtat(final WDObjet pCHEMI, final String pCHFIC) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[24]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDEntier(wdArbre.getEtatNoeud(pCHFIC));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, "", "", "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, "", "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), "", "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), "", 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final String pCLEF) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, pCLEF, 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final String pINFOB) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pINFOB, 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE, final String pINFOB) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), pINFOB, 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2, final String pIMAGE) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), pIMAGE, 6, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final String pCLEF, final int pENTIE) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, pCLEF, pENTIE, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final String pINFOB, final int pENTIE2) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pINFOB, pENTIE2, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE, final String pINFOB, final int pENTIE2) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), pINFOB, pENTIE2, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2, final String pIMAGE, final int pENTIE3) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), pIMAGE, pENTIE3, "");
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final String pINFOB, final int pENTIE2, final String pCONSP) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pINFOB, pENTIE2, pCONSP);
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE, final String pINFOB, final int pENTIE2, final String pCONSP) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), pINFOB, pENTIE2, pCONSP);
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2, final String pIMAGE, final int pENTIE3, final String pCONSP) {
		return WDAPIArbre.arbreInsere(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), pIMAGE, pENTIE3, pCONSP);
	}

	/*
	 * Permet d'insérer une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreInsere(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final String pCLEF, final int pENTIE, final String pCONSP) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[10]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDBooleen(wdArbre.insererNoeud(pTEXTE, pPRFIL, pIMAGE, pINFOB, pCLEF, pCONSP, pENTIE));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, "", "", "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, pIMAGE, "", "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), "", "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), "", "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final String pCLEF) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, pIMAGE, pINFOB, pCLEF, "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final String pINFOB) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pINFOB, "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE, final String pINFOB) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), pINFOB, "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2, final String pIMAGE) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), pIMAGE, "");
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final String pIMAGE, final String pINFOB, final String pCLEF) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), pIMAGE, pINFOB, pCLEF);
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final int pENTIE, final String pINFOB, final String pCLEF) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, pIMAGE, String.valueOf(pENTIE), pINFOB, pCLEF);
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final int pENTIE, final int pENTIE2, final String pIMAGE, final String pINFOB) {
		return WDAPIArbre.arbreModifie(pCHEMI, pTEXTE, pPRFIL, String.valueOf(pENTIE), String.valueOf(pENTIE2), pIMAGE, pINFOB);
	}

	/*
	 * Permet de modifier une entrée dans l'arbre<br>
	 */
	public static WDBooleen arbreModifie(final WDObjet pCHEMI, final String pTEXTE, final String pPRFIL, final String pIMAGE, final String pINFOB, final String pCLEF, final String pCONSP) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[9]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDBooleen(wdArbre.modifierNoeud(pTEXTE, pPRFIL, pIMAGE, pINFOB, pCLEF, pCONSP));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de compter les fils d'un chemin
	 */
	public static WDEntier arbreOccurrence(final WDObjet pCHEMI) {
		return WDAPIArbre.arbreOccurrence(pCHEMI, null, 0);
	}

	/*
	 * Permet de compter les fils d'un chemin
	 */
	public static WDEntier arbreOccurrence(final WDObjet pCHEMI, final String pCHETO) {
		return WDAPIArbre.arbreOccurrence(pCHEMI, pCHETO, 0);
	}

	/*
	 * Permet de compter les fils d'un chemin
	 */
	public static WDEntier arbreOccurrence(final WDObjet pCHEMI, final String pCHETO, final int pTRNOR) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[18]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			if (pTRNOR == 0) {
				return new WDEntier(wdArbre.getNbFils(pCHETO, false));
			} else {
				return new WDEntier(wdArbre.getNbFils(pCHETO, true));
			}
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de récupérer la position du noeud en cours.
	 */
	public static WDChaine arbrePosition(final WDObjet pCHEMI) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[8]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDChaine(wdArbre.getPosition(false));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de récupérer la position du noeud en cours.
	 */
	public static WDChaine arbrePosition(final WDObjet pCHEMI, final WDObjet pS) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[8]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			if (pS.getValeur().isNumerique()) {
				return new WDChaine(wdArbre.getPosition(pS.getBoolean()));
			} else {
				return new WDChaine(wdArbre.getPosition(pS.getString()));
			}
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de récupérer le chemin du fils suivant.<br>
	 */
	public static WDChaine arbreRecupereFils(final WDObjet pCFILS, final String pCHEMI, final int pENTIE) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[7]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCFILS);
			return new WDChaine(wdArbre.getFilsSuivant(pCHEMI, pENTIE));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de récupérer l'identifiant d'un noeud.<br>
	 */
	public static WDChaine arbreRecupereIdentifiant(final WDObjet pCHEMI, final String pCHFIC) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[20]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDChaine(wdArbre.getIdentifiant(pCHFIC));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de récupérer le noeud sélectionné<br>
	 */
	public static WDChaine arbreSelect(final WDObjet pCHEMI) {
		return WDAPIArbre.arbreSelect(pCHEMI, false);
	}

	/*
	 * Permet de récupérer le noeud sélectionné<br>
	 */
	public static WDChaine arbreSelect(final WDObjet pCHEMI, final boolean pINFOE) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[19]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDChaine(wdArbre.getNoeudSelectionne(pINFOE));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de sélectionner un noeud.<br>
	 */
	public static WDBooleen arbreSelectPlus(final WDObjet pCHEMI, final String pCHEMN) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[17]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.selectionnerNoeud(pCHEMN)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de supprimer un noeud<br>
	 */
	public static WDBooleen arbreSupprime(final WDObjet pCHEMI, final String pCHEMF) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[5]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.supprimerNoeud(pCHEMF)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de supprimer toutes les entrées de l'arbre
	 */
	public static WDBooleen arbreSupprimeTout(final WDObjet pCHEMI) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[21]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDBooleen(wdArbre.supprimerTout());
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de supprimer les fils d'un noeud<br>
	 */
	public static WDBooleen arbreSupprimeFils(final WDObjet pCHEMI, final String pCHEMT) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[16]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.supprimerFils(pCHEMT)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de connaître le type d'un élément.<br>
	 */
	public static WDEntier arbreTypeElement(final WDObjet pCHEMI, final String pCHETO) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[14]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return new WDEntier(wdArbre.getTypeNoeud(pCHETO));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de trier l'arbre
	 */
	public static WDBooleen arbreTrie(final WDObjet pCHEMI, final String pCRITER, final int pENTIE) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[2]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.trierArbre(pCRITER, pENTIE)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de trier l'arbre
	 */
	public static WDBooleen arbreTrie(final WDObjet pCHEMI, final WDObjet pCRITER) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[2]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			if (pCRITER.getValeur().isNumerique() && !pCRITER.isNull()) {
				return (new WDBooleen(wdArbre.trierArbre(null, pCRITER.getInt())));
			} else {
				return (new WDBooleen(wdArbre.trierArbre(pCRITER.getString(), 8)));
			}
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de trier l'arbre
	 */
	public static WDBooleen arbreTrie(final WDObjet pCHEMI) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[2]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			return (new WDBooleen(wdArbre.trierArbre(null, 8)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de créer un id à partir d'un chemin<br>
	 */
	public static WDChaine arbreId(final String pCHEMI) {
		return new WDChaine(SYNT_ESC_ID + (pCHEMI == null ? "" : pCHEMI) + SYNT_ESC_ID);
	}

	/*
	 * Permet de créer un id à partir d'un chemin<br>
	 */
	public static WDChaine treeId(final String pCHEMI) {
		return (WDAPIArbre.arbreId(pCHEMI));
	}

	/*
	 * Permet de chercher un élément dans l'arbre.<br>
	 * Un identifiant de départ vide provoque une erreur.
	 */
	public static WDChaine arbreCherche(final WDObjet pCHEMI, final String pCRITE, final WDObjet pNIVEA, final int pTYPEF) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[11]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pCHEMI);
			String identifiantDepart = null;
			if (pNIVEA != null && !pNIVEA.isNull()) {
				identifiantDepart = pNIVEA.getString();
				if (identifiantDepart.equals("")) {
					WDAPIJava.erreurExecution(WDMSG.getMessage(strings[13], WDMSG.getMessage(strings[11])) +
							"\n" + WDMSG.getMessageDetail(strings[12]));
				}
			}
			return (new WDChaine(wdArbre._arbreCherche(identifiantDepart, pCRITE, pTYPEF)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de chercher un élément dans l'arbre.<br>
	 */
	public static WDChaine arbreCherche(final WDObjet pCHEMI, final String pCRITE, final WDObjet pNIVEA) {
		return (WDAPIArbre.arbreCherche(pCHEMI, pCRITE, pNIVEA, 0));
	}

	/*
	 * Permet de chercher un élément dans l'arbre.<br>
	 */
	public static WDChaine arbreCherche(final WDObjet pCHEMI, final String pCRITE) {
		return (WDAPIArbre.arbreCherche(pCHEMI, pCRITE, WDObjet.NULL, 0));
	}

	/*
	 * Permet de parcourir la liste des noeuds enfants à partir d'un noeud de l'arbre.
	 */
	public static WDEntier arbreListeFils(final WDObjet pL, final WDObjet pCHEMI, final IWDElement pO,
			final WDObjet pCLASST, final boolean pEXPLO) {
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[6]);
		try {
			final WDArbre wdArbre = WDObjetLocator.verifArbre(pL);
			String identifiantDepart = null;
			if (pCHEMI != null && !pCHEMI.isNull()) {
				identifiantDepart = pCHEMI.getString();
				if (identifiantDepart.equals("")) {
					return (new WDEntier(0));
				}
			}
			return (new WDEntier(wdArbre._arbreListeFils(identifiantDepart, pO.toString(), pCLASST, pEXPLO)));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/*
	 * Permet de parcourir la liste des noeuds enfants à partir d'un noeud de l'arbre.
	 */
	public static WDEntier arbreListeFils(final WDObjet pL, final WDObjet pCHEMI, final IWDElement pO,
			final WDObjet pCLASST) {
		return (WDAPIArbre.arbreListeFils(pL, pCHEMI, pO, pCLASST, false));
	}

	/*
	 * Permet de parcourir la liste des noeuds enfants à partir d'un noeud de l'arbre.
	 */
	public static WDEntier arbreListeFils(final WDObjet pL, final WDObjet pCHEMI, final IWDElement pO) {
		return (WDAPIArbre.arbreListeFils(pL, pCHEMI, pO, null, false));
	}

	/**
	 * 
	 * Transforme une chaîne en tableau de char
	 */
	private static char[] toChar(final String chaine) {
		char[] c = chaine.toCharArray();
		if (c.length < 2) {
			c[0] ^= 0x3f;
		}
		return c;
	}

	/**
	 * 
	 * Retourne la chaine déchiffrée (XOR avec une clé cyclique de 5 valeurs)
	 */
	private static String fromChar(final char[] chaine) {
		for (int i = 0; i < chaine.length; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = 52;
				break;
			case 1:
				cle = 124;
				break;
			case 2:
				cle = 121;
				break;
			case 3:
				cle = 12;
				break;
			default:
				cle = 63;
				break;
			}
			chaine[i] = (char) (chaine[i] ^ cle);
		}
		return new String(chaine).intern();
	}
}
