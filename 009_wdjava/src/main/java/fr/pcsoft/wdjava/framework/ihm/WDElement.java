/*
 * Base of the UI elements: it holds a name, a type and a parent container, and lets each subclass
 * supply the element's value through getValeur. The conversion getters and null tests return a
 * default when there is no value. The operators and string extractors pass straight to getValeur()
 * and need a non-null value. Error paths report through WDAPIJava.erreur with messages chosen from
 * the chaines table. Most hooks, such as initialisation, event calls, children, window and focus,
 * do nothing or return null here.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDComponent;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuProvider;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class WDElement extends WDObjet implements IWDComponent
{
	private String nom = ""; //$NON-NLS-1$

	/**
	 * Element type code; like nom, it can only change while isFenetreCree is false.
	 */
	protected int type = 0;

	/**
	 * Parent container; getFrere finds siblings through it.
	 */
	private WDContainer pere;

	public static int compteur = 0;

	// chaines chiffrees, dechiffrees au chargement de la classe
	private static String[] chaines = {
			dechiffrerChaine(chaineVersCaracteres("")),
			dechiffrerChaine(chaineVersCaracteres("")),
			dechiffrerChaine(chaineVersCaracteres("")),
			dechiffrerChaine(chaineVersCaracteres("")),
			dechiffrerChaine(chaineVersCaracteres("")),
			dechiffrerChaine(chaineVersCaracteres("")) };

	/**
	 * initialiser l'objet <br>
	 */
	public void initialiserObjet()
	{
	}

	/**
	 * initialiser les sous objets <br>
	 */
	public void initialiserSousObjets()
	{
	}

	/**
	 * Returns false here: there is no stored value to restore.
	 */
	protected boolean restaurerValeur()
	{
		return false;
	}

	protected void sauverValeur()
	{
	}

	/**
	 * Receives event codes; the base element ignores them.
	 */
	public void appelPCode(int evenement)
	{
	}

	public WDContainer getPere()
	{
		return pere;
	}

	public void setPere(WDContainer nouveauPere)
	{
		pere = nouveauPere;
	}

	/**
	 * An element has no children here; containers are expected to override both lookups.
	 */
	public WDElement getFils(String nomFils)
	{
		return null;
	}

	public WDElement getFils(String nomFils, int gereCoordonnees)
	{
		return null;
	}

	/**
	 * Sibling lookup asks the parent for one of its direct children. It returns null when there is
	 * no parent or no match.
	 */
	public WDElement getFrere(String nomFrere)
	{
		WDElement res = null;
		if (getPere() != null)
			res = pere.getFilsDirect(nomFrere);
		return res;
	}

	public void majPlan(int option)
	{
	}

	public void copierEnfant(ArrayList liste)
	{
	}

	public boolean isObjetAPCode()
	{
		return true;
	}

	/**
	 * False when there is no value.
	 */
	public boolean isMemoBinaire()
	{
		boolean res = false;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.isMemoBinaire();
		return res;
	}

	/**
	 * Unlike the other getters, this one has no fallback and needs a non-null value.
	 */
	public int getTypeVar()
	{
		return getValeur().getTypeVar();
	}

	/**
	 * Each call wraps the name in a new WDChaine; _getNom gives the raw String.
	 */
	public WDChaine getNom()
	{
		return new WDChaine(nom);
	}

	public String _getNom()
	{
		return nom;
	}

	public WDChaine getNomComplet()
	{
		return new WDChaine(""); //$NON-NLS-1$
	}

	/**
	 * Once the window is created, the rename is refused with an error built from chaines[3] and
	 * chaines[4], and the old name is kept. In this class isFenetreCree is always false, so a
	 * rename is always accepted here.
	 */
	public void setNom(String nouvelleValeur)
	{
		if (isFenetreCree())
		{
			WDAPIJava.erreur(WDMSG.formaterMessage(chaines[3], WDMSG.getLibelleMessage(chaines[4])));
			return;
		}
		nom = nouvelleValeur;
	}

	public WDEntier getType()
	{
		return new WDEntier(type);
	}

	/**
	 * Same guard as setNom, with message key chaines[2].
	 */
	public void setType(int nouvelleValeur)
	{
		if (isFenetreCree())
		{
			WDAPIJava.erreur(WDMSG.formaterMessage(chaines[3], WDMSG.getLibelleMessage(chaines[2])));
			return;
		}
		type = nouvelleValeur;
	}

	/**
	 * Element access is not supported here: it reports an error and returns null.
	 */
	public WDObjet getElement(String nom)
	{
		WDAPIJava.erreur(WDMSG.getMessage(chaines[5]));
		return null;
	}

	public ContextMenuProvider _getMenuCtx()
	{
		return null;
	}

	protected void setFenetre(WDFenetre fenetre)
	{
	}

	/**
	 * No window here, so getMonParent also returns null unless this is overridden.
	 */
	public WDFenetre getFenetreMere()
	{
		WDFenetre res = null;
		return res;
	}

	protected boolean isFenetreCree()
	{
		boolean res = false;
		return res;
	}

	/**
	 * The conversion getters below all delegate to the value and return an empty or zero default
	 * when getValeur() is null.
	 */
	@Override
	public String getString()
	{
		String res = ""; //$NON-NLS-1$
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getString();
		return res;
	}

	@Override
	public int getInt()
	{
		int res = 0;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getInt();
		return res;
	}

	@Override
	public long getLong()
	{
		long res = 0;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getLong();
		return res;
	}

	@Override
	public double getDouble()
	{
		double res = 0;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getDouble();
		return res;
	}

	@Override
	public boolean getBoolean()
	{
		boolean res = false;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getBoolean();
		return res;
	}

	@Override
	public String getDate()
	{
		String res = ""; //$NON-NLS-1$
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getDate();
		return res;
	}

	@Override
	public String getHeure()
	{
		String res = ""; //$NON-NLS-1$
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getHeure();
		return res;
	}

	@Override
	public String getDateHeure()
	{
		String res = ""; //$NON-NLS-1$
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getDateHeure();
		return res;
	}

	/**
	 * Without a value, a new zero BigDecimal is returned.
	 */
	@Override
	public BigDecimal getMonetaire()
	{
		BigDecimal res = new BigDecimal(0);
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getMonetaire();
		return res;
	}

	@Override
	public long getDuree()
	{
		long res = 0;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.getDuree();
		return res;
	}

	/**
	 * With no value, isNull and isValeurNull return true and isNotNull returns false, so the three
	 * agree.
	 */
	public boolean isNull()
	{
		boolean res = true;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.isNull();
		return res;
	}

	public boolean isNotNull()
	{
		boolean res = false;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.isNotNull();
		return res;
	}

	public boolean isValeurNull()
	{
		boolean res = true;
		WDObjet vlValeur = getValeur();
		if (vlValeur != null)
			res = vlValeur.isValeurNull();
		return res;
	}

	/**
	 * The operators return results from the value and leave the element unchanged; only opInc and
	 * opDec store back.
	 */
	public WDOperand opPlus(WDObjet param)
	{
		return getValeur().opPlus(param);
	}

	public WDOperand opMoins(WDObjet param)
	{
		return getValeur().opMoins(param);
	}

	public WDOperand opMult(WDObjet param)
	{
		return getValeur().opMult(param);
	}

	public WDOperand opDiv(WDObjet param)
	{
		return getValeur().opDiv(param);
	}

	public boolean opSup(WDObjet param)
	{
		return getValeur().opSup(param);
	}

	public boolean opSupEgal(WDObjet param)
	{
		return getValeur().opSupEgal(param);
	}

	public boolean opInf(WDObjet param)
	{
		return getValeur().opInf(param);
	}

	public boolean opInfEgal(WDObjet param)
	{
		return getValeur().opInfEgal(param);
	}

	public boolean opEgal(WDObjet param)
	{
		return getValeur().opEgal(param);
	}

	public boolean opDiff(WDObjet param)
	{
		return getValeur().opDiff(param);
	}

	public WDOperand opInc()
	{
		// The result is written back through setValeur, so the increment changes the element
		// itself.
		WDOperand res = getValeur().opInc();
		setValeur(res);
		return res;
	}

	public WDOperand opDec()
	{
		WDOperand res = getValeur().opDec();
		setValeur(res);
		return res;
	}

	public WDOperand opMoinsUnaire()
	{
		return getValeur().opMoinsUnaire();
	}

	public WDOperand opMod(WDObjet param)
	{
		return getValeur().opMod(param);
	}

	public boolean opCommencePar(WDObjet param)
	{
		return getValeur().opCommencePar(param);
	}

	public boolean opEgalSouple(WDObjet param)
	{
		return getValeur().opEgalSouple(param);
	}

	public boolean opEgalTresSouple(WDObjet param)
	{
		return getValeur().opEgalTresSouple(param);
	}

	public WDChaine extraireChaine(int p1)
	{
		return getValeur().extraireChaine(p1);
	}

	public WDChaine extraireChaine(int p1, String p2)
	{
		return getValeur().extraireChaine(p1, p2);
	}

	public WDChaine extraireDebutChaine(int p1)
	{
		return getValeur().extraireDebutChaine(p1);
	}

	public WDChaine extraireDebutChaine(int p1, String p2)
	{
		return getValeur().extraireDebutChaine(p1, p2);
	}

	public WDChaine extraireFinChaine(int p1)
	{
		return getValeur().extraireFinChaine(p1);
	}

	public WDChaine extraireFinChaine(int p1, String p2)
	{
		return getValeur().extraireFinChaine(p1, p2);
	}

	public WDChaine extrairePartieChaine(int p1, int p2)
	{
		return getValeur().extrairePartieChaine(p1, p2);
	}

	public WDChaine extrairePartieChaine(int p1, int p2, String p3)
	{
		return getValeur().extrairePartieChaine(p1, p2, p3);
	}

	public WDChaine extraireSousChaine(int p1, int p2)
	{
		return getValeur().extraireSousChaine(p1, p2);
	}

	public WDChaine extraireSousChaine(int p1, int p2, String p3)
	{
		return getValeur().extraireSousChaine(p1, p2, p3);
	}

	public void prendreFocus() throws WDException
	{
	}

	public WDElement getMonParent()
	{
		return getFenetreMere();
	}

	/**
	 * An element has no data source here: it reports an error naming this element and returns
	 * null.
	 */
	public FichierHyperFile getMaSource()
	{
		WDAPIJava.erreur(WDMSG.formaterMessage(chaines[0], nom));
		return null;
	}

	/**
	 * -1 means no tab number.
	 */
	public int _getNumTab()
	{
		return -1;
	}

	public String getMessageMauvaisePropriete(String nomPropriete)
	{
		return WDMSG.getMessage(chaines[1]);
	}
	
	
	/*---------------------------------------------*/
	/* Methodes et variables specifiques a java */
	/*---------------------------------------------*/
	public String getName()
	{
		// A WDException from the conversion is swallowed and an empty name is returned instead.
		try
		{
			return getNom().getString();
		}
		catch (WDException e)
		{
		}
		return ""; //$NON-NLS-1$
	}

	public String getTypeName()
	{
		try
		{
			// A failure to get the type name gives an empty string, as in getName.
			return getNomType();
		}
		catch (WDException e)
		{
		}
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Colour is not kept at this level: setting does nothing and both getters always return black.
	 */
	public void setBackground(Color c)
	{
		
	}
	
	public Color getBackground()
	{
		return Color.black;
	}
	
	public void setForeground(Color c)
	{
		
	}
	
	public Color getForeground()
	{
		return Color.black;
	}
	
	// convertit la chaine en caracteres, un caractere seul est masque par 10
	private static char[] chaineVersCaracteres(String chaine)
	{
		char[] res = chaine.toCharArray();
		if (res.length<2)
		{
			res[0]^=10;
		}
		return res;
	}
	
	// dechiffre par ou exclusif avec une cle cyclique de 5 valeurs
	private static String dechiffrerChaine(char[] chars)
	{		
		for(int i=0,j=chars.length;i<j;i++) 
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 80;
					break;
				case 1:
					cle = 27;
					break;
				case 2:
					cle = 73;
					break;
				case 3:
					cle = 19;
					break;
				default:
					cle = 10;
					break;
			}
			chars[i]^=cle;
		}
		// intern() returns the shared instance, so equal results are one String object.
		return new String(chars).intern();
	}	
}
