/*
 * Declares the window FEN_Clients as one field object per control, each an inner class whose
 * initialiserObjet names the control, ties it to this window and, for the five CLIENT-bound
 * controls, sets its fill source. The fields are built when the window object is constructed, but
 * none is configured until the window's own initialiserObjet calls theirs in a fixed order and
 * then runs handler 1118 on the bound ones. getFilsDirect and getLstFils expose the controls to
 * the framework by name and as a sequence; the RAZ function resets the current window by walking
 * getLstFils.
 */
package exemple.lanceur;

import java.util.Arrays;
import java.util.Iterator;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichier;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDComboFichierEnMemoire;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDListeFichierAccesDirect;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDListeFichierEnMemoire;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDZoneRepeteeFichierAccesDirect;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDZoneRepeteeFichierEnMemoire;

/**
 * The example application's window FEN_Clients: its list LISTE_Clients is filled from the data file CLIENT,
 * browsed on its item NOM, which it also shows, and LISTE_ClientsDirect shows the same file in direct access; its looper ZR_Clients shows a row per record of CLIENT, whose
 * attribute ATT_NOM is bound to the item NOM, and ZR_ClientsDirect shows the same in direct access; its combo COMBO_Clients
 * is filled from CLIENT on NOM as LISTE_Clients is. Its main menu holds the options Fichier (with the sub-options Ouvrir
 * and Quitter) and Aide; its group GR_Clients holds LISTE_Clients and COMBO_Clients; its tab control ONG_Fiche shows,
 * in its pane Pays, the list LISTE_Pays; its HTML control HTML_Page shows a page.
 */
public class GWDFFEN_Clients extends WDFenetre
{
	/**
	 * Same fill source as LISTE_ClientsDirect; the two differ only in base class and in the
	 * setTailleChamp call the direct one makes.
	 */
	public class GWDLISTE_Clients extends WDListeFichierEnMemoire
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Clients.this);
			setNom("LISTE_Clients");
			// These seven arguments recur unchanged in all five CLIENT-bound controls, so a change
			// to the browse or shown item must be made in each of them to keep them alike.
			setSourceRemplissage("CLIENT", "NOM", "NOM", "", true, "", false);
		}
	}

	/**
	 * Built with the window object, but setNom and setSourceRemplissage only run when the window's
	 * initialiserObjet calls this field's own.
	 */
	public GWDLISTE_Clients mWD_LISTE_Clients = new GWDLISTE_Clients();

	public class GWDLISTE_ClientsDirect extends WDListeFichierAccesDirect
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Clients.this);
			setNom("LISTE_ClientsDirect");
			// Only the two direct-access controls call setTailleChamp, with 96 here and 80 in
			// ZR_ClientsDirect as second argument; the other controls keep whatever the base gives
			// them.
			setTailleChamp(300, 96, false);
			setSourceRemplissage("CLIENT", "NOM", "NOM", "", true, "", false);
		}
	}

	public GWDLISTE_ClientsDirect mWD_LISTE_ClientsDirect = new GWDLISTE_ClientsDirect();

	public class GWDZR_Clients extends WDZoneRepeteeFichierEnMemoire
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Clients.this);
			setNom("ZR_Clients");
			// After the fill source, ATT_NOM is bound to column NOM of CLIENT; getSourceData
			// creates an empty CLIENT source the first time the name is asked, and getColumn
			// returns null while NOM is undescribed, so CLIENT's columns must be declared before
			// the window is initialised.
			setSourceRemplissage("CLIENT", "NOM", "NOM", "", true, "", false);
			// ATT_NOM : CLIENT.NOM
			creerAttribut("ATT_NOM", 1, null).setLiaisonFichier(new LiaisonFichier(HyperFileAccess.getSourceData("CLIENT").getColumn("NOM")));
		}
	}

	public GWDZR_Clients mWD_ZR_Clients = new GWDZR_Clients();

	public class GWDZR_ClientsDirect extends WDZoneRepeteeFichierAccesDirect
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Clients.this);
			setNom("ZR_ClientsDirect");
			setTailleChamp(300, 80, false);
			setSourceRemplissage("CLIENT", "NOM", "NOM", "", true, "", false);
			// ATT_NOM : CLIENT.NOM
			creerAttribut("ATT_NOM", 1, null).setLiaisonFichier(new LiaisonFichier(HyperFileAccess.getSourceData("CLIENT").getColumn("NOM")));
		}
	}

	public GWDZR_ClientsDirect mWD_ZR_ClientsDirect = new GWDZR_ClientsDirect();

	public class GWDCOMBO_Clients extends WDComboFichierEnMemoire
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Clients.this);
			setNom("COMBO_Clients");
			setSourceRemplissage("CLIENT", "NOM", "NOM", "", true, "", false);
		}
	}

	public GWDCOMBO_Clients mWD_COMBO_Clients = new GWDCOMBO_Clients();

	/**
	 * Each option takes its parent in its constructor, so MENU_Principal must exist before
	 * OPT_Fichier, and OPT_Fichier before OPT_Ouvrir and OPT_Quitter; Java runs field initialisers
	 * in declaration order, which keeps this.
	 */
	public WDMenu mWD_MENU_Principal = new WDMenu("MENU_Principal", this);
	public WDOptionMenu mWD_OPT_Fichier = new WDOptionMenu("OPT_Fichier", mWD_MENU_Principal);
	public WDOptionMenu mWD_OPT_Ouvrir = new WDOptionMenu("OPT_Ouvrir", mWD_OPT_Fichier);
	public WDOptionMenu mWD_OPT_Quitter = new WDOptionMenu("OPT_Quitter", mWD_OPT_Fichier);
	public WDOptionMenu mWD_OPT_Aide = new WDOptionMenu("OPT_Aide", mWD_MENU_Principal);

	public class GWDGR_Clients extends WDGroupe
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The group uses init instead of setNom and setFenetre; the list and combo it adds are
			// the same objects held in the window's fields, already configured by the time this
			// runs.
			init("GR_Clients", GWDFFEN_Clients.this);
			ajouterChamp(mWD_LISTE_Clients);
			ajouterChamp(mWD_COMBO_Clients);
		}
	}

	public GWDGR_Clients mWD_GR_Clients = new GWDGR_Clients();

	public class GWDLISTE_Pays extends WDListe
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// No fill source is set, so this list is not among the controls that receive handler
			// 1118.
			setNom("LISTE_Pays");
		}
	}

	public GWDLISTE_Pays mWD_LISTE_Pays = new GWDLISTE_Pays();

	public class GWDONG_Fiche extends WDOnglet
	{
		public WDVoletOnglet mWD_Pays = new WDVoletOnglet();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setNom("ONG_Fiche");
			mWD_Pays.setLibelle("Pays");
			ajouterVolet(mWD_Pays);
			// The list is attached under the pane by name; it is absent from getFilsDirect and
			// getLstFils, so lookups on the window by name do not return it.
			mWD_Pays.ajouterFils("LISTE_Pays", mWD_LISTE_Pays);
		}
	}

	public GWDONG_Fiche mWD_ONG_Fiche = new GWDONG_Fiche();

	public class GWDHTML_Page extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setNom("HTML_Page");
		}
	}

	public GWDHTML_Page mWD_HTML_Page = new GWDHTML_Page();

	/** The window's fields are initialised, then their end of initialisation runs (the list reads its file). */
	@Override
	public void initialiserObjet()
	{
		// Every field is configured before any handler 1118 runs, and GR_Clients and ONG_Fiche
		// come after the list, combo and LISTE_Pays they add, so each step finds its controls
		// named and bound.
		super.initialiserObjet();
		mWD_LISTE_Clients.initialiserObjet();
		mWD_ZR_Clients.initialiserObjet();
		mWD_LISTE_ClientsDirect.initialiserObjet();
		mWD_ZR_ClientsDirect.initialiserObjet();
		mWD_COMBO_Clients.initialiserObjet();
		mWD_GR_Clients.initialiserObjet();
		mWD_LISTE_Pays.initialiserObjet();
		mWD_ONG_Fiche.initialiserObjet();
		mWD_HTML_Page.initialiserObjet();
		// Handler 1118 runs only on the five CLIENT-bound controls; the group, the tab, LISTE_Pays
		// and the HTML control get none.
		mWD_LISTE_Clients.appelPCode(1118);
		mWD_LISTE_ClientsDirect.appelPCode(1118);
		mWD_ZR_Clients.appelPCode(1118);
		mWD_ZR_ClientsDirect.appelPCode(1118);
		mWD_COMBO_Clients.appelPCode(1118);
	}

	@Override
	public String _getNom()
	{
		return "FEN_Clients";
	}

	@Override
	public WDObjet getTitre()
	{
		// A new WDChaine is built on each call, so a caller changing the returned object does not
		// change later titles.
		return new WDChaine("Clients");
	}

	/**
	 * Gauge requests are ignored, as masquerJauge is empty too, so calls have no effect in any
	 * order.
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
		// Names are compared ignoring case, so "liste_clients" returns mWD_LISTE_Clients; any name
		// not tested here, LISTE_Pays included, returns null.
		if (chemin.equalsIgnoreCase("LISTE_Clients"))
			return mWD_LISTE_Clients;
		if (chemin.equalsIgnoreCase("LISTE_ClientsDirect"))
			return mWD_LISTE_ClientsDirect;
		if (chemin.equalsIgnoreCase("COMBO_Clients"))
			return mWD_COMBO_Clients;
		if (chemin.equalsIgnoreCase("ZR_ClientsDirect"))
			return mWD_ZR_ClientsDirect;
		if (chemin.equalsIgnoreCase("GR_Clients"))
			return mWD_GR_Clients;
		if (chemin.equalsIgnoreCase("ONG_Fiche"))
			return mWD_ONG_Fiche;
		if (chemin.equalsIgnoreCase("HTML_Page"))
			return mWD_HTML_Page;
		return chemin.equalsIgnoreCase("ZR_Clients") ? mWD_ZR_Clients : null;
	}

	@Override
	public Iterator getLstFils()
	{
		// Seven controls in a fixed order; GR_Clients and LISTE_Pays are left out, so RAZ does not
		// call razVariable on them directly. The Object cast makes Arrays.asList build one list
		// holding the different field types.
		return Arrays.asList((Object) mWD_LISTE_Clients, mWD_LISTE_ClientsDirect, mWD_ZR_Clients, mWD_ZR_ClientsDirect, mWD_COMBO_Clients, mWD_ONG_Fiche, mWD_HTML_Page).iterator();
	}
}
