package fr.pcsoft.wdjava.core.context;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

import fr.pcsoft.wdjava.net.http.HttpSslUtils;

/** SslRequestContext
 * Contexte des propriétés SSL utilisées sur une connexion HTTPS.
 * 
 */
public class SslRequestContext implements Releasable {
private String label = "";
private byte[] data = null;
private String url = "";
private File file = null;
private int sslMode = 0;

/* (non-Javadoc)
 * @see fr.pcsoft.wdjava.core.context.Releasable#release()
 */
@Override
public void release() {
	label = null;
	data = null;
	url = null;
	file = null;
}

/**
 * positionne la valeur de toutes les données du contexte sur "<valeur vide>"
 */
public void clear() {
	label = "";
	data = null;
	url = "";
	file = null;
}

/**
 * Définit l'identifiant
 * 
 * @param label Identifiant
 */
public void setLabel(String label) {
	this.label = label;
}

/**
 * Restitue l'identifiant
 * 
 * @return Identifiant
 */
public String getLabel() {
	return label;
}

/** setData
 * Définit le contenu binaire
 * @param data Contenu binaire
 */
public void setData(byte[] data) {
	this.data = data;
}

/** getData
 * Restitue le contenu binaire
 * @return Contenu binaire
 */
public byte[] getData() {
	return data;
}

/** setUrl
 * Définit l'adresse
 * @param url Adresse
 */
public void setUrl(String url) {
	this.url = url;
}
/** getUrl
 * Restitue l'adresse
 * @return Adresse
 */
public String getUrl() {
	return url;
}

public final File getFile() {
	return file;
}

public final void setFile(File file) {
	this.file = file;
}

/**
 * @return mode SSL
 */
public int getSslMode() {
	return sslMode;
}

/**
 * @param mode mode SSL
 */
public void setSslMode(int mode) {
	sslMode = mode;
}

public final void applySsl(HttpsURLConnection httpsConnection) {
	if (sslMode>0) {
		if ((sslMode&2)>0) { // contrôle du nom d'hôte de l'url
			httpsConnection.setHostnameVerifier(HttpSslUtils.getHostnameVerifier());
		}
		if (sslMode!=2) {
			// on applique des paramètres SSL à la connexion HTTPS
			httpsConnection.setSSLSocketFactory(HttpSslUtils.getSslSocketFactory(sslMode));
		}
	}
}
}
