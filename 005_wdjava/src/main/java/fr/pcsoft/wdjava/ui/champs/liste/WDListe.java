/*
 * Keeps the items as strings in a DefaultListModel shown by a JList inside a scroll pane, and that
 * scroll pane is what sits in mainPanel. Runtime ranks start at 1, so each accessor converts them
 * to the model's 0-based indexes. getValeur and setValeur map the selection to and from those
 * ranks. Colours arrive as 0xBBGGRR integers and are unpacked with red in the low byte.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampAvecSelection;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;
import fr.pcsoft.wdjava.ui.scrollbar.ThemedScrollBarUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Liste (list box) : des éléments texte ; sa valeur est le numéro de l'élément sélectionné (1 :
 * le premier, -1 : aucun).
 */
public class WDListe extends ChampBase implements ChampListeImage, ChampAvecSelection
{
	/**
	 * Every add, modify, insert and clear goes through this model, and the JList redraws from the
	 * model's events.
	 */
	private final DefaultListModel<String> elements = new DefaultListModel<String>();
	private final JList<String> liste = new JList<String>(elements);
	/**
	 * mainPanel holds the scroll pane, but getCompPrincipal returns the list itself.
	 */
	private final JScrollPane defilement = new JScrollPane(liste);

	public WDListe()
	{
		mainPanel.add(defilement);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return liste;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		// The scroll pane fills the field from (0,0), using the size that super.appliquer has just
		// applied.
		defilement.setBounds(0, 0, largeur, hauteur);
	}

	/** Les éléments de départ, un par ligne. */
	public void setContenuInitial(String contenu)
	{
		elements.clear();
		// Splits on LF or CRLF and skips empty lines: "a\r\n\r\nb" gives two items, and an empty
		// string gives none.
		for (String e : contenu.split("\r?\n"))
			if (e.length() > 0)
				elements.addElement(e);
	}

	public int getNombreElements()
	{
		return elements.size();
	}

	public String getElement(int indice)
	{
		// The rank is 1-based; a rank outside 1..size makes DefaultListModel.get throw.
		return elements.get(indice - 1);
	}

	@Override
	public boolean ajouterElement(String libelle, WDObjet image)
	{
		// The image is ignored and the label is always appended at the end.
		elements.addElement(libelle);
		return true;
	}

	@Override
	public void modifierElement(String libelle, WDObjet rang, int colonne)
	{
		int i = rang.getInt();
		// Ranks outside 1..size are ignored, and the column is never used.
		if (i >= 1 && i <= elements.size())
			elements.set(i - 1, libelle);
	}

	@Override
	public boolean insererElement(String libelle, WDObjet valeur, int indice)
	{
		// The position is clamped: with 3 items, index 10 gives min(9,3)=3 (append), and index 0
		// gives max(0,-1)=0 (front).
		elements.add(Math.max(0, Math.min(indice - 1, elements.size())), libelle);
		return true;
	}

	@Override
	public boolean insererElement(String libelle, WDObjet rang)
	{
		// The rank serves both as the value and as the insertion position.
		return insererElement(libelle, rang, rang.getInt());
	}

	@Override
	public void supprimerTout()
	{
		elements.clear();
	}

	@Override
	public void setCouleurSelection(int couleur)
	{
		// Only the low 24 bits are used: 0x0000FF gives red 255, green 0, blue 0.
		liste.setSelectionForeground(new java.awt.Color(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF));
	}

	@Override
	public void setCouleurFondSelection(int couleur)
	{
		liste.setSelectionBackground(new java.awt.Color(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF));
	}

	@Override
	public void repeindreChamp()
	{
		liste.repaint();
	}

	@Override
	public WDObjet getValeur()
	{
		// With several items selected, getSelectedIndex gives the lowest one, so the value is that
		// item's rank.
		return new WDEntier(liste.getSelectedIndex() < 0 ? -1 : liste.getSelectedIndex() + 1);
	}

	@Override
	public void setValeur(String v)
	{
		// Ranks 0, -1 and anything past the last item clear the selection instead of selecting.
		int i = new WDEntier(v).getInt();
		if (i >= 1 && i <= elements.size())
			liste.setSelectedIndex(i - 1);
		else
			liste.clearSelection();
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// Going through the string form sends every value through the same range check.
		setValeur(v.getString());
	}

	public void setTriee(boolean b)
	{
	}

	public void setNombreColonne(int n)
	{
	}

	public void setMultiSelection(boolean b)
	{
		liste.setSelectionMode(b ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setRetourneValeurProgrammation(boolean b)
	{
	}

	public void setDndCible(int d)
	{
	}

	public void setDndSource(int d)
	{
	}

	public void setCadreInterne(int type, int epaisseur, int couleur, int couleurFond, int rx, int ry)
	{
	}

	/** Ascenseurs du style donné, comme ceux des champs de saisie (ChampSaisieBase.setStyleAscenseur). */
	public void setStyleAscenseur(int type, int c1, int c2, int c3, int c4, int rx, int ry)
	{
		// A negative colour argument selects the matching system colour.
		Color fond = c1 < 0 ? SystemColor.scrollbar : couleurDe(c1), curseur = c2 < 0 ? SystemColor.control : couleurDe(c2);
		Color base = c3 < 0 ? SystemColor.control : couleurDe(c3), cadre = c4 < 0 ? SystemColor.controlDkShadow : couleurDe(c4);
		// Each scroll bar gets its own UI instance, built from the same colours.
		defilement.getVerticalScrollBar().setUI(new ThemedScrollBarUI(type, fond, curseur, base, cadre, rx, ry));
		defilement.getHorizontalScrollBar().setUI(new ThemedScrollBarUI(type, fond, curseur, base, cadre, rx, ry));
	}

	public void setStyleElement(int couleur, int couleurFond, Font police, int hauteur)
	{
		liste.setFont(police);
	}

	public void setStyleSelection(int couleur, int couleurFond, Font police)
	{
	}
}
