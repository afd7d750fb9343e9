package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.NumericValue;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.database.model.WDEnregistrement;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.SqlDialect;

import java.util.Arrays;

/**
 * Static entry points for the HF functions. Each full overload enters a call context and leaves it
 * in a finally block, so the context is released even when WDHF_Manager throws. Shorter overloads
 * only fill in defaults and delegate, so the context is entered once per call.
 */
public class WDAPIHF implements SqlDialect
{
	public static WDBooleen hAnnuleRecherche(WDObjet hfnom)
	{
		return hAnnuleRecherche(hfnom, null);
	}

	public static WDBooleen hAnnuleRecherche()
	{
		return hAnnuleRecherche(null, null);
	}

	public static WDEntier8 hNbEnr(WDObjet hfnom,int planning)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[64], true, true);
	try
	{
		// The count from the manager is wrapped as an 8-byte integer.
		return new WDEntier8(WDHF_Manager.nbEnr(hfnom, planning));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier8 hNbEnr(WDObjet hfnom)
	{
		return hNbEnr(hfnom, 0);
	}

	public static WDEntier8 hNbEnr()
	{
		// The cast to WDObjet picks the object overload for a null file.
		return hNbEnr((WDObjet)null, 0);
	}

	public static WDEntier8 hNumEnr(WDObjet hfnom)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[161], true, true);
	try
	{
		return new WDEntier8(WDHF_Manager.numEnr(hfnom));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier8 hNumEnr()
	{
		// The cast to WDObjet picks the object overload for a null file.
		return hNumEnr((WDObjet)null);
	}

	public static WDBooleen hLit(WDObjet hfnom,long generique,long horaire)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[214], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.lit(hfnom, generique, horaire));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hLit(WDObjet hfnom,long generique)
	{
		// The second option defaults to 0.
		return hLit(hfnom, generique, 0);
	}

	public static WDBooleen hLit(WDObjet hfnom)
	{
		return hLit(hfnom, 0, 0);
	}

	public static WDEntier4 hSauvePosition(WDObjet hfnom, WDObjet position, int pBooleen) 
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[213], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.sauvePosition(hfnom, position, pBooleen));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hSauvePosition(WDObjet hfnom, WDObjet pBooleen) 
	{
		// A numeric second argument is the option value with no position object. Any other object
		// is the position to save, with options 0.
		if ( pBooleen instanceof NumericValue ) 
			return hSauvePosition(hfnom, (WDObjet) null, pBooleen.getInt());
		else
			return hSauvePosition(hfnom, pBooleen, 0);
	}

	public static WDEntier4 hSauvePosition(WDObjet hfnom) 
	{
		return hSauvePosition(hfnom, null, 0);
	}

	public static WDEntier4 hSauvePosition()
	{
		return hSauvePosition(null, null, 0);
	}

	public static WDBooleen hRetourPosition(int position,int idPosition)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[123], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.retourPosition(position, idPosition));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hRetourPosition(int position)
	{
		// The second position argument defaults to 0.
		return hRetourPosition(position, 0);
	}

	public static WDBooleen hLiberePosition(int position)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[105], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.liberePosition(position));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hAjoute(WDObjet hfnom, WDObjet enregistrement,long verrou)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[2], true, true);
	try
	{
		// A null record is allowed and passed as null. Any other object must pass checkType for
		// WDEnregistrement before the cast.
		WDEnregistrement enr = enregistrement != null ? (WDEnregistrement) enregistrement.checkType(WDEnregistrement.class) : null;
		
		return new WDBooleen(WDHF_Manager.ajoute(hfnom, enr, verrou));
	}
	finally { contexte.leave(); }
	}

	// the second parameter is either a record or the lock mode
	public static WDBooleen hAjoute(WDObjet hfnom, WDObjet verrou)
	{
		// checkType returning non-null means the argument is a record, which is added with the
		// default lock 128. Anything else is read as the lock mode and no record is passed.
		if(verrou.checkType(WDEnregistrement.class)!=null)
		{  return hAjoute(hfnom, verrou, 128L); }
		else
		{  return hAjoute(hfnom, null, verrou.getInt()); }
	}

	public static WDBooleen hAjoute(WDObjet hfnom)
	{
		return hAjoute(hfnom, null, 128L);
	}

	public static WDBooleen hAjoute()
	{
		return hAjoute(null, null, 128L);
	}

	public static final WDBooleen hEcrit(WDObjet hfnom,long generique,long verrou)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[25], true, true);
	try
	{
		// verrou is narrowed to int here, so only its low 32 bits reach the manager.
		return new WDBooleen(WDHF_Manager.ecrit(hfnom, generique, (int) verrou));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hEcrit(WDObjet hfnom,long cleDeRecherche)
	{
		// Writing defaults to lock 128, as adding does. Modify and delete default to 0.
		return hEcrit(hfnom, cleDeRecherche, 128L);
	}

	public static WDBooleen hEcrit(WDObjet hfnom)
	{
		return hEcrit(hfnom, 0L, 128L);
	}

	public static WDBooleen hEcrit()
	{
		return hEcrit(null, 0L, 128L);
	}

	public static WDBooleen hModifie(WDObjet hfnom,long cleDeRecherche,long verrou)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[158], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.modifie(hfnom, cleDeRecherche, verrou));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hModifie(WDObjet hfnom,long cleDeRecherche)
	{
		// Modify and delete default the lock to 0, not the 128 used by add and write.
		return hModifie(hfnom, cleDeRecherche, 0L);
	}

	public static WDBooleen hModifie(WDObjet hfnom)
	{
		return hModifie(hfnom, 0L, 0L);
	}

	public static WDBooleen hModifie()
	{
		return hModifie(null, 0L, 0L);
	}

	public static WDBooleen hSupprime(WDObjet hfnom,long cleDeRecherche,long verrou)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[41], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.supprime(hfnom, cleDeRecherche, verrou));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hSupprime(WDObjet hfnom,long cleDeRecherche)
	{
		return hSupprime(hfnom, cleDeRecherche, 0);
	}

	public static WDBooleen hSupprime(WDObjet hfnom)
	{
		return hSupprime(hfnom, 0, 0);
	}

	public static WDBooleen hSupprime()
	{
		return hSupprime(null, 0, 0);
	}

	public static WDChaine hListeConnexion(int param)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[9], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.listeConnexion(param));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hListeConnexion()
	{
		// The default parameter is 256.
		return hListeConnexion(256);
	}

	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo,String cheminDuFichier,int taille,String description)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[166], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.attacheMemo(hfnom, memo, cheminDuFichier, taille, description));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo,String cheminDuFichier,int taille)
	{
		// The description defaults to an empty string.
		return hAttacheMemo(hfnom, memo, cheminDuFichier, taille, "");
	}

	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo,String cheminDuFichier)
	{
		// A size of 0 and an empty description are the defaults.
		return hAttacheMemo(hfnom, memo, cheminDuFichier, 0, "");
	}

	public static WDBooleen hAttacheMemo(WDObjet hfnom,WDObjet memo)
	{
		// The path, size 0 and description all take their empty defaults.
		return hAttacheMemo(hfnom, memo, "", 0, "");
	}

	public static WDBooleen hExtraitMemo(WDObjet hfnom, WDObjet memo, String cheminFichier)
	{
		WDContexte contexte = ContextManager.enter(encodedStrings[17], true, true);
		try
		{
		   return new WDBooleen(WDHF_Manager.extraitMemoFichier(hfnom, memo, cheminFichier));
		}
     finally { contexte.leave(); }
	}

	public static WDBooleen hExtraitMemo(WDObjet hfnom, String rubrique)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[17], true, true);
	try
	{
	   // This overload reads the memo into the named item instead of a file path, under the same
	   // context name as the file form.
	   return new WDBooleen(WDHF_Manager.extraitMemoRubrique(hfnom, rubrique));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen herreurDoublon()
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[17], true, true);
	try
	{
	   return new WDBooleen(WDHF_Manager.erreurDoublon());
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hFiltre(WDObjet hfnom, WDObjet filtres, WDObjet associations, WDObjet updates, String sousTables)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[7], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtre(hfnom, filtres, associations, updates, sousTables));
	}
	finally { contexte.leave(); }
   }

	public static WDChaine hFiltre(WDObjet hfnom, WDObjet filtres, WDObjet associations, WDObjet updates)
	{
		return hFiltre(hfnom, filtres, associations, updates, "");
	}

	public static WDChaine hFiltre(WDObjet hfnom, WDObjet filtres, WDObjet associations)
	{
		// Updates default to null and sub-tables to an empty string.
		return hFiltre(hfnom, filtres, associations, null, "");
	}

   public static WDChaine hFiltre(WDObjet hfnom, String sousTables)
	{
		// Only the sub-table text is set. The filters, associations and updates are all null.
		return hFiltre(hfnom, null, null, null, sousTables);
	}

   public static WDBooleen hActiveFiltre(WDObjet hfnom)
   {
   WDContexte contexte = ContextManager.enter(encodedStrings[197], true, true);
   try
   {
   	return new WDBooleen(WDHF_Manager.activeFiltre(hfnom));
   }
   finally { contexte.leave(); }
   }

   public static WDBooleen hActiveFiltre()
   {
      return hActiveFiltre(null);
   }

   public static WDBooleen hDesactiveFiltre(WDObjet hfnom)
   {
   WDContexte contexte = ContextManager.enter(encodedStrings[165], true, true);
   try
   {
   	return new WDBooleen(WDHF_Manager.desactiveFiltre(hfnom));
   }
   finally { contexte.leave(); }
   }

   public static WDBooleen hDesactiveFiltre()
   {
      // The cast keeps a null file on the WDObjet overload.
      return hDesactiveFiltre((WDObjet) null);
   }

	public static WDChaine hFiltreCommencePar(WDObjet hfnom, WDObjet rubrique,String[] valeursFiltre)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[167], true, true);
	try
	{
		// The array form passes several values to the manager's multi-value filter, under the same
		// context name as the single-value form.
		return new WDChaine(WDHF_Manager.filtreCommenceParValeurs(hfnom, rubrique, valeursFiltre));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hFiltreCommencePar(WDObjet hfnom, WDObjet rubrique,WDObjet valeurFiltre)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[167], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreCommencePar(hfnom, rubrique, valeurFiltre));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hFiltreIdentique(WDObjet hfnom, WDObjet rubrique,String[] valeursFiltre)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[132], true, true);
	try
	{
		// The array form passes several values to the manager's multi-value filter, under the same
		// context name as the single-value form.
		return new WDChaine(WDHF_Manager.filtreIdentiqueValeurs(hfnom, rubrique, valeursFiltre));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hFiltreIdentique(WDObjet hfnom, WDObjet rubrique,WDObjet valeurFiltre)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[132], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreIdentique(hfnom, rubrique, valeurFiltre));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hFiltreContient(WDObjet hfnom, WDObjet rubrique,WDObjet valeurFiltre)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[218], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.filtreContient(hfnom, rubrique, valeurFiltre));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hConstruitValCle(WDObjet hfnom, WDObjet index, String[] valeurs)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[48], true, true);
	try
	{
		// The manager already returns a WDChaine, so it is returned without wrapping.
		return WDHF_Manager.construitValCle(hfnom, index, valeurs);
	}
	finally { contexte.leave(); }
	}

	public static WDChaine _hConstruitValCle(String[] valeurs)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[48], true, true);
	try
	{
		// Only the values are given, so no file and no index are passed.
		return WDHF_Manager.construitValCle(null, null, valeurs);
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hEnregistrementVersChaine(WDObjet hfnom, String tailleBloc, String decoupage)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[50], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.enregistrementVersChaine(hfnom, tailleBloc, decoupage));
	}
	finally { contexte.leave(); }
	}
	   
	public static WDChaine hEnregistrementVersChaine(WDObjet hfnom, String tailleBloc)
	{
		// The separator defaults to a tab.
		return hEnregistrementVersChaine(hfnom, tailleBloc, "\t");
	}
	   
	public static WDChaine hEnregistrementVersChaine(WDObjet hfnom)
	{
		return hEnregistrementVersChaine(hfnom, "\t", "\t");
	}
	   
	public static WDChaine hEnregistrementVersChaine()
	{
		return hEnregistrementVersChaine(null, "\t", "\t");
	}

	public static WDChaine hListeRubrique(WDObjet hfnom, String inclure, String exclure, int typeConnexion)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[95], true, true);
	try
	{
		return new WDChaine(WDHF_Manager.listeRubrique(hfnom, inclure, exclure, typeConnexion));
	}
	finally { contexte.leave(); }
	}

	public static WDChaine hListeRubrique(WDObjet hfnom, String masque, WDObjet typeConnexion)
	{
		// A numeric third argument is the connection type and nothing is excluded. Text is the
		// exclusion mask and the type defaults to 256.
		if ( typeConnexion.isNumerique() )
			return hListeRubrique(hfnom, masque, "", typeConnexion.getInt());
		else 
			return hListeRubrique(hfnom, masque, typeConnexion.getString(), 256);
	}

	public static WDChaine hListeRubrique(WDObjet hfnom, WDObjet typeConnexion)
	{
		// A numeric second argument is the connection type. Text is the inclusion mask, with
		// nothing excluded and type 256.
		if ( typeConnexion.isNumerique() )
			return hListeRubrique(hfnom, "", "", typeConnexion.getInt());
		else 
			return hListeRubrique(hfnom, typeConnexion.getString(), "", 256);
		
	}

	public static WDChaine hListeRubrique(WDObjet hfnom)
	{
		return hListeRubrique(hfnom, "", "", 256);
	}

	public static WDBooleen hExecuteRequete(WDObjet nomRequete, String nomDeConnexion, int verrou, WDObjet[] valeursFiltre)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[134], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.executeRequete(nomRequete, nomDeConnexion, verrou, valeursFiltre, null, null));
	}
	finally { contexte.leave(); }
	}

	// when the connection name is given, the first value is the lock mode
	public static WDBooleen hExecuteRequete(WDObjet nomRequete,WDObjet nomDeConnexion, WDObjet[] valeursFiltre)
	{
		// A numeric second argument is the lock mode and the connection stays empty. Otherwise it
		// is the connection name, and the first filter value is the lock mode. For example, (req,
		// "cnx", [2, a, b]) runs with lock 2 and values [a, b]. At least one value is required in
		// that case, and a single value leaves the filter values null.
		if ( nomDeConnexion.isNumerique() )
			return hExecuteRequete(nomRequete, "", nomDeConnexion.getInt(), valeursFiltre);
		else {
			WDObjet[] nouvValeursFiltre = null;
			if ( valeursFiltre.length > 1 )	
				nouvValeursFiltre = Arrays.copyOfRange(valeursFiltre, 1, valeursFiltre.length);
			int verrou = valeursFiltre[0].getInt();
			return hExecuteRequete(nomRequete, nomDeConnexion.getString(), verrou, nouvValeursFiltre);
		}
	}

	public static WDBooleen hExecuteRequete(WDObjet nomRequete, WDObjet nomDeConnexion)
	{
		if ( nomDeConnexion.isNumerique() ) 
			return hExecuteRequete(nomRequete, "", nomDeConnexion.getInt(), null);
		else
			return hExecuteRequete(nomRequete, nomDeConnexion.getString(), 0, null);
		
	}

	public static WDBooleen hExecuteRequete(WDObjet nomRequete)
	{
		// No connection, lock 0 and no filter values are the defaults.
		return hExecuteRequete(nomRequete, "", 0, null);
	}

	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,String nomDeConnexion,int typeVerrou,ParcoursCallback traitementFin,ParcoursCallback traitementErreur)
	{
	// This entry uses enterWithFlags rather than enter(…, true, true) like the other entries, so
	// its context flags differ.
	WDContexte contexte = ContextManager.enterWithFlags(encodedStrings[28], 11);
	try
	{
		return new WDBooleen(WDHF_Manager.executeRequete(hfnom, nomDeConnexion, typeVerrou, (WDObjet[]) null, traitementFin, traitementErreur));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,WDObjet nomDeConnexion,ParcoursCallback traitementFin,ParcoursCallback traitementErreur)
	{
		// A numeric connection argument is the lock mode, and the callbacks keep their places.
		WDObjet udef = nomDeConnexion.checkType(NumericValue.class);
		if(udef!=null)
		{
			return hExecuteRequeteAsynchrone(hfnom, "", udef.getInt(), traitementFin, traitementErreur);
		}

		// With a named connection, a numeric first callback is the lock mode. The callbacks then
		// shift left, so the error callback becomes the completion callback and no error callback
		// is passed.
		if(traitementFin instanceof NumericValue)
		{
			return hExecuteRequeteAsynchrone(hfnom, nomDeConnexion.getString(), ((NumericValue)traitementFin).getInt(), traitementErreur, null);
		}
		else
		{  return hExecuteRequeteAsynchrone(hfnom, nomDeConnexion.getString(), 0, traitementFin, traitementErreur); }

	}

	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,ParcoursCallback traitementFin,ParcoursCallback traitementErreur)
	{
		// A numeric first callback is the lock mode, and the second one becomes the completion
		// callback.
		if(traitementFin instanceof NumericValue)
		{
			return hExecuteRequeteAsynchrone(hfnom, "", ((NumericValue)traitementFin).getInt(), traitementErreur, null);
		}
		else 
		{
			// the second parameter may be a known connection name
			String ligneCommande = traitementFin.toString();
			// Text that names a registered connection is taken as that connection, and the next
			// argument becomes the completion callback. Otherwise both arguments stay callbacks
			// and the default connection is used.
			if (WDHF_Contexte.getInstance().getConnexion(ligneCommande) != null)
				return hExecuteRequeteAsynchrone(hfnom, ligneCommande, 0, traitementErreur, null);
			else
				return hExecuteRequeteAsynchrone(hfnom, "", 0, traitementFin, traitementErreur);
		}
	}

	public static WDBooleen hExecuteRequeteAsynchrone(WDObjet hfnom,ParcoursCallback traitementFin)
	{
		// No connection, lock 0 and no error callback are the defaults.
		return hExecuteRequeteAsynchrone(hfnom, "", 0, traitementFin, null);
	}

	public static WDEntier4 hPositionCourante(WDObjet hfnom,WDObjet complete,int precision)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[126], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.positionCourante(hfnom, complete, precision));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hPositionCourante(WDObjet hfnom,WDObjet precision)
	{
		// The ColumnDefinition test comes first, so a column goes in as the second argument even
		// if it reports itself numeric. Only other numeric values are taken as the precision. All
		// other cases use the default precision 1041.
		if ( precision instanceof ColumnDefinition || ! precision.isNumerique())
			return hPositionCourante(hfnom, precision, 1041);
		else 
			return hPositionCourante(hfnom, (WDObjet) null, precision.getInt());
		
	}

	public static WDEntier4 hPositionCourante(WDObjet hfnom)
	{
		// The precision defaults to 1041 and no second argument is passed.
		return hPositionCourante(hfnom, (WDObjet) null, 1041);
	}

	public static WDEntier4 hPositionCourante()
	{
		return hPositionCourante((WDObjet) null, (WDObjet) null, 1041);
	}

	public static WDBooleen hErreurMotDePasse()
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[140], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.erreurMotDePasse());
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hErreurIntegrite()
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[171], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.erreurIntegrite());
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hErreurBlocage()
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[143], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.erreurBlocage());
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hVersion(WDObjet hfnom)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[79], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.version(hfnom));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hVerifieStructure(WDObjet lectureSeule,int recherche)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[35], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.verifieStructure(lectureSeule, recherche));
	}
	finally { contexte.leave(); }
	}

	public static WDEntier4 hVerifieStructure(WDObjet lectureSeule)
	{
		// The single argument is passed as the search value, and the first parameter is always
		// null here.
		return hVerifieStructure(null, lectureSeule.getInt());
	}

	public static WDBooleen hChangeCle(WDObjet hfnom,WDObjet version,int nContext)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[180], true, true);
	try
	{
		return new WDBooleen(WDHF_Manager.changeCle(hfnom, version, nContext));
	}
	finally { contexte.leave(); }
	}

	public static WDBooleen hChangeCle(WDObjet hfnom,WDObjet version)
	{
		// The context defaults to 0.
		return hChangeCle(hfnom, version, 0);
	}

	public static WDBooleen hChangeCle(WDObjet hfnom)
	{
		// The version defaults to null and the context to 0.
		return hChangeCle(hfnom, null, 0);
	}

	public static void hForceEcriture(WDObjet hfnom)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[144], true, true);
	try
	{
		WDHF_Manager.forceEcriture(hfnom);
	}
	finally { contexte.leave(); }
	}

	public static void hForceEcriture()
	{
		// A null file is passed to the manager as is.
		hForceEcriture(null);
	}

	public static WDEntier4 hMode(WDObjet umode,int iInfo,int nContext)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[109], true, true);
	try
	{
		return new WDEntier4(WDHF_Manager.mode(umode, iInfo, nContext));
	}
	finally { contexte.leave(); }
	}

	// a numeric first parameter is the mode applied to all files
	public static WDEntier4 hMode(WDObjet mode,int nInfo)
	{
		// A numeric first argument is the mode for all files ("*"). The given value then shifts to
		// the context slot, so hMode(5, 2) becomes hMode("*", 5, 2). A column or text keeps nInfo
		// and uses the context 1020.
		if (mode instanceof ColumnDefinition || !mode.isNumerique() )
			return hMode(mode, nInfo, 1020);
		else
			return hMode(new WDChaine("*"), mode.getInt(), nInfo);
	}

	public static WDEntier4 hMode(int nInfo)
	{
		// The mode applies to all files ("*"), with the context 1020.
		return hMode(new WDChaine("*"), nInfo, 1020);
	}

	public static WDBooleen hCopieEnreg(WDObjet hfnom,WDObjet enregistrement,String sRubDestination,String sRubSource,int verrou)
	{
	WDContexte contexte = ContextManager.enter(encodedStrings[55], true, true);
	try
	{
		// The record and both item lists go to the manager unchanged.
		return new WDBooleen(WDHF_Manager.copieEnreg(hfnom, enregistrement, sRubDestination, sRubSource, verrou));
	}
	finally { contexte.leave(); }
	}
}
