package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.HeaderCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.RowModelBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.b.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.renderer.BaseCellRenderer;
import fr.pcsoft.wdjava.ui.menu.ContextMenuHost;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Colonne de table : sa table (contexte), son indice de création, la colonne Swing, son titre et
 * les champs de saisie qui affichent (rendu) et éditent ses cellules.
 */
public abstract class WDColonne extends ChampBase implements ColonneIndexee, ColumnControl
{
	/**
	 * Null until setTable runs. getValeur, setValeur, valeurCellule and getFenetreMere allow for
	 * null; the other table accessors expect setTable to have run first.
	 */
	protected WDTable contexte;
	/**
	 * Creation index. Every read and write of a cell uses it as the model column, so moving the
	 * column on screen never changes which data it reaches.
	 */
	protected int indice;
	/**
	 * May be null. The setters below record their value in any case and copy it to the Swing
	 * column only when one exists.
	 */
	protected TableColumn colonneTable;
	protected HeaderCellRenderer headerRenderer;
	protected String titre = "";
	protected Font policeColonne;
	/**
	 * Moving and resizing default to on; sorting, search and multiline default to off.
	 */
	private boolean triable, deplacable = true, ajustable = true, avecRecherche, multiligne;
	private int largeurMinColonne;

	/** Place la colonne dans sa table, au rang donné. */
	public void setTable(WDTable table, int indiceCreation)
	{
		contexte = table;
		indice = indiceCreation;
	}

	public JTable getCompTable()
	{
		return contexte.getTable();
	}

	public TableColumn getColonneTable()
	{
		return colonneTable;
	}

	/** Réglages du champ associé à la colonne (le code généré les y fait). */
	protected void initChampAssocie()
	{
	}

	public abstract CellEditorBase getCellEditor();

	public abstract BaseCellRenderer getCellRenderer();

	public abstract void activerEcouteurModification();

	protected abstract void setSaisieObligatoire(boolean obligatoire);

	protected abstract void setFinSaisieAutomatique(boolean automatique);

	protected abstract void setNullSiVide(boolean nullSiVide);

	protected abstract void setDefilementHorizontal(boolean b);

	protected abstract void setDefilementVertical(boolean b);

	protected abstract void setModeAscenseur(int horizontal, int vertical);

	public abstract void setEffacementAutomatique(boolean b);

	public void setMotDePasse(WDObjet motDePasse)
	{
	}

	public WDObjet getMotDePasse()
	{
		// A column is not a password field unless a subclass says so, so this is always false
		// here.
		return new WDBooleen(false);
	}

	public abstract void setCurseur(int position);

	public abstract WDEntier getCurseur();

	public abstract void setFinCurseur(int position);

	public abstract WDEntier getFinCurseur();

	public abstract void setTaille(int taille);

	public abstract WDEntier getTaille();

	public abstract void setMasqueAffichage(WDObjet masque);

	public abstract WDObjet getMasqueAffichage();

	/** La valeur d'une cellule de la colonne, typée selon la saisie de la colonne. */
	public WDObjet convertToWDObjet(String valeur)
	{
		// By default the cell text stays a string; typed columns override this conversion.
		return new WDChaine(valeur);
	}

	public boolean isColonneNumerique()
	{
		return false;
	}

	public boolean isColonneMultiligne()
	{
		return multiligne;
	}

	public void setMultiligne(boolean b)
	{
		multiligne = b;
	}

	/** La valeur de la colonne a changé (saisie dans une cellule). */
	/** La valeur de la colonne : celle de sa cellule dans la ligne sélectionnée. */
	@Override
	public WDObjet getValeur()
	{
		// With no table or no selected row, -1 reaches valeurCellule, which returns the empty
		// value.
		return valeurCellule(contexte == null ? -1 : contexte.getTable().getSelectedRow());
	}

	/** Affecter la colonne, c'est affecter sa cellule dans la ligne sélectionnée. */
	@Override
	public void setValeur(String valeur)
	{
		// With no table or no selected row, the assignment is dropped without error.
		int ligne = contexte == null ? -1 : contexte.getTable().getSelectedRow();
		if (ligne >= 0)
			contexte.getTable().getModel().setValueAt(valeur, ligne, indice);
	}

	/** Colonne[i] : la valeur de sa cellule à la ligne i (de 1 au nombre de lignes). */
	@Override
	public WDObjet get(WDObjet ligne)
	{
		// Ranks start at 1, so Colonne[1] reads model row 0. A rank outside 1..row count gives the
		// empty value.
		return valeurCellule(ligne.getInt() - 1);
	}

	private WDObjet valeurCellule(int ligne)
	{
		javax.swing.table.TableModel m = contexte == null ? null : contexte.getTable().getModel();
		// An out-of-range row or a null cell becomes "" before conversion, so callers never
		// receive null from here.
		Object o = m != null && ligne >= 0 && ligne < m.getRowCount() ? m.getValueAt(ligne, indice) : null;
		return convertToWDObjet(o == null ? "" : o.toString());
	}

	/** Le texte affiché pour la valeur d'une cellule (une combo affiche le libellé de l'élément choisi). */
	public String getValeurAfficheeAt(Object valeur, int ligne, boolean avecVolatile)
	{
		return valeur == null ? "" : valeur.toString();
	}

	/** La saisie d'une cellule de la colonne se termine : le code de sortie de la colonne. */
	public void sortirCellule()
	{
		traiter(this::sortieChamp);
	}

	public void notifModificationColonne()
	{
	}

	/** La colonne est affichée (le menu contextuel de la table la coche et la compte). */
	public WDBooleen getVisible()
	{
		return new WDBooleen(isVisible());
	}

	/** La colonne a son option dans le sous-menu des colonnes du menu contextuel de la table. */
	public boolean isDansMenuCtxTable()
	{
		return true;
	}

	@Override
	public int getIndiceCreation()
	{
		return indice;
	}

	@Override
	public int getIndiceCourant()
	{
		// Before the Swing column exists, the view rank equals the creation rank. After that, a
		// moved column reports its on-screen position.
		return colonneTable == null ? indice : contexte.getTable().convertColumnIndexToView(indice);
	}

	@Override
	public ContextMenuHost getMenuCtx()
	{
		return null;
	}

	@Override
	public boolean isColonne()
	{
		return true;
	}

	/** La table de la colonne. */
	public WDTable getTable()
	{
		return contexte;
	}

	/** Le conteneur de la colonne : sa table. */
	@Override
	public Object getPere()
	{
		return contexte;
	}

	/** La fenêtre de la table de la colonne. */
	@Override
	public fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp getFenetreMere()
	{
		return contexte != null ? contexte.getFenetreMere() : super.getFenetreMere();
	}

	/** Cherche l'élément dans la colonne (à partir de la ligne en cours si !depuisDebut) ; renvoie son rang ou -1. */
	public int chercherElement(String element, boolean depuisDebut, int casse)
	{
		RowModelBase m = contexte.getTableModele();
		// Search starts at the selected row, which is included. If nothing is selected (-1), it
		// starts at row 0. The result is a 1-based rank.
		int debut = depuisDebut ? 0 : Math.max(0, contexte.getTable().getSelectedRow());
		for (int l = debut; l < m.getRowCount(false); l++)
		{
			// String.valueOf turns a null cell into the text "null". A casse of 0 ignores case;
			// any other value compares exactly.
			String v = String.valueOf(m.getValueAt(l, indice));
			if (casse == 0 ? v.equalsIgnoreCase(element) : v.equals(element))
				return l + 1;
		}
		return -1;
	}

	/** Modifie la cellule de la colonne à la ligne (rang à partir de 1 ; -1 : ligne en cours). */
	public void modifierElement(String element, int ligne)
	{
		// A rank below 1 means the selected row. If there is no selection or the rank is past the
		// last row, the table is left unchanged.
		int l = ligne < 1 ? contexte.getTable().getSelectedRow() : ligne - 1;
		if (l >= 0 && l < contexte.getTableModele().getRowCount(false))
			contexte.getTableModele().setValueAt(element, l, indice);
	}

	public void afficherZoneRecherche()
	{
		contexte.afficherZoneDeRecherche(indice);
	}

	@Override
	public boolean isFenetre()
	{
		return false;
	}

	public String getToolTipText()
	{
		return bulle;
	}

	// --- Réglages du code généré ----------------------------------------------------

	public void setTitre(String t)
	{
		titre = t;
		// The title is kept even before the Swing column exists; terminerInitialisation copies it
		// over then.
		if (colonneTable != null)
			colonneTable.setHeaderValue(t);
	}

	public String getTitre()
	{
		return titre;
	}

	@Override
	public void setLargeurInitiale(int l)
	{
		super.setLargeurInitiale(l);
		if (colonneTable != null)
			colonneTable.setPreferredWidth(l);
	}

	public void setLargeurMin(int l)
	{
		largeurMinColonne = l;
		if (colonneTable != null)
			colonneTable.setMinWidth(l);
	}

	public void setTriable(boolean b)
	{
		triable = b;
	}

	public WDBooleen getTriable()
	{
		return new WDBooleen(triable);
	}

	public void setDeplacable(boolean b)
	{
		deplacable = b;
	}

	public boolean isDeplacable()
	{
		return deplacable;
	}

	public void setTauxAncrageLargeur(int taux)
	{
	}

	public void setAjustable(boolean b)
	{
		ajustable = b;
		if (colonneTable != null)
			colonneTable.setResizable(b);
	}

	public void setAvecRecherche(boolean b)
	{
		avecRecherche = b;
	}

	public boolean isAvecRecherche()
	{
		return avecRecherche;
	}

	public void setPoliceColonne(Font police)
	{
		policeColonne = police;
	}

	public Font getPoliceColonne()
	{
		return policeColonne;
	}

	/** La colonne Swing prend le titre, la largeur et les réglages de la colonne. */
	@Override
	public void terminerInitialisation()
	{
		// The stored settings reach the Swing column only here, so a column created after setTitre
		// or setLargeurMin still gets them.
		initialise = true;
		if (colonneTable != null)
		{
			colonneTable.setHeaderValue(titre);
			colonneTable.setPreferredWidth(largeur);
			colonneTable.setWidth(largeur);
			// A negative minimum becomes 0. Swing's setMinWidth also raises the width and
			// preferred width up to the minimum: largeur 40 with a minimum of 60 shows 60 pixels.
			colonneTable.setMinWidth(Math.max(largeurMinColonne, 0));
			colonneTable.setResizable(ajustable);
		}
	}
}
