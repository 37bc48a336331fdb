package com.minezo.hubmove;

/**
 * /l: the same as /hub.
 */
public class lcommand extends HubCommand {

	public lcommand(move pl) {
		super(pl, "l");
	}
}
