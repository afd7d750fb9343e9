package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Gestionnaire d'écoute pour la barre de défilement d'une table liée à un fichier.
 */
class FileScrollListener implements AdjustmentListener
{
	/**
	 * Dernier indice d'élément calculé à partir de la barre de défilement.
	 */
	private int lastPosition;
	final FileScrollManager scroller;
	private static final String MESSAGE;

	/**
	 * Constructeur de l'écouteur pour la barre de défilement.
	 * @param defilementHM Defilement de la table.
	 */
	FileScrollListener(FileScrollManager defilementHM)
	{
		this.scroller=defilementHM;
		lastPosition=0;
	}

	/**
	 * Méthode appelée lorsque la position de la barre de défilement change.
	 * @param e l'événement lié à l'ajustement de la barre.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		scroller.scrolling=true;
		if(scroller.source!=null)
		{
			if(!scroller.continuousScroll && scroller.getScrollBar().getValueIsAdjusting())
				return;

			try
			{
				int valeur=(int)Math.round((double)e.getValue()/scroller.table.getHauteurElement());
				if(scroller.canScroll())
				{
					scroller.scrollTo(valeur,lastPosition);
					scroller.table.getModeleSelectionFichier().select(scroller.getSelection());
				}
				lastPosition=valeur;
			}
			catch(ArrayIndexOutOfBoundsException ex)
			{
				scroller.refresh(scroller.table.getNbEnregAffiche(),true);
			}
			catch (WDException ex)
			{
				WDErreurManager.showError(WDMSG.format(MESSAGE,scroller.table.getNomChampLie(),ex.getMessage()));
			}
		}
		scroller.scrolling=false;
	}
	static
	{
		char[] t = "".toCharArray();
		if (t.length < 2)
			t[0] = (char) (t[0] ^ 39);
		MESSAGE = decode(t);
	}
	private static String decode(char[] t) {
		for (int i = 0, nMax = t.length; i < nMax; i++) {
			char c = t[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 'A');
				break;
			case 1:
				c = (char) (c ^ 'T');
				break;
			case 2:
				c = (char) (c ^ 'w');
				break;
			case 3:
				c = (char) (c ^ 'n');
				break;
			default:
				c = (char) (c ^ 39);
			}
			t[i] = c;
		}
		return new String(t).intern();
	}
}
// Fin de la classe FileScrollListener.
