package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.util.ArrayList;
import java.util.List;

/**
 * Table fichier en accès direct : ses lignes sont les enregistrements du fichier HF de sa source
 * (setSourceRemplissage), parcourus sur la rubrique donnée ; chaque colonne affiche la rubrique à
 * laquelle elle est liée (setLiaisonFichier). La ligne sélectionnée devient l'enregistrement en cours
 * du fichier (les fiches le lisent par FichierVersEcran), TableSupprime supprime l'enregistrement et
 * TableAffiche relit le fichier.
 */
public class WDTableFichierAccesDirect extends WDTable
{
	private String fichier = "";
	private String rubriqueParcours = "";
	/**
	 * Record numbers run parallel to the rows: row l's record is at l - 1. remplir and
	 * _tableSupprime keep both lists the same length.
	 */
	private final List<Long> enregistrements = new ArrayList<Long>();
	/**
	 * null means no filter. Otherwise the value is compared with equals to the browsed item's
	 * string, so case and spaces count.
	 */
	private String filtre = null;
	/** La ligne où l'utilisateur est entré (0 : aucune). */
	private int ligneEnCours;

	/** La source : le fichier, la rubrique de parcours (les autres options restent sans effet). */
	public void setSourceRemplissage(String fichier, String rubrique, String rubriqueMemorisee, boolean parcoursAuto, String rubriqueRecherche, boolean filtre)
	{
		this.fichier = fichier;
		this.rubriqueParcours = rubrique;
	}

	/** La rubrique parcourue, et le filtre : seuls les enregistrements dont elle vaut cette valeur. */
	public void setRubriqueParcourue(String rubrique)
	{
		rubriqueParcours = rubrique;
	}

	public void setFiltre(fr.pcsoft.wdjava.core.WDObjet valeur)
	{
		filtre = valeur.getString();
	}

	/** Le double clic sur une ligne fait le clic du bouton. */
	public void setDoubleClic(final fr.pcsoft.wdjava.ui.champs.bouton.WDBouton bouton)
	{
		getTable().addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				if (e.getClickCount() == 2 && getTable().rowAtPoint(e.getPoint()) >= 0)
					bouton.clicSurBoutonGauche();
			}
		});
	}

	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		getTable().getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting())
			{
				// Leaving the old row comes before reading the new record, so the exit code still
				// sees the file on the old record. Entry then sees the new one.
				if (ligneEnCours > 0)
					sortieSaisieLigne();
				lireEnregistrementSelectionne();
				ligneEnCours = _tableSelect();
				if (ligneEnCours > 0)
					entreeSaisieLigne();
			}
		});
		remplir();
	}

	/** Relit le fichier et garde la ligne sélectionnée. */
	public void remplir()
	{
		if (fichier.isEmpty())
			return;
		// Taken before the rows are cleared. It is restored by position, not by record, and
		// dropped if the table is now shorter.
		int selection = _tableSelect();
		TableDefinition f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		super._tableSupprimeTout();
		enregistrements.clear();
		fr.pcsoft.wdjava.core.WDObjet rubrique = rubriqueParcours.isEmpty() ? null : WDAPIHF.getRubriqueSansCasseNiAccent(rubriqueParcours);
		for (boolean ok = rubriqueParcours.isEmpty() ? WDAPIHF.hLitPremier(f).getBoolean() : WDAPIHF.hLitPremier(f, rubrique).getBoolean();
			ok && !WDAPIHF.hEnDehors(f).getBoolean();
			ok = rubriqueParcours.isEmpty() ? WDAPIHF.hLitSuivant(f).getBoolean() : WDAPIHF.hLitSuivant(f, rubrique).getBoolean())
		{
			// A filtered record gets no row and no number, which keeps both lists aligned; the
			// loop still reads on.
			if (filtre != null && !f.getRubriqueSansCasseNiAccent(rubriqueParcours).getString().equals(filtre))
				continue;
			Object[] valeurs = new Object[getNbColonne()];
			for (int i = 0; i < valeurs.length; i++)
			{
				WDColonne c = getColonneA(i, true);
				valeurs[i] = c.getLiaisonRubrique().isEmpty() ? "" : f.getRubriqueSansCasseNiAccent(c.getLiaisonRubrique()).getString();
			}
			super._tableAjouteLigne(valeurs);
			enregistrements.add(WDAPIHF.hNumEnr(f).getLong());
		}
		if (selection > 0 && selection <= enregistrements.size())
			_tableSelectPlus(new int[] { selection });
		// the file's current record is the selected row's (a row selected as it was added was not read yet)
		lireEnregistrementSelectionne();
	}

	private void lireEnregistrementSelectionne()
	{
		int l = _tableSelect();
		if (l > 0 && l <= enregistrements.size())
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent(fichier), enregistrements.get(l - 1));
	}

	@Override
	public void _tableAffiche(String mode)
	{
		remplir();
	}

	@Override
	public void _tableAffiche(int rang)
	{
		remplir();
		_tablePosition(rang);
	}

	/** TableSupprime : l'enregistrement de la ligne est supprimé du fichier, puis la ligne. */
	@Override
	public void _tableSupprime(int rang)
	{
		// A rang below 1 means the selected row. If reading or deleting the record fails, neither
		// the number nor the row is removed.
		int l = rang < 1 ? _tableSelect() : rang;
		if (l > 0 && l <= enregistrements.size())
		{
			TableDefinition f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
			if (!WDAPIHF.hLit(f, enregistrements.get(l - 1)).getBoolean() || !WDAPIHF.hSupprime(f).getBoolean())
				return;
			enregistrements.remove(l - 1);
		}
		super._tableSupprime(rang);
	}
}
