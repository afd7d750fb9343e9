/*
 * Keeps a context's PartCursor objects together with an insert/delete mode and a counter. Cursors
 * are found again by object and direction through PartCursor.matches, and dispose releases each
 * cursor before dropping the list. beginInsert and beginDelete each set one flag, clear the other
 * and restart the counter at 1. endMode clears both flags and sets the counter to 0.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedList;

public class CursorList implements ContextElement {

	private LinkedList<PartCursor> cursors = null;
	private boolean inserting = false;
	private boolean deleting = false;
	private int counter = 0;
	
	public void dispose() {
		if( this.cursors!=null ) {
			for( PartCursor op : this.cursors ) {
				op.release( );
			}
			this.cursors.clear( );
			this.cursors = null;
		}
	}
	public void addCursor(PartCursor op) {
		if( this.cursors==null ) {
			this.cursors = new LinkedList<PartCursor>( );
		}
		this.cursors.add( op );
	}
	public void removeCursor(PartCursor op) {
		if( this.cursors!=null ) {
			this.cursors.remove(op);
		}
	}
	/**
	 * Returns the first cursor, in insertion order, whose saved length, hash and direction match;
	 * returns null when none matches or no cursor was ever added.
	 */
	public PartCursor findCursor(WDObjet objet, boolean dir) {
		if( this.cursors!=null ) {
			for( PartCursor op : cursors ) {
				if( op.matches(objet,dir) ) {
					return op;
				}
			}
		}
		return null;
	}
	
	public void beginInsert( ) {
		this.inserting = true;
		this.deleting = false;
		this.counter = 1;
	}
	public void beginDelete( ) {
		this.inserting = false;
		this.deleting = true;
		this.counter = 1;
	}
	public void endMode( ) {
		this.inserting = false;
		this.deleting = false;
		this.counter = 0;
	}
	public boolean isInserting() {
		return inserting;
	}
	public boolean isDeleting() {
		return deleting;
	}
	public int getCounter() {
		return counter;
	}
	/**
	 * Pre-increments, so the first call after beginInsert returns 2.
	 */
	public int incrementCounter() {
		return ++counter;
	}
	
}
// Fin Fichier
