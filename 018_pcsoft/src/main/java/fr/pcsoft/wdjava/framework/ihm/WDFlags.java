/*
 * Abstract base for objects that wrap a value: the conversion, test, arithmetic, bitwise,
 * comparison and string extraction methods all delegate to getValeur(), while window, focus, child
 * and p-code hooks default to no-ops or neutral results. Each object keeps a parent container,
 * used to find siblings, and a type code that can change only while isFenetreCree() is false.
 * Conversion and null-test getters fall back to an empty, zero or false result when getValeur() is
 * null, whereas the operator and extraction methods call it directly. Error texts come from a
 * static table of five strings built when the class loads.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class WDFlags extends WDObjet {
	/**
	 * Type code returned by getType(); setType leaves it unchanged once isFenetreCree() is true.
	 */
	protected int type = 0;

	/**
	 * Parent container, set by setPere, cleared by release() and used by getFrere to reach
	 * siblings.
	 */
	private WDContainer pere;

	/**
	 * Global switch read by TableHeaderMouseAdapter: when true a left header press also reaches
	 * the popup check, and clicking the sorted column again keeps triEnCours true.
	 */
	public static boolean triMultiple = false;

	public void initialiserObjet() {
	}

	public void initialiserSousObjets() {
	}

	public void release() {
		// Only the parent link is dropped; the type and wrapped value stay as they are.
		pere = null;
	}

	public WDObjet getClone() {
		// The clone is taken from the wrapped value, so it carries neither parent nor type.
		return getValeur().getClone();
	}

	public void razVariable() {
	}

	protected boolean restaurerValeur() {
		return false;
	}

	protected void sauverValeur() {
	}

	public void appelPCode(int numPCode) {
	}

	/**
	 * Both mouse position getters return -1 at this level, meaning no position is known.
	 */
	public int getSourisPosX() {
		return -1;
	}

	public int getSourisPosY() {
		return -1;
	}

	public WDContainer getPere() {
		return pere;
	}

	public void setPere(WDContainer pere) {
		this.pere = pere;
	}

	public WDFlags getFils(String nom) {
		return null;
	}

	public WDFlags getFils(String nom, int indice) {
		return null;
	}

	/**
	 * Null when there is no parent or when the parent has no direct child named nomFrere.
	 */
	public WDFlags getFrere(String nomFrere) {
		WDFlags result = null;
		if (getPere() != null)
			result = pere.getFilsDirect(nomFrere);
		return result;
	}

	public void majPlan(int numEvt) {
	}

	public void copierEnfant(ArrayList listeAssocRedim) {
	}

	public boolean isObjetAPCode() {
		return true;
	}

	/**
	 * With no value the conversion getters return a neutral result: false here and in getBoolean,
	 * "" for the string, date and time getters, 0 for numbers and durations, BigDecimal 0 for
	 * currency.
	 */
	public boolean isMemoBinaire() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.isMemoBinaire();
		else
			return false;
	}

	public boolean isNumerique() {
		// Precondition for this method and every operator and extraction method below: getValeur()
		// must not be null, as there is no fallback.
		return getValeur().isNumerique();
	}

	public int getTypeVar() {
		return getValeur().getTypeVar();
	}

	public WDChaine getNom() {
		// getNom and getNomComplet both wrap _getNom(), so at this level the full name equals the
		// plain name.
		return new WDChaine(_getNom());
	}

	public abstract String _getNom();

	public WDChaine getNomComplet() {
		return new WDChaine(_getNom());
	}

	public WDEntier getType() {
		return new WDEntier(type);
	}

	public void setType(int type) {
		// Once the window exists the type is frozen: an error built from chaines[2] with
		// chaines[1] as argument is reported and the field keeps its old value.
		if (isFenetreCree()) {
			WDAPIJava.reportError(WDMSG.getMessageWithArg(chaines[2], WDMSG
					.getBundleMessage(chaines[1])));
			return;
		}
		this.type = type;
	}

	public WDObjet getElement(String nomSousElement) {
		// Sub-elements are not available at this level: an error from chaines[4] is reported and
		// null returned.
		WDAPIJava.reportError(WDMSG.getFormattedMessage(chaines[4]));
		return null;
	}

	protected void setFenetre(WDAbstractFenetre fenetre) {
	}

	public WDAbstractFenetre getFenetreMere() {
		return null;
	}

	public void setFenetreInterne(WDFenetreInterne fenetre) {
	}

	public WDFenetreInterne getFenetreInterne() {
		return null;
	}

	public boolean isFenetreCree() {
		return false;
	}

	public String getString() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getString();
		else
			return "";
	}

	public int getInt() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getInt();
		else
			return 0;
	}

	public long getLong() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getLong();
		else
			return 0;
	}

	public double getDouble() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getDouble();
		else
			return 0;
	}

	public boolean getBoolean() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getBoolean();
		else
			return false;
	}

	public String getDate() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getDate();
		else
			return "";
	}

	public String getHeure() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getHeure();
		else
			return "";
	}

	public String getDateHeure() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getDateHeure();
		else
			return "";
	}

	public BigDecimal getMonetaire() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getMonetaire();
		else
			return new BigDecimal(0);
	}

	public long getDuree() {
		WDObjet wdObjet = getValeur();
		if (wdObjet != null)
			return wdObjet.getDuree();
		else
			return 0;
	}

	/**
	 * With no value isNull and isValeurNull give true and isNotNull gives false, so the three
	 * tests agree.
	 */
	public boolean isNull() {
		WDObjet elem = getValeur();
		if (elem != null)
			return elem.isNull();
		return true;
	}

	public boolean isNotNull() {
		WDObjet elem = getValeur();
		if (elem != null)
			return elem.isNotNull();
		return false;
	}

	public boolean isValeurNull() {
		WDObjet elem = getValeur();
		if (elem != null)
			return elem.isValeurNull();
		return true;
	}

	/**
	 * Binary operators and comparisons only return a result and leave the wrapped value untouched.
	 */
	public OperationResult opPlus(WDObjet element) {
		return getValeur().opPlus(element);
	}
	public OperationResult opMoins(WDObjet element) {
		return getValeur().opMoins(element);
	}
	public OperationResult opMult(WDObjet element) {
		return getValeur().opMult(element);
	}
	public OperationResult opDiv(WDObjet element) {
		return getValeur().opDiv(element);
	}
	public boolean opSup(WDObjet element) {
		return getValeur().opSup(element);
	}
	public boolean opSupEgal(WDObjet element) {
		return getValeur().opSupEgal(element);
	}
	public boolean opInf(WDObjet element) {
		return getValeur().opInf(element);
	}
	public boolean opInfEgal(WDObjet element) {
		return getValeur().opInfEgal(element);
	}
	public boolean opEgal(WDObjet element) {
		return getValeur().opEgal(element);
	}
	public boolean opDiff(WDObjet element) {
		return getValeur().opDiff(element);
	}

	public OperationResult opInc() {
		// Increment and decrement also store the result through setValeur; a value of 5 becomes 6
		// and 6 is returned.
		OperationResult result=getValeur().opInc();
		setValeur(result);
		return result;
	}
	public OperationResult opDec() {
		OperationResult result=getValeur().opDec();
		setValeur(result);
		return result;
	}
	public OperationResult opMoinsUnaire() {
		return getValeur().opMoinsUnaire();
	}

	public OperationResult opMod(WDObjet element) {
		return getValeur().opMod(element);
	}
	public OperationResult opPuissance(WDObjet element) {
		return getValeur().opPuissance(element);
	}
	public OperationResult opPuissance(String element) {
		return getValeur().opPuissance(element);
	}
	public OperationResult opPuissance(long element) {
		return getValeur().opPuissance(element);
	}
	public OperationResult opPuissance(int element) {
		return getValeur().opPuissance(element);
	}
	public OperationResult opPuissance(double element) {
		return getValeur().opPuissance(element);
	}
	public OperationResult opPuissance(boolean element) {
		return getValeur().opPuissance(element);
	}

	public OperationResult opEtBinaire(WDObjet element) {
		return getValeur().opEtBinaire(element);
	}
	public OperationResult opEtBinaire(int element) {
		return getValeur().opEtBinaire(element);
	}
	public OperationResult opEtBinaire(long element) {
		return getValeur().opEtBinaire(element);
	}
	public OperationResult opEtBinaire(boolean element) {
		return getValeur().opEtBinaire(element);
	}
	public OperationResult opEtBinaire(double element) {
		return getValeur().opEtBinaire(element);
	}
	public OperationResult opEtBinaire(String element) {
		return getValeur().opEtBinaire(element);
	}

	public OperationResult opOuBinaire(WDObjet element) {
		return getValeur().opOuBinaire(element);
	}
	public OperationResult opOuBinaire(int element) {
		return getValeur().opOuBinaire(element);
	}
	public OperationResult opOuBinaire(long element) {
		return getValeur().opOuBinaire(element);
	}
	public OperationResult opOuBinaire(boolean element) {
		return getValeur().opOuBinaire(element);
	}
	public OperationResult opOuBinaire(double element) {
		return getValeur().opOuBinaire(element);
	}
	public OperationResult opOuBinaire(String element) {
		return getValeur().opOuBinaire(element);
	}

	public OperationResult opOuExclusifBinaire(WDObjet element) {
		return getValeur().opOuExclusifBinaire(element);
	}
	public OperationResult opOuExclusifBinaire(int element) {
		return getValeur().opOuExclusifBinaire(element);
	}
	public OperationResult opOuExclusifBinaire(long element) {
		return getValeur().opOuExclusifBinaire(element);
	}
	public OperationResult opOuExclusifBinaire(boolean element) {
		return getValeur().opOuExclusifBinaire(element);
	}
	public OperationResult opOuExclusifBinaire(double element) {
		return getValeur().opOuExclusifBinaire(element);
	}
	public OperationResult opOuExclusifBinaire(String element) {
		return getValeur().opOuExclusifBinaire(element);
	}

	public OperationResult opNonBinaire() {
		return getValeur().opNonBinaire();
	}

	public OperationResult opDecalageBinaireGauche(int decalage) {
		return getValeur().opDecalageBinaireGauche(decalage);
	}
	public OperationResult opDecalageBinaireDroite(int decalage) {
		return getValeur().opDecalageBinaireDroite(decalage);
	}
	
	public boolean opCommencePar(WDObjet element) {
		return getValeur().opCommencePar(element);
	}
	public boolean opEgalSouple(WDObjet element) {
		return getValeur().opEgalSouple(element);
	}
	public boolean opEgalTresSouple(WDObjet element) {
		return getValeur().opEgalTresSouple(element);
	}

	public WDChaine extraireChaine(int indice) {
		return getValeur().extraireChaine(indice);
	}
	public WDChaine extraireChaine(int indice, String separateurs) {
		return getValeur().extraireChaine(indice, separateurs);
	}
	public WDChaine extraireDebutChaine(int nbSsChaines) {
		return getValeur().extraireDebutChaine(nbSsChaines);
	}
	public WDChaine extraireDebutChaine(int nbSsChaines, String separateurs) {
		return getValeur().extraireDebutChaine(nbSsChaines, separateurs);
	}
	public WDChaine extraireFinChaine(int nbSsChaines) {
		return getValeur().extraireFinChaine(nbSsChaines);
	}
	public WDChaine extraireFinChaine(int nbSsChaines, String separateur) {
		return getValeur().extraireFinChaine(nbSsChaines, separateur);
	}
	public WDChaine extrairePartieChaine(int debut, int longueur) {
		return getValeur().extrairePartieChaine(debut, longueur);
	}
	public WDChaine extrairePartieChaine(int debut, int longueur,
			String separateurs) {
		return getValeur().extrairePartieChaine(debut, longueur, separateurs);
	}
	public WDChaine extraireSousChaine(int deb, int fin) {
		return getValeur().extraireSousChaine(deb, fin);
	}
	public WDChaine extraireSousChaine(int deb, int fin, String separateurs) {
		return getValeur().extraireSousChaine(deb, fin, separateurs);
	}

	public void prendreFocus() throws WDException {
	}

	public WDFlags getMonParent() {
		// The parent here is the owning window from getFenetreMere(), not the container pere, so
		// the result is null at this level.
		WDFlags monParent = getFenetreMere();
		return monParent;
	}

	public DataSourceDef getMaSource() {
		// Data source access is not available here: an error naming this object is reported and
		// null returned.
		WDAPIJava.reportError(WDMSG.getMessageWithArg(chaines[3], _getNom()));
		return null;
	}

	public int _getNumTab() {
		return -1;
	}

	public void parcourirObjetAPCode(VisiteurObjet v, boolean retrograde) {
	}

	public String getMessageMauvaisePropriete(String nomProp) {
		// nomProp is not used; the text always comes from chaines[0].
		return WDMSG.getFormattedMessage(chaines[0]);
	}


	public String getName() {
		String nom = "";
		try {
			// A WDException while reading the name is swallowed and "" returned; getTypeName does
			// the same for getNomType().
			nom = getNom().getString();
		} catch (WDException e) {
		}
		return nom;
	}

	public String getTypeName() {
		String nomType = "";
		try {
			nomType = getNomType();
		} catch (WDException e) {
		}
		return nomType;
	}

	/**
	 * Message texts used by getMessageMauvaisePropriete (0), setType (1 and 2), getMaSource (3)
	 * and getElement (4), each built once at class load by passing its literal through
	 * toCharArrayXor and then decodeChars.
	 */
	private final static String[] chaines = {
			decodeChars(toCharArrayXor("")),
			decodeChars(toCharArrayXor("")),
			decodeChars(toCharArrayXor("")),
			decodeChars(toCharArrayXor("")),
			decodeChars(toCharArrayXor("")) };

	// First step of the string decoding: XOR of a one-character string
	private static char[] toCharArrayXor(String s) {
		char[] chars = s.toCharArray();
		// Only arrays shorter than two characters are altered, on their first element; longer
		// arrays come back as they are.
		if (chars.length < 2) {
			chars[0] ^= '\065';
		}
		return chars;
	}

	// Second step of the string decoding: XOR with a 5-character cyclic key
	private static String decodeChars(char[] c) {
		int length = c.length;
		// Each character is XORed with one of five constants chosen by its position modulo 5, so
		// positions 0, 5 and 10 share the same constant; the array is changed in place.
		for (int i = 0; i < length; i++) {
			switch (i % 5) {
			case 0:
				c[i] ^= '\113';
				break;
			case 1:
				c[i] ^= '\163';
				break;
			case 2:
				c[i] ^= '\057';
				break;
			case 3:
				c[i] ^= '\131';
				break;
			default:
				c[i] ^= '\065';
			}
		}
		// Interning makes equal texts share a single String instance.
		return new String(c).intern();
	}

}
