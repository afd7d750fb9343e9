/*
 * Builds an array of WD values whose shape is fixed once at construction. The constructor recurses
 * through the dimension list: each level above the last holds one sub-array per index in
 * sousTableaux, and the last level fills elements with objects made by FabriqueObjet for the
 * element type. Operations that would add, insert, remove, empty, copy, sort or search throw a
 * WDException. Null tests and resizing report an error through WDAPIJava.erreur, and estDynamique
 * and isTableauFixe both identify the array as fixed.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDTableauFixe extends WDTableau {
	/**
	 * Message keys looked up by index below: 0 for the null tests, 1 and 2 together for refused
	 * operations, 3 for resizing, and 4 for an allocation failure.
	 */
	private static String[]	messages	= new String[] {
//	0
		WDTableauFixe.decode(WDTableauFixe.toXorChars(""))	
//	1
		,WDTableauFixe.decode(WDTableauFixe.toXorChars(""))	
//	2
		,WDTableauFixe.decode(WDTableauFixe.toXorChars(""))	
//	3
		,WDTableauFixe.decode(WDTableauFixe.toXorChars(""))	
//	4
		,WDTableauFixe.decode(WDTableauFixe.toXorChars(""))	
	};
	
	public WDTableauFixe(int _nNbDimensions, int[] tabDim, int _nDimCourante, int iTypeT,
			String _sNomClasse) {
		this(_nNbDimensions, tabDim, _nDimCourante, iTypeT, _sNomClasse, null);
	}

	public WDTableauFixe(int _nNbDimensions, int[] tabDim, int _nDimCourante, int iTypeT) {
		this(_nNbDimensions, tabDim, _nDimCourante, iTypeT, "", null);
	}

	/**
	 * Builds the level at index _nDimCourante of tabDim and, for multi-dimensional arrays, all
	 * levels below it. Callers start at level 0, and each child is built with one dimension fewer
	 * and the next level index.
	 */
	public WDTableauFixe(int _nNbDimensions, int[] tabDim, int _nDimCourante, int iTypeT, String _sNomClasse,
			Constructor _constructeurClasse) {
		typeElement = iTypeT;
		if(isTableauClasse()) {
			if(null != _constructeurClasse) {
				if(null == _constructeurClasse) {
					constructeurClasse = this.getConstructeurClasseTableau(_sNomClasse);
				} else {
					constructeurClasse = _constructeurClasse;
				}
			}	
		}
		// The count comes from tabDim.length, so every level stores the full shape, while the
		// depth of the recursion is driven by _nNbDimensions.
		nbDimensions = tabDim.length;
		// Stored one past the level index, so the top level of a 2D array has dimCourante 1 and
		// its children have 2.
		dimCourante = _nDimCourante + 1;
		dimensions = tabDim;
		if(nbDimensions > 1) {
		// on ne stocke cette valeur que si le tableau possede plusieurs dimensions
			secondeDimension = tabDim[1];
		}
		taille = tabDim[_nDimCourante];
		try {
			// For tabDim {3, 4} with _nNbDimensions 2 at level 0, three children are built at
			// level 1 with one dimension left, each holding four elements, for twelve element
			// objects in all.
			if(_nNbDimensions > 1) {
			// tableau créé pour plus de 1 dim
				sousTableaux = new WDTableauFixe[tabDim[_nDimCourante]];
				for(int nIndice = 0, nNbDimensionsCourant = _nNbDimensions - 1, dimCouranteSuivante = _nDimCourante
						+ 1; nIndice < sousTableaux.length; nIndice++) {
				// allocation des tableaux suivant le niveau
					sousTableaux[nIndice] = new WDTableauFixe(nNbDimensionsCourant, tabDim, dimCouranteSuivante, iTypeT,
							"", constructeurClasse);
				}
				// Only leaf levels hold elements; inner levels reach them through sousTableaux.
				elements = null;
			} else {
			// dernier niveau de tableaux, on crée les éléments
				sousTableaux = null;
				elements = new WDObjet[tabDim[_nDimCourante]];
				for(int nIndice = 0; nIndice < elements.length; nIndice++) {
				// allocation des éléments du tableau
					elements[nIndice] = FabriqueObjet.creerObjet(iTypeT, constructeurClasse);
				}
			}
		} catch (OutOfMemoryError e) {
		// Impossible d'allouer le tableau
			WDAPIJava.erreur(WDMSG.getMessage(messages[4]));
		}
		// Set on every path, including after an allocation error.
		alloue = true;
	}

	@Override
    public boolean estDynamique() {
		return false;
	}

	@Override
    public boolean isTableauFixe() {
		return true;
	}

	@Override
    public boolean isNull() {
		// A fixed array is treated as never null. isNull reports an error naming the type and
		// returns false, and isNotNull does the same and returns true.
		WDAPIJava.erreur(WDMSG.formaterMessage(messages[0],getNomType()));
		return false;
	}

	@Override
    public boolean isNotNull() {
		WDAPIJava.erreur(WDMSG.formaterMessage(messages[0],getNomType()));
		return true;
	}

	@Override
	public int ajouterElement(WDObjet res) throws WDException {
		// The exception text is message 1 formatted with an empty argument, then a newline, then
		// message 2. Each refused operation below throws this same text.
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public int insererElement(WDObjet element, int indice) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public void supprimerElement(int index) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public void viderTableau() throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public void copierTableau(WDTableau table) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public void trier(boolean isDecroissant) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public void trierTableauClasse(String methode) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}
	
	@Override
	public void trierTableauAvecCallback(WDCallback callback) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}
	
	@Override
	public void trierColonne(int _nCol, boolean isDecroissant) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public void trierColonnes(int tabCol[]) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public int recherche(WDObjet[] offset, WDObjet a_rechercher, int decalage, int decalageOffset,
			int _nNbElem) throws WDException {
		// Search variants are refused with the same exception as the modifying operations, so
		// callers must handle WDException here as well.
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public int rechercheTableauClasse(WDObjet[] offset, String[] nomMethodes,
			WDObjet[] a_rechercher, int decalage, int decalageOffset) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public int rechercheMultiColonne(WDObjet[] tab, WDObjet[] chercher, int _indiceColDecalage,
			int _indiceColDecalageTableau, int tabColonnes[]) throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public int rechercheDichotomique(WDObjet[] offset, WDObjet a_rechercher, int _nNbElem)
			throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
	public int rechercheDichotomiqueClasse(WDObjet[] offset, WDObjet[] a_rechercher, String[] nomMethodes)
			throws WDException {
		throw new WDException(WDMSG.formaterMessage(messages[1],"") + "\n" + WDMSG.getMessage(messages[2]));
	}

	@Override
    public void redimensionner(int[] _tabDim, int _nNbDim) {
		// Unlike the refused operations, this only reports through WDAPIJava.erreur and returns,
		// leaving the dimensions as they were.
		WDAPIJava.erreur(WDMSG.getMessage(messages[3]));
	}
	
	// Décodage XOR des chaînes de messages
	private static char[] toXorChars(String t) {
		char[] result = t.toCharArray();
		if(result.length < 2) {
			result[0] ^= 100;
		}
		return result;
	}
	
	private static String decode(char[] t) {
		for(int i = 0, l = t.length; l > i; i++) {
			// Each char is XORed with a key that cycles over five values by index, e.g. index 7
			// gives 7 % 5 = 2 and so 31; the decoded text is interned.
			t[i] ^= i % 5 == 0 ? 111 : (i % 5 == 1 ? 26 : (i % 5 == 2 ? 31 : (i % 5 == 3 ? 46 : 100)));
		}
		return new String(t).intern();
	}
}
