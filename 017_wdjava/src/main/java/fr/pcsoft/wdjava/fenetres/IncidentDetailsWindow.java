/*
 * Builds an incident dialog that shows an application name as its title, an error message, and a
 * tab holding detail and stack text that can be collapsed. creerChamps creates the controls.
 * initialiserObjet configures the window and registers each control by name. declarerGlobale reads
 * up to five positional parameters, publishes them as window globals and fills the controls.
 * toggleDetails shares the vWD_bDetails flag with declarerGlobale, and each time it flips that
 * flag it grows or shrinks the window by the tab height plus five.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class IncidentDetailsWindow extends WDFenetre {
	public WDGroupe mWD_RapportIncident;
	public IconImage mWD_ALERT;
	public IncidentTitleLabel mWD_LIB_TITRE;
	public BoutonQuitter mWD_OK;
	public MultiLineFieldLabeled mWD_MessageErreur;
	public OngletDetail2 mWD_Onglet1;
	public FenetreButton mWD_Details;
	public CopyDetailButton mWD_Copier;
	public MenuContextuel mWD_MenuContextuel1;
	public WDObjet vWD_sApplication = new WDChaine();
	public WDObjet vWD_bDetailsOuverture = new WDChaine();
	public WDObjet vWD_sMessage = new WDChaine();
	public WDObjet vWD_sDetail = new WDChaine();
	public WDObjet vWD_sPile = new WDChaine();
	/**
	 * True while the detail tab is shown; declarerGlobale sets it to true and toggleDetails
	 * inverts it on each call.
	 */
	public WDBooleen vWD_bDetails = new WDBooleen();
	/**
	 * Static and also read by IncidentReportWindow. While it is set, both windows ignore their
	 * parameters for defaults, and the early returns in toggleDetails and in the report mode
	 * checks are skipped.
	 */
	public static boolean suppressChecks;
	/**
	 * Read by position from the methods below; each entry is built once at class load by passing a
	 * literal through chiffrerChaineXor and then dechiffrerChaineXor.
	 */
	private static String[] encodedStrings = new String[] {
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")),
			dechiffrerChaineXor(chiffrerChaineXor("")) };

	/**
	 * The height change is the tab height plus 5, so a 200-high tab shrinks the window by 205 on
	 * collapse and grows it by 205 on expand, and a collapse followed by an expand restores the
	 * original height.
	 */
	public void toggleDetails() {
		WDFenetre fenCourante = (WDFenetre) WDAppelContexte.getContexte()
				.getFenetreEnCours();

		if (vWD_bDetails.getBoolean()) {
			mWD_Onglet1.setVisible(false);
			mWD_Onglet1.setAncrage(0);

			mWD_Details.setImage(encodedStrings[1]);

			fenCourante.setHauteur(fenCourante.getHauteur().opMoins(
					mWD_Onglet1.getHauteur().getInt() + 5));
			vWD_bDetails.setValeur(false);
			// Unless suppressChecks is set, the collapse ends here; with it set, control falls
			// through to the expand path below.
			if (!suppressChecks) {
				return;
			}
		}

		fenCourante.setHauteur(fenCourante.getHauteur().opPlus(
				mWD_Onglet1.getHauteur().getInt() + 5));

		mWD_Onglet1.setVisible(true);
		mWD_Details.setImage(encodedStrings[0]);
		vWD_bDetails.setValeur(true);
	}

	/**
	 * Hides above and resizes below so its bottom lands where above's bottom was, then returns how
	 * much below's height changed. Example: above at y 100 with height 50 and below at y 120 with
	 * height 200 give a new height of 100 + 50 - 120 = 30 and a returned difference of 30 - 200 =
	 * -170.
	 */
	public WDObjet fitHeightBelow(WDObjet above, WDObjet below) {
		WDEntier jDiff = new WDEntier();
		WDEntier jHeight = new WDEntier();

		above.setVisible(false);

		jHeight.setValeur(above.getY().opPlus(above.getHauteur()).opMoins(
				below.getY()));
		jDiff.setValeur(jHeight.opMoins(below.getHauteur()));
		below.setHauteur(jHeight.getInt());

		return jDiff;
	}

	@Override
	public void declarerGlobale(WDObjet[] params) {
        // Read once into a local and used for every parameter check. When params is null or too
        // short, each missing slot gets a default: the application name from encodedStrings[10]
        // (also the initial title), an open-details flag of true, and an empty message, detail and
        // stack.
        boolean suppress = suppressChecks;
        super.declarerGlobale(params);
        final int argCount = params == null ? 0 : params.length;
        if (0 < argCount && !suppress) {
            vWD_sApplication = params[0];
		} else {
			vWD_sApplication = new WDChaine(encodedStrings[10]);
		}

		// Each field is registered only after it has been reassigned, so the global refers to the
		// object the field now holds rather than the one from its initializer.
		ajouterVariableGlobale(encodedStrings[18], vWD_sApplication);

		if (1 < argCount && !suppress) {
			vWD_bDetailsOuverture = params[1];
		} else {
			vWD_bDetailsOuverture = new WDBooleen(true);
		}

		ajouterVariableGlobale(encodedStrings[16], vWD_bDetailsOuverture);

		if (2 < argCount && !suppress) {
			vWD_sMessage = params[2];
		} else {
			vWD_sMessage = new WDChaine("");
		}

		ajouterVariableGlobale(encodedStrings[17], vWD_sMessage);

		if (3 < argCount && !suppress) {
			vWD_sDetail = params[3];
		} else {
			vWD_sDetail = new WDChaine("");
		}

		ajouterVariableGlobale(encodedStrings[15], vWD_sDetail);

		if (4 < argCount && !suppress) {
			vWD_sPile = params[4];
		} else {
			vWD_sPile = new WDChaine("");
		}

		ajouterVariableGlobale(encodedStrings[19], vWD_sPile);
		// The window starts expanded; the flag is set before registration so the global holds
		// true.
		vWD_bDetails.setValeur(true);
		ajouterVariableGlobale(encodedStrings[14], vWD_bDetails);

		WDAppelContexte.getContexte().getFenetreEnCours()
				.setTitre(vWD_sApplication.getString());

		// The tab fields and the message are filled before any collapse, so the detail text is
		// already present when the user expands the tab.
		mWD_Onglet1.mWD_AfficheDetail.setValeur(vWD_sDetail);
		mWD_Onglet1.mWD_AffichePile.setValeur(vWD_sPile);

		mWD_MessageErreur.setValeur(vWD_sMessage);

		// Collapses only when the caller passed a false open-details flag; toggleDetails sees
		// vWD_bDetails as true here and takes the shrink path.
		if (!vWD_bDetailsOuverture.getBoolean()) {
			toggleDetails();
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		mWD_RapportIncident = new WDGroupe();
		mWD_ALERT = new IconImage(this);
		mWD_LIB_TITRE = new IncidentTitleLabel(this);
		mWD_OK = new BoutonQuitter(this);
		mWD_MessageErreur = new MultiLineFieldLabeled(this);
		mWD_Onglet1 = new OngletDetail2(this);
		mWD_Details = new FenetreButton(this);
		mWD_Copier = new CopyDetailButton(this);
		mWD_MenuContextuel1 = new MenuContextuel(this);
	}

	@Override
	public void initialiserObjet() {
		setQuid(2576799722964274877L);
		setChecksum(encodedStrings[9]);
		setNom(encodedStrings[6]);
		setType(1);
		setBulle("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(encodedStrings[10]);
		setMode9Images(new int[] {});
		setMargeMode9Images(0, 0, 63, 1);
		setImageFond(encodedStrings[8], 1, 1, 0);
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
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

		// The group is bound to this window through init. Every other control configures itself
		// and is then added under its name, except the context menu, which goes through
		// ajouterMenuContextuel.
		mWD_RapportIncident.init(encodedStrings[5], getWDFenetreThis());
		ajouter(encodedStrings[5], mWD_RapportIncident);

		mWD_ALERT.initialiserObjet();
		ajouter(encodedStrings[4], mWD_ALERT);

		mWD_LIB_TITRE.initialiserObjet();
		ajouter(encodedStrings[2], mWD_LIB_TITRE);

		mWD_OK.initialiserObjet();
		ajouter(encodedStrings[7], mWD_OK);

		mWD_MessageErreur.initialiserObjet();
		ajouter(encodedStrings[3], mWD_MessageErreur);

		mWD_Onglet1.initialiserObjet();
		ajouter(encodedStrings[13], mWD_Onglet1);

		mWD_Details.initialiserObjet();
		ajouter(encodedStrings[12], mWD_Details);

		mWD_Copier.initialiserObjet();
		ajouter(encodedStrings[11], mWD_Copier);

		mWD_MenuContextuel1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuel1);
	}

	/**
	 * Returns the chars of val, XORing the first char with 14 when the array holds fewer than two
	 * chars; longer strings pass through unchanged.
	 */
	static private char[] chiffrerChaineXor(String val) {
		char tabCar[] = val.toCharArray();

		if (tabCar.length < 2) {
			tabCar[0] = (char) (tabCar[0] ^ 14);
		}
		return tabCar;
	}

	/**
	 * XORs each char in place with a key chosen by its index mod 5 (74, 29, 30, 79, 14 in turn),
	 * so index 7 uses 30. It then interns the result so equal entries share one String instance.
	 */
	static private String dechiffrerChaineXor(char[] enc) {
		int taille = enc.length;
		char[] val = enc;
		for (int i = 0; i < taille; i++) {
			char c = val[i];
			switch (i % 5) {
			case 0:
				c ^= 74;
				break;
			case 1:
				c ^= 29;
				break;
			case 2:
				c ^= 30;
				break;
			case 3:
				c ^= 79;
				break;
			default:
				c ^= 14;
				break;
			}
			val[i] = c;
		}
		return new String(val).intern();
	}
}
