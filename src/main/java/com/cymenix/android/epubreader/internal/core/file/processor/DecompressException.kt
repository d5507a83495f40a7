/*
 * Built from either a message or a cause; the cause form takes its message from the cause's
 * toString.
 */
package com.cymenix.android.epubreader.internal.core.file.processor

/**
 * Thrown when an EPUB archive or one of its entries can't be read.
 */
public class DecompressException : Exception {
  public constructor(message: String) : super(message)
  public constructor(cause: Throwable) : super(cause)
}
