package fr.pcsoft.wdjava.core.erreur.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/**
 * L'activité du rapport d'erreur, ouverte par le lien de la boîte d'erreur (ErrorReportSpan) : elle
 * montre le rapport et sa capture d'écran, et son bouton l'envoie par e-mail à l'adresse du projet
 * (le rapport lisible puis son JSON, la capture en pièce jointe).
 */
public class WDErrorReportActivity extends Activity
{
	/**
	 * Keys of the string extras the opening intent carries. A missing extra is read as "" by
	 * texte.
	 */
	public final static String EXTRA_REPORT_JSON = "fr.pcsoft.wdjava.report.json"; //$NON-NLS-1$
	public final static String EXTRA_REPORT_TEXT = "fr.pcsoft.wdjava.report.text"; //$NON-NLS-1$
	public final static String EXTRA_SCREENSHOT_PATH = "fr.pcsoft.wdjava.report.screenshot"; //$NON-NLS-1$
	public final static String EXTRA_SUBJECT = "fr.pcsoft.wdjava.report.subject"; //$NON-NLS-1$
	public final static String EXTRA_EMAIL = "fr.pcsoft.wdjava.report.email"; //$NON-NLS-1$

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final Intent rapport = getIntent();
		setTitle(texte(rapport, EXTRA_SUBJECT));

		LinearLayout racine = new LinearLayout(this);
		racine.setOrientation(LinearLayout.VERTICAL);

		TextView vueRapport = new TextView(this);
		vueRapport.setText(texte(rapport, EXTRA_REPORT_TEXT));
		racine.addView(vueRapport);

		final String capture = rapport.getStringExtra(EXTRA_SCREENSHOT_PATH);
		// The image is shown only when the path names an existing file.
		if (capture != null && new File(capture).isFile())
		{
			ImageView vueCapture = new ImageView(this);
			vueCapture.setImageBitmap(BitmapFactory.decodeFile(capture));
			racine.addView(vueCapture);
		}

		Button envoyer = new Button(this);
		envoyer.setText("Envoyer"); //$NON-NLS-1$
		envoyer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The path is checked again in envoyer, because the file may be gone by the time
				// the button is pressed.
				envoyer(rapport, capture);
			}
		});
		racine.addView(envoyer);

		// A ScrollView takes a single child, so every view goes into racine.
		ScrollView defilement = new ScrollView(this);
		defilement.addView(racine);
		setContentView(defilement);
	}

	/**
	 * A missing extra gives "" rather than null.
	 */
	private static String texte(Intent intent, String extra)
	{
		String valeur = intent.getStringExtra(extra);
		return valeur != null ? valeur : "";
	}

	/**
	 * Envoie le rapport par e-mail, puis ferme l'activité.
	 */
	final void envoyer(Intent rapport, String capture)
	{
		Intent mail = new Intent(Intent.ACTION_SEND);
		// The MIME type of an e-mail message, so the chooser offers mail apps.
		mail.setType("message/rfc822"); //$NON-NLS-1$
		// EXTRA_EMAIL expects an array of addresses.
		mail.putExtra(Intent.EXTRA_EMAIL, new String[] {texte(rapport, EXTRA_EMAIL)});
		mail.putExtra(Intent.EXTRA_SUBJECT, texte(rapport, EXTRA_SUBJECT));
		// The readable report, a blank line, then the JSON.
		mail.putExtra(Intent.EXTRA_TEXT, texte(rapport, EXTRA_REPORT_TEXT) + "\n\n" + texte(rapport, EXTRA_REPORT_JSON));
		if (capture != null && new File(capture).isFile())
			mail.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(capture)));
		startActivity(Intent.createChooser(mail, null));
		// The activity closes as soon as the chooser starts, whether or not the mail is sent.
		finish();
	}
}
