package exemple.lanceur;

import android.app.Activity;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDCOM.WDAPICapteur;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDCOM.WDAPINet;
import fr.pcsoft.wdjava.api.WDCOM.WDAPISMS;
import fr.pcsoft.wdjava.api.WDCOM.WDAPITel;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIWiFi;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDErreurFocus;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.notification.WDNotification;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.RawResourceRegistry;

/**
 * The example application's launcher on part 014's runtime: the activity the host starts, whose main()
 * the generated application supplies; main() calls a few runtime functions and keeps what they return.
 */
public class ExempleLanceur extends WDAbstractLanceur
{
	/** The activity in progress as main() finds it. */
	public static Activity activiteDuMain = null;
	/** What the string, network, phone and file functions returned. */
	public static WDObjet chaine, nomMachine, adresseIP, numeroAffiche, numeroVideCompose, ressourceExtraite;
	/** WiFiEtat() before and after WiFiActive(Faux). */
	public static WDObjet etatWiFi, etatWiFiCoupe;
	/** ErreurDétectée after TelDialerCompose("") and after EmailLanceAppli. */
	public static boolean erreurCompose, erreurEmail;
	/** What SMSEnvoie returned and ErreurDétectée after it; SMSNbMessage(), and the messages read from SMSPremier on with SMSSuivant. */
	public static WDObjet smsEnvoye, nbSMS;
	public static boolean erreurSMS;
	public static int smsLus;
	/** The window FEN_Clients, whose list shows the data file CLIENT. */
	public static GWDFFEN_Clients fenClients;
	/** The address HTTPRequete asks (the generated application's own; here set by whoever starts the launcher). */
	public static String adresseHttp = "";
	/** What HTTPRequete and HTTPDonneResultat returned, and ErreurDétectée after HTTPRequete. */
	public static WDObjet requeteHttp, resultatHttp;
	public static boolean erreurHttp;
	/** The exceptions out of CapteurDétecteDébutSecousses and CapteurRécupèreOrientation; ErreurDétectée after CapteurTermine. */
	public static RuntimeException erreurSecousses, erreurOrientation;
	public static boolean erreurCapteurTermine;
	/** The report the generated code gives the error exit where a statement has no equivalent (empty: none). */
	public static String rapportErreurGeneration = "";
	/** The memory zone Z walked from MemPremier to MemEnDehors: its keys; MemOccurrence; the value at 2 after MemSupprime(Z, 2). */
	public static String clesMemoire = "";
	public static WDObjet nbMemoire, deuxiemeApresSuppression;
	/** Max of [3, 9, 4] and Min of it; EstNumérique("12,5") and ("abc"); NumériqueVersChaîne(1234.5, "8ds"). */
	public static WDObjet maxNum, minNum;
	public static boolean numerique125, numeriqueAbc;
	public static String numeriqueVersChaine = "";
	/** ExeInfo of the property that reads empty (the hidden names read empty: the name answers) and of "Version" (no hidden name matches). */
	public static String exeInfoVide = "", exeInfoVersion = "";

	/** NotifAjoute's answer and ErreurDétectée after it; ChampExiste, in FEN_Clients' code, of its list and of a name it has not; FEN_Clients' fields as EnumèreChamp gives them, up to "". */
	public static boolean notifAjoutee, erreurNotif, listeExiste, inconnuExiste;
	public static String champsFenetre = "";
	/** The exception out of Erreur (its box waits in the message loop). */
	public static RuntimeException erreurBoite;
	/** EnumèreMenu over FEN_Clients (its main menu) and over its option Fichier, up to ""; in FEN_Clients' code, Occurrence of its group, of a field and of a name it has not; OngletDuChamp of a field in ONG_Fiche's pane and of one outside; EnumèreElément(2) then EnumèreElément(), up to ""; EnumèreChamp over the pane Pays, up to "". */
	public static String menusFenetre = "", sousMenusFichier = "", ongletListePays = "", ongletListeClients = "", elementsProjet = "", champsVolet = "";
	public static WDObjet occurrenceGroupe, occurrenceChamp, occurrenceInconnu;
	/** The exception out of HTMLNavigue on FEN_Clients' list (no HTML control); out of Dialogue, Saisie and Confirmer (each box waits in the message loop). */
	public static RuntimeException erreurNavigueListe, erreurDialogue, erreurSaisie, erreurConfirmer;
	/** In FEN_Clients' code: ChampEnCours after DonneFocus(ZR_Clients), then after DonneFocus(ZR_ClientsDirect) with ChampPrécédent; ChampPremier, then with LISTE_Clients greyed; ChampEnCours after RepriseSaisie(ZR_Clients). */
	public static String champFocus = "", champFocusSuivant = "", champPrecedent = "", champPremier = "", champPremierSansListe = "", champRepris = "";
	/** The view Sablier(Vrai) puts last in the activity's content (Sablier(Faux) takes it away). */
	public static android.view.View roueSablier;
	/** The views beside ZR_Clients before and after ChampClone(ZR_Clients, "ZR_Clone"). */
	public static int vuesAvantClone, vuesApresClone;
	/** The exception out of DonneFocus(ZR_Clients) (its wait stops in the message loop). */
	public static RuntimeException erreurDonneFocus;
	/** nOrange = RVB(255, 128, 0), then RVBRouge/RVBVert/RVBBleu of it; nVert = TSL(120, 100, 50), then CouleurTeinte/CouleurSaturation/CouleurLuminosité of it. */
	public static int couleurOrange, rougeOrange, vertOrange, bleuOrange, couleurVert, teinteVert, saturationVert, luminositeVert;
	/** VersPressePapier's error (the clipboard service is asked for by a hidden name), Hasard(1, 6) twice after InitHasard(7), URLEncode, URLDecode, sCalculeCrc16/sCalculeCrc32 of "123456789", TexteLargeur(LISTE_Pays, ...), EstPair(4) and EstImpair(4). */
	public static RuntimeException erreurPressePapier;
	/**
	 * -1 stays if main() stops before TexteLargeur, which tells that apart from a width of 0.
	 */
	public static int hasardDe1, hasardDe2, crc16, crc32, largeurTexte = -1;
	public static String urlEncodee, urlDecodee;
	public static boolean quatrePair, quatreImpair;
	@Override
	public void main()
	{
		// Read first, so it is the activity main() ran in.
		activiteDuMain = ActiviteContext.getActivity();
		// sNom = Majuscule("bonjour")
		chaine = WDAPIChaine.majuscule(new WDChaine("bonjour"));
		// sMachine = NetNomMachine() ; sIP = NetAdresseIP(sMachine)
		nomMachine = WDAPINet.netNomMachine();
		// The address is asked for the name the previous call returned.
		adresseIP = WDAPINet.netAdresseIP(nomMachine);
		// TelDialerAffiche("0123456789") ; TelDialerCompose("")
		numeroAffiche = WDAPITel.telDialerAffiche("0123456789");
		numeroVideCompose = WDAPITel.telDialerCompose("");
		// ErreurDétectée is read right after its call, so no later call comes in between; the same
		// holds below.
		erreurCompose = WDAppelContexte.getContexte().isErreurDetectee(false);
		// the application's raw resources, as the generated project registers them; fExtraitRessource("notice.txt", "docs/notice.txt")
		RawResourceRegistry.register("notice.txt", R.raw.notice);
		ressourceExtraite = WDAPIFichier.fExtraitRessource("notice.txt", "docs/notice.txt");
		// Email.Sujet = "Bonjour" ; EmailLanceAppli()
		WDAPIEmail.emailRAZ();
		WDAPIEmail.Sujet.setValeur("Bonjour");
		WDAPIEmail.emailLanceAppli();
		erreurEmail = WDAppelContexte.getContexte().isErreurDetectee(false);
		// nEtat = WiFiEtat() ; WiFiActive(Faux) ; nEtatCoupe = WiFiEtat()
		etatWiFi = WDAPIWiFi.wifiEtat();
		WDAPIWiFi.wifiActive(false);
		etatWiFiCoupe = WDAPIWiFi.wifiEtat();
		// SMS.Numéro = "0612345678" ; SMS.Message = "Bonjour" ; bEnvoyé = SMSEnvoie()
		WDAPISMS.Numero.setValeur("0612345678");
		WDAPISMS.Message.setValeur("Bonjour");
		smsEnvoye = WDAPISMS.smsEnvoie();
		erreurSMS = WDAppelContexte.getContexte().isErreurDetectee(false);
		// nSMS = SMSNbMessage() ; SI SMSPremier() ALORS nLus = 1 ; TANTQUE SMSSuivant() : nLus++
		nbSMS = WDAPISMS.smsNbMessage();
		// 0 when SMSPremier finds nothing; otherwise 1 plus one per successful SMSSuivant (3
		// messages: 1 + 2).
		smsLus = 0;
		if (WDAPISMS.smsPremier().getBoolean())
			for (smsLus = 1; WDAPISMS.smsSuivant().getBoolean(); smsLus++);
		// the analysis's data file CLIENT (item NOM) ; SI HNbEnr(CLIENT) = 0 : CLIENT.NOM = ... ; HAjoute(CLIENT), three times
		HyperFileSourceData client = HyperFileAccess.getSourceData("CLIENT");
		// The NOM item is added only when the file lacks it.
		if (client.getColumn("NOM") == null)
			client.ajouterRubrique("NOM", 2);
		// Rows are added only to an empty file, so repeated launches keep three names rather than
		// adding three each time.
		if (client.count(0, "", null, true) == 0)
			for (String sNom : new String[] { "Martin", "Dupont", "Leroy" })
			{
				// NOM is set on the current record before ajouter appends it.
				client.getColumn("NOM").setValeur(sNom);
				client.ajouter();
			}
		// Ouvre(FEN_Clients) : its list LISTE_Clients is filled from CLIENT
		fenClients = new GWDFFEN_Clients();
		fenClients.initialiserObjet();
		// SI HTTPRequete(sAdresse) ALORS sPage = HTTPDonneResultat()
		requeteHttp = WDAPIHttp.HTTPRequete(adresseHttp);
		erreurHttp = WDAppelContexte.getContexte().isErreurDetectee(false);
		// HTTPDonneResultat runs even when the request failed.
		resultatHttp = WDAPIHttp.HTTPDonneResultat();
		// QUAND EXCEPTION DANS CapteurDétecteDébutSecousses(Secousse) FAIRE ... FIN
		try
		{
			// The procedure is passed as an element whose toString gives its name, Secousse.
			WDAPICapteur.capteurDetecteDebutSecousses(new IWDElement() { @Override public String toString() { return "Secousse"; } });
		}
		catch (RuntimeException e) { erreurSecousses = e; }
		// QUAND EXCEPTION DANS nAxe = CapteurRécupèreOrientation(1) FAIRE ... FIN
		try
		{
			WDAPICapteur.capteurRecupereOrientation(1);
		}
		catch (RuntimeException e) { erreurOrientation = e; }
		// CapteurTermine()
		WDAPICapteur.capteurTermine();
		erreurCapteurTermine = WDAppelContexte.getContexte().isErreurDetectee(false);
		// a statement the generator could not translate: the generated code reports it (a box asks whether to stop)
		if (!rapportErreurGeneration.equals(""))
			WDAPIJava.erreurGeneration(rapportErreurGeneration);

		// MemCrée("Z") ; MemAjoute("Z", sFruit, nPrix), three times ; walk Z from MemPremier until MemEnDehors
		WDAPIMem.memCree("Z");
		WDAPIMem.memAjoute("Z", new WDChaine("Pomme"), new WDEntier(3));
		WDAPIMem.memAjoute("Z", new WDChaine("Poire"), new WDEntier(5));
		WDAPIMem.memAjoute("Z", new WDChaine("Prune"), new WDEntier(7));
		String sCles = "";
		// The walk stops at MemEnDehors; with all three entries present it gives
		// "Pomme;Poire;Prune;".
		for (WDAPIMem.memPremier("Z"); !WDAPIMem.memEnDehors("Z").getBoolean(); WDAPIMem.memSuivant("Z"))
			sCles += WDAPIMem.memValCle("Z").getString() + ";";
		clesMemoire = sCles;
		nbMemoire = WDAPIMem.memOccurrence("Z");
		WDAPIMem.memSupprime("Z", 2);
		// Position 2 is read after the second entry was removed.
		deuxiemeApresSuppression = WDAPIMem.memPositionne("Z", 2);

		// nMax = Max(3, 9, 4) ; nMin = Min(3, 9, 4) ; EstNumérique("12,5") ; EstNumérique("abc") ; NumériqueVersChaîne(1234.5, "8ds")
		WDObjet[] tabNombres = {new WDEntier(3), new WDEntier(9), new WDEntier(4)};
		maxNum = WDAPINum.max(tabNombres);
		minNum = WDAPINum.min(tabNombres);
		// "12,5" uses a comma as the decimal mark.
		numerique125 = WDAPINum.estNumerique(new WDChaine("12,5")).getBoolean();
		numeriqueAbc = WDAPINum.estNumerique(new WDChaine("abc")).getBoolean();
		numeriqueVersChaine = WDAPINum.numeriqueVersChaine(new WDReel(1234.5), "8ds").getString();
		// ExeInfo(<a property>): the property names are hidden strings and read empty
		exeInfoVide = WDAPIExe.exeInfo("").getString();
		exeInfoVersion = WDAPIExe.exeInfo("Version").getString();

		// ToastAffiche("Bienvenue")
		WDAPIDivers.toastAffiche("Bienvenue");
		// bNotif = NotifAjoute(Notif)
		notifAjoutee = WDAPIDivers.notifAjoute(new WDNotification()).getBoolean();
		erreurNotif = WDAppelContexte.getContexte().isErreurDetectee(false);
		// NavigateurLanceAppli("http://www.exemple.fr")
		WDAPIDivers.navigateurLanceAppli("http://www.exemple.fr");
		// i = 1 ; sChamp = EnumèreChamp(FEN_Clients, i) ; TANTQUE sChamp <> "" : sChamps += sChamp + ";" ; i++ ; sChamp = EnumèreChamp(FEN_Clients, i)
		String sChamps = "";
		// Each step calls EnumèreChamp twice, once to test and once to append; for n fields that
		// is 2n + 1 calls, and the walk stops at the first empty name.
		for (int i = 1; !WDAPIDivers.enumereChamp(fenClients, i).getString().equals(""); i++)
			sChamps += WDAPIDivers.enumereChamp(fenClients, i).getString() + ";";
		champsFenetre = sChamps;
		// in FEN_Clients' code (the generated code enters it as its own): ChampExiste("LISTE_Clients") ; ChampExiste("LISTE_Inconnue")
		WDAppelContexte.getContexte().initPCode(18, fenClients);
		try
		{
			listeExiste = WDAPIDivers.champExiste("LISTE_Clients").getBoolean();
			inconnuExiste = WDAPIDivers.champExiste("LISTE_Inconnue").getBoolean();
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
		// QUAND EXCEPTION DANS Erreur("Fichier introuvable") FAIRE ... FIN
		try
		{
			WDAPIDivers.erreur("Fichier introuvable");
		}
		catch (RuntimeException e) { erreurBoite = e; }
		// i = 1 ; sOption = EnumèreMenu(FEN_Clients, i) ; TANTQUE sOption <> "" ..., then the same over OPT_Fichier
		String sOptions = "";
		// Same two-call walk as for fields.
		for (int i = 1; !WDAPIDivers.enumereMenu(fenClients, i).getString().equals(""); i++)
			sOptions += WDAPIDivers.enumereMenu(fenClients, i).getString() + ";";
		menusFenetre = sOptions;
		// Reset, or the window's options would lead the submenu list.
		sOptions = "";
		for (int i = 1; !WDAPIDivers.enumereMenu(fenClients.mWD_OPT_Fichier, i).getString().equals(""); i++)
			sOptions += WDAPIDivers.enumereMenu(fenClients.mWD_OPT_Fichier, i).getString() + ";";
		sousMenusFichier = sOptions;
		// in FEN_Clients' code: Occurrence("GR_Clients") ; Occurrence("LISTE_Clients") ; Occurrence("GR_Inconnu")
		WDAppelContexte.getContexte().initPCode(18, fenClients);
		try
		{
			occurrenceGroupe = WDAPIDivers.occurrence(new WDChaine("GR_Clients"));
			occurrenceChamp = WDAPIDivers.occurrence(new WDChaine("LISTE_Clients"));
			occurrenceInconnu = WDAPIDivers.occurrence(new WDChaine("GR_Inconnu"));
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
		// OngletDuChamp(LISTE_Pays) ; OngletDuChamp(LISTE_Clients)
		ongletListePays = WDAPIDivers.ongletDuChamp(fenClients.mWD_LISTE_Pays).getString();
		ongletListeClients = WDAPIDivers.ongletDuChamp(fenClients.mWD_LISTE_Clients).getString();
		// sElement = EnumèreElément(2) ; TANTQUE sElement <> "" : sElements += sElement + ";" ; sElement = EnumèreElément()
		String sElements = "";
		// EnumèreElément(2) starts the enumeration and the no-argument calls continue it, one call
		// per element.
		for (String sElement = WDAPIDivers.enumereElement(2).getString(); !sElement.equals(""); sElement = WDAPIDivers.enumereElement().getString())
			sElements += sElement + ";";
		elementsProjet = sElements;
		// i = 1 ; sChamp = EnumèreChamp(ONG_Fiche[1], i) ; TANTQUE sChamp <> "" ...
		String sChampsVolet = "";
		for (int i = 1; !WDAPIDivers.enumereChamp(fenClients.mWD_ONG_Fiche.mWD_Pays, i).getString().equals(""); i++)
			sChampsVolet += WDAPIDivers.enumereChamp(fenClients.mWD_ONG_Fiche.mWD_Pays, i).getString() + ";";
		champsVolet = sChampsVolet;
		// HTMLNavigue(HTML_Page, 3): the page is reloaded
		WDAPIDivers.htmlNavigue(fenClients.mWD_HTML_Page, 3);
		// QUAND EXCEPTION DANS HTMLNavigue(LISTE_Clients, 0) FAIRE ... FIN
		try
		{
			WDAPIDivers.htmlNavigue(fenClients.mWD_LISTE_Clients, 0);
		}
		catch (RuntimeException e) { erreurNavigueListe = e; }
		// QUAND EXCEPTION DANS nChoix = Dialogue("Le client %1 doit %2 euros.", ["&Relancer", "&Annuler"], [1, 2], "Martin", "120") FAIRE ... FIN
		try
		{
			// Only the exception is kept; the choice is not.
			WDAPIDivers.dialogue("Le client %1 doit %2 euros.", new String[] {"&Relancer", "&Annuler"}, new int[] {1, 2}, 1, 2, 1, "", new String[] {"Martin", "120"});
		}
		catch (RuntimeException e) { erreurDialogue = e; }
		// sNom = "Martin" ; QUAND EXCEPTION DANS Saisie("Nouveau nom du client %1 :", sNom, "Martin") FAIRE ... FIN
		try
		{
			WDAPIDivers.saisie("Nouveau nom du client %1 :", new WDChaine("Martin"), new String[] {"Martin"});
		}
		catch (RuntimeException e) { erreurSaisie = e; }
		// QUAND EXCEPTION DANS Confirmer(1, "Supprimer le client Martin ?", "Il a deux commandes.") FAIRE ... FIN
		try
		{
			WDAPIDivers.confirmer(new WDEntier(1), new String[] {"Supprimer le client Martin ?", "Il a deux commandes."});
		}
		catch (RuntimeException e) { erreurConfirmer = e; }

		// in FEN_Clients' code once the window is shown (its loopers filled, on the main thread after main()): DonneFocus(ZR_Clients) (a fatal error out of its wait) ; ChampEnCours() ; DonneFocus(ZR_ClientsDirect) ; ChampEnCours() ; ChampPrécédent() ;
		// ChampPremier() ; LISTE_Clients..Etat = Grisé ; ChampPremier() ; LISTE_Clients..Etat = Actif ; Sablier(Vrai) ; Sablier(Faux) ;
		// ChampClone(ZR_Clients, "ZR_Clone") ; RepriseSaisie(ZR_Clients) (its focus error handed to the runtime's error handler, as an event's code hands it) ; ChampEnCours()
		ViewLayoutHelper.postToMainThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Entered again here, because the entry made in main() has been left.
				WDAppelContexte.getContexte().initPCode(18, fenClients);
				try
				{
					// QUAND EXCEPTION DANS DonneFocus(...) : its wait after the focus is given stops in the message loop
					try
					{
						WDAPIDivers.donneFocus(fenClients.mWD_ZR_Clients);
					}
					catch (RuntimeException e) { erreurDonneFocus = e; }
					champFocus = WDAPIDivers.champEnCours().getString();
					try
					{
						WDAPIDivers.donneFocus(fenClients.mWD_ZR_ClientsDirect);
					}
					catch (RuntimeException e) { }
					champFocusSuivant = WDAPIDivers.champEnCours().getString();
					champPrecedent = WDAPIDivers.champPrecedent().getString();
					champPremier = WDAPIDivers.champPremier().getString();
					// The list is greyed only for the ChampPremier in between and made active
					// again right after.
					fenClients.mWD_LISTE_Clients.setEtat(4);
					champPremierSansListe = WDAPIDivers.champPremier().getString();
					fenClients.mWD_LISTE_Clients.setEtat(0);
					WDAPIDivers.sablier(true);
					android.view.ViewGroup contenu = fenClients.getActivite().findViewById(android.R.id.content);
					// Sablier's view is read while it is shown, before Sablier(Faux) takes it
					// away.
					roueSablier = contenu.getChildAt(contenu.getChildCount() - 1);
					WDAPIDivers.sablier(false);
					android.view.ViewGroup voisins = (android.view.ViewGroup) fenClients.mWD_ZR_Clients.getCompConteneur().getParent();
					// Children of ZR_Clients' parent, counted before and after the clone to see
					// what it adds beside it.
					vuesAvantClone = voisins.getChildCount();
					WDAPIDivers.champClone(fenClients.mWD_ZR_Clients, "ZR_Clone");
					vuesApresClone = voisins.getChildCount();
					try
					{
						WDAPIDivers.repriseSaisie(fenClients.mWD_ZR_Clients);
					}
					catch (WDErreurFocus e) { ErrorHandler.reportThrowable(e); }
					champRepris = WDAPIDivers.champEnCours().getString();
				}
				finally
				{
					// Leaves the window's code even if a step throws.
					WDAppelContexte.getContexte().finPCode();
				}
			}
		});

		// nOrange = RVB(255, 128, 0) ; RVBRouge(nOrange), RVBVert(nOrange), RVBBleu(nOrange) ; nVert = TSL(120, 100, 50) ; its hue, saturation, lightness
		couleurOrange = WDAPIDessin.rvb(255, 128, 0).getInt();
		rougeOrange = WDAPIDessin.rvbRouge(couleurOrange).getInt();
		vertOrange = WDAPIDessin.rvbVert(couleurOrange).getInt();
		bleuOrange = WDAPIDessin.rvbBleu(couleurOrange).getInt();
		// In the usual HSL model, hue 120 with 100 % saturation and 50 % lightness is RGB (0, 255,
		// 0).
		couleurVert = WDAPIDessin.tsl(120, 100, 50).getInt();
		teinteVert = WDAPIDessin.couleurTeinte(couleurVert).getInt();
		saturationVert = WDAPIDessin.couleurSaturation(couleurVert).getInt();
		luminositeVert = WDAPIDessin.couleurLuminosite(couleurVert).getInt();
		// QUAND EXCEPTION DANS VersPressePapier("Martin, 120 euros") FAIRE ... FIN
		try
		{
			fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.versPressePapier(new WDChaine("Martin, 120 euros"));
		}
		catch (RuntimeException e) { erreurPressePapier = e; }
		// InitHasard(7) ; n1 = Hasard(1, 6) ; InitHasard(7) ; n2 = Hasard(1, 6)
		fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.initHasard(7);
		hasardDe1 = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.hasard(1, 6).getInt();
		fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.initHasard(7);
		hasardDe2 = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.hasard(1, 6).getInt();
		// URLEncode("Martin & Fils/été") ; URLDecode("Martin+%26+Fils")
		urlEncodee = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.urlEncode("Martin & Fils/été").getString();
		// Form encoding reads "+" as a space and "%26" as "&", giving "Martin & Fils".
		urlDecodee = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.urlDecode("Martin+%26+Fils").getString();
		// sCalculeCrc16("123456789") ; sCalculeCrc32("123456789")
		crc16 = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.sCalculeCrc16(new WDChaine("123456789")).getInt();
		// Held in an int, a 32-bit CRC with its top bit set reads negative.
		crc32 = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.sCalculeCrc32(new WDChaine("123456789")).getInt();
		// TexteLargeur(LISTE_Pays, "France") ; EstPair(4) ; EstImpair(4)
		largeurTexte = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.texteLargeur(fenClients.mWD_LISTE_Pays, "France").getInt();
		// 4 is even: true here, and false for EstImpair.
		quatrePair = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.estPair(new WDEntier(4)).getBoolean();
		quatreImpair = fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun.estImpair(new WDEntier(4)).getBoolean();
	}
}
