/*
 * Shows one shared modal progress dialog with a message, nested by a depth counter. Each
 * pushMessage raises the depth and stacks its text, and the first push shows the dialog. Each
 * popMessage lowers the depth and shows the previous text. The last pop dismisses the dialog, and
 * release clears the singleton so the next getInstance builds a fresh dialog on the activity
 * current at that time. dismissFor closes the dialog only for the activity it was built on.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.widget.DelayUtil;

import java.util.Stack;

@SuppressWarnings({"rawtypes"})
public class WaitDialog extends Dialog {
	private static WaitDialog instance = null;

	private ProgressBar progressBar = null;
	private TextView messageView = null;
	// Kept in step with depth: each push adds one entry and each pop removes one.
	Stack messages = new Stack();
	private int depth = 0;
	private Activity activity = null;

	private WaitDialog(final Context context) {
		super(context);
		// Recorded only when the context is an Activity; otherwise activity stays null.
		if (context instanceof Activity) {
			activity = (Activity)context;
		}
	}

	public void release() {
		activity = null;
		progressBar = null;
		messageView = null;
		if (messages!=null) {
			messages.clear();
			messages = null;
		}
		instance = null;
	}

	public static WaitDialog getInstance() {
		if (instance==null) {
			instance = new WaitDialog(ActiviteContext.getCurrentActivity());
		}
		return instance;
	}

	public static void dismissFor(final Activity activity) {
		// isWaiting is checked first so instance is known to be non-null before its activity is
		// read.
		if (isWaiting() && instance.activity == activity) {
			instance.close();
		}
	}

	public static final boolean isWaiting() {
		return instance!=null && instance.depth>0;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Must come before setContentView, because a window feature cannot be requested after
		// content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.HORIZONTAL);


		this.progressBar = new ProgressBar(getContext());
		progressBar.setIndeterminate(true);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(8, 8, 4, 8);

		ll.addView(progressBar,layoutParams);

		
		this.messageView = new TextView(getContext());
		messageView.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		layoutParams2.setMargins(0, 8, 4, 8); 

		ll.addView(messageView,layoutParams2);

		ll.setPadding(4,4,4,4);
		
		// The back key cannot close the dialog; only the last pop or dismissFor does.
		setCancelable(false);
		setContentView(ll);
	}


	public void pushMessage(final String mess, final boolean _bForce) {
		if (depth==0) {
			show();
		}
		depth++;
		// The views exist only after onCreate, so until then the text update is skipped while the
		// message is still stacked.
		if (messageView!=null) {
			// A non-empty message gets a leading space to set it apart from the spinner; an empty
			// one is shown as is.
			messageView.setText(mess.equals("") ? "" : " " + mess);
		}
		messages.push(mess);
		if (_bForce) {
			DelayUtil.pauseMs(-20);
		}
	}

	public void popMessage() {
		// Extra pops are ignored, so depth never goes below zero.
		if (depth<=0) {
			return;
		}
		depth--;
		messages.pop();
		if (depth>0) {
			if (messageView!=null) {
				messageView.setText(messages.isEmpty() ? "" : (String)messages.peek());
				DelayUtil.pause();
			}
		} else {
			close();
		}
	}

	private void close() {
		super.dismiss();
		// release clears the static instance, so isWaiting returns false afterwards.
		release();
	}
}
