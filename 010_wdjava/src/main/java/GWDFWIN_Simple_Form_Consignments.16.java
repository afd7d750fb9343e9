import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Consignment entry window. Its OK button validates the form against the gazetteer and service
 * files, saves the record and prints one label per item.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre {

	public GWD_Form_ mWD__Form_;
	
	public GWDEdit1 mWD_Edit1;
	
	
	/**
	 * Compared against "Creation" and "Modif" to decide whether OK adds or rewrites the
	 * consignment record.
	 */
	public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;
	public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;
	
	/**
	 * Handles OK in this order: save, validate the fields, validate postcodes and service limits,
	 * write the record, update the account, then print labels.
	 */
	class GWDBTN_OK1 extends WDBouton {
		
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_base_post = new WDChaineU();
			WDObjet vWD_wsp_service = new WDChaineU();
			WDObjet vWD_space_pos = new WDEntier();
			WDObjet vWD_post_part_1 = new WDChaineU();
			WDObjet vWD_post_part_2 = new WDChaineU();
			WDObjet vWD_from_post = new WDChaineU();
			WDObjet vWD_wsp_freefood = new WDChaineU();
			WDObjet vWD_wsp_add_on_printer = new WDChaineU();
			WDObjet vWD_img_file = new WDChaineU();
			WDObjet vWD_text_prefix = new WDChaineU();
			WDObjet vWD_text_string = new WDChaineU();
			WDObjet vWD_text_docket = new WDChaineU();
			WDObjet vWD_text_length = new WDEntier();
			WDObjet vWD_to_post = new WDChaineU();
			WDObjet vWD_docket_number = new WDEntier();
			WDObjet vWD_docket_max = new WDEntier();
			WDObjet vWD_docket_loop = new WDEntier();
			WDObjet vWD_docket_track = new WDEntier();
			WDObjet vWD_img_string = new WDChaineU();
			vWD_base_post.setValeur("");
			vWD_wsp_service.setValeur("");
			vWD_space_pos.setValeur(0);
			vWD_post_part_1.setValeur("");
			vWD_post_part_2.setValeur("");
			vWD_from_post.setValeur("");
			vWD_wsp_freefood.setValeur("");
			vWD_wsp_add_on_printer.setValeur("");
			vWD_img_file.setValeur((WDAPIFichier.fRepertoireTemp()	.opPlus(new WDChaineU("tempimage.png"))));
			vWD_text_prefix.setValeur("");
			vWD_text_string.setValeur("");
			vWD_text_docket.setValeur("");
			vWD_text_length.setValeur(0);
			vWD_to_post.setValeur(mWD__Form_.mWD_To_Postcode);
			vWD_docket_number.setValeur(0);
			vWD_docket_max.setValeur(mWD__Form_.mWD_EDT_Items);
			vWD_docket_loop.setValeur(0);
			vWD_docket_track.setValeur(0);
			vWD_img_string.setValeur("");

			// Save the record then check the service limits!
			if (fWD_rADSave().opEgal(false)) {
				WDAPIDialogue.info("Record backup cancelled");
				return;
			}

			
			// These checks only run once fWD_rADSave has returned something other than false. A
			// rejection here does not undo whatever that call did.
			if (WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Postcode).opEgal("")) {
				WDAPIDialogue.info("Source Postcode required");
				return;
			}

			if (WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Postcode).opEgal(
					""))

			{
				WDAPIDialogue.info("Destination Postcode required");
				return;
			}

			if (mWD__Form_.mWD_EDT_Items.opEgal(0))

			{
				WDAPIDialogue.info("Items set to zero");
				return;
			}

			if (mWD__Form_.mWD_EDT_Weight.opEgal(0))

			{
				WDAPIDialogue.info("Weight set to zero");
				return;
			}

			// Check postcodes and postal towns against the gazetteer file
			vWD_base_post.setValeur((WDAPIChaine
					.sansEspace(mWD__Form_.mWD_To_Postcode)));
			if (WDAPIChaine.sansEspace(vWD_base_post).opDiff("")) {
				// The postcode is reduced to a gazetteer key: the part before the space plus the
				// first character after it. For example, "AB12 3CD" has its space at 5, giving
				// "AB12" + "3" = "AB123". "AB1 2CD" has its space at 4, giving "AB12". "A1 2BC"
				// has its space at 3, which is not above 3, so the space is kept: "A1 " + "2" =
				// "A1 2".
				vWD_space_pos.setValeur((WDAPIChaine.position(vWD_base_post,
						new WDChaineU(" "))));
				// A postcode with no space skips the gazetteer check entirely and is accepted as
				// it stands.
				if (vWD_space_pos.opDiff(0))

				{
					if (vWD_space_pos.opSup(3)) {
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.opMoins(1)
										.getInt())));
					}

					else

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.getInt())));
					}

					vWD_post_part_2.setValeur((WDAPIChaine.milieu(
							vWD_base_post, vWD_space_pos.opPlus(1).getInt(), 1)));

							vWD_wsp_service.setValeur((vWD_post_part_1.opPlus(vWD_post_part_2)));
							// The gazetteer is opened for this lookup only and closed on every
							// path before leaving the branch, including both error returns.
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

							if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), vWD_wsp_service).opEgal(true))

							{
								// The form's town, after sansEspace, must equal the gazetteer town
								// stored for the matched key.
								if (WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_4).opDiff(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown"))) {
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
									WDAPIDialogue.info("To Postal Town incorrect");
									return;
								}

								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							}

							else

							{
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
								WDAPIDialogue.info("Cannot match TO postcode");
								return;
							}
				}
			}

			// Unlike the To postcode, this value is not passed through sansEspace first, so the
			// space position is counted in the raw field.
			vWD_base_post.setValeur(mWD__Form_.mWD_From_Postcode);
			vWD_space_pos.setValeur(0);
			if (WDAPIChaine.sansEspace(vWD_base_post).opDiff("")) {
				vWD_space_pos.setValeur((WDAPIChaine.position(vWD_base_post,
						new WDChaineU(" "))));
				if (vWD_space_pos.opDiff(0))

				{
					if (vWD_space_pos.opSup(3)) {
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.opMoins(1)
										.getInt())));
					}

					else

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(
								vWD_base_post, vWD_space_pos.getInt())));
					}

					vWD_post_part_2.setValeur((WDAPIChaine.milieu(
							vWD_base_post, vWD_space_pos.opPlus(1).getInt(), 1)));

					vWD_wsp_service.setValeur((vWD_post_part_1.opPlus(vWD_post_part_2)));

							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));

							if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"), vWD_wsp_service).opEgal(true))

							{

								if (WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_4).opDiff(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown"))) {
									WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
									WDAPIDialogue.info("From Postal Town incorrect");
									return;
								}

								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							}

							else

							{
								WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
								WDAPIDialogue.info("Cannot match FROM postcode");
								return;
							}
				}
			}

			// Specific requirements of the selected service
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

						// If the service is not found, none of the service limits below are
						// applied, and bp_service is still closed further down.
						if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), 	mWD__Form_.mWD_On_Service).opEgal(true))

							// Check against item limits
			{
				// A limit of 0 or less means the service has no item limit.
				if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0))
					if (mWD__Form_.mWD_EDT_Items
							.opSup((WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")))) {
						WDAPIDialogue.info((new WDChaineU("Exceeds item limit of ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")).getString());
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}

				// Check against weight limits

						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0))
					if (mWD__Form_.mWD_EDT_Weight.opSup((WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")))) {
						WDAPIDialogue.info((new WDChaineU("Exceeds weight limit of ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")).getString());
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}

						// Timed services require a delivery time greater than 0.
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true) & mWD__Form_.mWD_EDT_Delivery_Time.opInfEgal(0)) {
					WDAPIDialogue.info("Enter a delivery time");
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					return;
				}

				// Pallet services need pallets, items and weight
			if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true)
					& (mWD__Form_.mWD_EDT_Total_Pallets.opEgal(0)
							| mWD__Form_.mWD_EDT_Items.opEgal(0)
							| mWD__Form_.mWD_EDT_Weight.opEgal(0)))

			{
				WDAPIDialogue.info("Enter the items/weight/pallets");
				return;
			}

		}

		// Closes bp_service after the service checks, whether or not the lookup matched.
		WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));

		// Save the screen to the record
					WDAPIFenetre.ecranVersFichier();
			// Only "Creation" adds a record and touches the account, and only "Modif" rewrites it.
			// Any other opening mode saves nothing but still prints the labels.
			if (vWD_OpeningMode.opEgal("Creation")) {
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				// On a failed add the handler stops silently, before the account update, the
				// modified flag and printing.
				if (WDObjet.ErreurDetectee.getBoolean())
					return;

		// Update the account's last used date
			GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(mWD__Form_.mWD_Account_Ref));
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("account_number"), GWDPBP4JAVA.vWD_useaccount);
			// hEnDehors returning false means the account was found. The last-used date is written
			// only then, so an unknown account reference is ignored.
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean() == false) {
				WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_last_used").setValeur(WDAPIDate.dateSys());
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("accounts"), 0L);
			}
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));

		// Flag the window as modified
					vWD_gbModifiedWindow.setValeur(true);

			} else if (vWD_OpeningMode.opEgal("Modif")) {
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				// On a failed modify the HFSQL error text is shown and no labels are printed.
				if (WDObjet.ErreurDetectee.getBoolean()) {
					WDAPIDialogue
							.info((new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo())).getString());
					return;
				}

				vWD_gbModifiedWindow.setValeur(true);

			}

			vWD_docket_number.setValeur(mWD__Form_.mWD_Docket);
			// From here on the label count comes from the items field of the consignments record
			// just written, not from the value read at the start.
			vWD_docket_max.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"));

		// Open local parameters and check on printer setting
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));

			// Printer settings are read from record 1 of local_parameters. A missing record or a
			// blank printer name falls back to iConfigure called without a name.
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);

			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean() == false) {
				if (
						WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer"))
									.opDiff("")									)

					WDAPIPrint.iConfigure(WDAPIChaine.sansEspace(
							WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("label_printer")).getString());

				else
					WDAPIPrint.iConfigure();
			}

			else {
				WDAPIPrint.iConfigure();
			}

			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));

			// The print abandon window is turned off for the label loop and turned back on after
			// it.
			WDAPIPrint.iFenetreAbandon(false);
			// Print one label per item, each with its own item number
					vWD_docket_loop.setValeur(1);

			// Runs from 1 to docket_max inclusive, so a count of zero prints nothing.
			while (vWD_docket_loop.opInfEgal(vWD_docket_max)) {
				// The label postcode split differs from the gazetteer key. A space after position
				// 4 takes exactly the first 4 characters. Otherwise it takes everything before the
				// space, so the space is always dropped.
				vWD_space_pos.setValeur(WDAPIChaine.position(vWD_to_post, new WDChaineU(" ")));
				if (vWD_space_pos.opDiff(0)) {
					// Just need the front part of the postcode for barcode
											vWD_post_part_1.setValeur(vWD_to_post);

					if (vWD_space_pos.opSup(4))

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(vWD_to_post, 4)));
						vWD_post_part_2.setValeur((WDAPIChaine.milieu(
								vWD_to_post, vWD_space_pos.opPlus(1).getInt(), 1)));
					}

					else

					{
						vWD_post_part_1.setValeur((WDAPIChaine.gauche(vWD_to_post, (vWD_space_pos.opMoins(1)).getInt())));
						vWD_post_part_2.setValeur((WDAPIChaine.milieu(
								vWD_to_post, vWD_space_pos.opPlus(1).getInt(), 1)));
					}

				}

				vWD_text_string.setValeur(vWD_post_part_1);

				vWD_text_docket.setValeur(vWD_post_part_2);

				// Pad the outward postcode to four characters
				vWD_text_length.setValeur(WDAPIChaine.taille(vWD_text_string));
					// The outward code is padded with spaces to exactly four characters, so "AB1"
					// becomes "AB1 " and an empty one becomes four spaces. This keeps the docket
					// digits at a fixed offset.
					if (vWD_text_length.opEgal(3))

					vWD_text_string.setValeur((vWD_text_string.opPlus(" ")));

				if (vWD_text_length.opEgal(2))
					vWD_text_string.setValeur((vWD_text_string.opPlus("  ")));

				if (vWD_text_length.opEgal(1))
					vWD_text_string.setValeur((vWD_text_string.opPlus("   ")));

				if (vWD_text_length.opEgal(0))
					vWD_text_string.setValeur("    ");

				vWD_text_length.setValeur(WDAPIChaine.taille(vWD_text_docket));

				// An empty inward character becomes a single space for the same reason.
				if (vWD_text_length.opEgal(0))

					vWD_text_docket.setValeur(" ");

				// The barcode text is "A", the four-character outward code, one inward character,
				// the docket as 14 digits and the item as 3 digits. For example, postcode "AB12
				// 3CD", docket 12345 and item 2 give "AAB123" + "00000000012345" + "002", 23
				// characters in all. A docket longer than 14 digits or an item above 999 keeps
				// only its rightmost digits.
				vWD_text_prefix.setValeur((new WDChaineU("A"))

						.opPlus((vWD_text_string))

						.opPlus((vWD_text_docket))

						.opPlus((WDAPIChaine
								.droite(
										(new WDChaineU("00000000000000"))
												.opPlus((WDAPINum
														.numeriqueVersChaine(mWD__Form_.mWD_Docket))), 14)))

						.opPlus((WDAPIChaine.droite(
								(new WDChaineU("000"))

										.opPlus((WDAPINum
												.numeriqueVersChaine(vWD_docket_loop))),
								3))));

				// Build the code 128 barcode from the text above, every loop
				mWD_Edit1.setValeur(vWD_text_prefix);

				vWD_img_string.setValeur(fWD_createbarcode(vWD_text_prefix));

				// Fonts used on the label
								WDAPIPrint.iCreePolice(1, 12, 1, "@Arial Unicode MS", 0, 0);
				WDAPIPrint.iCreePolice(2, 18, 1, "@Arial Unicode MS", 0, 0);
				// Font 3 uses the "Code 128" typeface, so the string from fWD_createbarcode is
				// printed as bar glyphs, not as readable text.
				WDAPIPrint.iCreePolice(3, 48, 1, "Code 128", 0, 0);

				// Print the 128 encoded information
								WDAPIPrint.iImprime((WDAPIPrint.iPolice(3)
						.opPlus((WDAPIPrint.iPosY(2.0))).opPlus((WDAPIPrint
						.iPosX(10.0))).opPlus(vWD_img_string)).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(20.0))).opPlus((WDAPIPrint
						.iPosX(20.0))).opPlus(mWD_Edit1)).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(30.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Name))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(30.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Cons Number: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_Docket)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(35.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_1))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(35.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Weight: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_EDT_Weight)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(40.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_2))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(40.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Item: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(vWD_docket_loop)))
						.opPlus((new WDChaineU(" of ")))
						.opPlus((mWD__Form_.mWD_EDT_Items)))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(45.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_3))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(45.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Telephone: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_To_Telephone)))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(50.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((mWD__Form_.mWD_To_Address_4))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(50.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((new WDChaineU("Cust Ref: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_Customers_Ref)))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(2)
						.opPlus((WDAPIPrint.iPosY(60.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((vWD_to_post))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(2)
						.opPlus((WDAPIPrint.iPosY(60.0))).opPlus((WDAPIPrint
						.iPosX(75.0)))
						.opPlus((WDAPIDate
								.dateVersChaine(mWD__Form_.mWD_Despatch_Date, "DD/MM/YYYY"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(2)
						.opPlus((WDAPIPrint.iPosY(70.0))).opPlus((WDAPIPrint
						.iPosX(75.0))).opPlus((WDAPINum
						.numeriqueVersChaine(mWD__Form_.mWD_On_Service))).opPlus((" "))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_servicetext))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(80.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_Account_Ref))))
						.getString());

				// The vertical line at X 150 and the horizontal lines at Y 105 and 145 split the
				// label from the consignment note printed below them.
				WDAPIPrint.iTrait(150.0, 1.0, 150.0, 105.0);
				WDAPIPrint.iTrait(2.0, 105.0, 150.0, 105.0);
				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(110.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((new WDChaineU(
								"BP4J by Sample Systems Ltd (c) 2015"))))
						.getString());

				WDAPIPrint.iTrait(2.0, 145.0, 200.0, 145.0);

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(160.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((new WDChaineU("Consignment Number: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_Docket)))
						.opPlus(" on ")
						.opPlus((WDAPIDate
								.dateVersChaine(mWD__Form_.mWD_Despatch_Date, "DD/MM/YYYY"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(170.0))).opPlus((WDAPIPrint
						.iPosX(2.0))).opPlus((new WDChaineU("Collection Point"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(170.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Delivery Point"))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(190.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Name))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(190.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Name))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(195.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_1))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(195.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_1))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(200.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_2))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(200.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_2))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(205.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_3))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(205.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_3))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(210.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Address_4))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(210.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Address_4))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(215.0))).opPlus((WDAPIPrint
						.iPosX(2.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_From_Postcode))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(215.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((vWD_to_post))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(220.0))).opPlus((WDAPIPrint
						.iPosX(80.0)))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_To_Telephone))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(230.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Cons Number: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_Docket)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(235.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Items: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_EDT_Items)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(240.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Weight: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_EDT_Weight)))).getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(245.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Service: ")))
						.opPlus((WDAPINum
								.numeriqueVersChaine(mWD__Form_.mWD_On_Service)))

						.opPlus((" "))
						.opPlus((WDAPIChaine.sansEspace(mWD__Form_.mWD_servicetext))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(250.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Account: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_Account_Ref)))))
						.getString());

				WDAPIPrint.iImprime((WDAPIPrint.iPolice(1)
						.opPlus((WDAPIPrint.iPosY(255.0))).opPlus((WDAPIPrint
						.iPosX(80.0))).opPlus((new WDChaineU("Cust Ref: ")))
						.opPlus((WDAPIChaine
								.sansEspace((mWD__Form_.mWD_Customers_Ref)))))
						.getString());

				// Ending the print job inside the loop sends each label as its own document.
				WDAPIPrint.iFinImprime();
								vWD_docket_loop.opInc();

			}

			// Restore the print abandon window
						WDAPIPrint.iFenetreAbandon(true);

			// The modified flag goes back to the caller. It is true only after a successful add or
			// modify.
			WDAPIFenetre.ferme((new WDChaineU("")), vWD_gbModifiedWindow);

		}	
	}	

}
