/*
 * An annual pass as EcommRepository lists it: id, name, status.
 */
package com.belmemex.mobile.domain.model.ecomm

import com.belmemex.mobile.util.AnnualPassStatus

data class AnnualPass(
    val id: String,
    val name: String,
    val status: AnnualPassStatus,
)
