/*
 * When a dialog is dismissed, this listener notifies WDMsgBoxManagerImpl.dismissDialog with the
 * dialog's context. For blocking dialogs, it also posts a message to HandlerUtils' handler whose
 * what value is idMessage[0].
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;

import fr.pcsoft.wdjava.core.utils.HandlerUtils;

final class DismissListener implements DialogInterface.OnDismissListener
{
    final Dialog dlgbox;
    final boolean bBloquant;
    /**
     * The array is read only at dismissal, so the id stored in slot 0 at that moment is the one
     * posted.
     */
    final int idMessage[];
    final WDMsgBoxManagerImpl boiteMessage;
    
    DismissListener(WDMsgBoxManagerImpl pBoiteMessage,Dialog dlg,boolean pbBloquant,int iMsgId[])
    {
        boiteMessage = pBoiteMessage;
        dlgbox = dlg;
        bBloquant = pbBloquant;
        idMessage = iMsgId;
    }

    public void onDismiss(DialogInterface dialog)
    {
        WDMsgBoxManagerImpl.dismissDialog(boiteMessage,dlgbox.getContext());
        if(bBloquant)
        {
            Message.obtain(HandlerUtils.getHandler(),idMessage[0]).sendToTarget();
        }

    }

}
