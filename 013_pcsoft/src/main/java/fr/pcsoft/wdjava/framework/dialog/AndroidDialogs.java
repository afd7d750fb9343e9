/*
 * Shows messages, questions, option prompts, date and time pickers and item lists as Android
 * dialogs, and blocks the caller until each dialog is dismissed. Message dialogs are built by
 * createDialog. Each method then attaches button listeners that write into a holder it created,
 * such as a WDEntier, a WDBooleen or a one-element array. showDialog shows the dialog and waits on
 * ModalWaiter until BlockingDismissListener posts the awaited message id, and only then does the
 * method read the holder. Several service methods return fixed values without showing anything.
 */
package fr.pcsoft.wdjava.framework.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.LinearLayout;

import fr.pcsoft.wdandroid.file.ModalWaiter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

class AndroidDialogs extends DialogService {
	
	/**
	 * Returns the input's characters as a new array; when it holds fewer than two characters, the
	 * first one is XORed with 0x60 before xorDecode runs.
	 */
	private static char[] toXorChars(String input){
		char [] k0=input.toCharArray();
		if(k0.length<2) {
			k0[0]^=0x60;
		}
		return k0;
	}
	// Decodes a string with a repeating 5-character XOR key
	private static String xorDecode(char[] tab) {
		final int len = tab.length;
		// cleValeur is the same array as tab, so the caller's array is overwritten with the
		// decoded characters.
		char [] cleValeur = tab;

		for (int i = 0; i < len; i++) {
			char c = cleValeur[i];
			// The key byte depends on i % 5; for example, index 7 gives 7 % 5 = 2 and is XORed
			// with 0x21.
			switch (i % 5) {
				case 0:
					c ^= 0x56;
					break;
				case 1:
					c ^= 0x15;
					break;
				case 2:
					c ^= 0x21;
					break;
				case 3:
					c ^= 0x38;
					break;
				default:
					c ^= 0x60;
					break;
			}
			cleValeur[i] = c;
		}

		// Interning makes equal decoded labels share one String instance.
		return new String(cleValeur).intern();
	}

	/**
	 * Strings looked up by index: 6 is the pattern that createDialog turns into newlines, 4 is the
	 * message key for the blocking title, and the rest are message keys for button captions.
	 */
	private static final String[] labels = new String[]{
			xorDecode(toXorChars("")),
				/* 0*/
			xorDecode(toXorChars("")),
				/* 1*/
			xorDecode(toXorChars("")),
				/* 2*/
			xorDecode(toXorChars("")),
				/* 3*/
			xorDecode(toXorChars("")),
				/* 4*/
			xorDecode(toXorChars("")),
				/* 5*/
			xorDecode(toXorChars(""))
				/* 6*/
	};

	/**
	 * Every message dialog goes through here, so ModalWaiter.prepare runs once per dialog before
	 * showDialog waits.
	 */
	private AlertDialog createDialog(String msg){
		ModalWaiter.prepare();
		String message = StringUtils.replace(msg, labels[6], "\n");
		AlertDialog.Builder dialog = new AlertDialog.Builder(ActiviteContext.getActivity(true));

		// With no current window no title is set; an empty window title is replaced by one space,
		// so setTitle still gets a non-empty string.
		WDFenetre wdf = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
		if (wdf != null) {
			String s = DialogService.getInstance().getWindowTitle(wdf);

			if (s.equals(""))
				s = " ";

			dialog.setTitle(s);
		}

		// Short messages are padded with spaces to 15 characters; for example, a 2-character
		// message gains 13 spaces.
		if (message.length() < 15)
			message = StringUtils.pad(message, 15, " ");
		
		dialog.setMessage(message);
		// Cancelable dialogs can close without any button, which leaves the result holders at
		// their starting values.
		dialog.setCancelable(true);
		return dialog.create();
	}
	
	@Override
	protected int askYesNoCancel(String msg, int title)
	{
		AlertDialog alert = createDialog(msg);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		
		// Stays 0 when the dialog is cancelled without pressing one of the three buttons.
		final WDEntier res = new WDEntier(0);
		
		alert.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getMessage(labels[2]),
				new YesNoCancelYesListener(this, res));
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.getMessage(labels[3]),
				new YesNoCancelNoListener(this, res));
		alert.setButton(DialogInterface.BUTTON_NEUTRAL, WDMSG.getMessage(labels[0]),
				new YesNoCancelCancelListener(this, res));
        // Blocks until dismissal, so res is read only after a listener has had the chance to set
        // it.
        this.showDialog(alert, true);

        return res.getInt();
	}

	@Override
	protected void showInfo(String msg)
	{
		AlertDialog alert = createDialog(msg);
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getMessage(labels[1]),
				new InfoOkListener(this));
        this.showDialog(alert, true);
	}

	/**
	 * Replaces the window title from createDialog and turns off cancelling, so only the button can
	 * close this dialog.
	 */
	@Override
	protected void showBlockingMessage(String displayerName, String msg, String param1, String param2)
	{
		AlertDialog alert = createDialog(msg);
		alert.setTitle(WDMSG.getMessage(labels[4]));
		alert.setCancelable(false);
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getMessage(labels[5]),
				new BlockingOkListener(this));
        this.showDialog(alert, true);
	}

	@Override
	protected void showAlert(String msg)
	{
		showInfo(msg);
	}


	@Override
	protected int askChoice(String msg, int choices)
	{
		AlertDialog alert = createDialog(msg);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		
		// Stays 0 if the dialog is cancelled instead of answered.
		final WDEntier res = new WDEntier(0);
		
		alert.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getMessage(labels[2]),
				new YesNoYesListener(this, res));
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.getMessage(labels[3]),
				new YesNoNoListener(this, res));
        this.showDialog(alert, true);
		
        return res.getInt();
	}

	@Override
	protected boolean askConfirm(String msg, int choices)
	{	
		AlertDialog alert = createDialog(msg);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		
		// Only the positive button's ResultClickListener sets this to true; the cancel button or
		// dismissal leaves false.
		final WDBooleen res = new WDBooleen(false);
		
		alert.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getMessage(labels[1]),
				new ResultClickListener(this, res));
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.getMessage(labels[0]),
				new ConfirmCancelListener(this, res));
        this.showDialog(alert, true);
		
        return res.getBoolean();
	}

	@Override
	protected void showWarning(String msg)
	{
		AlertDialog alert = createDialog(msg);
		alert.setIcon(android.R.drawable.ic_dialog_info);
		
		alert.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getMessage(labels[1]),
				new WarningOkListener(this));
        this.showDialog(alert, true);
	}

	@Override
	public void notifyEvent(String eventName, String info1, String info2)
	{
	}

	@Override
	public WDObjet callFunction(String functionName, WDObjet wdParameter)
	{
		return null;
	}

	@Override
	public int transferFile(ExecutionContext windev, File source, File destination)
	{
		return 1;
	}

	@Override
	public String runAction(ExecutionContext windev, String actionCode, String actionContenu, String equipementId, String fileName, String returnVarName, int actionType)
	{
		return null;
	}

	@Override
	public String runCommand(ExecutionContext windev, String actionCode,String actionContenu, String equipementId, String fileName, String returnVarName, int actionType)
	{
		return null;
	}

	@Override
	public String runSimpleAction(ExecutionContext windev, String param0, String param1, String param2, String param3)
	{
		return null;
	}

	@Override
	public int showOptionDialog(String msg, WDObjet inputObj, String[] choices,int[] buttonIds, int param5, int param6, int param7, String iconFile)
	{
		final WDEntier res = new WDEntier(0);
		
		AlertDialog alert = createDialog(msg);
		// Values 1 and 3 pick the info icon and 2 picks the alert icon; any other value loads
		// iconFile when it is non-empty, and no icon is set if loading returns null.
		switch (param7){
		case 1:
			alert.setIcon(android.R.drawable.ic_dialog_info);
			break;
		case 2:
			alert.setIcon(android.R.drawable.ic_dialog_alert);
			break;
		case 3:
			alert.setIcon(android.R.drawable.ic_dialog_info);
			break;
		default:
			if(iconFile != null && !iconFile.equals("")) {
				Drawable d = ImageLoader.loadDrawable(iconFile);
				if (d != null) {
					alert.setIcon(d);
				}
			}
			break;
		}

		// Normalizes each caption in place, so the caller's choices array is changed.
		for(int i=0; i<choices.length; i++){
			StringBuffer sb = new StringBuffer();
			StringUtils.normalize(choices[i].toString(), sb);
			choices[i] = sb.toString();
		}
		
		// An AlertDialog has only positive, neutral and negative slots, so at most three choices
		// become buttons.
		int nb = Math.min(3, choices.length);
		for(int i=0; i<nb; i++){
			int button=DialogInterface.BUTTON_NEUTRAL;
			// With two choices the slots are positive then negative; with three they are positive,
			// neutral, negative.
			switch(i){
			case 0:
				button = DialogInterface.BUTTON_POSITIVE;
				break;
			case 1:
				button = (nb>2) ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
				break;
			case 2:
				button = DialogInterface.BUTTON_NEGATIVE;
				break;
			}
			
			// A choice with no matching entry in buttonIds reports 0, the same as res's starting
			// value.
			int resID = 0;
			if(i<buttonIds.length) {
				resID = buttonIds[i];
			}
			
			alert.setButton(button, choices[i], new OptionButtonListener(this, res, resID));
		}
		
		EditText editText = null;
		// When an input object is given, an edit field pre-filled with its value and fully
		// selected on focus is placed inside the dialog.
		if(inputObj!=null){
			LinearLayout layout = new LinearLayout(alert.getContext());
			layout.setOrientation(LinearLayout.HORIZONTAL);
			
			editText = new EditText(alert.getContext());
			editText.setText(inputObj.getString());
			editText.setSelectAllOnFocus(true);
			
			LinearLayout.LayoutParams blayout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			blayout.setMargins(8, 2, 8, 2);
			layout.addView(editText, blayout);
			alert.setView(layout);
		}
        this.showDialog(alert, true);

        // The text is copied back into inputObj only when the returned id equals buttonIds at
        // index param5; for example, with param5 0, pressing the first button (id 1) returns 1,
        // which equals buttonIds[0], so the text is saved.
        int iRes = res.getInt();
		if(inputObj!=null){
			for(int i=0; i<nb; i++){
				if(buttonIds[i]==iRes && i==param5){
					inputObj.setValeur(editText!=null ? editText.getText().toString() : "");
					return iRes;
				}
			}
		}
		return iRes;
	}

	@Override
	public WDDate pickDate(WDDate date, String origine)
	{
		// A null date opens the picker on a default WDDate.
		if(date==null)
			date = new WDDate();
		
		// Stays null unless DateSetListener runs, so dismissing without confirming returns null.
		final WDDate[] res = new WDDate[1];
		// The picker takes a 0-based month, so WDDate month 3 is passed as 2.
		final Dialog lsn = new TitledDatePickerDialog(this, ActiviteContext.getActivity(),
                new DateSetListener(this, res), date._getAnnee(), date._getMois()-1, date._getJour(), origine);

        this.showDialog(lsn, true);
		return res[0];
	}

	@Override
	public WDHeure pickTime(WDHeure mheure, boolean mode24h, String origine)
	{
		if(mheure==null)
			mheure = new WDHeure();
		
		// Stays null unless the time set listener writes a value.
		final WDHeure[] res = new WDHeure[1];
		final Dialog lsn = new TitledTimePickerDialog(this, ActiviteContext.getActivity(),
                new TimeSetListener(this, res), mheure._getHeure(), mheure._getMinute(), mode24h, origine);

        this.showDialog(lsn, true);
		return res[0];
	}
	
	@Override
	public void printError(String msg, int errNumber) {}
	
	@Override
	public int chooseItem(String[] list) {
		// Starts at -1, so dismissing the list without picking returns -1.
		final int[] res=new int[]{-1};
		AlertDialog.Builder builder = new AlertDialog.Builder(ActiviteContext.getActivity());
		builder.setItems(list, new ItemClickListener(this, res));
		AlertDialog alert = builder.create();
        this.showDialog(alert, true);
        return res[0];
	}

    // When likeModal is set, blocks until the dismiss listener posts the message
    private void showDialog(Dialog d, boolean likeModal) {
        // The id is taken before show, and the listener and the wait share it through this array.
        final int[] idMessage = new int[] { ModalWaiter.nextMessageId() };
        d.setOnDismissListener(new BlockingDismissListener(this, likeModal, idMessage));
		d.show();
		// With likeModal false the method returns at once and the listener posts nothing.
		if (likeModal)
			ModalWaiter.waitForMessage(0L, idMessage[0], true, null);
    }

}
