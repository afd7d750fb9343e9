/*
 * Builds an incident window that shows an error message, titles itself and a label with the
 * application name, and shows a set of buttons chosen by a numeric mode. creerChamps creates the
 * controls. initialiserObjet configures the window and registers each control by name.
 * declarerGlobale reads up to three positional parameters, publishes them as window globals, fills
 * the controls and picks the buttons. The static suppressChecks flag of IncidentDetailsWindow
 * turns that parameter handling off.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class IncidentReportWindow extends WDFenetre {
	public WDGroupe mWD_RapportIncident;
	public LogoImage mWD_ALERT;
	public MultiLineFieldOne mWD_MessageErreur;
	public QuitProgramButton mWD_BTN_ARRETER;
	public CloseWindowButton mWD_BTN_ANNULER;
	public LibelleDetail mWD_LIB_TITRE;
	public CopyErrorButton mWD_Copier;
	public CloseWindowPlainButton mWD_BTN_OK;
	public WDObjet vWD_sApplication = new WDChaine();
	/**
	 * declarerGlobale replaces it with the second parameter or with an integer 1, then compares it
	 * against 1 to 5 to pick the buttons.
	 */
	public WDObjet vWD_nMode = new WDChaine();
	public WDObjet vWD_sMessageErreur = new WDChaine();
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
			dechiffrerChaineXor(chiffrerChaineXor("")) };

	@Override
	public void declarerGlobale(WDObjet[] params) {
		// Captured once. While true, every parameter is ignored in favour of its default, and the
		// mode checks below do not return early.
		boolean bAutoriserTestRemonteException = IncidentDetailsWindow.suppressChecks;

		super.declarerGlobale(params);

		// When params is null or too short, the defaults are the application name from
		// encodedStrings[1], mode 1 and an empty message.
		int i = params == null ? 0 : params.length;
		if (0 < i && !bAutoriserTestRemonteException) {
			vWD_sApplication = params[0];
		} else {
			vWD_sApplication = new WDChaine(encodedStrings[1]);
		}

		// Each global is registered after its field is reassigned, so it refers to the parameter
		// object or the new default.
		ajouterVariableGlobale(encodedStrings[0], vWD_sApplication);

		if (1 < i && !bAutoriserTestRemonteException) {
			vWD_nMode = params[1];
		} else {
			vWD_nMode = new WDEntier(1);
		}

		ajouterVariableGlobale(encodedStrings[3], vWD_nMode);

		if (2 < i && !bAutoriserTestRemonteException) {
			vWD_sMessageErreur = params[2];
		} else {
			vWD_sMessageErreur = new WDChaine("");
		}

		ajouterVariableGlobale(encodedStrings[2], vWD_sMessageErreur);

		mWD_MessageErreur.setValeur(vWD_sMessageErreur);

		WDAppelContexte.getContexte().getFenetreEnCours()
				.setTitre(vWD_sApplication.getString());

		// The label is rebuilt from its own text, with the application name as the single
		// argument.
		mWD_LIB_TITRE
				.setValeur(WDAPIChaine.chaineConstruit(mWD_LIB_TITRE,
						new String[] { vWD_sApplication.getString() }));

		// The mode picks which buttons to show: 1 shows OK, 2 and 3 show cancel and stop, 4 and 5
		// show stop only, and any other value changes none of them. Example: mode 4 fails the
		// first three tests and shows only mWD_BTN_ARRETER.
		if (vWD_nMode.opEgal(1)) {
			mWD_BTN_OK.setVisible(true);
			if (!bAutoriserTestRemonteException) {
				return;
			}
		}

		if (vWD_nMode.opEgal(2)) {
			mWD_BTN_ANNULER.setVisible(true);
			mWD_BTN_ARRETER.setVisible(true);
			if (!bAutoriserTestRemonteException) {
				return;
			}
		}

		if (vWD_nMode.opEgal(3)) {
			mWD_BTN_ANNULER.setVisible(true);
			mWD_BTN_ARRETER.setVisible(true);
			if (!bAutoriserTestRemonteException) {
				return;
			}
		}

		if (vWD_nMode.opEgal(4)) {
			mWD_BTN_ARRETER.setVisible(true);
			if (!bAutoriserTestRemonteException) {
				return;
			}
		}

		if (vWD_nMode.opEgal(5))
			mWD_BTN_ARRETER.setVisible(true);
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		// The control fields stay null until this runs; declarerGlobale and initialiserObjet
		// dereference them.
		mWD_RapportIncident = new WDGroupe();
		mWD_ALERT = new LogoImage(this);
		mWD_MessageErreur = new MultiLineFieldOne(this);
		mWD_BTN_ARRETER = new QuitProgramButton(this);
		mWD_BTN_ANNULER = new CloseWindowButton(this);
		mWD_LIB_TITRE = new LibelleDetail(this);
		mWD_Copier = new CopyErrorButton(this);
		mWD_BTN_OK = new CloseWindowPlainButton(this);
	}

	@Override
	public void initialiserObjet() {
		setQuid(2576799319053885137L);
		setChecksum(encodedStrings[11]);
		setNom(encodedStrings[5]);
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(530);
		setHauteurInitiale(432);
		setTitre(encodedStrings[8]);
		setClicDroit("");
		setMode9Images(new int[] {});
		setMargeMode9Images(0, 0, 63, 1);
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
		setImageFond(encodedStrings[9], 1, 0, 1);
		setPoigneeRedimensionnement(encodedStrings[16]);
		setMargeZoneCliente(0, 0, 0, 0);

		// activerEcoute is empty in this class, so this call does nothing here.
		activerEcoute();

		// The group is bound through init; every other control runs its own initialiserObjet and
		// is then added under its name.
		mWD_RapportIncident.init(encodedStrings[6], getWDFenetreThis());
		ajouter(encodedStrings[6], mWD_RapportIncident);

		mWD_ALERT.initialiserObjet();
		ajouter(encodedStrings[14], mWD_ALERT);

		mWD_MessageErreur.initialiserObjet();
		ajouter(encodedStrings[4], mWD_MessageErreur);

		mWD_BTN_ARRETER.initialiserObjet();
		ajouter(encodedStrings[13], mWD_BTN_ARRETER);

		mWD_BTN_ANNULER.initialiserObjet();
		ajouter(encodedStrings[10], mWD_BTN_ANNULER);

		mWD_LIB_TITRE.initialiserObjet();
		ajouter(encodedStrings[12], mWD_LIB_TITRE);

		mWD_Copier.initialiserObjet();
		ajouter(encodedStrings[15], mWD_Copier);

		mWD_BTN_OK.initialiserObjet();
		ajouter(encodedStrings[7], mWD_BTN_OK);
	}

	/**
	 * Returns the chars of val, XORing the first with 43 when there are fewer than two.
	 */
	static private char[] chiffrerChaineXor(String val) {
		char tabCar[] = val.toCharArray();

		if (tabCar.length < 2) {
			tabCar[0] = (char) (tabCar[0] ^ 43);
		}
		return tabCar;
	}

	/**
	 * XORs each char in place with a key cycling by index mod 5 (64, 122, 67, 17, 43), so index 6
	 * uses 122, then interns the string.
	 */
	static private String dechiffrerChaineXor(char[] enc) {
		int taille = enc.length;
		char[] val = enc;
		for (int i = 0; i < taille; i++) {
			char c = val[i];
			switch (i % 5) {
			case 0:
				c ^= 64;
				break;
			case 1:
				c ^= 122;
				break;
			case 2:
				c ^= 67;
				break;
			case 3:
				c ^= 17;
				break;
			default:
				c ^= 43;
				break;
			}
			val[i] = c;
		}
		return new String(val).intern();
	}
}
