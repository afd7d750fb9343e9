/*
 * Builds a gauge and a looper, nests the gauge in the looper with its value bound to an attribute,
 * then adds three rows and checks the list's layout and the pixels each row draws. The gauge's
 * declaration is finished before the gauge is added to the looper. The looper's declaration is
 * closed only once its child and attribute exist, and rows are added last, after the looper's view
 * is in the window.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.exemple.ExempleActivity;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;
import fr.pcsoft.wdjava.ui.champs.repetition.WDZoneRepeteeEx;

/** A looper of the example's window, declared as the generated application declares it (a gauge, its value an attribute): each row added is bound, in the list, to a repetition that shows the gauge at that row's value. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoneRepeteeTest
{
	@Test
	public void theLooperBindsEachRowToARepetition() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		WDJauge jauge = new WDJauge() {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("JAUGE_Avancement");
				setParamJauge(0, 100, 0, false, false);
				setStyleJauge(Color.BLUE, 0, 0, Color.RED, false);
			}
		};
		WDZoneRepeteeEx zr = new WDZoneRepeteeEx() {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ZR_Taches");
			}
		};
		jauge.initialiserObjet();
		// A 100 by 10 pixel gauge over the range 0 to 100 fills one pixel per unit, so a row at
		// value v is blue up to about x = v and red beyond it; for 60, x 55 is blue and x 65 is
		// red.
		jauge.getCompPrincipal().setLayoutParams(new FrameLayout.LayoutParams(100, 10));
		zr.initialiserObjet();
		zr.ajouterFils("JAUGE_Avancement", jauge);
		zr.creerAttribut("ATT_Avancement", EWDPropriete.PROP_VALEUR, jauge);
		zr.terminerInitialisation();
		fenetre.setContentView(zr.getCompConteneur(), new FrameLayout.LayoutParams(100, 100));

		// ajouterLigne answers the number of the row it added, counted from 1, so the third row
		// answers 3.
		assertEquals(1, zr.ajouterLigne(new WDEntier4(20)));
		zr.ajouterLigne(new WDEntier4(60));
		assertEquals(3, zr.ajouterLigne(new WDEntier4(90)));
		// The rows are bound and laid out on the main looper, so it is drained before the list's
		// children are counted or drawn.
		shadowOf(Looper.getMainLooper()).idle();

		RecyclerView liste = (RecyclerView) zr.getCompPrincipal();
		assertEquals(3, liste.getChildCount());
		// Each row is 10 pixels high, the gauge's height, so the second row starts at y 10.
		assertEquals(10, liste.getChildAt(1).getTop());
		Bitmap ligne = JaugeTest.drawn(liste.getChildAt(1));
		assertEquals(Color.BLUE, ligne.getPixel(55, 5));
		assertEquals(Color.RED, ligne.getPixel(65, 5));
		ligne = JaugeTest.drawn(liste.getChildAt(2));
		assertEquals(Color.BLUE, ligne.getPixel(85, 5));
		assertEquals(Color.RED, ligne.getPixel(95, 5));
		ligne = JaugeTest.drawn(liste.getChildAt(0));
		assertEquals(Color.RED, ligne.getPixel(25, 5));
	}
}
