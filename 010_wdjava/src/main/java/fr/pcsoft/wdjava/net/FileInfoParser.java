package fr.pcsoft.wdjava.net;

public interface FileInfoParser
{

	void reset();

	boolean isConnected();

	FileInfo parse(String mode, String commentInfo);
}
