@file:JvmName("FileOperations")
@file:JvmMultifileClass

package io.util

// Facade of the file helpers; its members are declared in the other parts of this multi-file class.
