/*
 * Prints an exception's stack trace to standard error or standard output.
 */
package com.evdeno.util2;

public final class ConsoleLog {

	public static void printExceptionToError(Exception e) {
		e.printStackTrace(System.err);
	}

	public static void printException(Exception e) {
		e.printStackTrace(System.out);
	}
}
