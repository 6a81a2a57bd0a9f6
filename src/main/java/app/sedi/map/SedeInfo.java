/*
 * Pairs an office with the category labels that its map info window joins for display.
 */
package app.sedi.map;

import it.daldetec.inailapp.dto.Sede;

public class SedeInfo {
	public Sede sede;
	public String[] tags;
}
