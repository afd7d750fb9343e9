/*
 * Clickable text span that opens WDErrorReportActivity for an error report. On a tap it serialises
 * the report to JSON and starts the activity with these extras: the JSON, the report text, the
 * screenshot path, a message built from the application name, and the project e-mail address.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.report.ErrorReport;
import fr.pcsoft.wdjava.core.erreur.report.ReportInfo;
import fr.pcsoft.wdjava.core.erreur.report.WDErrorReportActivity;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import org.json.JSONException;

class ErrorReportSpan extends ClickableSpan
{
    final WDMsgBoxManagerImpl manager;
    final ErrorReport errorReport;
    final Context context;
    
    
    ErrorReportSpan(WDMsgBoxManagerImpl pBoiteMessage, ErrorReport pErrorReport, Context pContext)
    {
        super();
        manager = pBoiteMessage;
        errorReport = pErrorReport;
        context = pContext;
    }

    public void onClick(View widget)
    {
        String sErrorJSON = "";
        // If serialisation throws JSONException, the failure is logged and no activity is started.
        try
        {
            sErrorJSON = errorReport.toJSON();
        }
        catch(JSONException e)
        {
            DebugLog.logError(labels[1], e);
            return ;
        }
        
        AppManager application = AppManager.getInstance();

        final Intent intent = new Intent(context,WDErrorReportActivity.class);
        intent.putExtra(labels[6], sErrorJSON);
        intent.putExtra(labels[0],errorReport.toString());
        intent.putExtra(labels[4], errorReport.getInfo(ReportInfo.SCREENSHOT_PATH)); 
        intent.putExtra(labels[3], ErrorMessages.getMessage(labels[5], application.getApplicationName()));
        intent.putExtra(labels[2],application.getProject().getAdresseEmail());
        // NEW_TASK lets the activity start from a context that is not an Activity, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recent-tasks list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
    }
    
	private static String xf(char[] pString) 
    { 
		String c="";int l=(c=new String(pString)).length();for( int i=0 ; l>i;i++){ char t=pString[i];switch(i % 5){ case 0: t^=40; break;case 1: t^=32; break;case 2: t^=23;break;case 3: t^=104;break;default: t^=119;}pString[i]=t;}return new String(pString).intern();
	    
	    }
	    
		private static char[] nf(String pString) { char[] s=pString.toCharArray();if(s.length==1) s[0]^=119; return s;}
	 /**
	  * Entries 0, 2, 3, 4 and 6 are intent extra names, entry 5 is a message key and entry 1 is
	  * the log text for serialisation failures.
	  */
	 private static final String[] labels=new String[]{
			    xf(nf("")),
			    xf(nf("")),
			    xf(nf("")),	
			    xf(nf("")),	
				xf(nf("")),
			    xf(nf("")),
			    xf(nf("")),
				
	 }; 
	
}
