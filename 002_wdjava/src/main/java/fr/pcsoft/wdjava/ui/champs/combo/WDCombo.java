package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Combo : une liste déroulante dont chaque élément a un libellé et, après gLien, une valeur
 * mémorisée. Sa valeur est le rang de l'élément choisi (-1 sans choix).
 */
public class WDCombo extends ChampBase implements ChampListeImage
{
	private final JComboBox<String> combo = new JComboBox<String>();
	/**
	 * One entry per combo item at the same index. Every add, insert, change and removal must keep
	 * both lists in step.
	 */
	private final List<String> valeursMemorisees = new ArrayList<String>();

	public WDCombo()
	{
		mainPanel.add(combo);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return combo;
	}

	/** La liste dans sa zone, le libellé dans la sienne à sa gauche (comme un champ de saisie). */
	@Override
	public void setRectCompPrincipal(int x, int y, int l, int h)
	{
		placerLibelle(x, h);
	}

	/** Ajoute l'élément ; ce qui suit le séparateur de gLien est sa valeur mémorisée. */
	public int ajouterElement(String element)
	{
		// Without the separator, the whole text is both the label and the stored value.
		int lien = element.indexOf(WDAPIDessin.SEPARATEUR_LIEN);
		// addItem choisit le premier élément d'une combo vide : sans lancer le code de sélection
		remplissage = true;
		combo.addItem(lien < 0 ? element : element.substring(0, lien));
		remplissage = false;
		valeursMemorisees.add(lien < 0 ? element : element.substring(lien + 1));
		// The new element is last, so the count is its rank from 1.
		return combo.getItemCount();
	}

	/** ListeAjoute : l'élément (et sa valeur gLien) à la fin. */
	public boolean ajouterElement(String libelle, WDObjet image)
	{
		// des éléments séparés par des RC : un élément chacun
		for (String e : libelle.split("\r\n"))
			ajouterElement(e);
		return true;
	}

	/** ListeCherche : le rang (à partir de 1) de l'élément de ce libellé, -1 s'il n'y est pas. */
	@Override
	public int chercherElement(String libelle)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
			if (String.valueOf(combo.getItemAt(i)).equals(libelle))
				return i + 1;
		return -1;
	}

	/** ListeModifie : le libellé (et sa valeur gLien) de l'élément de ce rang. */
	public void modifierElement(String libelle, WDObjet rang, int colonne)
	{
		int i = rang.getInt();
		// A rank outside 1..count leaves the combo unchanged.
		if (i < 1 || i > combo.getItemCount())
			return;
		int lien = libelle.indexOf(WDAPIDessin.SEPARATEUR_LIEN);
		int selection = combo.getSelectedIndex();
		// Removing the chosen item moves the selection. The flag stops the selection code from
		// running while the selection is put back.
		remplissage = true;
		combo.removeItemAt(i - 1);
		combo.insertItemAt(lien < 0 ? libelle : libelle.substring(0, lien), i - 1);
		// Reselected only if the changed item was the chosen one.
		if (selection == i - 1)
			combo.setSelectedIndex(selection);
		remplissage = false;
		valeursMemorisees.set(i - 1, lien < 0 ? libelle : libelle.substring(lien + 1));
	}

	/** ListeInsère : l'élément au rang donné (borné aux éléments). */
	public boolean insererElement(String libelle, WDObjet valeur, int indice)
	{
		// Clamped to the items: with 3 items, indice 0 inserts first and indice 10 inserts last
		// (position 3).
		int i = Math.max(0, Math.min(indice - 1, combo.getItemCount()));
		int lien = libelle.indexOf(WDAPIDessin.SEPARATEUR_LIEN);
		combo.insertItemAt(lien < 0 ? libelle : libelle.substring(0, lien), i);
		valeursMemorisees.add(i, lien < 0 ? libelle : libelle.substring(lien + 1));
		return true;
	}

	public boolean insererElement(String libelle, WDObjet rang)
	{
		return insererElement(libelle, rang, rang.getInt());
	}

	/** ListeSupprimeTout. */
	public void supprimerTout()
	{
		combo.removeAllItems();
		valeursMemorisees.clear();
	}

	/** Les éléments de départ, un par ligne. */
	public void setContenuInitial(String contenu)
	{
		supprimerTout();
		// Accepts CRLF or LF line ends; empty lines add nothing.
		for (String e : contenu.split("\r?\n"))
			if (e.length() > 0)
				ajouterElement(e);
	}

	/** La valeur mémorisée (gLien) de l'élément choisi, une chaîne vide sans choix. */
	public WDObjet getValeurMemorisee()
	{
		int i = combo.getSelectedIndex();
		// The combo index reads the stored values directly, since both lists share indices.
		return new WDChaineU(i < 0 ? "" : valeursMemorisees.get(i));
	}

	@Override
	public WDObjet getValeur()
	{
		// The rank from 1, or -1 when nothing is chosen.
		return new WDEntier(combo.getSelectedIndex() < 0 ? -1 : combo.getSelectedIndex() + 1);
	}

	/** ValeurAffichée : le libellé de l'élément choisi (010's printer combos keep it). */
	@Override
	public fr.pcsoft.wdjava.core.types.DisplayValue getValeurAffichee()
	{
		Object e = combo.getSelectedItem();
		return new fr.pcsoft.wdjava.core.types.WDChaine(e == null ? "" : e.toString());
	}

	@Override
	public void setValeur(String v)
	{
		int i = new WDEntier(v).getInt();
		// A value outside 1..count clears the choice.
		combo.setSelectedIndex(i >= 1 && i <= combo.getItemCount() ? i - 1 : -1);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur(v.getString());
	}

	public void setAvecSaisie(boolean saisie)
	{
		combo.setEditable(saisie);
	}

	public void setTaille(int taille)
	{
	}

	public void setTriee(boolean triee)
	{
	}

	public void setSaisieAssistee(boolean assistee)
	{
	}

	public void setDefilementHorizontal(boolean defilement)
	{
	}

	public void setSaisieObligatoire(boolean obligatoire)
	{
	}

	public void setNullSiVide(boolean nullSiVide)
	{
	}

	public void setRetourneValeurProgrammation(boolean retourne)
	{
	}

	public void setCadreInterne9Images(String image, int[] modes, int[] marges, int etats, int options)
	{
	}

	public void setStyleElement(int couleur, int couleurFond, Font police, int hauteur)
	{
		combo.setFont(police);
	}

	public void setStyleSelection(int couleur, int couleurFond, Font police)
	{
	}

	public void setStyleTexteSaisie(int couleur, int couleurFond, Font police)
	{
	}

	public void setStyleBouton(int type, int couleur, int couleurFond, int couleurCadre, int couleurOmbre, int rx, int ry)
	{
	}
}
