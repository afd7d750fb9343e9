/*
 * Translates WLanguage HyperFile calls into operations on the data sources, fields, queries and
 * connections kept by the HFManager singleton. Most public methods fetch the singleton, call
 * ensureSession, resolve their WDObjet arguments through resolveSource and resolveField, then
 * delegate to a DataSourceDef. Resolving a source also makes it the manager's current source, and
 * field names are then looked up in that current source, so sources must be resolved before
 * fields. Failures are stored on the manager with setError and raised through ErrorReporter;
 * getErrorCode and getErrorInfo read them back, and fall back to the remote HF server when nothing
 * is stored locally. loadAnalysis and openAnalysis load the project analysis and open the local or
 * remote HF engine that the rest relies on.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.AppLog;
import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.xml.XmlLoader;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;
import fr.pcsoft.wdjava.rmi.WDNaming;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Cette classe définit l'ensemble des fonctions utilitaires permettant 
 * de simplifier la manipulation des classes la couche HyperFile.
 * <br>
 * En gros ces fonctions suivent la nomenclature des fonctions HF, elles 
 * gèrent l'adaptation entre les valeurs et les variables WDL et les 
 * traitements HF
 * 
 */
public class HyperFileManager implements ConfigListener
{
	/**
	 * Text table read by fixed position everywhere in the class, for example index 2 when a source
	 * or query name cannot be resolved, 4 for a bad wait duration and 5 for an unknown key. It is
	 * built once at class initialisation through unscramble, so inserting or reordering an entry
	 * shifts the meaning of every index used below.
	 */
	private static String[] messages = {unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars("")),
		unscramble(toScrambledChars(""))};

	/**
	 * Java evaluates the receiver before the arguments, so resolveSource runs first and makes the
	 * source current; resolveField then finds a field given by name inside that source. The first
	 * true asks for ascending order, and passing true to resolveField also registers the field
	 * with its source.
	 */
	public final static boolean readRecord( WDObjet source,
													WDObjet rubrique, 
													boolean bCreation,
													int options)
		{
			HFManager mgr=HFManager.getInstance();
			mgr.ensureSession();		
			
			return resolveSource(mgr,source,true).read(resolveField(mgr,rubrique,true),true,bCreation,options);
		}

	/**
	 * Same sequence as readRecord but with false for the direction; the two locals keep the
	 * required order, source before field, explicit.
	 */
	public final static boolean readRecordDescending( WDObjet source,
																WDObjet rubrique, 
																boolean bCreation,
																int options)
			{
				HFManager mgr = HFManager.getInstance();
				mgr.ensureSession();
				
				DataSourceDef source_ = resolveSource(mgr,source,true);
				FieldDescriptor field = resolveField(mgr,rubrique,true);
						
				return source_.read(field,false,bCreation,options);
			}

	/**
	 * Locked read in ascending order with a fixed wait value of 1, whereas readRecordWithWait
	 * passes a caller-supplied positive duration to the same readLocked call.
	 */
	public final static boolean readRecordLocked( WDObjet source,
													WDObjet rubrique, 
													boolean bCreation,
													int options)
		{
			HFManager mgr=HFManager.getInstance();
			mgr.ensureSession();				

			return resolveSource(mgr,source,true).readLocked(resolveField(mgr,rubrique,true),true,bCreation,1L,options);
	}	

	/**
	 * Descending counterpart of readRecordLocked, differing only in the false direction flag.
	 */
	public final static boolean readRecordLockedDescending( WDObjet source,
															WDObjet rubrique, 
															boolean bCreation,
															int options)
	{
		HFManager mgr = HFManager.getInstance();
		mgr.ensureSession();				

		return resolveSource(mgr,source,true).readLocked(resolveField(mgr,rubrique,true),false,bCreation,1L,options);
	}	
		
	/**
	 * Moves the source to record number numEnreg; how options are read is left entirely to the
	 * source's seek.
	 */
	public final static boolean seekRecord(WDObjet source,
										long numEnreg, 
										int options)
		{
			HFManager mgr=HFManager.getInstance();
			mgr.ensureSession();
		
			return resolveSource(mgr,source,true).seek(numEnreg, options);
		}

	/**
	 * Skips ensureSession and passes false to resolveSource, so a query is not refreshed before
	 * its emptiness is tested; resolution errors are still raised either way.
	 */
	public final static boolean isEmpty(WDObjet source)
	{
		return resolveSource(HFManager.getInstance(),source,false).isEmpty();
	}
	
	/**
	 * Like isEmpty, reads the end-of-file state of the resolved source without refreshing a query
	 * first.
	 */
	public final static boolean isEnd(WDObjet source)
	{
		return resolveSource(HFManager.getInstance(),source,false).isEnd();
	}
	
	/**
	 * Unlike readRecordLocked, the creation flag is always true here and the wait comes from the
	 * caller; a zero or negative duration raises the error at index 4 before any source is
	 * resolved.
	 */
	public final static boolean readRecordWithWait( WDObjet source,
										WDObjet rubrique, 
										long 	dureeAttente,
										int options)
		{
			HFManager mgr=HFManager.getInstance();
			mgr.ensureSession();				
		
			// vérifie que la durée est strictement positive
			if (dureeAttente<=0) {
				ErrorReporter.throwError(WDMSG.getMessage(messages[4]));
			}

			return resolveSource(mgr,source,true).readLocked(resolveField(mgr,rubrique,true),true,true,dureeAttente,options);
		}

	/**
	 * Descending variant of readRecordWithWait, with the same rejection of durations that are zero
	 * or less.
	 */
	public final static boolean readRecordWithWaitDescending( WDObjet source,
																WDObjet rubrique, 
																long 	dureeAttente,
																int options)
		{
			HFManager mgr=HFManager.getInstance();
			mgr.ensureSession();				
		
			// vérifie que la durée est strictement positive
			if (dureeAttente<=0) {
				ErrorReporter.throwError(WDMSG.getMessage(messages[4]));
			}

			return resolveSource(mgr,source,true).readLocked(resolveField(mgr,rubrique,true),false,true,dureeAttente,options);
		}
		
	/**
	 * Retourne le numéro physique d'un enregistrement donné dans un index
	 */
	public final static  int getRecordIndex( WDObjet source,
									WDObjet valeurRubrique, 
									int options)
	{
		// The field argument is resolved after the source, so a field name refers to a field of
		// that source, and the resolved field is registered with it.
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();				

		return resolveSource(mgr,source,true).getRecordIndex(resolveField(mgr,valeurRubrique,true),options);
	}
	
	/**
	 * A null field is handed to the source as null rather than replaced by the default field.
	 */
	public final static int getFieldPosition( WDObjet source,
											WDObjet field)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		// The field is resolved here, before resolveSource below, so a name is looked up in the
		// source that was current before this call; false means the field is not registered with
		// its source.
		if (field!=null) {
			field=resolveField(mgr,field,false);
		}
		return resolveSource(mgr,source,true).getFieldPosition((FieldDescriptor) field);
	}

	/**
	 * Recherche la source (fichier puis requête) qui gère la clé donnée
	 * et y affecte la rubrique correspondante.
	 */
	public final static boolean setFieldAtKey(int keyIndex, int flags) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		// Finds the first source, then if needed the first query, whose getFileForKey returns a
		// file for this key index; the first match wins and later sources are not examined.
		HFFileInfo fichierInterne=null;
		DataSourceDef source=null;
		Integer cle=new Integer(keyIndex);
		Iterator iterateur=mgr.getSourceIterator();
		// Recherche de la source qui gère cette clé
		while(iterateur.hasNext()) {
			// source keeps the last element visited even when no match is found, which is why the
			// check below relies on fichierInterne.
			source=(DataSourceDef) iterateur.next();
			fichierInterne=source.getFileForKey(cle);
		  if (fichierInterne!=null) {
		    break;
		  }
		}
		// Queries are searched only when no data source owns the key.
		if (fichierInterne==null) {
			iterateur=mgr.getQueryIterator();
			while(iterateur.hasNext()) {
				source=(HfQuery) iterateur.next();
				fichierInterne=source.getFileForKey(cle);
				if (fichierInterne!=null) {
					break;
				}
			}
		}
		// No owner anywhere raises the error at index 5 before setFieldAtKey is called.
		if (fichierInterne==null || source==null) {
			ErrorReporter.throwError(WDMSG.getMessage(messages[5]));
		}

		return source.setFieldAtKey(cle,fichierInterne,flags);
	}

	/**
	 * Libération de la valeur d'une clé dans HyperFile
	 * 
	 * @param keyIndex
	 * @return
	 */
	public final static boolean releaseRecordKey(int keyIndex) {
		// Unlike setFieldAtKey, only data sources are searched here; queries are never consulted
		// for the key.
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		HFFileInfo fichierInterne=null;
		DataSourceDef source=null;
		Integer cle=new Integer(keyIndex);
		Iterator iterateur=mgr.getSourceIterator();
		// Recherche de la source qui gère cette clé
		while(iterateur.hasNext()) {
			source=(DataSourceDef) iterateur.next();
			fichierInterne=source.getFileForKey(cle);
			if (fichierInterne!=null) {
				break;
			}
		}
		if (fichierInterne==null || source==null) {
			ErrorReporter.throwError(WDMSG.getMessage(messages[5]));
		}

		// The key is released on the source (with its current open state) and then the same key is
		// removed from the key cache of every field of that source that has one, so no field keeps
		// a value for a released key.
		source.releaseKey(cle,source.isOpen(),true);
	  // Libère les variables de rubriques
    Collection rubriques=source.getFields().values();
    Iterator itRubrique=rubriques.iterator();
		while(itRubrique.hasNext()) {
			FieldDescriptor rubrique=(FieldDescriptor) itRubrique.next();
			if (rubrique.getKeyCache()!=null)
					rubrique.getKeyCache().remove(cle);
		}
		return true;
	}	
	
	/**
	 * Checks the validity of the source's current field values according to options, after the
	 * source has been resolved and, for a query, refreshed.
	 */
	public final static boolean isFieldValid( WDObjet source,
												int options )
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		return resolveSource(mgr,source,true).isFieldValid(options);
	}
	
	/**
	 * Updates the record at position through the resolved source; the meaning of position and
	 * options is defined by the source.
	 */
	public final static boolean updateRecordAt( WDObjet source,
												long position,
												int options )
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		return resolveSource(mgr,source,true).updateAt(position,options);
	}
	
	/**
	 * Deletes the record at position through the resolved source.
	 */
	public final static boolean deleteRecordAt( WDObjet source,
												long position,
												int options )
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		return resolveSource(mgr,source,true).deleteAt(position,options);
	}
	
	/**
	 * An empty file name becomes a null File, leaving the source's export to choose its target;
	 * the field is resolved without being registered with the source.
	 */
	public final static boolean exportToFile( WDObjet source,
											WDObjet rubrique,
											String nomFichier,
											int options,
											String infoEtendue )
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		File fichier=null;
		if (!nomFichier.equals("")) {
			fichier=FileUtil.getFile(nomFichier);
		}
		
		return resolveSource(mgr,source,true).export(resolveField(mgr,rubrique,false),fichier);
	}

	/**
	 * Writes the content of one field to a file; the field must have type code 30, any other type
	 * raises the error at index 19 naming the field and the source.
	 */
	public final static boolean saveFieldToFile( WDObjet source,
												WDObjet rubrique,
												String nomFichier)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		DataSourceDef refFichier=resolveSource(mgr,source,true);
		FieldDescriptor descRubrique=resolveField(mgr,rubrique,false);
		
		if (descRubrique.getType()!=30){	
			ErrorReporter.throwError(WDMSG.format(messages[19],descRubrique.getName(),refFichier.getName()));
		}
		
		return writeValueToFile(descRubrique.getValeur(),nomFichier);
	}

	/**
	 * Writes a binary memo or string value to nomFichier, creating or overwriting it; returns
	 * false without raising an error when the value is neither kind or when an IOException occurs.
	 */
	public final static boolean writeValueToFile( WDObjet memo,
											String nomFichier)
	{
		// A null or empty name raises the error at index 10 before any file access.
		if (nomFichier==null || nomFichier.equals("")) {
			ErrorReporter.throwError(WDMSG.getMessage(messages[10]));
		}
		File fichier=FileUtil.getFile(nomFichier);
		// A name that points to an existing directory, or whose parent folder does not exist,
		// raises the error at index 12 with the name.
		if ( (fichier.exists() && fichier.isDirectory()) ||
				!fichier.getAbsoluteFile().getParentFile().exists()) {
			ErrorReporter.throwError(WDMSG.format(messages[12],nomFichier));
		}
		
		if (!(memo.isMemoBinaire() || memo.isChaine()) ) {
			return false;
		}
		
		FileOutputStream flux=null;
		ByteArrayInputStream inStream=null;
		try {
			if(!fichier.exists()) {
				fichier.createNewFile();
			}
			
			// A null binary payload (an empty string value) falls back to the bytes of toString in
			// the platform default charset.
			byte[] bin=memo.getDonneeBinaire();
			if(bin==null)//cas d'un zChaine vide
				bin=memo.toString().getBytes();
			
			flux=new FileOutputStream(fichier);
			inStream=new ByteArrayInputStream(bin);
			// Copies in 4096-byte chunks until read returns -1; 10000 bytes are written as 4096,
			// 4096 and 1808.
			int taille=4096;
			byte[] buffer=new byte[taille];
			int nbOctetLu=-1;
			do {
				nbOctetLu=inStream.read(buffer,0,taille);
				if(nbOctetLu==-1)
					break;
				flux.write(buffer,0,nbOctetLu);
			} while(true);
		} 
		catch (IOException ioE) 
		{
			// The IOException is logged with the file name and the method reports failure; the
			// finally block still closes both streams.
			AppLog.logError(messages[11]+nomFichier+"",ioE);
			return false;
		}
		finally
		{
			// Each stream is closed in its own try so a failure closing the output does not stop
			// the input from being closed; close errors are ignored.
			try {
				if(flux!=null)
					flux.close();
			} 
			catch (IOException e) 
			{}
			try 
			{
				if(inStream!=null)
					inStream.close();
			} catch (IOException e)
			{}
		}
		return true;		
	}
	
	/**
	 * Vérifie si une erreur de liaison HF s'est produite et établit la liaison entre
	 * l'erreur HyperFile et la boite d'erreur WLangage.
	 * <br>
	 * C'est à appeler après chaque appel à HyperFile
	 * 
	 * @param refServeur une référence au serveur HF distant
	 */
	public static final void checkRmiError(IWDHF_RMI refServeur)
	{
		// The local error is cleared first so that getErrorCode and getErrorInfo fall back to the
		// server's error afterwards.
		HFManager.getInstance().clearError();
		try {
			// A fatal link error is raised with the server's info for 1070 and 1089 and the code
			// it returns for 2000; otherwise the 1070 info is raised against the current call
			// context.
			if (refServeur.isErreurFatale()){
				// S'il y a un problème de lien avec le serveur c'est une erreur fatale qui est levée
				ErrorReporter.throwHFError(refServeur.HErreurInfo(1070),refServeur.HErreurInfo(1089),refServeur.HErreur(2000)); 
				return;
			}					          		
			ErrorReporter.throwContextError(WDAppelContexte.getContexte(),refServeur.HErreurInfo(1070),true);
		}
		catch(HFRemoteException e)
		{
			ErrorReporter.reportRemote(e);		
		}
	}

	/**
	 * Records a detailed error with fixed code 73001 on the manager, then raises only its title,
	 * so getErrorInfo can later return the source, index and description parts.
	 */
	public final static void throwFatalError(String titre,
										int posStack,
										String nomWL,
										String nomSource,
										String nomIndex,
										String nomRubrique,
										String descriptifErreur)
	{
		HFManager mgr = HFManager.getInstance();
		mgr.setError(new HFError(73001,titre,posStack,nomWL,nomSource,nomIndex,nomRubrique,descriptifErreur));
		ErrorReporter.throwHFError(titre,"",73001);
	}

	/**
	 * Same as throwFatalError but with the caller's code, a stack position of 0 and no WLanguage
	 * name.
	 */
	public final static void throwError(int codeErreur,
								String titreErreur,
								String nomSource,
								String nomIndex,
								String nomRubrique,
								String descriptifErreur)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.setError(new HFError(codeErreur,titreErreur,0,"",nomSource,nomIndex,nomRubrique,descriptifErreur));
		ErrorReporter.throwHFError(titreErreur,"",codeErreur);	
	}
	
	/**
	 * A locally stored error wins; otherwise the remote server is asked with argImpact, and with
	 * neither, or after a reported remote exception, the result is 0.
	 */
	public final static int getErrorCode(int argImpact)
	{
		int infoErreur=0;
		HFManager mgr=HFManager.getInstance();
		HFError hfErreur=mgr.getError();
		if (hfErreur!=null) {
			infoErreur = hfErreur.getCode();
		}
		else {
			if (mgr.hasRmiServer()) {
				try {
					return mgr.getRmiServer().HErreur(argImpact);
				}	catch (HFRemoteException e) {
					ErrorReporter.reportRemote(e);
				}
				catch (HFException e) {
					ErrorReporter.reportHF(e);
				}
					
			}
		}
		return infoErreur;
	}
	
	/**
	 * Maps info codes to parts of the stored error: 1070 and 1089 build multi-line texts from
	 * table fragments joined by index 22, while 1071, 1072, 1073, 1083, 1086, 1090 and 1091 return
	 * single parts; any other code gives an empty string.
	 */
	public final static String getErrorInfo(int argImpact) {
		String infoErreur=""; 
		HFManager mgr = HFManager.getInstance();
		HFError hfErreur=mgr.getError();
		if (hfErreur!=null) {
			switch(argImpact)
			{
				case 1070:
				{
					StringBuffer messageErreur=new StringBuffer("");
					// For 1070 the text is the formatted error code, the fragment at index 29, the
					// title and the detail, each followed by the separator at index 22 except the
					// last.
					messageErreur.append(StringUtil.format(messages[25],new String[]{String.valueOf(hfErreur.getCode())})).append(messages[22]);
					messageErreur.append(messages[29]).append(messages[22]).append(hfErreur.getTitle()).append(messages[22]).append( hfErreur.getDetail());
					infoErreur = messageErreur.toString();
				}
			  break;
				case 1071:
					infoErreur = hfErreur.getDescription();
				break;	
				case 1072:
					infoErreur = hfErreur.getComponent();
				break;	
				case 1073:
					infoErreur= mgr.getErrorContext();
				break;
				case 1083:
					infoErreur=String.valueOf(hfErreur.getType());
				break;
				case 1086:
					infoErreur=hfErreur.getDetail();
				break;
				case 1089:
				{
					StringBuffer messageErreur = new StringBuffer("");
					messageErreur.append(StringUtil.format(messages[23],new String[]{messages[28]})).append(messages[22]);
					// For 1089 the name of the WLanguage function currently running is taken from
					// the call context, so the text depends on where getErrorInfo is called from.
					messageErreur.append(StringUtil.format(messages[26],new String[]{WDAppelContexte.getContexte().getNomFonctionWLEnCours()})).append(messages[22]);
					messageErreur.append(StringUtil.format(messages[25],new String[]{String.valueOf(hfErreur.getCode())})).append(messages[22]);
					messageErreur.append(messages[27]).append(messages[24]).append("\n").append(messages[29]).append(messages[22]);
					messageErreur.append(hfErreur.getTitle()).append(messages[22]).append( hfErreur.getDetail());
					infoErreur = messageErreur.toString();
				}
				break;
				case 1090:
					infoErreur=hfErreur.getSourceName();
				break;
				case 1091:
					infoErreur=hfErreur.getIndexName();
				break;
			}
		}
		else {
			// With no stored error the remote server is asked; exceptions are reported and the
			// empty default is returned.
			if (mgr.hasRmiServer()) {
				try {
					return mgr.getRmiServer().HErreurInfo(argImpact);
				}	catch (HFRemoteException e) {
					ErrorReporter.reportRemote(e);
				}
				catch (HFException e) {
					ErrorReporter.reportHF(e);
				}
					
			}
		}
		return infoErreur;
	}

	/**
	 * An open remote server is asked first and a true answer returns at once; otherwise the
	 * manager's local duplicate flag decides.
	 */
	public final static boolean hasDuplicateError() {
		HFManager mgr = HFManager.getInstance();
		if(mgr.isRmiServerOpen()){
			try {
				if (mgr.getRmiServer().HErreurDoublon()) {
					return true;
				}
			} catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			} catch (WDException e) {
				// A WDException from the server is raised again as a plain error carrying its
				// message.
				ErrorReporter.throwError(e.getMessage());
			}
		}
		return mgr.hasDuplicateError();
	}
	
	/**
	 * Only an open remote server can report a password error; without one the answer is false and
	 * no local state is checked.
	 */
	public final static boolean hasPasswordError() {
		boolean resultat=false;
		HFManager mgr = HFManager.getInstance();
		if(mgr.isRmiServerOpen()){
			try {
				resultat=mgr.getRmiServer().HErreurMotDePasse();
			} catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			} 
		}
		return resultat;
	}
	
	/**
	 * Same pattern as hasPasswordError: false unless an open remote server reports an integrity
	 * error.
	 */
	public final static boolean hasIntegrityError() {
		boolean resultat=false;
		HFManager mgr = HFManager.getInstance();
		if(mgr.isRmiServerOpen()){
			try {
				resultat=mgr.getRmiServer().HErreurIntegrite();
			} catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			} 
		}
		return resultat;
	}

	/**
	 * Same pattern again: false unless an open remote server reports a lock error.
	 */
	public final static boolean hasLockError() {
		boolean resultat=false;
		HFManager mgr = HFManager.getInstance();
		if(mgr.isRmiServerOpen()){
			try {
				resultat=mgr.getRmiServer().HErreurBlocage();
			} catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			} 
		}
		return resultat;
	}	

	/**
	 * Locks the record at position in the resolved source.
	 */
	public static boolean lockRecordAt( WDObjet source,
			long position,
			int options )
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		return resolveSource(mgr,source,true).lockAt(position,options);
	}

	/**
	 * Moves the resolved source's cursor to position.
	 */
	public static boolean moveToRecord( WDObjet source,
			long position)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		return resolveSource(mgr,source,true).moveTo(position);
	}

	/**
	 * A null field gives a null descriptor to the source instead of the default field, leaving the
	 * choice of field to formatFieldValue.
	 */
	public final static String formatFieldValue( WDObjet source,
			WDObjet rubrique,
			WDObjet memo,
			WDObjet debut,
			String nomFichier)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		DataSourceDef refFichier=resolveSource(mgr,source,true);
		FieldDescriptor descRubrique;
		if (rubrique!=null) {
			descRubrique=resolveField(mgr,rubrique,true);
		}
		else {
			descRubrique=null;
		}
		return refFichier.formatFieldValue(descRubrique,memo,debut,nomFichier);
	}

	/**
	 * Formats the values for the field with mode 2; formatValuesAlt does the same with mode 1.
	 */
	public final static String formatValues( WDObjet source,
											WDObjet rubrique,
											final String[] valeur)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		return resolveSource(mgr,source,true).formatValues(resolveField(mgr,rubrique,true),
																										2,
																										valeur);
	}

	/**
	 * A binary memo goes through formatBinary; any other value is wrapped as a one-element string
	 * array for formatValues, both with mode 2.
	 */
	public final static String formatValue( WDObjet source,
			WDObjet rubrique,
			WDObjet valeur)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		if (valeur.isMemoBinaire()) {
			return resolveSource(mgr,source,true).formatBinary(resolveField(mgr,rubrique,true),
					2,
					valeur);
		}
		else {
			return resolveSource(mgr,source,true).formatValues(resolveField(mgr,rubrique,true),
					2,
					new String[]{(valeur.getString())});
		}
	}
	
	/**
	 * Mode 1 variant of formatValues.
	 */
	public final static String formatValuesAlt( WDObjet source,
									WDObjet rubrique,
									final String[] valeur)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		return resolveSource(mgr,source,true).formatValues(resolveField(mgr,rubrique,true),
															  1,
															  valeur);
	}
		
	/**
	 * Mode 1 variant of formatValue, with the same binary and string split.
	 */
	public final static String formatValueAlt( WDObjet source,
			WDObjet rubrique,
			WDObjet valeur)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		if (valeur.isMemoBinaire()) {
			return resolveSource(mgr,source,true).formatBinary(resolveField(mgr,rubrique,true),
					1,
					valeur);
		}
		else {
			return resolveSource(mgr,source,true).formatValues(resolveField(mgr,rubrique,true),
					1,
					new String[]{(valeur.getString())});
		}
	}	
	
	/**
	 * Tests whether a previous record exists, after ensureSession and a possible query refresh.
	 */
	public final static boolean hasPrevious(WDObjet source)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		return resolveSource(mgr,source,true).hasPrevious();	
	}
	
	/**
	 * Skips ensureSession but still passes true, so a query is refreshed before the test.
	 */
	public final static boolean hasNext(WDObjet source)
	{
		return resolveSource(HFManager.getInstance(),source,true).hasNext();	
	}
	
	/**
	 * Writes valeur into the field with the insert flag true; updateFieldValue uses the same call
	 * with false.
	 */
	public final static boolean insertFieldValue( WDObjet source,
											WDObjet rubrique,
											WDObjet valeur,
											final boolean bCreation,
											final int options)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		return resolveSource(mgr,source,true).writeValue(resolveField(mgr,rubrique,true),valeur,true,bCreation,options);
	}
	
	/**
	 * Mise à jour d'une rubrique
	 */
	public final static boolean updateFieldValue( WDObjet source,
									WDObjet rubrique,
									WDObjet valeur,
									final boolean bCreation,
									final int options)
	{
		// Same write as insertFieldValue but as an update of the current record.
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		return resolveSource(mgr,source,true).writeValue(resolveField(mgr,rubrique,true),valeur,false,bCreation,options);
	}

	/**
	 * Ajout d'un enregistrement en dehors du curseur
	 */
	public final static boolean insertFieldValueSafe( WDObjet source,
											WDObjet rubrique,
											WDObjet valeur,
											final boolean bCreation,
											int options)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();	
		
		// Si l'option 0x80000 est présente on la retire, sinon on ajoute 4096
		if ((options&0x80000)==524288) {
			// Bit 0x80000 is cleared when present; otherwise 4096 is added. Options 0x80001 become
			// 1, and options 1 become 4097.
			options-=524288;
		}
		else {
			options+=4096;
		}
		
		return resolveSource(mgr,source,true).writeValue(resolveField(mgr,rubrique,true),valeur,true,bCreation,options);
	}	
	
	/**
	 * The index is resolved without registration and the source says whether it is open for that
	 * index.
	 */
	public final static boolean isRecordOpen( WDObjet source,
										WDObjet refIndex)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		

		return resolveSource(mgr,source,true).isIndexOpen(resolveField(mgr,refIndex,false));
	}
	
	/**
	 * resolveConnection checks that the analysis is loaded before the connection is looked up.
	 */
	public final static boolean isConnected(WDObjet connexion) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		
		return resolveConnection(mgr,connexion).connecte(true,null);
	}	
	
	/**
	 * Builds a dynamic connection from the arguments and opens it either on the remote HF server
	 * or locally, depending on the connection type; it is added to the manager only when opening
	 * succeeded.
	 */
	public final static boolean openConnection(String nomConnexion,
													String utilisateur,
													String motDePasse,
													String source,
													String baseDeDonnees,
													String typeConnexion,
													int options,
													String infosEtendues,
													int optionsInfosEtendues) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		boolean bOuvert=false;
		WDHF_Connexion connexion=new WDHF_Connexion(nomConnexion,typeConnexion);
		connexion._setNomUtilisateur(utilisateur);
		connexion._setMotDePasseConnexion(motDePasse);
		connexion._setSourceConnexion(source);
		connexion._setBaseDeDonneesConnexion(baseDeDonnees);
		connexion._setInfosEtendues(infosEtendues);
		connexion.setDynamique(true);
		
		// The two types compared against indexes 14 and 13 are opened through the RMI server; a
		// type starting with the text at index 16 is opened locally, and any other type raises the
		// error at index 15.
		if(typeConnexion.equalsIgnoreCase(messages[14]) || typeConnexion.equalsIgnoreCase(messages[13]) ) {
			String urlServeur="";
			// An extended info entry starting with the prefix at index 17 gives the server URL as
			// the rest of the entry after its first four characters, trimmed; with none, an empty
			// URL is passed to openRmiServer.
			if(infosEtendues!=null && infosEtendues.length()>0) {
				String[] valeur=infosEtendues.split("");
				for(int i=0;i<valeur.length;i++) {
					String nomInfo = valeur[i].trim();
					if(nomInfo.trim().startsWith(messages[17])) {
						urlServeur=nomInfo.substring(4,nomInfo.length()).trim();
						StringUtil.replace(infosEtendues,nomInfo,"");
					}
				}
			}
			IWDHF_RMI refServeur=mgr.openRmiServer(urlServeur);
			try {
				long idConnexionHF=connexion.getIdConnexionHF();
				bOuvert=refServeur.HOuvreConnexion(idConnexionHF,utilisateur,motDePasse,source,baseDeDonnees,typeConnexion,options,infosEtendues,optionsInfosEtendues);
				// On refusal the server error is raised through checkRmiError and the connection
				// id reserved for this attempt is released on the server.
				if (!bOuvert) {
					checkRmiError(refServeur);
					refServeur.libererIdConnexionHF(idConnexionHF);
				}
			} catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			}
			catch (HFException e) {
				ErrorReporter.reportHF(e);
			}
		}
		else
		{
			if(typeConnexion.toLowerCase().startsWith(messages[16].toLowerCase()))
			{
				bOuvert=connexion.connecte(true,null);
			}
			else
			{
				ErrorReporter.throwError(WDMSG.getMessage(messages[15]));				
			}
		}
		
		// Only a successful open is registered, so a failed attempt leaves no connection under
		// that name.
		if(bOuvert) {
			mgr.addConnection(connexion);
		}
		
		return bOuvert;
	}
	
	/**
	 * Moves one source, or all sources when the name is empty, to another connection, closing each
	 * source first; automatic data file creation is switched off during the change and restored in
	 * the finally block even when an error is raised.
	 */
	public final static boolean changeConnection( WDObjet nomSource,
										WDObjet refConnexion){
		// désactive la création automatique des fichiers de données le temps du changement
		boolean creationAutoFichierDonnees=WDProjet.getInstance().isCreationAutoFichierDonnees();
		WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(false);
		try{
			boolean bChangee=true;
			HFManager mgr=HFManager.getInstance();
			mgr.ensureSession();		
			boolean connexionIdentifiante;
			// An empty connection value detaches the sources from any named connection; only a
			// non-empty value is resolved to a WDHF_Connexion.
			connexionIdentifiante=refConnexion.getString().equals("");
			if (!connexionIdentifiante) {
			refConnexion=resolveConnection(mgr,refConnexion);
			}
			DataSourceDef refSource=null;
			
			//si le nom de la source est vide, on change la connexion sur toutes les sources
			if (nomSource.getString().equals("")) {
				// Stops at the first source that fails to close, returning false and leaving the
				// remaining sources on their old connection.
				Iterator iterateurSource=mgr.getSourceIterator();
				while(iterateurSource.hasNext())
				{
					refSource=(DataSourceDef)iterateurSource.next();
					if(!refSource.close()) {
						bChangee=false;
						break;
					}
					if (connexionIdentifiante){
						refSource.setConnectionName("");
						continue;
					}
					//affecter le nom de la connexion sur tous les fichiers
					refSource.setConnectionName(((WDHF_Connexion)refConnexion)._getNomConnexion());
				}
			}
			else {
				// A single source uses changeConnection, while the all-sources loop only sets the
				// connection name.
				refSource	=	resolveSource(mgr,nomSource,true);
				if(!refSource.close()) {
					bChangee=false;
				}
				else if (connexionIdentifiante) {
					refSource.setConnectionName("");
				}
				else{
				//affecter le nom de la connexion
					refSource.changeConnection(((WDHF_Connexion)refConnexion)._getNomConnexion());
				}
			}
			// Informer le serveur distant des changements
			if(refConnexion.isConnexion() && ((WDHF_Connexion)refConnexion).isConnexionHyperFile()) {
				// For a HyperFile connection the server is told too, for all files or for this
				// source's HF id, and a false answer is raised through checkRmiError.
				IWDHF_RMI refServeur;
				try {
					refServeur = mgr.getRmiServer();
					if (nomSource.getString().equals("")) {
						bChangee=refServeur.HChangeConnexionTous(((WDHF_Connexion)refConnexion).getIdConnexionHF());
					}
					else {
						if (refSource!=null) {
							bChangee=refServeur.HChangeConnexion(refSource.getHFId(),((WDHF_Connexion)refConnexion).getIdConnexionHF());
						}
					}
					if (!bChangee) {
						checkRmiError(refServeur);
					}
				} catch (HFRemoteException e) {
					ErrorReporter.reportRemote(e);
				}
				catch (HFException e) {
					ErrorReporter.reportHF(e);
				}
			}
			return bChangee;
		}
		finally{
			WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(creationAutoFichierDonnees);
		}
	}
	
	/**
	 * Same parsing and type rules as openConnection, but the remote side only describes the
	 * connection with HDecritConnexion instead of opening it.
	 */
	public final static boolean testConnection(String nomConnexion,
													String utilisateur,
													String motDePasse,
													String source,
													String baseDeDonnees,
													String typeConnexion,
													int optionsConnexion,
													String infosEtendues,
													int optionsInfosEtendues) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		WDHF_Connexion connexion=new WDHF_Connexion(nomConnexion,typeConnexion);
		connexion._setNomUtilisateur(utilisateur);
		connexion._setMotDePasseConnexion(motDePasse);
		connexion._setSourceConnexion(source);
		connexion._setBaseDeDonneesConnexion(baseDeDonnees);
		connexion._setInfosEtendues(infosEtendues);
		connexion.setDynamique(true);
		
		if(typeConnexion.equalsIgnoreCase(messages[14])||typeConnexion.equalsIgnoreCase(messages[13])) {
			String urlServeur="";
			if(infosEtendues!=null && infosEtendues.length()>0) {
				String[] valeur=infosEtendues.split("");
				for(int i=0;i<valeur.length;i++) {
					String nomInfo = valeur[i].trim();
					if(nomInfo.trim().startsWith(messages[17])) {
						urlServeur=nomInfo.substring(4,nomInfo.length()).trim();
						StringUtil.replace(infosEtendues,nomInfo,"");
					}
				}
			}
			IWDHF_RMI refServeur=mgr.openRmiServer(urlServeur);
			try {
				// A false answer is raised through checkRmiError; when the method returns normally
				// the connection is registered and the result is true.
				boolean bChangee=refServeur.HDecritConnexion(nomConnexion,utilisateur,motDePasse,source,baseDeDonnees,typeConnexion,optionsConnexion,infosEtendues,optionsInfosEtendues);
				if (!bChangee) {
					checkRmiError(refServeur);
				}
			} catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			}
			catch (HFException e) {
				ErrorReporter.reportHF(e);
			}
		}
		else
		{
			if(!typeConnexion.toLowerCase().startsWith(messages[16].toLowerCase()))
			{
			  ErrorReporter.throwError(WDMSG.getMessage(messages[15]));
			}
		}
		mgr.addConnection(connexion);
		return true;
		
	}
	
	/**
	 * Disconnects the connection given by object or by name, after the analysis-loaded check in
	 * resolveConnection.
	 */
	public final static boolean disconnect(WDObjet connexion) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		return resolveConnection(mgr,connexion).deconnecte();
	}
	
	/**
	 * Lists connection names joined by the separator at index 1, filtered and formatted by option
	 * bits.
	 */
	public final static String listConnectionNames(final int options) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();			
		StringBuffer listeConnexions=new StringBuffer("");
		WDHF_Connexion connexion=null;
		// 0x80 adds tab-separated user, source and provider after the name; 0x10000 keeps active
		// connections; 0x20 keeps every connection; without these only non-dynamic connections are
		// kept.
		boolean bBasesHD=(options&0x80)==128;
		boolean bConnexion=(options&0x10000)==65536;
		boolean bTtConnexion=(options&0x20)==32;

		Iterator iterateurConnexions=mgr.getConnectionIterator();
		ArrayList liste=new ArrayList();
		while(iterateurConnexions.hasNext()){
			connexion=(WDHF_Connexion)iterateurConnexions.next();
			// && binds tighter than ||, so this reads: all, or (not active-only and not dynamic),
			// or (active-only and active).
			if (bTtConnexion||!bConnexion&&!connexion.isDynamique()||bConnexion&&connexion.isConnexionActive()) {
				if(bBasesHD){
					StringBuffer infoConnexion=new StringBuffer(connexion._getNomConnexion()).append("\t");

					infoConnexion.append(connexion._getNomUtilisateur()).append("\t");
					infoConnexion.append(connexion._getSourceConnexion()).append("\t");
					infoConnexion.append(connexion._getNomProvider());
					liste.add(infoConnexion.toString());
				}
				else{
					liste.add(connexion._getNomConnexion());
				}
			}
		}
		Object[] tableauTri=liste.toArray();
		
		// Bit 0x40 sorts the entries in natural String order; otherwise the manager's iteration
		// order is kept. Options 0x60 list every connection, sorted.
		if ((options&0x40)==64) {
			Arrays.sort(tableauTri);
		}			
		
		for (int i=0;i<tableauTri.length;i++) {
			if(i>0){
				listeConnexions.append(messages[1]);
			}

			listeConnexions.append(tableauTri[i]);
		}
		
		return listeConnexions.toString();
	}
	
	/**
	 * Changement de statut d'un enregistrement d'un fichier HF.
	 * 
	 * @param source
	 * @param rubrique
	 * @param statut
	 * @return
	 */
	public final static boolean setRecordStatus(WDObjet source,WDObjet rubrique,int statut) {
		// A null field gives a null name to setStatus; an empty source name applies the status to
		// every source and stops at the first failure, while a null source falls through to the
		// default source.
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		boolean bResultat=true;
		String nomRubrique=null;
		if (rubrique!=null) {
			nomRubrique =rubrique.getString();
		}

		boolean toutesRequetes=source!=null && source.getString().equals("");
		if(toutesRequetes) {
			Iterator iterateur=mgr.getSourceIterator();
			while (iterateur.hasNext()) {
				if(!((DataSourceDef)iterateur.next()).setStatus(nomRubrique,statut)) {
					bResultat=false;
					break;
				}
			}
		}
		else {
			DataSourceDef refFichier=resolveSource(mgr,source,false);
			bResultat=refFichier.setStatus(nomRubrique,statut);
		}
		
		return bResultat;
	}	
	
	/**
	 * fHFermeTous(ObjetHF)
	 * ObjetHF : un nom de fichier, ID, un nom de requête ou
	 *           une chaine vide (toutes les fichiers et requêtes)
	 * 
	 * @param refFichier
	 * @return
	 */
	public final static boolean closeAllSources(WDObjet refFichier){
		// An empty name closes every source; otherwise only the named source is closed, with
		// remote sources closed on the server first.
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		boolean bFerme = true;


		if (refFichier.getString().equals("")||refFichier.getString().equals("")) {
			Iterator liste=mgr.getSourceIterator();
			while(liste.hasNext()){
				DataSourceDef elt=(DataSourceDef)liste.next();
				// Open remote sources are first closed on the server with HFerme, and a refusal is
				// raised through checkRmiError.
				if ((elt !=null) && elt.isOpen()) {
					if (!elt.isRemote()) {
						continue;
					}
					try {
						bFerme=elt.getServer().HFerme(elt.getHFId());
						if (!bFerme) {
							checkRmiError(elt.getServer());
						}
					}
					catch(HFRemoteException e)
					{
						ErrorReporter.reportRemote(e);
					}	
					catch(HFException e)
					{
						ErrorReporter.reportHF(e);
					}	
				}
				
				// close() is called only while bFerme is true, and a failed close() ends the loop
				// with false.
				if (bFerme && !elt.close()) {
					bFerme=false;
					break;
				}
			}
		}
		else {
			DataSourceDef refFichierBase=resolveSource(mgr,refFichier,false);
			if (refFichierBase!=null && refFichierBase.isOpen() && refFichierBase.isRemote()) {
				try {
					bFerme=refFichierBase.getServer().HFerme(refFichierBase.getHFId());
					if (!bFerme) {
						checkRmiError(refFichierBase.getServer());
					}
				}
				catch(HFRemoteException e)
				{
					ErrorReporter.reportRemote(e);
				}	
				catch(HFException e)
				{
					ErrorReporter.reportHF(e);
				}	
			}
		
			// The source is closed locally when it is already closed, or when the remote close
			// succeeded.
			if (!refFichierBase.isOpen() || bFerme) {
				bFerme=refFichierBase.close();
			}
		}
		return bFerme;
	}	
	
	/**
	 * An empty index name removes the link by passing null; otherwise the named index is resolved
	 * without registration and linked.
	 */
	public final static boolean setSourceLink(WDObjet refFichier,WDObjet refIndex){
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();		
		DataSourceDef elt;
		if (refIndex.getString().equals("")) {
			elt=resolveSource(mgr,refFichier,true);
			return elt.setLink((FieldDescriptor)null);
		}
		elt=resolveSource(mgr,refFichier,true);
		FieldDescriptor rubrique=resolveField(mgr,refIndex,false);
		return elt.setLink(rubrique);
	}
	
	/**
	 * Filters the query or source with false as the last flag; findRecordByKeyAll calls the same
	 * filter with true.
	 */
	public final static boolean applyFilter(WDObjet nomRequete,
											String filtre,
											String tri,
											String infoEtendues,
											int options) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		DataSourceDef requete=resolveSource(mgr,nomRequete,false);
		return requete.filter(filtre,tri,infoEtendues,options,false);
	}
	
	/**
	 * An empty source name filters every source and stops at the first failure; a null source is
	 * resolved to the default source.
	 */
	public final static boolean findRecordByKeyAll(WDObjet source, String filtre, String tri, String infoEtendues, int options) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		boolean resultat=true;
		if(source!=null && source.getString().equals(""))
		{
			Iterator iterator=mgr.getSourceIterator();
			while(iterator.hasNext()){
				DataSourceDef refSource=(DataSourceDef)iterator.next();
				if(!refSource.filter(filtre,tri,infoEtendues,options,true)){
					resultat=false;
					break;
				}
			}
		}
		else{
			DataSourceDef requete = resolveSource(mgr,source,false);
			resultat=requete.filter(filtre,tri,infoEtendues,options,true);
		}
		return resultat;
	}
	
	/**
	 * Computes the record id of the current record with empty text and null extra arguments.
	 */
	public final static long getRecordId(WDObjet source,final int options) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		return resolveSource(mgr,source,true).computeRecordId(options,"",null,false);
	}

	/**
	 * Returns the cursor position of the resolved source.
	 */
	public final static long getCurrentPosition(WDObjet source) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		return resolveSource(mgr,source,true).getCurrentPosition();
	}
	
	/**
	 * An active query that has already run is released and executed again; otherwise the query is
	 * resolved by object or name, which also makes it current.
	 */
	public final static boolean executeQuery(WDObjet source,String defautFiltre,int options,WDObjet[] valeurs){
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		HfQuery requete=mgr.getActiveQuery(((WDObjet)source).getString());
		if(requete!=null&&requete.isExecuted()) requete.release(true);
		else requete=resolveQuery(mgr,source);
		return requete.execute(defautFiltre,options,valeurs,false);
	}
	
	/**
	 * Reuses an active query when its type name and filter match the request, ignoring case,
	 * re-executing it with the reuse flag true; otherwise it releases it, or creates, registers
	 * and makes current a new one, before executing with the new type name.
	 */
	public final static boolean openQuery(WDObjet refRequete,String filtre,int options,String nomTypeWL) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		HfQuery requete=mgr.getActiveQuery(refRequete.getString());
		if(requete!=null){
			if(nomTypeWL.equalsIgnoreCase(requete.getTypeName()) && filtre.equalsIgnoreCase(requete.getFilter())){
				return requete.execute(filtre,options,null,true);
			}
			requete.release(true);
		}
		else {
			requete=new HfQuery(refRequete.getString());
			mgr.addQuery(requete);
			mgr.setCurrentSource(requete,true);
		}

		// When the argument is a data source variable it is bound to the query so later calls
		// through that variable reach it.
		if(refRequete.isSourceDonnees()) 
		{
			((WDSourceDonnees)refRequete).setValeur(requete);
		}
		requete.setTypeName(nomTypeWL);
		return requete.execute(filtre,options,null,false);
	}
	
	/**
	 * Permet de déterminer si un fichier/requête de la base de données 
	 * est en lecture seule ou non.
	 * 
	 * @param refFichier
	 * @return
	 */
	public final static boolean isReadOnly(WDObjet refFichier){
		// Reports whether the resolved file or query is read-only, without refreshing a query
		// first.
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		DataSourceDef source=resolveSource(mgr,refFichier,false);
		return source.isReadOnly();
	}
	
	/**
	 * Validates the source's current record, passing the field object to validateRecord.
	 */
	public final static boolean setFieldLink(WDObjet refSource, WDObjet refRubrique) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		
		DataSourceDef source = resolveSource(mgr,refSource,true);
		return source.validateRecord(refRubrique);
	}

	/**
	 * Validates the current record of one source, or of every pending source plus every
	 * non-data-file source in edition when the name is empty; the first failure stops the loop
	 * with false.
	 */
	public final static boolean validateRecords(WDObjet refSource){
		boolean bResultat=true;
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		
		//si nom de la source est vide, traite toutes les requetes en édition
		if(refSource.getString().equals("")){
			ArrayList listeSources=new ArrayList(mgr.getPendingSources());
			Iterator iterateur=mgr.getSourceIterator();
			while (iterateur.hasNext()) {
				DataSourceDef refFichier = (DataSourceDef) iterateur.next();
				if(!refFichier.isDataFile() && refFichier.isInEdition()){
					listeSources.add(refFichier);
				}
			}
			if (!listeSources.isEmpty()) {
				Iterator it = listeSources.iterator();
				while (it.hasNext()) {
					DataSourceDef refFichier = (DataSourceDef) it.next();
					if (!refFichier.validateRecord((WDObjet) null))
					{
						bResultat=false;
						break ;
					}
				}
			}
		}
		else {
			bResultat=resolveSource(mgr,refSource,true).validateRecord((WDObjet) null);	
		}

		return bResultat;
	}
	
	/**
	 * Returns false for an unknown name or a name that is not a data file, recording error 70500
	 * with the name without raising it.
	 */
	public final static boolean existsSource(String nomSource) {
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		boolean existe=false;
		DataSourceDef refFichier=mgr.getFileByName(nomSource);
		if(refFichier==null ||!refFichier.isDataFile())  {
			//Indiquer ce cas d'erreur dans le cas ou le fichier donné  a une définition inconnue
			mgr.setError(new HFError(70500,WDMSG.format(messages[18],nomSource),0,"","","","",""));
		}
		else{
			existe=refFichier.fileExists(nomSource);
		}
		return existe;
	}
	
	/**
	 * Builds a string value for the field from the given texts; for a non-array field exactly one
	 * value is accepted and returned as is, more values raise the error at index 21.
	 */
	public static WDChaine formatChaine(WDObjet source,WDObjet refRubrique,final String[] valeur)
	{
		HFManager mgr=HFManager.getInstance();
		mgr.ensureSession();
		DataSourceDef refFichier=resolveSource(mgr,source,true);
		FieldDescriptor descrubrique=resolveField(mgr,refRubrique,false);
		if(!descrubrique.isArray()){
			if (valeur.length==1) {
				return new WDChaine(valeur[0]);
			}
			else {
				ErrorReporter.throwError(WDMSG.format(messages[21],descrubrique.getName(),resolveSource(mgr,refFichier,true).getName(),""));
			}
		}
		return refFichier.toChaine(descrubrique,valeur);
	}
	
	/**
	 * An empty source name passes an empty file name to the screen object; ensureSession is not
	 * called here.
	 */
	public final static void exportScreenToFile(WDObjet objfenetre,WDObjet source)
	{
		HFManager mgr=HFManager.getInstance();
		String nomFichier= "";
		if (!source.getString().equals("")) {
		DataSourceDef refFichier=resolveSource(mgr,source,true);
			nomFichier = refFichier.getName();
		}
		WDObjetFinder.getInstance().find(objfenetre,true,true).ecranVersFichier(nomFichier);		
	}
	
	/**
	 * Reverse of exportScreenToFile, with the same empty-name handling.
	 */
	public final static void importFileToScreen(WDObjet objfenetre,WDObjet source)
	{
		HFManager mgr=HFManager.getInstance();
		String nomFichier= "";
		if (!source.getString().equals("")) {
			DataSourceDef refFichier=resolveSource(mgr,source,true);
			nomFichier = refFichier.getName();
		}
		WDObjetFinder.getInstance().find(objfenetre,true,true).fichierVersEcran(nomFichier);		
	}	
	
  // Concatène les valeurs des rubriques non binaires de la source, séparées par strDelimiteur
  // (strInfoEtendue n'est pas utilisé)
  public final static String concatenateFields(final WDObjet refFichier,final String strDelimiteur,String strInfoEtendue)
  {
      // Each kept field, null ones included, takes a slot after the delimiter.
      HFManager mgr=HFManager.getInstance();
      mgr.ensureSession();
      
      DataSourceDef refFichierBase = resolveSource(mgr,refFichier,true);
      StringBuffer resultat = new StringBuffer();
      int nbElement = 0;
      Collection rubriques=refFichierBase.getFields().values();
      Iterator iterateur=rubriques.iterator();
      while(iterateur.hasNext()) {
      	FieldDescriptor rubrique=(FieldDescriptor)iterateur.next();
      	// Fields of type 30 and array fields are skipped; with A="x", B null and C="z" and
      	// delimiter ";", the result is "x;;z".
      	if(rubrique.getType() != 30 && !rubrique.isArray()) {
      		if (nbElement > 0) {
      			resultat.append(strDelimiteur);
      		}
      		if(rubrique.isNull()) {
      			resultat.append("");
      		}
      		else{
      			resultat.append(rubrique.getString());
      		}
      		nbElement++;
      	}
      }
      return resultat.toString();
  }
  
  // Renvoie les valeurs des rubriques demandées de la source, séparées par strDelimiteur
  public final static String getFieldsString( WDObjet refFichier,
                                      String strDelimiteur,
                                      String nomsRubriques,
                                      int options)
  {
      // The choice and format of the fields are left entirely to the source's getFieldsString.
      HFManager mgr=HFManager.getInstance();
      mgr.ensureSession();

      DataSourceDef refFichierBase = resolveSource(mgr,refFichier,true);
      return refFichierBase.getFieldsString(strDelimiteur,nomsRubriques,options);
  }
  
  
  // Renvoie le nombre de rubriques de la source
  public final static int getFieldCount( WDObjet refFichier)
  {
      // Returns the number of fields of the resolved source.
      HFManager mgr=HFManager.getInstance();
      mgr.ensureSession();

      DataSourceDef refFichierBase = resolveSource(mgr,refFichier,true);
      return refFichierBase.getFieldCount();
  }
  
  
  // Vérifie la structure d'une source, ou de toutes les sources si le nom est vide
  public final static int verifyStructure(WDObjet refFichier,int option){
  	// An empty name with an open RMI server checks every file on the server (-1); otherwise,
  	// including an empty name without a server, the default or named source is checked locally.
  	HFManager mgr = HFManager.getInstance();
		mgr.ensureSession();
		
		if (refFichier.getString().equals("") && mgr.isRmiServerOpen()) {
			try {
				return mgr.getRmiServer().HVerifieStructure(-1L, option);
			}
			catch(HFRemoteException e)
			{
				ErrorReporter.reportRemote(e);
			}
		}		
		
		// Also reached after a reported remote exception, when the empty name resolves to the
		// default source.
		DataSourceDef refSource=resolveSource(mgr,refFichier,true);

		return refSource.verifyStructure(option);
  }
   
  /**
   * Makes the record located through the field's value current, resolving the source before the
   * field.
   */
  public final static boolean setCurrentRecord( WDObjet source,
								WDObjet valeurRubrique, 
								int options)
  {
    HFManager mgr=HFManager.getInstance();
    mgr.ensureSession();
    return resolveSource(mgr,source,true).setCurrent(resolveField(mgr,valeurRubrique,true),options);
  }
  
  /**
   * An empty name forces writing of every file on the remote server and does nothing without one;
   * a null source goes to the default source.
   */
  public final static void forceWrite(WDObjet source)
  {
      HFManager mgr=HFManager.getInstance();
      mgr.ensureSession();

      if (source!=null && source.getString().equals("")) {
      	if (!mgr.isRmiServerOpen()) {
      		return;
      	}
      	
  			try {
  				mgr.getRmiServer().HForceEcriture(-1L);
  			}
  			catch(HFRemoteException e)
        {
  				ErrorReporter.reportRemote(e);
  			}
  		return;
      }
      
      DataSourceDef refFichierBase = resolveSource(mgr,source,true);
      refFichierBase.forceWrite();
  }
  
  /**
   * An empty name applies the mode to every file through the RMI server and returns 0 after a
   * reported remote exception; otherwise the named source sets its own mode.
   */
  public final static int setModeAll( WDObjet source,
						int modeOuverture, 
    					int typeAction)
  {
		int iResultat=0;
    HFManager mgr=HFManager.getInstance();
    mgr.ensureSession();
    
    if (source.getString().equals("")) {
    	
			try {
				return  mgr.getRmiServer().HModeTous(modeOuverture,typeAction);
			}
			catch(HFRemoteException e)
      {
				ErrorReporter.reportRemote(e);
			}
			return iResultat;
    }
    
    return resolveSource(mgr,source,true).setMode(modeOuverture,typeAction);    	
  }
         

  /**
   * The target source is resolved first and the other source second, so after this call the other
   * source is the manager's current source.
   */
  public final static boolean updateRecordFields( WDObjet source,
						WDObjet autreSource,
						final String nomRubrique,
						final String valeur, 
						int options)
  {
    HFManager mgr=HFManager.getInstance();
    mgr.ensureSession();
    return resolveSource(mgr,source,true).copyFrom(resolveSource(mgr,autreSource,true),nomRubrique,valeur,options);
  }
  
  /**
   * Removes the named field from the resolved source and returns its answer.
   */
  public final static boolean removeField(WDObjet source, String nomRubrique)
  {
    HFManager mgr=HFManager.getInstance();
    mgr.ensureSession();
    return resolveSource(mgr,source,true).removeField(nomRubrique);
  }  
  
  
  /**
   * Searches open sources, then queries, then the general name resolution, marks the result as
   * used, and raises the error at index 2 when none matches; the current source is not changed.
   */
  public final static DataSourceDef findSourceByName(final String nomSource)
  {
		DataSourceDef refSource=null;
    HFManager mgr=HFManager.getInstance();
    refSource = mgr.getOpenSource( nomSource);
    if(refSource==null){
    	refSource = mgr.getQuery( nomSource);
    	if(refSource==null){
    		refSource = resolveSourceByName(mgr,nomSource,false);
    	}
    }
    
    if(refSource!=null){
    	mgr.markUsed(refSource);
    }
    else{
          	ErrorReporter.throwError(WDMSG.format(messages[2],nomSource));
    }
    return refSource;
  }
  
  /**
   * Looks the name up as given among the queries, then loads it from the project, unlike
   * resolveQueryByName which converts it to an alias first.
   */
  public final static HfQuery findQueryByName(final String nomRequete)
  {
    HfQuery refRequete=null;
    HFManager mgr=HFManager.getInstance();
    // Recherche par nom
    refRequete = mgr.getQuery(nomRequete);
    if(refRequete==null){
    	refRequete = loadQueryFromProject(mgr,nomRequete);
    }
    
    if(refRequete!=null){
    	mgr.markUsed(refRequete);
    }
    else{
      ErrorReporter.throwError(WDMSG.format(messages[2],nomRequete));
    }
    return refRequete;
  }
  
  /**
   * Resolves a source object, name or null into a DataSourceDef and makes it current; a failed
   * name lookup records and raises error 70018.
   */
  public static DataSourceDef resolveSource(HFManager mgr,WDObjet source,boolean generationErreur)
  {
		DataSourceDef refFichier=null;
		
		//	si pas de source specifiee, prend la source par défaut au niveau de HFManager
		if(source==null){
			// A null source means the manager's default source, and the error at index 0 when
			// there is none.
			source = resolveDefaultSource(mgr);
		}

    if (source.isSourceDonnees()) {
      refFichier = ((HFSourceProvider) source).getSourceDonnees();
      mgr.setCurrentSource(refFichier,true);
    }
    else{
      // Recherche par nom
    	refFichier = resolveSourceByName(mgr,source.getString(),false);
      if(refFichier!=null){
      	mgr.setCurrentSource(refFichier,true);
      }
      else{
			  HFError erreur=new HFError(70018,WDMSG.format(messages[2],source.getString()),0,"","","","","");
			  mgr.setError(erreur);
			  ErrorReporter.throwHFError(erreur.getTitle(),"",70018);
      }
    }
    // generationErreur only controls refreshing a query before use; resolution errors above are
    // raised regardless of it.
    if(refFichier.isRequete() && generationErreur) {
    	((HfQuery)refFichier).refresh();
    }
    return refFichier;
  }

  /**
   * A data source variable holding a query is returned directly; any other value is resolved by
   * name, and an unknown name records and raises error 70018.
   */
  public static HfQuery resolveQuery(HFManager mgr,WDObjet requete)
  {
		HfQuery requeteExecutee=null;
		
    if(requete.isSourceDonnees())
    {
    	DataSourceDef source = ((HFSourceProvider)requete).getSourceDonnees();
    	
      if (source.isRequete()) {
        requeteExecutee = (HfQuery)source;
        mgr.setCurrentSource(requeteExecutee,true);
        return requeteExecutee;
      }
    }
    // Recherche par nom
    HfQuery refRequete = resolveQueryByName(mgr,requete.getString());
    
    if(refRequete!=null){
    	mgr.setCurrentSource(refRequete,true);
    }
    else{

      HFError erreur=new HFError(70018,WDMSG.format(messages[2],requete.getString()),0,"","","","","");
      mgr.setError(erreur);
      ErrorReporter.throwHFError(erreur.getTitle(),"",70018);
        }
    return refRequete;
  }
    
  /**
   * A null column means the default field, found by an empty name in the current source; a field
   * object is used as is, and a name is looked up in the current source.
   */
  public static FieldDescriptor resolveField(HFManager mgr,WDObjet colonne,boolean genererErreur)
  {
		if (colonne==null) {
			colonne = resolveDefaultField(mgr);
		}
	  FieldDescriptor descRubrique=null;
	  
	  // Résolution de la rubrique
	  if(colonne.isRubrique()) {
	  	descRubrique=(FieldDescriptor)colonne;
	  }
	  else {
		  descRubrique = findFieldByName(mgr,colonne.getString());
	  }
	  
	  // Registration with the owning source happens only when genererErreur is true; failed
	  // lookups are raised inside findFieldByName.
	  if (descRubrique!=null) {
		  if (genererErreur) {
		  	// enregistre la rubrique auprès de sa source
		  	descRubrique.getSource().registerField(descRubrique);
		  }
	  }
	  return descRubrique;
  }
  
  
  /**
   * An empty name gives the default source; otherwise the lowercased alias is tried, then for
   * names of at most two characters the first source whose abbreviation matches ignoring case,
   * then queries.
   */
  public static DataSourceDef resolveSourceByName(HFManager mgr, String nomPartiel, boolean auto)
  {
    // Recherche par nom
    boolean bSorti=false;
    DataSourceDef refFichier=null;
    if(nomPartiel.equals("")) {
    	refFichier = mgr.getDefaultSource();
    }
    else {
    	refFichier = mgr.getSourceByAlias(StringUtil.toAlias(nomPartiel.toLowerCase()));
		  if(refFichier==null){
			  // With "CL", a source whose abbreviation is "cl" is chosen when no alias matched.
			  if(nomPartiel.length()<=2){
				  Iterator it= mgr.getSourceIterator();
				  while(it.hasNext() && !bSorti)
				  {
						DataSourceDef refSource= (DataSourceDef) it.next();
						if(refSource.getAbbreviation().equalsIgnoreCase(nomPartiel))
						{
							refFichier = refSource;
							bSorti=true;
						}
				  }
			  }
			  
			  if (refFichier==null) {
				  refFichier=resolveQueryByName(mgr,nomPartiel);
			  }
		  }
    }
    // auto makes the result current with false as the second flag, where resolveSource passes
    // true.
    if(refFichier!=null && auto){
        mgr.setCurrentSource(refFichier,false);
    }
    return refFichier;
  }
  
  /**
   * Recherche une requete par son nom
   *
   * @param mgr le HFManager en cours
   * @param nomRequete nom de la requête à rechercher
   * @return la requête trouvée, null sinon
   */
  public static HfQuery resolveQueryByName(HFManager mgr, String nomRequete)
  {
    //Recherche par nom
    String nomRequeteAliasse= StringUtil.toAlias(nomRequete.toLowerCase());
    // The name is lowercased and converted to an alias; a query not yet in the manager is loaded
    // from the project.
    HfQuery refRequete = mgr.getQuery(nomRequeteAliasse);
    if(refRequete==null){
    	refRequete = loadQueryFromProject(mgr,nomRequeteAliasse);
    }
    return refRequete;
  }  
  
  /**
   * Charge une requete du projet et l'ajoute au HFManager
   *
   * @param mgr le HFManager en cours
   * @param nomRequeteAliasse nom de la requête
   * @return la requête chargée, null sinon
   */
  private static HfQuery loadQueryFromProject(HFManager mgr,String nomRequeteAliasse){
     // Chargement de la requête
    HfQuery refRequete = WDProjet.getInstance().getRequeteWDR(nomRequeteAliasse);
    // Ajout de la requête
    if(refRequete!=null){
      // Registering the loaded query means later lookups find it without loading it again.
      mgr.addQuery(refRequete);
    }
    return refRequete;
  }   
  
  /**
   * Résoud la rubrique par défaut
   * 
   * @param mgr Référence sur le HFManager de la session en cours
   * @return Référence sur la rubrique associée à la source de données
   */
  private final static FieldDescriptor resolveDefaultField(HFManager mgr)
  {
    // The empty name selects the default field of the current source.
    return findFieldByName(mgr,""); 
  } 
  
  public static FieldDescriptor findFieldByName(HFManager mgr,String aColonne)
  {
    String nomSource="";
    // The lookup depends on the current source, so callers must resolve the source first; with no
    // current source, or no such field, the error at index 20 names the field and the source (""
    // without one).
    DataSourceDef source = mgr.getCurrentSource();
    FieldDescriptor field=null;
    if(source!=null) {
	    nomSource=source.getName();
	    field = source.getField(aColonne);
	    if(field!=null) {
	        return field;
	    }
    }
    ErrorReporter.throwError(WDMSG.format(messages[20],aColonne,nomSource));
    return null;
  }
  
  /**
   * Looks the connection up by exact name and raises the error at index 3 when it is unknown.
   */
  public final static WDHF_Connexion findConnection(String nomConnexion){
		HFManager mgr=HFManager.getInstance();
		WDHF_Connexion connexion=mgr.getConnection(nomConnexion);
		
		if(connexion!=null){
			return connexion;
		}

	  ErrorReporter.throwError(WDMSG.format(messages[3],nomConnexion));
	  return null;
  }
  
  
	public final static WDHF_Connexion resolveConnection(HFManager mgr,WDObjet connexion)
	{
		// The analysis must be loaded before any connection is resolved.
		checkSessionOpen(mgr);
		if(connexion.isConnexion()) {
			return (WDHF_Connexion)connexion;
		}
		// A non-connection argument is read through getValeur, so a variable holding a name is
		// resolved by its content.
		String nomConnexionPartiel=connexion.getValeur().getString();
		WDHF_Connexion connexionRecherchee=mgr.getConnection(nomConnexionPartiel);
		if (connexionRecherchee==null) {
			ErrorReporter.throwError(WDMSG.format(messages[3],nomConnexionPartiel));
		}
		return connexionRecherchee;
	}
  
  /**
   * Returns the manager's default source, raising the error at index 0 when none is set.
   */
  private final static DataSourceDef resolveDefaultSource(HFManager mgr)
  {
  	DataSourceDef source=mgr.getDefaultSource();
    if(source!=null){
      return source;
    }
    
    ErrorReporter.throwError(WDMSG.getMessage(messages[0]));
    return null;
  }
  
	private final static void checkSessionOpen( HFManager mgr)
	{
	// Si la session n'est pas encore ouverte on déclenche une erreur
    if (!mgr.isAnalysisLoaded()) {
      // Raises the error at index 9 when the analysis is not loaded.
      ErrorReporter.throwError(WDMSG.getMessage(messages[9]));
    }
  }
	
  public static void loadAnalysis(final HFManager mgr){
		
		// Chargement du fichier d'analyse
		try{
			// With no analysis name the text at index 7 is logged and nothing is loaded.
			if(WDProjet.getInstance().getNomAnalyseProjet().equals("")) {
				AppLog.log(messages[7]);
  		}
  		else {
				// The stream is parsed by XmlLoader into the manager; the analysis must be flagged
				// as loaded afterwards, otherwise the error at index 8 is raised, and the stream
				// is closed in finally with close errors logged.
				InputStream fluxEntree=WDProjet.getInstance().ouvrirFluxAnalyseProjet();
				try {
					if (fluxEntree != null) {
					XmlLoader.load(mgr, fluxEntree);
					}
				
					if (!mgr.isAnalysisLoaded()) {
						ErrorReporter.throwError(WDMSG.getMessage(messages[8]));
					}
				}
				finally {
					if (fluxEntree != null) {
						try {
							fluxEntree.close();
						} catch (IOException e) {
							AppLog.logException(messages[6],e);
						}
					}
				}
			}
		}
		catch(WDException e){
			// A WDException is displayed through afficher instead of being propagated to the
			// caller.
			e.afficher();
		}
	}
  
  /**
   * Opens the HF engine: a remote one found by RMI lookup when a URL is given, otherwise a local
   * WDHF whose analysis file is reset, then opens the analysis and sets the global mode.
   */
  public final static IWDHF_RMI openAnalysis(String urlServeurRMI)
  {
    boolean bOuvert=false;
    IWDHF_RMI descServeur=null;
  	
		String nomAnalyseProjet=WDProjet.getInstance().getNomAnalyseProjet();
		// The analysis file path is the project analysis name followed by the suffix at index 30.
		String cheminFichierAnalyse=nomAnalyseProjet+messages[30];
		
		IWDServeurRMI refServeur=null;
		bOuvert=true;
		if (!urlServeurRMI.equals("")) {
			// The lookup name is built from the prefix at index 33, the URL and the suffix at
			// index 32; any failure, including NoSuchMethodError, raises the error at index 31
			// with the URL.
			String urlServeur=messages[33]+urlServeurRMI+"";
			// Connexion au serveur RMI
			try{
					refServeur=(IWDServeurRMI)WDNaming.lookup(urlServeur+messages[32]);
			}
			catch(NoSuchMethodError e){
				ErrorReporter.throwError(WDMSG.format(messages[31],urlServeur));
			}
			catch (Exception e) {
				ErrorReporter.throwError(WDMSG.format(messages[31],urlServeur));
			}
		}
		if (refServeur!=null)	{
			try {
				descServeur = refServeur.getHF();
				bOuvert=true;
			}
			catch (HFRemoteException e) {
				ErrorReporter.reportRemote(e);
			}
		}
		else
		{
		  descServeur= new WDHF();
		  ((WDHF)descServeur).init();
		  if(nomAnalyseProjet!=null && !nomAnalyseProjet.equals("")){
		  // Nettoie l'analyse existante
		  File fichierAnalyse=new File(cheminFichierAnalyse);
		  // An existing analysis file is deleted and recreated, unless debug mode is on and
		  // command-line parameter 1 equals the text at index 35; bOuvert becomes false only when
		  // recreating the file fails.
		  if (fichierAnalyse.exists()) {
			  boolean deleteFichier=!AppLog.isDebugMode() || !WDProjet.getInstance().getParametreLigneCommande(1).equals(messages[35]);
			  if(deleteFichier && fichierAnalyse.delete()) {
				  // Dans ce cas on recrée le fichier
				  bOuvert=FileUtil.createFile(cheminFichierAnalyse);
			  }
		  }
		  else {
			  bOuvert=FileUtil.createFile(cheminFichierAnalyse);
		  }
	  }
  }
  if(bOuvert)
  {
    try {
      // A local engine with no analysis file on disk is returned without opening an analysis.
      if (!descServeur.isDistant() && !new File(cheminFichierAnalyse).exists()){
        return descServeur;
      }
      //on appelle HOuvreAnalyse même si le serveur est distant
     	if(!descServeur.HOuvreAnalyse(cheminFichierAnalyse,"")) {
     		// A refused open raises an error with the path and the engine's 1070 info, and the
     		// 1089 info as detail.
     		String message = WDMSG.format(messages[34],cheminFichierAnalyse)+ "\n" + descServeur.HErreurInfo(1070);
          	ErrorReporter.throwErrorWithDetail(message,descServeur.HErreurInfo(1089));
     	}
       // Multi-user file handling selects mode 1031, otherwise 1030, each applied with 1020 to all
       // files.
       if (WDProjet.getInstance().isModeGestionFichierMultiUtilisateur()) {
	     	descServeur.HModeTous(1031,  1020);
      }
      else{
	    	descServeur.HModeTous(1030,  1020);
      }
    }
    catch(HFRemoteException e)
    {
      ErrorReporter.reportRemote(e);
    }
    catch(HFException e)
    {
    	ErrorReporter.reportHF(e);    	
    }    
    return descServeur;
  }
	// Reached only when recreating the local analysis file failed.
	ErrorReporter.throwError(WDMSG.format(messages[34],cheminFichierAnalyse));
  return descServeur;
  }

	/**
	 * Returns the characters of s, with the first character XORed with 0x41 when s is shorter than
	 * two characters.
	 */
	private static char[] toScrambledChars(String s) {
		char[] ac=s.toCharArray();
		if(ac.length<2){
			ac[0]^=0x41;
		}
	  return ac;
	}

	private static String unscramble(char ac[]){
		// Each character is XORed with one of five constants chosen by its index modulo 5, so
		// indexes 0 and 5 use the same constant; the result is interned.
		for(int i=0,j=ac.length;i<j;i++)
		  ac[i]^=i % 5!=0?i % 5!=1?i % 5!=2?i % 5!=3?'A':'\007':'*':'\031':'y';
	  return (new String(ac)).intern();
	}
}
