package exemple.lanceur;

import android.content.Context;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIBluetooth;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDCOM.WDAPITel;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDMAT.WDAPIMatrice;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICodeBarres;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIHardware;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPINotification;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIReconnaissanceVocale;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPISyntheseVocale;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITrace;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.EmptyMarker;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.notification.WDNotification;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * The example application's launcher: the activity the host starts, whose main() the generated application supplies.
 * main() calls a few of the runtime's functions, one per family, as generated code does, and keeps what they return.
 */
public class ExempleLanceur extends WDAbstractLanceur
{
	/** The runtime's context as main() finds it. */
	public static Context contexteDuMain = null;
	/** What the string, date, math and clipboard functions returned. */
	public static WDObjet chaine, jours, binaire, pressePapier, numeroVideCompose;
	/** BTEtat() after BTActive(Vrai) and after BTActive(Faux). */
	public static WDObjet etatBT, etatBTCoupe;
	/** ErreurDétectée after TelDialerCompose(""). */
	public static boolean erreurCompose;
	/** What SyntheseVocaleInitialise returned, ErreurDétectée after it, and SyntheseVocaleEnCours. */
	public static WDObjet syntheseInitialisee, syntheseEnCours;
	public static boolean erreurSynthese;
	/** ChargeParamètre after SauveParamètre, what SupprimeParamètre returned, and ChargeParamètre with a default after it. */
	public static WDObjet parametreCharge, parametreSupprime, parametreApresSuppression;
	/** ChargeParamètre after InitParamètre(1, "parametres.xml") and SauveParamètre, and after InitParamètre(3, "parametres.ini") and SauveParamètre; or the exception that stopped them. */
	public static WDObjet parametreXML, parametreINI;
	public static RuntimeException erreurXML, erreurINI;
	/** What cbCapture returned, and ErreurDétectée after it. */
	public static WDObjet codeBarres;
	public static boolean erreurCodeBarres;
	/** What NotifAjoute returned, and ErreurDétectée after it. */
	public static WDObjet notificationAjoutee;
	public static boolean erreurNotification;
	/** The window FEN_Commandes, the voice commands' ids ReconnaissanceVocaleAjouteCommande returned, and what ReconnaissanceVocaleDéclenche returned, and ErreurDétectée after it. */
	public static GWDFFEN_Commandes fenetreCommandes;
	public static WDObjet commandeOuvrir, commandeFermer, texteReconnu;
	public static boolean erreurReconnaissance;
	/** What VolumeRécupère and VolumeModifie returned, and ErreurDétectée after each. */
	public static WDObjet volume, volumeModifie;
	public static boolean erreurVolume, erreurVolumeModifie;
	/** In FEN_Commandes, after LuminositéModifie(50): LuminositéRécupère, LuminositéAuto and VolumeBoutonPhysique. */
	public static WDObjet luminosite, luminositeAuto, fluxBoutons;
	/** MatDéterminant("A"), MatLit of the inverse "B" and of the product "P" = A x B, of the transpose "T"; MatInverse of the singular "S", ErreurDétectée and MatErreur("S") after it. */
	public static WDObjet determinant, inverse21, produit11, produit12, transposee12, inverseSinguliere, erreurMatrice;
	/** MatLit("V", 2, 1) and MatNbColonne("V") of the product V = A x C, C the column (1, 1). */
	public static WDObjet produitColonne2, colonnesProduit;
	/** MatLitLigne("A", 1): A's first row as text. */
	public static WDObjet ligneMatrice;
	public static boolean erreurInverse;
	/** The memory zone "Z" walked from MemPremier to MemEnDehors (its keys), MemOccurrence; Max of (3, 9, 4), NumériqueVersChaîne(1234.5, "8ds"); ExeInfo of the property that reads empty (the names are hidden strings). */
	public static String clesMemoire = "", numeriqueVersChaine = "", exeInfoVide = "";
	public static WDObjet nbMemoire, maxNum;

	@Override
	public void main()
	{
		// Read before any call below. Every result is kept in a static field for the tests to
		// read.
		contexteDuMain = ActiviteContext.getContext();
		// sNom = Majuscule(Remplace("bonjour le monde", "le", "au")) + " " + ExtraitChaine("a;b;c", 2, ";")
		chaine = WDAPIChaine.majuscule(WDAPIChaine.remplace(new WDChaine("bonjour le monde"), new WDChaine("le"), new WDChaine("au")))
			.opPlus(new WDChaine(" ")).opPlus(WDAPIChaine.extraitChaine(new WDChaine("a;b;c"), 2, new WDChaine(";")));
		// nJours = DateDifférence("20240101", "20240301")
		jours = WDAPIDate.dateDifference("20240101", "20240301");
		// nBits = EtBinaire(12, 10) + 1
		binaire = WDAPIMath.etBinaire(new WDEntier(12), new WDEntier(10)).opPlus(new WDEntier(1));
		// TraceDébut(2, "Exemple") ; Trace(sNom) ; Trace(nJours) ; TraceFin()
		WDAPITrace.traceDebut(2, "Exemple");
		// "bonjour le monde" with le replaced by au, upper-cased, plus " " and the second ";"
		// field gives "BONJOUR AU MONDE b". binaire is 12 AND 10 = 8, plus 1, so 9.
		WDAPITrace.trace(chaine.getString());
		// 2024 is a leap year: 31 days of January plus 29 of February give 60.
		WDAPITrace.trace(jours.getInt());
		WDAPITrace.traceFin();
		// In FEN_Commandes: nOuvrir = ReconnaissanceVocaleAjouteCommande(Ouvrir, "Ouvrir la porte") ; nFermer = ReconnaissanceVocaleAjouteCommande(Ouvrir, "Fermer")
		// ReconnaissanceVocaleSupprimeCommande(nFermer) ; sDit = ReconnaissanceVocaleDéclenche("Parlez")
		fenetreCommandes = new GWDFFEN_Commandes();
		// The voice functions run in FEN_Commandes' context. finPCode is in finally so the context
		// is closed even if one of them throws.
		WDAppelContexte.getContexte().initPCode(1116, fenetreCommandes);
		try
		{
			// Its toString gives "Ouvrir"; it stands as the procedure argument both commands name.
			EmptyMarker ouvrir = new EmptyMarker() { @Override public String toString() { return "Ouvrir"; } };
			commandeOuvrir = WDAPIReconnaissanceVocale.reconnaissanceVocaleAjouteCommande(ouvrir, "Ouvrir la porte");
			commandeFermer = WDAPIReconnaissanceVocale.reconnaissanceVocaleAjouteCommande(ouvrir, "Fermer");
			// Only "Ouvrir la porte" remains registered.
			WDAPIReconnaissanceVocale.reconnaissanceVocaleSupprimeCommande(commandeFermer.getInt());
			texteReconnu = WDAPIReconnaissanceVocale.reconnaissanceVocaleDeclenche("Parlez");
			// Read right after the call it reports on.
			erreurReconnaissance = WDAppelContexte.getContexte().isErreurDetectee(false);
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
		// ToastAffiche("Bienvenue") ; TelDialerAffiche("0102030405") ; EmailOuvreMessagerie("contact@exemple.fr", "Bonjour", "Le texte")
		WDAPIToast.toastAffiche("Bienvenue");
		WDAPITel.telDialerAffiche("0102030405");
		// bOk = TelDialerCompose("") : refused, ErreurDétectée
		numeroVideCompose = WDAPITel.telDialerCompose("");
		// Read right after the call, as the empty number is refused.
		erreurCompose = WDAppelContexte.getContexte().isErreurDetectee(false);
		WDAPIEmail.emailOuvreMessagerie("contact@exemple.fr", "Bonjour", "Le texte");
		// VersPressePapier(sNom) ; sCopie = PressePapier()
		WDAPIDiversSTD_Commun.versPressePapier(chaine);
		// Expected to give back chaine, "BONJOUR AU MONDE b".
		pressePapier = WDAPIDiversSTD_Commun.pressePapier();
		// BTActive(Vrai) ; nEtat = BTEtat() ; BTActive(Faux) ; nEtatCoupe = BTEtat()
		WDAPIBluetooth.btActive(true);
		etatBT = WDAPIBluetooth.btEtat();
		WDAPIBluetooth.btActive(false);
		// etatBT is the state after activation, etatBTCoupe the state after it is switched off.
		etatBTCoupe = WDAPIBluetooth.btEtat();
		// bOk = SyntheseVocaleInitialise(0) ; bParle = SyntheseVocaleEnCours()
		syntheseInitialisee = WDAPISyntheseVocale.syntheseVocaleInitialise(0);
		// Read before SyntheseVocaleEnCours, so it reports the initialisation alone.
		erreurSynthese = WDAppelContexte.getContexte().isErreurDetectee(false);
		syntheseEnCours = WDAPISyntheseVocale.syntheseVocaleEnCours();
		// SauveParamètre("Ville", "Paris") ; sVille = ChargeParamètre("Ville") ; SupprimeParamètre("Ville") ; sAucune = ChargeParamètre("Ville", "aucune")
		WDAPIPersist.sauveParametre("Ville", "Paris");
		// Expected "Paris". After the deletion, the default "aucune" is expected below.
		parametreCharge = WDAPIPersist.chargeParametre("Ville");
		parametreSupprime = WDAPIPersist.supprimeParametre("Ville");
		parametreApresSuppression = WDAPIPersist.chargeParametre("Ville", "aucune");
		// QUAND EXCEPTION DANS InitParamètre(1, "parametres.xml") ; SauveParamètre("Ville", "Lyon") ; sVilleXML = ChargeParamètre("Ville", "aucune") FAIRE ... FIN
		try
		{
			// Each storage mode has its own try, so an exception in XML still lets INI run. The
			// exception is kept in a field, not rethrown.
			WDAPIPersist.initParametre(1, new WDChaine("parametres.xml"));
			WDAPIPersist.sauveParametre("Ville", "Lyon");
			parametreXML = WDAPIPersist.chargeParametre("Ville", "aucune");
		}
		catch (RuntimeException e) { erreurXML = e; }
		// QUAND EXCEPTION DANS InitParamètre(3, "parametres.ini") ; SauveParamètre("Ville", "Nantes") ; sVilleINI = ChargeParamètre("Ville", "aucune") FAIRE ... FIN
		try
		{
			WDAPIPersist.initParametre(3, new WDChaine("parametres.ini"));
			WDAPIPersist.sauveParametre("Ville", "Nantes");
			parametreINI = WDAPIPersist.chargeParametre("Ville", "aucune");
		}
		catch (RuntimeException e) { erreurINI = e; }
		// InitParamètre(0)
		WDAPIPersist.initParametre(0);
		// cb = cbCapture()
		codeBarres = WDAPICodeBarres.cbCapture();
		erreurCodeBarres = WDAppelContexte.getContexte().isErreurDetectee(false);
		// n est une Notification ; n.Titre = "Rappel" ; n.Message = "Réunion à 10 h" ; bOk = NotifAjoute(n)
		WDNotification n = new WDNotification();
		n.setTitre("Rappel");
		n.setMessage("Réunion à 10 h");
		notificationAjoutee = WDAPINotification.notifAjoute(n);
		erreurNotification = WDAppelContexte.getContexte().isErreurDetectee(false);
		// nVolume = VolumeRécupère() ; nVolumeModifie = VolumeModifie(50)
		volume = WDAPIHardware.volumeRecupere();
		erreurVolume = WDAppelContexte.getContexte().isErreurDetectee(false);
		volumeModifie = WDAPIHardware.volumeModifie(50);
		erreurVolumeModifie = WDAppelContexte.getContexte().isErreurDetectee(false);
		// In FEN_Commandes: LuminositéModifie(50) ; nLuminosité = LuminositéRécupère() ; bAuto = LuminositéAuto() ; nFlux = VolumeBoutonPhysique()
		WDAppelContexte.getContexte().initPCode(1116, fenetreCommandes);
		try
		{
			WDAPIHardware.luminositeModifie(50);
			luminosite = WDAPIHardware.luminositeRecupere();
			luminositeAuto = WDAPIHardware.luminositeAuto();
			fluxBoutons = WDAPIHardware.volumeBoutonPhysique();
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
		// MatCrée("A") ; MatRemplit("A", 0, 2, 2) ; MatEcrit("A", 4, 1, 1) ; MatEcrit("A", 7, 1, 2) ; MatEcrit("A", 2, 2, 1) ; MatEcrit("A", 6, 2, 2)
		WDAPIMatrice.matCree("A");
		// A 2x2 of zeros is written to A = [[4, 7], [2, 6]]. Its determinant is 4*6 - 7*2 = 10.
		WDAPIMatrice.matRemplit("A", 0, 2, 2);
		WDAPIMatrice.matEcrit("A", 4, 1, 1);
		WDAPIMatrice.matEcrit("A", 7, 1, 2);
		WDAPIMatrice.matEcrit("A", 2, 2, 1);
		WDAPIMatrice.matEcrit("A", 6, 2, 2);
		// rDet = MatDéterminant("A") ; MatInverse("B", "A") ; MatMultiplie("P", "A", "B") ; MatTranspose("T", "A")
		determinant = WDAPIMatrice.matDeterminant("A");
		// The inverse is [[6, -7], [-2, 4]] / 10, so B(2, 1) is -0.2.
		WDAPIMatrice.matInverse("B", "A");
		inverse21 = WDAPIMatrice.matLit("B", 2, 1);
		// A x B is the identity, so P(1, 1) is 1 and P(1, 2) is 0.
		WDAPIMatrice.matMultiplie("P", "A", "B");
		produit11 = WDAPIMatrice.matLit("P", 1, 1);
		produit12 = WDAPIMatrice.matLit("P", 1, 2);
		WDAPIMatrice.matTranspose("T", "A");
		// The transpose swaps the indices: T(1, 2) = A(2, 1) = 2.
		transposee12 = WDAPIMatrice.matLit("T", 1, 2);
		// sLigne = MatLitLigne("A", 1)
		ligneMatrice = WDAPIMatrice.matLitLigne("A", 1);
		// MatCrée("C") ; MatRemplit("C", 1, 2, 1) ; MatMultiplie("V", "A", "C") : A x the column (1, 1)
		WDAPIMatrice.matCree("C");
		WDAPIMatrice.matRemplit("C", 1, 2, 1);
		// A x (1, 1) gives the column (4 + 7, 2 + 6) = (11, 8): V(2, 1) is 8 and V has one column.
		WDAPIMatrice.matMultiplie("V", "A", "C");
		produitColonne2 = WDAPIMatrice.matLit("V", 2, 1);
		colonnesProduit = WDAPIMatrice.matNbColonne("V");
		// MatCrée("S") ; MatRemplit("S", 1, 2, 2) ; bOk = MatInverse("R", "S") : singular, ErreurDétectée ; nErr = MatErreur("S")
		WDAPIMatrice.matCree("S");
		WDAPIMatrice.matRemplit("S", 1, 2, 2);
		// S is all ones; its determinant 1*1 - 1*1 = 0 makes it singular, so the inverse fails.
		inverseSinguliere = WDAPIMatrice.matInverse("R", "S");
		erreurInverse = WDAppelContexte.getContexte().isErreurDetectee(false);
		erreurMatrice = WDAPIMatrice.matErreur("S");
		// MemCrée("Z") ; MemAjoute("Z", sFruit, nPrix), twice ; walk Z from MemPremier until MemEnDehors
		WDAPIMem.memCree("Z");
		WDAPIMem.memAjoute("Z", new WDChaine("Pomme"), new WDEntier(3));
		// Two distinct keys, so the walk sees two entries and MemOccurrence gives 2.
		WDAPIMem.memAjoute("Z", new WDChaine("Poire"), new WDEntier(5));
		String sCles = "";
		for (WDAPIMem.memPremier("Z"); !WDAPIMem.memEnDehors("Z").getBoolean(); WDAPIMem.memSuivant("Z"))
			sCles += WDAPIMem.memValCle("Z").getString() + ";";
		// Each key is followed by ";", so the string ends with one.
		clesMemoire = sCles;
		nbMemoire = WDAPIMem.memOccurrence("Z");
		// nMax = Max(3, 9, 4) ; NumériqueVersChaîne(1234.5, "8ds")
		maxNum = WDAPINum.max(new WDObjet[] {new WDEntier(3), new WDEntier(9), new WDEntier(4)});
		numeriqueVersChaine = WDAPINum.numeriqueVersChaine(new WDReel(1234.5), "8ds").getString();
		// ExeInfo(<a property>): the property names are hidden strings and read empty
		exeInfoVide = WDAPIExe.exeInfo("").getString();
	}
}
