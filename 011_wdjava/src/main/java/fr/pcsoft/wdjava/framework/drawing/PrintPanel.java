package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

class PrintPanel extends JPanel implements Printable {
	private PrintContext report;

	public PrintPanel(PrintContext report) {
		this.report = report;
	}

	@Override public int print(Graphics oG, PageFormat pageFormat, int page) throws PrinterException {
		if (page >= report.getPageCount())
			return NO_SUCH_PAGE;

		RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);
		Graphics2D g2d = (Graphics2D) oG;

		g2d.translate(pageFormat.getImageableX(), (pageFormat.getImageableY()+1));
		printPage(g2d, page, pageFormat);

		return PAGE_EXISTS;
	}

	public void printPage(Graphics2D g2d, int pageNumero, PageFormat pageFormat) {
		int i;
		Primitive primitif;

		if (report != null && report.getPrimitives() != null) {
			// Active l'anti-aliasing du texte
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			// positionne les marges du document
			report.applyMargins();
			// positionne les fonds
			report.setupBackground(pageNumero,false);
			report.getBackgroundLayer().draw(g2d);
	
			// positionne le contexte graphique fond dedans
			g2d.translate(-pageFormat.getImageableX(), -pageFormat.getImageableY());
			pageFormat.setPaper(report.getPaper());
			// positionne le contexte graphique dans les marges
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

			ArrayList< Primitive > pagePrimitives = report.getPrimitives();
			// parcours les primitives à dessiner
			for( i = 0;i < report.getPrimitiveCount(pageNumero);i++ ) {
				primitif = (Primitive) pagePrimitives.get(i);
				
				// si le bloc de zone est vide, on ne le dessine pas
				report.setCurrentPrimitive(i);
				if( primitif.isDrawable() ) {
					primitif.draw(g2d);

					// si de bloc de zone imprimante, on se positionne dans les marges
					// du prochain (s'il existe) sinon les suivants ne sont pas dans le bon repere
					if( primitif instanceof PrintAreaBlock ) {
						g2d.translate(-pageFormat.getImageableX(), -pageFormat.getImageableY());
						pageFormat.setPaper(report.getPaper());
						g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
					}
				}

			}
		}

		// indique qu'on a finit
		g2d.dispose();
	}
}
