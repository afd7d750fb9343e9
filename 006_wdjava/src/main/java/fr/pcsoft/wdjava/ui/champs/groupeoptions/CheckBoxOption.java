package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * Case à cocher d'une option, qui passe le focus aux autres options du groupe
 * et intercepte la souris selon l'état du champ
 */
class CheckBoxOption extends JCheckBox
{
	final WDCaseACocher cocher;

	CheckBoxOption(WDCaseACocher _cocher)
	{
		super();
		cocher = _cocher;
	}

	@Override
	public void transferFocus()
	{
		// On donne le focus à l'option suivante
		if (!cocher.groupe.donnerFocusOptionSuivante())
			super.transferFocus();
	}

	@Override
	public void transferFocusBackward()
	{
		// On donne le focus à l'option Précédente
		if (!cocher.groupe.donnerFocusOptionPrecedente())
			super.transferFocusBackward();
	}

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		if ((cocher.etatChamp == 1
			|| cocher.groupe.getEtat().getInt() == 1)
			&& (e.getID() == MouseEvent.MOUSE_PRESSED
			|| (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)))
		{
			// Dans cet état, la souris n'agit pas sur la case : seul l'appui est traité
			if (e.getID() == MouseEvent.MOUSE_PRESSED)
			{
				// On mémorise la position du clic
				cocher.xSouris = e.getX();
				cocher.ySouris = e.getY();

				// On appelle le P-Code associé au bouton de la souris
				switch (e.getButton())
				{
					case MouseEvent.BUTTON1:
						cocher.appelPCode(1102);
						break;
					case MouseEvent.BUTTON2:
						cocher.appelPCode(1103);
						break;
					case MouseEvent.BUTTON3:
						cocher.appelPCode(1104);
						break;
					default:
						break;
				}
			}
		}
		else
			super.processMouseEvent(e);
	}

	@Override
	protected void processKeyEvent(KeyEvent e)
	{
		// On laisse faire SWING
		super.processKeyEvent(e);

		// Correction de la valeur affichée du champ (mode Vista)
		if (e.getKeyCode() == KeyEvent.VK_SPACE
			&& (e.getID() == KeyEvent.KEY_PRESSED
			|| e.getID() == KeyEvent.KEY_RELEASED)
			&& cocher.groupe.isModeVista())
		{
			cocher.majEtatInterneChamp(cocher.etatChamp);
		}
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (cocher != null && (!cocher.groupe.isModeVista()))
		{
			super.paintComponent(g);
			cocher.dessinerCocheOption(g);
		}
	}

	// En mode Vista, on ne doit pas utiliser l'icone de SWING d'une case à cocher
	// on n'utilise que notre Check personnalisé

	@Override
	public Icon getIcon()
	{
		if (cocher != null && cocher.groupe != null
			&& cocher.groupe.getIconeVista() == null)
		{
			return super.getIcon();
		}
		else
			return ChampOptionGroupe.ICONE_VIDE;
	}

	@Override
	public Icon getSelectedIcon()
	{
		if (cocher != null && cocher.groupe != null
			&& cocher.groupe.getIconeVista() == null)
		{
			return super.getSelectedIcon();
		}
		else
			return ChampOptionGroupe.ICONE_VIDE;
	}

	@Override
	public Icon getRolloverIcon()
	{
		if (cocher != null && cocher.groupe != null
			&& cocher.groupe.getIconeVista() == null)
		{
			return super.getRolloverIcon();
		}
		else
			return ChampOptionGroupe.ICONE_VIDE;
	}

	@Override
	public Icon getDisabledIcon()
	{
		if (cocher != null && cocher.groupe != null
			&& cocher.groupe.getIconeVista() == null)
		{
			return super.getDisabledIcon();
		}
		else
			return ChampOptionGroupe.ICONE_VIDE;
	}

	@Override
	public Icon getDisabledSelectedIcon()
	{
		if (cocher != null && cocher.groupe != null
			&& cocher.groupe.getIconeVista() == null)
		{
			return super.getDisabledSelectedIcon();
		}
		else
			return ChampOptionGroupe.ICONE_VIDE;
	}

	@Override
	public boolean isFocusPainted()
	{
		// Si le parent est en train de se dessiner, on ne dessine pas le rectangle pointillé du composant
		if (cocher != null && cocher.groupe != null && cocher.groupe.isRepaintParentEnCours())
			return false;
		else
			return super.isFocusPainted();
	}
}
