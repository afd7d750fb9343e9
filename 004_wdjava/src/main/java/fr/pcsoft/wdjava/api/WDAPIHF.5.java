package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ConvertisseurDuree;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.context.ContexteFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.core.types.DateUnit;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;

/**
 * Static entry points for the HF functions. Each full overload opens a named context, delegates to
 * WDHF_Manager and wraps the result. Shorter overloads only fill in defaults and call a longer
 * one, so a context is opened exactly once per call.
 */
public class WDAPIHF implements SqlDialect
{
	public static WDBooleen hReindexe( WDObjet pNomTable , int pIndex , WDObjet pNomAlias )
	{
		return hReindexe(pNomTable,pIndex,pNomAlias,80);
	}

	public static WDBooleen hReindexe( WDObjet pNomTable , int pIndex )
	{
		return hReindexe(pNomTable,pIndex,null);
	}

	/**
	 * The default chain for a table name alone is index 4, a null alias and 80 as the last
	 * argument.
	 */
	public static WDBooleen hReindexe( WDObjet pNomTable )
	{
		return hReindexe(pNomTable,4);
	}

	public static WDBooleen hReindexe()
	{
		// A null table name goes through the same defaults.
		return hReindexe(null);
	}

	public static final WDEntier4 hReindexationEnCours( WDObjet pNomTable , WDObjet pNumeroIndex)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[46], true, true);
		// Releasing in finally frees the context even when the manager call throws. Every wrapper
		// in this class follows the same pattern.
		try
		{
			return new WDEntier4(WDHF_Manager.reindexationEnCours(pNomTable,pNumeroIndex));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The single argument is passed as the table, with a null index number.
	 */
	public static final WDEntier4 hReindexationEnCours( WDObjet pNomTableOuIndex )
	{
		return hReindexationEnCours(pNomTableOuIndex,null);
	}

	public static final WDEntier4 hReindexationEnCours()
	{
		return hReindexationEnCours(null);
	}

	public static final WDEntier4 hVerifieIndex( WDObjet pNomTable , WDObjet pNumeroIndex , WDObjet pAfficherMessageEchec)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[222], true, true);
		try
		{
			return new WDEntier4(WDHF_Manager.verifieIndex(pNomTable,pNumeroIndex,pAfficherMessageEchec));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDEntier4 hVerifieIndex( WDObjet pNomTable , WDObjet pNumeroIndexOuAfficherMessageEchec)
	{
		// a UI field given as second argument is moved to the third position
		if(pNumeroIndexOuAfficherMessageEchec.checkType(ChampModeleBase.class)!=null)
			return hVerifieIndex(pNomTable,null,pNumeroIndexOuAfficherMessageEchec);
		// Any other value, including an index number, is taken as the index, and no failure
		// display is passed. The argument must not be null, because its type is inspected before
		// anything else.
		return hVerifieIndex(pNomTable,pNumeroIndexOuAfficherMessageEchec,null);
	}

	public static final WDEntier4 hVerifieIndex( WDObjet pNomTable )
	{
		// Both the index number and the failure display are passed as null.
		return hVerifieIndex(pNomTable,null,null);
	}

	public static final WDEntier4 hVerifieIndex()
	{
		return hVerifieIndex(null,null,null);
	}

	public static WDBooleen hRaye(WDObjet pToutEnregistrer,long pDelai,int pDeclancheurHF)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[58], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.raye(pToutEnregistrer,pDelai,pDeclancheurHF));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hRaye(WDObjet pToutEnregistrer,long pDelai)
	{
		// The trigger defaults to 0.
		return hRaye(pToutEnregistrer,pDelai,0);
	}

	/**
	 * The single argument fills the pToutEnregistrer position, not the delay. The delay and the
	 * trigger both become 0.
	 */
	public static WDBooleen hRaye(WDObjet pDelai)
	{
		return hRaye(pDelai,0);
	}

	public static WDBooleen hRaye()
	{
		return hRaye(null);
	}

	public static final WDChaine hInfoMemo(WDObjet pFichier , WDObjet pEnregistrement)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[13], true, true);
		try
		{
			return new WDChaine(WDHF_Manager.infoMemo(pFichier,pEnregistrement));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hLibere(WDObjet pNomFichier)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[217], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.libere(pNomFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hLibere()
	{
		// A null file name is passed through to the manager.
		return hLibere(null);
	}

	public static final WDBooleen hReconnecte()
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[116], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.reconnecte());
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDBooleen hSurErreur( WDObjet pDeclancheurHF , int pParametreProcedureHF , ParcoursCallback pCallback)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[185], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.surErreur(pDeclancheurHF,pParametreProcedureHF,pCallback));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * This uses the same context name as the three-argument overload but calls the manager's
	 * two-argument form, so no callback is passed.
	 */
	public static final WDBooleen hSurErreur( WDObjet pDeclancheurHF , int pProcedureHF )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[185], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.surErreur(pDeclancheurHF,pProcedureHF));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hEnregistre( WDObjet pToutesLesLignes , long pDelai)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[10], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.enregistre(pToutesLesLignes,pDelai));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static WDBooleen hEnregistre( WDObjet pToutesLesLignes)
	{
		// When no delay is given, 128 is used.
		return hEnregistre(pToutesLesLignes,128);
	}

	public static WDBooleen hEnregistre()
	{
		return hEnregistre(null);
	}

	public static final WDObjet hDbg( WDObjet pHG , int pFlags , String pNomFichierTrace )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[159], true, true);
		try
		{
			return new WDChaine(WDHF_Manager.dbg(pHG,pFlags,pNomFichierTrace));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hDbg( WDObjet pHG , int pFlags )
	{
		// An empty trace file name is passed rather than null.
		return hDbg(pHG,pFlags,"");
	}

	public static final WDBooleen hTransactionInterrompue(String pNomFichierTrc)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[113], true, true);
		try
		{
			return new WDBooleen(WDHF_Manager.transactionInterrompue(pNomFichierTrc));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hTransactionInterrompue()
	{
		// An empty trace file name is passed rather than null.
		return hTransactionInterrompue("");
	}

	public static final WDObjet HPriorite( WDObjet pGestionPriorite)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[127], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.priorite(pGestionPriorite));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * This uses the same context name as the one-argument overload but calls a separate manager
	 * overload that also takes the priority.
	 */
	public static final WDObjet HPriorite( WDObjet pGestionPriorite , int pPriorite )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[127], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.priorite(pGestionPriorite,pPriorite));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hRazClient()
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[4], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.razClient());
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hSimuleReseau( WDObjet pGestionSimulationReseau , int pDebitKO )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[215], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.simuleReseau(pGestionSimulationReseau,pDebitKO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The management object is passed as null.
	 */
	public static final WDObjet hSimuleReseau( int pDebitKO )
	{
		return hSimuleReseau(null,pDebitKO);
	}

	public static final WDObjet hSecurite( WDObjet pGOS , int pNiveau )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[133], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.securite(pGOS,pNiveau));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * pGOS is passed as null.
	 */
	public static final WDObjet hSecurite( int pNiveau )
	{
		return hSecurite(null,pNiveau);
	}

	public static final WDObjet hStatCalcule(WDObjet pNomBase, WDObjet pNomTable,int pNomUnite)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[205], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statCalcule(pNomBase,pNomTable, pNomUnite));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The unit defaults to 0.
	 */
	public static final WDObjet hStatCalcule(WDObjet pNomBase, WDObjet pNomTable)
	{
		return hStatCalcule(pNomBase,pNomTable,0);
	}

	/**
	 * The single argument fills the pNomBase position, and pNomTable is passed as null. The unit
	 * then defaults to 0 through the two-argument overload.
	 */
	public static final WDObjet hStatCalcule( WDObjet pNomTable )
	{
		return hStatCalcule(pNomTable,null);
	}
	public static final WDObjet hStatCalcule()
	{
		return hStatCalcule(null);
	}

	public static final WDObjet hStatDate( WDObjet pNomTable , WDObjet pNomGLO )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[54], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statDate(pNomTable,pNomGLO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The single argument fills the table position, and pNomGLO is passed as null.
	 */
	public static final WDObjet hStatDate( WDObjet pNomGLO )
	{
		return hStatDate(pNomGLO,null);
	}

	public static final WDObjet hStatDate( )
	{
		return hStatDate(null);
	}

	public static final WDObjet hStatHeure( WDObjet pNomTable , WDObjet pNomGLO )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[52], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statHeure(pNomTable,pNomGLO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The single argument fills the table position, and pNomGLO is passed as null.
	 */
	public static final WDObjet hStatHeure( WDObjet pNomGLO )
	{
		return hStatHeure(pNomGLO,null);
	}

	public static final WDObjet hStatHeure( )
	{
		return hStatHeure(null);
	}

	public static final WDObjet hStatNbDoublon( WDObjet pNomTable , WDObjet pNomGLO )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[196], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statNbDoublon(pNomTable,pNomGLO));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The single argument fills the table position, and pNomGLO is passed as null.
	 */
	public static final WDObjet hStatNbDoublon(WDObjet pNomGLO)
	{
		return hStatNbDoublon(pNomGLO,null);
	}

	public static final WDObjet hStatNbDoublon()
	{
		return hStatNbDoublon(null);
	}

	public static final WDObjet hStatNbEnr(WDObjet pNomFichier, WDObjet pNomGroupe)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[182], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statNbEnr(pNomFichier,pNomGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The single argument fills the pNomFichier position, and the group is passed as null.
	 */
	public static final WDObjet hStatNbEnr(WDObjet pNomGroupe)
	{
		return hStatNbEnr(pNomGroupe,null);
	}

	public static final WDObjet hStatNbEnr()
	{
		return hStatNbEnr(null);
	}

	public static final WDObjet hStatNbEnrIntervalle(WDObjet pNomFichier, WDObjet pNomGroupe, WDObjet pDebutIntervalle, WDObjet pFinIntervalle)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[101], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.statNbEnrIntervalle(pNomFichier, pNomGroupe, pDebutIntervalle,pFinIntervalle));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The group is passed as null, and the interval bounds keep their positions.
	 */
	public static final WDObjet hStatNbEnrIntervalle( WDObjet pNomFichier, WDObjet pDebutIntervalle, WDObjet pFinIntervalle)
	{
		return hStatNbEnrIntervalle(pNomFichier,null,pDebutIntervalle, pFinIntervalle);
	}

	/**
	 * The second argument is the end bound. Both the group and the start bound are passed as null.
	 */
	public static final WDObjet hStatNbEnrIntervalle( WDObjet pNomFichier, WDObjet pFinIntervalle)
	{
		return hStatNbEnrIntervalle(pNomFichier,null,null,pFinIntervalle);
	}

	public static final WDObjet hVersFichier(WDObjet pResultat, String pNomFichier)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[210], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.versFichier(pResultat, pNomFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hAjouteGroupe(WDObjet pNomGroupe)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[20], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.ajouteGroupe(pNomGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hAjouteUtilisateur(WDObjet pNomGroupe)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[39], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.ajouteUtilisateur(pNomGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hCompareRubrique( WDObjet pNomBase, WDObjet pRubrique1, WDObjet pRubrique2 , WDObjet pNomFichier )
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[18], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.compareRubrique(pNomBase, pRubrique1,pRubrique2,pNomFichier));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hDupliqueBaseDeDonnees( WDObjet pNomBaseDestination ,String pNomBaseSource, WDObjet pMessage)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[163], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.dupliqueBaseDeDonnees(pNomBaseDestination,pNomBaseSource,pMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Although it is named pMessage, the second argument fills the source base position, and the
	 * message is passed as null.
	 */
	public static final WDObjet hDupliqueBaseDeDonnees( WDObjet pNomBaseDestination ,String pMessage)
	{
		return hDupliqueBaseDeDonnees(pNomBaseDestination,pMessage,null);
	}

	public static final WDObjet hFichierExiste(WDObjet pNomFichier, String pMessage)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[0], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.fichierExiste(pNomFichier,pMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}
	/**
	 * This calls the manager's one-argument overload rather than the two-argument one with a null
	 * message.
	 */
	public static final WDObjet hFichierExiste(WDObjet pMessage)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[0], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.fichierExiste(pMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}
	/**
	 * Null goes to the one-argument overload, not to the two-argument one.
	 */
	public static final WDObjet hFichierExiste()
	{
		return hFichierExiste(null);
	}

	/**
	 * pSelections may be an empty array when no bounds are given. It is passed on unchanged.
	 */
	public static final WDObjet hFiltreComprisEntre(WDObjet pNomFichier, WDObjet pMessage, WDObjet ...pSelections)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[135], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.filtreComprisEntre(pNomFichier,pMessage,pSelections));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hEnvoieMessageVersClient( WDObjet pNumeroClient, String pMessage, WDObjet pNombreSecondeVisualisation)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[26], true, true);
		try
		{
			// The display duration is converted with seconds as its unit before it is handed to
			// the manager.
			return WDObjetAllocator.allouer(WDHF_Manager.envoieMessageVersClient(pNumeroClient, pMessage, ConvertisseurDuree.convertir(pNombreSecondeVisualisation,DateUnit.SECOND)));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hFinInterditAccesBaseDeDonnees( WDObjet pUtilisateur, String pCodeAuthentificationSupplementaire)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[147], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.finInterditAccesBaseDeDonnees(pUtilisateur, pCodeAuthentificationSupplementaire));
		}
		finally
		{
			contexte.liberer();
		}
	}
	public static final WDObjet hFinInterditAccesBaseDeDonnees( WDObjet pUtilisateur)
	{
		// The extra authentication code is passed as null.
		return hFinInterditAccesBaseDeDonnees(pUtilisateur,null);
	}

	public static final WDObjet hGereServeur( WDObjet pAdresseIP, int pNumeroPorte, WDObjet pNumeroServeur)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[152], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereServeur(pAdresseIP,pNumeroPorte,pNumeroServeur));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The server number is passed as null.
	 */
	public static final WDObjet hGereServeur( WDObjet pAdresseIP, int pNumeroPorte )
	{
		return hGereServeur(pAdresseIP,pNumeroPorte,null);
	}

	public static final WDObjet hGereCache(int pEtat, WDObjet pDebitKO, WDObjet pSimulationReseau, int pPortQuery)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[219], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereCache(pEtat,pDebitKO,pSimulationReseau,pPortQuery));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * Argument positions shift here. The first int fills the pEtat position and the last int fills
	 * pPortQuery, while the throughput object stays in place and the pSimulationReseau object is
	 * passed as null.
	 */
	public static final WDObjet hGereCache( int pSimulationReseau, WDObjet pDebitKO, int pEtat)
	{
		return hGereCache(pSimulationReseau,pDebitKO,null,pEtat);
	}

	/**
	 * Both the throughput and the network simulation are passed as null.
	 */
	public static final WDObjet hGereCache( int pEtat, int pPortQuery)
	{
		return hGereCache(pEtat,null,null,pPortQuery);
	}

	public static final WDObjet hGereDoublon( WDObjet pNomFichier, WDObjet pNomGroupe, boolean pDebutGroupe)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[38], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereDoublon(pNomFichier,pNomGroupe,pDebutGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The first argument fills the pNomFichier position, and the group name is passed as null.
	 */
	public static final WDObjet hGereDoublon( WDObjet pNomGroupe ,boolean pDebutGroupe)
	{
		return hGereDoublon(pNomGroupe,null,pDebutGroupe);
	}

	/**
	 * Both the file and the group are passed as null.
	 */
	public static final WDObjet hGereDoublon( boolean pDebutGroupe)
	{
		return hGereDoublon(null,null,pDebutGroupe);
	}

	public static final WDObjet hGereIntegrite( String pNomBase, WDObjet pGrouperLesTransactions, int pTransactionIntegrite,boolean pAfficherMessage)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[115], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereIntegrite(pNomBase,pGrouperLesTransactions,pTransactionIntegrite,pAfficherMessage));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hGereIntegrite(String pNomBase, WDObjet pTransactionIntegrite,boolean pAfficherMessage)
	{
		// a numeric argument is taken as the integrity option
		if(pTransactionIntegrite.checkType(NumericValue.class)!=null)
			return hGereIntegrite(pNomBase,null,pTransactionIntegrite.getInt(),pAfficherMessage);
		// A non-numeric argument is passed on as the grouping value, and the integrity option then
		// defaults to 8. The argument must not be null, because its type is inspected first.
		return hGereIntegrite(pNomBase,pTransactionIntegrite,8,pAfficherMessage);
	}

	public static final WDObjet hGereIntegrite(WDObjet pNomBase, boolean pAfficherMessage)
	{
		// A numeric first argument is the integrity option, so both the base name and the grouping
		// are passed as null. Otherwise it is read as a string base name with option 8. It must
		// not be null, because its type is inspected.
		if(pNomBase.checkType(NumericValue.class)!=null)
			return hGereIntegrite(null,null,pNomBase.getInt(),pAfficherMessage);
		return hGereIntegrite(pNomBase.getString(),null,8,pAfficherMessage);
	}

	/**
	 * No base name and no grouping are passed, and the integrity option is 8.
	 */
	public static final WDObjet hGereIntegrite(boolean pAfficherMessage)
	{
		return hGereIntegrite(null,null,8,pAfficherMessage);
	}

	public static final WDObjet hGereMemo(WDObjet pNomFichier, WDObjet pRubrique, int pConstantePlacement)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[87], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.gereMemo(pNomFichier,pRubrique,pConstantePlacement));
		}
		finally
		{
			contexte.liberer();
		}
	}

	/**
	 * The first argument fills the pNomFichier position, and the field is passed as null.
	 */
	public static final WDObjet hGereMemo(WDObjet pRubrique, int pConstantePlacement)
	{
		return hGereMemo(pRubrique,null,pConstantePlacement);
	}

	public static final WDObjet hGereMemo(int pConstantePlacement)
	{
		// Both the file and the field are passed as null.
		return hGereMemo(null,null,pConstantePlacement);
	}

	public static final WDObjet hInfoDroitBaseDeDonnees(WDObjet pNomBase, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, int pNumeroInfo)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[202], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitBaseDeDonnees(pNomBase, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitBaseDeDonnees(WDObjet pNomBase, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe)
	{
		// The information number defaults to 0.
		return hInfoDroitBaseDeDonnees(pNomBase,pNomUtilisateur,pNomGroupe,pNomGestionGroupe,0);
	}

	public static final WDObjet hInfoDroitFichier(WDObjet pNomFichier, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique, int pNumeroInfo)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[33], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitFichier(pNomFichier, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitFichier(WDObjet pNomFichier, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique)
	{
		// The information number defaults to 0.
		return hInfoDroitFichier(pNomFichier, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique,0);
	}

	public static final WDObjet hInfoDroitVue(WDObjet pNomVue, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique, int pNumeroInfo)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[29], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitVue(pNomVue, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitVue(WDObjet pNomVue, String pNomUtilisateur, String pNomGroupe, String pNomGestionGroupe, String pRubrique)
	{
		// The information number defaults to 0.
		return hInfoDroitVue(pNomVue, pNomUtilisateur, pNomGroupe, pNomGestionGroupe, pRubrique,0);
	}

	public static final WDObjet hInfoDroitServeur(WDObjet pNomSite, String pNomUtilisateur, String pNomGestionGroupe, int pNumeroInfo)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[14], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoDroitServeur(pNomSite, pNomUtilisateur, pNomGestionGroupe, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoDroitServeur(WDObjet pNomSite, String pNomUtilisateur, String pNomGestionGroupe)
	{
		// The information number defaults to 0.
		return hInfoDroitServeur(pNomSite,pNomUtilisateur,pNomGestionGroupe,0);
	}

	public static final WDObjet hInfoGroupe(WDObjet pNomBase, String pCodeGroupe)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[211], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoGroupe( pNomBase, pCodeGroupe));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoServeur(WDObjet pNomSite, int pNumeroInfo)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[40], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoServeur( pNomSite, pNumeroInfo));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInfoServeur(WDObjet pNomSite)
	{
		// When no information number is given, 127 is used.
		return hInfoServeur(pNomSite,127);
	}

	public static final WDObjet hInfoUtilisateur(WDObjet pNomBase, String pCodeUtilisateur)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[145], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.infoUtilisateur( pNomBase, pCodeUtilisateur));
		}
		finally
		{
			contexte.liberer();
		}
	}

	public static final WDObjet hInterditAccesBaseDeDonnees(WDObjet pNomBase, String pCodeAuthentificationSupplementaire)
	{
		WDContexte contexte = ContexteFactory.creerContexte(NOMS_CONTEXTE[73], true, true);
		try
		{
			return WDObjetAllocator.allouer(WDHF_Manager.interditAccesBaseDeDonnees( pNomBase, pCodeAuthentificationSupplementaire));
		}
		finally
		{
			contexte.liberer();
		}
	}
	/**
	 * The single argument fills the base name position, and the extra authentication code is
	 * passed as null.
	 */
	public static final WDObjet hInterditAccesBaseDeDonnees(WDObjet pCodeAuthentificationSupplementaire)
	{
		return hInterditAccesBaseDeDonnees(pCodeAuthentificationSupplementaire,null);
	}
	
}
