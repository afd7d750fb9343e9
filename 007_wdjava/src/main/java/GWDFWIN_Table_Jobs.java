/*
 * Provides a browse window over the jobs data file: a file-bound table with nine columns, and New,
 * Modify, Delete and Close buttons stacked to its right. creerChamps only constructs the group and
 * the five controls. initialiserObjet then configures the window, and for each control it calls
 * the control's own initialiserObjet and registers the control under its name. Because
 * construction comes first, controls can refer to one another during setup, as with the table's
 * double-click target and the buttons' group. New and Modify open the jobs form window and then
 * redisplay the table, while Delete asks for confirmation before removing the selected row.
 * GR_ACTION holds Modify and Delete, and its state is switched by the table's row entry and exit
 * handlers; init changes the state of New or Delete according to the user level.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * <p>Le modèle correspondant à une fenêtre
 * Browse Jobs.</p>
 * 
 */
public class GWDFWIN_Table_Jobs extends WDFenetre
{
	/**
	 * <p>Le modèle correspondant à une table Jobs Table.</p>
	 * 
	 */
	class GWDTABLE_Jobs extends WDTableFichierAccesDirect
	{
		/**
		 * <p>Le modèle correspondant à une colonne JobsID</p>
		 * 
		 */
		class GWDCOL_JobsID extends WDColonneTexteSimple
		{
			@Override
			protected void initChampAssocie()
			{
				// The font comes from the enclosing table's creerPolice_GEN, reached through
				// GWDTABLE_Jobs.this. Every column, the table's label and header, and every button
				// label pass the same face, size and style, so changing the font means editing
				// each call.
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setEllipse(0);
			}
			/**
			 * Every column follows the same sequence: parent setup, window link, descriptive
			 * setters, file binding, then initChampAssocie for font and entry rules, with
			 * terminerInitialisation last. It runs from the table's initialiserSousObjets, after
			 * the column has been added to the table.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_JobsID"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088907959111L);
				setNom("COL_JobsID");
				setType(3);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(1);
				setLargeurInitiale(69);
				setTitre("ID");
				// Binds the column to item jobsid of the jobs file. This is the same item the
				// table browses on in its setSourceRemplissage call, so this column shows each
				// row's key.
				setLiaisonFichier("jobs","jobsid");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				// Font, alignment and entry settings are applied after the binding and titles,
				// just before the column's initialisation is closed.
				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_JobsID"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_JobsID.</p>
		 */
		public GWDCOL_JobsID mWD_COL_JobsID = new GWDCOL_JobsID();

		/**
		 * <p>Le modèle correspondant à une liste déroulante à partir d'un fichier MasterAccount</p>
		 * 
		 */
		class GWDCOL_Accref extends WDColonneComboFichierAccesDirect
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setSaisieObligatoire(false);
				setTriee(false);
				setContenuInitial("");
				setAvecSaisie(false);
				setTaille(0);
				setMasqueSaisie(new WDChaineU(""));
				// The list is filled from the account file, with item accref named in all three
				// item arguments. The value chosen is bound to jobs.accref by setLiaisonFichier in
				// initialiserObjet below.
				setSourceRemplissage("account","accref","accref","accref",true,"");
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Accref"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908024647L);
				setNom("COL_Accref");
				setType(10002);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(71);
				// The header text contains a CR-LF pair, so the title shows on two lines, as do
				// the other two-word titles (Customer Account, From Postcode, To Postcode).
				setTitre("Master\r\nAccount");
				setLiaisonFichier("jobs","accref");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Accref"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Accref.</p>
		 */
		public GWDCOL_Accref mWD_COL_Accref = new GWDCOL_Accref();

		/**
		 * <p>Le modèle correspondant à une colonne Cust_Accref</p>
		 * 
		 */
		class GWDCOL_Cust_Accref extends WDColonneTexteSimple
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setModeAscenseur(2,2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				// Size 10 is shared with both postcode columns; the name column uses 50, and the
				// date and combo columns use 0.
				setTaille(10);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Cust_Accref"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908090183L);
				setNom("COL_Cust_Accref");
				setType(20001);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(77);
				setTitre("Customer\r\nAccount");
				// Bound to jobs.cust_accref. This is a plain text column, unlike Master Account,
				// which picks its value from the account file.
				setLiaisonFichier("jobs","cust_accref");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Cust_Accref"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Cust_Accref.</p>
		 */
		public GWDCOL_Cust_Accref mWD_COL_Cust_Accref = new GWDCOL_Cust_Accref();

		/**
		 * <p>Le modèle correspondant à une colonne Cust_Name</p>
		 * 
		 */
		class GWDCOL_Cust_Name extends WDColonneTexteSimple
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setModeAscenseur(2,2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				// The name column allows size 50, five times the account and postcode columns, and
				// it also has the widest initial width below.
				setTaille(50);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Cust_Name"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908155719L);
				setNom("COL_Cust_Name");
				setType(20001);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				// At 173 pixels this is the widest column. The nine initial widths add up to
				// 69+71+77+173+66+84+76+65+78 = 759 pixels, which is 23 less than the table's
				// 782-pixel width.
				setLargeurInitiale(173);
				setTitre("Name");
				setLiaisonFichier("jobs","cust_name");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Cust_Name"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Cust_Name.</p>
		 */
		public GWDCOL_Cust_Name mWD_COL_Cust_Name = new GWDCOL_Cust_Name();

		/**
		 * <p>Le modèle correspondant à une colonne Collection_Postcode</p>
		 * 
		 */
		class GWDCOL_Collection_Postcode extends WDColonneTexteSimple
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setModeAscenseur(2,2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				setTaille(10);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Collection_Postcode"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908221255L);
				setNom("COL_Collection_Postcode");
				setType(20001);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(66);
				setTitre("From\r\nPostcode");
				// Bound to jobs.collection_postcode; its twin for delivery is bound to
				// jobs.delivery_postcode.
				setLiaisonFichier("jobs","collection_postcode");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Collection_Postcode"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Collection_Postcode.</p>
		 */
		public GWDCOL_Collection_Postcode mWD_COL_Collection_Postcode = new GWDCOL_Collection_Postcode();

		/**
		 * <p>Le modèle correspondant à une colonne Collection_Date</p>
		 * 
		 */
		class GWDCOL_Collection_Date extends WDColonneTexteSimple
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setModeAscenseur(2,2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				// Entry type 2 is used only by this column. The user types through mask JJ/MM/AAAA
				// (day/month/year with slashes), and setFormatMemorise keeps the value as eight
				// digits in year-month-day order. For example, day 05 of month 03 is stored as the
				// four-digit year followed by 0305.
				setTypeSaisie(2);
				setFormatMemorise("AAAAMMJJ");
				setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Collection_Date"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908286791L);
				setNom("COL_Collection_Date");
				setType(20002);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(84);
				setTitre("Date");
				setLiaisonFichier("jobs","collection_date");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Collection_Date"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Collection_Date.</p>
		 */
		public GWDCOL_Collection_Date mWD_COL_Collection_Date = new GWDCOL_Collection_Date();

		/**
		 * <p>Le modèle correspondant à un interrupteur Collected</p>
		 * 
		 */
		class GWDCOL_Collected extends WDColonneInterrupteur
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				// Horizontal alignment 1 is passed only by the two switch columns; every text and
				// combo column passes 0.
				setCadrageHorizontal(1);
				setCadrageVertical(1);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Collected"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2546693574101188956L);
				setNom("COL_Collected");
				setType(5);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(76);
				setTitre("Collected");
				// The switch column is bound to jobs.collected; its delivery counterpart is bound
				// to jobs.delivered.
				setLiaisonFichier("jobs","collected");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Collected"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Collected.</p>
		 */
		public GWDCOL_Collected mWD_COL_Collected = new GWDCOL_Collected();

		/**
		 * <p>Le modèle correspondant à une colonne Delivery_Postcode</p>
		 * 
		 */
		class GWDCOL_Delivery_Postcode extends WDColonneTexteSimple
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setModeAscenseur(2,2);
				setSaisieObligatoire(false);
				setMotDePasse(false);
				setTaille(10);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("2"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Delivery_Postcode"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908352327L);
				setNom("COL_Delivery_Postcode");
				setType(20001);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(65);
				setTitre("To\r\nPostcode");
				setLiaisonFichier("jobs","delivery_postcode");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Delivery_Postcode"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Delivery_Postcode.</p>
		 */
		public GWDCOL_Delivery_Postcode mWD_COL_Delivery_Postcode = new GWDCOL_Delivery_Postcode();

		/**
		 * <p>Le modèle correspondant à un interrupteur Delivered</p>
		 * 
		 */
		class GWDCOL_Delivered extends WDColonneInterrupteur
		{
			@Override
			protected void initChampAssocie()
			{
				setPoliceColonne(GWDTABLE_Jobs.this.creerPolice_GEN("Trebuchet MS",-11.000000,0));
				setCadrageHorizontal(1);
				setCadrageVertical(1);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// <DEB> Description de la colonne libellée "COL_Delivered"
				setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
				setQuid(2544420088908417863L);
				setNom("COL_Delivered");
				setType(5);
				setBulle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(78);
				setTitre("Delivered");
				// Delivered is the last column registered, so it sits after To Postcode in the
				// order given by initialiserSousObjets.
				setLiaisonFichier("jobs","delivered");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);

				initChampAssocie();
				// <FIN> Description de la colonne libellée "COL_Delivered"
				terminerInitialisation();
			}
		}
		/**
		 * <p>Nom du contrôle abstrait : COL_Delivered.</p>
		 */
		public GWDCOL_Delivered mWD_COL_Delivered = new GWDCOL_Delivered();

		/**
		 * The body is empty, yet the method is still called from the table's initialiserObjet. The
		 * table's reactions come from the row entry and exit overrides below, not from listeners
		 * set up here.
		 */
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void entreeSaisieLigne()
		{
			// The parent handling runs first. Only a row being created (getNouveau on the current
			// control) changes the group state, so editing an existing row leaves Modify and
			// Delete as they were.
			super.entreeSaisieLigne();
			// Saisie d'une nouvelle ligne : on grise les boutons d'action
			if(WDContexte.getMoiMeme().getNouveau().getBoolean())
			{
				mWD_GR_ACTION.setEtat(4);
			}
		}
		@Override
		public void sortieSaisieLigne()
		{
			super.sortieSaisieLigne();
			// Runs on leaving any row, new or existing, and puts GR_ACTION back to state 0,
			// undoing the state 4 set when a new row was entered.
			mWD_GR_ACTION.setEtat(0);
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The columns are registered in this order before any of them is initialised. The
			// order runs ID, Master Account, Customer Account, Name, From Postcode, Date,
			// Collected, To Postcode, Delivered.
			super.ajouterColonne("COL_JobsID",mWD_COL_JobsID);
			super.ajouterColonne("COL_Accref",mWD_COL_Accref);
			super.ajouterColonne("COL_Cust_Accref",mWD_COL_Cust_Accref);
			super.ajouterColonne("COL_Cust_Name",mWD_COL_Cust_Name);
			super.ajouterColonne("COL_Collection_Postcode",mWD_COL_Collection_Postcode);
			super.ajouterColonne("COL_Collection_Date",mWD_COL_Collection_Date);
			super.ajouterColonne("COL_Collected",mWD_COL_Collected);
			super.ajouterColonne("COL_Delivery_Postcode",mWD_COL_Delivery_Postcode);
			super.ajouterColonne("COL_Delivered",mWD_COL_Delivered);
			// Each column's setup runs only after all nine are registered, so every column is
			// already part of the table while it configures its window link and file binding.
			mWD_COL_JobsID.initialiserObjet();
			mWD_COL_Accref.initialiserObjet();
			mWD_COL_Cust_Accref.initialiserObjet();
			mWD_COL_Cust_Name.initialiserObjet();
			mWD_COL_Collection_Postcode.initialiserObjet();
			mWD_COL_Collection_Date.initialiserObjet();
			mWD_COL_Collected.initialiserObjet();
			mWD_COL_Delivery_Postcode.initialiserObjet();
			mWD_COL_Delivered.initialiserObjet();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// <DEB> Description de la table libellée "TABLE_Jobs"
			setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
			setQuid(2544420088907893575L);
			setChecksum("705213415");
			setNom("TABLE_Jobs");
			setType(9);
			setBulle("");
			setLibelle("Jobs Table");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(6,6);
			// The table sits at (6,6) and is 782 by 536 pixels, so its right edge is at x=788. The
			// buttons start at x=797, leaving a 9-pixel gap.
			setTailleInitiale(782,536);
			setValeurInitiale("");
			setPlan(0);
			// A double click is routed to the Modify button. The reference is already set because
			// creerChamps constructed every button before the window's initialiserObjet reached
			// the table, even though the button's own initialiserObjet runs later.
			setDoubleClic(mWD_BTN_Modify);
			// The table reads the jobs file, browsing and keying on item jobsid.
			setSourceRemplissage("jobs","jobsid","jobsid",false,"",false);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setHauteurLigne(18);
			setAncrageInitial(10,1000,1000,1000,1000);
			// The table takes tab number 1, then Close 2, New 3, Modify 4 and Delete 5. This tab
			// order differs from the top-to-bottom order, where New is first and Close is last.
			setNumTab(1);
			setModeAscenseur(1,0);
			setModeSelection(3);
			setSaisieEnCascade(true);
			setLettreAppel(0);
			setNumColonneAncree(2);
			setRetourLigneParEntree(true);
			setEnregistrementSortieLigne(true);
			setPersistant(true);
			setPresenceLibelle(false);
			setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0),-1);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			setStyleSeparateurVerticaux(true,11842740);
			setStyleSeparateurHorizontaux(3,11842740);
			setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
			setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,4,4,1,1));
			setDessinerLigneVide(true);
			setCouleursLigne(2960685,16053492,2960685,16053492);
			setStyleSelectionMode9Images(16777215,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1
					,2,2,2,1,2,1
					},new int[]{4,4,4,4},5,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setCadreTitreColonne9Images(24,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Table_ColTitle.gif",new int[]{
					1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},1,5,true);
			setStyleTitreColonne(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0),1,true);
			setStyleSurvolMode9Images("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Rollover.png",new int[]{1,2,1,2,2,2,
					1,2,1},new int[]{4,4,4,4},1);
			setImagePictoTitreBarreTitre("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Table_ColPict.gif");
			activerEcoute();
			// The columns are set up inside the table's own description, after activerEcoute and
			// before terminerInitialisation closes the table.
			initialiserSousObjets();
			// <FIN> Description de la table libellée "TABLE_Jobs"
			terminerInitialisation();
		}
	}
	/**
	 * <p>Nom du contrôle abstrait : TABLE_Jobs.</p>
	 */
	public GWDTABLE_Jobs mWD_TABLE_Jobs;

	/**
	 * <p>Le modèle correspondant à un bouton
	 *  Close</p>
	 * 
	 */
	class GWDBTN_CLOSE extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Runs predefined action 1 with no argument, matching setTypeActionPredefinie(1) in
			// initialiserObjet. The other three buttons use type 0 and act only through their own
			// click code.
			WDActionPredefinie.executeActionPredefinie(1,null);
		}
		@Override
		public void activerEcoute()
		{
			// Registers the click listener through which clicSurBoutonGauche is reached. All four
			// buttons do this from activerEcoute, which initialiserObjet calls just before
			// terminerInitialisation.
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// <DEB> Description du bouton libellé "BTN_CLOSE"
			setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
			setQuid(2544420088908483399L);
			setChecksum("705800958");
			setNom("BTN_CLOSE");
			setType(4);
			setBulle("");
			setLibelle("Close");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Close is the lowest button, at y=93, below New (6), Modify (36) and Delete (65). All
			// four are at x=797 and 90 by 24 pixels, so their right edge, 887, falls inside the
			// 894-pixel client width.
			setPositionInitiale(797,93);
			setTailleInitiale(90,24);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(4,1000,1000,1000,1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(1);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif",0,1);
			setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setImageFond9Images();
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			// <FIN> Description du bouton libellé "BTN_CLOSE"
			terminerInitialisation();
		}
	}
	/**
	 * <p>Nom du contrôle abstrait : BTN_CLOSE.</p>
	 */
	public GWDBTN_CLOSE mWD_BTN_CLOSE;

	/**
	 * <p>Le modèle correspondant à un bouton
	 *  New</p>
	 * 
	 */
	class GWDBtn_New extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// hRaz resets the jobs file's item values before the form opens, so the form begins
			// from cleared values rather than the record last read through the table.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			// The form's return value decides the refresh: only a true result redisplays the
			// table, and any other result leaves it untouched.
			if(WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Form_Jobs).getBoolean())
			{
				// After a successful creation the table is redisplayed with mode string "*", the
				// same string Delete uses after removing a row.
				WDAPITable.tableAffiche(mWD_TABLE_Jobs,new WDChaineU("*"));
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// <DEB> Description du bouton libellé "Btn_New"
			setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
			setQuid(2544420088908548935L);
			setChecksum("705866494");
			setNom("Btn_New");
			setType(4);
			setBulle("");
			setLibelle("New");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(797,6);
			setTailleInitiale(90,24);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(4,1000,1000,1000,1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_New_16_5.gif",0,1);
			setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setImageFond9Images();
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			// <FIN> Description du bouton libellé "Btn_New"
			terminerInitialisation();
		}
	}
	/**
	 * <p>Nom du contrôle abstrait : Btn_New.</p>
	 */
	public GWDBtn_New mWD_Btn_New;

	/**
	 * <p>Le modèle correspondant à un bouton
	 *  Modify</p>
	 * 
	 */
	class GWDBTN_Modify extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// tableSelect gives -1 when no row is selected. In that case the click does nothing
			// and the form never opens.
			if(WDAPITable.tableSelect(mWD_TABLE_Jobs).opEgal(-1))
			{
				return;
			}
			// Unlike New, the file values are not reset and the form's result is ignored, so the
			// table is redisplayed with "P" after every modification attempt.
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Form_Jobs);
			WDAPITable.tableAffiche(mWD_TABLE_Jobs,new WDChaineU("P"));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// <DEB> Description du bouton libellé "BTN_Modify"
			setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
			// Joins GR_ACTION, so the state changes made by the table's row handlers reach this
			// button. The group must already exist and be initialised, which creerChamps and the
			// window's initialiserObjet ensure by handling it before any button.
			setGroupe(mWD_GR_ACTION);
			setQuid(2544420088908614471L);
			setChecksum("705932030");
			setNom("BTN_Modify");
			setType(4);
			setBulle("");
			setLibelle("Modify");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(797,36);
			setTailleInitiale(90,24);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(4,1000,1000,1000,1000);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Modify_16_5.gif",0,1);
			setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setImageFond9Images();
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			// <FIN> Description du bouton libellé "BTN_Modify"
			terminerInitialisation();
		}
	}
	/**
	 * <p>Nom du contrôle abstrait : BTN_Modify.</p>
	 */
	public GWDBTN_Modify mWD_BTN_Modify;

	/**
	 * <p>Le modèle correspondant à un bouton
	 *  Delete</p>
	 * 
	 */
	class GWDBTN_Delete extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Switches on automatic handling of non-fatal errors, mode 4 with no handler, for the
			// remainder of this click, before any selection check or deletion.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4,null);
			if(WDAPITable.tableSelect(mWD_TABLE_Jobs).opEgal(-1))
			{
				return;
			}
			// The answer to dialogue 0 drives the outcome. Answer 1 deletes the selected row and
			// redisplays with "*"; answer 2 and any other value leave the table as it is.
			WDObjet rep=WDAPIDialogue.dialogue(0);
			if(rep.opEgal(1))
			{
				// Removes the selected row through the file-bound table; the redisplay that
				// follows refreshes the rows shown.
				WDAPITable.tableSupprime(mWD_TABLE_Jobs);
				WDAPITable.tableAffiche(mWD_TABLE_Jobs,new WDChaineU("*"));
			}else if(rep.opEgal(2))
			{
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// <DEB> Description du bouton libellé "BTN_Delete"
			setFenetre(GWDFWIN_Table_Jobs.this.getWDFenetreThis());
			// Delete joins GR_ACTION as Modify does, so a new row being entered puts both buttons
			// into state 4 together.
			setGroupe(mWD_GR_ACTION);
			setQuid(2544420088908680007L);
			setChecksum("705997566");
			setNom("BTN_Delete");
			setType(4);
			setBulle("");
			setLibelle("Delete");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(797,65);
			setTailleInitiale(90,24);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(4,1000,1000,1000,1000);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Delete_16_5.gif",0,1);
			setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.000000,0));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
			setImageFond9Images();
			setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			// <FIN> Description du bouton libellé "BTN_Delete"
			terminerInitialisation();
		}
	}
	/**
	 * <p>Nom du contrôle abstrait : BTN_Delete.</p>
	 */
	public GWDBTN_Delete mWD_BTN_Delete;

	/**
	 * <p>Nom du contrôle abstrait : GR_ACTION.</p>
	 */
	public WDGroupe mWD_GR_ACTION;

	@Override
	public void declarerGlobale(WDObjet[] parametresObjet)
	{
		super.declarerGlobale(parametresObjet);
		// A null parameter array counts as zero parameters. The switch has no cases, so whatever
		// number of parameters arrives, nothing beyond the parent's handling happens.
		switch(parametresObjet!=null?parametresObjet.length:0)
		{
		}
	}
	@Override
	public void init()
	{
		// The parent's initialisation runs before any button state is changed, so the controls
		// exist and are initialised at this point.
		super.init();
		// Les boutons disponibles dépendent du niveau de l'utilisateur
		if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
		{
			// The comparison is strict. Level 3 or higher puts Delete into state 4, and level 2 or
			// lower puts New into state 4 instead. Exactly one of the two is affected, and Modify
			// and Close are never touched here.
			mWD_BTN_Delete.setEtat(4);
		}else
		{
			mWD_Btn_New.setEtat(4);
		}
	}
	/**
	 * Left empty, so the window itself registers no listeners; click handling is attached by each
	 * button's own activerEcoute.
	 */
	@Override
	public void activerEcoute()
	{
	}
	@Override
	protected void creerChamps()
	{
		// The group is created first because Modify and Delete name it in setGroupe. Only
		// construction happens here, and all configuration waits for initialiserObjet.
		mWD_GR_ACTION=new WDGroupe();
		mWD_TABLE_Jobs=new GWDTABLE_Jobs();
		mWD_BTN_CLOSE=new GWDBTN_CLOSE();
		mWD_Btn_New=new GWDBtn_New();
		mWD_BTN_Modify=new GWDBTN_Modify();
		mWD_BTN_Delete=new GWDBTN_Delete();
	}
	public boolean isUniteAffichageLogique()
	{
		// Returns false no matter what state the window is in; nothing in this class reads the
		// value.
		return false;
	}
	@Override
	public void initialiserObjet()
	{
		// The identifier goes straight to the parent's setQuid, and the rest of the window
		// description follows.
		super.setQuid(2544420088907828039L);
		// <DEB> Description de la fenêtre libellée "WIN_Table_Jobs"
		setChecksum("711687783");
		setNom("WIN_Table_Jobs");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(16053492);
		setPositionInitiale(0,0);
		// The initial size of 896 by 597 equals the maximum size set below, and the window is not
		// resizable. The client area is 894 by 565.
		setTailleInitiale(896,597);
		setTitre("Browse Jobs");
		setTailleMin(-1,-1);
		setTailleMax(896,597);
		setVisibleInitial(true);
		setBarreDeMessage(false);
		setPositionFenetre(2);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(false);
		setGFI(true);
		setImageFond("",1,0,1);
		setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		setMargeZoneCliente(0,0,0,0);
		setTailleZoneCliente(894,565);
		activerEcoute();
		// The group is initialised and registered before any control, because the Modify and
		// Delete initialisers attach themselves to it.
		mWD_GR_ACTION.init("GR_ACTION");
		ajouter("GR_ACTION",mWD_GR_ACTION);
		// Each control is initialised and then registered under its name. The table comes first,
		// so its double-click link points at a Modify button whose own setup has not run yet.
		mWD_TABLE_Jobs.initialiserObjet();
		super.ajouter("TABLE_Jobs",mWD_TABLE_Jobs);
		mWD_BTN_CLOSE.initialiserObjet();
		super.ajouter("BTN_CLOSE",mWD_BTN_CLOSE);
		mWD_Btn_New.initialiserObjet();
		super.ajouter("Btn_New",mWD_Btn_New);
		mWD_BTN_Modify.initialiserObjet();
		super.ajouter("BTN_Modify",mWD_BTN_Modify);
		// Delete is the last control set up, after Modify, so both group members exist before the
		// window's terminerInitialisation.
		mWD_BTN_Delete.initialiserObjet();
		super.ajouter("BTN_Delete",mWD_BTN_Delete);
		// <FIN> Description de la fenêtre libellée "WIN_Table_Jobs"
		terminerInitialisation();
	}
}
