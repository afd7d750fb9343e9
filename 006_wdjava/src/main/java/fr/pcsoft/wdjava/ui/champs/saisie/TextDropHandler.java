package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

import javax.swing.text.JTextComponent;

/**
 * Class offrant une implémentation de DropTargetListener dédiée à la mise en oeuvre du drag'n'drop sur le composant texte d'un champ de saisie.
 *
 */
public class TextDropHandler implements DropTargetListener
{
	/**
	 * Contrôle sur lequel ce listener est appliqué.
	 */
	private ChampSaisie				owner		= null;
	/**
	 * Composant swing décrivant le contrôle sur lequel ce listener est appliqué.
	 */
	private JTextComponent			component	= null;
	/**
	 * Mode de drag (0 : drag désactivé)
	 */
	private int						dragMode	= 1;
	/**
	 * Politique de drop (0 : drop refusé)
	 */
	private int						dropPolicy	= 1;
	// Constante static
	private static final String	logTag		= fromKeyedChars(toKeyedChars("")); //$NON-NLS-1$

	/**
	 * Constructeur
	 *
	 * @param champ
	 *               Object java décrivant le contrôle qui utilise cette classe
	 */
	public TextDropHandler(final ChampSaisie champ)
	{
		super();
		owner = champ;
		component = (JTextComponent) owner.getCompPrincipal();
		try
		{
			DropTarget dt = component.getDropTarget();
			try
			{
				if (dt != null)
				{
					dt.addDropTargetListener(this);
				}
			}
			catch (TooManyListenersException exp)
			{
				throw exp;
			}
		}
		catch (final TooManyListenersException ex)
		{
			DebugLog.error(logTag, ex);
		}
	}

	/**
	 * Méthode de "décrochage" de l'objet des ressources qu'il capte et/ou utilise
	 */
	public void detach()
	{
		owner = null;
		component = null;
	}

	/**
	 * Définit le mode de drag à mettre en oeuvre
	 *
	 * @param mode
	 *             int
	 */
	public void setDragMode(int mode)
	{
		component.setDragEnabled(mode != 0);
		dragMode = mode;
	}

	/**
	 * Retourne le mode de drag mis en oeuvre
	 *
	 * @return int
	 */
	public int getDragMode()
	{
		return dragMode;
	}

	/**
	 * Définit la politique de drop à apliquer
	 *
	 * @param dropPolitic
	 *
	 */
	public void setDropPolicy(int dropPolitic)
	{
		dropPolicy = dropPolitic;
	}

	/**
	 * Retourne la politique de drop mis en oeuvre
	 *
	 * @return int
	 */
	public int getDropPolicy()
	{
		return dropPolicy;
	}

	/**
	 * Refuse le drag si le drop n'est pas autorisé
	 * @param dtde
	 */
	public void dragEnter(DropTargetDragEvent dtde)
	{
		if (dropPolicy == 0)
		{
			dtde.rejectDrag();
		}
	}

	/**
	 * Sortie du drag'n'drop du champ
	 * @param dte
	 */
	public void dragExit(DropTargetEvent dte)
	{
		// RAS
	}

	/**
	 * Refuse le drag si le drop n'est pas autorisé
	 * @param dtde
	 */
	public void dragOver(DropTargetDragEvent dtde)
	{
		if (dropPolicy == 0)
		{
			dtde.rejectDrag();
		}
	}

	/**
	 * gestion du changement d'action lie au drag'n'drop
	 * @param dtde
	 */
	public void dropActionChanged(DropTargetDragEvent dtde)
	{
		if (dropPolicy == 0)
		{
			dtde.rejectDrag();
		}
	}

	/**
	 * gestion du drop lie au drag'n'drop.
	 * @param dtde
	 */
	public void drop(DropTargetDropEvent dtde)
	{
		if (dropPolicy == 0)
		{
			dtde.rejectDrop();
		}
		else
		{
			// Donner le focus au composant s'il ne l'a pas déjà
			if (!component.isFocusOwner())
			{
				component.requestFocusInWindow();
			}
		}
	}

	private static char[] toKeyedChars(final String original)
	{
		final char[] chars = original.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x37;
		}
		return chars;
	}

	private static String fromKeyedChars(final char[] source)
	{
		int pos = 0;
		char key = 0;
		char[] chars = source;
		final int length = chars.length;
		final StringBuilder secretTxt = new StringBuilder(length);
		for (pos = 0; pos < length; pos++)
		{
			switch (pos % 5)
			{
				case 0:
					key = 19;
					break;
				case 2:
					key = 1;
					break;
				case 1:
					key = 99;
					break;
				case 3:
					key = 124;
					break;
				default:
					key = 55;
					break;
			}
			secretTxt.append((char) (chars[pos] ^ key));
		}
		return secretTxt.toString().intern();
	}
}
