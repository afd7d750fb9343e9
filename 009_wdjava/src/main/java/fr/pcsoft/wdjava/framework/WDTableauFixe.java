/*
 * Represents a fixed-size, possibly multi-dimensional array that is fully built in its
 * constructor. Each level above the last holds child WDTableauFixe instances in tableaux, and the
 * last level holds WDObjet values created by WDObjetFactory. The shorter constructors fill in
 * defaults and delegate to the full one. Operations that add, insert, remove, empty, copy, sort or
 * search throw a WDException. Resizing, isNull and isNotNull report their error through
 * WDAPIJava.throwError instead. Error texts come from the static messages table.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDTableauFixe extends WDTableau {
	public WDTableauFixe(int niveauCourant, int nbDim[], int niveauMaxTableau,
			int typeElement, String nomClasse, boolean initPartiellementClasse) {
		this(niveauCourant, nbDim, niveauMaxTableau, typeElement, nomClasse,
				null, initPartiellementClasse);
	}

	public WDTableauFixe(int niveauCourant, int nbDim[], int niveauMaxTableau,
			int typeElement, String nomClasse) {
		this(niveauCourant, nbDim, niveauMaxTableau, typeElement, nomClasse,
				null, false);
	}

	public WDTableauFixe(int niveauCourant, int nbDim[], int niveauMaxTableau,
			int typeElement) {
		this(niveauCourant, nbDim, niveauMaxTableau, typeElement, "", null,
				false);
	}

	/**
	 * Recursive build, traced for nbDim {3,4} with niveauCourant 2 and niveauMaxTableau 0. The top
	 * level gets nbDimension 2, colMax 1, ligneMax 4, nbElements 3 and three children. Each child
	 * is built with niveauCourant 1 and niveauMaxTableau 1, so it gets colMax 2, nbElements 4 and
	 * four element values.
	 */
	public WDTableauFixe(int niveauCourant, int nbDim[], int niveauMaxTableau,
			int typeElement, String nomClasse, Constructor cons,
			boolean initPartiellementClasse) {
		super();
		this.typeObjet = typeElement;
		this.initPartiellementClasse = initPartiellementClasse;
		// The class constructor is resolved only for class arrays, and children receive it through
		// cons, so the outermost call is the one that passes the class name.
		if (isTableauClasse())
			if (cons == null)
				constructeur = getConstructeurClasseTableau(nomClasse);
			else
				constructeur = cons;

		nbDimension = nbDim.length;
		colMax = niveauMaxTableau + 1;
		taillesDim = nbDim;
		// ligneMax is always taken from the second dimension, whatever level is being built.
		if (nbDimension > 1)
			ligneMax = nbDim[1];

		nbElements = nbDim[niveauMaxTableau];

		try {
			if (niveauCourant > 1) {
				tableaux = new WDTableauFixe[nbDim[niveauMaxTableau]];
				// One fewer level remains below, and the children read the next entry of nbDim.
				niveauCourant--;
				niveauMaxTableau++;
				for (int i = 0; i < tableaux.length; i++)
					tableaux[i] = new WDTableauFixe(niveauCourant, nbDim,
							niveauMaxTableau, typeElement, "", constructeur,
							initPartiellementClasse);
				// Exactly one of tableaux or elements is non-null on each node.
				elements = null;
			} else {
				tableaux = null;
				elements = new WDObjet[nbDim[niveauMaxTableau]];
				for (int i = 0; i < elements.length; i++)
					elements[i] = WDObjetFactory.createValue(typeElement,
							constructeur, initPartiellementClasse);
			}
		} catch (OutOfMemoryError e) {
			// An allocation failure while building any level is reported with messages[4].
			WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[4]));
		}
		alloue = true;
	}

	/**
	 * Assignment is accepted only from another fixed array.
	 */
	protected boolean verifCompatAffectation(WDTableau table) {
		return table instanceof WDTableauFixe;
	}

	public boolean estDynamique() {
		return false;
	}

	public boolean isTableauFixe() {
		return true;
	}

	public boolean isNull() {
		// Any null test on a fixed array is reported as an error naming the type; the boolean
		// return is only reached if throwError returns.
		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messages[2], getNomType()));
		return false;
	}

	public boolean isNotNull() {
		WDAPIJava.throwError(WDMSG.getMessageWithOneArg(messages[2], getNomType()));
		return true;
	}

	public int ajouterElement(WDObjet element) throws WDException {
		// Every unsupported operation below throws this same text: messages[1] formatted with an
		// empty argument, a newline, then messages[0].
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public int insererElement(WDObjet element, int indice) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void supprimerElement(int indice) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void viderTableau() throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void copierTableau(WDTableau t) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void trier(boolean croissant) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void trierTableauClasse(String nomClasse) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void trierTableauAvecCallback(WDCallback callback)
			throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void trierColonne(int colTri, boolean croissant) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void trierColonnes(int[] colsTri) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public int recherche(WDObjet[] epart, WDObjet element, int colrech,
			int depart, int mode) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public int rechercheTableauClasse(WDObjet[] epart, String[] tabl,
			WDObjet[] valeurs, int depart, int mode) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public int rechercheMultiColonne(WDObjet[] epart, WDObjet[] valeurs,
			int depart, int mode, int[] colrech) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public int rechercheDichotomique(WDObjet[] epart, WDObjet element,
			int colrech) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public int rechercheDichotomiqueClasse(WDObjet[] tabl, WDObjet[] epart,
			String[] colrech) throws WDException {
		throw new WDException(WDMSG.getMessageWithOneArg(messages[1], "")
				+ "\n" + WDMSG.getFormattedMessage(messages[0]));
	}

	public void redimensionner(int[] dims, int depart) {
		// Resizing is reported through throwError with messages[3] rather than thrown, so this
		// method declares no checked exception.
		WDAPIJava.throwError(WDMSG.getFormattedMessage(messages[3]));
	}

	private static char[] chaineVersCaracteres(String s) {
		char[] caracteres = s.toCharArray();
		if (caracteres.length < 2)
			caracteres[0] = (char) (caracteres[0] ^ 109);
		return caracteres;
	}

	// Déchiffre une chaîne par XOR avec une clé cyclique de 5 valeurs
	private static String dechiffrer(char[] caracteres) {
		char[] caracteres2;
		// The XOR is applied in place on the caller's array before it is copied into the new
		// String.
		for (int i = 0, j = (caracteres2 = caracteres).length; i < j; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = 69;
				break;
			case 1:
				cle = 61;
				break;
			case 2:
				cle = 90;
				break;
			case 3:
				cle = 36;
				break;
			default:
				cle = 109;
				break;
			}
			caracteres2[i] = (char) (caracteres2[i] ^ cle);
		}
		return new String(caracteres2).intern();
	}

	/**
	 * Index use: 0 and 1 for unsupported operations, 2 for null tests, 3 for resizing, 4 for an
	 * allocation failure in the constructor.
	 */
	private static String[] messages = {
		dechiffrer( chaineVersCaracteres(""))
		,
		dechiffrer( chaineVersCaracteres(""))
		,
		dechiffrer( chaineVersCaracteres(""))
		,
		dechiffrer( chaineVersCaracteres(""))
		,
		dechiffrer( chaineVersCaracteres(""))
	};
}
