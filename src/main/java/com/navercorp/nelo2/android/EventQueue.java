package com.navercorp.nelo2.android;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Every method throws at call time; none of them has a working body here.
 */
public class EventQueue {
	List<NeloEvent> getEvents() {
		throw null;
	}

	int size() {
		throw null;
	}

	public Future<Boolean> flush() {
		throw null;
	}
	
	void removeAt(int i) {
		throw null;
	}
	
}
