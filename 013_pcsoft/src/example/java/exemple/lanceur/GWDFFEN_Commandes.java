package exemple.lanceur;

import java.util.Collections;
import java.util.Iterator;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * The example application's window FEN_Commandes, with no control: main() opens it to give it voice commands, whose
 * procedure Ouvrir is its local procedure.
 */
public class GWDFFEN_Commandes extends WDFenetre
{
	// PROCEDURE Ouvrir() : ToastAffiche("Ouverture")
	public void fWD_ouvrir()
	{
		WDAPIToast.toastAffiche("Ouverture");
	}

	@Override
	public String _getNom()
	{
		return "FEN_Commandes";
	}

	@Override
	public WDObjet getTitre()
	{
		return new WDChaine("Commandes");
	}

	/**
	 * The window has no gauge, so showing and hiding one do nothing.
	 */
	@Override
	public void afficherJauge(String _sMessage, int _nTotal, int _nPosition)
	{
	}

	@Override
	public void masquerJauge()
	{
	}

	@Override
	public ElementIhm getFilsDirect(String chemin)
	{
		// The window has no control: no path finds a child, and the child list is always empty.
		return null;
	}

	@Override
	public Iterator getLstFils()
	{
		return Collections.emptyIterator();
	}
}
