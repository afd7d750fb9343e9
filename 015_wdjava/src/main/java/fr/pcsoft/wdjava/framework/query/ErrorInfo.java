package fr.pcsoft.wdjava.framework.query;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Informations sur une erreur : code, message, détail, sévérité, source,
 * indication, contexte et complément, ainsi que le nom de la fonction WL en
 * cours au moment de la création.
 *
 * <p>{@link #clear()} remet à {@code null} tous les attributs texte.
 */
public class ErrorInfo implements SqlDialect, Cloneable {

	private int errorCode=0;
	private String message="";
	private String detail="";
	private int severity=0;
	private String source="";
	private String hint="";
	/** Nom de la fonction WL en cours lors de la création de l'instance. */
	private String functionName="";
	private String context="";
	private String extra="";
	/** Message journalisé en cas d'échec du clonage. */
	private final static String logTag=xorString(xorChars(""));

	/**
	 * Constructeur complet.
	 *
	 * @param p_iErrorCode       code d'erreur
	 * @param p_sMessage         message
	 * @param p_severity         sévérité
	 * @param p_detail           détails complémentaires
	 * @param p_source           source de l'erreur
	 * @param p_hint             indication complémentaire
	 * @param p_context          contexte
	 * @param p_phase            complément
	 */
	public ErrorInfo(int p_iErrorCode,String p_sMessage,int p_severity,String p_detail,String p_source,String p_hint,String p_context,String p_phase) {
		errorCode=p_iErrorCode;
		message=p_sMessage;
		detail=p_detail;
		severity=p_severity;
		source=p_source;
		hint=p_hint;
		context=p_context;
		extra=p_phase;
		functionName=WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}

	/**
	 * Constructeur simplifié.
	 *
	 * @param p_iErrorCode code d'erreur
	 * @param p_sMessage   message
	 * @param p_sSource    source de l'erreur
	 */
	public ErrorInfo(int p_iErrorCode,String p_sMessage,String p_sSource) {
		errorCode=p_iErrorCode;
		message=p_sMessage;
		source=p_sSource;
		functionName=WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}

	/**
	 * Remet à {@code null} tous les attributs texte ; le code d'erreur et la
	 * sévérité sont conservés.
	 */
	public void clear() {
		message=null;
		detail=null;
		source=null;
		hint=null;
		functionName=null;
		context=null;
		extra=null;
	}

	/** @return le message */
	public String getMessage() {
		return message;
	}

	/** @return les détails complémentaires */
	public String getDetail() {
		return detail;
	}

	/** @return la sévérité */
	public int getSeverity() {
		return severity;
	}

	/** @return la source de l'erreur */
	public String getSource() {
		return source;
	}

	/** @return l'indication complémentaire */
	public String getHint() {
		return hint;
	}

	/** @return le nom de la fonction WL en cours lors de la création */
	public String getFunctionName() {
		return functionName;
	}

	/** @return le code d'erreur */
	public int getErrorCode() {
		return errorCode;
	}

	/** @return le contexte */
	public String getContext() {
		return context;
	}

	/** @return le complément */
	public String getExtra() {
		return extra;
	}

	/**
	 * Crée une copie superficielle de cette instance ; renvoie l'instance
	 * elle-même si le clonage échoue.
	 *
	 * @return une nouvelle instance comportant les mêmes données
	 */
	public ErrorInfo copy() {
		ErrorInfo info=null;
		try {
			info=(ErrorInfo)this.clone();
		} catch(CloneNotSupportedException cnse) {
			DebugLog.printException(logTag,cnse);
			info=this;
		}
		return info;
	}

	/**
	 * Première étape du décodage : inverse le premier caractère des chaînes
	 * de moins de deux caractères.
	 */
	private static char[] xorChars(String s) {
		char[] buf=s.toCharArray();
		if(buf.length<2) {
			buf[0]^=34;
		}
		return buf;
	}

	/** Décode la chaîne par XOR sur une clé de cinq valeurs et renvoie la chaîne internée. */
	private static String xorString(char[] buf) {
		for(int i=0,Xi=buf.length;i<Xi;i++) {
			buf[i]^=(i%5==0?77:(i%5==1?99:(i%5==2?50:(i%5==3?2:34))));
		}
		return new String(buf).intern();
	}

}
