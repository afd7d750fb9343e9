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
 * <p> Outil de gestion des interactions Drag&Drop sur un composant Swing.</p>
 *
 */
public class DropHandler implements DropTargetListener
{
	/**
	 * Le champ de saisie associé.
	 */
	private ChampSaisieBase		champ			= null;
	/**
	 * Le composant de droppage.
	 */
	private JTextComponent		textComp		= null;

	/**
	 * Le mode de "drag".
	 */
	private int					dragMode		= 1;

	/**
	 * Le mode de "drop".
	 */
	private int					dropMode		= 1;

	/**
	 * <p>
	 * Constructeur de la classe.
	 * 
	 * @param champ
	 */
	public DropHandler(ChampSaisieBase champ)
	{
		this.champ = champ;
		this.textComp = (JTextComponent) this.champ.getCompPrincipal();

		try
		{
			DropTarget dropTarget = this.textComp.getDropTarget();
			try
			{
				if(dropTarget != null)
					dropTarget.addDropTargetListener(this);
			}
			catch(TooManyListenersException e)
			{
				throw e;
			}
		}
		catch(TooManyListenersException ex)
		{
			DebugLog.logException(LOG_ASSOCIATION, ex);
		}
	}

	/**
	 * <p>
	 * Permet de libérer les ressources de l'instance.
	 */
	public void release()
	{
		champ = null;
		textComp = null;
	}

	/**
	 * <p>
	 * Permet de paramétrer le mode de "drag" autorisé.
	 * 
	 * @param mode Le mode de "drag" autorisé.
	 */
	public void setDragMode(int mode)
	{
		textComp.setDragEnabled(mode != 0);
		dragMode = mode;
	}

	/**
	 * <p>
	 * Permet de récupérer le mode de "drag" autorisé.
	 * 
	 * @return Le mode de "drag" autorisé.
	 */
	public int getDragMode()
	{
		return dragMode;
	}

	/**
	 * <p>
	 * Permet de paramétrer le mode de "drop" autorisé.
	 * 
	 * @param iMode Le mode de "drop" autorisé.
	 */
	public void setDropMode(int iMode)
	{
		dropMode = iMode;
	}

	/**
	 * <p>
	 * Permet de récupérer le mode de "drop" autorisé.
	 * 
	 * @return Le mode de "drop" autorisé.
	 */
	public int getDropMode()
	{
		return dropMode;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dragEnter(DropTargetDragEvent dtde)
	{
		if(dropMode == 0)
			dtde.rejectDrag();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
	 */
	@Override
	public void dragExit(DropTargetEvent dte)
	{}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dragOver(DropTargetDragEvent dtde)
	{
		if(dropMode == 0)
			dtde.rejectDrag();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dropActionChanged(DropTargetDragEvent dtde)
	{
		if(dropMode == 0)
			dtde.rejectDrag();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
	 */
	@Override
	public void drop(DropTargetDropEvent dtde)
	{
		if(dropMode == 0)
			dtde.rejectDrop();
		else
		{
			if(!textComp.isFocusOwner())
			{
				textComp.requestFocusInWindow();
			}
		}
	}

	private static final String	LOG_ASSOCIATION	= xorToString(toMaskedChars(""));

	private static char[] toMaskedChars(String s)
	{
		char[] text = s.toCharArray();
		if(text.length < 2 && text.length > 0)
			text[0] = (char) (text[0] ^ 34);
		return text;
	}

	private static String xorToString(char[] text)
	{
		char key1 = ',';
		char key2 = '9';
		char key3 = '~';
		char key4 = 23;
		char key5 = '\"';
		int len = text.length;
		for(int i = 0; i<len; i++)
		{
			switch(i % 5)
			{
				case 0:
					text[i] = (char) (text[i] ^ key1);
					break;
				case 1:
					text[i] = (char) (text[i] ^ key2);
					break;
				case 2:
					text[i] = (char) (text[i] ^ key3);
					break;
				case 3:
					text[i] = (char) (text[i] ^ key4);
					break;
				default:
					text[i] = (char) (text[i] ^ key5);
					break;
			}
		}
		return new String(text).intern();
	}
}
