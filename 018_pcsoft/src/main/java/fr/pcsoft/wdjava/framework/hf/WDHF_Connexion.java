/*
 * Holds the settings of one named database connection (source, user, password, database, extended
 * info, access mode, provider type). It routes connect and disconnect either to a server reached
 * through HFManager's RMI link, for type codes 1 and 11, or to a DBAccess object chosen from the
 * type code or the provider name. On the RMI path the connection is described to the server
 * lazily, on the first getIdConnexionHF call while pendingCreation is set, and the returned id (-1
 * when none) marks it as active. Setters that change a setting first disconnect an active
 * connection and set pendingCreation, so the next id request describes it again.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDHFException;
import fr.pcsoft.wdjava.framework.exception.WDInternalException;
import fr.pcsoft.wdjava.framework.hf.remote.HFRemoteAccess;
import fr.pcsoft.wdjava.framework.database.sql.AlternateSqlDatabase;
import fr.pcsoft.wdjava.framework.database.sql.SqlDatabase;
import fr.pcsoft.wdjava.framework.database.sql.SqlSchemaBuilder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDHF_Connexion extends WDDataAccess implements ConfigListener {
	/**
	 * Access mode values; acces starts at ACCESS_3 and is sent to the server when the connection
	 * is described, though setAcces accepts any int.
	 */
	static final byte ACCESS_0 = 0;
	static final byte ACCESS_1 = 1;
	static final byte ACCESS_2 = 2;
	static final byte ACCESS_3 = 3;

	private String nomConnexion = "";
	private String sourceConnexion = "";
	private String nomUtilisateur = "";
	private String motDePasseConnexion = "";
	private String baseDeDonneesConnexion = "";
	/**
	 * Provider type code: 1 and 11 select the RMI path (see isConnexionHyperFile), while 3, 6 and
	 * 17 get a DBAccess; every constructor overwrites this default.
	 */
	private int typeBase = 6;
	/**
	 * Stays null for the RMI types unless a fall-through in _setTypeBase assigns one; replaced by
	 * setProvider and copied in getCopieConnexion.
	 */
	protected DBAccess dbAccess;
	private boolean dynamique = false;
	private int acces = ACCESS_3;
	private String infosEtendues = "";
	/**
	 * Server-side id of the connection, -1 while none has been obtained or after deconnecte has
	 * freed it.
	 */
	private long idConnexionHF = -1;
	/**
	 * True when the server must be sent the connection description before the id is requested;
	 * only a successful connecte on the RMI path clears it.
	 */
	private boolean pendingCreation = false;


	public WDHF_Connexion(final String pNomConnexion, final int pTypeCnx) {
		nomConnexion = pNomConnexion;
		_setTypeBase(pTypeCnx);
	}

	public WDHF_Connexion(final String pNomConnexion, final String pNomProvider) {
		nomConnexion = pNomConnexion;
		setProviderByName(pNomProvider);
	}
	/**
	 * Creates an RMI-type connection (type 1) that is registered with HFManager and described to
	 * the server on first use.
	 */
	public WDHF_Connexion(final String pNomConnexion) {
		nomConnexion = pNomConnexion;
		_setTypeBase(1);
		pendingCreation = true;
		HFManager.getInstance().addConnexion(this);
	}
	/**
	 * Drops all settings and the provider; later calls see null settings, and getNom and getValeur
	 * wrap a null name.
	 */
	public void release() {
		nomConnexion = null;
		sourceConnexion = null;
		nomUtilisateur = null;
		motDePasseConnexion = null;
		baseDeDonneesConnexion = null;
		if( this.dbAccess != null ) {
			this.dbAccess.release();
			this.dbAccess = null;
		}
		infosEtendues = null;
	}

	public final String _getNomConnexion() {
		return nomConnexion;
	}

	public final void _setSourceConnexion(final String pSourceConnexion) {
		sourceConnexion = pSourceConnexion;
	}

	public final String _getSourceConnexion() {
		return sourceConnexion;
	}

	/**
	 * Builds the DBAccess for a type code: 6 gives a SqlSchemaBuilder and 3 a SqlDatabase. 17
	 * reports a message, then builds an HFRemoteAccess and reports a construction failure instead
	 * of throwing it. 1 and 11 leave dbAccess unchanged, and other codes only set typeBase. When
	 * DataSourceDef.controlFlag is false each case returns after its own work; when it is true
	 * control falls into the following cases, so 6 ends with the HFRemoteAccess built for 17.
	 */
	protected void _setTypeBase(final int pNumTypeBase) {
		boolean flag = DataSourceDef.controlFlag;
		typeBase = pNumTypeBase;
		switch (pNumTypeBase) {
		case 6:
			dbAccess = new SqlSchemaBuilder();
			if( !flag ) return;
		case 3:
			dbAccess = new SqlDatabase();
			if( !flag ) return;
		case 1:
		case 11:
			if( !flag ) return;
		case 17:
			ErrorReporter.reportMessage(WDMSG.getFormattedMessage(decodedStrings[4]));
			try {
				dbAccess = new HFRemoteAccess();
			}catch( Exception e ) {
				ErrorReporter.reportMessage(WDMSG.getFormattedMessage(decodedStrings[3]));
			}
			break;
		}
	}

	/**
	 * Matches the name, ignoring case, against table entries to pick SqlSchemaBuilder/6,
	 * SqlDatabase/3, AlternateSqlDatabase/17, or only the code 11 or 1. A name matching nothing
	 * reaches the report at the end. With DataSourceDef.controlFlag set, a matching branch does
	 * not return, and the later checks and the report still run.
	 */
	private final void setProviderByName(final String pNomProvider) {
		boolean flag = DataSourceDef.controlFlag;
		if (pNomProvider.equalsIgnoreCase(decodedStrings[10])
				|| pNomProvider.equalsIgnoreCase(decodedStrings[7])) {
			dbAccess = new SqlSchemaBuilder();
			typeBase = 6;
			if( !flag ) return;
		}
		if (pNomProvider.equalsIgnoreCase(decodedStrings[13])
				|| pNomProvider.equalsIgnoreCase(decodedStrings[11])) {
			dbAccess = new SqlDatabase();
			typeBase = 3;
			if( !flag ) return;
		}
		if (pNomProvider.equalsIgnoreCase(decodedStrings[9])
				|| pNomProvider.equalsIgnoreCase(decodedStrings[6])) {
			dbAccess = new AlternateSqlDatabase();
			typeBase = 17;
			if( !flag ) return;
		}
		if (pNomProvider.equalsIgnoreCase(decodedStrings[8])) {
			typeBase = 11;
			if( !flag ) return;
		}
		if (pNomProvider.equalsIgnoreCase(decodedStrings[5])) {
			typeBase = 1;
			if( !flag ) return;
		}
		ErrorReporter.reportMessage(WDMSG.getFormattedMessage(decodedStrings[12]));
	}

	public final int _getTypeBase() {
		return typeBase;
	}

	// Configurer le compte
	public final void _setNomUtilisateur(final String pNomUtilisateur) {
		nomUtilisateur = pNomUtilisateur;
	}

	public final String _getNomUtilisateur() {
		return nomUtilisateur;
	}

	/**
	 * For the RMI types the name comes from the table by type code (1, or else 11); other types
	 * ask their DBAccess.
	 */
	public final String _getNomProvider() {
		if (isConnexionHyperFile())
		{
			return ( typeBase == 1 ? decodedStrings[5] : decodedStrings[8] );
		}
		return getDBAccess().getProviderName();
	}

	public final void _setMotDePasseConnexion(final String pMotDePasseConnexion) {
		motDePasseConnexion = pMotDePasseConnexion;
	}

	public final String _getMotDePasseConnexion() {
		return motDePasseConnexion;
	}

	public final void _setBaseDeDonneesConnexion(final String pBaseDeDonneesConnexion) {
		baseDeDonneesConnexion = pBaseDeDonneesConnexion;
	}

	public final String _getBaseDeDonneesConnexion() {
		return baseDeDonneesConnexion;
	}

	public final void _setInfosEtendues(final String pInfosEtendues) {
		infosEtendues = pInfosEtendues;
	}

	public final String _getInfosEtendues() {
		return infosEtendues;
	}

	/**
	 * The extended-info string doubles as the JDBC driver setting; both accessors read the same
	 * field.
	 */
	public final String getDriverJDBC() {
		return _getInfosEtendues();
	}
	
	public final void setDynamique(final boolean pIsDynamique) {
		dynamique = pIsDynamique;
	}

	public final boolean isDynamique() {
		return dynamique;
	}

	/**
	 * On the RMI path this obtains the id, describing the connection first if pending, and asks
	 * the server to open it. A refused open goes to checkRmiError and returns false, while success
	 * clears pendingCreation. A WDInternalException or WDHFException is reported and yields false.
	 */
	public boolean connecte(final boolean pbIgnorerErrorReportIfFalse, final String sPwdAOuvrir ) {
		boolean flag = DataSourceDef.controlFlag;
		if (isConnexionHyperFile()) {
			boolean bReturn = false;
			try {
				final IWDHF_RMI hfRMI = HFManager.getInstance().getRMI();
				bReturn = hfRMI.HOuvreConnexion(getIdConnexionHF());
				if (!bReturn) {
					HyperFileManager.checkRmiError(hfRMI);
					if( !flag ) return bReturn;
				}
				pendingCreation = false;
			} catch (final WDInternalException internalErr) {
				ErrorReporter.reportInternalError(internalErr);
			} catch (final WDHFException exHf) {
				ErrorReporter.reportHFError(exHf);
			}
			return bReturn;
		} else {
			// Non-RMI path: type 17 connects with an empty password and skips the extended-info
			// check.
			String pwd = "";
			if( typeBase != 17 ) {
				// An explicit password overrides the stored one unless DataSourceDef.controlFlag
				// is set, in which case the stored password is used either way.
				if( sPwdAOuvrir != null ) {
					pwd = sPwdAOuvrir;
					if( flag ) pwd = motDePasseConnexion;
				} else {
					pwd = motDePasseConnexion;
				}
				
				// Missing extended info only reports an error built from the source, database and
				// name; the connect call below still runs.
				if( infosEtendues == null || infosEtendues.equals("") ) {
					StringBuffer msgError = new StringBuffer();
					msgError.append(WDMSG.getMessageWithTwoArgs(decodedStrings[17],sourceConnexion,baseDeDonneesConnexion) );
					msgError.append("\n");
					msgError.append(WDMSG.getMessageWithThreeArgs(decodedStrings[19], nomConnexion, WDMSG.getMainMessage(decodedStrings[18]),WDMSG.getMainMessage(decodedStrings[16])));
					WDAPIJava.reportError( msgError.toString() );
				}
			}
			
			return getDBAccess().connect(sourceConnexion, nomUtilisateur,
					pwd, baseDeDonneesConnexion, infosEtendues);
		}
	}

	/**
	 * Closes the server connection only when an id is held, then frees the id and sets it to -1
	 * even if the close returned false. With no id it returns false without contacting the server.
	 */
	public boolean deconnecte() {
		if (isConnexionHyperFile()) {
			boolean bReturn = false;
			try
			{
				if (this.idConnexionHF != -1) {
					final IWDHF_RMI hfRMI = HFManager.getInstance().getRMI();
					bReturn = hfRMI.HFermeConnexion(getIdConnexionHF());
					if (bReturn == false) {
						HyperFileManager.checkRmiError(hfRMI);
					}
					hfRMI.libererIdConnexionHF(this.idConnexionHF);
					this.idConnexionHF = -1;
				}
			} catch (final WDInternalException internalErr) {
				ErrorReporter.reportInternalError(internalErr);
			} catch (final WDHFException exHf) {
				ErrorReporter.reportHFError(exHf);
			}
	
			return bReturn;
		} else {
			return getDBAccess().disconnect();
		}
	}

	/**
	 * On the RMI path a held id counts as active, so a successful getIdConnexionHF alone makes
	 * this true; otherwise the provider is asked without reporting a null one.
	 */
	public boolean isConnexionActive() {
		if( isConnexionHyperFile() ) {
			return idConnexionHF != -1;
		}
		final DBAccess linkProvider = getDBAccess(false);
		if( linkProvider != null ) {
			return linkProvider.isConnected();
		}
		return false;
	}

	public boolean isConnexionHyperFile() {
		return typeBase == 11
				|| typeBase == 1;
	}

	/**
	 * The switch has only a default branch, so a null provider always reports the error when
	 * requested; null is still returned.
	 */
	public DBAccess getDBAccess(boolean pbErrorIfNull) {
		if( dbAccess== null && pbErrorIfNull ) {
			switch( typeBase ) {
			default :
				WDAPIJava.reportError(WDMSG.getMessageWithArg(decodedStrings[0], _getNomConnexion()));
			}
		}
		return dbAccess;
	}

	public DBAccess getDBAccess() {
		return getDBAccess(true);
	}

	/**
	 * Obtains the id lazily and caches it. While pendingCreation is set, the settings, provider
	 * name and access mode are first sent with HDecritConnexion, and a refused description goes to
	 * checkRmiError before the id is looked up by name. If an exception is reported, the id stays
	 * -1 and the next call tries again.
	 */
	public long getIdConnexionHF() {
		if (idConnexionHF == -1) {
			try {
				final IWDHF_RMI hfRMI = HFManager.getInstance().getRMI();
				if (pendingCreation) {
					if( !hfRMI.HDecritConnexion(nomConnexion,nomUtilisateur,motDePasseConnexion,sourceConnexion,baseDeDonneesConnexion,_getNomProvider(),acces,"",0)) {
						HyperFileManager.checkRmiError(hfRMI);
					}
				}
				idConnexionHF = HFManager.getInstance().getRMI().getIdConnexionHF(nomConnexion);
			} catch (final WDInternalException internalError) {
				ErrorReporter.reportInternalError(internalError);
			} catch (final WDHFException exHf) {
				ErrorReporter.reportHFError(exHf);
			}
		}
		return idConnexionHF;
	}

	@Override
	public WDChaine getNom() {
		return new WDChaine(nomConnexion);
	}
	
	/**
	 * A connection value cannot be assigned; this only reports an error.
	 */
	@Override
	public void setValeur(final WDObjet pValeur) {
		WDAPIJava.reportError(WDMSG.getFormattedMessage(decodedStrings[2]) );
	}

	@Override
	public WDObjet getValeur() {
		return new WDChaine(nomConnexion);
	}

	@Override
	public boolean isConnexion() {
		return true;
	}

	/**
	 * Connections expose no sub-elements: this reports an error and returns null.
	 */
	@Override
	public WDObjet getElement(final String pNomElement) {
		WDAPIJava.reportError(WDMSG.getFormattedMessage(decodedStrings[15]));
		return null;
	}

	/**
	 * Source and server are the same setting.
	 */
	public void setSource(final String pNomTableOuSource) {
		setServeur(pNomTableOuSource);
	}

	public WDChaine getSource() {
		return getServeur();
	}

	/**
	 * Each setter calls resetConnexion before storing the value, so an open connection is closed
	 * under its current id before the settings change.
	 */
	public void setUtilisateur(final String pNomUtilisateur) {
		resetConnexion();
		_setNomUtilisateur(pNomUtilisateur);
	}

	public WDChaine getUtilisateur() {
		return new WDChaine(_getNomUtilisateur());
	}


	public WDChaine getLibelle() {
		return new WDChaine(nomConnexion);
	}

	public void setBaseDeDonnees(final String pNomDuSchema) {
		resetConnexion();
		_setBaseDeDonneesConnexion(pNomDuSchema);
	}

	public WDChaine getBaseDeDonnees() {
		return new WDChaine(baseDeDonneesConnexion);
	}

	public void setAcces(final int pTypeAccess) {
		resetConnexion();
		acces = pTypeAccess;
	}

	public WDEntier getAcces() {
		return new WDEntier(acces);
	}

	public void setServeur(final String pNomServeur) {
		resetConnexion();
		_setSourceConnexion(pNomServeur);
	}

	public WDChaine getServeur() {
		return new WDChaine(_getSourceConnexion());
	}
	
	public void setInfosEtendues(final String pInfosEtendues) {
		resetConnexion();
		_setInfosEtendues(pInfosEtendues);
	}
	public WDChaine getInfosEtendues() {
		return new WDChaine( _getInfosEtendues() );
	}

	public void setMotDePasse(final String pMotDePasseSchema) {
		resetConnexion();
		_setMotDePasseConnexion(pMotDePasseSchema);
	}

	public void setMotDePasse(final WDObjet pMotDePasseSchema) {
		setMotDePasse(pMotDePasseSchema.getString());
	}


	/**
	 * Closes and drops the current provider before resolving the new name; a name for an RMI type
	 * leaves dbAccess null.
	 */
	public void setProvider(final String pNomProvider) {
		resetConnexion();
		if (dbAccess != null) {
			dbAccess.close();
			dbAccess = null;
		}
		setProviderByName(pNomProvider);
	}

	public WDChaine getProvider() {
		return new WDChaine(_getNomProvider());
	}
	

	/**
	 * Disconnects if active and marks the connection for redescription, so the next
	 * getIdConnexionHF sends the new settings to the server.
	 */
	private void resetConnexion() {
		if (isConnexionActive()) {
			deconnecte();
		}
		pendingCreation = true;
	}
	
	/**
	 * Permet d'obtenir une copie de la connexion
	 * 
	 * @param hfRMI
	 *            le lien vers le seveur HFRMI
	 * @return la reférence vers la copie de la connexion
	 */
	public WDObjet getCopieConnexion(final IWDHF_RMI hfRMI) {
		WDHF_Connexion connexionClone;
		try {
			// A clone failure is logged and yields null.
			connexionClone = (WDHF_Connexion) clone();
		} catch (final CloneNotSupportedException e) {
			DebugLog.logException(decodedStrings[1], e);
			return null;
		}
		if (dbAccess != null) {
			connexionClone.dbAccess = dbAccess.copy();
		}
		// A clone that inherited a held id asks the given server link for an id under the same
		// name. A WDInternalException keeps the inherited id, and a WDHFException keeps it unless
		// DataSourceDef.controlFlag is set. Without a link or a held id, the clone starts at -1
		// and must obtain its own.
		if (connexionClone.idConnexionHF != -1 && hfRMI != null) {
			try {
				connexionClone.idConnexionHF = hfRMI
						.getIdConnexionHF(nomConnexion);
				return connexionClone;
			} catch (final WDInternalException internalError) {
				ErrorReporter.reportInternalError(internalError);
				return connexionClone;
			} catch (final WDHFException exHf) {
				ErrorReporter.reportHFError(exHf);
				if( !DataSourceDef.controlFlag ) return connexionClone;
			}
		}
		connexionClone.idConnexionHF = -1;
		return connexionClone;
	}
	
	/**
	 * Both message builders fill a table message with the property name and this connection's
	 * name.
	 */
	public String getMessageAccesPropieteInterdite(String pNomPropriété) {
		return WDMSG.getMessageWithTwoArgs( decodedStrings[14], pNomPropriété, nomConnexion );
	}

	public String getMessageLecturePropieteInterdite(String pNomPropriété) {
		return WDMSG.getMessageWithTwoArgs( decodedStrings[20], pNomPropriété, nomConnexion );
	}



	/**
	 * Obfuscation de chaines.
	 */
	private static char[] toXorChars(String texte) {
		char[] chars = texte.toCharArray();
		if (chars.length<2) {
			chars[0]^=95;
		}
		return chars;
	}

	// Décode une chaîne masquée par XOR
	private static String decodeString(char[] chars ) {
		int masque = 0;
		for(int index=0,size=chars.length;index<size;index++) {

			switch( index%5 ) {
				case 0 :masque = 84;break;
				case 1 :masque = 120;break;
				case 2 :masque = 23;break;
				case 3 :masque = 50;break;
				default :masque = 95;
			}
			chars[index] = (char)(chars[index]^ masque);
		}
		return new String(chars).intern();
	}

	/**
	 * Message keys and provider names used above, filled once when the class loads.
	 */
	private static String[] decodedStrings = null;
	static {
		decodedStrings = new String[] {
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
		};
	}

	
}
