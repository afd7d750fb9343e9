/*
 * Builds a non-cancelable loading dialog in code, with an indeterminate spinner and an optional
 * message side by side in a horizontal layout. onCreate creates both views, so getMessage and
 * setMessage must only be called after the dialog has been created, since the fields are null
 * until then.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.utils.StringUtils;

/**
 * Dialog de chargement générique
 * <br>
 */
final class LoadingDialog extends Dialog {

  private ProgressBar progressBar = null;

  private TextView messageView = null;

  LoadingDialog(Context context){
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // Pas de titre
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Le layout principal
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    // La progress bar
    progressBar = new ProgressBar(getContext());
    progressBar.setIndeterminate(true);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layout.addView(progressBar, params);
    // Le message
    messageView = new TextView(getContext());
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    // The 10dp left gap is converted to pixels with the system density, so a density of 2.0 gives
    // 20px between spinner and text.
    messageView.setPadding((int) Math.floor(10f * scale), 0, 0, 0);
    messageView.setGravity(Gravity.CENTER);
    // Filling the layout's height and centering the text keeps the message vertically aligned with
    // the spinner.
    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layout.addView(messageView, params);
    // 15dp of padding goes around the whole content. A density of 1.5 gives floor(22.5) = 22px.
    final int padding = (int) Math.floor(15f * scale);
    layout.setPadding(padding, padding, padding, padding);
    // On force l'utilisateur à  attendre
    setCancelable(false);
    setContentView(layout);
  }

  public final String getMessage() {
    return messageView.getText().toString();
  }

  public final void setMessage(String message){
    // An empty message removes the text view from layout entirely, so only the spinner shows. A
    // non-empty message leaves the spinner's visibility unchanged.
    if (StringUtils.isEmpty(message)) {
      messageView.setVisibility(View.GONE);
      messageView.setText("");
      progressBar.setVisibility(View.VISIBLE);
    }
    else {
      messageView.setText(message);
      messageView.setVisibility(View.VISIBLE);
    }
  }

}
