/*
 * Treats a missing Boolean as false, for example an unknown flag key.
 */
package com.belmemex.mobile.wrappers.flags

fun Boolean?.getOrFalse(): Boolean {
  return this ?: false
}
