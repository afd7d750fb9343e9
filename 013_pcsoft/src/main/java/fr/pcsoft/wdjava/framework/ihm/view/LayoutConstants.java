/*
 * Declares named layout zone identifiers as int constants for any class that implements or
 * references this interface.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

public interface LayoutConstants {
	/**
	 * All thirty constants hold 0, so a zone value compared with any one of them matches all of
	 * them. Two of them also cannot appear as separate case labels in one switch, because Java
	 * rejects duplicate case values.
	 */
	public static final int ZONE_NONE = 0;
	public static final int ZONE_LEFT = 0;
	public static final int ZONE_TOP = 0;
	public static final int ZONE_RIGHT = 0;
	public static final int ZONE_BOTTOM = 0;
	public static final int ZONE_CENTER = 0;
	public static final int ZONE_TOP_LEFT = 0;
	public static final int ZONE_TOP_RIGHT = 0;
	public static final int ZONE_BOTTOM_LEFT = 0;
	public static final int ZONE_BOTTOM_RIGHT = 0;
	public static final int ZONE_HORIZONTAL = 0;
	public static final int ZONE_VERTICAL = 0;
	public static final int ZONE_FILL = 0;
	public static final int ZONE_HEADER = 0;
	public static final int ZONE_FOOTER = 0;
	public static final int ZONE_BODY = 0;
	public static final int ZONE_TITLE = 0;
	public static final int ZONE_MENU = 0;
	public static final int ZONE_TOOLBAR = 0;
	public static final int ZONE_STATUS = 0;
	public static final int ZONE_CONTENT = 0;
	public static final int ZONE_MARGIN = 0;
	public static final int ZONE_PADDING = 0;
	public static final int ZONE_BORDER = 0;
	public static final int ZONE_SCROLL = 0;
	public static final int ZONE_OVERLAY = 0;
	public static final int ZONE_POPUP = 0;
	public static final int ZONE_DIALOG = 0;
	public static final int ZONE_KEYBOARD = 0;
	public static final int ZONE_ALL = 0;
}
