package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.core.types.UniteTemps;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.database.model.HfElement;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.database.model.SqlDialect;

import java.util.Arrays;

// Server, database, user, group and trigger management API entry points, with their overloads
// that fill in default arguments.
public class WDAPIHF implements SqlDialect {

	/**
	 * Each entry point follows the same order. It opens a context named after the function,
	 * delegates to WDHF_Manager, and wraps the result with WDObjetAllocator. The context is closed
	 * in finally, so it is released even when the manager throws.
	 */
	public static final WDObjet hListeBaseDeDonnees(WDObjet pServeur, int pSens) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[118], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeBaseDeDonnees(pServeur, pSens));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeBaseDeDonnees(WDObjet pServeur) {
		// When no direction is given, the default 256 is used. The other list overloads here use
		// the same value.
		return hListeBaseDeDonnees(pServeur, 256);
	}

	public static final WDObjet hListeCle(WDObjet pFichier, String pAliasVue, String pCle, int pSens) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[51], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeCle(pFichier, pAliasVue, pCle, pSens));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeCle(WDObjet pFichier, String pAliasVue, WDObjet pCriteres) {
		// A numeric third argument is the direction, with an empty key. A text argument is the key
		// name, with direction 256.
		if (pCriteres.checkType(NumericValue.class) != null) {
			return hListeCle(pFichier, pAliasVue, "", pCriteres.getInt());
		}
		return hListeCle(pFichier, pAliasVue, pCriteres.getString(), 256);
	}

	public static final WDObjet hListeCle(WDObjet pFichier, WDObjet pCriteres) {
		// With two arguments, text is taken as the view alias, not the key. A number is the
		// direction.
		if (pCriteres.checkType(NumericValue.class) != null) {
			return hListeCle(pFichier, "", "", pCriteres.getInt());
		}
		return hListeCle(pFichier, pCriteres.getString(), "", 256);
	}

	public static final WDObjet hListeCle(WDObjet pFichier) {
		return hListeCle(pFichier, "", "", 256);
	}

	public static final WDObjet hListeGroupe(WDObjet pServeur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[42], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeGroupe(pServeur));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeServeur(String pAdresseServeur, int pTimeOut) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[15], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeServeur(pAdresseServeur, pTimeOut));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeServeur(String pAdresseServeur) {
		// The timeout is 5000 when omitted. The unit is whatever listeServeur expects.
		return hListeServeur(pAdresseServeur, 5000);
	}

	public static final WDObjet hListeUtilisateur(WDObjet pServeur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[27], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeUtilisateur(pServeur));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeUtilisateurConnecte(WDObjet pServeur, String pNomBase, String pCaracteristiques) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[31], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeUtilisateurConnecte(pServeur, pNomBase, pCaracteristiques));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeUtilisateurConnecte(WDObjet pServeur, String pNomBase) {
		// An omitted characteristics argument is forwarded as null, not as an empty string.
		return hListeUtilisateurConnecte(pServeur, pNomBase, null);
	}

	public static final WDObjet hListeUtilisateurConnecte(WDObjet pServeur) {
		// Both the database name and the characteristics are forwarded as null.
		return hListeUtilisateurConnecte(pServeur, null, null);
	}

	public static final WDObjet hModifieDroitBaseDeDonnees(WDObjet pServeur, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur, String pNomBase) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[138], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitBaseDeDonnees(pServeur, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur, pNomBase));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hModifieDroitFichier(WDObjet pFichier, String pAliasVue, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur, String pNomFichier) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[178], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitFichier(pFichier, pAliasVue, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur, pNomFichier));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hModifieDroitServeur(WDObjet pServeur, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[137], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitServeur(pServeur, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hModifieDroitVue(WDObjet pServeur, String pNomUtilisateur, String pCaracteristiques, String pMotDePasseUtilisateur, String pNomBase, String pNomVue) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[107], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieDroitVue(pServeur, pNomUtilisateur, pCaracteristiques, pMotDePasseUtilisateur, pNomBase, pNomVue));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hModifieGroupe(WDObjet pServeur, String pNomGroupe) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[67], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieGroupe(pServeur, pNomGroupe));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hModifieUtilisateur(WDObjet pServeur, String pNomUtilisateur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[65], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.modifieUtilisateur(pServeur, pNomUtilisateur));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hPositionne(WDObjet pFichier, WDObjet pEnregistrement, int pRang, int pPositionnement) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[136], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.positionne(pFichier, pEnregistrement, pRang, pPositionnement));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hPositionne(WDObjet pFichier, WDObjet pEnregistrement, int pPositionnement) {
		// When the second argument is a record (HfElement), the caller's third value moves into
		// the rank slot and the positioning mode becomes 1041. Otherwise the second argument's
		// integer is the rank, the third value is the mode, and no record is passed. So
		// hPositionne(f, rec, 3) gives rank 3 and mode 1041, and hPositionne(f, 7, 3) gives rank 7
		// and mode 3.
		if (pEnregistrement.checkType(HfElement.class) != null) {
			return hPositionne(pFichier, pEnregistrement, pPositionnement, 1041);
		}
		return hPositionne(pFichier, null, pEnregistrement.getInt(), pPositionnement);
	}

	public static final WDObjet hPositionne(WDObjet pFichier, int pPositionnement) {
		// With no record and no explicit mode, the value given is the rank, and the mode is 1041.
		return hPositionne(pFichier, null, pPositionnement, 1041);
	}

	public static final WDObjet hRAZUtilisateur() {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[92], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.razUtilisateur());
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hSupprimeBaseDeDonnees(WDObjet pServeur, String pNomBase, int pOptions) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[162], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.supprimeBaseDeDonnees(pServeur, pNomBase, pOptions));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hSupprimeBaseDeDonnees(WDObjet pServeur, WDObjet pParametreSecondaire) {
		// A numeric argument is the options value, and the database name is null. A text argument
		// is the database name, with options 0.
		if (pParametreSecondaire.checkType(NumericValue.class) != null) {
			return hSupprimeBaseDeDonnees(pServeur, null, pParametreSecondaire.getInt());
		}
		return hSupprimeBaseDeDonnees(pServeur, pParametreSecondaire.getString(), 0);
	}

	public static final WDObjet hSupprimeBaseDeDonnees(WDObjet pServeur) {
		return hSupprimeBaseDeDonnees(pServeur, null, 0);
	}

	public static final WDObjet hSupprimeGroupe(WDObjet pServeur, String pNomGroupe) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[207], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.supprimeGroupe(pServeur, pNomGroupe));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hSupprimeUtilisateur(WDObjet pServeur, String pNomUtilisateur) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[93], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.supprimeUtilisateur(pServeur, pNomUtilisateur));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDeconnecteClient(WDObjet pServeur, String pUtilisateur, WDObjet pDelai) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[23], true, true);
		try {
			// The delay goes through CalendarFactory.convertirDuree with SECOND passed as the unit
			// before it reaches the manager.
			return WDObjetAllocator.allouer(WDHF_Manager.deconnecteClient(pServeur, pUtilisateur, CalendarFactory.convertirDuree(pDelai, UniteTemps.SECOND)));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hTransactionIsolation(WDObjet pFichier, int pNiveauIsolation) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[153], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.transactionIsolation(pFichier, pNiveauIsolation));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hExecuteProcedure(WDObjet pServeur, String pNomProcedure, WDObjet... pParametres) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[60], true, true);
		try {
			// This result skips WDObjetAllocator. A null from the manager becomes an empty
			// WDChaine, so callers never receive null.
			WDObjet resultat = WDHF_Manager.executeProcedure(pServeur, pNomProcedure, pParametres);
			return resultat != null ? resultat : new WDChaine("");
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hExecuteProcedure(WDObjet pServeur, String pNomProcedure) {
		// An explicit empty array keeps this call off the two-argument overload. The varargs
		// overload then always gets a non-null array.
		return hExecuteProcedure(pServeur, pNomProcedure, new WDObjet[0]);
	}

	public static final WDObjet hSurAppelServeur(int pTimeOut, ParcoursCallback pCallback, int pOptionFlux) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[72], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.surAppelServeur(pTimeOut, pCallback, pOptionFlux));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hSurAppelServeur(int pTimeOut, ParcoursCallback pCallback) {
		// An omitted stream option is 0, and an omitted callback is null.
		return hSurAppelServeur(pTimeOut, pCallback, 0);
	}

	public static final WDObjet hSurAppelServeur(int pTimeOut) {
		return hSurAppelServeur(pTimeOut, null, 0);
	}

	public static final WDObjet hInfoBlocage(WDObjet pServeur, String pNomBase, long pIdProcessus) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[69], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoBlocage(pServeur, pNomBase, pIdProcessus));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoBlocage(WDObjet pServeur, WDObjet pParametre) {
		// A numeric argument is the process id, read as a long, and no database name is passed. A
		// text argument is the database name, with process id 0.
		if (pParametre.checkType(NumericValue.class) != null) {
			return hInfoBlocage(pServeur, null, pParametre.getLong());
		}
		return hInfoBlocage(pServeur, pParametre.getString(), 0L);
	}

	public static final WDObjet hInfoBlocage(WDObjet pServeur) {
		// With no argument, the base name is null and the process id is 0.
		return hInfoBlocage(pServeur, null, 0L);
	}

	public static final WDObjet hListeFichier(String pCaracteristiques, String pRepertoire, int pSens) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[8], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeFichier(pCaracteristiques, pRepertoire, pSens));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeFichier(WDObjet pCaracteristiques, WDObjet pSensOuRepertoire) {
		// A numeric second argument selects the connection listing (listeFichierConnexion) instead
		// of the directory listing. Both paths open a context under the same name as the
		// three-argument overload.
		if (pSensOuRepertoire.checkType(NumericValue.class) != null) {
			WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[8], true, true);
			try {
				return WDObjetAllocator.allouer(WDHF_Manager.listeFichierConnexion(pCaracteristiques, pSensOuRepertoire.getInt()));
			} finally {
				contexte.fermer();
			}
		}
		return hListeFichier(pCaracteristiques.getString(), pSensOuRepertoire.getString(), 256);
	}

	public static final WDObjet hListeFichier(WDObjet pCaracteristiques) {
		if (pCaracteristiques.checkType(NumericValue.class) != null) {
			return hListeFichier("", "", pCaracteristiques.getInt());
		}
		// A single non-numeric argument is not sent to the directory form: it is paired with an
		// allocated 256, so the two-argument overload sees a numeric second value and calls
		// listeFichierConnexion. For example, hListeFichier("x") ends as
		// listeFichierConnexion("x", 256), while hListeFichier(5) ends as listeFichier("", "", 5).
		return hListeFichier(pCaracteristiques, WDObjetAllocator.allouer(256));
	}

	public static final WDObjet hListeFichier() {
		return hListeFichier("", "", 256);
	}

	public static final WDBooleen hCreeTriggerServeur(String pCaracteristiquesSQL) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[49], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.creeTriggerServeur(pCaracteristiquesSQL));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hActiveTriggerServeur(WDObjet pServeur, String pNomBase, String pNomTrigger) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[114], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.activeTriggerServeur(pServeur, pNomBase, pNomTrigger));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hActiveTriggerServeur(WDObjet pServeur, String pNomBase) {
		// An omitted trigger name is forwarded as null, while the base name is kept.
		return hActiveTriggerServeur(pServeur, pNomBase, null);
	}

	public static final WDObjet hDecritTriggerServeur(WDObjet pServeur, String pNomTable, String pCaracteristiquesSQL, int pNiveau, String pNomBase, String pTypeDemandes) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[183], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.decritTriggerServeur(pServeur, pNomTable, pCaracteristiquesSQL, pNiveau, pNomBase, pTypeDemandes));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDecritTriggerServeur(WDObjet pServeur, String pNomTable, String pCaracteristiquesSQL, int pNiveau, String pNomBase) {
		// An omitted request type is an empty string, and an omitted base name is also empty.
		return hDecritTriggerServeur(pServeur, pNomTable, pCaracteristiquesSQL, pNiveau, pNomBase, "");
	}

	public static final WDObjet hDecritTriggerServeur(WDObjet pServeur, String pNomTable, String pCaracteristiquesSQL, int pNiveau) {
		return hDecritTriggerServeur(pServeur, pNomTable, pCaracteristiquesSQL, pNiveau, "", "");
	}

	public static final WDObjet hDetruitTriggerServeur(WDObjet pServeur, String pNomBase, String pNomTrigger) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[173], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.detruitTriggerServeur(pServeur, pNomBase, pNomTrigger));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDetruitTriggerServeur(WDObjet pServeur, String pNomBase) {
		return hDetruitTriggerServeur(pServeur, pNomBase, null);
	}

	public static final WDObjet hDesactiveTriggerServeur(WDObjet pServeur, String pNomBase, String pNomTrigger) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[212], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.desactiveTriggerServeur(pServeur, pNomBase, pNomTrigger));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hDesactiveTriggerServeur(WDObjet pServeur, String pNomBase) {
		return hDesactiveTriggerServeur(pServeur, pNomBase, null);
	}

	public static final WDObjet hListeTriggerServeur(WDObjet pServeur, String pNomBase) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[6], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeTriggerServeur(pServeur, pNomBase));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeTriggerServeur(WDObjet pServeur) {
		// An omitted base name is an empty string here, not null.
		return hListeTriggerServeur(pServeur, "");
	}

	public static final WDObjet hChangeMotDePasse(WDObjet pServeur, String pNouveauMotDePasse) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[149], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.changeMotDePasse(pServeur, pNouveauMotDePasse));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hEnregistrementVersXML(WDObjet pFichier, String pNomChampFichier, int pOptions) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[11], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.enregistrementVersXML(pFichier, pNomChampFichier, pOptions));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hEnregistrementVersXML(WDObjet pFichier, String pNomChampFichier) {
		return hEnregistrementVersXML(pFichier, pNomChampFichier, 0);
	}

	public static final WDObjet hEnregistrementVersXML(WDObjet pFichier) {
		return hEnregistrementVersXML(pFichier, "", 0);
	}

	public static final WDObjet hEnregistrementVersXML() {
		// With no arguments, a null file is forwarded along with an empty field name and options
		// 0.
		return hEnregistrementVersXML(null, "", 0);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, String pAliasMappage, String pNomFichier, int pFormatExport, WDObjet pAnnotations) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[5], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.exporteXML(pFichier, pAliasMappage, pNomFichier, pFormatExport, pAnnotations));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, String pAliasMappage, WDObjet pNomFichierOuFormat, WDObjet pFormatExport) {
		// A numeric third argument is the export format, and the fourth argument then holds the
		// annotations. Otherwise the third is the target file name, the fourth is read as the
		// integer format, and no annotations are passed.
		if (pNomFichierOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, pAliasMappage, "", pNomFichierOuFormat.getInt(), pFormatExport);
		}
		return hExporteXML(pFichier, pAliasMappage, pNomFichierOuFormat.getString(), pFormatExport.getInt(), null);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, WDObjet pAliasOuFormat, WDObjet pNomFichierOuFormat) {
		// A numeric second argument is the format, and the third then holds the annotations.
		// Otherwise a numeric third argument is the format. If neither is numeric, the default
		// format 2 is used.
		if (pAliasOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, "", "", pAliasOuFormat.getInt(), pNomFichierOuFormat);
		}
		if (pNomFichierOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, pAliasOuFormat.getString(), "", pNomFichierOuFormat.getInt(), null);
		}
		return hExporteXML(pFichier, pAliasOuFormat.getString(), pNomFichierOuFormat.getString(), 2, null);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier, WDObjet pAliasOuFormat) {
		if (pAliasOuFormat.checkType(NumericValue.class) != null) {
			return hExporteXML(pFichier, "", "", pAliasOuFormat.getInt(), null);
		}
		return hExporteXML(pFichier, pAliasOuFormat.getString(), "", 2, null);
	}

	public static final WDObjet hExporteXML(WDObjet pFichier) {
		// With only the file, the alias and target name are empty, and the export format is 2.
		return hExporteXML(pFichier, "", "", 2, null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, String pNomFichier, String pTypeImport, int pTypeScission, WDObjet pModeConversion) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[90], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.importeTexte(pFichier, pAliasMappage, pNomFichier, pTypeImport, pTypeScission, pModeConversion));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, String pNomFichier, WDObjet pTypeImportOuScission, WDObjet pModeConversionOuTaille) {
		// A numeric fourth argument is the split type, and the fifth then holds the conversion
		// mode. Otherwise the fourth is the import type, the fifth is read as the integer split
		// type, and no conversion mode is passed.
		if (pTypeImportOuScission.checkType(NumericValue.class) != null) {
			return hImporteTexte(pFichier, pAliasMappage, pNomFichier, "", pTypeImportOuScission.getInt(), pModeConversionOuTaille);
		}
		return hImporteTexte(pFichier, pAliasMappage, pNomFichier, pTypeImportOuScission.getString(), pModeConversionOuTaille.getInt(), null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, String pNomFichier, WDObjet pTypeImportOuScission) {
		// Without an explicit split type, 1024 is used. Every shorter overload of hImporteTexte
		// keeps the same default.
		if (pTypeImportOuScission.checkType(NumericValue.class) != null) {
			return hImporteTexte(pFichier, pAliasMappage, pNomFichier, "", pTypeImportOuScission.getInt(), null);
		}
		return hImporteTexte(pFichier, pAliasMappage, pNomFichier, pTypeImportOuScission.getString(), 1024, null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage, WDObjet pNomFichierOuTypeImport) {
		// A numeric third argument is the split type and leaves the file name empty. A text
		// argument is the file name, with split type 1024.
		if (pNomFichierOuTypeImport.checkType(NumericValue.class) != null) {
			return hImporteTexte(pFichier, pAliasMappage, "", "", pNomFichierOuTypeImport.getInt(), null);
		}
		return hImporteTexte(pFichier, pAliasMappage, pNomFichierOuTypeImport.getString(), "", 1024, null);
	}

	public static final WDObjet hImporteTexte(WDObjet pFichier, String pAliasMappage) {
		// With no file name, the name and import type are empty, and the split type is 1024.
		return hImporteTexte(pFichier, pAliasMappage, "", "", 1024, null);
	}

	public static final WDObjet hInfoAnalyse(String pNomTable, String pNutilisationInterne) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[174], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoAnalyse(pNomTable, pNutilisationInterne));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoAnalyse(String pNomTable) {
		return hInfoAnalyse(pNomTable, "");
	}

	public static final WDObjet hInfoAnalyse() {
		// Both the table name and the second argument are empty strings when omitted.
		return hInfoAnalyse("", "");
	}

	public static final WDObjet hInfoProprieteBaseDeDonnees(WDObjet pServeur, String pNomBase, String pPropriete) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[1], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoProprieteBaseDeDonnees(pServeur, pNomBase, pPropriete));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoProprieteFichier(WDObjet pFichier, String pAliasDuFichier, String pProprieteRechercher, String pNomChampFichier) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[172], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoProprieteFichier(pFichier, pAliasDuFichier, pProprieteRechercher, pNomChampFichier));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoProprieteServeur(WDObjet pServeur, String pProprietesRechercher) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[68], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoProprieteServeur(pServeur, pProprietesRechercher));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoSauvegarde(WDObjet pServeur, int pIdSauvegarde) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[78], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.infoSauvegarde(pServeur, pIdSauvegarde));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hInfoSauvegarde(WDObjet pServeur) {
		// An omitted backup id is passed as 0.
		return hInfoSauvegarde(pServeur, 0);
	}

	public static final WDObjet hFTListeMot(WDObjet pServeur, String pNomIndexFullText) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[63], true, true);
		try {
			// The result is built directly as a typed string array (WDChaine descriptor) rather
			// than through WDObjetAllocator. Arrays.asList gives a fixed-size list view of the
			// returned array.
			return new WDTableauSimple(Arrays.asList(WDHF_Manager.ftListeMot(pServeur, pNomIndexFullText)),WDChaine.getDescripteurType());
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeIndexFullText(WDObjet pServeur, String pProprietesRechercher, String pFiltre, int pTypeRecherche) {
		WDContexte contexte = GestionnaireContexte.ouvrirContexte(encodedStrings[151], true, true);
		try {
			return WDObjetAllocator.allouer(WDHF_Manager.listeIndexFullText(pServeur, pProprietesRechercher, pFiltre, pTypeRecherche));
		} finally {
			contexte.fermer();
		}
	}

	public static final WDObjet hListeIndexFullText(WDObjet pServeur, String pProprietesRechercher, WDObjet pFiltreOuTypeRecherche) {
		// A numeric argument is the search type, with an empty filter. A text argument is the
		// filter, with search type 256.
		if (pFiltreOuTypeRecherche.checkType(NumericValue.class) != null) {
			return hListeIndexFullText(pServeur, pProprietesRechercher, "", pFiltreOuTypeRecherche.getInt());
		}
		return hListeIndexFullText(pServeur, pProprietesRechercher, pFiltreOuTypeRecherche.getString(), 256);
	}

	public static final WDObjet hListeIndexFullText(WDObjet pServeur, WDObjet pProprietesRechercherOuTypeRecherche) {
		// A numeric argument is the search type, with null properties. A text argument is the
		// properties, with type 256.
		if (pProprietesRechercherOuTypeRecherche.checkType(NumericValue.class) != null) {
			return hListeIndexFullText(pServeur, null, "", pProprietesRechercherOuTypeRecherche.getInt());
		}
		return hListeIndexFullText(pServeur, pProprietesRechercherOuTypeRecherche.getString(), "", 256);
	}

}
