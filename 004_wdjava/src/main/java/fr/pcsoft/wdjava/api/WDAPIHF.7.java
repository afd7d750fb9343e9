package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.database.model.WDHF_Connexion;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.database.model.TableDefinition;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;
import fr.pcsoft.wdjava.database.hf.requete.QueryDefinition;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;

/**
 * Static entry points for the HF functions. Wrappers that call ContextManager.enter always call
 * leave in a finally block, so the named context is left even when the WDHF_Manager call throws.
 * Overloads without that block only fill in defaults and forward to the full form.
 */
public class WDAPIHF implements SqlDialect {

	public final static WDObjet hListeIndexFullText(WDObjet pFichier)	{
		// Defaults: null table, empty options, mode 256.
		return hListeIndexFullText(pFichier,null,"",256);
	}

	public final static WDObjet hListeMotVide(WDObjet pFichier,String pCode)	{
		// The two-argument form passes a null table, while the three-argument form passes the
		// caller's table; both use empty options.
		return hListeMotVide(pFichier,pCode,null,"");
	}
	
	public static final WDObjet hListeMotVide(WDObjet pFichier,String pCode,String pTable,String pOptions)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[142],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeMotVide(pFichier,pCode,pTable,pOptions));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeMotVide(WDObjet pFichier,String pCode,String pTable)	{
		return hListeMotVide(pFichier,pCode,pTable,"");
	}

	public final static WDObjet hListeSynonyme(WDObjet pFichier,String pCode)	{
		// The two-argument form passes a null table, while the three-argument form passes the
		// caller's table; both use empty options.
		return hListeSynonyme(pFichier,pCode,null,"");
	}
	
	public final static WDObjet hListeSynonyme(WDObjet pFichier,String pCode,String pTable,String pOptions)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[71],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeSynonyme(pFichier,pCode,pTable,pOptions));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeSynonyme(WDObjet pFichier,String pCode,String pTable)	{
		return hListeSynonyme(pFichier,pCode,pTable,"");
	}

	public final static WDObjet hInfoFichier(WDObjet pFichier,int pTypeInfo)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[76],true,true);
		try	{
			// The manager's result is returned as is, without going through WDObjetAllocator.
			return WDHF_Manager.infoFichier(pFichier,pTypeInfo);
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * Shares the context name of the two-argument form but resolves the file by table name.
	 */
	public static final WDObjet hInfoFichier(WDObjet pID,String pTable,int pIdentifiant)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[76],true,true);
		try	{
			return WDHF_Manager.infoFichierParNom(pID,pTable,pIdentifiant);
		} finally	{
			contexte.leave();
		}
	}

	public final static String hInfoRubrique(WDObjet pNumToProp,WDObjet pRubrique)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[37],true,true);
		try	{
			// A numeric field argument selects the field by index through getInt. Any other value
			// goes to the lookup by field object.
			if (pRubrique instanceof NumericValue)	{
				return WDHF_Manager.infoRubriqueParIndice(pNumToProp,pRubrique.getInt());
			}
			return WDHF_Manager.infoRubrique(pNumToProp,pRubrique);
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeElementStocke(WDObjet pInformation,int pMode)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[186],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeElementStocke(pInformation,pMode));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeElementStocke(WDObjet pInformation)	{
		// Default mode is 32.
		return hListeElementStocke(pInformation,32);
	}

	public static final WDObjet hListeLiaison(WDObjet pFichier,String pTablePere,String pTableFils,int pMode)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[176],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeLiaison(pFichier,pTablePere,pTableFils,pMode));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * The third argument is dispatched on its runtime type. A numeric value becomes the mode, with
	 * an empty child table. Anything else becomes the child table name, with mode 256. For
	 * example, a third argument holding 3 lists with mode 3 and no child table, while "B" lists
	 * child "B" with mode 256.
	 */
	public static final WDObjet hListeLiaison(WDObjet pFichier,String pTablePere,WDObjet pTableFils)	{
		if (pTableFils.checkType(NumericValue.class)!=null)	{
			return hListeLiaison(pFichier,pTablePere,"",pTableFils.getInt());
		}
		return hListeLiaison(pFichier,pTablePere,pTableFils.getString(),256);
	}

	/**
	 * Same type test, one position earlier: a numeric second argument is the mode, and both table
	 * names stay empty.
	 */
	public static final WDObjet hListeLiaison(WDObjet pFichier,WDObjet pTablePere)	{
		if (pTablePere.checkType(NumericValue.class)!=null)	{
			return hListeLiaison(pFichier,"","",pTablePere.getInt());
		}
		return hListeLiaison(pFichier,pTablePere.getString(),"",256);
	}

	/**
	 * A numeric single argument is taken as the mode, and no file (null) is passed in that case.
	 */
	public static final WDObjet hListeLiaison(WDObjet pFichier)	{
		if (pFichier.checkType(NumericValue.class)!=null)	{
			return hListeLiaison(null,"","",pFichier.getInt());
		}
		return hListeLiaison(pFichier,"","",256);
	}

	/**
	 * No file, empty parent and child names, mode 256.
	 */
	public static final WDObjet hListeLiaison()	{
		return hListeLiaison(null,"","",256);
	}

	public final static WDObjet hListeParametre(WDObjet pFichierAInterroger)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[175],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeParametre(pFichierAInterroger));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hListeParametre()	{
		// A null file is passed to the manager.
		return hListeParametre(null);
	}

	public final static WDObjet hListeTache(WDObjet pFichierAInterroger)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[146],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.listeTache(pFichierAInterroger));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMaintenanceServeur(WDObjet pFichier,String pUtilisateur)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[216],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.maintenanceServeur(pFichier,pUtilisateur));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMaintenanceServeur(WDObjet pFichier)	{
		// An empty user name is passed.
		return hMaintenanceServeur(pFichier,"");
	}

	public static final WDObjet hMiseAJourCollection(WDObjet pCollection,String pRepertoireADecompresser,boolean pOuvertureDesTables)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[198],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.miseAJourCollection(pCollection,pRepertoireADecompresser,pOuvertureDesTables));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMiseAJourCollection(WDObjet pCollection,String pRepertoireADecompresser)	{
		// The tables are not opened by default (false).
		return hMiseAJourCollection(pCollection,pRepertoireADecompresser,false);
	}

	public static final WDObjet hMiseAJourRequete(WDObjet pRequete,String pRepertoireADecompresser,boolean pOuvertureDesTables)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[117],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.miseAJourRequete(pRequete,pRepertoireADecompresser,pOuvertureDesTables));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hMiseAJourRequete(WDObjet pRequete,String pRepertoireADecompresser)	{
		// The tables are not opened by default (false).
		return hMiseAJourRequete(pRequete,pRepertoireADecompresser,false);
	}

	public static final WDObjet hRAZGroupe()	{
		WDContexte contexte=ContextManager.enter(encodedStrings[190],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.razGroupe());
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hAnnuleSauvegarde(WDObjet pDescriptif,int pIdentifiant)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[221],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.razGroupe());
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet HSupprimeRequete(WDObjet pDescriptif,String pNomRequete)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[200],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeRequete(pDescriptif,pNomRequete));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hModifieProprieteBaseDeDonnees(WDObjet pDescriptif,String pPropriete,String pValeur,String pOption)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[74],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.modifieProprieteBaseDeDonnees(pDescriptif,pPropriete,pValeur,pOption));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hModifieProprieteFichier(WDObjet pFichier,String pPropriete,String pValeurChangee,String pValeurRemplacement,String pOption)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[24],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.modifieProprieteFichier(pFichier,pPropriete,pValeurChangee,pValeurRemplacement,pOption));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hModifieProprieteServeur(WDObjet pFichier,String pValeurChangee,String pValeurRemplacement)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[179],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.modifieProprieteServeur(pFichier,pValeurChangee,pValeurRemplacement));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet HRecupereRubrique(WDObjet pFichier,int pIdentifiant,WDObjet pSeparateurs)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[124],true,true);
		try	{
			return WDHF_Manager.recupereRubrique(pFichier,pIdentifiant,pSeparateurs);
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet HRecupereRubrique(WDObjet pFichier,int pIdentifiant)	{
		// The default separator is a single tab character.
		return HRecupereRubrique(pFichier,pIdentifiant,new WDChaine("\t"));
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire,boolean pDecompteIndice,String pRepertoire,WDObjet pPageEncours)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[157],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.sauvegarde(pFichier,pIdentifiant,pCommentaire,pDecompteIndice,pRepertoire,pPageEncours));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire,boolean pDecompteIndice,String pRepertoire)	{
		// No page object.
		return hSauvegarde(pFichier,pIdentifiant,pCommentaire,pDecompteIndice,pRepertoire,null);
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire,boolean pDecompteIndice)	{
		// Empty directory and no page object.
		return hSauvegarde(pFichier,pIdentifiant,pCommentaire,pDecompteIndice,"",null);
	}

	public final static WDObjet hSauvegarde(WDObjet pFichier,String pIdentifiant,String pCommentaire)	{
		// Defaults: pDecompteIndice true, empty directory, no page object.
		return hSauvegarde(pFichier,pIdentifiant,pCommentaire,true,"",null);
	}

	public final static WDObjet hSupprimeParametre(WDObjet pFichier,String pNom)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[62],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeParametre(pFichier,pNom));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hSupprimeSauvegarde(WDObjet pFichier,int pIdentifiant)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[22],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeSauvegarde(pFichier,pIdentifiant));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hSupprimeTache(WDObjet pFichier,int pIdentifiant)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[156],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeTache(pFichier,pIdentifiant));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hChargeParametre(WDObjet pID,String pNom,WDObjet pValeurSiErreur)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[70],true,true);
		try	{
			// The fallback value is handed to the manager, and its result is returned unwrapped.
			return WDHF_Manager.chargeParametre(pID,pNom,pValeurSiErreur);
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet hExporteJSON(WDObjet pFichier,String pTable,String pModeleExport,int pFiltrePremier,WDObjet pVariableAvancement)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[12],true,true);
		try {
			return WDObjetAllocator.allocate(WDHF_Manager.exporteJSON(pFichier,pTable,pModeleExport,pFiltrePremier,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * A numeric template is read as the filter, and the last argument is forwarded as the progress
	 * object. Otherwise the template is used as a string, the last argument is read through getInt
	 * as the filter, and no progress object is passed.
	 */
	public static final WDObjet hExporteJSON(WDObjet pFichier,String pTable,WDObjet pModeleExport,WDObjet pVariableAvancement)	{
		if (pModeleExport.checkType(NumericValue.class)!=null)	{
			return hExporteJSON(pFichier,pTable,"",pModeleExport.getInt(),pVariableAvancement);
		}
		return hExporteJSON(pFichier,pTable,pModeleExport.getString(),pVariableAvancement.getInt(),null);
	}

	/**
	 * The checks run in this order: a ProgressGauge, then a number, then a string. A gauge becomes
	 * the progress object with filter 2, a number becomes the filter, and anything else is the
	 * template name with filter 2. The gauge test must stay first, because each branch returns
	 * before the later tests run.
	 */
	public static final WDObjet hExporteJSON(WDObjet pFichier,String pTable,WDObjet pModeleExport)	{
		if (pModeleExport.checkType(ProgressGauge.class)!=null)	{
			return hExporteJSON(pFichier,pTable,"",2,pModeleExport);
		}
		if (pModeleExport.checkType(NumericValue.class)!=null)	{
			return hExporteJSON(pFichier,pTable,"",pModeleExport.getInt(),null);
		}
		return hExporteJSON(pFichier,pTable,pModeleExport.getString(),2,null);
	}

	/**
	 * Here a non-numeric second argument is the table name, not the template. For example,
	 * hExporteJSON(f,"Client") exports table "Client" with an empty template and filter 2. A
	 * numeric argument is the filter, with both table and template empty.
	 */
	public static final WDObjet hExporteJSON(WDObjet pFichier,WDObjet pModeleExport)	{
		if (pModeleExport.checkType(NumericValue.class)!=null)	{
			return hExporteJSON(pFichier,"","",pModeleExport.getInt(),null);
		}
		return hExporteJSON(pFichier,pModeleExport.getString(),"",2,null);
	}

	/**
	 * Defaults: no table, no template, filter 2, no progress object.
	 */
	public static final WDObjet hExporteJSON(WDObjet pFichier)	{
		return hExporteJSON(pFichier,"","",2,null);
	}

	public static final WDObjet HEnregistrementVersJSON(WDObjet pFichier,String pNomColonnesObjet)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[43],true,true);
		try	{
			// The result is wrapped in a WDChaineA built with a fixed second argument from the
			// string table, not through WDObjetAllocator.
			return new WDChaineA(WDHF_Manager.enregistrementVersJSON(pFichier,pNomColonnesObjet),encodedStrings[45]);
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HEnregistrementVersJSON(WDObjet pFichier)	{
		return HEnregistrementVersJSON(pFichier,"");
	}

	public static final WDObjet HEnregistrementVersJSON()	{
		return HEnregistrementVersJSON(null,"");
	}

	public static final WDObjet HJSONVersEnregistrement(WDObjet pJSONBase,WDObjet pDescriptif,String pNomColonnesObjet,String pNomColonnesFichier)	{
		// Uses the same context name as HEnregistrementVersJSON. The manager's boolean is wrapped
		// in a WDBooleen.
		WDContexte contexte=ContextManager.enter(encodedStrings[43],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.jsonVersEnregistrement(pJSONBase,pDescriptif,pNomColonnesObjet,pNomColonnesFichier));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HJSONVersEnregistrement(WDObjet pJSONBase,WDObjet pDescriptif,String pNomColonnesObjet)	{
		return HJSONVersEnregistrement(pJSONBase,pDescriptif,pNomColonnesObjet,"");
	}

	public static final WDObjet HJSONVersEnregistrement(WDObjet pJSONBase,WDObjet pDescriptif)	{
		return HJSONVersEnregistrement(pJSONBase,pDescriptif,"","");
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport,String pNomObjet,int pFiltrePremier,WDObjet pVariableAvancement)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[168],true,true);
		try {
			return WDObjetAllocator.allocate(WDHF_Manager.importeJSON(pFichier,pChemin,pModeleImport,pNomObjet,pFiltrePremier,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport,String pNomObjet,int pFiltrePremier)	{
		return hImporteTexte(pFichier,pChemin,pModeleImport,pNomObjet,pFiltrePremier,null);
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport,String pNomObjet)	{
		return hImporteTexte(pFichier,pChemin,pModeleImport,pNomObjet,1024,null);
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin,String pModeleImport)	{
		return hImporteTexte(pFichier,pChemin,pModeleImport,"",1024,null);
	}

	public static final WDObjet HImporteJSON(WDObjet pFichier,String pChemin)	{
		return hImporteTexte(pFichier,pChemin,"","",1024,null);
	}

	public static final WDObjet hPrioriteClient(WDObjet pessai,int pindiceConfig)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[94],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.prioriteClient(pessai,pindiceConfig));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant,String pChemin,String pMotDePasse,WDObjet pVariableAvancement)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[59],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegarde(pDescriptif,pIdentifiant,pChemin,pMotDePasse,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	/**
	 * The type of the last argument picks the manager call. A ProgressGauge goes to the gauge
	 * variant, with the identifier converted to a string. Any other value is read as a string and
	 * passed in the password position, with a null progress object.
	 */
	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant,String pChemin,WDObjet pVariableAvancement)	{
		if (pVariableAvancement.checkType(ProgressGauge.class)!=null)	{
			return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegardeAvecJauge(pDescriptif,pIdentifiant.getString(),pChemin,pVariableAvancement));
		}
		return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegarde(pDescriptif,pIdentifiant,pChemin,pVariableAvancement.getString(),null));
	}

	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant,WDObjet pVariableAvancement)	{
		// The short forms go to restaureSauvegardeParDefaut. The two-argument form passes a null
		// progress object.
		return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegardeParDefaut(pDescriptif,pIdentifiant,pVariableAvancement));
	}

	public final static WDObjet hRestaureSauvegarde(WDObjet pDescriptif,WDObjet pIdentifiant)	{
		return WDObjetAllocator.allocate(WDHF_Manager.restaureSauvegardeParDefaut(pDescriptif,pIdentifiant,null));
	}

	public final static WDObjet hRecupereSauvegarde(WDObjet pRetour,WDObjet pDescriptif,String pCode,WDObjet pVariableAvancement)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[191],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.recupereSauvegarde(pRetour,pDescriptif,pCode,pVariableAvancement));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDObjet hRecupereSauvegarde(WDObjet pRetour,WDObjet pDescriptif,String pCode)	{
		return hRecupereSauvegarde(pRetour,pDescriptif,pCode,null);
	}

	public static final WDObjet hSauveParametre(WDObjet pCritereSauvegarde,String pNom,WDObjet pValeur)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[148],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.sauveParametre(pCritereSauvegarde,pNom,pValeur));
		} finally	{
			contexte.leave();
		}
	}

	public static final WDObjet HSupprimeCollection(WDObjet pDescriptif,String pCodeCollection)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[129],true,true);
		try	{
			return WDObjetAllocator.allocate(WDHF_Manager.supprimeCollection(pDescriptif,pCodeCollection));
		} finally	{
			contexte.leave();
		}
	}

	public static void hVersRubrique(WDObjet pFichier,int pNumero,WDObjet pValeur,WDObjet pSeparateurs)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[98],true,true);
		try	{
			WDHF_Manager.versRubrique(pFichier,pNumero,pValeur,pSeparateurs);
		} finally	{
			contexte.leave();
		}
	}

	public static void hVersRubrique(WDObjet pFichier,int pNumero,WDObjet pValeur)	{
		hVersRubrique(pFichier,pNumero,null,pValeur);
	}

	public final static WDBooleen hVerifieInaltere(WDObjet pFichier,long pStockage,WDObjet pTranche)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[34],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.verifieInaltere(pFichier,pStockage,pTranche));
		} finally	{
			contexte.leave();
		}
	}

	public final static WDBooleen hVerifieInaltere(WDObjet pFichier,long pStockage)	{
		return hVerifieInaltere(pFichier,pStockage,null);
	}

	public final static WDBooleen hVerifieInaltere(WDObjet pFichier)	{
		// With only the file given, the storage argument is -1L and the range is null.
		return hVerifieInaltere(pFichier,-1L,null);
	}

	/**
	 * No file, storage -1L, no range.
	 */
	public final static WDBooleen hVerifieInaltere()	{
		return hVerifieInaltere(null,-1L,null);
	}

	public static WDBooleen hSurveille(WDObjet pID,ParcoursCallback pCallback,long pNomDossier,int pInclusions)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[21],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.surveille(pID,pCallback,pNomDossier,pInclusions));
		} finally	{
			contexte.leave();
		}
	}

	public static WDBooleen hSurveille(WDObjet pID,ParcoursCallback pCallback,long pNomDossier)	{
		// Default inclusions value is 15.
		return hSurveille(pID,pCallback,pNomDossier,15);
	}

	public static WDBooleen hSurveille(WDObjet pID,ParcoursCallback pCallback)	{
		// Default third argument is -1L.
		return hSurveille(pID,pCallback,-1L);
	}

	public static WDBooleen hSurveilleStop(WDObjet pID,ParcoursCallback pCallback,long pNomDossier)	{
		WDContexte contexte=ContextManager.enter(encodedStrings[120],true,true);
		try	{
			return new WDBooleen(WDHF_Manager.surveilleStop(pID,pCallback,pNomDossier));
		} finally	{
			contexte.leave();
		}
	}

	public static WDBooleen hSurveilleStop(WDObjet pID,ParcoursCallback pCallback)	{
		// The default third argument here is -2L, not the -1L used by hSurveille.
		return hSurveilleStop(pID,pCallback,-2L);
	}

	// Recherche le fichier par son nom, sans tenir compte de la casse ni des accents
	public static TableDefinition getFichierSansCasseNiAccent(String pNomTable)	{
		return WDHF_Manager.getFichierSansCasseNiAccent(pNomTable);
	}

	// Recherche la requête par son nom, sans tenir compte de la casse ni des accents
	public static QueryDefinition getRequeteSansCasseNiAccent(String pNomRequete)	{
		return WDHF_Manager.getRequeteSansCasseNiAccent(pNomRequete);
	}

	// Recherche la rubrique dans le contexte HF courant, sans tenir compte de la casse ni des accents
	public static ColumnDefinition getRubriqueSansCasseNiAccent(String pNomRubrique)	{
		// The field is resolved against WDHF_Contexte.getContexteCourant() at call time, so the
		// result depends on which HF context is current.
		return WDHF_Manager.getRubriqueSansCasseNiAccent(WDHF_Contexte.getContexteCourant(),pNomRubrique);
	}

	// Retourne le descriptif de la connexion spécifiée
	public static WDHF_Connexion getConnexion(String pNomConnexion)	{
		return WDHF_Manager.getConnexion(pNomConnexion);
	}

	public static WDObjet getProxyVariableHF(int pvariableCode)	{
		// A new proxy is built on every call, so two calls with the same code return distinct
		// objects.
		return new HFVariableProxy(pvariableCode);
	}

	// Une chaîne d'un seul caractère est masquée par 0x63 dès cette étape
	private static char[] toXoredChars(String pIn)	{
		// The array comes from toCharArray, so masking it leaves pIn unchanged.
		final char[] charArray=pIn.toCharArray();
		if (charArray.length<2)	{
			charArray[0]^=0x63;
		}
		return charArray;
	}

	// Applique la clé XOR cyclique de 5 caractères puis interne la chaîne obtenue
	private static String decodeXorString(char[] pIn)	{
		// Works in place: in aliases pIn, so the caller's array ends up holding the decoded
		// characters.
		char[] in=pIn;
		final int length=in.length;

		// The key position restarts every five characters. For example, index 7 uses the case 2
		// value because 7 % 5 = 2.
		for(int i=0;length>i;i++)	{
			switch (i%5)	{
				case 0:
					in[i]^=0x68;
					break;
				case 1:
					in[i]^=0x46;
					break;
				case 2:
					in[i]^=0x39;
					break;
				case 3:
					in[i]^=0x06;
					break;
				default:
					in[i]^=0x63;
					break;
			}
		}
		// intern() makes equal decoded strings share one instance.
		return new String(in).intern();
	}

}
