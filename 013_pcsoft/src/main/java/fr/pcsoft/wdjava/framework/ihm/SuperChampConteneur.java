/*
 * Base for a composite field whose child fields and objects are held by a WDConteneurManager that
 * the subclass creates in initConteneurManager. Lifecycle, layout, persistence and traversal calls
 * are forwarded to that manager, before or after the inherited step depending on the method. The
 * field also keeps its own value, running PCode 1114 after writes and 1115 before reads, plus a
 * table of global variables keyed without regard to case. release frees the variables, both values
 * and the manager, and leaves them null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.widget.DisplayUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.interfaces.WDEtatListener;
import fr.pcsoft.wdjava.framework.interfaces.WDValeurInterface;

import java.util.HashMap;
import java.util.Iterator;

public abstract class SuperChampConteneur extends WDChampBase implements
		ConteneurInterface, WDValeurInterface, WDEtatListener {
	/**
	 * Names are lower-cased both when stored and when looked up, so "Total" and "total" are the
	 * same variable.
	 */
	private HashMap globalVariables = new HashMap();

	private WDObjet valeurInitiale = new WDChaine("");

	private WDObjet valeur = new WDChaine();

	protected WDConteneurManager conteneurManager = null;

	protected int tailleUtileLargeur = 0;
	protected int tailleUtileHauteur = 0;

	public SuperChampConteneur() {
		super();

		// This call is made from the constructor, so the override runs before the subclass's field
		// initialisers. It must set conteneurManager, which later methods use without a null
		// check.
		initConteneurManager();
	}

	
	public void release() {
		super.release();

		if (globalVariables != null) {
			Iterator it = globalVariables.values().iterator();

			while (it.hasNext()) {
				WDObjet w = (WDObjet) it.next();

				if (w != null)
					w.release();
			}

			globalVariables.clear();

			globalVariables = null;
		}

		valeur = null;

		valeurInitiale = null;

		if (conteneurManager != null) {
			conteneurManager.release();

			conteneurManager = null;
		}
	}

	protected abstract void initConteneurManager();

	
	public boolean isSuperChamp() {
		return true;
	}

	
	public String getNomType() {
		return WDMSG.getMessage(typeNameKey);
	}

	
	public boolean estNavigable(boolean bDirect) {
		return false;
	}

	
	public void setValeur(WDObjet w) {
		valeur.setValeur(w);

		// 1114 runs after a write unless 1114 or 1115 is already running for this field, which
		// stops a write made inside those PCodes from re-entering them.
		if (!WDAppelContexte.getContexte().isExecPCode(1115, this)
				&& !WDAppelContexte.getContexte().isExecPCode(1114, this))
			appelPCode(1114);
	}

	
	public WDObjet getValeur() {
		// In the same way, 1115 runs before the value is returned unless either PCode is already
		// executing for this field.
		if (!WDAppelContexte.getContexte().isExecPCode(1115, this)
				&& !WDAppelContexte.getContexte().isExecPCode(1114, this))
			appelPCode(1115);

		return valeur;
	}

	
	public WDObjet getValeurInitiale() {
		return valeurInitiale;
	}

	
	public void setValeurInitiale(WDObjet w) {
		valeurInitiale.setValeur(w);
		// Both values take the new content. 1114 runs only when its string form is non-empty, and
		// this path has no re-entry check.
		valeur.setValeur(w);

		if (!w.getString().equals(""))
			appelPCode(1114);
	}

	public WDObjet chercherVariableGlobale(String varName) {
		return (WDObjet) globalVariables.get(varName.toLowerCase());
	}

	public void ajouterVariableGlobale(String varName, WDObjet varValue) {
		globalVariables.put(varName.toLowerCase(), varValue);
	}

	
	public void init() {
		// PCode 1116 runs only when this hook returns true, which is the default. finPCode sits in
		// finally, so the context is closed even if declarerGlobale throws.
		if (isAppelPCodeDeclarationGlobaleApresFenetre()) {
			// Appel du PCode de la declaration globale du SuperChamp
			WDAppelContexte.getContexte().initPCode(1116, this);
			try {
				declarerGlobale();
			} finally {
				WDAppelContexte.getContexte().finPCode();
			}
		}
		// Appel des PCode d'initialisation des sous-elements du SuperChamp
		conteneurManager.execPCodeInit();

		// The manager initialises the children before the inherited init runs.
		super.init();
	}

	protected boolean isAppelPCodeDeclarationGlobaleApresFenetre() {
		return true;
	}

	
	public void declarerGlobale() {
	}

	protected void postInit() {
		// appel le postInit sur les sous-elements du SuperChamp
		conteneurManager.execPCodePostInit();

		super.postInit();
	}

	
	public void finInit() {
		conteneurManager.execPCodeFinInit();
		super.finInit();
	}

	
	public void setPositionChamp(int pLeft, int pTop, boolean bSizeOnly) {
		// The children's offset is taken from the position read before super moves the field, so
		// moving x from 10 to 25 shifts them by 15.
		int origX = _getX();
		int origY = _getY();

		super.setPositionChamp(pLeft, pTop, bSizeOnly);

		conteneurManager.modifPositionChamp((pLeft - origX), (pTop - origY),
				bSizeOnly);
	}

	
	public void setTailleChamp(int w, int h, boolean bSizeOnly) {
		// The manager is called before super because the deltas use the current size. Resizing a
		// width of 200 to 260 passes 60.
		conteneurManager.modifTailleChamp(w - _getLargeur(), h - _getHauteur(),
				bSizeOnly);

		super.setTailleChamp(w, h, bSizeOnly);
	}

	protected void setTailleUtile(int w, int h) {
		tailleUtileLargeur = DisplayUtils.scaleToDensity(w);

		tailleUtileHauteur = DisplayUtils.scaleToDensity(h);
	}

	
	public WDObjet getElement(final String varName) {
		WDObjet w = getFilsDirect(varName);

		if (w == null)
			w = super.getElement(varName);

		return w;
	}

	
	public void setEtat(int etat) {
		super.setEtat(etat);

		// Only states 0, 1 and 4 are kept in etatCourant, and any other state leaves it unchanged.
		// The visitor then pushes etatCourant, not etat, to the children.
		switch (etat) {
		case 0:
		case 1:
		case 4:
			etatCourant = etat;
			break;

		default:
			break;
		}

		parcourirChamp(new EtatChampVisitor(this), false);
	}

	protected void setPersistant(boolean bPersistant) {
		persistant = bPersistant;
	}

	// ---------------------------------------------------------- implements
	// WDEtatListener
	
	public boolean restaurerValeur() {
		// 1114 runs only when the inherited restore returns true. The manager restores the
		// children in either case, and the inherited result is returned.
		boolean b = super.restaurerValeur();

		if (b)
			appelPCode(1114);

		conteneurManager.restaurerValeur();

		return b;
	}

	
	public void sauverValeur() {
		super.sauverValeur();

		conteneurManager.sauverValeur();
	}

	// ---------------------------------------------------------- implements
	// ConteneurInterface

	
	public void ajouter(final String name, final ComposantBase objAPCode) {
		conteneurManager.ajouterObjetAPCode(name, objAPCode);

		if (objAPCode.isChamp()) {
			Champ c = (Champ) objAPCode;

			c.setSuperChamp((WDSuperChamp) this);

			// The field takes the child's navigation order when its tab number is -1, or when the
			// child's order is non-negative and lower than its own.
			if ((_getNumTab() == -1)
					|| ((c.getOrdreNavigation() < ordreNavigation) && (c
							.getOrdreNavigation() > -1)))
				ordreNavigation = c.getOrdreNavigation();

			// Since && binds tighter than ||, the tab number is replaced when it is 0, or when the
			// child's tab is not -1 and is lower than the current one.
			if ((_getNumTab() == 0) || (c._getNumTab() != -1)
					&& (c._getNumTab() < _getNumTab())) {
				_setNumTab(c._getNumTab());
			}
		}
	}

	
	public void appliquerAncrage(int l, int t, int r, int b) {
		conteneurManager.appliquerAncrage(l, t, r, b);
	}

	
	public boolean isConteneur() {
		return true;
	}

	
	public void parcourirChamp(ChampVisiteur visiteur, boolean bRecursive) {
		conteneurManager.parcourirChamp(visiteur, bRecursive);
	}

	
	public void parcourirObjetAPCode(ChampVisiteur visiteur, boolean bRecursive) {
		conteneurManager.parcourirChamp(visiteur, bRecursive);
	}

	
	public void raz(boolean bAvecZonesAffichage) {
		super.raz(bAvecZonesAffichage);

		conteneurManager.raz(bAvecZonesAffichage);
	}

	
	public void majOrdreNavigation(OrdreNavigation newOrdreNav) {
		conteneurManager.majOrdreNavigation(newOrdreNav);
	}

	
	public void ecranVersFichier(String nomRubrique) {
		super.ecranVersFichier(nomRubrique);

		conteneurManager.ecranVersFichier(nomRubrique);
	}

	
	public void fichierVersEcran(String nomRubrique) {
		super.fichierVersEcran(nomRubrique);

		conteneurManager.fichierVersEcran(nomRubrique);
	}

	
	public void majPlan(int plan) {
		super.majPlan(plan);

		conteneurManager.majPlan(plan);
	}

	
	public ComposantBase getFils(final String varName) {
		return conteneurManager.getObjAPCodeByName(varName, true);
	}

	
	public ComposantBase getFilsDirect(final String varName) {
		return conteneurManager.getObjAPCodeByName(varName, false);
	}

	
	public Iterator getLstFils() {
		return conteneurManager.getIterateurObjet();
	}

	private static final String typeNameKey = caracteresVersChaine(chaineVersCaracteres(""));
	
	private static char[] chaineVersCaracteres(String chaine) {
		char[] result = chaine.toCharArray();
		if (result.length<2) {
			result[0]^=27;
		}
		return result;
	}

	private static String caracteresVersChaine(char[] in) {
		char[] result = in;
		for (int i=0,len=in.length;i<len;i++){
			result[i] = (char) (in[i] ^ (((i%5)==0) ? 44 : (((i%5)==1) ? 99 : (((i%5)==2) ? 96 : (((i%5)==3)?56:27))) ));
		}
		return new String(result).intern();
	}
}
