/*
 * File built from another File's path, with a label string exposed through getLabel.
 */
package fr.pcsoft.wdjava.net.http;

import java.io.File;

public class HttpFile extends File {
	private String label = "" ;

	public HttpFile(File pFichier , String pLabel) {
		super(pFichier.getPath());
	}

	public String getLabel(){
		return label ;
	}
}
