package exemple.lanceur;

import java.util.Collections;
import java.util.Iterator;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDListeFichierEnMemoire;

/**
 * The example application's window FEN_Clients: its list LISTE_Clients is filled from the data file CLIENT,
 * browsed on its item NOM, which it also shows.
 */
public class GWDFFEN_Clients extends WDFenetre
{
	public class GWDLISTE_Clients extends WDListeFichierEnMemoire
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setNom("LISTE_Clients");
			setSourceRemplissage("CLIENT", "NOM", "NOM", "", true, "", false);
		}
	}

	public GWDLISTE_Clients mWD_LISTE_Clients = new GWDLISTE_Clients();

	/** The window's fields are initialised, then their end of initialisation runs (the list reads its file). */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		mWD_LISTE_Clients.initialiserObjet();
		mWD_LISTE_Clients.appelPCode(1118);
	}

	@Override
	public String _getNom()
	{
		return "FEN_Clients";
	}

	@Override
	public WDObjet getTitre()
	{
		return new WDChaine("Clients");
	}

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
		return chemin.equalsIgnoreCase("LISTE_Clients") ? mWD_LISTE_Clients : null;
	}

	@Override
	public Iterator getLstFils()
	{
		return Collections.singletonList((Object) mWD_LISTE_Clients).iterator();
	}
}
