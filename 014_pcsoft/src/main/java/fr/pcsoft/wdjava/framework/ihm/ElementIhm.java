package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class ElementIhm
	extends WDObjet {
	protected int	type	= 0;
	private ObjetContainer	pere;

	/**
	 * L'objet n'a pas à être initialisé
	 */
	public void initialiserObjet() {
	}

	public void initialiserSousObjets() {
	}

	@Override
	public void release() {
		pere = null;
	}

	@Override
	public WDObjet getClone() {
		return getValeur().getClone();
	}

	@Override
	public void razVariable() {
		// A redéfinir
	}

	protected boolean restaurerValeur() {
		return false;
	}

	protected void sauverValeur() {
	}

	public void appelPCode(int _iTypePCode) {
	}

	public int getSourisPosX() {
		return -1;
	}

	public int getSourisPosY() {
		return -1;
	}

	public ObjetContainer getPere() {
		return pere;
	}

	public void setPere(ObjetContainer _pere) {
		pere = _pere;
	}

	public ElementIhm getFils(String _sNomFils) {
		return null;
	}

	public ElementIhm getFils(String _sNomFils, int _nVersion) {
		return null;
	}

	public ElementIhm getFrere(String _sNomObjet) {
		ElementIhm objetRetour = null;
		if (getPere() != null) {
			objetRetour = pere.getFilsDirect(_sNomObjet);
		}
		return objetRetour;
	}

	public void majPlan(int _nNPlan) {
	}

	public void copierEnfant(ArrayList _listObjet) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isObjetAPCode() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMemoBinaire() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.isMemoBinaire();
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNumerique() {
		return getValeur().isNumerique();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getTypeVar() {
		return getValeur().getTypeVar();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getNom() {
		return new WDChaine(_getNom());
	}

	public String _getNom() {
		return nom;
	}

	/** Le nom de l'élément, que sa fenêtre (ou ChampClone) lui donne ; ceux qui le calculent redéfinissent _getNom. */
	private String nom = "";

	protected void setNom(String _sNom) {
		nom = _sNom;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine getNomComplet() {
		return new WDChaine(_getNom());
	}

	/**
	 * {@inheritDoc}
	 */
	public WDEntier getType() {
		return new WDEntier(type);
	}

	@Override
	public void setType(int _type) {
		if (isFenetreCree()) {
			WDAPIJava.reportError(WDMSG.formatMessage1(chaines[1], WDMSG
					.getTitleMessage(chaines[2])));
		} else {
			type = _type;
		}
	}

	@Override
	public WDObjet getElement(String _sNomElement) {
		WDAPIJava.reportError(WDMSG.getFormattedMessage(chaines[0]));
		return null;
	}

	// Fenêtre mère de l'objet
	protected void setFenetre(WDAbstractFenetre _fenetre) {
	}
	
	public WDAbstractFenetre getFenetreMere() {
		return null;
	}

	public void setFenetreInterne(WDFenetreInterne _fenetreInterne) {
	}
	
	public WDFenetreInterne getFenetreInterne() {
		return null;
	}

	public boolean isFenetreCree() {
		return false;
	}

	// METHODES DIVERSES POUR L'APPLICATION DES PCODES
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getString() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getString();
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getInt() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getInt();
		}
		return 0;
	}

	@Override
	public long getLong() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getLong();
		}
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getDouble() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getDouble();
		}
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getBoolean() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getBoolean();
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDate() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getDate();
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getHeure() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getHeure();
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDateHeure() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getDateHeure();
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal getMonetaire() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getMonetaire();
		}
		return new BigDecimal(0);
	}

	@Override
	public long getDuree() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.getDuree();
		}
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNull() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.isNull();
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNotNull() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.isNotNull();
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValeurNull() {
		final WDObjet valeur = getValeur();
		if (valeur != null) {
			return valeur.isValeurNull();
		}
		return true;
	}

	// **************************************************
	// OPERATEURS
	// **************************************************
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opPlus(WDObjet _operande) {
		return getValeur().opPlus(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opMoins(WDObjet _operande) {
		return getValeur().opMoins(_operande);
	}

	@Override
	public WDOperand opMult(WDObjet _operande) {
		return getValeur().opMult(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opDiv(WDObjet _operande) {
		return getValeur().opDiv(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opSup(WDObjet _operande) {
		return getValeur().opSup(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opSupEgal(WDObjet _operande) {
		return getValeur().opSupEgal(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opInf(WDObjet _operande) {
		return getValeur().opInf(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opInfEgal(WDObjet _operande) {
		return getValeur().opInfEgal(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opEgal(WDObjet _operande) {
		return getValeur().opEgal(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opDiff(WDObjet _operande) {
		return getValeur().opDiff(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opInc() {
		WDOperand operande = getValeur().opInc();
		setValeur(operande);
		return operande;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opDec() {
		WDOperand operande = getValeur().opDec();
		setValeur(operande);
		return operande;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opMoinsUnaire() {
		return getValeur().opMoinsUnaire();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opMod(WDObjet _operande) {
		return getValeur().opMod(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opPuissance(WDObjet _puissance) {
		return getValeur().opPuissance(_puissance);
	}

	@Override
	public WDOperand opPuissance(String _sPuissance) {
		return getValeur().opPuissance(_sPuissance);
	}

	@Override
	public WDOperand opPuissance(long _lPuissance) {
		return getValeur().opPuissance(_lPuissance);
	}

	@Override
	public WDOperand opPuissance(int _nPuissance) {
		return getValeur().opPuissance(_nPuissance);
	}

	@Override
	public WDOperand opPuissance(double _dPuissance) {
		return getValeur().opPuissance(_dPuissance);
	}

	@Override
	public WDOperand opPuissance(boolean _bPuissance) {
		return getValeur().opPuissance(_bPuissance);
	}

	// OPERATEURS BINAIRES
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opEtBinaire(WDObjet _operande) {
		return getValeur().opEtBinaire(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opEtBinaire(int _nValeurConstante) {
		return getValeur().opEtBinaire(_nValeurConstante);
	}

	@Override
	public WDOperand opEtBinaire(long _nValeurConstante) {
		return getValeur().opEtBinaire(_nValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opEtBinaire(boolean _bValeurConstante) {
		return getValeur().opEtBinaire(_bValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opEtBinaire(double _dValeurConstante) {
		return getValeur().opEtBinaire(_dValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opEtBinaire(String _sValeurConstante) {
		return getValeur().opEtBinaire(_sValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuBinaire(WDObjet _operande) {
		return getValeur().opOuBinaire(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuBinaire(int _nValeurConstante) {
		return getValeur().opOuBinaire(_nValeurConstante);
	}

	@Override
	public WDOperand opOuBinaire(long _nValeurConstante) {
		return getValeur().opOuBinaire(_nValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuBinaire(boolean _bValeurConstante) {
		return getValeur().opOuBinaire(_bValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuBinaire(double _dValeurConstante) {
		return getValeur().opOuBinaire(_dValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuBinaire(String _sValeurConstante) {
		return getValeur().opOuBinaire(_sValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuExclusifBinaire(WDObjet _operande) {
		return getValeur().opOuExclusifBinaire(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuExclusifBinaire(int _nValeurConstante) {
		return getValeur().opOuExclusifBinaire(_nValeurConstante);
	}

	@Override
	public WDOperand opOuExclusifBinaire(long _nValeurConstante) {
		return getValeur().opOuExclusifBinaire(_nValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuExclusifBinaire(boolean _bValeurConstante) {
		return getValeur().opOuExclusifBinaire(_bValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuExclusifBinaire(double _dValeurConstante) {
		return getValeur().opOuExclusifBinaire(_dValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opOuExclusifBinaire(String _sValeurConstante) {
		return getValeur().opOuExclusifBinaire(_sValeurConstante);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opNonBinaire() {
		return getValeur().opNonBinaire();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opDecalageBinaireGauche(int _nDecalage) {
		return getValeur().opDecalageBinaireGauche(_nDecalage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDOperand opDecalageBinaireDroite(int _nDecalage) {
		return getValeur().opDecalageBinaireDroite(_nDecalage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opCommencePar(WDObjet _operande) {
		return getValeur().opCommencePar(_operande);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean opEgalSouple(WDObjet _operande) {
		return getValeur().opEgalSouple(_operande);
	}

	@Override
	public boolean opEgalTresSouple(WDObjet _operande) {
		return getValeur().opEgalTresSouple(_operande);
	}

	// **************************************************
	// Méthodes de manipulation de chaîne
	// **************************************************
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireChaine(int _nNombreCaractereAvantDernier) {
		return getValeur().extraireChaine(_nNombreCaractereAvantDernier);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireChaine(int _nNombreCaractereAvantDernier, String _sAjoutEntete) {
		return getValeur().extraireChaine(_nNombreCaractereAvantDernier, _sAjoutEntete);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireDebutChaine(int _nNombreCaractereEnPlus) {
		return getValeur().extraireDebutChaine(_nNombreCaractereEnPlus);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDChaine extraireDebutChaine(int _nNombreCaractereEnPlus, String _sAjoutEntete) {
		return getValeur().extraireDebutChaine(_nNombreCaractereEnPlus, _sAjoutEntete);
	}

	@Override
	public WDChaine extraireFinChaine(int _nNombreCaractereEnPlus) {
		return getValeur().extraireFinChaine(_nNombreCaractereEnPlus);
	}

	@Override
	public WDChaine extraireFinChaine(int _nNombreCaractereEnPlus, String _sAjoutEntete) {
		return getValeur().extraireFinChaine(_nNombreCaractereEnPlus, _sAjoutEntete);
	}

	@Override
	public WDChaine extrairePartieChaine(int _nIndicePremierCaractere, int _nEnPlus) {
		return getValeur().extrairePartieChaine(_nIndicePremierCaractere, _nEnPlus);
	}

	@Override
	public WDChaine extrairePartieChaine(int _nIndicePremierCaractere, int _nEnPlus,
			String _sAjoutEntete) {
		return getValeur().extrairePartieChaine(_nIndicePremierCaractere, _nEnPlus, _sAjoutEntete);
	}

	@Override
	public WDChaine extraireSousChaine(int _nIndicePremierCaractere, int _nEnPlus) {
		return getValeur().extraireSousChaine(_nIndicePremierCaractere, _nEnPlus);
	}

	@Override
	public WDChaine extraireSousChaine(int _nIndicePremierCaractere, int _nEnPlus,
			String _sAjoutEntete) {
		return getValeur().extraireSousChaine(_nIndicePremierCaractere, _nEnPlus, _sAjoutEntete);
	}

	public void prendreFocus()
			throws WDException {
		// A redéfinir dans les sous-classe
	}

	// Methode permettant de récupérer l'objet ascendant de celle-ci
	public ElementIhm getMonParent() {
		return getFenetreMere();
	}

	public HyperFileSourceData getMaSource() {
		WDAPIJava.reportError(WDMSG.formatMessage1(chaines[4], _getNom()));
		return null;
	}

	public int _getNumTab() {
		return -1;
	}

	public void parcourirObjetAPCode(ChampVisitor _visitor, boolean _bAvecParcoursFils) {
    }
	
	@Override
	public String getMessageMauvaisePropriete(String _chaineProp) {
		return WDMSG.getFormattedMessage(chaines[3]);
	}

	public String getName() {
		String sNom;
		try {
			sNom = getNom().getString();
		} catch (WDException e) {
			sNom = "";
		}
		return sNom;
	}

	public String getTypeName() {
		String sNom;
		try {
			sNom = getNomType();
		} catch (WDException e) {
			sNom = "";
		}
		return sNom;
	}

	public static int compteur;
	private static String[] chaines= new String[]{
		decodeChars(xorChars("")),	//0
		decodeChars(xorChars("")),	//1
		decodeChars(xorChars("")),	//2
		decodeChars(xorChars("")),	//3
		decodeChars(xorChars(""))	//4
	};

	private static char[] xorChars(String s)
	{
		char tc[]=s.toCharArray();
		if (tc.length<2 && tc.length > 0) tc[0] ^= 0x30;
		return tc;
	}

	// Chaque caractère est combiné par XOR avec la clé, de façon cyclique
	private static String decodeChars(char tc[])
	{
		String sKey = "C3\u0004E0";
		int m=tc.length;
		for (int i=0;i<m;i++) tc[i] ^= sKey.charAt(i%sKey.length());
		return new String(tc).intern();
	}

	// la persistance de l'element (framework/persistence : le noeud qu'un systeme de persistance lui donne)
	private String nomNoeudPersistance = "";
	private int typeSupportPersistance = 0;

	public String getNomNoeudPersistance() {
		return nomNoeudPersistance;
	}

	public void setNomNoeudPersistance(String nomNoeud, int typeSupport) {
		nomNoeudPersistance = nomNoeud;
		typeSupportPersistance = typeSupport;
	}

	public int getTypeSupportPersistance() {
		return typeSupportPersistance;
	}

	public ElementIhm getSuperChamp() {
		return null;
	}

	public long getQUID() {
		return 0L;
	}

	public String getChecksum() {
		return "";
	}
}
