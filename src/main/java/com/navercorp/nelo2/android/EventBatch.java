package com.navercorp.nelo2.android;

/**
 * Every method throws when called; no batch behaviour exists here.
 */
class EventBatch {

	public int count() {
		throw null;
	}

	public boolean offer(NeloEvent event) {
		throw null;
	}

	public NeloEvent peek() {
		throw null;
	}
	
	
}
