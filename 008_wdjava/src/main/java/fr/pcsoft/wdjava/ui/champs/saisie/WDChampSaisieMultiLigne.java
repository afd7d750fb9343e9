/*
 * Builds a multi-line entry field: a MultiLigneTextArea over a DefaultStyledDocument filtered by a
 * SaisieDocumentFilter, wrapped in a scroll pane with both bars disabled and added to the
 * inherited container. Alignment and line wrapping are applied through casts to BaseTextArea, with
 * the chosen alignment kept in iCadrageHorizontal.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.types.DisplayValue;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JScrollPane;
import javax.swing.text.DefaultStyledDocument;

/**
 * <p>
 * Implémentation de la gestion des champs de saisie multi-ligne.
 *
 */
public class WDChampSaisieMultiLigne extends ChampSaisieBase
{

	/**
	 * <p>
	 * Constructeur par défaut de la classe
	 */
	public WDChampSaisieMultiLigne()
	{
		compSaisie = new MultiLigneTextArea(this);
		SaisieDocumentFilter filtre = new SaisieDocumentFilter(this);
		DefaultStyledDocument dsd = new DefaultStyledDocument();
		// The filter is installed on the document before the document is attached, so every edit
		// made through the component passes through SaisieDocumentFilter.
		dsd.setDocumentFilter(filtre);
		compSaisie.setDocument(dsd);

		compSaisie.setMargin(new Insets(1, 2, 1, 2));
		compSaisie.addFocusListener(new SaisieFocusListener(this));
		// Replacing both traversal key sets makes plain Tab move focus forward and Shift+Tab move
		// it back, instead of the default traversal keys of a text area.
		HashSet<AWTKeyStroke> focusKeys = new HashSet<AWTKeyStroke>(1);
		focusKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
		compSaisie.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, focusKeys);

		focusKeys = new HashSet<AWTKeyStroke>(1);
		focusKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK));
		compSaisie.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, focusKeys);

		compDefilement = createScrollPane();
		conteneur.add(compDefilement);
		ajouterUndoManager();
		ajouterInputVerifier();
	}
	private JScrollPane createScrollPane()
	{
		JScrollPane scrollPane = new JScrollPane(compSaisie);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Default size of 250 by 155 pixels; the 10 by 10 minimum lets layouts shrink the field
		// well below that.
		scrollPane.setPreferredSize(new Dimension(250, 155));

		scrollPane.setMinimumSize(new Dimension(10, 10));
		return scrollPane;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isChampSaisieMultiLigne()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DisplayValue getValeurAffichee()
	{
		return new WDChaine(compSaisie.getText());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCadrageHorizontal(int iCadrage)
	{
		// Values other than 1 and 2 fall to left alignment and store 0, so after
		// setCadrageHorizontal(5) getCadrageHorizontal returns 0.
		switch(iCadrage)
		{
			case 1:
				((BaseTextArea) compSaisie).centrer();
				iCadrageHorizontal = 1;
				break;
			case 2:
				((BaseTextArea) compSaisie).alignerDroite();
				iCadrageHorizontal = 2;
				break;
			default:
				((BaseTextArea) compSaisie).alignerGauche();
				iCadrageHorizontal = 0;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(iCadrageHorizontal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getMultiligne()
	{
		return new WDBooleen(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDefilementHorizontal(boolean b)
	{
		// Horizontal scrolling and line wrap are kept opposite: passing true turns wrapping off,
		// passing false turns it on.
		super.setDefilementHorizontal(b);
		((BaseTextArea) compSaisie).setRetourLigne(!b);
	}
}
