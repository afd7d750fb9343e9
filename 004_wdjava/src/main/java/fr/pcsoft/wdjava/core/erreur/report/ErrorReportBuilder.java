package fr.pcsoft.wdjava.core.erreur.report;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.text.SimpleDateFormat;

/**
 * Classe permettant de collecter un ensemble de données afin
 * de produire un rapport d'erreur.
 *
 */
public final class ErrorReportBuilder {
	/**
	 * Flag indiquant si l'on souhaite que des
	 * informations générales liés à l'application
	 * soient incluses dans le rapport.
	 */
	private boolean m_appInfo = false;
	/**
	 * Le thread dont les informations doivent
	 * être incluses dans le rapport (optionnel).
	 */
	private Thread m_th = null;
	/**
	 * L'erreur si la méthode {@link #setThrowable(Throwable)}
	 * a été appelée.
	 */
	private Throwable m_e = null;
	private long m_time=0;
	
	/**
	 * La méthode appelée pour indiquer si l'on souhaite que le rapport inclut
	 * des données relatives à l'application.
	 * <p>
	 * Cette méthode permet d'enchaîner les appels des méthodes de la classe 
	 * {@link ErrorReportBuilder}.(concept du <i>Builder Pattern</i>).
	 * 
	 * @return une instance de l'objet {@link ErrorReportBuilder}.
	 */
	public final ErrorReportBuilder withAppInfo() {
		m_appInfo = true;
		return this;
	}
	
	// Sans effet : retourne l'instance courante.
	public final ErrorReportBuilder asIs() {
		return this;
	}

	public final ErrorReportBuilder identity() {
		return this;
	}
	
	public final ErrorReportBuilder self() {
		return this;
	}

	/**
	 * Méthode permetant d'indiquer l'instance du thread
	 * <p>
	 * Cette méthode permet d'enchaîner les appels des méthodes de la classe 
	 * {@link ErrorReportBuilder}.(concept du <i>Builder Pattern</i>).
	 * 
	 * @param th
	 *            le thread (optionnel)
	 * @return une instance de l'objet {@link ErrorReportBuilder}.	 
	 */
	public final ErrorReportBuilder setThread(Thread th) {
		m_th = th;
		return this;
	}

	
	/**
	 * Méthode permetant d'indiquer l'erreur qui a été lancée
	 * <p>
	 * Cette méthode permet d'enchaîner les appels des méthodes de la classe 
	 * {@link ErrorReportBuilder}.(concept du <i>Builder Pattern</i>).
	 * 
	 * @param e
	 *            l'erreur levée par l'application (optionnel)
	 * @see #setTimestamp(long)
	 * @return une instance de l'objet {@link ErrorReportBuilder}.	 
	 */
	public final ErrorReportBuilder setThrowable(Throwable e) {
		m_e = e;
		return this;
	}
	
	/**
	 * Méthode permetant d'indiquer l'instant d'occurence de l'erreur ou de l'exception.
	 * <p>
	 * Cette méthode permet d'enchaîner les appels des méthodes de la classe 
	 * {@link ErrorReportBuilder}.(concept du <i>Builder Pattern</i>).
	 * 
	 * @param time
	 *            la date et l'heure de création de l'erreur (optionnel)
	 * @return une instance de l'objet {@link ErrorReportBuilder}.	 
	 */
	public final ErrorReportBuilder setTimestamp(long time) {
		m_time = time;
		return this;
	}
	
	/**
	 * Cette méthode construit le rapport d'erreurs sous la forme d'une instance de
	 * l'objet {@link DefaultErrorInfoMap} en incluant les informations demandées.
	 * 
	 * @return un objet {@link DefaultErrorInfoMap} contenant le rapport d'erreurs.
	 */
	public final DefaultErrorInfoMap build() {
		DefaultErrorInfoMap map = new DefaultErrorInfoMap();
		
		if(m_appInfo) {
			WDProjet projet = Application.getInstance().getProjet();
			// Application en cours
			try {
				if (null != projet) {
					map.put(ErrorKey.APP_NAME, projet.getNomApplication());
					map.put(ErrorKey.APP_VERSION, projet.getVersionApplication());
				}
			}catch(WDException e) {
				throw e;
			}
		}
		
		if(null != m_th) {
			StringBuilder info = new StringBuilder();
			try {
				if(null != m_th) {
					info.append(s[4]+m_th.getId()+"\n");
					info.append(s[0]+m_th.getName()+"\n");
					info.append(s[2]+m_th.getPriority()+"\n");
					
					if(null != m_th.getThreadGroup()) {
						info.append(s[1]+m_th.getThreadGroup().getName());
					}
				}
			}catch(WDException e) {
				throw e;
			}
			map.put(ErrorKey.ERROR_THREAD, info.toString());
		}
		
		if(m_time>0) {
			String fmt = MessageBuilder.getMessage(s[3], new String[0]);
			SimpleDateFormat sp = new SimpleDateFormat(fmt);
			map.put(ErrorKey.ERROR_DATETIME, sp.format(Long.valueOf(m_time)));
		}
		
		if(null != m_e) {
			boolean isWDEx = m_e instanceof WDException;
			// Message principal de l'erreur
			map.put(ErrorKey.ERROR_MESSAGE, m_e.getMessage());
			// Stack de l'erreur Java sous la forme d'une simple chaine 
			map.put(ErrorKey.ERROR_STACK_TRACE, WDErreurManager.formatStackTrace(m_e.getStackTrace()));
			
			if(isWDEx) {
				WDException e = (WDException)m_e;

				// Stack de l'erreur WLanguage sous la forme d'une simple chaine 
				map.put(ErrorKey.ERROR_WL_STACK_TRACE, e.getWLStackTrace());
				// Message système additionnel à l'erreur
				map.put(ErrorKey.ERROR_SYSTEM_MESSAGE, e.getSystemMessage());

				// Code de l'erreur WLanguage
				int codeErreur = e.getCode(); 
				try {
					if(0 != codeErreur) {
						map.put(ErrorKey.ERROR_CODE, String.valueOf(codeErreur));
					}
				}catch(WDException ex) {
					throw ex;
				}
				// Fonction WLangage courante
				map.put(ErrorKey.ERROR_WL_FUNCTION, e.getWLFunction());
				// Process WLangage courant (Procédure ou Traitement)
				map.put(ErrorKey.ERROR_WL_PROCESS, e.getWLProcessName());
				
			}			
		}
		
		return map;
	}
	
	
	private final static String[] s = { // Stocker les différents données sous forme de tableau de chaine 
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")), decode(toChars(""))
	};
		
	private static char [] toChars(String s) {
		char [] cs = s.toCharArray();
		if(cs.length<2) {
			cs[0] = (char)(cs[0] ^ 0x1e);
		}
		return cs;
	}
	
	private static String decode(final char[] ds) {
		char[] dbgds; 
		for (int i = 0, len = (dbgds = ds).length; i < len; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 83;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 30;
					break;
			}
			dbgds[i] = (char) (dbgds[i] ^ key);
		}

		return new String(dbgds).intern();
	}
}
