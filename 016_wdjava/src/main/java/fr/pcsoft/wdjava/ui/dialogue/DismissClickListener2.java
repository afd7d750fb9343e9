/*
 * Button listener that dismisses its dialog whichever button was pressed.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener
{
    final WDMsgBoxManagerImpl manager;

    DismissClickListener2(WDMsgBoxManagerImpl doCallback)
    {
    	manager = doCallback;
    }
    
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

}
