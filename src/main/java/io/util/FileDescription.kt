/*
 * Formats a file operation as text. It writes the path, then " -> other" when another file is
 * given, then ": reason" when a reason is given. For example, a.txt, b.txt and "exists" give
 * "a.txt -> b.txt: exists".
 */
package io.util

import java.io.File

internal fun describeOperation(
  intendedFile: File,
  actualFile: File?,
  reason: String?
): String = buildDescription(intendedFile, actualFile, reason)

private fun buildDescription(
  file: File,
  other: File?,
  reason: String?
): String =
    StringBuilder(file.toString()).apply {
      if (other != null) append(" -> $other")
      if (reason != null) append(": $reason")
    }.toString()
