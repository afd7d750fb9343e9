/*
 * A dynamic array that adds a freed state on top of the allocation flag alloue inherited from
 * WDTableauSimple. get reports an error and returns null when the array is freed or not allocated,
 * and otherwise delegates to the parent. liberer releases storage and marks the array freed, while
 * each allocation or copy clears that mark so the array can be used again.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauDynamique extends WDTableauSimple {
	/**
	 * Set by liberer and cleared by each allocation or copy. get checks it before alloue so a
	 * freed array reports message 1 rather than message 0, while getValeur only checks alloue.
	 */
	private boolean	liberee	= false;
	private static String[]	messages	= new String[] {
//	0
		WDTableauDynamique.xorDecode(WDTableauDynamique.xorChars(""))	
//	1
		,WDTableauDynamique.xorDecode(WDTableauDynamique.xorChars(""))	
	};

	@Override
	public WDObjet get(int i) {
		if(liberee) {
		// Tableau libéré
			WDAPIJava.erreur(WDMSG.getMessage(messages[1]));
			return null;
		} else if(alloue) {
		// Tableau alloué
			return super.get(i);
		} else {
		// Tableau non alloué
			WDAPIJava.erreur(WDMSG.getMessage(messages[0]));
			return null;
		}
	}

	@Override
	public WDObjet getValeur() {
		if(alloue) {
		// Tableau alloué
			return super.getValeur();
		} else {
		// Tableau non alloué
			WDAPIJava.erreur(WDMSG.getMessage(messages[0]));
			return null;
		}
	}

	@Override
	public void allouerTableau(int _iTaille, int[] tabDim, int _nNbDimensions, int _nDimCourante) {
		super.allouerTableau(_iTaille, tabDim, _nNbDimensions, _nDimCourante);
		liberee = false;
	}

	@Override
	public void allouerTableau(int _iTaille, int[] tabDim, int _nNbDimensions, int _nDimCourante,
			String _sNomClasse) {
		super.allouerTableau(_iTaille, tabDim, _nNbDimensions, _nDimCourante, _sNomClasse);
		liberee = false;
	}

	@Override
	public void liberer() {
		if(alloue) {
		// On libere le tableau que s'il est dejà alloué
			liberationTableau();
		}
		// Both flags are set even when nothing was allocated, so freeing twice or freeing a
		// never-allocated array only marks it freed.
		alloue = false;
		liberee = true;
	}

	@Override
	public boolean estDynamique() {
		// Returns the allocation state rather than a constant, so a freed or never-allocated
		// instance answers false.
		return alloue;
	}

	@Override
	public void copierTableau(WDTableau table) throws WDException {
		super.copierTableau(table);
		liberee = false;
	}
	
	// Décodage XOR des chaînes de messages
	private static char[] xorChars(String t) {
		char[] result = t.toCharArray();
		if(result.length < 2) {
			result[0] ^= 74;
		}
		return result;
	}
	
	private static String xorDecode(char[] t) {
		for(int i = 0, l = t.length; l > i; i++) {
			// Each char is XORed with a key that repeats every five positions, e.g. index 6 gives
			// 6 % 5 = 1 and so 51; the resulting string is interned.
			t[i] ^= i % 5 == 0 ? 18 : (i % 5 == 1 ? 51 : (i % 5 == 2 ? 108 : (i % 5 == 3 ? 65 : 74)));
		}
		return new String(t).intern();
	}
}
