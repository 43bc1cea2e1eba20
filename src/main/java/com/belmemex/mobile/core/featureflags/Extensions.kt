package com.belmemex.mobile.core.featureflags

/** Treats a missing flag value as disabled. **/
internal fun Boolean?.getOrFalse() = this ?: false
