/*
 * Mutable holder for a node name, a state, a timestamp and a version string. clear sets nodeName
 * and version to null rather than back to their initial values, and leaves state and timestamp
 * unchanged.
 */
package fr.pcsoft.wdjava.persistence;

public class PersistenceData {
	private String nodeName = "" ;
	private int state = 0 ;
	private long timestamp = 0 ;
	private String version = "0";

	/**
	 * Constructeur de la classe.
	 */
	public PersistenceData() {
		super();
	}

	public void clear(){
		this.nodeName = null;
		this.version = null;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String pNodeName) {
		this.nodeName = pNodeName;
	}

	public int getState() {
		return state;
	}

	public void setState(int pState) {
		this.state = pState;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long pTimestamp) {
		this.timestamp = pTimestamp;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String pVersion) {
		this.version = pVersion;
	}


}
