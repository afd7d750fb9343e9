package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.model.TableDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Combo fichier : ses éléments sont les enregistrements du fichier HF de sa source
 * (setSourceRemplissage), parcourus sur la rubrique donnée ; chacun affiche la rubrique affichée,
 * et la valeur du combo est la rubrique mémorisée de l'élément choisi.
 */
public class WDComboFichier extends WDCombo
{
	/**
	 * An empty fichier means no source, and remplir then does nothing.
	 */
	private String fichier = "", rubriqueAffichee = "", rubriqueMemorisee = "", rubriqueParcourue = "";
	private final List<String> valeurs = new ArrayList<String>();
	/**
	 * Last value asked for through setValeur. remplir selects it again after each refill,
	 * including one that lists it for the first time.
	 */
	private String valeurEnAttente;

	public WDComboFichier()
	{
		super();
	}

	/**
	 * Only stores the source. Reading happens in terminerInitialisation or a later remplir.
	 */
	public void setSourceRemplissage(String fichier, String rubriqueAffichee, String rubriqueMemorisee, String rubriqueParcourue, boolean parcoursAuto, String filtre)
	{
		this.fichier = fichier;
		this.rubriqueAffichee = rubriqueAffichee;
		this.rubriqueMemorisee = rubriqueMemorisee;
		this.rubriqueParcourue = rubriqueParcourue;
	}

	public WDEntier getTypeRemplissage()
	{
		return new WDEntier(0);
	}

	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		remplir();
	}

	/** Relit le fichier (l'enregistrement en cours du fichier reste le même). */
	public void remplir()
	{
		if (fichier.isEmpty())
			return;
		// Element i of the combo matches valeurs.get(i - 1), so both lists are cleared and filled
		// together.
		supprimerTout();
		valeurs.clear();
		for (String[] e : lireElements(fichier, rubriqueAffichee, rubriqueMemorisee, rubriqueParcourue))
		{
			ajouterElement(e[0]);
			valeurs.add(e[1]);
		}
		if (valeurEnAttente != null)
			setValeur(valeurEnAttente);
	}

	/** Les éléments (rubrique affichée, rubrique mémorisée) des enregistrements du fichier dans l'ordre de la
	 *  rubrique parcourue ; l'enregistrement en cours du fichier reste le même. */
	public static List<String[]> lireElements(String fichier, String rubriqueAffichee, String rubriqueMemorisee, String rubriqueParcourue)
	{
		List<String[]> elements = new ArrayList<String[]>();
		TableDefinition f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		// Record number to restore after the scan. 0 or less means no current record, and nothing
		// is re-read.
		long courant = WDAPIHF.hNumEnr(f).getLong();
		WDObjet rubrique = WDAPIHF.getRubriqueSansCasseNiAccent(rubriqueParcourue);
		// Stops at the first failed read or once the file is out of range, whichever comes first.
		for (boolean ok = WDAPIHF.hLitPremier(f, rubrique).getBoolean(); ok && !WDAPIHF.hEnDehors(f).getBoolean(); ok = WDAPIHF.hLitSuivant(f, rubrique).getBoolean())
			elements.add(new String[] { f.getRubriqueSansCasseNiAccent(rubriqueAffichee).getString(), f.getRubriqueSansCasseNiAccent(rubriqueMemorisee).getString() });
		if (courant > 0)
			WDAPIHF.hLit(f, courant);
		return elements;
	}

	/** La rubrique mémorisée de l'élément choisi (vide sans choix). */
	@Override
	public WDObjet getValeur()
	{
		// The base value is the 1-based element index, with 0 meaning no choice. Example: third
		// element gives valeurs.get(2).
		int i = super.getValeur().getInt();
		return new WDChaineU(i < 1 || i > valeurs.size() ? "" : valeurs.get(i - 1));
	}

	/** Choisit l'élément dont la rubrique mémorisée a cette valeur. */
	@Override
	public void setValeur(String v)
	{
		valeurEnAttente = v;
		// An unknown value gives indexOf -1 + 1 = 0, meaning no selection. It stays pending until
		// a refill lists it.
		super.setValeur(String.valueOf(valeurs.indexOf(v) + 1));
	}
}
