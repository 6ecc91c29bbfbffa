/*
 * Checked exception with no message or cause, so only its type informs callers.
 */
package com.aldarex.arknfc.tasks.Exceptions;

public class ExternalAuthFailedException extends Exception{
    public ExternalAuthFailedException() { super(); }
}
