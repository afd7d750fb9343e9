package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;

/*
 * Permet la gestion de l'écran splash par défaut
 * Une classe abstraite est utilisée de manière à ce que les sous-classes
 * renseignent les attributs de l'écran splash dans build()
 */
public abstract class SplashLayout {

	private String title="";
	private String message="";
	private String footer="";
	
	private int imageResId=0;	
	private int delay=0;
	private boolean showProgress=false;
	
	/*
	 * Modifie le titre de l'écran splash
	 */
	protected final void setTitle(String title){
		this.title=title;
	}
	
	/*
	 * Modifie le message de l'écran splash
	 */
	protected final void setMessage(String message){
		this.message=message;		
	}
	
	/*
	 * Modifie le pied de page de l'écran splash
	 */
	protected final void setFooter(String footer){
		this.footer=footer;
	}
	
	/*
	 * Modifie l'image de l'écran splash
	 */
	protected final void setImageResId(int imageResId){
		this.imageResId=imageResId;
	}
	
	/*
	 * Modifie le délai d'affichage
	 */
	protected final void setDelay(int delay){
		this.delay=delay;
	}
	
	/*
	 * Indique si une barre de progression indéterminée doit être affichée
	 */
	protected final void setShowProgress(boolean showProgress){
		this.showProgress=showProgress;
	}
	
	/*
	 * Renseigne les attributs de l'écran splash
	 * via un appel aux méthodes protected de cette classe
	 */
	protected abstract void build();
	
	/*
	 * Construit l'écran splash et l'affecte à l'activité
	 */
	void show(Activity activity) {

		/**
		 * Ajout d'une vue principale centrée à l'écran
		 */
		final LinearLayout linearLayout=new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearLayoutParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		final RelativeLayout layout=new RelativeLayout(activity);

		RelativeLayout.LayoutParams logoParamsAndroid=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		logoParamsAndroid.addRule(RelativeLayout.CENTER_IN_PARENT);

		layout.setBackgroundColor(Color.WHITE);
		layout.addView(linearLayout,logoParamsAndroid);
		if (!StringUtils.isEmpty(title)) {
			TextView tv=new TextView(activity);
			tv.setText(title);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
			linearLayout.addView(tv,linearLayoutParam);
		}

		if (imageResId>0) {
			ImageView iv=new ImageView(activity);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setBackgroundResource(imageResId);
			linearLayout.addView(iv,linearLayoutParam);
		}

		if (showProgress) {
			ProgressBar main_progress=new ProgressBar(activity,null,android.R.attr.progressBarStyle);
			main_progress.setIndeterminate(true);
			linearLayout.addView(main_progress,linearLayoutParam);
		}

		if (!StringUtils.isEmpty(message)) {
			TextView tv=new TextView(activity);
			tv.setText(message);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
			linearLayout.addView(tv,linearLayoutParam);
		}
		
		
		if (!StringUtils.isEmpty(footer)) {
			TextView tv=new TextView(activity);
			tv.setText(footer);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
			RelativeLayout.LayoutParams logoParamsTV=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			logoParamsTV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layout.addView(tv,logoParamsTV);
		}
		/**
		 * Mettre la vue aux premieres loges !
		 */
		activity.setContentView(layout);

	}
	
}
