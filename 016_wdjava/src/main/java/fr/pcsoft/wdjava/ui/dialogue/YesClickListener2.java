/*
 * "Yes" button listener: it stores true in the shared WDBooleen before dismissing, so anything
 * triggered by the dismissal already sees the answer.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.types.WDBooleen;

final class YesClickListener2 implements DialogInterface.OnClickListener
{
	final WDMsgBoxManagerImpl manager;
	final WDBooleen resultat;


    YesClickListener2(WDMsgBoxManagerImpl doCallback,WDBooleen pResultat)
    {
    	manager = doCallback;
        resultat = pResultat;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        resultat.setValeur(true);
        dialog.dismiss();
    }

}
