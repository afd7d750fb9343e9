/*
 * Tests SMTP settings by opening a session and closing it again, after setting the mail timeout to
 * 10, and returns true only when opening raised no error.
 */
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;

class GWDCPCOL_smtp
	extends WDCollProc
{
	public static  WDObjet  fWD_smtp_test(WDObjet motPasse, WDObjet portSmtp, WDObjet smtp, WDObjet userName, WDObjet ssl)
	{
		initExecProcGlobale("smtp_test");
		try
		{
			WDObjet result = new WDBooleen();
			
			WDObjet sMotPasse = WDParametre.traiterParametre(motPasse, 1, false, 16);
			WDObjet nPortSmtp = WDParametre.traiterParametre(portSmtp, 2, false, 8);
			WDObjet sSmtp = WDParametre.traiterParametre(smtp, 3, false, 16);
			WDObjet sUser_Name = WDParametre.traiterParametre(userName, 4, false, 16);
			WDObjet bSsl = WDParametre.traiterParametre(ssl, 5, false, 1);
			
			result.setValeur(true);
			
			WDAPIEmail.emailChangeTimeOut(10);
			
			WDAPIEmail.emailOuvreSessionSMTP(sSmtp.getString(), sUser_Name.getString(), sMotPasse.getString(), nPortSmtp.getInt(), bSsl.getBoolean());
			
			// Success is read from the global ErreurDetectee flag left by emailOuvreSessionSMTP,
			// not from a return value.
			if (WDObjet.ErreurDetectee.getBoolean())
			{
				result.setValeur(false);
			}
			else
			{
				result.setValeur(true);
			}
			
			// Closing is attempted whether or not the session opened, and the result is already
			// fixed at this point.
			WDAPIEmail.emailFermeSession(sSmtp.getString());
			
			
			return(	result);
		}finally {
			finExecProcGlobale();
		}
	}
	
	
}
