/*
 * Provides a resizable array whose storage can be released and later allocated again. It tracks
 * "released" separately from "allocated", so reading an element after liberer reports a different
 * error from reading one that was never allocated. Each allocation overload and copierTableau runs
 * the parent's work first and then clears the released flag. Error texts come from the static
 * messages table, which is built when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauDynamique extends WDTableauSimple {
	/**
	 * Both a released array and a never-allocated array have alloue false, so this flag is the
	 * only way to tell them apart; get tests it before alloue.
	 */
	private boolean liberee = false;

	public WDObjet get(int indice) {
		if (liberee) {
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[1]));
			// The null return is only reached if throwError returns normally.
			return null;
		} else if (alloue)
			return super.get(indice);
		else {
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
	}

	/**
	 * Only alloue is tested here, so a released array reports messages[0], the same as a
	 * never-allocated one, unlike get.
	 */
	public WDObjet getValeur() {
		if (alloue)
			return super.getValeur();
		else {
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[0]));
			return null;
		}
	}

	public void allouerTableau(int niveau_courant, int nbDim[],
			int niveau_max_tableau, int _typeObjet) {
		super.allouerTableau(niveau_courant, nbDim, niveau_max_tableau,
				_typeObjet);
		// Cleared after the parent allocates, so an array that was released and then allocated
		// again passes get's first test.
		liberee = false;
	}

	public void allouerTableau(int niveau_courant, int nbDim[],
			int niveau_max_tableau, int _typeObjet, String nomClasse) {
		super.allouerTableau(niveau_courant, nbDim, niveau_max_tableau,
				_typeObjet, nomClasse);
		liberee = false;
	}

	public void allouerTableau(int niveau_courant, int nbDim[],
			int niveau_max_tableau, int _typeObjet, String nomClasse,
			boolean initPartiellementClasse) {
		super.allouerTableau(niveau_courant, nbDim, niveau_max_tableau,
				_typeObjet, nomClasse, initPartiellementClasse);
		liberee = false;
	}

	public void liberer() {
		// Storage is freed only when allocated; a second call skips this but still marks the array
		// released.
		if (alloue)
			liberationTableau();
		alloue = false;
		liberee = true;
	}

	/**
	 * Returns false both before the first allocation and after liberer.
	 */
	public boolean estDynamique() {
		return alloue;
	}

	public void copierTableau(WDTableau t) throws WDException {
		super.copierTableau(t);
		// A successful copy counts as a new allocation, so the released state is cleared.
		liberee = false;			
	}
	
	private static char[] chaineVersCaracteres(String s){
		char[] caracteres = s.toCharArray();
		if ( caracteres.length<2)
			caracteres[0]= (char)(caracteres[0]^61);	
		return caracteres;
	}
	// Déchiffre une chaîne par XOR avec une clé cyclique de 5 valeurs
	private static String dechiffrer(char[] caracteres){
		char[] caracteres2;
		// The loop works in place: caracteres2 is the caller's array, which is overwritten before
		// the new String copies it.
		for(int i=0,j=(caracteres2=caracteres).length;i<j;i++){
			int cle;
			switch (i % 5) {
			case 0:
				cle = 13;
				break;
			case 1:
				cle = 80;
				break;
			case 2:
				cle = 33;
				break;
			case 3:
				cle = 60;
				break;
			default:
				cle = 61;
				break;
			}
			caracteres2[i] = (char)(caracteres2[i]^cle);
		}
		return new String(caracteres2).intern();	
	}	
	/**
	 * Indexed by get and getValeur: entry 0 is used when the array was never allocated and entry 1
	 * when it was released.
	 */
	private static String[] messages = {
		dechiffrer( chaineVersCaracteres(""))
		,
		dechiffrer( chaineVersCaracteres(""))
	};
}
