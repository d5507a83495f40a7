package com.navercorp.nni;

/**
 * NNI related internal error
 *  
 */

public class NNIException extends RuntimeException {
	
	private static final long serialVersionUID = 6846310513119319550L;
	
	public NNIException(String s) {
		super(s);
	}
}
