package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.AbstractMessageBox;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

/**
 * Classe d'exception W-langage.<br>
 */
public class WDException extends RuntimeException
{
	/** The code. */
	private static int code;

	/** The message. */
	private static String message;

	/** The detail message. */
	private static String detailMessage;

	/** The ligne. */
	private static int ligne;

	/** The methode. */
	private static String methode;

	/** The classe. */
	private static String classe;

	/** The fichier. */
	private static String fichier;

	/** The nom fonction. */
	private static String nomFonction = null;

	/** Trace */
	private String traceComplete = "";
	
	/** The trace detail. */
	private String traceDetail = "";

	/** The m_fenetre en cours. */
	public static WDAbstractFenetre m_fenetreEnCours = null;
	
	/** The Constant chaines. */
	private static String[] chaines = {
			decodeString(decodeChars("")), // 0
			decodeString(decodeChars("")), // 1
			decodeString(decodeChars("")), // 2
			decodeString(decodeChars("")), // 3
			decodeString(decodeChars("")), // 4
			decodeString(decodeChars("")), // 5
			decodeString(decodeChars("")), // 6
			decodeString(decodeChars("")), // 7
			decodeString(decodeChars("")), // 8
			decodeString(decodeChars("")), // 9
			decodeString(decodeChars("")), // 10
			decodeString(decodeChars("")), // 11
			decodeString(decodeChars("")), // 12
			decodeString(decodeChars("")), // 13
			decodeString(decodeChars("")) // 14
	};

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 */
	public WDException(String _sMessage)
	{
		super(_sMessage);
		reset();
		this.message = _sMessage;
		traceComplete = construireMessage(getStackTrace());
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param elements the elements
	 */
	public WDException(String _sMessage, StackTraceElement[] elements)
	{
		super(_sMessage);
		reset();
		this.message = _sMessage;
		traceComplete = construireMessage(elements);
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _nomFonction le nom fonction
	 */
	public WDException(String _sMessage, String _nomFonction)
	{
		super(_sMessage);
		reset();
		message = _sMessage;
		this.nomFonction = _nomFonction;
		traceComplete = construireMessage(getStackTrace());
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _bGenererTrace the generer trace
	 */
	public WDException(String _sMessage, boolean _bGenererTrace)
	{
		super(_sMessage);
		reset();
		this.message = _sMessage;
		if (_bGenererTrace)
		{
			traceComplete = construireMessage(getStackTrace());
		}
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 * @param _bGenererTrace the generer trace
	 */
	public WDException(String _sMessage, String _sDetail, boolean _bGenererTrace)
	{
		super(_sMessage);
		reset();
		
		this.message = _sMessage;
		this.detailMessage = _sDetail;
		if (_bGenererTrace)
		{
			traceComplete = construireMessage(getStackTrace());
		}
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 * @param _wl_nCode the wl n code
	 * @param _bGenererTrace the generer trace
	 */
	public WDException(String _sMessage, String _sDetail, int _wl_nCode, boolean _bGenererTrace)
	{
		super(_sMessage);
		reset();
		
		this.message = _sMessage;
		this.detailMessage = _sDetail;
		this.code = _wl_nCode;
		
		if (_bGenererTrace)
		{
			traceComplete = construireMessage(getStackTrace());
		}
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 * @param _nomFonction le nom fonction
	 * @param _bGenererTrace the generer trace
	 */
	public WDException(String _sMessage, String _sDetail, String _nomFonction, boolean _bGenererTrace)
	{
		super(_sMessage);
		reset();

		this.message = _sMessage;
		this.detailMessage = _sDetail;
		this.nomFonction = _nomFonction;
		if (_bGenererTrace)
		{
			traceComplete = construireMessage(getStackTrace());
		}
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _sDetail le detail
	 * @param _nomFonction le nom fonction
	 * @param _wl_nCode le code
	 * @param _bGenererTrace the generer trace
	 */
	public WDException(String _sMessage, String _sDetail, String _nomFonction, int _wl_nCode, boolean _bGenererTrace)
	{
		super(_sMessage);
		reset();
		
		this.message = _sMessage;
		this.detailMessage = _sDetail;
		this.nomFonction = _nomFonction;
		this.code = _wl_nCode;
		
		if (_bGenererTrace)
		{
			traceComplete = construireMessage(getStackTrace());
		}
	}

	/**
	 * Instancie une nouvelle exception wD.
	 * 
	 * @param _sMessage le message
	 * @param _wl_nCode the wl n code
	 */
	public WDException(String _sMessage, int _wl_nCode)
	{
		super(_sMessage);
		reset();
		
		this.message = _sMessage;
		this.code = _wl_nCode;
		
		traceComplete = construireMessage(getStackTrace());
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace()
	 */
	@Override
	public void printStackTrace()
	{
		ecrireFichierErreur(traceComplete);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
	 */
	@Override
	public void printStackTrace(PrintStream s)
	{
		ecrireFichierErreur(traceComplete);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
	 */
	@Override
	public void printStackTrace(PrintWriter s)
	{
		ecrireFichierErreur(traceComplete);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Throwable#getCause()
	 */
	@Override
	public Throwable getCause()
	{
		ecrireFichierErreur(traceComplete);
		return super.getCause();
	}

	/**
	 * Gets the message exception.
	 *
	 * @return the message exception
	 */
	public static String getMessageException()
	{
		return message;
	}

	/**
	 * Gets the methode.
	 *
	 * @return the methode
	 */
	public static String getMethode()
	{
		return methode;
	}

	/**
	 * Gets the classe.
	 *
	 * @return the classe
	 */
	public static String getClasse()
	{
		return classe;
	}

	/**
	 * Gets the ligne.
	 *
	 * @return the ligne
	 */
	public static int getLigne()
	{
		return ligne;
	}

	/**
	 * Gets the fichier.
	 *
	 * @return the fichier
	 */
	public static String getFichier()
	{
		return fichier;
	}

	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	public static int getCode()
	{
		return code;
	}

	/**
	 * Gets the message detail.
	 *
	 * @return the message detail
	 */
	public String getMessageDetail()
	{
		return detailMessage;
	}

	/**
	 * Gets the nom fonction wl.
	 *
	 * @return the nom fonction wl
	 */
	public final String getNomFonctionWL()
	{
		return nomFonction != null ? nomFonction : "";
	}

	/**
	 * Définit le nom fonction wl.
	 * 
	 * @param _nomFonction the nom fonction
	 */
	public final void setNomFonctionWL(String _nomFonction)
	{
		nomFonction = _nomFonction;
	}

	/**
	 * Construire message.
	 * 
	 * @param el the el
	 * @return the string
	 */
	private String construireMessage(StackTraceElement[] el)
	{
		String sMessage = "";
		// Si ce n'est une exception d'une erreur wL, il faut construire le
		// message à afficher
		if ((code <= 0) || (code > 1000))
		{

			String sNomPCode = WDAppelContexte.getContexte().getLastPCode();
			if (!sNomPCode.equals(""))
				sMessage += WDMSG.formatInfoMessage1(WDException.chaines[3], sNomPCode) + "\n";

			if (nomFonction == null || nomFonction.equals(""))
				nomFonction = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
			if (!nomFonction.equals(""))
				sMessage += WDMSG.formatMessage1(WDException.chaines[7], nomFonction) + "\n";

			switch (code)
			{
				case 73001:
					sMessage += WDMSG.getFormattedMessage(WDException.chaines[6]) + WDException.chaines[8];
					break;
			}

			message = sMessage + message;
		}
		sMessage = message + chaines[0];
		boolean bTroucVuL = false;
		StringBuffer tmp = new StringBuffer();
		if (el != null)
		{
			for (int i = 0; i < el.length; i++)
			{
				if (! bTroucVuL)
				{
					if (el[i] != null && el[i].getFileName() != null && el[i].getFileName().startsWith(WDException.chaines[5]))
					{
						bTroucVuL = true;
						fichier = el[i].getFileName();
						sMessage += WDException.chaines[8] + WDMSG.getInfoMessage(WDException.chaines[4]) + WDException.chaines[9] + fichier;

						classe = el[i].getClassName();
						sMessage += "\n" + WDMSG.getInfoMessage(WDException.chaines[1]) + WDException.chaines[9] + classe;

						methode = el[i].getMethodName();
						sMessage += "\n" + WDMSG.getInfoMessage(WDException.chaines[2]) + WDException.chaines[9] + methode;

						ligne = el[i].getLineNumber();
						sMessage += "\n" + WDMSG.getInfoMessage(WDException.chaines[10]) + WDException.chaines[9] + ligne;
					}
				}
				if (bTroucVuL)
				{
					tmp.append(el[i]).append("\n");
				}
			}
			traceDetail = tmp.toString();
		}
		return sMessage;
	}

	/**
	 * Afficher.
	 */
	public void afficher()
	{
		ecrireFichierErreur(traceComplete);
	}

	/**
	 * Écrit la trace dans le fichier d'erreur du projet ou affiche le message.
	 * 
	 * @param _sMsgTrace the s msg trace
	 */
	private void ecrireFichierErreur(String _sMsgTrace)
	{
		boolean bModeSilencieux = WDExceptionBase.modeSilencieux;
		switch (code)
		{
			case 0:
				break;
			case 73001:
				message = WDMSG.getFormattedMessage(WDException.chaines[12]) + WDException.chaines[8] + message;
				break;
		}

		if (null == WDAppelContexte.getContexte())
		{
			AbstractMessageBox.getInstance().showMessage(99,message, new String[]{}, 0);
				if(!bModeSilencieux) return;
		}

		String sNomFicherErr = "";
		final File f = WDProjet.getInstance().getFichierErrWL();
		if (null != f)
		{
			try
			{
				FileOutputStream fos = new FileOutputStream(f);
				fos.write(_sMsgTrace.getBytes());
				fos.close();
				WDProjet.getInstance().terminerApplication();
				return;
			}catch(Exception e) {
				if(!bModeSilencieux) return;
			}
		}
		sNomFicherErr = WDProjet.getInstance().getNom() + chaines[13] + WDMSG.getInfoMessage(WDException.chaines[14]);

		AbstractMessageBox.getInstance().showMessage(99,message, new String[]{}, 0);
	}

	/**
	 * Reset.
	 */
	public static void reset()
	{
		message = "";
		detailMessage = "";
		ligne = 0;
		code = 0;
		methode = "";
		fichier = "";
		classe = "";
		nomFonction = null;
		WDContexte ctx = WDAppelContexte.getContexte();
		m_fenetreEnCours = ctx.getFenetreEnCours();
	}

	/**
	 * Executer procedure wl.
	 * 
	 * @param _sNomPrg the s nom prg
	 */
	public void executerProcedureWL(String _sNomPrg)
	{
		WDCallback callback = WDCallback.chercherProcedure(_sNomPrg, 0);
		if (null != callback)
		{
			Object objRetour = null;
			try
			{
				objRetour = callback.executerProcedureCallback(new WDObjet[0], false);
			}
			catch (IllegalArgumentException e)
			{
				DebugLog.logException(chaines[11] + _sNomPrg, e);
			}
			catch (NoSuchMethodException e)
			{
				DebugLog.logException(chaines[11] + _sNomPrg, e);
			}
			catch (IllegalAccessException e)
			{
				DebugLog.logException(chaines[11] + _sNomPrg, e);
			}
			catch (InvocationTargetException e)
			{
				DebugLog.logException(chaines[11] + _sNomPrg, e);
				Throwable exc = e.getTargetException();
				if (exc instanceof WDException)
					throw (WDException) exc;
			}

			if (null != objRetour && objRetour instanceof WDObjet && ((WDObjet) objRetour).isNumerique())
			{
				int nCodeRetour = ((WDObjet) objRetour).getInt();
				switch (nCodeRetour)
				{
					case -2147483647:
						throw this;
					case -2147483645:
						throw new WDErreurFocus(null);
					default:
						WDProjet.getInstance().terminerApplication();
						if (!WDExceptionBase.modeSilencieux)
							return;
				}
			}
			WDProjet.getInstance().terminerApplication();
		}
	}

	/**
	 * Decode chars.
	 *
	 * @param chaine the chaine
	 * @return the char[]
	 */
	private static char[] decodeChars(String chaine)
	{
		char[] caracteres = chaine.toCharArray();
		if(caracteres.length < 2 && caracteres.length > 0)
			caracteres[0] ^= 0xa;
		return caracteres;
	}
	
	/**
	 * Decode string.
	 *
	 * @param caracteres the caracteres
	 * @return the string
	 */
	private static String decodeString(char[] caracteres)
	{
		char[] tab = caracteres;
		int longueur = tab.length;
		for(int i = 0; i < longueur; i++)
		{
			switch(i%5)
			{
				case 0: tab[i] ^= 83;
						break;
				case 1: tab[i] ^= 93;
						break;
				case 2: tab[i] ^= 52;
						break;
				case 3: tab[i] ^= 124;
						break;
				default: tab[i] ^= 10;
						break;
			}
		}
		String resultat=new String(tab);
		return resultat.intern();
	}
}
