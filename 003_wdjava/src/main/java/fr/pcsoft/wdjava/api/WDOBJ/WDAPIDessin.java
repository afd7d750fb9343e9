/*
 * Draws on image fields. dDebutDessin stores the target field in the static champDessin, and the
 * shape, text, line, point and fill calls draw on it through graphique(), which hands each call a
 * fresh Graphics2D that the call disposes. Without a current field, most of these calls silently
 * do nothing. Pen colour and thickness, background colour and font are further static state, set
 * by dStylo, dFond and dPolice and used as defaults by the shorter overloads. Colours are ints of
 * red + green*256 + blue*65536, with -1 meaning no fill or no border. Saving, pixel reading,
 * colour changes and transforms take the field directly by object or name.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

public class WDAPIDessin
{
	/**
	 * Encadre la chaîne des codes de lien.
	 * @param sNomFic Chaîne à encadrer
	 * @return la chaîne encadrée
	 */
	public static WDChaine gLien(String sNomFic)
	{
		// Puts IWDConstante.escapeString on both sides of the text.
		return new WDChaine(IWDConstante.escapeString + sNomFic + IWDConstante.escapeString);
	}
	
	public static WDChaine gLink(String sNomFic)
	{
		return gLien(sNomFic);
	}
	
	/**
	 * Compose une couleur à partir de ses composantes rouge, verte et bleue.
	 * @param nVal1 Composante rouge
	 * @param nVal2 Composante verte
	 * @param nVal3 Composante bleue
	 * @return la couleur composée
	 */
	public static WDEntier rvb(int nVal1, int nVal2, int nVal3)
	{
		// No clamping is done: rvb(255, 128, 0) = 33023, but rvb(256, 0, 0) = 256 equals rvb(0, 1,
		// 0).
		return new WDEntier(nVal1 + 256 * nVal2 + 256 * 256 * nVal3);
	
	}
	
	public static WDEntier rgb(int nVal1, int nVal2, int nVal3)
	{
		return rvb(nVal1,nVal2,nVal3);
	}

	// 001 : dessin sur un champ image (couleurs RVB du langage : rouge + vert*256 + bleu*65536 ; -1 transparent)
	private static fr.pcsoft.wdjava.framework.ihm.WDImage champDessin;
	private static fr.pcsoft.wdjava.framework.ihm.WDImage champImage(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		// A string is resolved by name through WDIndirection. Anything that does not resolve to a
		// WDImage yields null, which callers treat as "no field".
		fr.pcsoft.wdjava.framework.WDObjet o = cible.isChaine() ? fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(cible.getString(), 4) : cible;
		return o instanceof fr.pcsoft.wdjava.framework.ihm.WDImage ? (fr.pcsoft.wdjava.framework.ihm.WDImage) o : null;
	}
	private static java.awt.Color couleur(int c)
	{
		// Unpacks the language colour into an opaque AWT colour: 33023 gives red 255, green 128,
		// blue 0.
		return new java.awt.Color(c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff);
	}
	private static java.awt.Graphics2D graphique()
	{
		if (champDessin == null)
			return null;
		// Antialiasing is turned on for every shape. Each call gets its own Graphics2D, so
		// settings such as colour or stroke never leak between calls.
		java.awt.Graphics2D g = champDessin.getGraphiqueDessin();
		g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		return g;
	}
	public static void dDebutDessin(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		// A non-image target clears the current field, so later drawing calls become no-ops.
		champDessin = champImage(cible);
		if (champDessin != null)
			champDessin.debutDessin().dispose();
	}
	public static void dFinDessin(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(cible);
		if (champ != null)
			champ.finDessin();
		// The current field is only cleared when the field being ended is that field, so ending
		// another field keeps drawing where it was.
		if (champDessin == champ)
			champDessin = null;
	}
	public static void dRectangle(int x1, int y1, int x2, int y2, int fond, int bord)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		// Corners are normalised, so (10, 20, 4, 5) becomes x 4, y 5, width 6, height 15. The fill
		// is drawn before the border so the outline stays on top.
		if (fond != -1) { g.setColor(couleur(fond)); g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		if (bord != -1) { g.setColor(couleur(bord)); g.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		g.dispose();
	}
	public static void dCercle(int x1, int y1, int x2, int y2, int fond, int bord)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		if (fond != -1) { g.setColor(couleur(fond)); g.fillOval(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		if (bord != -1) { g.setColor(couleur(bord)); g.drawOval(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		g.dispose();
	}
	/** Texte dont (x, y) est le coin haut gauche. */
	public static void dTexte(int x, int y, String texte, int couleur)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		g.setColor(couleur(couleur));
		if (policeDessin != null)
			g.setFont(policeDessin);
		// drawString positions text by its baseline, so adding the font ascent makes y the top of
		// the text. The graphics' default font is used until dPolice is called.
		g.drawString(texte, x, y + g.getFontMetrics().getAscent());
		g.dispose();
	}
	public static void dTexte(int x, int y, String texte) { dTexte(x, y, texte, 0); }
	/** Enregistre le champ image tel qu'il s'affiche (image et dessin) dans un fichier JPEG. */
	public static fr.pcsoft.wdjava.framework.WDBooleen dSauveImageJPEG(fr.pcsoft.wdjava.framework.WDObjet cible, String fichier)
	{
		return sauveImage(cible, fichier, "jpg");
	}
	private static fr.pcsoft.wdjava.framework.WDBooleen sauveImage(fr.pcsoft.wdjava.framework.WDObjet cible, String fichier, String format)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(cible);
		try
		{
			// ImageIO.write returns false when no writer exists for the format, and a missing
			// field also gives false.
			return new fr.pcsoft.wdjava.framework.WDBooleen(champ != null && javax.imageio.ImageIO.write(champ.getImageChamp(), format, new java.io.File(fichier)));
		}
		catch (java.io.IOException e)
		{
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
		}
	}

	// 017, 018 : le stylo (couleur et épaisseur des traits sans couleur donnée), les lignes, les points, la couleur d'un pixel, le remplissage, l'image PNG
	private static int couleurStylo = 0, epaisseurStylo = 1;
	public static void dStylo(int couleur, int epaisseur)
	{
		couleurStylo = couleur;
		// A thickness below 1 is raised to 1.
		epaisseurStylo = Math.max(epaisseur, 1);
	}
	public static void dStylo(int couleur) { dStylo(couleur, epaisseurStylo); }
	public static void dLigne(int x1, int y1, int x2, int y2, int couleur)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		g.setColor(couleur(couleur));
		// Lines use the pen thickness, while dRectangle, dCercle and dTexte do not set a stroke.
		g.setStroke(new java.awt.BasicStroke(epaisseurStylo));
		g.drawLine(x1, y1, x2, y2);
		g.dispose();
	}
	public static void dLigne(int x1, int y1, int x2, int y2) { dLigne(x1, y1, x2, y2, couleurStylo); }
	public static void dPoint(int x, int y)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		g.setColor(couleur(couleurStylo));
		// A point is a 1×1 fill in the pen colour, whatever the pen thickness.
		g.fillRect(x, y, 1, 1);
		g.dispose();
	}
	/** Couleur (rouge + vert*256 + bleu*65536) du pixel (x, y) du champ tel qu'il s'affiche. */
	public static WDEntier dPixelCouleur(fr.pcsoft.wdjava.framework.WDObjet cible, int x, int y)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(cible);
		java.awt.image.BufferedImage vue = champ == null ? null : champ.getImageChamp();
		// Coordinates outside the image give -1, the same value used elsewhere for transparent.
		if (vue == null || x < 0 || y < 0 || x >= vue.getWidth() || y >= vue.getHeight())
			return new WDEntier(-1);
		return new WDEntier(valeurCouleur(vue.getRGB(x, y)));
	}
	public static WDEntier dPixelCouleur(int x, int y)
	{
		return champDessin == null ? new WDEntier(-1) : dPixelCouleur(champDessin, x, y);
	}
	/** 017 : l'opacité (0 transparent à 255 opaque) du pixel (x, y) du champ : son image et son dessin, sans le fond (255 hors du champ). */
	public static WDEntier dPixelOpacite(fr.pcsoft.wdjava.framework.WDObjet cible, int x, int y)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(cible);
		javax.swing.JComponent c = champ == null ? null : champ.getCompPrincipal();
		if (c == null || x < 0 || y < 0 || x >= c.getWidth() || y >= c.getHeight())
			return new WDEntier(255);
		// The component is painted into an ARGB buffer so the alpha channel of the chosen pixel
		// can be read. The shift by 24 then gives an opacity from 0 to 255.
		java.awt.image.BufferedImage vue = new java.awt.image.BufferedImage(c.getWidth(), c.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = vue.createGraphics();
		c.paint(g);
		g.dispose();
		return new WDEntier(vue.getRGB(x, y) >>> 24);
	}
	public static WDEntier dPixelOpacite(int x, int y)
	{
		// With no current field the result is 0, while a point outside an existing field gives
		// 255.
		return champDessin == null ? new WDEntier(0) : dPixelOpacite(champDessin, x, y);
	}
	private static int valeurCouleur(int argb)
	{
		// Converts AWT's 0xRRGGBB order to the language's blue-high order and drops alpha:
		// 0xFF102030 gives 0x302010.
		return ((argb >> 16) & 0xff) | (argb & 0xff00) | ((argb & 0xff) << 16);
	}
	/** Remplit de la couleur la zone du point (x, y) : ses voisins de même couleur, ou jusqu'à la couleur de bord quand elle est donnée. */
	public static void dRemplissage(int x, int y, int couleur, int couleurBord)
	{
		if (champDessin == null) return;
		java.awt.image.BufferedImage vue = champDessin.getImageChamp();
		int l = vue.getWidth(), h = vue.getHeight();
		if (x < 0 || y < 0 || x >= l || y >= h) return;
		int depart = valeurCouleur(vue.getRGB(x, y));
		java.awt.image.BufferedImage remplissage = new java.awt.image.BufferedImage(l, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		int argb = couleur(couleur).getRGB();
		java.util.ArrayDeque<int[]> aVoir = new java.util.ArrayDeque<int[]>();
		aVoir.add(new int[] {x, y});
		while (!aVoir.isEmpty())
		{
			int[] p = aVoir.poll();
			// The buffer doubles as the visited set: couleur() always yields an opaque colour, so
			// any filled pixel is non-zero and is skipped when it comes up again. Duplicate queue
			// entries are dropped here.
			if (p[0] < 0 || p[1] < 0 || p[0] >= l || p[1] >= h || remplissage.getRGB(p[0], p[1]) != 0)
				continue;
			int c = valeurCouleur(vue.getRGB(p[0], p[1]));
			// Without a border colour, only pixels matching the start colour are filled. With one,
			// every pixel is filled except those of exactly the border colour.
			if (couleurBord == -1 ? c != depart : c == couleurBord)
				continue;
			remplissage.setRGB(p[0], p[1], argb);
			aVoir.add(new int[] {p[0] + 1, p[1]});
			aVoir.add(new int[] {p[0] - 1, p[1]});
			aVoir.add(new int[] {p[0], p[1] + 1});
			aVoir.add(new int[] {p[0], p[1] - 1});
		}
		java.awt.Graphics2D g = graphique();
		g.drawImage(remplissage, 0, 0, null);
		g.dispose();
	}
	public static void dRemplissage(int x, int y, int couleur) { dRemplissage(x, y, couleur, -1); }
	/** Enregistre le champ image tel qu'il s'affiche dans un fichier PNG. */
	public static fr.pcsoft.wdjava.framework.WDBooleen dSauveImagePNG(fr.pcsoft.wdjava.framework.WDObjet cible, String fichier)
	{
		return sauveImage(cible, fichier, "png");
	}

	// 017 : le fond (remplissage des formes dessinées sans couleur de fond), la police des textes, les arcs, cordes, portions et polygones
	private static int couleurFond = 0xFFFFFF;
	private static java.awt.Font policeDessin = null;
	public static void dFond(int couleur, int couleurTransparente) { couleurFond = couleur; }
	public static void dFond(int couleur) { dFond(couleur, 0); }
	/** Police des textes dessinés : taille en points, style 1 gras, 2 italique. */
	public static void dPolice(String nom, int taille, int style)
	{
		policeDessin = fr.pcsoft.wdjava.framework.ihm.ChampAbstrait.creerPolice(nom, (double) taille, style);
	}
	public static void dPolice(String nom, int taille) { dPolice(nom, taille, 0); }
	public static void dPolice(String nom) { dPolice(nom, 12, 0); }
	/** Arc de l'ellipse inscrite dans (x1, y1, x2, y2), du point de début au point de fin dans le sens inverse des aiguilles d'une montre. */
	private static java.awt.geom.Arc2D arc(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, int type)
	{
		// Arc2D measures angles relative to its bounding box, so the start and end points are
		// normalised by the box width and height. The y difference is inverted because screen y
		// grows downwards.
		double x = Math.min(x1, x2), y = Math.min(y1, y2), l = Math.abs(x2 - x1), h = Math.abs(y2 - y1);
		double cx = x + l / 2, cy = y + h / 2;
		double debut = Math.toDegrees(Math.atan2((cy - debutY) / h, (debutX - cx) / l));
		double etendue = Math.toDegrees(Math.atan2((cy - finY) / h, (finX - cx) / l)) - debut;
		// For box (0, 0, 100, 100), start (100, 50) gives 0° and end (50, 0) gives 90°, an extent
		// of 90. An end at or before the start gets 360 added, so equal points draw the full
		// ellipse.
		if (etendue <= 0)
			etendue += 360;
		return new java.awt.geom.Arc2D.Double(x, y, l, h, debut, etendue, type);
	}
	/**
	 * Fill then border, each skipped when its colour is -1. Only the border uses the pen
	 * thickness. The parameter order (bord, fond) is the reverse of dRectangle's.
	 */
	private static void dessinerForme(java.awt.Shape forme, int bord, int fond)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		if (fond != -1) { g.setColor(couleur(fond)); g.fill(forme); }
		if (bord != -1) { g.setColor(couleur(bord)); g.setStroke(new java.awt.BasicStroke(epaisseurStylo)); g.draw(forme); }
		g.dispose();
	}
	public static void dArc(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, int couleur)
	{
		// An open arc has no inside, so only the border is drawn.
		dessinerForme(arc(x1, y1, x2, y2, debutX, debutY, finX, finY, java.awt.geom.Arc2D.OPEN), couleur, -1);
	}
	public static void dArc(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY) { dArc(x1, y1, x2, y2, debutX, debutY, finX, finY, couleurStylo); }
	public static void dCorde(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, int bord, int fond)
	{
		dessinerForme(arc(x1, y1, x2, y2, debutX, debutY, finX, finY, java.awt.geom.Arc2D.CHORD), bord, fond);
	}
	public static void dCorde(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, int bord) { dCorde(x1, y1, x2, y2, debutX, debutY, finX, finY, bord, couleurFond); }
	public static void dCorde(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY) { dCorde(x1, y1, x2, y2, debutX, debutY, finX, finY, couleurStylo, couleurFond); }
	public static void dPortion(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, int bord, int fond)
	{
		dessinerForme(arc(x1, y1, x2, y2, debutX, debutY, finX, finY, java.awt.geom.Arc2D.PIE), bord, fond);
	}
	public static void dPortion(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY, int bord) { dPortion(x1, y1, x2, y2, debutX, debutY, finX, finY, bord, couleurFond); }
	public static void dPortion(int x1, int y1, int x2, int y2, int debutX, int debutY, int finX, int finY) { dPortion(x1, y1, x2, y2, debutX, debutY, finX, finY, couleurStylo, couleurFond); }
	/** Polygone de nbPoints sommets : (x1, y1), (x2, y2), puis les autres sommets, suivis de la couleur du bord et de celle du fond quand elles sont données. */
	public static void dPolygone(int nbPoints, int x1, int y1, int x2, int y2, int... suite)
	{
		if (nbPoints <= 1) return;
		java.awt.Polygon polygone = new java.awt.Polygon(new int[] {x1, x2}, new int[] {y1, y2}, 2);
		int i = 0;
		for (; polygone.npoints < nbPoints && i + 1 < suite.length; i += 2)
			polygone.addPoint(suite[i], suite[i + 1]);
		dessinerForme(polygone, i < suite.length ? suite[i] : couleurStylo, i + 1 < suite.length ? suite[i + 1] : couleurFond);
	}
	/** Copie le champ image source tel qu'il s'affiche sur le dessin du champ cible, en (x, y) ; mode 10 (copie) ou -1 (fusion). */
	public static fr.pcsoft.wdjava.framework.WDBooleen dCopieImage(fr.pcsoft.wdjava.framework.WDObjet source, fr.pcsoft.wdjava.framework.WDObjet cible, int mode, int x, int y)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage origine = champImage(source), destination = champImage(cible);
		// The mode is only checked against the two accepted values; both draw the image the same
		// way.
		if (origine == null || destination == null || (mode != 10 && mode != -1))
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
		java.awt.Graphics2D g = destination.getGraphiqueDessin();
		// Negative positions are clamped to 0. This draws straight on the target's graphics, so no
		// dDebutDessin is needed and no antialiasing is set.
		g.drawImage(origine.getImageChamp(), Math.max(x, 0), Math.max(y, 0), null);
		g.dispose();
		return new fr.pcsoft.wdjava.framework.WDBooleen(true);
	}
	public static fr.pcsoft.wdjava.framework.WDBooleen dCopieImage(fr.pcsoft.wdjava.framework.WDObjet source, fr.pcsoft.wdjava.framework.WDObjet cible, int mode)
	{
		return dCopieImage(source, cible, mode, 0, 0);
	}
	public static fr.pcsoft.wdjava.framework.WDBooleen dCopieImage(fr.pcsoft.wdjava.framework.WDObjet source, fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		return dCopieImage(source, cible, 10, 0, 0);
	}
	// 017 : la teinte, la saturation et la luminosité de l'image d'un champ modifiées, dans le champ de calcul s'il est donné (sinon dans le champ même) :
	// la teinte tourne du pourcentage donné du cercle des couleurs, la saturation change du pourcentage donné, la luminosité va vers le blanc (ou le noir) du pourcentage donné
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieTSL(fr.pcsoft.wdjava.framework.WDObjet image, int teinte, int saturation, int luminosite, fr.pcsoft.wdjava.framework.WDObjet imageCalcul)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage source = champImage(image), cible = imageCalcul == null ? source : champImage(imageCalcul);
		if (source == null || cible == null)
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
		java.awt.image.BufferedImage vue = source.getImageChamp();
		float[] tsl = new float[3];
		for (int y = 0; y < vue.getHeight(); y++)
			for (int x = 0; x < vue.getWidth(); x++)
			{
				int rgb = vue.getRGB(x, y);
				java.awt.Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, tsl);
				// HSBtoRGB uses only the fractional part of the hue, so teinte 50 turns red into
				// cyan. Saturation is scaled by (100 + saturation)% and capped at 1, while
				// brightness is kept and adjusted afterwards by vers.
				rgb = java.awt.Color.HSBtoRGB(tsl[0] + teinte / 100f, Math.min(1f, tsl[1] * (100 + saturation) / 100f), tsl[2]);
				int r = (rgb >> 16) & 0xff, v = (rgb >> 8) & 0xff, b = rgb & 0xff;
				vue.setRGB(x, y, (vers(r, luminosite) << 16) | (vers(v, luminosite) << 8) | vers(b, luminosite));
			}
		java.awt.Graphics2D g = cible.getGraphiqueDessin();
		g.drawImage(vue, 0, 0, null);
		g.dispose();
		return new fr.pcsoft.wdjava.framework.WDBooleen(true);
	}
	private static int vers(int composante, int pourcent)
	{
		// Positive percentages move a component toward 255 and negative ones toward 0. For
		// component 100, +50 gives 100 + 155 × 0.5 = 177.5, rounded to 178, and -50 gives 50.
		return Math.round(pourcent < 0 ? composante * (100 + pourcent) / 100f : composante + (255 - composante) * pourcent / 100f);
	}
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieTSL(fr.pcsoft.wdjava.framework.WDObjet image, int teinte, int saturation, int luminosite) { return dModifieTSL(image, teinte, saturation, luminosite, null); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieLuminosite(fr.pcsoft.wdjava.framework.WDObjet image, int pourcent, fr.pcsoft.wdjava.framework.WDObjet imageCalcul) { return dModifieTSL(image, 0, 0, pourcent, imageCalcul); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieLuminosite(fr.pcsoft.wdjava.framework.WDObjet image, int pourcent) { return dModifieTSL(image, 0, 0, pourcent, null); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieSaturation(fr.pcsoft.wdjava.framework.WDObjet image, int pourcent, fr.pcsoft.wdjava.framework.WDObjet imageCalcul) { return dModifieTSL(image, 0, pourcent, 0, imageCalcul); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieSaturation(fr.pcsoft.wdjava.framework.WDObjet image, int pourcent) { return dModifieTSL(image, 0, pourcent, 0, null); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieTeinte(fr.pcsoft.wdjava.framework.WDObjet image, int pourcent, fr.pcsoft.wdjava.framework.WDObjet imageCalcul) { return dModifieTSL(image, pourcent, 0, 0, imageCalcul); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dModifieTeinte(fr.pcsoft.wdjava.framework.WDObjet image, int pourcent) { return dModifieTSL(image, pourcent, 0, 0, null); }
	// 017 : symétries, couleurs inversées, rotation (en degrés, dans le sens inverse des aiguilles d'une montre, autour du centre) et nouvelle taille de l'image d'un champ telle qu'elle s'affiche
	private static fr.pcsoft.wdjava.framework.WDBooleen transformer(fr.pcsoft.wdjava.framework.WDObjet image, double rotation, double echelleX, double echelleY)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(image);
		if (champ == null)
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
		java.awt.image.BufferedImage vue = champ.getImageChamp();
		int l = vue.getWidth(), h = vue.getHeight();
		// The rotation angle is negated because screen y points down, so positive angles turn
		// counterclockwise on screen about the image centre. The scale and translate are then
		// composed after the rotation.
		java.awt.geom.AffineTransform t = java.awt.geom.AffineTransform.getRotateInstance(-Math.toRadians(rotation), l / 2.0, h / 2.0);
		t.scale(echelleX, echelleY);
		// For a negative scale the translation shifts the image back into view: with scale -1, x
		// maps to l - x, so 0 goes to l and l goes to 0.
		t.translate(echelleX < 0 ? -l : 0, echelleY < 0 ? -h : 0);
		java.awt.Graphics2D g = champ.getGraphiqueDessin();
		g.setColor(java.awt.Color.WHITE);
		// The field is cleared to white first, so areas left uncovered by a rotated or shrunk
		// image show white.
		g.fillRect(0, 0, l, h);
		g.drawImage(vue, t, null);
		g.dispose();
		return new fr.pcsoft.wdjava.framework.WDBooleen(true);
	}
	public static fr.pcsoft.wdjava.framework.WDBooleen dSymetrieHorizontale(fr.pcsoft.wdjava.framework.WDObjet image) { return transformer(image, 0, -1, 1); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dSymetrieVerticale(fr.pcsoft.wdjava.framework.WDObjet image) { return transformer(image, 0, 1, -1); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dRotation(fr.pcsoft.wdjava.framework.WDObjet image, double angle) { return transformer(image, angle, 1, 1); }
	public static fr.pcsoft.wdjava.framework.WDBooleen dRedimensionne(fr.pcsoft.wdjava.framework.WDObjet image, int largeur, int hauteur)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(image);
		// Target sizes become scale factors of the current image size: width 200 to 100 gives 0.5.
		return champ == null ? new fr.pcsoft.wdjava.framework.WDBooleen(false) : transformer(image, 0, largeur / (double) champ.getImageChamp().getWidth(), hauteur / (double) champ.getImageChamp().getHeight());
	}
	public static fr.pcsoft.wdjava.framework.WDBooleen dInverseCouleur(fr.pcsoft.wdjava.framework.WDObjet image)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(image);
		if (champ == null)
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
		java.awt.image.BufferedImage vue = champ.getImageChamp();
		for (int y = 0; y < vue.getHeight(); y++)
			for (int x = 0; x < vue.getWidth(); x++)
				vue.setRGB(x, y, ~vue.getRGB(x, y));
		java.awt.Graphics2D g = champ.getGraphiqueDessin();
		g.drawImage(vue, 0, 0, null);
		g.dispose();
		return new fr.pcsoft.wdjava.framework.WDBooleen(true);
	}
	// 017 (et 015's WDAPIForme) : le point de début et le point de fin d'une flèche (un champ forme)
	public static void flecheDebut(fr.pcsoft.wdjava.framework.WDObjet forme, int x, int y)
	{
		// A target that is not a shape field leaves everything unchanged.
		fr.pcsoft.wdjava.framework.ihm.WDForme fleche = champForme(forme);
		if (fleche != null)
			fleche.setPositionDepartFleche(x, y);
	}
	public static void flecheFin(fr.pcsoft.wdjava.framework.WDObjet forme, int x, int y)
	{
		fr.pcsoft.wdjava.framework.ihm.WDForme fleche = champForme(forme);
		if (fleche != null)
			fleche.setPositionArriveeFleche(x, y);
	}
	private static fr.pcsoft.wdjava.framework.ihm.WDForme champForme(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		// Resolves a name the same way as champImage, but keeps only a WDForme.
		fr.pcsoft.wdjava.framework.WDObjet o = cible.isChaine() ? fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(cible.getString(), 4) : cible;
		return o instanceof fr.pcsoft.wdjava.framework.ihm.WDForme ? (fr.pcsoft.wdjava.framework.ihm.WDForme) o : null;
	}
}
