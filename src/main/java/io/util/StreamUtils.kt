/*
 * Copies a stream through one reused buffer and returns the byte count. readBytes uses that copy
 * to collect a whole stream in memory.
 */
package io.util

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyStream(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
  var bytesCopied: Long = 0

  val buffer = ByteArray(bufferSize)
  var bytes = read(buffer)

  // Loops until read returns a negative value, which marks the end of the stream, so a zero-byte
  // read keeps looping.
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bytesCopied += bytes
    bytes = read(buffer)
  }

  return bytesCopied
}

fun InputStream.readBytes(): ByteArray {
  // The initial capacity is available() when that exceeds DEFAULT_BUFFER_SIZE, otherwise
  // DEFAULT_BUFFER_SIZE, and the buffer grows past it as needed.
  val buffer = ByteArrayOutputStream(kotlin.math.max(DEFAULT_BUFFER_SIZE, this.available()))
  this.copyStream(buffer)
  return buffer.toByteArray()
}
