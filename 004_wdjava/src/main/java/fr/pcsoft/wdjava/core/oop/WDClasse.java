package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Presentation;

/**
 * Base des classes et structures WL générées : leurs membres se trouvent par leur nom WL (en
 * minuscules, getMembreByName) ou par leur rang (getMembreByIndex) ; une structure se copie membre
 * à membre.
 */
public abstract class WDClasse extends WDObjet implements fr.pcsoft.wdjava.core.poo.TypeDescriptor
{
	/** La description d'un membre, remplie par getMembreByIndex. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		public String m_strNomSerialisation;
		public String m_strMapping;
		public int m_nOptCopie;
		public int m_nOptCopieEltTableau;
		public boolean m_bAssocie;
	}

	public WDProjet getProjet()
	{
		// With no project, getEnsemble also returns null.
		return null;
	}

	public IWDEnsembleElement getEnsemble()
	{
		return getProjet();
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	protected WDObjet getMembreByName(String nomMembre)
	{
		return null;
	}

	/**
	 * Loops stop at the first false, so generated classes must number their members from 0 with no
	 * gap. Callers reuse one Membre, so every field must be overwritten.
	 */
	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int indice)
	{
		return null;
	}

	/** Le membre de ce nom WL (sans casse), ou null. */
	public WDObjet getMembre(String nomMembre)
	{
		// Generated lookups must key on lowercase names. A null name throws here.
		return getMembreByName(nomMembre.toLowerCase());
	}

	@Override
	public WDObjet get(String membre)
	{
		WDObjet m = getMembre(membre);
		// Names that are not members fall back to WDObjet's own lookup.
		return m != null ? m : super.get(membre);
	}

	/** Affectation d'une structure ou d'une instance de la même classe : chaque membre prend la valeur du membre de même nom. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// A value that is not a WDClasse, or self-assignment, leaves every member unchanged.
		WDClasse source = valeur == null ? null : valeur.checkType(WDClasse.class);
		if (source == null || source == this)
			return;
		Membre m = new Membre();
		for (int i = 0; getMembreByIndex(i, m); i++)
		{
			WDObjet s = source.getMembre(m.m_strNomMembreWL);
			// Members that the source lacks keep their current value.
			if (s != null)
				m.m_refMembre.setValeur(s);
		}
	}

	/** Les membres en une chaîne : nom=valeur par ligne, sauf les noms de strExclusions (séparés par des virgules). */
	public String membresVersChaine(String strExclusions)
	{
		// Names are split on commas with their surrounding spaces and matched without case: "Nom ,
		// AGE" excludes nom and age. A null list throws.
		java.util.List<String> exclus = java.util.Arrays.asList(strExclusions.toLowerCase().split("\\s*,\\s*"));
		StringBuilder sb = new StringBuilder();
		Membre m = new Membre();
		for (int i = 0; getMembreByIndex(i, m); i++)
			if (!exclus.contains(m.m_strNomMembreWL.toLowerCase()))
				sb.append(m.m_strNomMembreWL).append('=').append(m.m_refMembre.getString()).append('\n');
		return sb.toString();
	}

	/** Les membres depuis des lignes nom=valeur. */
	public void chaineVersMembre(String[] strTabCaracteres)
	{
		for (String ligne : strTabCaracteres)
		{
			int egal = ligne.indexOf('=');
			// Lines with no '=' or a leading '=' are skipped. Only the first '=' splits, so
			// "a=b=c" sets a to "b=c".
			WDObjet membre = egal > 0 ? getMembre(ligne.substring(0, egal)) : null;
			if (membre != null)
				membre.setValeur(ligne.substring(egal + 1));
		}
	}

	/** Le nombre de membres. */
	public int getSizeOf()
	{
		int n = 0;
		// Counts by probing from 0, so each call walks all members.
		while (getMembreByIndex(n, new Membre()))
			n++;
		return n;
	}

	public void propagatePresentation(Presentation presentation, boolean bRoot)
	{
	}

	protected void destructeur()
	{
	}

	protected static void initDeclarationClasse(String nomClasse)
	{
	}

	protected static void finDeclarationClasse()
	{
	}

	protected void initExecConstructeurClasse()
	{
	}

	protected void finExecConstructeurClasse()
	{
	}

	protected void initExecMethodeClasse(String nomMethode)
	{
	}

	protected void finExecMethodeClasse()
	{
	}
}
