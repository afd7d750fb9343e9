package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Zone répétée : des occurrences (lignes) faites des mêmes attributs (colonnes), chacun nommé
 * comme le champ qu'il répète. ZR[i].ATTRIBUT se lit par get(i).get("ATTRIBUT"), et
 * ZoneRépétéeOccurrence par la propriété Occurrence.
 */
public class WDZoneRepetee extends ChampBase
{
	/**
	 * Attribute names in column order. An attribute's index here is its column in modele, so
	 * ajouterAttribut always adds both together.
	 */
	private final List<String> attributs = new ArrayList<String>();
	private final DefaultTableModel modele = new DefaultTableModel();
	private final JTable table = new JTable(modele);
	private final JScrollPane defilement = new JScrollPane(table);

	public WDZoneRepetee()
	{
		super();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(defilement, BorderLayout.CENTER);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		// The table itself, not the scroll pane that holds it.
		return table;
	}

	/** Ajoute l'attribut de ce nom (une colonne), avec le libellé de son champ. */
	public void ajouterAttribut(String nom, String libelle)
	{
		attributs.add(nom);
		modele.addColumn(libelle);
	}

	/** ZoneRépétéeAjouteLigne : une occurrence de plus, ses valeurs dans l'ordre des attributs. */
	public int ajouterLigne(WDObjet... valeurs)
	{
		// Values past the attribute count are dropped. Missing ones stay null, and
		// getValeurAttribut reads them back as "".
		Object[] ligne = new Object[attributs.size()];
		for (int i = 0; i < ligne.length && i < valeurs.length; i++)
			ligne[i] = valeurs[i];
		modele.addRow(ligne);
		// The new occurrence's number, from 1. The third row added returns 3.
		return modele.getRowCount();
	}

	/** ZoneRépétéeSupprimeTout. */
	public void supprimerTout()
	{
		// An edit in progress is stopped first, so the editor does not later write into a row that
		// setRowCount removed.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		modele.setRowCount(0);
	}

	public int getOccurrence()
	{
		// Stopping an edit in progress writes its typed value to the model, so reads after this
		// call see it.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		return modele.getRowCount();
	}

	/** La valeur d'un attribut d'une occurrence (de 1 à Occurrence). */
	public WDObjet getValeurAttribut(int indice, String attribut)
	{
		int col = attributs.indexOf(attribut);
		// Occurrences run from 1 to Occurrence. An unknown attribute or an index outside that
		// range raises the error.
		if (col < 0 || indice < 1 || indice > getOccurrence())
			throw new fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException(nom + ": " + attribut + "[" + indice + "]");
		Object v = modele.getValueAt(indice - 1, col);
		// Cells that are not a WDObjet, such as text written by the table's editor, come back as a
		// WDChaine; null comes back as "".
		return v instanceof WDObjet ? (WDObjet) v : new WDChaine(v == null ? "" : v.toString());
	}

	/** ZR[indice] : l'occurrence, dont les attributs se lisent par leur nom. */
	@Override
	public WDObjet get(WDObjet indice)
	{
		// Only the index is kept and values are read on each access. An index out of range fails
		// only when an attribute is read.
		return new Occurrence(indice.getInt());
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		// Occurrence counts the rows, after any edit in progress is stopped.
		if (p == EWDPropriete.PROP_OCCURRENCE)
			return new WDEntier(getOccurrence());
		return super.getProp(p);
	}

	private class Occurrence extends WDObjet
	{
		private final int indice;

		Occurrence(int indice)
		{
			this.indice = indice;
		}

		@Override
		public WDObjet get(String membre)
		{
			return getValeurAttribut(indice, membre);
		}
	}
}
