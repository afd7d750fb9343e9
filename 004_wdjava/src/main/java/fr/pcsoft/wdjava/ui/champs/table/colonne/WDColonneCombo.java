package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;
import fr.pcsoft.wdjava.ui.champs.table.b.CellEditorBase;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Classe permettant la gestion d'un colonne de champ de type combo-box.<br>
 * Sur la base construite : une colonne de saisie simple (son rendu, son modèle) dont l'éditeur est
 * une combo ; chaque élément a son libellé et sa valeur mémorisée (celle qui suit gLien, sinon son
 * rang), et la cellule garde la valeur mémorisée de l'élément choisi.
 */
public class WDColonneCombo extends WDColonneTexteSimple implements ChampListeImage
{
	/**
	 * Composant représentant le champ combo
	 */
	protected JComboBox<String> combo;
	private ComboCellEditor comboEditor;
	private final List<String> valeurs = new ArrayList<String>();
	private String contenuInitial = "";
	private boolean triee;

	public WDColonneCombo()
	{
		super();
		combo = new JComboBox<String>();
	}

	public void release()
	{
		super.release();
		combo = null;
		comboEditor = null;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		comboEditor = new ComboCellEditor();
		combo.addActionListener(e -> {
			if (comboEditor != null && getCompTable().isEditing())
				comboEditor.stopCellEditing();
		});
		// comme celle de la cellule de saisie, l'édition finit quand la combo perd le focus
		combo.addFocusListener(new java.awt.event.FocusAdapter()
		{
			@Override
			public void focusLost(java.awt.event.FocusEvent e)
			{
				getTable().stopperEditionSurPerteFocus(e);
			}
		});
		getTable().installerEditeur(this, comboEditor);
	}

	@Override
	public CellEditorBase getCellEditor()
	{
		return comboEditor;
	}

	/**
	 * Permet d'obtenir la chaine correspondant à la valeur affichée pour une valeur mémorisée.
	 */
	public String getValeurAfficheeAt(Object p_valeur, int p_indiceLigne, boolean p_avecVolatile)
	{
		int nIndice = indiceDe(p_valeur);
		return nIndice < 0 ? (p_valeur == null ? "" : p_valeur.toString()) : combo.getItemAt(nIndice);
	}

	/** La valeur mémorisée d'un élément : celle qui suit gLien, sinon son rang (comme la valeur d'une combo). */
	private String valeurMemorisee(int i)
	{
		return valeurs.get(i) != null ? valeurs.get(i) : String.valueOf(i + 1);
	}

	private int indiceDe(Object valeur)
	{
		String v = valeur == null ? "" : valeur.toString();
		for (int i = 0; i < valeurs.size(); i++)
			if (valeurMemorisee(i).equals(v))
				return i;
		return -1;
	}

	public boolean isColonneCombo()
	{
		return true;
	}

	public boolean isCombo()
	{
		return true;
	}

	/** Ajoute un élément : son libellé, suivi de sa valeur mémorisée après le séparateur de gLien. */
	public void ajouterElement(String element)
	{
		int lien = element.indexOf(WDAPIDessin.SEPARATEUR_LIEN);
		String libelle = lien < 0 ? element : element.substring(0, lien);
		String valeur = lien < 0 ? null : element.substring(lien + 1);
		if (triee)
		{
			int i = 0;
			while (i < combo.getItemCount() && combo.getItemAt(i).compareToIgnoreCase(libelle) <= 0)
				i++;
			combo.insertItemAt(libelle, i);
			valeurs.add(i, valeur);
		}
		else
		{
			combo.addItem(libelle);
			valeurs.add(valeur);
		}
	}

	@Override
	public boolean ajouterElement(String libelle, WDObjet image)
	{
		ajouterElement(libelle);
		return true;
	}

	@Override
	public void modifierElement(String libelle, WDObjet rang, int colonne)
	{
		int i = rang.getInt() - 1;
		if (i >= 0 && i < valeurs.size())
		{
			supprimerElement(i);
			insererElement(libelle, null, i + 1);
		}
	}

	@Override
	public boolean insererElement(String libelle, WDObjet valeur, int indice)
	{
		int lien = libelle.indexOf(WDAPIDessin.SEPARATEUR_LIEN);
		int i = Math.max(0, Math.min(indice - 1, valeurs.size()));
		combo.insertItemAt(lien < 0 ? libelle : libelle.substring(0, lien), i);
		valeurs.add(i, lien < 0 ? null : libelle.substring(lien + 1));
		return true;
	}

	@Override
	public boolean insererElement(String libelle, WDObjet rang)
	{
		return insererElement(libelle, null, rang.getInt());
	}

	private void supprimerElement(int i)
	{
		combo.removeItemAt(i);
		valeurs.remove(i);
	}

	@Override
	public void supprimerTout()
	{
		combo.removeAllItems();
		valeurs.clear();
	}

	/** Le contenu initial : un élément par ligne. */
	public void setContenuInitial(String contenu)
	{
		contenuInitial = contenu;
		supprimerTout();
		if (contenu.length() > 0)
			for (String element : contenu.split("\r\n", -1))
				ajouterElement(element);
	}

	public WDChaine getContenuInitial()
	{
		return new WDChaine(contenuInitial);
	}

	/**
	 * Déroule la liste associée à la combo de la ligne sélectionnée (l'édition de la cellule est
	 * activée).
	 */
	public void deroule()
	{
		int nCol = getCompTable().convertColumnIndexToView(getIndiceCreation());
		int nLigne = getCompTable().getSelectedRow();
		if (nLigne >= 0 && getCompTable().editCellAt(nLigne, nCol))
			combo.showPopup();
	}

	/** Enroule la liste associée à la combo. */
	public void enroule()
	{
		combo.hidePopup();
	}

	public boolean isMemoire()
	{
		return true;
	}

	protected void setAvecSaisie(boolean p_valeur)
	{
		avecSaisie = p_valeur;
		combo.setEditable(p_valeur);
		if (!p_valeur)
		{
			setAvecRecherche(false);
		}
	}

	public boolean getAvecSaisie()
	{
		return avecSaisie;
	}

	public void setTriee(boolean p_valeur)
	{
		triee = p_valeur;
	}

	public WDBooleen getTriee()
	{
		return new WDBooleen(triee);
	}

	/** Rang (à partir de 1) de l'élément choisi dans la combo, -1 sans choix. */
	public int getIndiceSelectionne()
	{
		int nIndiceElt = combo.getSelectedIndex();
		return nIndiceElt >= 0 ? nIndiceElt + 1 : nIndiceElt;
	}

	public boolean isValeurVide(String p_valeur)
	{
		return (avecSaisie && p_valeur.equals("")) || (!avecSaisie && p_valeur.equals(valeurVide));
	}

	// La valeur vide pour la combo n'est pas la même suivant que l'on est en mode EDIT/READ ou non
	private static final String valeurVide = xorToString(xorChars(""));
	private boolean avecSaisie = false;

	private static char[] xorChars(String p_valeur)
	{
		char[] t = p_valeur.toCharArray();
		if (t.length < 2 && t.length > 0)
		{
			t[0] = (char) (t[0] ^ 'Y');
		}
		return t;
	}

	// Décodage XOR de la chaîne, la clé dépend de la position du caractère
	private static String xorToString(char[] p_valeur)
	{
		for (int i = 0, n = p_valeur.length; n > i; i++)
		{
			int cle;
			switch (i % 5)
			{
			case 0:
				cle = 8;
				break;
			case 1:
				cle = 44;
				break;
			case 2:
				cle = 69;
				break;
			case 3:
				cle = 81;
				break;
			default:
				cle = 89;
				break;
			}
			p_valeur[i] = (char) (p_valeur[i] ^ cle);
		}
		return new String(p_valeur).intern();
	}

	/** L'éditeur des cellules : la combo, positionnée sur l'élément de la valeur mémorisée. */
	private class ComboCellEditor extends CellEditorBase
	{
		ComboCellEditor()
		{
			super(WDColonneCombo.this.getTable(), WDColonneCombo.this);
		}

		@Override
		public JComponent getEditorComponent()
		{
			return combo;
		}

		@Override
		public JComponent getComponent()
		{
			return combo;
		}

		@Override
		public Color getBackgroundColor()
		{
			return combo.getBackground();
		}

		@Override
		public void configure(Object value, int row, int columnIndex, boolean isSelected)
		{
			int i = indiceDe(value);
			if (i >= 0)
				combo.setSelectedIndex(i);
			else if (avecSaisie)
				combo.setSelectedItem(value == null ? "" : value.toString());
			else
				combo.setSelectedIndex(-1);
		}

		@Override
		public Object getCellEditorValue()
		{
			int i = combo.getSelectedIndex();
			if (i >= 0)
				return valeurMemorisee(i);
			Object saisie = combo.getSelectedItem();
			return saisie == null ? "" : saisie.toString();
		}

		@Override
		public <T extends ChampBase> T getEditorOfType(Class<T> type)
		{
			return null;
		}
	}
}
