/*
 * Shows one non-cancellable busy dialog with a spinner and a message, shared by all callers
 * through a lazily created instance bound to the current activity. Calls nest: each pushMessage
 * shows the dialog at the first level and stacks its message, and each popMessage restores the
 * previous one. The last pop dismisses the dialog and drops the instance, so the next getInstance
 * builds a new one for whichever activity is current then.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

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

import java.util.Stack;

public class WaitDialog extends Dialog {
	private static WaitDialog instance = null;
	private ProgressBar progressBar = null;
	private TextView messageView = null;
	Stack<String> messages = new Stack<String>();
	/**
	 * Number of pushes not yet popped; the dialog is up while this is above 0.
	 */
	private int depth = 0;
	/**
	 * Set only when the dialog is built from an Activity; dismissForActivity compares against it.
	 */
	private Activity activity = null;
	private WaitDialog(Context context) {
		super(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}
	public void reset() {
		activity = null;
		progressBar = null;
		messageView = null;
		if (messages != null) {
			messages.clear();
			messages = null;
		}
		// Clearing the static reference makes getInstance create a new dialog next time; this
		// instance must not be reused, because its message stack is now null.
		instance = null;
	}
	public static WaitDialog getInstance() {
		if(instance == null) {
			instance = new WaitDialog(ActiviteContext.getCurrentActivity());
		}
		return instance;
	}
	public static void dismissForActivity(Activity activity) {
		if(isDisplayed()) {
			// Dismisses only when the dialog was built for this very activity, compared by
			// reference.
			if(instance.activity == activity) {
				instance.dismissDialog();
			}
		}
	}
	public static final boolean isDisplayed() {
		return instance != null && instance.depth > 0;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.HORIZONTAL);
		progressBar = new ProgressBar(getContext());
		progressBar.setIndeterminate(true);
		LinearLayout.LayoutParams pParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		pParams.setMargins(8, 8, 4, 8);
		layout.addView(progressBar, pParams);

		messageView = new TextView(getContext());
		messageView.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		tParams.setMargins(0, 8, 4, 8);
		layout.addView(messageView, tParams);

		layout.setPadding(4, 4, 4, 4);
		setCancelable(false);
		setContentView(layout);
	}
	public void pushMessage(String message, boolean bForce) {
		if(depth == 0) {
			show();
		}
		depth++;
		// messageView stays null until onCreate has built the layout; the message is stacked
		// either way.
		if(messageView != null) {
			// A leading space separates non-empty text from the spinner.
			messageView.setText(message.equals("") ? "" : " "+message);
		}
		messages.push(message);
		if(bForce) {
			DelayUtil.pauseMs(-20);
		}
	}
	public void popMessage() {
		// Extra pops are ignored, so unbalanced calls cannot drive depth below zero.
		if(depth <= 0) {
			return;
		}
		depth--;
		messages.pop();
		if(depth > 0) {
			if(messageView != null) {
				// Shows the message pushed by the enclosing caller again, this time without the
				// leading space.
				messageView.setText(messages.isEmpty() ? "" : messages.peek());
				DelayUtil.pause();
			}
		} else {
			dismissDialog();
		}
	}
	private void dismissDialog() {
		// Closes the window first, then resets so the next caller gets a fresh instance.
		super.dismiss();
		reset();
	}
}
